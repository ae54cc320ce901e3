/*
 * Shows a horizontal row of recent mood labels fetched from the server, hides itself after ten
 * seconds or when closed, and sends a tapped mood on to the moment type route. showMoodGuide
 * starts the request. On success it makes the view visible, records an exposure event, updates
 * show and close records in default storage according to the selected tab, and schedules the
 * auto-hide on a main-thread handler. The close button and hideMoodGuide both clear that handler
 * before hiding, so a pending auto-hide cannot run later.
 */
package com.daltavia.business.moment.view

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import api.MomentApi
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.resources3.MomentRouteActions
import app.router.config.Router
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import app.storage2.StorageManager
import app.util7.AppUtils
import com.daltavia.business.moment.databinding.MomentPublishMoodGuideViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.adapter.MoodItemAdapter
import moment.config.MomentTabHolder

/**
 * 心情说说引导弹窗
 * */
class MomentPublishMoodGuideView : ConstraintLayout {
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's children. Property
     * initializers run before the secondary constructor bodies, so the binding exists when
     * initListener runs.
     */
    private val mBinding: MomentPublishMoodGuideViewBinding = MomentPublishMoodGuideViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds only the auto-hide runnable, which removeCallbacksAndMessages(null) clears wholesale.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListener()
    }

    private fun initListener() {
        mBinding?.secondaryImage?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                mHandler.removeCallbacksAndMessages(null)
                visibility = View.GONE
                // A close is recorded only on tab 0 or with no selected tab: the count goes up by
                // one (2 becomes 3) and the close time is stamped.
                if ((MomentTabHolder.selectedTab?.tab_id ?: 0) == 0) {
                    val closeInAllCount = StorageManager.defaultStorage.getInt("close_in_all_count", 0)
                    StorageManager.defaultStorage.putInt("close_in_all_count", closeInAllCount + 1)
                    StorageManager.defaultStorage.putLong("close_in_all_time", System.currentTimeMillis())
                }
            }
        })
    }

    //心情点击事件
    private fun sensorCommonPopupClick(content: Int) {
        // popup_type carries the clicked mood's label id as text, for example 7 becomes "7", and 0
        // when the item has no id.
        AnalyticsEvent("common_popup_click").apply {
            put("\$title", "mood_moment")
            put("popup_type", content.toString())
            put("popup_button_content", "click")
            put("attachment_id", "mood_moment")
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackEvent(this)
        }
    }

    private fun sensorsCommonPopupExpose() {
        AnalyticsEvent("common_popup_expose").apply {
            put("\$title", "mood_moment")
            put("attachment_id", "mood_moment")
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackEvent(this)
        }
    }

    fun hideMoodGuide() {
        // Returns early when the view is already GONE or INVISIBLE, leaving the handler untouched.
        if (visibility != View.VISIBLE)
            return
        mHandler.removeCallbacksAndMessages(null)
        visibility = View.GONE
    }

    fun showMoodGuide() {
        // Drops the timer from an earlier showing, so that timer cannot hide the view while this
        // request is pending or after it is shown again.
        mHandler.removeCallbacksAndMessages(null)
        // Nothing changes until the request succeeds, and the success path also requires the
        // context to still be alive.
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(MomentApi::class.java).getRecentMoods(2)
        ) {
            onSuccess = { _, body ->
                if (AppUtils.isContextAlive(context)) {
                    visibility = View.VISIBLE
                    sensorsCommonPopupExpose()
                    // A missing selected tab counts as tab 0 here, as it does in the close
                    // handler.
                    if ((MomentTabHolder.selectedTab?.tab_id ?: 0) == 0) {
                        StorageManager.defaultStorage.putLong("show_in_all_time", System.currentTimeMillis())
                        // Showing on tab 0 clears the stored close time and stamps the show time.
                        StorageManager.defaultStorage.putLong("close_in_all_time", 0)
                    }
                    if (MomentTabHolder.selectedTab?.tab_id == 5) {
                        StorageManager.defaultStorage.putLong("show_in_mood_last_time", System.currentTimeMillis())
                        val showInMoodDayTime = StorageManager.defaultStorage.getLong("show_in_mood_day_time", 0)
                        // A day window of 86,400,000 ms: if the stamp is 0 or older than that, the
                        // window restarts and the count resets. For example, a stamp 25 hours old
                        // resets the count to 0, and the next line makes it 1.
                        if (showInMoodDayTime == 0L || System.currentTimeMillis() - showInMoodDayTime > 24 * 60 * 60 * 1000) {
                            StorageManager.defaultStorage.putLong("show_in_mood_day_time", System.currentTimeMillis())
                            StorageManager.defaultStorage.putInt("show_in_mood_count", 0)
                        }
                        val showInMoodCount = StorageManager.defaultStorage.getInt("show_in_mood_count", 0)
                        StorageManager.defaultStorage.putInt("show_in_mood_count", showInMoodCount + 1)
                    }
                    // Auto-hides after 10,000 ms unless close, hideMoodGuide or another
                    // showMoodGuide clears it first.
                    mHandler.postDelayed({
                        visibility = View.GONE
                    }, 10 * 1000)
                    mBinding?.guideList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Fits five items with six 16dp gaps. On a 1080px screen where 16dp is 48px,
                    // the width is (1080 - 288) / 5 = 158 after integer division.
                    val itemWidth = (ScreenUtils.getScreenWidth(context) - 16.dpToPx() * 6) / 5
                    val adapter = MoodItemAdapter(context, body?.label_ids, itemWidth, Color.BLACK)
                    mBinding?.guideList?.adapter = adapter
                    adapter.setOnMoodClickListener {
                        visibility = View.GONE
                        // Set before the route is built, together with the chosen label id and
                        // enter_tab_index 0.
                        MomentRouteActions.pendingMomentAction = "mood_dialog"
                        sensorCommonPopupClick(it?.label_id ?: 0)
                        Router.buildRoute("/moment/type")
                            .addParameter("enter_tab_index", 0)
                            .addParameter("selected_mood_id", it?.label_id)
                            .build()
                    }
                }
            }
        }
    }
}
