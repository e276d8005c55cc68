package ie.sytadex.astro;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.TimeZone;

import junit.framework.TestCase;

/**
 * Runs each program's main as a user starts it, and checks what it prints.
 *
 */
public class ProgramsTest extends TestCase {

  public void testMakeTable() throws Exception {
    String[] lines = run(() -> MakeTable.main(new String[0])).split("\\R");
    assertEquals(80, lines.length);
    for (String line : lines) {
      assertTrue(line, line.matches(".* dst=-?\\d+ rise=\\d\\d:\\d\\d set=\\d\\d:\\d\\d"));
    }
  }

  public void testFindEclipse() throws Exception {
    // The total eclipse of 18 August 1868 was greatest at 05:12 UT, MJD 3562.217.
    String out = run(() -> FindEclipse.main(new String[0]));
    assertTrue(out, out.contains("Hit with jd=3562.21"));
    assertFalse(out, out.contains("No eclipses found."));
  }

  public void testNewSun() throws Exception {
    String out = run(() -> NewSun.main(new String[0]));
    assertTrue(out, out.startsWith("t=1167.0 tt=1"));
  }

  public void testPlanetEphemeris() throws Exception {
    // The program reads the time in the default zone; the values below are for 16:00 GMT.
    TimeZone zone = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
    String[] out;
    try {
      out = run(() -> PlanetEphemeris.main(new String[] {"2010-07-20", "16:00:00"}))
          .trim().split("\\s+");
    } finally {
      TimeZone.setDefault(zone);
    }
    assertEquals(2455398.1666, Double.parseDouble(out[0]), 1e-4);
    // Venus, the Moon and the Sun: the Sun stands in the west-southwest.
    assertEquals(7, out.length);
    assertEquals(40.2, Double.parseDouble(out[5]), 0.1);
    assertEquals(-111.2, Double.parseDouble(out[6]), 0.2);

    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    cal.clear();
    cal.set(2010, Calendar.JULY, 20, 16, 0, 0);
    double[] ra = new double[12];
    double[] dec = new double[12];
    new PlanetEphemeris().getRaDec(cal.getTime(), ra, dec);
    // The Sun: RA 7h58m, Dec +20.6 degrees.
    assertEquals(7.97, Math.toDegrees(ra[11]) / 15, 0.02);
    assertEquals(20.6, Math.toDegrees(dec[11]), 0.1);
    for (int i = 1; i <= 11; i++) {
      assertTrue(i == 3 || !Double.isNaN(ra[i] + dec[i]));
    }
  }

  /** A main to run. */
  private interface Main {
    void run() throws Exception;
  }

  /** Runs main and returns what it printed to System.out and System.err. */
  private static String run(final Main main) throws Exception {
    PrintStream out = System.out;
    PrintStream err = System.err;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    PrintStream print = new PrintStream(buf, true);
    System.setOut(print);
    System.setErr(print);
    try {
      main.run();
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    return buf.toString();
  }
}
