package ie.sytadex.astro;

/**
 * Various constants used with the AstroUtil class.
 *
 */
public interface AstroUtilConstants {
  /** Array index for the declination value. */
  public static final int DEC = 0;
  /** Array index for the right ascension value.  */
  public static final int RA = 1;
  /** Array index for the azimuth value.  */
  public static final int AZIMUTH = 1;
  /** Array index for the altitude value.  */
  public static final int ALTITUDE = 0;
  
}
