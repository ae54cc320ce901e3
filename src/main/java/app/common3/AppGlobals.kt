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
    @JvmStatic
    fun getApplication(): Application =
        mApplication ?: (AppContextHolder.getAppContext()?.applicationContext as Application?)
        ?: Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @get:JvmName("applicationValue")
    val application: Application get() = getApplication()

    val app: Application get() = getApplication()

    val i: Context get() = getApplication()

    @JvmStatic
    fun get(): Context = getApplication()

    @JvmStatic
    fun getAppContext(): Context = getApplication()

    @get:JvmName("appContextValue")
    val appContext: Context get() = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun getApplicationContext(): Context = getApplication()

    @get:JvmName("instanceValue")
    val instance: AppGlobals get() = this

    @JvmStatic
    fun getInstance(): AppGlobals = this

    @get:JvmName("isForegroundValue")
    val isForeground: Boolean get() = mForeground

    @JvmStatic
    fun isForeground(): Boolean = mForeground

    @JvmStatic
    fun isAppForeground(): Boolean = mForeground

    fun getIsForeground(): Boolean = mForeground

    fun setForeground(foreground: Boolean) {
        mForeground = foreground
    }

    @get:JvmName("topActivityValue")
    val topActivity: Activity? get() = mTopActivity?.get()

    @JvmStatic
    fun getTopActivity(): Activity? = mTopActivity?.get()

    fun setTopActivity(activity: Activity?) {
        mTopActivity = if (activity == null) null else WeakReference(activity)
    }

    @JvmStatic
    fun getAppName(): String {
        val context = getApplication()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    @get:JvmName("appNameValue")
    val appName: String get() = getAppName()

    /** True when the app runs under its own package, not one of the market repackagings. */
    @JvmStatic
    fun isDefaultPackage(): Boolean = getApplication().packageName == DEFAULT_PACKAGE

    @get:JvmName("isDefaultPackageValue")
    val isDefaultPackage: Boolean get() = isDefaultPackage()

    @JvmStatic
    fun isDebug(): Boolean = (getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The test hosts are used by debuggable builds. */
    @JvmStatic
    fun isTestEnabled(): Boolean = isDebug()

    @JvmStatic
    fun isTestEnv(): Boolean = isDebug()

    @get:JvmName("isTestEnabledValue")
    val isTestEnabled: Boolean get() = isTestEnabled()

    @get:JvmName("isTestEnvValue")
    val isTestEnv: Boolean get() = isTestEnv()

    /** The build's code tag: the version name of the app's package. */
    @JvmStatic
    fun getPageTitle(): String? = try {
        val context = getApplication()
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
