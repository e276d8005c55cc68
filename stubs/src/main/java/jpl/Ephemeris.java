/*
 * Stand-in for the JPL DE405 ephemeris reader that PlanetEphemeris uses: neither that reader
 * nor the DE405 files are to be had here. It hands the computation on to novaforjava.
 */
package jpl;

import net.sourceforge.novaforjava.api.LnEquPosn;
import net.sourceforge.novaforjava.api.LnRectPosn;
import net.sourceforge.novaforjava.solarsystem.Earth;
import net.sourceforge.novaforjava.solarsystem.Jupiter;
import net.sourceforge.novaforjava.solarsystem.Lunar;
import net.sourceforge.novaforjava.solarsystem.Mars;
import net.sourceforge.novaforjava.solarsystem.Mercury;
import net.sourceforge.novaforjava.solarsystem.Neptune;
import net.sourceforge.novaforjava.solarsystem.Pluto;
import net.sourceforge.novaforjava.solarsystem.Saturn;
import net.sourceforge.novaforjava.solarsystem.Uranus;
import net.sourceforge.novaforjava.solarsystem.Venus;

public class Ephemeris
{
	private static final double KM_PER_AU = 149597870.7;

	/**
	 * Heliocentric equatorial J2000 positions in AU, set by planetary_ephemeris: planet_r[i][j]
	 * is x, y or z (j = 1..3) of body i (1 Mercury .. 9 Pluto, 3 the Earth, 10 the Moon, 11 the
	 * Sun, which stays at the origin).
	 */
	public double[][] planet_r = new double[12][4];

	/**
	 * @param directory where the DE405 files would lie; not read.
	 */
	public Ephemeris(String directory)
	{
	}

	/**
	 * Fills planet_r for the given Julian date.
	 * @param julianDate the Julian date
	 */
	public void planetary_ephemeris(double julianDate)
	{
		LnRectPosn[] p = new LnRectPosn[10];
		for (int i = 1; i <= 9; i++)
			p[i] = new LnRectPosn();
		Mercury.ln_get_mercury_rect_helio(julianDate, p[1]);
		Venus.ln_get_venus_rect_helio(julianDate, p[2]);
		Earth.ln_get_earth_rect_helio(julianDate, p[3]);
		Mars.ln_get_mars_rect_helio(julianDate, p[4]);
		Jupiter.ln_get_jupiter_rect_helio(julianDate, p[5]);
		Saturn.ln_get_saturn_rect_helio(julianDate, p[6]);
		Uranus.ln_get_uranus_rect_helio(julianDate, p[7]);
		Neptune.ln_get_neptune_rect_helio(julianDate, p[8]);
		Pluto.ln_get_pluto_rect_helio(julianDate, p[9]);
		for (int i = 1; i <= 9; i++)
		{
			planet_r[i][1] = p[i].X;
			planet_r[i][2] = p[i].Y;
			planet_r[i][3] = p[i].Z;
		}

		// The Moon: its geocentric place added to the Earth's.
		LnEquPosn moon = new LnEquPosn();
		Lunar.ln_get_lunar_equ_coords(julianDate, moon);
		double r = Lunar.ln_get_lunar_earth_dist(julianDate) / KM_PER_AU;
		double ra = Math.toRadians(moon.ra);
		double dec = Math.toRadians(moon.dec);
		planet_r[10][1] = p[3].X + r * Math.cos(dec) * Math.cos(ra);
		planet_r[10][2] = p[3].Y + r * Math.cos(dec) * Math.sin(ra);
		planet_r[10][3] = p[3].Z + r * Math.sin(dec);
	}
}
