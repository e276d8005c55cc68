package ie.sytadex.astro;

import junit.framework.TestCase;

/**
 * Tests for this module's AstroUtil.
 *
 */
public class AstroUtilTest extends TestCase {

	public void testCalendarToJD() {
		assertEquals(2451545.5, AstroUtil.calendarToJD(2000, 1, 1.5), 1e-9);
		// The Julian calendar's branch.
		assertEquals(0.0, AstroUtil.calendarToJD(-4712, 1, 1.0), 1e-9);
	}

	public void testDecRaToAltAz() {
		// Six hours west on the equator, at 53 degrees north: setting due west.
		double[] altaz = AstroUtil.decRaToAltAz(Math.PI/2, 0.5, 0.0, Math.toRadians(53));
		assertEquals(0.0, altaz[0], 1e-9);
		assertEquals(1.5*Math.PI, altaz[1], 1e-9);
	}

	public void testGetLocalSiderealTime() {
		// 2002-09-21 at 6h UT: 359.70 degrees at 0h, and a quarter of a sidereal day on.
		double lst = AstroUtil.getLocalSiderealTime(993.75, 0, 0);
		assertEquals(359.70 + 90.25 - 360, Math.toDegrees(lst), 0.01);
		lst = AstroUtil.getLocalSiderealTime(993.75, 0, Math.toRadians(-9));
		assertEquals(359.70 + 90.25 - 369, Math.toDegrees(lst), 0.01);
	}

	public void testAngleToTime() {
		assertEquals("12:00:00", AstroUtil.angleToTime(0));
		assertEquals("20:43:16", AstroUtil.angleToTime(-4));
	}
}
