/*
 * Static entry point that starts crash collection once per process and keeps the resulting state
 * in public static flags. init (or initWithContext, which first resolves an Application) sets up
 * the global context, installs Java and launch crash disposers, optionally loads the native
 * library, and then queues doInitAsync on the shared worker thread. doInitAsync does the slower
 * setup off the caller's thread: data manager, launch scanning, ANR tracing, upload queue and file
 * watchers. Later calls such as registerHandlersIfNeeded, loadNativeLibrary, startAnrMonitor and
 * stopAnrMonitor act only after init has set initialized. The remaining methods forward callbacks,
 * settings and uploads to CrashGlobals, the callback registry, NativeImpl or ReportSender.
 */
package app.crash;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashInfoCallback;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.IUploadCallback;
import com.ralnevan.insight.InternalErrorReporter;
import com.ralnevan.insight.IEncrypt;
import com.ralnevan.insight.ReportFileReader;
import com.ralnevan.insight.CrashGlobals;
import com.ralnevan.insight.HostAppInfo;
import com.ralnevan.insight.OriginExceptionMonitor;
import com.ralnevan.insight.InitTrace;
import com.ralnevan.insight.nativecrash.NativeImpl;

import java.io.File;
import java.util.Map;

import app.activity.state.ActivityBundleStore;
import app.anr.AnrFileWatcher;
import app.anr.AnrMonitorManager;
import app.anr.AnrStateTracker;
import app.crash.apm.LogFileProvider;
import app.crash.apm.LogFlusher;
import app.crash.collect.CrashHandlerRegistry;
import app.crash.launch.LaunchDisposer;
import crash.uncaught.CrashHandler;
import app.crash.uncaught.JavaCrashDisposer;
import app.data.DataManager;
import com.daltavia.apm.core.tools.base.utils.DeviceUtils;
import app.file.FileUtils;
import app.log6.Logger;
import app.file.ProcessUtils;
import app.report.ReportSender;

public class CrashManager {
    /**
     * Set to true before the argument and duplicate-copy checks in init. A second init call
     * therefore returns at once, even if the first call threw or stopped early. It is never reset
     * in this class.
     */
    public static boolean initialized = false;
    public static boolean nativeLoaded = false;
    public static boolean nativeLoadFailed = false;
    public static boolean handlersRegistered = false;
    public static boolean anrEnabled = false;
    /**
     * Volatile because init or a main-looper runnable writes it, while the worker thread reads it
     * in initAsync.
     */
    public static volatile boolean mainThreadInit = false;
    public static boolean lateInitRequested = false;
    /**
     * Shared registry behind every register and add callback method; it is created eagerly, so it
     * exists before init.
     */
    public static CrashCallbackRegistry callbackManager = new CrashCallbackRegistry();

    public static void setEncryptImpl2(@NonNull IEncrypt encryptImpl) {
        CrashGlobals.configManager().setEncryptImpl(encryptImpl);
    }

    public static CrashCallbackRegistry getCallbackManager() {
        return callbackManager;
    }

    public static void setNativeHandle(long nativeHandler) {
        NativeImpl.OooO0Oo(nativeHandler);
    }

    public synchronized static void init(
            @NonNull Application application, @NonNull Context context,
            boolean registerCrashHandler, boolean launchCrashEnabled,
            boolean loadNativeLibrary, boolean enableAnrTracker,
            long startupTick) {
        // uptimeMillis excludes deep sleep. The logged time covers only the synchronous part, up
        // to posting initAsync, not the async work.
        long initStart = SystemClock.uptimeMillis();
        if (initialized) {
            return;
        }
        initialized = true;
        // This check runs after initialized is set, so a throw here makes later init calls return
        // silently instead of retrying.
        if (context == null || application == null) {
            throw new IllegalArgumentException("context or Application must be not null.");
        }
        CrashGlobals.initialize(application, context);
        // If CrashGlobals.checksOtherCopies() is true and another copy is found, init stops after logging.
        // Handlers, the native library and async init are then all skipped.
        if (CrashGlobals.checksOtherCopies() && (
                hasInnerDataDir(application)
                        || hasNativeLibrary(application) || hasInnerNpth()
        )) {
            Log.e("apminsight", "Inner npth checked.");
            return;
        }
        // handlersRegistered becomes true if either flag is set. With only one flag set,
        // registerHandlersIfNeeded will not install the other disposer later.
        if (registerCrashHandler || launchCrashEnabled) {
            CrashHandler handler = CrashHandler.getInstance();
            if (launchCrashEnabled) {
                handler.setLaunchCrashDisposer(new LaunchDisposer(context));
            }
            if (registerCrashHandler) {
                handler.setJavaCrashDisposer(new JavaCrashDisposer(context));
            }
            handlersRegistered = true;
        }
        NativeImpl.OooO0oo();
        if (loadNativeLibrary) {
            // A failed load is only recorded here; doInitAsync reports it later through
            // InternalErrorReporter.
            nativeLoaded = NativeImpl.OooO(context);
            if (!nativeLoaded) {
                nativeLoadFailed = true;
            }
        }
        // If init already runs on the main looper, the native call is made now and mainThreadInit
        // is set, so initAsync does not post it again. Called from another thread, initAsync posts
        // it to the main looper instead.
        if (enableAnrTracker && Looper.myLooper() == Looper.getMainLooper()) {
            mainThreadInit = true;
            NativeImpl.OooOoOO();
        }
        // Receives enableAnrTracker, not whether init ran on the main thread, so ANR tracing in
        // doInitAsync follows the caller's flag.
        initAsync(enableAnrTracker);
        Logger.log("Npth.init takes " + (SystemClock.uptimeMillis() - initStart) + " ms.");
    }

    /**
     * Resolves the Application in this order: one already held by CrashGlobals, then the context
     * itself if it is an attached Application, then getApplicationContext(). Throws if none can be
     * obtained.
     */
    public synchronized static void initWithContext(@NonNull Context context,
                                                    boolean registerCrashHandler,
                                                    boolean launchCrashEnabled,
                                                    boolean loadNativeLibrary,
                                                    boolean enableAnrTracker,
                                                    long startupTick) {
        Application application;
        if (CrashGlobals.application() != null) {
            application = CrashGlobals.application();
        } else {
            if (context instanceof Application) {
                application = (Application) context;
                // An Application whose base context is still null has not been attached yet, so it
                // cannot serve as the context.
                if (application.getBaseContext() == null) {
                    throw new IllegalArgumentException("初始化时传入的Application还未attach, 请在init时传入attachBaseContext的参数, 并在init之前手动调用Npth.setApplication(Application).");
                }
            } else {
                try {
                    application = (Application) context.getApplicationContext();
                } catch (Throwable t) {
                    throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
                }
                if (application == null) {
                    throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
                }
                // When the Application came from getApplicationContext, its base context replaces
                // the passed context if one is available.
                if (application.getBaseContext() != null) {
                    context = application.getBaseContext();
                }
            }
        }
        init(application, context, registerCrashHandler, launchCrashEnabled, loadNativeLibrary, enableAnrTracker, startupTick);
    }


    public static void registerCrashCallback(ICrashCallback callback, CrashType crashType) {
        getCallbackManager().addCallback(callback, crashType);
    }

    public static void registerCrashInfoCallback(CrashInfoCallback callback) {
        getCallbackManager().addCrashInfoCallback(callback);
    }

    public static void registerOomCallback(IOOMCallback callback) {
        getCallbackManager().addOomCallback(callback);
    }

    public static void registerOomCallbackForType(IOOMCallback oomCallback, CrashType crashType) {
        getCallbackManager().addOomCallback(oomCallback);
    }

    public static void setNativeListener(com.ralnevan.insight.upload.OooOo00_2 uploadListener) {
        com.ralnevan.insight.upload.CrashUploadFacade.OooO0oo(uploadListener);
    }

    public static void logInfo(String logStr) {
        // TextUtils.isEmpty treats null as empty, so null and "" messages are dropped.
        if (!TextUtils.isEmpty(logStr)) {
            ReportSender.log(logStr);
        }
    }

    public static void processReportFile(String reportFilePath, ReportFileReader fileReader) {
        // The main-process check and the watcher start both run on the worker thread. The caller
        // returns at once, and secondary processes do nothing.
        WorkerThreads.getThreadInstance().post2(new Runnable() {
            @Override
            public void run() {
                if (ProcessUtils.isMainProcess(CrashGlobals.context())) {
                    AnrFileWatcher.startFileObserver(reportFilePath, fileReader);
                }
            }
        });

    }

    public static void uploadCrash(String crashFilePath, @Nullable Map<? extends String, ? extends String> customParams,
                                   @Nullable Map<String, String> attachHeaders,
                                   @Nullable Map<String, String> headers,
                                   @Nullable IUploadCallback uploadCallback) {
        // An empty or null path returns without calling ReportSender, so uploadCallback is not
        // invoked in that case.
        if (!TextUtils.isEmpty(crashFilePath)) {
            ReportSender.uploadCrash(crashFilePath, customParams, attachHeaders, headers, uploadCallback);
        }
    }

    public static void uploadEvent(String eventFilePath, @Nullable Map<? extends String, ? extends String> customParams,
                                   @Nullable Map<String, String> headers,
                                   @Nullable IUploadCallback uploadCallback) {
        if (!TextUtils.isEmpty(eventFilePath)) {
            ReportSender.uploadEvent(eventFilePath, customParams, headers, uploadCallback);
        }
    }

    public static void placeholderReport(String reportPath, LogFlusher flusher, LogFileProvider provider) {

    }

    @Deprecated
    public static void reportError(@NonNull Throwable throwable) {
        // With report-error disabled in the config, the throwable is dropped silently.
        if (!CrashGlobals.configManager().isReportErrorEnable()) {
            return;
        }
        CrashHandler.reportCustomException(throwable);
    }

    public static void setDebug(boolean debug) {
        CrashGlobals.enableDebug(debug);
    }

    public static void setNetworkListener(ColorRes2 networkListener) {
        DrawableRes2.setListener(networkListener);
    }

    public static boolean hasInnerDataDir(Context context) {
        try {
            // Any exception while building or checking the path counts as "not present", so this
            // check cannot break init.
            File dir = new File(DeviceUtils.getInnerDataDir(context), "npth");
            return dir.exists();
        } catch (Throwable thr) {
            return false;
        }
    }

    public static boolean isHandlersRegistered() {
        return handlersRegistered;
    }

    public static void addCrashCallback(ICrashCallback callback, CrashType crashType) {
        getCallbackManager().addCallback(callback, crashType);
    }

    public static void setNativeFlag(long nativeFlag) {
        NativeImpl.OooOO0o(nativeFlag);
    }

    @Deprecated
    public static void reportMessage(String message) {
        if (!CrashGlobals.configManager().isReportErrorEnable()) {
            return;
        }
        CrashHandler.reportCustomLog(message);
    }

    public static void setReportEnabled(boolean enabled) {
        CrashGlobals.enableReport(enabled);
    }

    public static void setNativeTimeout(long timeout) {
        NativeImpl.OooOOo0(timeout);
    }

    public static boolean hasNativeLibrary(Context context) {
        try {
            // Only tests whether the library file exists in the app's native library directory;
            // errors count as absent.
            File dir = new File(context.getApplicationInfo().nativeLibraryDir, "libnpth.so");
            return dir.exists();
        } catch (Throwable thr) {
            return false;
        }
    }

    public static void setNativePath(String nativePath) {
        NativeImpl.OooOOO0(nativePath);
    }

    public static boolean isAnrEnabled() {
        return anrEnabled;
    }

    public static void setCollectAnr(boolean enabled) {
        CrashGlobals.enableAnrCollection(enabled);
    }

    public static void setLaunchCrashMonitor(boolean enabled) {
        CrashGlobals.enableLaunchCrashMonitor(enabled);
    }

    public static boolean isNativeLoaded() {
        return nativeLoaded;
    }

    public static boolean isSupported() {
        return CrashHandler.isHandlingCrash() || NativeImpl.OooOOoo();
    }

    public static void runInitAsync(boolean mainThreadInit) {
        doInitAsync(mainThreadInit);
    }

    public static void initAsync(final boolean mtInit) {
        // A delay of 0 still queues the runnable behind work already posted to the worker thread,
        // rather than running it inline.
        WorkerThreads.getThreadInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // mainThreadInit is read again here. If init already made the native call on the
                // main thread, the post is skipped. runInitAsync goes on without waiting for the
                // posted runnable.
                if (mtInit && !isMainThreadInit()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setMainThreadInit(true);
                            NativeImpl.OooOoOO();
                        }
                    });
                }
                runInitAsync(mtInit);
            }
        }, 0);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setMainThreadInit(boolean mainThreadInit) {
        CrashManager.mainThreadInit = mainThreadInit;
        return mainThreadInit;
    }

    public static void registerHandlersIfNeeded() {
        // Installs both the launch and Java crash disposers, whatever flags init received, but
        // only if init ran and installed neither.
        if (initialized && !handlersRegistered) {
            Context context = CrashGlobals.context();
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.setLaunchCrashDisposer(new LaunchDisposer(context));
            crashHandler.setJavaCrashDisposer(new JavaCrashDisposer(context));
            handlersRegistered = true;
        }
    }

    public static void startAnrMonitor() {
        // Does nothing before init. anrEnabled reflects only the last start or stop made through
        // this class or doInitAsync.
        if (initialized) {
            AnrMonitorManager.getInstance(CrashGlobals.context())
                    .startTracing();
            anrEnabled = true;
        }
    }

    public static void initAsyncPlaceholderGuard() {
    }

    public static boolean loadNativeLibrary() {
        // Loads the native library late if init ran without it
        if (initialized && !nativeLoaded) {
            // Retried only while not yet loaded. nativeLoadFailed is set on failure and is not
            // cleared here if a later attempt succeeds.
            nativeLoaded = NativeImpl.OooO(CrashGlobals.context());
            if (!nativeLoaded) {
                nativeLoadFailed = true;
            }
        }
        return nativeLoaded;
    }

    public static boolean isAnrMonitorRunning() {
        return AnrStateTracker.isRecentPing();
    }

    public static void stopAnrMonitor() {
        if (initialized) {
            AnrMonitorManager.getInstance(CrashGlobals.context()).stopTracing();
            anrEnabled = false;
        }
    }

    public static void markLateInit() {
        lateInitRequested = true;
    }

    public static boolean isHandlerReady() {
        return CrashHandler.isHandlingCrash();
    }

    public static boolean isNativeSupported() {
        return CrashHandler.isInCrashHandling() || NativeImpl.OooOOoo();
    }

    public static boolean isLateInitRequested() {
        return lateInitRequested;
    }

    public static boolean isMainThreadInit() {
        return mainThreadInit;
    }

    public static boolean hasInnerNpth() {
        // Always false, so init's duplicate-copy check depends only on the data directory and
        // native library checks.
        return false;
    }

    /**
     * Runs on the worker thread. Each labelled InitTrace.beginSection call is closed by
     * InitTrace.endSection(); keep these calls paired when adding steps.
     */
    public static void doInitAsync(boolean mainThreadInit) {
        // Relies on init having called CrashGlobals.initialize before queueing this task.
        Context context = CrashGlobals.context();

        CrashHandlerRegistry.getInstance();
        ApiClient.init();
        InitTrace.beginSection("Npth.initAsync-createCallbackThread");
        // The result is checked below. A negative value is reported only when the library did not
        // already fail to load, because that failure takes precedence.
        int callbackThreadResult = NativeImpl.OooOO0();
        InitTrace.endSection();
        NativeImpl.OooOOOo();
        if (nativeLoadFailed) {
            InternalErrorReporter.getInstance().reportMessage("NativeLibraryLoad faild");
        } else if (callbackThreadResult < 0) {
            InternalErrorReporter.getInstance().reportMessage("createCallbackThread faild");
        }
        InitTrace.beginSection("Npth.initAsync-NpthDataManager");
        DataManager.getInstance().init(context);
        InitTrace.endSection();
        InternalErrorReporter.getInstance();
        InitTrace.beginSection("Npth.initAsync-LaunchScanner");
        com.ralnevan.insight.upload.LaunchScanner.start(context);
        InitTrace.endSection();
        // mainThreadInit here is the enableAnrTracker flag passed through initAsync, so ANR
        // tracing starts from the worker thread whenever the caller asked for it.
        if (mainThreadInit) {
            InitTrace.beginSection("Npth.initAsync-CrashANRHandler");
            AnrMonitorManager.getInstance(context)
                    .startTracing();
            InitTrace.endSection();
            anrEnabled = mainThreadInit;
        }
        InitTrace.beginSection("Npth.initAsync-EventUploadQueue");
        com.ralnevan.insight.upload.OooOOO_2.OooO00o().OooO0o();
        InitTrace.endSection();
        // This section and the next enclose no work. OriginExceptionMonitor.start runs after its
        // section has closed, so its time is not traced.
        InitTrace.beginSection("Npth.initAsync-BlockMonitor");
        InitTrace.endSection();
        InitTrace.beginSection("Npth.initAsync-OriginExceptionMonitor");
        InitTrace.endSection();
        OriginExceptionMonitor.start();
        if (mainThreadInit) {
            NativeImpl.OooOo0O();
            try {
                // getExternalFilesDir can return null when external storage is unavailable. The
                // directory must already exist, and the observer starts only in the main process.
                final File dir = context.getExternalFilesDir("fastbot");
                if (ProcessUtils.isMainProcess(CrashGlobals.context()) && dir != null && dir.exists()) {
                    AnrFileWatcher.startFileObserver(dir.getAbsolutePath(), new ReportFileReader() {
                        @Nullable
                        @Override
                        public String readFile(final String dir, final String fileName) {
                            try {
                                // Only files whose names start with "anr" are read, with lines
                                // joined by "\n". Other files, and read errors, yield null.
                                if (fileName.startsWith("anr")) {
                                    return FileUtils.readTextFile(dir + "/" + fileName, "\n");
                                }
                            } catch (Throwable ignored) {
                            }
                            return null;
                        }
                    });
                }
            } catch (Throwable ignored) {
            }
        }
        com.ralnevan.insight.n.o000oOoO_2.OooO();
        NativeImpl.OooOooO();
        FamilyPresenterImpl.trackEvent("afterNpthInitAsync", "noValue");
        // Because this step comes last, the early returns below skip only the bundle-store
        // registration.
        if (CrashGlobals.bundleStoreEnabled()) {
            try {
                String url = HostAppInfo.getBundleUploadUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (!BitmapImageSpan.isValidUrl(url)) {
                    return;
                }
                // Registration happens only on API 29 and above, and only when a non-empty URL
                // passes isValidUrl.
                if (Build.VERSION.SDK_INT >= 29) {
                    ActivityBundleStore.register(CrashGlobals.application());
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
