/*
 * Popup that invites the user to the family square. Showing it logs an expose event, and each of
 * its two buttons logs a click event with its label before closing. The close button only
 * dismisses; the join text dismisses and then navigates to the family square route. Listeners and
 * the expose event are set up only when the binding is first inflated.
 */
package com.cydanix.msg.msg_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.router.config.Router
import com.cydanix.msg.msg_api.databinding.DialogFamilyHallJoinBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FamilyHallJoinDialog : BaseDialogFragment() {

    private var mBinding: DialogFamilyHallJoinBinding? = null

    private fun initView() {
        mBinding?.let {
            it.badgeImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorsCommonPopupClick("close")
                    dismissAllowingStateLoss()
                }
            })
            it.joinText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorsCommonPopupClick("enter")
                    dismissAllowingStateLoss()
                    Router.navigate("/family/square")
                }
            })
        }

    }

    /**
     * The event is dropped without error when getService returns null, because the handleEvent
     * call is then skipped.
     */
    private fun sensorsCommonPopupClick(buttonContent: String?) {
        val event = AnalyticsEvent("common_popup_click")
        event.put("popup_type", "family_square")
        event.put("popup_button_content", buttonContent)
        event.put("\$title", "")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

    private fun sensorsCommonPopupExpose() {
        val event = AnalyticsEvent("common_popup_expose")
        event.put("popup_type", "family_square")
        event.put("\$title", "")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guarding on a null binding makes listener setup and the expose event run once per dialog
        // instance, even if the view is created again.
        if (mBinding == null) {
            mBinding = DialogFamilyHallJoinBinding.inflate(inflater, container, false)
            initView()
            sensorsCommonPopupExpose()
        }
        return mBinding?.root
    }

}
