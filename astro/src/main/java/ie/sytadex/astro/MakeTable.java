package ie.sytadex.astro;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A simple interface into the Sun class.
 *
 */
public class MakeTable {
  
  /**
   * The formatter uses the JVM default time zone, so printed times are in that zone. It is shared
   * and static, and is used only from main.
   */
  private static SimpleDateFormat timef =
      new SimpleDateFormat("HH:mm");
  
  /** Creates a new instance of MakeTable */
  public MakeTable() {
  }
  
  /**
   * Prints a table of sunrise and sunset times.
   * @param arg from command line
   */
  public static void main(final String[] arg) {
    double lat = 53.5;
    double lon = -9;
    TimeZone localTz = TimeZone.getTimeZone("WET");
    TimeZone UTC = TimeZone.getTimeZone("UT");
    long dstoffset = 0;

    Calendar cal = Calendar.getInstance();
    // Altitude angle at which you consider the sun to have risen/set.
    double horizon = -50.0/60.0;

    // Figure out the next 80 days worth of sunrise/set times.    
    for (int i = 0; i < 80; i++) {
      Date t = cal.getTime();

      // The offset is in milliseconds and covers both the raw and the daylight-saving offset at
      // that instant.
      dstoffset = localTz.getOffset(cal.getTimeInMillis());
      
      Date[] a = Sun.getRiseSet(t, dstoffset, lat, lon, horizon);
      
      System.out.print(t);
      System.out.print(" dst=" + dstoffset);
      System.out.println(" rise=" + timef.format(a[0]) + " set=" + timef.format(a[1]));

      // Steps are exactly 24 hours, so across a daylight-saving change the local wall-clock time
      // of t shifts by an hour.
      cal.add(Calendar.HOUR, 24);
    }
    
  }
  
  /**
   * Converts decimal hours to "HH:mm", e.g. 6.75 gives h=6, m=45 and "06:45".
   */
  private static String ft(final double dh) {
    int h = (int)dh;
    double r = dh - h;
    int m = (int)(r*60.0);
    r -= (m / 60.0);
    int s = (int)(r*3600.0);
    
    StringBuffer buf = new StringBuffer();
    if (h < 10) { buf.append('0'); }
    buf.append(h);
    buf.append(':');
    if (m < 10) { buf.append('0'); }
    buf.append(m);
    
    return buf.toString();
  }
}
