/*
 * Base fragment that forwards lifecycle and visibility events to the Sensors Data
 * FragmentTrackHelper after each super call, so subclasses get page tracking by extending it. The
 * events are view creation, resume, pause, hidden changes and user-visible hints. A subclass that
 * overrides one of these methods must call super to keep its event tracked.
 */
package com.daltavia.core.uikit.component

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class UiKitBaseFragment : Fragment() {

    /**
     * Open properties that subclasses may override; nothing in this class reads them.
     */
    open var title: String? = null
    open var trackExpose = true
    open var trackExposeDuration = true

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(
            this,
            isVisibleToUser
        )
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
}
