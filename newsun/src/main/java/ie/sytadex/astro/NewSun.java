package ie.sytadex.astro;

public class NewSun implements AstroConstants {

    public static final double k1 = 0.26251616834300473;
    
	public static void main(String[] arg) {
		if (arg.length < 7) {
			usage();
			return;
		}
		
		double lat_deg = Double.parseDouble(arg[0]);
		double lat = (Math.PI * lat_deg)/180;
		double lon_deg = Double.parseDouble(arg[1]);
		double lon = (Math.PI * lon_deg)/180;
		int year = Integer.parseInt(arg[2]);
		int month = Integer.parseInt(arg[3]);
		int mday = Integer.parseInt(arg[4]);
		int hour = Integer.parseInt(arg[5]);
		int minute = Integer.parseInt(arg[6]);
		
		int timeZone = 0;
		
		// Integer day count for the date at 0h; the ((month + 9)/12) term adds one for March
		// onward.
		double jd = 367*(year ) - ((7 * (year + ((month + 9)/12)) ) / 4) +((275*month)/9) + mday + 1721014;
		System.err.println("jd="+jd);
		double t = jd - AstroDate.JDN20000101;
		// T is the whole Julian centuries since J2000 plus one, and it is not used below.
		double T = (int) (t/36525.0) + 1;

		double j2kd =  AstroDate.JDtoJ2000(jd);
		System.err.println("t="+t+" j2kd="+j2kd);
		// hour and minute are converted to a day fraction measured from noon, which is where the
		// J2000 day count starts.
		double lst = AstroUtil.getLocalSiderealTime(j2kd + (hour + minute/60.0 - 12)/24.0, timeZone, lon);
		
		System.err.println("lst="+lst);
		
        // These indices match the layout of getSunDecRA's result: [0] declination, [1] right
        // ascension.
        int RA = 1;
        int DEC = 0;

		double sunPos[] = getSunDecRA(j2kd);
		
		//Now compute the hour angle from LST AND R.A.
        double ra = sunPos[RA];
        double dec = sunPos[DEC];
        double ha = lst - ra;
		
		double sin_lat = Math.sin(lat);
		double cos_lat = Math.cos(lat);
		
		double sin_ha = Math.sin(ha);
		double cos_ha = Math.cos(ha);
		
		double sin_dec = Math.sin(dec);
		double cos_dec = Math.cos(dec);
		double tan_dec = Math.tan(dec);
		
        // First we are getting altitude and azimuth
        // Get the altitude
		double h = Math.asin(sin_lat*sin_dec + cos_lat*cos_dec*cos_ha);
        // Get the azimuth, from the south, then turned to run from north through east
        double az = Math.atan2(sin_ha,cos_ha*sin_lat - tan_dec*cos_lat) + Math.PI;
        
        System.out.println("h="+(180*h/Math.PI)+"° az="+(180*az/Math.PI)+"°");
	}
	
	private int sign(double d) {
		if (d > 0)
			return +1;
		if (d == 0)
			return 0;
		return -1;
	}
	
	static double[] getSunDecRA(double t) {
		// tt is whole centuries since J2000 plus one, and it scales the slow drift terms below.
		int tt = (int)(t/36525.0)+1;
		// T&L constant
		double l = (2*Math.PI * (0.779072 + 0.00273790931*t) )%(2*Math.PI);
		// T&L constant
		double g = (2*Math.PI * (0.993126 + 0.0027377785*t) )%(2*Math.PI);
		
		// Alpha cosL
		double v = 0.39785 * Math.sin(l)
			- 0.01 * Math.sin(l-g)
			+ 0.00333 * Math.sin(l+g)
			- 0.00021 * tt * Math.sin(l);
		
		// 1 - alpha sinL
		double u = 1
			- 0.03349 * Math.cos(g)
			- 0.00014 * Math.cos(2*l)
			+ 0.00008 * Math.cos(l);

		// alpha sinL
		double w = -0.0001
			- 0.04129 * Math.sin(2*l)
			+ 0.03211 * Math.sin(g)
			+ 0.00104 * Math.sin(2*l - g)
			- 0.00035 * Math.sin(2*l + g)
			- 0.00008 * tt * Math.sin(g);
		
		// Engage pythagoras
		double s = w / Math.sqrt(u - v*v);
		
		double[] ret = new double[2];
		// The arcsine is written as atan(s/sqrt(1-s*s)); if |s| reaches 1 the result is NaN.
		ret[1] = l+ Math.atan(s/Math.sqrt(1 - s*s));

		// Engage pythagoras
		s = v / Math.sqrt(u);
		
		ret[0] = Math.atan(s/Math.sqrt(1 - s*s));
		
		return ret;
	}
	
	private static void usage() {
		// Printed when fewer than the seven values are given.
		System.err.println("Parameters: lat lon year month day hour minute");
		System.err.println("eg 53.3 -9 2010 07 20 16 00");
	}
	
	
}
