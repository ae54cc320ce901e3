/*
 * Installs itself as the process-wide default uncaught exception handler and keeps the previously
 * installed handlers on a stack. A delayed recheck task reinstalls it up to three times. When an
 * exception arrives, handleUncaught writes the exception and its stack into a per-crash directory.
 * Registered processors and configuration then decide whether the crash is ignored, the directory
 * may be renamed, and a launch or Java disposer handles the crash. Ignored crashes go back to the
 * processors, which on the main thread re-enter the looper. Other crashes wait for concurrent
 * crashes and directory scanning, then go to the previous handler or end the process; nestedCount
 * and pendingCount, updated under the instance lock, track crashes in flight.
 */
package crash.uncaught;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.InternalErrorReporter;
import com.ralnevan.insight.CrashGlobals;
import com.ralnevan.insight.upload.OooO0OO_2;
import com.ralnevan.insight.upload.OooO_2;
import com.ralnevan.insight.upload.LaunchScanner;
import com.ralnevan.insight.nativecrash.NativeImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import app.autotest.AidResolver;
import app.autotest.CrashData;
import app.crash.ApmConfig;
import app.crash.CrashManager;
import app.crash.WorkerThreads;
import app.crash.apm.ApmCrashReporter;
import app.crash.collect.CrashHandlerRegistry;
import app.crash.record.CrashRecordDispatcher;
import app.file.CrashCleanup;
import app.log2.DebugFlags;
import app.file.DeviceUtils;
import app.file.FileUtils;
import app.file.IoUtils;
import app.file.Logger;
import app.file.ProcessUtils;
import app.file.StackFilter;
import app.file.ThrowableUtils;

import org.json.JSONArray;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{
    /**
     * Lazily created singleton, set by getInstance without any locking.
     */
    public static CrashHandler instance;
    /**
     * Disposer used for crashes outside launch time, or when the launch disposer declines; when
     * null, no disposal happens for that case.
     */
    public CrashDisposer javaCrashDisposer;
    /**
     * Handler that was the default before installation; dispatchToDefaultHandler forwards to it
     * unless it is null or this instance.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set true at the start of each handled crash; a later crash that finds it already true marks
     * its own thread in threadHandling.
     */
    public static volatile boolean handlingCrash;
    /**
     * Number of crashes currently inside handleUncaught; from 3 upward, new crashes are dropped
     * unless debug flag 65536 is on.
     */
    public volatile int nestedCount = 0;
    /**
     * Crashes that have not yet finished; each crash decrements its own share in
     * waitPendingCrashes or on an ignored path, and waitPendingCrashes waits for the rest to reach
     * zero.
     */
    public volatile int pendingCount = 0;
    /**
     * Used as a concurrent set: only the keys matter, and each value is a fresh placeholder
     * object.
     */
    public ConcurrentHashMap<String, Object> ignoredKeys = new ConcurrentHashMap();
    /**
     * Crash log files keyed by file name, filled by writeCrashStack and emptied when debug flag 1
     * is on.
     */
    public ConcurrentHashMap<String, Object> logFiles = new ConcurrentHashMap();
    public CrashDisposer launchCrashDisposer;
    /**
     * Handlers found as the default each time installHandler replaced one;
     * dispatchToDefaultHandler pops at most one per call.
     */
    public Stack<Thread.UncaughtExceptionHandler> handlerStack = new Stack();
    /**
     * Last throwable seen per thread, guarded by synchronizing on the map itself, used to
     * recognise the same throwable delivered twice.
     */
    public HashMap<Thread, Throwable> lastThrowables = new HashMap();
    /**
     * How many times the recheck task has reinstalled the handler; the task stops once this
     * reaches 3.
     */
    public volatile int uncaughtCount = 0;

    /**
     * Not synchronized, so two threads calling it at the same moment can each construct an
     * instance, and each constructor installs itself.
     */
    public static CrashHandler getInstance()
    {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    /**
     * Marks threads whose crash started while another crash was already being handled;
     * isInCrashHandling reads it for the current thread.
     */
    public static volatile ThreadLocal<Boolean> threadHandling = new ThreadLocal();
    /**
     * Processors read by index in registration order; a failing get ends the iteration instead of
     * aborting the crash handling.
     */
    public static ArrayList<CrashProcessor> javaCrashProcessors = new ArrayList();

    public static boolean isHandlingCrash()
    {
        return handlingCrash;
    }

    public static boolean isLaunchTime(long paramLong) {
        return LaunchTimeChecker.check(paramLong);
    }

    /**
     * A thread with no value set counts as not handling, so the null check must come before
     * unboxing.
     */
    public static boolean isInCrashHandling() {
        Boolean localBoolean = (Boolean)threadHandling.get();
        return (localBoolean != null) && (localBoolean);
    }

    /**
     * Work is queued on the worker thread so the caller never blocks. The CrashData carries the
     * current time, context and throwable, is marked userdefine=1 and is processed as CUSTOM_JAVA.
     * A null result from the registry means nothing is sent, and any failure, including in
     * posting, is swallowed.
     */
    public static void reportCustomException(final Throwable th)
    {
        if (th == null)
            return;
        try
        {
            WorkerThreads.getThreadInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Context contextVar = CrashGlobals.context();
                        CrashData crashDataVar = CrashData.create(System.currentTimeMillis(), contextVar, null, th);
                        crashDataVar.put("userdefine", 1);
                        crashDataVar = CrashHandlerRegistry.getInstance().processCrash(CrashType.CUSTOM_JAVA, crashDataVar);
                        if (crashDataVar != null)
                        {
                            OooO_2.OooO00o().OooO0oO(crashDataVar.toJson());
                        }
                    }
                    catch (Throwable ignored)
                    {
                    }
                }
            });
        } catch (Throwable ignored) {}
    }

    /**
     * Static entry point so the anonymous recheck task can reinstall the handler on its enclosing
     * instance.
     */
    public static void installHandlerFor(CrashHandler crashHandler)
    {
        crashHandler.installHandler();
    }

    /**
     * Same path as reportCustomException but without a throwable or context: the raw string is
     * stored under "data" and marked userdefine=1.
     */
    public static void reportCustomLog(final String str)
    {
        if (str == null)
            return;
        try
        {
            WorkerThreads.getThreadInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        CrashData crashDataVar = new CrashData();
                        crashDataVar.put("data", str);
                        crashDataVar.put("userdefine", 1);
                        crashDataVar = CrashHandlerRegistry.getInstance().processCrash(CrashType.CUSTOM_JAVA, crashDataVar);
                        if (crashDataVar != null)
                            OooO_2.OooO00o().OooO0oO(crashDataVar.toJson());
                    }
                    catch (Throwable ignored)
                    {
                    }
                }
            });
        } catch (Throwable ignored) {}
    }

    /**
     * Gives each processor the crash via onUncaught. The first exception a processor throws is
     * returned at once, and uncaughtException treats it as a new crash. On the main thread the
     * method then re-enters Looper.loop so the app keeps processing messages; an exception
     * escaping that loop is returned the same way. It returns null only when nothing was thrown,
     * or off the main thread.
     */
    public static Throwable runProcessors(Throwable throwable, Thread thread)
    {
        int i = 0;
        for (; i < javaCrashProcessors.size(); i++)
        {
            CrashProcessor localCrashProcessor;
            try
            {
                localCrashProcessor = (CrashProcessor)javaCrashProcessors.get(i);
            } catch (Throwable ignored){
                break;
            }
            try
            {
                localCrashProcessor.onUncaught(throwable, thread);
            }
            catch (Throwable th)
            {
                return th;
            }
        }
        // Without re-entering the loop, a main thread whose crash was ignored would return from
        // the handler with no message loop left running.
        if (Looper.getMainLooper() == Looper.myLooper())
            try
            {
                Looper.loop();
            }
            catch (Throwable th)
            {
                return th;
            }
        return null;
    }

    /**
     * Combines each processor's handle result with bitwise OR; handleUncaught treats bit 0 as
     * "ignore this crash". For example, results 2 and 1 give 3, and bit 0 is set. When
     * paramBoolean is true, which handleUncaught passes for Java-classified or native-classified
     * crashes, no processor is consulted and 0 is returned.
     */
    public static int notifyProcessors(Throwable paramThrowable, Thread paramThread, boolean paramBoolean, String paramString1, String paramString2)
    {
        int i = 0;
        for (int j = 0; j < javaCrashProcessors.size(); j++)
        {
            CrashProcessor localCrashProcessor;
            try {
                localCrashProcessor = (CrashProcessor)javaCrashProcessors.get(j);
            } catch (Throwable ignored){
                break;
            }
            if (!paramBoolean)
                try
                {
                    i |= localCrashProcessor.handle(paramThrowable, paramThread);
                }
                catch (Throwable localThrowable)
                {
                    // One failing processor is reported and the remaining processors are still
                    // asked.
                    InternalErrorReporter.getInstance().reportError("NPTH_CATCH", localThrowable);
                }
        }
        return i;
    }

    /**
     * Installs at once and, if Java crash registration is enabled in the config, schedules the
     * first recheck 5 seconds later.
     */
    public CrashHandler()
    {
        installHandler();
        if (Npth.getConfigManager().isRegisterJavaCrashEnable())
            scheduleRecheck(5000L);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th)
    {
        // Every throwable returned by handleUncaught, such as one thrown by a processor or by the
        // re-entered main looper, is handled as a fresh crash on the same thread until null comes
        // back.
        do
        {
            th = handleUncaught(thread, th);
        }
        while (th != null);
    }

    /**
     * Handles one crash and returns either a further throwable to handle or null. The steps are:
     * de-duplication, bookkeeping, stack writing, the ignore decision, directory naming, disposal,
     * and finally waiting and forwarding. The returned value drives the loop in uncaughtException.
     */
    public final Throwable handleUncaught(Thread paramThread, Throwable paramThrowable)
    {
        boolean isLaunch;
        // Caps re-entrant crash handling so a crash inside crash handling cannot recurse without
        // bound.
        if ((this.nestedCount >= 3) && (!DebugFlags.isEnabled(65536)))
            return null;
        Throwable lastThrowable;
        // Removing and re-putting only when different means the same throwable arriving twice in a
        // row is forwarded untouched the second time. A third arrival is stored and handled again.
        synchronized (this.lastThrowables)
        {
            lastThrowable = this.lastThrowables.remove(paramThread);
            if (lastThrowable != paramThrowable)
                this.lastThrowables.put(paramThread, paramThrowable);
        }
        if (lastThrowable == paramThrowable)
        {
            Logger.info("Jump this uncaught exception.");
            dispatchToDefaultHandler(paramThread, paramThrowable);
            return null;
        }
        ApmCrashReporter.getInstance().logJavaCrash(paramThrowable, paramThread);
        // Both counters rise together under the instance lock; every exit path that skips
        // waitPendingCrashes lowers them again by hand.
        synchronized (this)
        {
            this.nestedCount += 1;
            this.pendingCount += 1;
        }
        if (handlingCrash)
            threadHandling.set(Boolean.TRUE);
        handlingCrash = true;
        long now = System.currentTimeMillis();
        isLaunch = isLaunchTime(now);
        boolean isJava = false;
        boolean isSol = false;

        // A failure in classification leaves both flags false, so the crash is treated as neither
        // kind. The native check runs only for Java-classified throwables.
        try
        {
            isJava = ThrowableUtils.isJavaCrash(paramThrowable);
            if (isJava)
            {
                isSol = ThrowableUtils.isNativeCrash(paramThrowable);
            }
        } catch (Throwable ignored){
        }
        String stackText = null;
        boolean crashIgnored = false;
        String crashDirName = null;
        File logFile = null;
        boolean oomCallbackEnabled = false;
        int processorFlags = -1;
        try
        {
            CrashType crashType;
            File crashDir ;

            // The final argument false gives the provisional directory name; it is recomputed with
            // true when the crash is ignored or unresolved.
            crashDirName = CrashGlobals.crashFileName(now, isLaunch ? CrashType.LAUNCH : CrashType.JAVA, isJava, false);
            crashDir = new File(DeviceUtils.getCrashDir(CrashGlobals.context()), crashDirName);
            logFile = new File(crashDir, "logEventStack");
            // The stack is written before processors run, so the file exists even if a processor
            // or later step fails.
            stackText = writeCrashStack(logFile, isJava, paramThrowable, crashDirName, paramThread, isSol);
            processorFlags = notifyProcessors(paramThrowable, paramThread, (isJava) || (isSol), stackText, crashDirName);
            // Configuration can still ignore the crash by matching the written stack text, but
            // only when processors did not already ignore it and text was produced.
            crashIgnored = (processorFlags & 0x1) != 0;
            if ((!crashIgnored) && (stackText != null))
                crashIgnored = CrashGlobals.configManager().isCrashIgnored(stackText);
            // When late init is active and log upload is enabled, a dispatcher that accepts the
            // crash takes it over. The counters are undone because this path never reaches
            // waitPendingCrashes, and the crash is returned to the processors.
            boolean lateInit = CrashGlobals.lateInit();
            if (lateInit)
            {
                boolean uploadEnabled = ApmConfig.isLogUploadEnabled();
                if (uploadEnabled)
                {
                    CrashRecordDispatcher crashRecordDispatcherVar = CrashRecordDispatcher.getInstance();
                    boolean dispatched = crashRecordDispatcherVar.dispatch(paramThrowable, paramThread, stackText, crashDirName);
                    if (dispatched)
                    {
                        crashIgnored = true;
                        crashRecordDispatcherVar.flush();

                        synchronized (this)
                        {
                            this.pendingCount -= 1;
                            this.nestedCount -= 1;
                        }
                        return runProcessors(paramThrowable, paramThread);
                    }
                }
            }
            // A null array means no extra info could be resolved for the crash directory.
            JSONArray localJSONArray = AidResolver.resolve(paramThrowable, paramThread, crashDir);
            boolean noAidInfo = localJSONArray == null;

            // move the crash directory to its final session name
            if ((noAidInfo) || (crashIgnored))
            {
                // renameTo's result is not checked; afterwards logFile points to logEventStack
                // inside the new name either way.
                crashType = isLaunch ? CrashType.LAUNCH : CrashType.JAVA;
                crashDirName = CrashGlobals.crashFileName(now, crashType, isJava, true);
                logFile = new File(DeviceUtils.getCrashDir(CrashGlobals.context()), crashDirName);
                crashDir.renameTo(logFile);
                logFile = new File(logFile, "logEventStack");
            }

            CrashCleanup.cleanup();
            OooO0OO_2.OooO00o().OooOOO0();
            // This setting decides when native-classified crashes notify the OOM callbacks: before
            // disposal when it is 1, otherwise in the tail after disposal.
            oomCallbackEnabled = isOomCallbackEnabled();

            if ((isSol) && (oomCallbackEnabled))
                notifyCrashCallbacks(paramThread, paramThrowable, isLaunch, now);
            if (DebugFlags.isEnabled(1))
                this.logFiles.clear();

            crashType = isLaunch ? CrashType.LAUNCH : CrashType.JAVA;
            Logger.info("[uncaughtException] isLaunchCrash=" + isLaunch);
            ApmCrashReporter.getInstance().handleCrashRecords(crashType, now, crashDirName, localJSONArray);
            // Both disposers require the user filter to pass. The launch disposer wins when the
            // crash is at launch time and it accepts the throwable; otherwise the Java disposer is
            // tried.
            boolean passesFilter = passesJavaCrashFilter(paramThread, paramThrowable);
            if ((passesFilter && (this.launchCrashDisposer != null)) && (isLaunch) && (this.launchCrashDisposer.shouldHandle(paramThrowable)))
            {
                this.launchCrashDisposer.dispose(now, paramThread, paramThrowable, crashDirName, logFile, stackText, crashIgnored);
                Logger.info("[uncaughtException] mLaunchCrashDisposer " + paramThrowable.toString());
            }
            else if ((passesFilter) && (this.javaCrashDisposer != null) && (this.javaCrashDisposer.shouldHandle(paramThrowable)))
            {
                this.javaCrashDisposer.dispose(now, paramThread, paramThrowable, crashDirName, logFile, stackText, crashIgnored);
                Logger.info("[uncaughtException] mLaunchCrashDisposer " + paramThrowable.toString());
            }
        }
        catch (Throwable handlingError)
        {
            // A handling error is only logged and flow continues below. The inner block runs only
            // if logging the error itself throws. In that case a crash that is not ignored runs
            // the callback, wait and forward steps early and then rethrows the logging error.
            try
            {
                if (!ThrowableUtils.isJavaCrash(handlingError))
                    Logger.warn(handlingError);
            }
            catch (Throwable logError)
            {
                if (!crashIgnored)
                {
                    try
                    {
                        if ((isSol) && (!oomCallbackEnabled))
                            notifyCrashCallbacks(paramThread, paramThrowable, isLaunch, now);
                    }
                    catch (Throwable ignored)
                    {
                        throw logError;
                    }
                    try
                    {
                        waitForDirectories();
                        waitPendingCrashes();
                        dispatchFallback(paramThread, paramThrowable);
                    }
                    catch (Throwable ignored)
                    {
                    }
                    throw logError;
                }
            }
        }
        // an ignored crash is handed back to the processors instead of the default handler
        if (crashIgnored)
        {
            // Counters are lowered here because the ignored path returns before
            // waitPendingCrashes, which would otherwise account for this crash.
            synchronized (this)
            {
                this.pendingCount -= 1;
                this.nestedCount -= 1;
            }
            return runProcessors(paramThrowable, paramThread);
        }
        // If the callbacks or the directory wait throw, the method returns null without forwarding
        // to the default handler.
        try
        {
            if ((isSol) && (!oomCallbackEnabled))
                notifyCrashCallbacks(paramThread, paramThrowable, isLaunch, now);
            waitForDirectories();
        }
        catch (Throwable ignored)
        {
            return null;
        }
        try
        {
            // The wait comes before forwarding because the default handler usually ends the
            // process, which would cut off other crashes still being written.
            waitPendingCrashes();
            dispatchFallback(paramThread, paramThrowable);
        }
        catch (Throwable ignored)
        {
        }
        return null;
    }

    /**
     * Removing before posting keeps at most one recheck pending, so repeated calls postpone rather
     * than multiply it.
     */
    public void scheduleRecheck(long paramLong)
    {
        WorkerThreads.getThreadInstance().removeCallbacks(this.recheckTask);
        WorkerThreads.getThreadInstance().postDelayed(this.recheckTask, paramLong);
    }

    /**
     * Adding an existing key just replaces its placeholder value.
     */
    public void addIgnoredKey(String paramString)
    {
        this.ignoredKeys.put(paramString, new Object());
    }

    /**
     * Pops at most one stacked handler and makes it the default, then forwards if that handler is
     * non-null and not this. For example, if installHandler replaced A and later B, the first call
     * forwards to B and the next to A. If nothing can be forwarded, or forwarding throws, the
     * process is killed.
     */
    public final void dispatchToDefaultHandler(Thread paramThread, Throwable paramThrowable)
    {
        try {
            if (!this.handlerStack.isEmpty())
            {
                Thread.UncaughtExceptionHandler stackedHandler = (Thread.UncaughtExceptionHandler)this.handlerStack.pop();
                if (stackedHandler != null)
                    this.defaultHandler = ((Thread.UncaughtExceptionHandler)stackedHandler);
            }
                Thread.UncaughtExceptionHandler localUncaughtExceptionHandler = defaultHandler;
                if ((localUncaughtExceptionHandler != null) && (localUncaughtExceptionHandler != this))
                {
                    Logger.info("mDefaultHandler != null, call mDefaultHandler.");
                    defaultHandler.uncaughtException(paramThread, paramThrowable);
                    return;
                }

        } catch (Throwable ignored) {
        }
        Logger.info("Uncaught exception handler null, kill process.");
        Process.killProcess(Process.myPid());
    }

    public final boolean isOomCallbackEnabled()
    {
        // Only the exact value 1 enables early OOM callbacks; any other value leaves them for the
        // tail of handleUncaught.
        return ApmConfig.getIntSetting("exception_modules", "oom_callback") == 1;
    }

    /**
     * Each callback receives LAUNCH or JAVA, the throwable, the thread and the crash timestamp. A
     * throwing callback is logged and the rest still run.
     */
    public final void notifyCrashCallbacks(Thread paramThread, Throwable paramThrowable, boolean paramBoolean, long paramLong)
    {
        List<IOOMCallback> localList = CrashManager.getInstance().getOomCallbacks();
        CrashType crashType = paramBoolean ? CrashType.LAUNCH : CrashType.JAVA;
        Iterator<IOOMCallback> localIterator = localList.iterator();
        while (localIterator.hasNext())
        {

                IOOMCallback localCallback = (IOOMCallback)localIterator.next();
            try
            {
                localCallback.onCrash(crashType, paramThrowable, paramThread, paramLong);
            }
            catch (Throwable localThrowable)
            {
                Logger.error(localThrowable);
            }
        }
    }

    /**
     * Uses the launch callbacks with LAUNCH when paramBoolean is true, otherwise the Java
     * callbacks with JAVA. Each call's uptime duration in milliseconds is stored as an extra keyed
     * by callback_cost_ or, on failure, callback_err_ plus the callback's class name. For example,
     * a callback taking 12 ms stores "12".
     */
    public void notifyJavaCallbacks(Thread paramThread, Throwable paramThrowable, boolean paramBoolean, CrashData paramCrashData)
    {
        List<ICrashCallback> localList = null;
        CrashType crashType = null;
        if (paramBoolean)
        {
            localList = CrashManager.getInstance().getLaunchCallbacks();
            crashType = CrashType.LAUNCH;
        }
        else
        {
            localList = CrashManager.getInstance().getJavaCallbacks();
            crashType = CrashType.JAVA;
        }
        Iterator<ICrashCallback> localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
            ICrashCallback callback = (ICrashCallback)localIterator.next();
            long l = SystemClock.uptimeMillis();
            try
            {
                // Callbacks get the throwable after ThrowableUtils.unwrap rather than the one that
                // reached the handler.
                callback.onCrash(crashType, ThrowableUtils.unwrap(paramThrowable), paramThread);
                paramCrashData.putExtra("callback_cost_" + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - l));
            }
            catch (Throwable localThrowable)
            {
                Logger.error(localThrowable);
                paramCrashData.putExtra("callback_err_" + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - l));
            }
        }
    }

    public void setLaunchCrashDisposer(CrashDisposer paramCrashDisposer)
    {
        this.launchCrashDisposer = paramCrashDisposer;
    }

    public void setJavaCrashDisposer(CrashDisposer paramCrashDisposer)
    {
        this.javaCrashDisposer = paramCrashDisposer;
    }

    /**
     * The crash passes when no filter is registered or when the filter throws; only an explicit
     * false from the filter blocks disposal.
     */
    public final boolean passesJavaCrashFilter(Thread paramThread, Throwable paramThrowable)
    {
       ICrashFilter localICrashFilter = CrashGlobals.userDataRegistry().getCrashFilter();
        boolean bool = true;
        if (localICrashFilter != null)
        {
            try
            {
                bool = localICrashFilter.onJavaCrashFilter(paramThrowable, paramThread);
            }
            catch (Throwable localThrowable)
            {
                bool = true;
            }
        }
        return bool;
    }

    public boolean hasIgnoredKey(String paramString)
    {
        return this.ignoredKeys.containsKey(paramString);
    }

    /**
     * The constructor posts this 5 seconds after creation, then it reposts itself every 30
     * seconds. It reinstalls at 5, 35 and 65 seconds, raising uncaughtCount to 3, and the run at
     * 95 seconds stops.
     */
    public Runnable recheckTask = new Runnable()
    {
        @Override
        public void run() {
            Logger.info("Recheck uncaught exception handler.");
            if (getUncaughtCount(CrashHandler.this) < 3)
            {
                nextUncaughtCount(CrashHandler.this);
                CrashHandler.installHandlerFor(CrashHandler.this);
                WorkerThreads.getThreadInstance().postDelayed(getRecheckTask(CrashHandler.this), 30000L);
            }
        }
    };

    /**
     * Reinstalling matters because other code may have replaced the default handler. The current
     * default is pushed only when non-null and not this, and it becomes defaultHandler even when
     * null.
     */
    public final void installHandler()
    {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if ((currentHandler) != this)
        {
            if ((currentHandler) != null)
            {
                Logger.info("Put this uncaught exception handler to stack. " + currentHandler.getClass().getName());
                this.handlerStack.push(currentHandler);
            }
            this.defaultHandler = ((Thread.UncaughtExceptionHandler)currentHandler);
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public final void dispatchFallback(Thread paramThread, Throwable paramThrowable)
    {
        // Debug flag 512 skips both the forwarding and the process kill that
        // dispatchToDefaultHandler would do.
        if (DebugFlags.isEnabled(512))
            return;
        dispatchToDefaultHandler(paramThread, paramThrowable);
    }

    /**
     * Records the file in logFiles, creates it and hands its path to native code. Without the
     * native flag, a stream writes four header lines, the process name, message, toString and
     * thread name, then "stack:" and the filtered stack; the dumped text is returned. With the
     * native flag, a native descriptor gets the same header and the stack via printNative, and
     * null is returned.
     */
    public final String writeCrashStack(File paramFile, boolean paramBoolean1, Throwable paramThrowable, String paramString, Thread paramThread, boolean paramBoolean2)
    {
        String str = paramFile.getAbsolutePath();
        this.logFiles.put(paramFile.getName(), paramFile);
        try
        {
            paramFile.getParentFile().mkdirs();
            paramFile.createNewFile();

            NativeImpl.OooOOO(str);
        }
        catch (Throwable localThrowable)
        {
        }
        String stackText = null;
        if (!paramBoolean2)
        {
            FileOutputStream localFileOutputStream = null;
            try
            {
                localFileOutputStream = new FileOutputStream(paramFile, true);
            }
            catch (Throwable ignored)
            {
                // If the file cannot be opened for appending, no stack is written and null is
                // returned.
                return stackText;
            }
            try
            {
                // Debug flags 32768, 8192 and 16384 throw on purpose to exercise the fallbacks: a
                // missing header, printStackTrace instead of the filtered dump, and the "err:"
                // block.
                if (DebugFlags.isEnabled(32768))
                    throw new RuntimeException("test exception before write stack");
                localFileOutputStream.write((ProcessUtils.getProcessName(CrashGlobals.context()) + "\n").getBytes());
                localFileOutputStream.write((paramThrowable.getMessage() + "\n").getBytes());
                localFileOutputStream.write((paramThrowable + "\n").getBytes());
                localFileOutputStream.write((paramThread.getName() + '\n').getBytes());
            }
            catch (Throwable ignored)
            {
            }
            try
            {
                localFileOutputStream.write("stack:\n".getBytes());
            }
            catch (Throwable ignored)
            {
            }
            try
            {
                if (DebugFlags.isEnabled(8192))
                    throw new RuntimeException("test exception npth write stack");
                // on the main thread, stop the stack at the looper frame
                StackFilter.Filter filter = Looper.getMainLooper() == Looper.myLooper() ? new StackFilter.Filter() {
                    // Once a line containing the looper frame is seen, that line and every later
                    // one are rejected. For example, frames a, b, android.os.Looper.loop and c
                    // keep only a and b.
                    public boolean afterLooper = false;

                    @Override
                    public boolean accept(String paramString)
                    {
                        if ((!this.afterLooper) && (paramString.contains("android.os.Looper.loop")))
                            this.afterLooper = true;
                        return !this.afterLooper;
                    }
                }
                        : new StackFilter.Filter();
                stackText = ThrowableUtils.dumpStack(paramThrowable, paramThread, new PrintStream(localFileOutputStream), filter);
                IoUtils.close(localFileOutputStream);
            }
            catch (Throwable dumpError)
            {
                try
                {
                    if (DebugFlags.isEnabled(16384))
                        throw new RuntimeException("test exception system write stack");
                    // The fallback writes the plain stack trace into the same stream, so the file
                    // still holds a trace even though stackText stays null.
                    paramThrowable.printStackTrace(new PrintStream(localFileOutputStream));
                }
                catch (Throwable printError)
                {
                    try
                    {
                        localFileOutputStream.write("err:\n".getBytes());
                        localFileOutputStream.write((dumpError + "\n").getBytes());
                        localFileOutputStream.write((printError + "\n").getBytes());
                    }
                    catch (Throwable ignored)
                    {
                    }
                }
            }
            IoUtils.close(localFileOutputStream);
        }
        else
        {

            // Only a positive descriptor is written to; otherwise this branch writes nothing.
            int fd = NativeImpl.OooOoO(str);
            if (fd > 0)
            {
                try
                {
                    NativeImpl.OooO0OO(fd, ProcessUtils.getProcessName(CrashGlobals.context()));
                    NativeImpl.OooO0OO(fd, "\n");
                    NativeImpl.OooO0OO(fd, paramThrowable.getMessage());
                    NativeImpl.OooO0OO(fd, "\n");
                    NativeImpl.OooO0OO(fd, paramThrowable.getClass().getName());
                    // Class name plus ": message" when a message exists repeats the usual
                    // Throwable.toString form without calling toString.
                    if (paramThrowable.getMessage() != null)
                    {
                        NativeImpl.OooO0OO(fd, ": ");
                        NativeImpl.OooO0OO(fd, paramThrowable.getMessage());
                    }
                    NativeImpl.OooO0OO(fd, "\n");
                    NativeImpl.OooO0OO(fd, paramThread.getName());
                    NativeImpl.OooO0OO(fd, "\n");
                }
                catch (Throwable ignored)
                {
                }
                try
                {
                    NativeImpl.OooO0OO(fd, "stack:");
                    NativeImpl.OooO0OO(fd, "\n");
                }
                catch (Throwable ignored)
                {
                }

                ThrowableUtils.printNative(paramThrowable, fd);
                NativeImpl.OooOO0O(fd);
            }
        }
        return stackText;
    }

    /**
     * Lowers this crash's share, then polls every 50 ms until all concurrent crashes have finished
     * or 10 seconds pass. For example, with two crashes pending, the first drops the count to 1
     * and waits for the second.
     */
    public final void waitPendingCrashes()
    {
        while (true)
        {
            synchronized (this)
            {
                this.pendingCount -= 1;
            }
            Long localLong = Long.valueOf(SystemClock.uptimeMillis());
            while ((this.pendingCount != 0) && (SystemClock.uptimeMillis() - localLong.longValue() < 10000L))
                SystemClock.sleep(50L);
            return;
        }
    }

    public final void waitForDirectories()
    {
        File file1 = DeviceUtils.getCrashDir(CrashGlobals.context());
        File file2 = DeviceUtils.getTempDir();
        // The wait only applies while the crash or temp directory still holds files. It then polls
        // LaunchScanner.isFinished() every 500 ms for at most 10000 ms.
        if ((FileUtils.isDirEmpty(file1)) && (FileUtils.isDirEmpty(file2)))
            return;
        // The timeout uses uptime, so wall-clock changes do not shorten or extend the wait, and
        // the method returns whether or not scanning finished.
        Long localLong = Long.valueOf(SystemClock.uptimeMillis());
        while ((!LaunchScanner.isFinished()) && (SystemClock.uptimeMillis() - localLong.longValue() < 10000L))
        {
            try
            {
                SystemClock.sleep(500L);
            }
            catch (Throwable ignored)
            {
            }
        }
    }

    /**
     * Static accessors used by the recheck task; nextUncaughtCount returns the value from before
     * the increment.
     */
    public static int getUncaughtCount(CrashHandler paramCrashHandler) {
        return paramCrashHandler.uncaughtCount;
    }

    public static int nextUncaughtCount(CrashHandler paramCrashHandler) {
        return paramCrashHandler.uncaughtCount++;
    }

    public static Runnable getRecheckTask(CrashHandler paramCrashHandler) {
        return paramCrashHandler.recheckTask;
    }
}
