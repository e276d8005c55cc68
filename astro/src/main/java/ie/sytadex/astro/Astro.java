package ie.sytadex.astro;

import java.util.Date;
import java.util.TimeZone;

/**
 * Trigonometry in degrees, time scales and low-precision ephemerides of
 * the Sun and Moon, as used by the rise and set searches.
 *
 */
public class Astro {
  /** The MJD of J2000.0, JD 2451545.0. */
  private static final double MJD_J2000 = AstroDate.JDToMJD(AstroDate.JDN20000101);

  /** Arcseconds in a radian. */
  private static final double ARC = 206264.806;

  /**
   * @param x an angle in degrees.
   * @return its sine.
   */
  public static double sin(final double x) {
    return Math.sin(Math.toRadians(x));
  }

  /**
   * @param x an angle in degrees.
   * @return its cosine.
   */
  public static double cos(final double x) {
    return Math.cos(Math.toRadians(x));
  }

  /**
   * @return a modulo b, in 0..b also for negative a.
   */
  public static double mod(final double a, final double b) {
    return a - b * Math.floor(a / b);
  }

  /**
   * @param hour a rise or set hour, infinite where none was found.
   * @return whether an event was found.
   */
  public static boolean isEvent(final double hour) {
    return !Double.isInfinite(hour);
  }

  /**
   * @param date any moment of the day.
   * @return the Modified Julian Day at 0h of the date's calendar day.
   */
  public static double midnightMJD(final Date date) {
    // The calendar day is taken in the default time zone, where callers build the date.
    Date local = new Date(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
    return Math.floor(AstroDate.JDToMJD(AstroDate.calcJD(local)));
  }

  /**
   * @param mjd the Modified Julian Day (UT).
   * @param longitude in degrees, east positive.
   * @return the local mean sidereal time in hours, 0..24.
   */
  public static double calcLocalMeanSiderealTime(final double mjd, final double longitude) {
    double lst = AstroUtil.getLocalSiderealTime(mjd - MJD_J2000, 0, Math.toRadians(longitude));
    return mod(Math.toDegrees(lst) / 15.0, 24.0);
  }

  /**
   * @param mjd the Modified Julian Day.
   * @return the Sun's right ascension in hours and declination in degrees.
   */
  public static double[] solarEphemeris(final double mjd) {
    double[] sun = NewSun.getSunDecRA(mjd - MJD_J2000);
    return new double[] {mod(Math.toDegrees(sun[1]) / 15.0, 24.0), Math.toDegrees(sun[0])};
  }

  /**
   * A low-precision lunar series, good to a few arcminutes.
   * @param mjd the Modified Julian Day.
   * @return the Moon's right ascension in hours and declination in degrees.
   */
  public static double[] lunarEphemeris(final double mjd) {
    double t = (mjd - MJD_J2000) / 36525.0;
    // Mean longitude (revolutions), the Moon's and the Sun's mean anomalies, the mean
    // elongation and the argument of latitude (radians).
    double l0 = mod(0.606433 + 1336.855225 * t, 1.0);
    double l = 2 * Math.PI * mod(0.374897 + 1325.552410 * t, 1.0);
    double ls = 2 * Math.PI * mod(0.993133 + 99.997361 * t, 1.0);
    double d = 2 * Math.PI * mod(0.827361 + 1236.853086 * t, 1.0);
    double f = 2 * Math.PI * mod(0.259086 + 1342.227825 * t, 1.0);

    // Perturbations in longitude and latitude (arcseconds).
    double dl = 22640 * Math.sin(l) - 4586 * Math.sin(l - 2 * d) + 2370 * Math.sin(2 * d)
        + 769 * Math.sin(2 * l) - 668 * Math.sin(ls) - 412 * Math.sin(2 * f)
        - 212 * Math.sin(2 * l - 2 * d) - 206 * Math.sin(l + ls - 2 * d)
        + 192 * Math.sin(l + 2 * d) - 165 * Math.sin(ls - 2 * d) - 125 * Math.sin(d)
        - 110 * Math.sin(l + ls) + 148 * Math.sin(l - ls) - 55 * Math.sin(2 * f - 2 * d);
    double s = f + (dl + 412 * Math.sin(2 * f) + 541 * Math.sin(ls)) / ARC;
    double h = f - 2 * d;
    double n = -526 * Math.sin(h) + 44 * Math.sin(l + h) - 31 * Math.sin(h - l)
        - 23 * Math.sin(ls + h) + 11 * Math.sin(h - ls) - 25 * Math.sin(f - 2 * l)
        + 21 * Math.sin(f - l);

    double lambda = 2 * Math.PI * mod(l0 + dl / 1296000.0, 1.0);
    double beta = (18520 * Math.sin(s) + n) / ARC;

    // Ecliptic to equatorial.
    double eps = Math.toRadians(23.43929111);
    double x = Math.cos(beta) * Math.cos(lambda);
    double y = Math.cos(beta) * Math.sin(lambda);
    double z = Math.sin(beta);
    double yEq = y * Math.cos(eps) - z * Math.sin(eps);
    double zEq = y * Math.sin(eps) + z * Math.cos(eps);
    return new double[] {mod(Math.toDegrees(Math.atan2(yEq, x)) / 15.0, 24.0),
        Math.toDegrees(Math.asin(zEq))};
  }
}
