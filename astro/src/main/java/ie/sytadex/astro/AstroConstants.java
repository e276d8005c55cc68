package ie.sytadex.astro;

/**
 * Handy constants used in astro calculations.
 *
 */
public interface AstroConstants {

  /**
   * The value of pi.
   */
  double pi = 3.141592653589793;

  /**
   * Number of seconds in one day.
   */
  double secondsInDay = 24*60*60;
}
