/*
 * Base fragment that hands every system-bar call to a SystemBarStyler and its page-tracking
 * answers to a BaseDelegate, and reports lifecycle changes to the Sensors autotrack helper.
 * onCreate binds the delegate and attaches the styler with a copy of ThemeStore's default theme,
 * so theme setters are meant to run after that. Each resume can restart the stay timer, send an
 * AppPageView event and tag the page for APM, and each pause can send the stay duration. Both
 * tracking paths also need a non-blank getName().
 */
package com.daltavia.core.uikit.containers

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import analytics.event2.DurationEvent
import app.analytics3.AnalyticsSdk
import app.refresh.LoggerProvider
import app.router.config.Router
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.containers.delegate.BaseDelegate
import com.daltavia.core.uikit.containers.theme.ThemeWrapper
import ui.statusbar.SystemBarStyler
import ui.statusbar.ThemeState
import java.util.concurrent.TimeUnit

/**
 * 包含统一主题处理、页面曝光统计的Fragment基类。
 *
 * @param isEmbed 传给默认[ThemeWrapper]的嵌套标记。默认为false。
 * @property themeWrapper 当前Fragment的主题设置交由外部实现。默认为[ThemeWrapper]。
 * @property delegate 承接部分职责。
 * @property mContext Fragment所在的Activity。
 * @property autoTrackExpose 是否自动上报页面浏览事件 AppPageView
 * @property autoTrackExposeDuration 是否自动上报页面停留时长
 * @property name 曝光点属性名称 $title
 * @property state 当前主题状态。
 */
abstract class BaseFragment @JvmOverloads constructor(
    isEmbed: Boolean = false,
    private val themeWrapper: SystemBarStyler = ThemeWrapper(isEmbed),
    val delegate: BaseDelegate = BaseDelegate()
) : Fragment(), SystemBarStyler, ExposeTrackable {

    /**
     * javaClass is the runtime class, so logs carry the concrete subclass name, not BaseFragment.
     */
    private val TAG = javaClass.simpleName

    /**
     * Set to the host activity in onCreate and not cleared by this class, whereas getSafeContext
     * returns null whenever isAdded is false.
     */
    var mContext: Context? = null

    /** The host context while this fragment is attached; null once it is detached. */
    fun getSafeContext(): Context? = if (isAdded) context else null

    /**
     * unit is 1000, one second in milliseconds, and the pause log prints duration with an s
     * suffix. The timer is restarted on every resume and read on every pause while duration
     * tracking is on.
     */
    private val internalDurationEvent = DurationEvent(
        "screen_stay_duration", "duration", unit = TimeUnit.SECONDS.toMillis(1)
    )

    override fun attach(fragment: Fragment, rootTheme: ThemeState) {
        this.themeWrapper.attach(fragment, rootTheme)
    }

    /**
     * The three ExposeTrackable answers come from delegate and replace the interface defaults of
     * false, false and null.
     */
    override fun autoTrackExpose(): Boolean {
        return delegate.autoTrackExpose()
    }

    override fun autoTrackExposeDuration(): Boolean {
        return delegate.autoTrackExposeDuration()
    }

    override fun getName(): String? {
        return delegate.getName()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mContext = activity
        this.delegate.bind(this)

        // Attaches copyDefaultTheme() rather than the shared ThemeStore.defaultTheme object, so
        // the page starts from the defaults saved when it is created.
        this.themeWrapper.attach(this, ThemeStore.copyDefaultTheme())
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // A View may have only one parent, so detaching the root here lets a retained view object
        // be added to a new container when the view is created again.
        view?.apply {
            val parent = parent as? ViewGroup
            parent?.removeView(this)
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // Sends only when enabled and named. A null tracker service skips the event, but the log
        // line still runs. For example, the name "Home" gives a screen_stay_duration event with
        // $title Home.
        if (autoTrackExposeDuration()) {
            if (getName().isNullOrBlank().not()) {
                val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                tracker?.handleEvent(
                    internalDurationEvent.trackDuration().also { it.put("\$title", getName()) }
                )
                LoggerProvider.logger.i(
                    TAG,
                    "onPause :: track expose duration(BaseFragment) : duration = ${internalDurationEvent.duration}s"
                )
            }
        }
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        if (autoTrackExposeDuration()) {
            // Runs even when getName() is blank, because only the send on pause checks the name.
            internalDurationEvent.restartTimer()
        }
        // Sent on every resume, including returns from the background, not once per creation.
        if (autoTrackExpose()) {
            if (getName().isNullOrBlank().not()) {
                val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                tracker?.handleEvent(
                    AnalyticsEvent("AppPageView").also {
                        it.put("\$title", getName())
                    }
                )
            }
        }
        // 为 APM 标记当前页面
        Router.buildRoute("/hs_apm/add_tag")
            .addParameter("tag_name", "fragment_page")
            .addParameter("tag_value", javaClass.name)
            .navigate()

        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun restoreState() {
        this.themeWrapper.restoreState()
    }

    /**
     * Every system-bar setter below forwards unchanged to themeWrapper, so the fragment keeps no
     * bar flags of its own.
     */
    override fun setImmersive(isImmersive: Boolean) {
        this.themeWrapper.setImmersive(isImmersive)
    }

    override fun setLayoutNoLimit(noLimit: Boolean) {
        this.themeWrapper.setLayoutNoLimit(noLimit)
    }

    override fun setLightNavbar(isLightNavbar: Boolean) {
        this.themeWrapper.setLightNavbar(isLightNavbar)
    }

    override fun setLightStatus(isLightStatus: Boolean) {
        this.themeWrapper.setLightStatus(isLightStatus)
    }

    @TargetApi(Build.VERSION_CODES.O)
    override fun setNavbarColor(@ColorInt color: Int) {
        this.themeWrapper.setNavbarColor(color)
    }

    open fun setOnBackListener(callback: () -> Unit) {
        delegate.setOnBackListener(callback)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun setStatusColor(@ColorInt color: Int) {
        this.themeWrapper.setStatusColor(color)
    }

    override fun setTranslucentNavbar(isTranslucentNavbar: Boolean) {
        this.themeWrapper.setTranslucentNavbar(isTranslucentNavbar)
    }

    override fun setTranslucentStatus(isTranslucentStatus: Boolean) {
        this.themeWrapper.setTranslucentStatus(isTranslucentStatus)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Reads and writes go straight to themeWrapper.state, so no separate copy is kept here.
     */
    override var state: ThemeState
        get() = themeWrapper.state
        set(value) {
            themeWrapper.state = value
        }
}
