package ie.sytadex.astro;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Conversion between various date systems such as Julian Day Number
 * and Modified Julian Day.
 *
 */
public class AstroDate {
  /**
   * The julian day number for 1 Jan 2000.
   */
  public final static double JDN20000101 = 2451545.0;
  
  /**
   * Converts JD to Modified Julian Day.
   * @param jd the Julian Date
   * @return the Modified Julian Day.
   */
  public final static double JDToMJD(double jd) {
    // MJD starts at midnight, half a day after a JD boundary, so 2451545.0 gives 51544.5.
    return jd - 2400000.5;
  }
  
  /**
   * Calculates the Julian date (JD) from a date given in the Gregorian 
   * calendar. Assumes the time zone is GMT.
   * @param year 1 - ...
   * @param month 1 - 12
   * @param mday 1 - [28, 30, 31]
   * @param hour 0 - 23
   * @param minute 
   * @param second
   * @return the Julian date.
   */
  public final static double calcJD(int year, 
      int month,
      int mday,
      int hour,
      int minute,
      int second) {
    
    double yeard = year;
    double monthd = month;
    double dayd = mday;
    double hourd = hour;
    double minuted = minute;
    double secondd = second;
    
    // Only the 1..31 range is checked here; the per-month limits follow once the leap flag is
    // known.
    if (dayd < 1 || dayd > 31) {
      throw new ArrayIndexOutOfBoundsException("Day out of range! Restart calculation.");
    }
      
    int schj = 0;
    
    // is this a leap year?
    {
      // The three tests must run in this order, each overriding the one before: 1900 ends with 0
      // and 2000 ends with 1.
      if (yeard/4-Math.floor(yeard/4) == 0) {
        schj = 1;
      }
      if (yeard/100-Math.floor(yeard/100) == 0) {
        schj = 0;
      }
      if (yeard/400-Math.floor(yeard/400) == 0) {
        schj = 1;
      }
    }
    
    // test for valid day
    {
      if (monthd == 2 && dayd > 28 && schj == 0) {
        throw new ArrayIndexOutOfBoundsException("February has only 28 days.");
      }
      if (monthd == 2 && dayd > 29 && schj == 1) {
        throw new ArrayIndexOutOfBoundsException("February has only 29 days in a leap year.");
      }
      if (monthd == 4 && dayd > 30) {
        throw new ArrayIndexOutOfBoundsException("April has only 30 days.");
      }
      if (monthd == 6 && dayd > 30) {
        throw new ArrayIndexOutOfBoundsException("June has only 30 days.");
      }
      if (monthd == 9 && dayd > 30) {
        throw new ArrayIndexOutOfBoundsException("September has only 30 days.");
      }
      if (monthd == 11 && dayd > 30) {
        throw new ArrayIndexOutOfBoundsException("November has only 30 days.");
      }
      
    }
    
    // Validate time
    {
      // A time of 24:00:00 gives exactly 1 and is accepted as the end of the day.
      double dayfraction = (hourd + minuted/60 + secondd/3600) / 24;
      if (dayfraction < 0 || dayfraction > 1) {
        throw new ArrayIndexOutOfBoundsException("Time out of range.");
      }
    }

    double deltaT = 65.184;
    double JD0h;
    
    // January and February count as months 13 and 14 of the previous year, so any leap day falls
    // at the end of the counted year.
    if (monthd <= 2) {
      yeard -= 1;
      monthd += 12;
    }
    
    double A = Math.floor(yeard/100);
    // Worked example for 1 Jan 2000 0h: yeard 1999 and monthd 13 give A=19, B=-13, and 2452653 +
    // 428 + 1 - 13 - 1524.5 = 2451544.5.
    double B = 2-A+Math.floor(A/4);
    JD0h = Math.floor(365.25*(yeard+4716)) + Math.floor(30.6001*(monthd+1)) +
        dayd + B - 1524.5;
    
    double dayfraction = (hourd + minuted/60 + secondd/3600) / 24;
    return JD0h + dayfraction;
  }
  
  public final static double calcJD(Date d) {
    // The fields are read in GMT, the time scale of the Julian date.
    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    cal.setTime(d);
    // Calendar.MONTH is zero-based, while calcJD expects 1 to 12.
    return calcJD(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1,
        cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY),
        cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
  }
  
  /**
   * Converts Julian Day Number to J2000 (days elapsed since 
   * 1 Jan 2000).
   */
  public final static double JDtoJ2000(final double jd) {
    // By calcJD, 2451545.0 is noon on 1 Jan 2000, so midnight of that day maps to -0.5.
    return jd - JDN20000101;
  }
}
