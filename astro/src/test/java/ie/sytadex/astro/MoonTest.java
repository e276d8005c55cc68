package ie.sytadex.astro;

import java.util.Calendar;
import java.util.Date;

import junit.framework.TestCase;

/**
 * Tests for the Moon class.
 *
 */
public class MoonTest extends TestCase {

  /*
   * @see TestCase#setUp()
   */
  @Override
  protected void setUp() throws Exception {
    super.setUp();
  }

  /*
   * @see TestCase#tearDown()
   */
  @Override
  protected void tearDown() throws Exception {
    super.tearDown();
  }
  
  public void testCalcRiseSet() {
    // Check the answer against known rise/set times for several locations.
    double maxError = (5.0/60.0); // 5 minutes expressed in h.
    // makeDate builds midnight of the calendar day; the expected times are in the zone of the
    // offset given.
    Date javaDate = makeDate(2006, 9, 29);
    long timezoneOffset = 0;
    double latitude = 53.0;
    double longitude = -9.0;
    // 14:53 GMT is 14.883 h.
    double expectedRise = 14 + 53.0/60.0; // GMT
    double expectedSet = 20 + 51.0/60.0;  // ditto
    double[] riseSet = Moon.calcRiseSet(javaDate, timezoneOffset, latitude, longitude);
    if (!approxEqual(riseSet[0], expectedRise, maxError)) {
      fail("was expecting moon rise of h=" + expectedRise + 
          " but got h=" + riseSet[0]);
    }
    if (!approxEqual(riseSet[1], expectedSet, maxError)) {
      fail("was expecting moon set of h=" + expectedSet + 
          " but got h=" + riseSet[1]);
    }
    
    javaDate = makeDate(1996, 11, 2);
    timezoneOffset = -8 * 60 * 60 * 1000; // PST
    latitude = 37.76;
    longitude = -122.42;
    expectedRise = 23 + 26.0/60.0; // PST
    // Near last quarter the Moon rises near local midnight and sets near local noon.
    expectedSet = 12 + 33.0/60.0;  // ditto
    riseSet = Moon.calcRiseSet(javaDate, timezoneOffset, latitude, longitude);
    if (!approxEqual(riseSet[0], expectedRise, maxError)) {
      fail("was expecting moon rise of h=" + expectedRise + 
          " but got h=" + riseSet[0]);
    }
    if (!approxEqual(riseSet[1], expectedSet, maxError)) {
      fail("was expecting moon set of h=" + expectedSet + 
          " but got h=" + riseSet[1]);
    }
    
  }
  
  private boolean approxEqual(final double a, final double b, final double maxDiff) {
    double d = a - b;
    // Both bounds are strict, so a difference of exactly maxDiff fails.
    if (d < maxDiff && d > -maxDiff) {
      return true;
    }
    return false;
  }
  
  private static Date makeDate(final int year, final int month, final int mday) {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.YEAR, year);
    // Calendar months are zero-based.
    cal.set(Calendar.MONTH, month - 1);
    cal.set(Calendar.DATE, mday);
    // getInstance starts at the current moment, so every time field down to the millisecond is
    // cleared to get midnight.
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal.getTime();
  }
  
}
