/*
 * Checks AstroUtil against fixed values: calendar dates to Julian day numbers, equatorial to
 * horizontal coordinates, local sidereal time, and angles formatted as clock times.
 * AstroUtilConstants supplies the ALTITUDE and AZIMUTH indexes that read the pair decRaToAltAz
 * returns. The day-number tests can compare with exact equality because calendarToJD adds
 * whole-number integer terms to a whole mday.
 */
package ie.sytadex.astro;

import junit.framework.TestCase;

/**
 * Tests for the AstroUtil class.
 *
 */
public class AstroUtilTest extends TestCase implements AstroUtilConstants {

  /**
   * Constructor for AstroUtilTest.
   * @param arg0
   */
  public AstroUtilTest(String arg0) {
    super(arg0);
  }
  
  public void testCalendarToJDfor20000101() {
    double jdn = AstroUtil.calendarToJD(2000, 1, 1.0);
    // The Gregorian branch sums its integer terms to 2451544, and mday 1 brings that to
    // JDN20000101.
    if (jdn != AstroDate.JDN20000101) {
      fail("Test for 2000-01-01 failed: got " + jdn + " but expected " +
          AstroDate.JDN20000101 + ". Error=" + 
          (jdn - AstroDate.JDN20000101) + " days.");
    }
    
    double jdn1 = AstroUtil.calendarToJD(2001, 1, 1.0);
    if ((jdn1 - jdn) != 366.0) {
      fail("gap between 1 Jan 2000 and 1 Jan 2001 != 366 days. Got " + (jdn1-jdn) +
          " days.");
    }
    
    double jdn2 = AstroUtil.calendarToJD(2002, 1, 1.0);
    if ((jdn2 - jdn1) != 365.0) {
      fail("gap between 1 Jan 2001 and 1 Jan 2002 != 365 days. Got " + (jdn2-jdn1) +
          " days.");
    }
    
  }
  
  public void testCalendarToJDepoch() {
    // Year -4712 takes the Julian branch: y=87 and m=10, the terms sum to -1, and mday 1 gives 0.
    double jdn = AstroUtil.calendarToJD(-4712, 1, 1.0);
    if (jdn != 0) {
      fail("Test for -4712-01-01 failed: got " + jdn + " but expected 0.");
    }

  }
  
  public void testDecRaToAltAz() {
    double h = 0.0;
    double ra = 0.5;
    double dec = 1.2217304763960306;
    double lat = Math.toRadians(53.0);
    double[] altaz = AstroUtil.decRaToAltAz(h, ra, dec, lat);
    // Dec 70 degrees culminates north of the zenith at 53 degrees north.
    assertEquals(73.0, Math.toDegrees(altaz[ALTITUDE]), 1e-9);
    // The tolerance is looser here because cos_az lands near 1, where acos is steep.
    assertEquals(0.0, Math.toDegrees(altaz[AZIMUTH]), 1e-6);
    
    // Six hours west on the equator: setting due west.
    altaz = AstroUtil.decRaToAltAz(Math.PI/2, ra, 0.0, lat);
    assertEquals(0.0, Math.toDegrees(altaz[ALTITUDE]), 1e-9);
    // acos gives 90 degrees, and sin(h) is positive, so the code returns 360 less it.
    assertEquals(270.0, Math.toDegrees(altaz[AZIMUTH]), 1e-9);
  }
  
  public void testGetLocalSiderealTime() {
    // calendarToJD gives the noon day number 2452539, 994 days past J2000; taking 0.5 off gives 0h
    // UT at 993.5.
    double j2kd = AstroDate.JDtoJ2000(AstroUtil.calendarToJD(2002, 9, 21)) - 0.5;
    int timeZone = 0;
    double lon = 0;
    
    double lst = AstroUtil.getLocalSiderealTime(j2kd, timeZone, lon * Math.PI/180.0);
    // 23h58m48s
    assertEquals(359.70, Math.toDegrees(lst), 0.01);
    lon = -9;
    lst = AstroUtil.getLocalSiderealTime(j2kd, timeZone, lon * Math.PI/180.0);
    assertEquals(350.70, Math.toDegrees(lst), 0.01);
    // Twelve hours later the Earth has turned half a sidereal day and a little more.
    lst = AstroUtil.getLocalSiderealTime(j2kd + 0.5, timeZone, 0.0);
    assertEquals(180.19, Math.toDegrees(lst), 0.01);
    
  }
  
  public void testAngleToTime() {
    String fmtTime = AstroUtil.angleToTime(0);
    if (!fmtTime.equals("12:00:00")) {
      fail("For angle = 0, expected 12:00:00, got " + fmtTime);
    }
    
    fmtTime = AstroUtil.angleToTime(-Math.PI);
    if (!fmtTime.equals("00:00:00")) {
      fail("For angle = -pi, expected 00:00:00, got " + fmtTime);
    }
    
    fmtTime = AstroUtil.angleToTime(-4);
    // -4 gives 12 - 15.279 = -3.279 hours, wrapped to 20.721; the seconds are truncated, not
    // rounded.
    if (!fmtTime.equals("20:43:16")) {
      fail("For angle = -4, expected 20:43:16, got " + fmtTime);
    }
    
  }
  
  
}
