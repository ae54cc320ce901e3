/*
 * Runnable carrying a type string; ThreadManager sends tasks typed "log" to its separate
 * low-priority log pool.
 */
package app.thread2;

public class PoolTask implements Runnable {
  @Override
  public void run() {

  }

  public static String TYPE_LOG = "log";
  public static String TYPE_BIZ = "business";

  public String type;

  public PoolTask(String type) {
    this.type = type;
  }

  public String getRunnableType() {
    return type;
  }
}
