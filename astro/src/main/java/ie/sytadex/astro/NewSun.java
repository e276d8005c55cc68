/*
 * Works out the Sun's position for one fixed date and place. main turns the calendar date into a
 * Julian date and a J2000 day count, prints the days since JDN20000101 with a century index, then
 * asks getSunDecRA for the Sun's declination and right ascension on that day and the next. It
 * steps through the 24 hours between the two days by linear interpolation. getSunDecRA returns
 * declination at index 0 and right ascension at index 1, which is why main's DEC is 0 and RA is 1.
 */
package ie.sytadex.astro;

public class NewSun implements AstroConstants
{
	public static final double pi2 = 2*Math.PI;
    public static final double dr = Math.PI/180, k1 = 0.26251616834300473;

	public static void main(String[] arg)
	{
		int year = 2003;
		int month = 3;
		int mday = 13;
		int timeZone = 0;
		double lat_deg = 53.5;
		double lon_deg = -9;
		double lat = 0;
		
		double jd = AstroUtil.calendarToJD(year, month, mday);
		double j2kd = AstroDate.JDtoJ2000(jd);
		
        double t = jd - AstroDate.JDN20000101;
        int tt = (int)(t/36525) + 1;
        
        System.err.println("t=" + t + " tt=" + tt);

	    AstroUtil.getLocalSiderealTime(j2kd, timeZone, lon_deg);
        
		int RA = 1;
        int DEC = 0;

        double[] sun0 = getSunDecRA(j2kd);
        double[] sun1 = getSunDecRA(j2kd + 1.0);
        
        // zenith distance used for rise and set, in radians
        double z1 = 1.5853349194640092;
        
        int h;
        
        // kludge to overcome fact we should be dealing in angles, and could get
        // end points of e.g. 340 and 20 degrees for sun0, sun1.
	    if(sun1[RA] < sun0[RA])
		   sun1[RA] += 2*Math.PI;

	    double sin2la = Math.sin(lat);
	    double cos2la = Math.cos(lat);
	    double coz1 = Math.cos(z1);
	    double sdz = sun0[RA];
	    double sda = sun0[DEC];

	    double ra = sun0[RA],
        dec = sun0[DEC],
		da = sun1[RA] - sun0[RA];
		double de = sun1[DEC] - sun0[DEC];
	    double dt;
	    
	    // interpolate the sun's position hour by hour between the two days
	    for (h = 1; h <= 24; h++)
	    {
	    	// dt runs from 1/24 to 1, so the step h = 24 gives exactly sun1's values.
	    	dt = h/24.0;
	    	ra = sun0[RA] + dt * da;
	    	dec = sun0[DEC] + dt * de;
	    }
	}

	/**
	 * NaN fails both tests and gives -1.
	 */
	private int sign(double d)
	{
		if (d > 0)
			return 1;
		else if (d == 0)
			return 0;
		else
			return -1;
	}

	static double[] getSunDecRA(double t)
	{
	        // tt is 1 plus the whole number of 36525-day centuries in t, so t from 0 to 36524
	        // gives 1; it scales the slowly changing terms in v and w.
	        int tt = (int)(t/36525) + 1;
	        // The coefficients count revolutions, and multiplying by 2π gives radians; Java's %
	        // keeps the sign of t, so a negative t gives a negative angle.
	        double l = ((0.779072+0.00273790931*t)*2*Math.PI)%(2*Math.PI);
	        double g = ((0.993126+0.0027377785*t)*2*Math.PI)%(2*Math.PI);
	        double v = 0.39785*Math.sin(l) - .01*Math.sin(l -g) + .00333*
				Math.sin(l+g) - .00021*tt*Math.sin(l);
	        double u = 1 - 0.03349*Math.cos(g) - .00014*Math.cos(2*l) + .00008*Math.cos(l);
	        double w = -.0001 - .04129*Math.sin(2*l) + .03211*Math.sin(g)
				+.00104*Math.sin(2*l-g) - .00035*Math.sin(2*l+g) -
				.00008*tt*Math.sin(g);

	   	   	double[] ret = new double[2];
	        double s = w/Math.sqrt(u-v*v);
	        // atan(s/sqrt(1-s²)) equals asin(s) for |s| < 1, so RA is l plus asin(s).
	        ret[1] = l + Math.atan(s/Math.sqrt(1.0-s*s)); //RA
	        // DEC
	        s = v / Math.sqrt(u);
	        ret[0] = Math.atan(s/Math.sqrt(1-s*s)); //dec
	        
	        return ret;
	    }
}
