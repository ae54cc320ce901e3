/*
 * Shows a bottom-anchored guide dialog that loops an SVGA animation and closes when either of two
 * views is tapped, posting bus events and reporting popup analytics. show() first tears down any
 * earlier display through dismiss(), then adds the fragment with a transaction and logs an
 * exposure event. Once the view exists, onViewCreated wires the click handlers and starts the
 * animation, and onStart makes the window full-width, transparent and gravity-bottom. dismiss()
 * stops the animation, closes the dialog and removes the fragment. onDestroy reports the
 * dismissal.
 */
package com.daltavia.business.moment.publish.ui.publish.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.business.moment.publish.databinding.MomentPublishDialogWidgetGuideBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as DpConverter
import app.base3.AppBase
import app.core.log.PermissionApi
import app.event.bus.EventBusProxy
import event.value.JsonValue
import analytics.event2.PopupClickEvent
import analytics.event2.PopupExposeEvent
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.business.moment.publish.R
import app.analytics3.AnalyticsSdk

class WidgetGuideBottomDialogFragment : BaseDialogFragment() {
    /**
     * Kept across onCreateView calls, so one instance inflates its layout only once.
     */
    private var mBinding: MomentPublishDialogWidgetGuideBinding? = null

    override fun canShow(): Boolean = true

    override fun getPriority(): Int = 5

    override fun getUniqueName(): String = WidgetGuideBottomDialogFragment::class.java.name

    override fun doDismiss() {
        NavigatorHolder.popBack()
    }

    override fun doShow() {
        // Hands a fresh instance to NavigatorHolder rather than showing this one.
        NavigatorHolder.showDialog(WidgetGuideBottomDialogFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MomentPublishDialogWidgetGuideBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the dismissal is reported on every path that destroys
        // the fragment, including the close handlers that already called it.
        notifyDismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so it is set up here rather than in
        // onCreateView; every call is null-safe in case there is no dialog.
        val window = dialog?.window

        // 2.设置Dialog布局等处于底部
        window?.setGravity(Gravity.BOTTOM)

        // 3.消除边距
        window?.decorView?.setPadding(0, 0, 0, 0)

        // 4.设置弹窗动画
        window?.setWindowAnimations(R.style.MomentDialogAnimBottom)

        // 5.设置大小
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 6.处理完美实现底部弹窗
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Clears any earlier display first. The add below then runs only when the fragment is
            // detached and has no dialog, so the exposure event is logged only for a real add; any
            // exception is printed and swallowed.
            dismiss()
            if (!isAdded) {
                if (dialog == null) {
                    val ft = manager.beginTransaction()
                    ft.add(this, tag)
                    ft.commit()

                    sensorsExpose()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        // The confirm tap runs createWidget, closes the dialog, posts a JsonValue and then an
        // AppBase event, and reports a click with button content "know".
        mBinding?.stateText?.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                createWidget()
                notifyDismiss()
                dismissAllowingStateLoss()
                EventBusProxy.post(JsonValue())
                sensorsClick("know")
                EventBusProxy.post(AppBase())
            }
        })

        // The close icon posts the same AppBase event but reports no click and posts no JsonValue.
        mBinding?.iconImage?.setOnClickListener {
            EventBusProxy.post(AppBase())
            notifyDismiss()
            dismissAllowingStateLoss()
        }

        showGuide()
    }

    internal fun createWidget() {

    }

    private fun showGuide() {
        // The animation asset depends on the DeviceUtil check.
        val svgId = if (DeviceUtil.isDelegateOfTypeC()) {
            "cydanix_widget_guide_vivo.svga"
        } else {
            "cydanix_widget_guide.svga"
        }

        mBinding?.svgImage?.setmLoops(-1)
        mBinding?.svgImage?.showEffect(svgId)
    }

    override fun dismiss() {
        try {
            mBinding?.svgImage?.stopEffect()
            // The listener is cleared before dismissing, so the dialog's own dismiss callback does
            // not fire, and the AppBase event is posted only if the dialog was visible.
            if (dialog?.isShowing == true) {
                dialog?.setOnDismissListener(null)
                EventBusProxy.post(AppBase())
                dialog?.dismiss()
            }
            // The fragment also removes itself from its manager, so a later show() finds isAdded
            // false.
            if (isAdded) {
                requireFragmentManager().beginTransaction().also {
                    it.remove(this)
                }.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sensorsExpose() {
        AnalyticsSdk.getService(PermissionApi::class.java)?.handleEvent(event = PopupExposeEvent().apply {
            commonPopupType("widget_guide")
        })
    }

    /**
     * The action string becomes the popup's button content, tagged with the same popup type as the
     * exposure event.
     */
    internal fun sensorsClick(action: String) {
        AnalyticsSdk.getService(PermissionApi::class.java)?.handleEvent(event = PopupClickEvent().apply {
            commonPopupType("widget_guide")
            commonPopupButtonContent(action)
        })
    }
}
