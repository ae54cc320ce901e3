// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.ktvroom;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one task on the main thread at a fixed rate until cancelled (the KTV progress sync tick).
 */
public class CustomProgressTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long period;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            Runnable current = task;
            if (current != null) {
                current.run();
            }
            handler.postDelayed(this, period);
        }
    };

    public void setRunnable(Runnable runnable) {
        task = runnable;
    }

    /** Starts ticking after delay ms, then every period ms; a running schedule is replaced. */
    public void scheduleAtFixedRate(long delay, long period) {
        cancel();
        this.period = period;
        running = true;
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
