/*
 * Base for tasks that TaskManager runs: a delay before the first run, then a fixed delay between
 * later runs when the period is positive.
 */
package app.task2;

public abstract class ScheduledTask implements Runnable {
   public final long delayMillis;
   public long periodMillis;
   public boolean periodic;

   public ScheduledTask() {
      this(0L);
   }

   public ScheduledTask(long delayMillis) {
      this(delayMillis, 0L);
   }

   public ScheduledTask(long delayMillis, long periodMillis) {
      this.delayMillis = delayMillis;
      this.periodMillis = periodMillis;
      if (periodMillis > 0L) {
         this.periodic = true;
      }
   }
}
