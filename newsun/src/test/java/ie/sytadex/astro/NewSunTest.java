package ie.sytadex.astro;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.TestCase;

/**
 * Runs NewSun's main as a user does.
 *
 */
public class NewSunTest extends TestCase {

	public void testMain() {
		// Galway at 16:00 UT: the Sun in the west-southwest.
		double[] sun = altAz("53.3 -9 2010 07 20 16 00");
		assertEquals(40.2, sun[0], 0.1);
		assertEquals(249.0, sun[1], 0.5);
		// Half an hour later it is lower and further west.
		double[] later = altAz("53.3 -9 2010 07 20 16 30");
		assertTrue(later[0] < sun[0] - 3);
		assertTrue(later[1] > sun[1] + 5);
		// Too few values print the usage.
		assertTrue(run("53.3 -9 2010").contains("Parameters: lat lon year month day hour minute"));
	}

	private static double[] altAz(String args) {
		Matcher m = Pattern.compile("h=([-.\\dE]+)\\D+ az=([-.\\dE]+)").matcher(run(args));
		assertTrue(m.find());
		return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
	}

	/** Runs main and returns what it printed to System.out and System.err. */
	private static String run(String args) {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream print = new PrintStream(buf, true);
		System.setOut(print);
		System.setErr(print);
		try {
			NewSun.main(args.split(" "));
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buf.toString();
	}
}
