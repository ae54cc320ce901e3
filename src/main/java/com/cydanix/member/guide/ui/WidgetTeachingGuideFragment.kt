/*
 * Shows a looping guide animation with an acknowledge button and, only when opened from
 * registration, a skip link. newInstance puts the registration flag into the arguments and stores
 * the exit callback directly in a field. onCreate reads the flag back before onCreateView runs
 * initView, which sets the skip link's visibility and the back handling from it. Both buttons take
 * the same exit path: log an analytics click, tell WidgetGuideManager the guide ended, then invoke
 * the callback.
 */
package com.cydanix.member.guide.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.member.guide.databinding.WidgetFragmentTeachingGuideBinding
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.uikit.containers.BaseFragment
import widgetguide.WidgetGuideManager

class WidgetTeachingGuideFragment : BaseFragment() {

    companion object {
        const val BUNDLE_KEY_FROM_REGISTER = "from_register"

        /**
         * The flag travels in the arguments Bundle, while the callback is held only in
         * mExitCallback through setExitCallback.
         */
        fun newInstance(from_register: Boolean, cb: () -> Unit): WidgetTeachingGuideFragment {
            return WidgetTeachingGuideFragment().apply {
                setExitCallback(cb)
                arguments = Bundle().apply { putBoolean(BUNDLE_KEY_FROM_REGISTER, from_register) }
            }
        }
    }

    private var mBinding: WidgetFragmentTeachingGuideBinding? = null
    private var mExitCallback: (() -> Unit)? = null
    var from_register = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads false when there are no arguments or the key is absent, so a fragment built
        // without newInstance behaves as the non-registration case.
        from_register = arguments?.getBoolean(BUNDLE_KEY_FROM_REGISTER, false) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created only once and never cleared, so later onCreateView calls return
        // the same root and do not run initView again.
        if (mBinding == null) {
            mBinding = WidgetFragmentTeachingGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Chooses between two animation files depending on DeviceUtil.isDelegateOfTypeC().
        val resName = if (DeviceUtil.isDelegateOfTypeC()) "member_guide_widget_add_teach_vivo.svga"
        else "member_guide_widget_add_teach.svga"
        mBinding?.guideAnimation?.apply {
            setmLoops(-1)
            showEffect(resName, null)
        }
        // Logs "acknowledged", ends the guide, then calls the exit callback; a null callback is
        // skipped.
        mBinding?.actionButton?.setOnClickListener {
            sensorClick("acknowledged")
            WidgetGuideManager.onGuideExit()
            mExitCallback?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The skip link shows only for the registration flow, using the flag already set in
        // onCreate.
        mBinding?.skipText?.visibility = if (from_register) View.VISIBLE else View.GONE
        mBinding?.skipText?.setOnClickListener {
            sensorClick("skip_step")
            WidgetGuideManager.onGuideExit()
            mExitCallback?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        if (from_register) {
            // # 注册时，点击back按钮不关闭fragment
            setOnBackListener {
            }
        }
    }

    /**
     * Sends a login_register_click event tagged with the page and the clicked item; the backslash
     * keeps "$title" literal instead of a string template. If no tracker service is found, the
     * event is dropped.
     */
    private fun sensorClick(item: String) {
        val event = AnalyticsEvent("login_register_click")
            .put("\$title", "instruction_video_page")
            .put("\$element_content", item)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

    fun setExitCallback(mExitCallback: (() -> Unit)? = null) {
        this.mExitCallback = mExitCallback
    }
}
