/*
 * Checks that AstroDate.calcJD turns calendar fields or a Date into a Julian Date, rejects
 * out-of-range fields with an ArrayIndexOutOfBoundsException carrying a fixed message, and that
 * the result converts to MJD and J2000 days.
 */
package ie.sytadex.astro;

import java.util.Calendar;
import java.util.TimeZone;

import junit.framework.TestCase;

/**
 * Tests for the AstroDate class.
 *
 */
public class AstroDateTest extends TestCase {

  public void testCalcJD() {
    assertEquals(2451545.0, AstroDate.calcJD(2000, 1, 1, 12, 0, 0), 1e-9);
    // Worked example: 0h on 2010-07-20 is JD 2455397.5, and 16 hours add 16/24 = 0.6667.
    assertEquals(2455398.1666666665, AstroDate.calcJD(2010, 7, 20, 16, 0, 0), 1e-6);
    // 2000 is a leap year, 1900 is not.
    assertEquals(2451603.5, AstroDate.calcJD(2000, 2, 29, 0, 0, 0), 1e-9);
    assertThrows("February has only 28 days.", 1900, 2, 29, 0);
    assertThrows("February has only 28 days.", 2001, 2, 29, 0);
    assertThrows("April has only 30 days.", 2001, 4, 31, 0);
    assertThrows("Time out of range.", 2001, 1, 1, 25);

    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    cal.clear();
    cal.set(2010, Calendar.JULY, 20, 16, 0, 0);
    assertEquals(2455398.1666666665, AstroDate.calcJD(cal.getTime()), 1e-6);
    // The same moment gives the same JD where the default zone is not GMT.
    TimeZone zone = TimeZone.getDefault();
    // The default zone is restored in finally so later tests see the original setting.
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Dublin"));
    try {
      assertEquals(2455398.1666666665, AstroDate.calcJD(cal.getTime()), 1e-6);
    } finally {
      TimeZone.setDefault(zone);
    }
    // MJD is JD less 2400000.5.
    assertEquals(55397.6666666665, AstroDate.JDToMJD(2455398.1666666665), 1e-6);
    // J2000 days are JD less 2451545.0.
    assertEquals(3853.1666666665, AstroDate.JDtoJ2000(2455398.1666666665), 1e-6);
  }

  /**
   * Fails if calcJD returns, and requires the exception's message to match exactly.
   */
  private static void assertThrows(final String message, final int year, final int month,
      final int mday, final int hour) {
    try {
      AstroDate.calcJD(year, month, mday, hour, 0, 0);
      fail("expected: " + message);
    } catch (ArrayIndexOutOfBoundsException e) {
      assertEquals(message, e.getMessage());
    }
  }
}
