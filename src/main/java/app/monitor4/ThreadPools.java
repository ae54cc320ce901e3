/*
 * Shared executors: a single-thread scheduler for dump checks and a general worker pool.
 */
package app.monitor4;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static final ScheduledExecutorService checkToDumpExecutor = Executors
            .newScheduledThreadPool(1, new NamedThreadFactory("CheckToDump"));

    /**
     * With an unbounded queue, extra tasks wait behind the core thread instead of starting more
     * threads.
     */
    public static final ThreadPoolExecutor normalExecutor = new ThreadPoolExecutor(
            1,
            5,
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            new NamedThreadFactory("Normal"));

    static {
        // Lets the core thread end after 30 idle seconds, so an idle pool keeps no thread alive.
        normalExecutor.allowCoreThreadTimeOut(true);
    }
}
