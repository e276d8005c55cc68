/*
 * Checks the Sun's rise and set search against known times. testCalcRiseSet compares the decimal
 * hours from calcRiseSet for three date and place cases, and testGetRiseSet checks the Date values
 * that getRiseSet builds from them. Each result may differ by up to five minutes. makeDate
 * supplies local midnight in the default time zone, and every case uses a horizon 50 arcminutes
 * below the true horizon.
 */
package ie.sytadex.astro;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import junit.framework.TestCase;

public class SunTest extends TestCase
{

	/*
	 * @see TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception
	{
		super.setUp();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception
	{
		super.tearDown();
	}
	
	public void testCalcRiseSet()
	{
		// calcRiseSet returns decimal hours, so the tolerance is 5/60 ≈ 0.0833 h.
		final double maxError = 5.0 / 60.0; // 5 minutes
		double horizon = -50.0 / 60.0; // 50 arcminutes below the horizon
		
		Date javaDate = makeDate(1997, 1, 1);
		long timezoneOffset = 0L;
		double latitude = 0.0;  // (in degrees)
		double longitude = 0.0;
		double expectedRise = 6.0;
		// 18.1167 h is 18h07m.
		double expectedSet = 18.116666666666667;
		
		double[] riseSet = Sun.calcRiseSet(javaDate, timezoneOffset, latitude, longitude, horizon);
		if (! approxEqual(riseSet[0], expectedRise, maxError))
			fail("was expecting sun rise of h=" + expectedRise + " but got h=" + riseSet[0]);
		if (! approxEqual(riseSet[1], expectedSet, maxError))
			fail("was expecting sun set of h=" + expectedSet + " but got h=" + riseSet[1]);
		
		//-------------
		
		javaDate = makeDate(1997, 2, 21);
		// -8 h is -28,800,000 ms; calcRiseSet divides this by 86.4e6 to get -1/3 day.
		timezoneOffset = -8 * 60 * 60 * 1000; // PST
		latitude = 37.8; // Berkeley (in degrees)
		longitude = -122.4;
		// 6.8667 h is 6h52m, and 17.9333 h is 17h56m.
		expectedRise = 6.866666666666667;
		expectedSet = 17.933333333333334;
		riseSet = Sun.calcRiseSet(javaDate, timezoneOffset, latitude, longitude, horizon);
		
		if (! approxEqual(riseSet[0], expectedRise, maxError))
			fail("was expecting sun rise of h=" + expectedRise + " but got h=" + riseSet[0]);
		if (! approxEqual(riseSet[1], expectedSet, maxError))
			fail("was expecting sun set of h=" + expectedSet + " but got h=" + riseSet[1]);
		
		
		//-------------
		
		javaDate = makeDate(2006, 9, 11);
		timezoneOffset = 0L; // GMT
		latitude = 53.0; // (in degrees)
		longitude = -9.0;
		// 6.05 h is 6h03m, and 19.0333 h is 19h02m.
		expectedRise = 6.05;
		expectedSet = 19.033333333333335;
		riseSet = Sun.calcRiseSet(javaDate, timezoneOffset, latitude, longitude, horizon);
		
		if (! approxEqual(riseSet[0], expectedRise, maxError))
			fail("was expecting sun rise of h=" + expectedRise + " but got h=" + riseSet[0]);
		if (! approxEqual(riseSet[1], expectedSet, maxError))
			fail("was expecting sun set of h=" + expectedSet + " but got h=" + riseSet[1]);
	}
	
	public void testGetRiseSet()
	{
		// Each time is checked within 5 minutes, whatever the default zone.
		Date[] riseSet = Sun.getRiseSet(makeDate(1997, 1, 1), 0L, 0.0, 0.0, -50.0 / 60.0);
		Calendar gmt = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		// clear() zeroes the seconds and milliseconds, so set gives the exact minute.
		gmt.clear();
		gmt.set(1997, Calendar.JANUARY, 1, 6, 0);
		// The delta of 300000 ms is the five-minute tolerance.
		assertEquals(gmt.getTimeInMillis(), riseSet[0].getTime(), 300000L);
		gmt.set(1997, Calendar.JANUARY, 1, 18, 7);
		assertEquals(gmt.getTimeInMillis(), riseSet[1].getTime(), 300000L);
		
		// Berkeley, in PST: rise at 6:52.
		riseSet = Sun.getRiseSet(makeDate(1997, 2, 21), -8 * 3600000L, 37.8, -122.4, -50.0 / 60.0);
		Calendar pst = Calendar.getInstance(TimeZone.getTimeZone("GMT-08:00"));
		pst.clear();
		pst.set(1997, Calendar.FEBRUARY, 21, 6, 52);
		assertEquals(pst.getTimeInMillis(), riseSet[0].getTime(), 300000L);
	}
	
	private boolean approxEqual(double a, double b, double maxDiff)
	{
		double d = a - b;
		// The bounds are strict, so a difference of exactly maxDiff fails.
		if (d < maxDiff && d > -maxDiff) return true;
		else return false;
	}
	
	private static Date makeDate(int year, int month, int mday)
	{
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		// Calendar months are zero-based.
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DAY_OF_MONTH, mday);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		return cal.getTime();
	}

}
