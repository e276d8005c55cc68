package ie.sytadex.astro;

public class AstroUtil implements AstroUtilConstants, AstroConstants {

	/**
	 * Year, month and day give a Julian Day Number by integer arithmetic; a fractional mday
	 * carries time of day. Years up to 1582 use the Julian calendar rule.
	 */
	public static double calendarToJD(int year, int month, double mday) {
		// a is 1 for January and February, else 0, so the year is taken to start in March and the
		// leap day falls last.
		int a = (14 - month) / 12;
		int y = year + 4800 - a;
		int m = month + 12*a - 3;
		
		if (year > 1582) {
			// for Gregorian Calendar only
	        return mday + (153*m + 2)/5 + 365*y + y/4 - y/100 + y/400 - 32045;			
		} else {
	        return mday + (153*m + 2)/5 + 365*y + y/4 - 32083;
		}
	}
	
    /**
     * All angles are in radians, and h is the hour angle; the result is {alt, az}.
     */
    public static final double[] decRaToAltAz(double h, double ra, double dec, double lat) {
    	double sin_dec = Math.sin(dec);
    	double cos_dec = Math.cos(dec);
    	double sin_lat = Math.sin(lat);
    	double cos_lat = Math.cos(lat);
        double sin_alt = sin_dec * sin_lat + cos_dec * cos_lat * Math.cos(h);
        double alt = Math.asin(sin_alt);
        // Dividing by cos(alt) makes a point at the zenith give NaN; acos yields only 0 to pi, the
        // east half, so a body west of the meridian takes 2 pi less it.
        double cos_az = (sin_dec - sin_lat * sin_alt) / (cos_lat * Math.cos(alt));
        double az = Math.acos(cos_az);
        if (Math.sin(h) > 0) {
        	az = 2*Math.PI - az;
        }
        
        double[] ret = new double[2];
        ret[0] = alt;
        ret[1] = az;
        return ret;
    }

	/**
	 * This is "textbook" LST
	 * 
	 * @param j2kd
	 * @param timeZone
	 * @param lon
	 * @return LST in Radians
	 */
	public static double getLocalSiderealTime(double j2kd, int timeZone, double lon) {
		// GMST in hours for the given J2000 day
		double GMST = 18.697374558 + 24.06570982441908 * j2kd;

		// A negative j2kd leaves GMST negative here, because Java's % keeps the sign of the
		// dividend.
		GMST %= 24;
		
		// Add the times zone (hours) you are in
		// Times 2PI for radians
		// Divide by 24 for daily rotation
		// and add Longitude
		// and we get LST in RADIANS
		return ((GMST + timeZone)*2*Math.PI)/24 + lon;
	}
	
    public static String angleToTime(double a) {
        // The 12-hour offset maps an angle of 0 to "12:00:00", and any angle is brought into
        // 0..24; the parts are truncated, not rounded.
        double h = (12.0*a / Math.PI) + 12;
        h = (h % 24 + 24) % 24;
        int hour = (int) h;
        h -= hour;
        h *= 60;
        int min = (int) h;
        h -= min;
        h *= 60;
        int sec = (int) h;

        StringBuffer buf = new StringBuffer();
        if (hour < 10) {
        	buf.append("0");
        }
        buf.append(hour);
        buf.append(":");
        if (min < 10) {
        	buf.append("0");
        }
        buf.append(min);
        buf.append(":");
        if (sec < 10) {
        	buf.append("0");
        }
        buf.append(sec);
        return buf.toString();
    }

}
