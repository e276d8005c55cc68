package ie.sytadex.astro;

/**
 * Various astronomical utilities not specific to the calculation
 * of postions of the sun, moon etc.
 *
 */
public class AstroUtil implements AstroUtilConstants, AstroConstants {
  /**
   * Returns the Julian day number for the given date.
   * @param year
   * @param month
   * @param mday
   * @return the Julian day number for the given date.
   */
  public static double calendarToJD(final int year, final int month, final double mday) {
    // Integer division makes a equal to 1 for January and February and 0 otherwise, so the counted
    // year starts in March.
    int a = (14 - month)/12;
    int y = year + 4800 - a;
    int m = month + 12*a - 3;
    
    // Gregorian calendar after 1582, Julian calendar before.
    if (year > 1582) {
      // Worked example for 2000-01-01: y=6799 and m=10 give 306 + 2481635 + 1699 - 67 + 16 - 32045
      // = 2451544, and adding mday gives 2451545.
      return mday + ((153*m+2)/5 + 365*y + y/4 - y/100 + y/400 - 32045);
    }
    
    return mday + ((153*m+2)/5 + 365*y + y/4 - 32083);
  }  
  
  /**
   * Utility function to convert declination and right ascension
   * to altitude and azimuth for an observer on Earth.
   * @param h Hour angle (radians)
   * @param ra Right Ascension (radians)
   * @param dec Declination (radians)
   * @param lat latitude of observer
   * @return altitude and azimuth, given in radians.
   */
  public static final double[] decRaToAltAz(
      final double h,
      final double ra,
      final double dec,
      final double lat) {
    
    double   sin_dec, cos_dec;
    double   sin_lat, cos_lat;
    double   sin_alt, alt;
    double   cos_az, az;
    
    sin_dec = Math.sin(dec);
    cos_dec = Math.cos(dec);
    sin_lat = Math.sin(lat);
    cos_lat = Math.cos(lat);
    
    sin_alt = sin_dec*sin_lat + cos_dec*cos_lat*Math.cos(h);
    alt = Math.asin(sin_alt);
    
    // The divisor is zero at a pole or at the zenith. acos only returns 0..pi, the east half, so
    // a body west of the meridian takes 2*pi less it.
    cos_az = (sin_dec - sin_lat*sin_alt)/(cos_lat*Math.cos(alt));
    az = Math.acos(cos_az);
    if (Math.sin(h) > 0) {
      az = 2.0*pi - az;
    }
    
    return new double[] {alt, az};
  }
  
  /**
   * Computes local sidereal time, the hour <i>angle</i> of 
   * the vernal equinox.
   * @param j2kd J2000 date
   * @param timeZone -12 to +12
   * @param lon longitude of observer, east of Greenwich.
   * @return local sidereal time, that is, the hour <i>angle</i> of
   * the vernal equinox, in radians.
   */
  public static double getLocalSiderealTime(
      final double j2kd, 
      final int timeZone, 
      final double lon) {
    double tz = timeZone / 24.0;
    double c = j2kd / 36525.0;
    double s = 24110.5 + (8640184.813 * c) + (86636.6 * tz);
    // The time of day past 0h UT turns the Earth once a day; whole days drop out below.
    s += secondsInDay * (j2kd + 0.5);
    // s is in seconds of sidereal time; multiplying by 2*pi/86400 turns it into radians.
    s = (s * 2.0 * pi)/secondsInDay;
    s += lon;
    
    // Java % keeps the sign of s, so a negative sum stays in (-2*pi, 0].
    s = s % (2.0*pi);
    return s;
  }
  
  /**
   * Formats the angle as a time of day, assuming noon =
   * 180 degrees.
   * @param a an angle in radians.
   * @return a String of the form "00:00:00".
   */
  public static String angleToTime(double a) {
    // Angle 0 maps to 12h and -pi to 0h; any angle is brought into 0..24.
    double h = (a * 12.0/pi) + 12.0;
    h = (h % 24.0 + 24.0) % 24.0;
    int hour = (int)h;
    h -= hour;
    h *= 60.0;
    int min = (int)h;
    h -= min;
    h *= 60.0;
    // Each field is truncated, not rounded.
    int sec = (int)h;
    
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
