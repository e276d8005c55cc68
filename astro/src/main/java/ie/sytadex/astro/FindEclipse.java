package ie.sytadex.astro;

/**
 * Totally inefficient approach to finding eclipses of the Sun by the Moon.
 *
 */
public class FindEclipse {
  
  public FindEclipse() {
    super();
  }
  
  /**
   * Steps through times from 0 to 10000 days looking for times when the
   * Sun and Moon are in close proximity.
   * @param arg Ignored when invoked from the command line.
   */
  public static void main(String[] arg) {
    double lat = 53.5;
    double lon = -9;
    
    // Time to start looking for eclipses
    double jd = 0;
    
    // Time increment per iteration - looks like anything longer 
    // than this lead to missed events.
    double inc = 60.0/(60.0*60.0*24.0);
    
    // Tolerances on the right ascension and declination differences. The first is in hours; the
    // Moon gains about 0.0006 h on the Sun in each step, so a conjunction gives a hit or a few.
    double ra_eps = 0.001;
    double dec_eps = 1.0;
    
    int i = 0;
    int nHit = 0;
    // y is the number of steps in a year; with one-minute steps that is 525960, so a dot is
    // printed about once per simulated year.
    int y = (int)(365.25/inc);
    
    // Step through all time, looking for times when sun and moon are
    // in close proximity.
    for (double t = 0; t < 10000; t += inc) {
      double[] sunPos = Astro.solarEphemeris(t);
      double[] lunPos = Astro.lunarEphemeris(t);
      
      double dRa = sunPos[0] - lunPos[0];
      double dDec = sunPos[1] - lunPos[1];
      
      if (dRa > -1*ra_eps && dRa < ra_eps &&
          dDec > -1*dec_eps && dDec < dec_eps) {
        System.out.println("Hit with jd=" + t);
        nHit++;
      }
      i++;
      
      if (i % y == 0) {
        System.out.print(".");
      }
    }
    
    if (nHit == 0) {
      System.out.println("No eclipses found.");
    }
    
  }
  
  
}
