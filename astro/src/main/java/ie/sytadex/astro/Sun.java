package ie.sytadex.astro;

import java.util.Date;

public class Sun implements AstroConstants
{
	/*
	 * Returns rise and set times (decimal hours) for the Sun given date and
	 * location. Horizon is the sun altitude defining the rising and setting
	 * events.
	 */
	public static double[] calcRiseSet(Date javaDate, long timezoneOffset,
		double latitude, double longitude, double horizon)
	{
		return calcRiseSet(javaDate, timezoneOffset, latitude, longitude, horizon, false);
	}

	/*
	 * The search itself, for the Moon where moon is true and else for the Sun.
	 */
	static double[] calcRiseSet(Date javaDate, long timezoneOffset,
		double latitude, double longitude, double horizon, boolean moon)
	{
		// There are 86.4e6 ms per day; e.g. PST, -28,800,000 ms, gives -0.3333 days.
		double ZONE = timezoneOffset / 86.4e6; // zone offset in units of days.

		// Convert Date variable to modified Julian day (MJD).
		double MJD = Astro.midnightMJD(javaDate) - ZONE;

		// Sin(horizon angle) as needed by calling routines.
		double sinHorizon = Astro.sin(horizon);

		// Monitor the (sine of the) solar altitude during the day.
		double yMinus = sinAltitude(0, MJD, latitude, longitude, moon)-sinHorizon;

		boolean aboveHorizon = (yMinus > 0);
		// An infinite value means no event was found. It is positive if the sun starts the day
		// above the horizon and negative if below.
		double rise = Double.NEGATIVE_INFINITY; // initialise rise hour
		double set = Double.NEGATIVE_INFINITY;  // initialise set hour
	
		if (aboveHorizon)
		{
			rise = Double.POSITIVE_INFINITY; // initialise rise hour
			set = Double.POSITIVE_INFINITY;  // initialise set hour
		}

		// Each step fits a parabola through hour-1, hour and hour+1. Twelve 2-hour steps cover
		// hours 0..24.
		for (double hour=1; hour<=24; hour+=2)
		{
			double yThis = sinAltitude(hour, MJD, latitude, longitude, moon)-
				sinHorizon;
			double yPlus = sinAltitude(hour+1, MJD, latitude, longitude, moon)-
				sinHorizon;

			double root1=0, root2=0;
			int nRoots = 0;

			// What is the shape of the parabola defined by the three
			// consecutive altitude values (y-) (y0) (y+)?
			
			double A = 0.5*(yMinus+yPlus)-yThis;
			double B = 0.5*(yPlus-yMinus);
			double C = yThis;

			// Did the parabola cross the horizon?
			double xExtreme = -B/(2*A);
			double yExtreme = (A*xExtreme+B)*xExtreme+C;
			double discriminant = B*B-4*A*C;

			// real roots exist
			if (discriminant >= 0)
			{
				double DX = 0.5*Math.sqrt(discriminant)/Math.abs(A);
				root1 = xExtreme-DX;
				root2 = xExtreme+DX;

				// Only roots inside the window -1..1 count.
				if (Math.abs(root1) <= 1.0) nRoots++;
				if (Math.abs(root2) <= 1.0) nRoots++;
				if (root1 < -1.0) root1 = root2; // prefer interp. RHS
			}

			// Evaluate number of roots.
			switch (nRoots)
			{
				case 1:
					// A single crossing is a rise when the window starts below the horizon.
					if (yMinus < 0)
						rise = hour+root1;
					else
						set = hour+root1;
					break;

				case 2:
					// A minimum below the horizon means the sun set and then rose, so the later
					// root is the rise.
					if (yExtreme < 0)
					{
						rise = hour+root2;
						set = hour+root1;
					}
					else
					{
						rise = hour+root1;
						set = hour+root2;
					}
					break;
			}

			// The end of this window starts the next one, which saves a sinAltitude call.
			yMinus = yPlus;

			if (Astro.isEvent(rise) && Astro.isEvent(set)) break;
		}

		double pair[] = new double[2];

		// hour + root can reach 24, which maps to 0. Infinite values skip the reduction.
		if (Astro.isEvent(rise)) rise = Astro.mod(rise, 24.0);
		if (Astro.isEvent(set))  set  = Astro.mod(set,  24.0);

		pair[0] = rise;
		pair[1] = set;

		return pair;
	}

	private static double sinAltitude(double hour, double MJD, double latitude,
		double longitude, boolean moon)
	{
		double mjd = MJD + hour/24.0;
		double[] body = moon ? Astro.lunarEphemeris(mjd) : Astro.solarEphemeris(mjd);
		// body[0] is scaled by 15 like the sidereal time. Astro.sin and Astro.cos take degrees, as
		// horizon shows.
		double TAU = 15.0 * (Astro.calcLocalMeanSiderealTime(mjd, longitude) -
			body[0]);
		return Astro.sin(latitude) * Astro.sin(body[1]) +
			Astro.cos(latitude) * Astro.cos(body[1]) * Astro.cos(TAU);
	}
	
	/**
	 * Get rise and set events for given date, timezone, location and horizon.
	 * @param javaDate		the Date object which is used to set the day for
	 *                      which the sun rise and set events are required.
	 * @param timezoneOffset the offset from GMT for the required timezone,
	 *                      in milliseconds.
	 * @param longitude		the required longitude (in degrees).
	 * @param latitude		the required latitude (in degrees).
	 * @param horizon		the horizon where the sunrise or set events occur
	 * @returns two element array of Dates - first for sun rise time,
	 *                                       second for sun set time.
	 */
	public static Date[] getRiseSet(
			Date javaDate,
			long timezoneOffset,
			double latitude,
			double longitude,
			double horizon
	)
	{
		double[] riseSet = calcRiseSet(javaDate, timezoneOffset, latitude, longitude, horizon);

		// midnight at the start of the day of javaDate, in the zone of timezoneOffset: the day that
		// calcRiseSet counts from. Java time starts at MJD 40587, 1 Jan 1970 0h UT.
		long midnight = (long)((Astro.midnightMJD(javaDate) - 40587) * 86.4e6) - timezoneOffset;

		// determine result dates from rise decimal hour
		// There are 3.6e6 ms per hour; e.g. 6.5 h adds 23,400,000 ms. An infinite hour, no event,
		// casts to Long.MIN_VALUE or Long.MAX_VALUE.
		long riseTime = (long)(midnight + riseSet[0] * 3.6e6);
		long setTime = (long)(midnight + riseSet[1] * 3.6e6);

		Date[] result = new Date[2];
		result[0] = new Date(riseTime);
		result[1] = new Date(setTime);

		return result;
	}
}
