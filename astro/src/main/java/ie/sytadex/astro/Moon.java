package ie.sytadex.astro;

import java.util.Date;

/**
 * Moonrise and moonset.
 *
 */
public class Moon {
  /**
   * The Moon's altitude at rise and set, in degrees: +8 arcminutes, its parallax less
   * refraction and its semi-diameter.
   */
  private static final double HORIZON = 8.0 / 60.0;

  /**
   * Returns rise and set times (decimal hours) for the Moon.
   * @param javaDate the day for which the events are required.
   * @param timezoneOffset the offset from GMT of the zone, in milliseconds.
   * @param latitude in degrees.
   * @param longitude in degrees, east positive.
   * @return {rise, set} in decimal hours of the zone given, infinite where there is no event.
   */
  public static double[] calcRiseSet(final Date javaDate, final long timezoneOffset,
      final double latitude, final double longitude) {
    return Sun.calcRiseSet(javaDate, timezoneOffset, latitude, longitude, HORIZON, true);
  }
}
