/*
 * Routes runnables to lazily built executors: log-typed PoolTasks go to a one-thread low-priority
 * pool with a queue of 30, and other tasks go to a fixed pool of three. If that pool is shut down
 * or rejects a task, the task is posted to a shared HandlerThread named "SingleThreadControl". The
 * control handler also hosts releaseTask, which shuts everything down after idle time. Each
 * execute re-arms a ten-minute timer while in background, going to background arms five minutes,
 * and foreground cancels it. All state is static and is recreated on demand after release.
 */
package app.thread2;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    /**
     * Foreground cancels any pending release; going to background schedules one after five
     * minutes.
     */
    public static void setForeground(boolean fore) {
        foreground = fore;
        if (foreground) {
            postponeRelease();
        } else {
            scheduleRelease();
        }
    }

    /**
     * Starts false, so the very first execute already arms the release timer.
     */
    public static boolean foreground = false;

    // 默认先不建立线程池
    public static ExecutorService executorService;
    public static HandlerThread controlThread;
    public static Handler controlHandler;
    public static ThreadPoolExecutor poolExecutor;

    /**
     * Runs on the control thread. It shuts down both pools, releases the control thread back to
     * HandlerThreadPool and clears every field so the next call rebuilds them.
     */
    public static Runnable releaseTask = new Runnable() {
        @Override
        public void run() {
            ExecutorService service = getExecutorService();
            if (service != null) {
                // shutdownNow interrupts running tasks and returns queued ones, which are not
                // rerun.
                List<Runnable> run = service.shutdownNow();
                if (run != null) {
                    int rest = run.size();
                }
            }
            setExecutorService(null);
            // The pool quits this thread only after releaseDelay, once the count reaches zero, so
            // this task can still finish.
            HandlerThreadPool.releaseThread(getControlThread());
            setControlThread(null);
            setControlHandler(null);
            if (poolExecutor != null) {
                poolExecutor.shutdownNow();
            }
            poolExecutor = null;
        }
    };

    public static ExecutorService getExecutorService() {
        return executorService;
    }

    public static ExecutorService setExecutorService(ExecutorService service) {
        return executorService = service;
    }

    public static HandlerThread getControlThread() {
        return controlThread;
    }

    public static HandlerThread setControlThread(HandlerThread thread) {
        return controlThread = thread;
    }

    public static ExecutorService getOrCreateExecutorService() {
        if (executorService == null) {
            synchronized (ThreadManager.class) {
                if (executorService == null) {
                    // newFixedThreadPool has an unbounded queue, so rejection mostly happens after
                    // shutdown.
                    executorService = Executors.newFixedThreadPool(3);
                }
            }
        }
        return executorService;
    }

    public static Handler setControlHandler(Handler handler) {
        return controlHandler = handler;
    }

    /**
     * 当没有线程池时，建立一个单线程
     */
    public static Handler getOrCreateControlHandler() {
        if (controlHandler == null) {
            synchronized (ThreadManager.class) {
                if (controlHandler == null) {
                    // Any other caller acquiring the same name shares this looper.
                    controlThread = HandlerThreadPool.acquireThread("SingleThreadControl");
                    controlHandler = new Handler(controlThread.getLooper());
                }
            }
        }
        return controlHandler;
    }

    /**
     * 日志输出专用
     */
    public static ThreadPoolExecutor getOrCreatePoolExecutor() {
        if (poolExecutor == null) {
            synchronized (ThreadManager.class) {
                if (poolExecutor == null) {
                    // Core 0, max 1 and a 10-second keep-alive give at most one worker that dies
                    // when idle. Example: with one task running and 30 queued, the 32nd submission
                    // is rejected.
                    poolExecutor = new ThreadPoolExecutor(
                            0,
                            1,
                            10, TimeUnit.SECONDS,
                            new ArrayBlockingQueue<Runnable>(30),
                            new ThreadFactory() {
                                @Override
                                public Thread newThread(Runnable r) {
                                    Thread thread = new Thread(r);
                                    // Lowest priority so log output yields to other work.
                                    thread.setPriority(Thread.MIN_PRIORITY);
                                    return thread;
                                }
                            },
                            new ThreadPoolExecutor.DiscardOldestPolicy()
                    );
                    // This handler replaces the DiscardOldestPolicy given above, so the newest
                    // rejected task is dropped and the queued ones are kept.
                    poolExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                            // rejected tasks are dropped
                        }
                    });
                }
            }
        }
        return poolExecutor;
    }

    public static void executeOnPool(Runnable runnable) {
        ThreadPoolExecutor pool = getOrCreatePoolExecutor();
        // A pool shut down in between drops the task without reaching the rejection handler.
        if (!pool.isShutdown()) {
            pool.execute(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        // Every call pushes back the idle release.
        postponeRelease();
        if (runnable != null) {
            // Only a PoolTask whose type equals "log" ignoring case, such as "LOG", takes the log
            // pool; "business" tasks and plain Runnables take the fixed pool.
            if (runnable instanceof PoolTask && PoolTask.TYPE_LOG.equalsIgnoreCase(((PoolTask) runnable).getRunnableType())) {
                executeOnPool(runnable);
            } else {
                ExecutorService executorService = getOrCreateExecutorService();
                if (executorService == null || executorService.isShutdown()) {
                    // Fallback keeps the task running, one at a time, on the control thread.
                    runOnControlThread(runnable);
                } else {
                    try {
                        executorService.execute(runnable);
                    } catch (RejectedExecutionException e) {
                        runOnControlThread(runnable);
                    }
                }
            }
        }
    }

    public static void runOnControlThread(Runnable runnable) {
        postponeRelease();
        if (runnable != null) {
            Handler controlHandler = getOrCreateControlHandler();
            if (controlHandler != null) {
                controlHandler.post(runnable);
            } else {
                // Runs inline on the caller's thread if no handler is available.
                runnable.run();
            }
        }
    }

    public static void scheduleRelease() {
        Handler handler = getOrCreateControlHandler();
        if (handler != null) {
            handler.removeCallbacks(releaseTask);
            handler.postDelayed(releaseTask, 5 * 60 * 1000);
        }
    }

    public static void postponeRelease() {
        Handler handler = getOrCreateControlHandler();
        if (handler != null) {
            handler.removeCallbacks(releaseTask);
            // In foreground no timer is armed; only setForeground(false) arms one again.
            if (!foreground) {
                handler.postDelayed(releaseTask, 10 * 60 * 1000);
            }
        }
    }
}
