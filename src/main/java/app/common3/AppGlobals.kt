package app.common3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import security.util.AppContextHolder
import java.lang.ref.WeakReference

/**
 * Process-wide app globals: the Application (set by MainApplication through initialize), whether
 * the app is in the foreground and its top activity (set from the activity lifecycle callbacks),
 * and values read from the app's own package (name, version tag, debug flag).
 */
object AppGlobals {

    private const val DEFAULT_PACKAGE = "com.cydanix"

    private var mApplication: Application? = null
    private var mForeground = false
    private var mTopActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun initialize(application: Application) {
        mApplication = application
        AppContextHolder.setAppContext(application)
    }

    /**
     * Before initialize (start-up code such as BaseAppInitializer.preInit asks early), the process's
     * application comes from the framework's ActivityThread.
     */
    @get:JvmName("appContextValue")
    val appContext: Application
        get() = mApplication ?: (AppContextHolder.getAppContext()?.applicationContext as Application?)
        ?: Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun getAppContext(): Context = appContext

    @JvmStatic
    fun getApplicationContext(): Context = appContext

    @get:JvmName("instanceValue")
    val instance: AppGlobals get() = this

    @get:JvmName("isForegroundValue")
    val isForeground: Boolean get() = mForeground

    @JvmStatic
    fun isForeground(): Boolean = mForeground

    fun setForeground(foreground: Boolean) {
        mForeground = foreground
    }

    @JvmStatic
    fun getTopActivity(): Activity? = mTopActivity?.get()

    fun setTopActivity(activity: Activity?) {
        mTopActivity = if (activity == null) null else WeakReference(activity)
    }

    @JvmStatic
    fun getAppName(): String {
        val context = appContext
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    @get:JvmName("appNameValue")
    val appName: String get() = getAppName()

    /** True when the app runs under its own package, not one of the market repackagings. */
    @JvmStatic
    fun isDefaultPackage(): Boolean = appContext.packageName == DEFAULT_PACKAGE

    @JvmStatic
    fun isDebug(): Boolean = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The test hosts are used by debuggable builds. */
    @JvmStatic
    fun isTestEnabled(): Boolean = isDebug()

    /** The build's code tag: the version name of the app's package. */
    @JvmStatic
    fun getPageTitle(): String? = try {
        val context = appContext
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    @get:JvmName("pageTitleValue")
    val pageTitle: String? get() = getPageTitle()

    @JvmStatic
    fun getChannelName(): String? = ChannelManager.getChannel()

    /** The tie-style room push float is used outside the default package. */
    @JvmStatic
    fun useTieStyle(): Boolean = !isDefaultPackage()
}
