/*
 * Holds a global debug switch and a replaceable sink, which starts as the same empty
 * implementation as noopSink.
 */
package app.util3;

public class Log2 {

  /**
   * 日志开关
   */
  public static boolean debug = false;

  public static LogSink noopSink;

  public static LogSink sink = noopSink = new LogSink() {};

  public static void log(String tag, String... message) {
    StringBuilder sb = new StringBuilder(400);
    for (String str : message) {
      sb.append(str);
    }
  }

}
