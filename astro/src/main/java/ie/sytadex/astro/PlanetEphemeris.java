package ie.sytadex.astro;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jpl.Ephemeris;

public class PlanetEphemeris
{
	// declare some constants
	private static final int X = 1;
	private static final int Y = 2;
	private static final int Z = 3;

	private static double DEG2RAD = Math.PI / 180.0;
	private static double RAD2DEG = 180.0 / Math.PI;

	// create instance of the ephemeris class
	private static Ephemeris eph = 
			new Ephemeris("/home/user/Desktop/ssd.jpl.nasa.gov/pub/eph/planets/ascii/de405");

	public static void main(String[] arg) throws Exception
	{
		int i;
		int j;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Expects a date argument and a time argument forming yyyy-MM-dd HH:mm:ss. Fewer than two
		// arguments throws ArrayIndexOutOfBoundsException.
		String ts = arg[0] + " " + arg[1];
		Date date = df.parse(ts);
				
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		double latitudeDeg = 53.269066;
		double longitudeDeg = -9.0472358;

		double cosLatitude = Math.cos(latitudeDeg * DEG2RAD);
		double sinLatitude = Math.sin(latitudeDeg * DEG2RAD);
		double JD = AstroDate.calcJD(date); 
		// not currently using tz in astro algo
		
        double MJD = AstroDate.JDToMJD(JD);
        // Scaled by 15 degrees per hour, so the result is in degrees; e.g. 2 h gives 30 degrees,
        // then 0.5236 rad.
        double lmst = 15*Astro.calcLocalMeanSiderealTime(MJD, longitudeDeg);
        double lmstRad = (lmst*Math.PI)/180;
        
        //atan2(y,x) specifically to use two arguments rather than division, 
    	//in order to determine the correct quadrant for the angle.
    	//atan2 returns a value in the correct quadrants, -180 to 180 degrees

        double[][] dr = new double[12][4];
        // Sized 12 so that bodies 1..11 index directly; slot 0 is unused.
        double[] d = new double[12];
        double[] RA = new double[12];
        double[] DEC = new double[12];
        double[] alta = new double[12];
        double[] aza = new double[12];
        
		i = 0;
        j = 0;
		
		eph.planetary_ephemeris(JD);
	
		for(i = 1; i <=11; i++)
		{

			for(j = 1; j <= 3; j++)
			{
				dr[i][j] = eph.planet_r[i][j] - eph.planet_r[3][j]; // 3 = Earth-Moon barycentre						
			}
			// For i = 3 the vector is zero, so d = 0 and DEC becomes asin(NaN) = NaN.
			d[i] = Math.sqrt(dr[i][X]*dr[i][X] + dr[i][Y]*dr[i][Y] + dr[i][Z]*dr[i][Z]);
	        
			RA[i] = Math.atan2(dr[i][Y], dr[i][X]);
	        DEC[i] = Math.asin(dr[i][Z] / d[i]);
	        
	        //LMST (theta) - RA (alpha) (theta - alpha)
	        double TAU = lmstRad - RA[i]; 
	        //sin(phi) sin(delta) + cos(phi) cos(delta) cos(theta - alpha)
			alta[i] = Math.asin(sinLatitude*Math.sin(DEC[i]) + cosLatitude*
					Math.cos(DEC[i])*Math.cos(TAU));
	        //-cos(delta) sin(theta - alpha)
			aza[i] = Math.atan2(-Math.sin(TAU)*Math.cos(DEC[i]), cosLatitude*
					Math.sin(DEC[i]) - sinLatitude*Math.cos(DEC[i])*Math.cos(TAU));
        }
		System.out.print(JD);
        int[] p = new int[]{2, 10, 11};
        for(i = 0; i < p.length; i++)
        {
			j = p[i];
			System.out.print("   " + (RAD2DEG*alta[j]) + " " + (RAD2DEG*aza[j]));
		}
        System.out.println("");
	}

	/**
	 * RA and DEC must hold at least 12 elements. Slots 1..11 are filled in radians, with RA in
	 * -pi..pi and DEC[3] NaN.
	 */
	public void getRaDec(Date date, double[] RA, double[] DEC)
	{
		int i;
		int j;

		double JD = AstroDate.calcJD(date); 
		// not currently using tz in astro algo
        
    	//atan2(y,x) specifically to use two arguments rather than division, 
    	//in order to determine the correct quadrant for the angle.
    	//atan2 returns a value in the correct quadrants, -180 to 180 degrees

        double[] dr = new double[4];
        double d;

		i = 0;
        j = 0;
		
		eph.planetary_ephemeris(JD);
	
		for(i = 1; i <=11; i++)
		{
			for(j = 1; j <= 3; j++){
				dr[j] = eph.planet_r[i][j] - eph.planet_r[3][j]; // 3 = Earth-Moon barycentre						
			}
			d = Math.sqrt(dr[X]*dr[X] + dr[Y]*dr[Y] + dr[Z]*dr[Z]);
	        
			RA[i] = Math.atan2(dr[Y], dr[X]);
	        DEC[i] = Math.asin(dr[Z] / d);
        }
	}

}
