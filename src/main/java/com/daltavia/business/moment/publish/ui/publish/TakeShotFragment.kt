package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.business.moment.publish.R
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * The "拍一拍" (take a shot) tab of the publish type page (PublicTypeFragment). The camera is a
 * device this build has no stand-in for, so the tab shows its layout and keeps the state its host
 * sets: whether it was opened from registration and whether it is the visible tab.
 */
class TakeShotFragment : BaseFragment() {

    /** True when the publish page was opened from the registration flow. */
    var fromRegister = false
        private set

    /** True while the take-shot tab is the selected page of the publish type pager. */
    var isTaskVisible = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_take_shot, container, false)
    }

    /** Called by the host whenever the pager selects a page: true only for this tab. */
    fun isTaskVisible(visible: Boolean) {
        isTaskVisible = visible
    }

    companion object {
        fun newInstance(fromRegister: Boolean): TakeShotFragment {
            return TakeShotFragment().apply {
                this.fromRegister = fromRegister
            }
        }
    }
}
