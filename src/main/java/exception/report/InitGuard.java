/*
 * Keeps a one-time initialization flag; repeated init calls change nothing.
 */
package exception.report;

public class InitGuard {

  public static boolean initialized = false;

  public static void init() {
    if (initialized) return;

    initialized = true;

  }
  }
