/*
 * Base for dialog fragments that also serve as DialogItem entries. onCreateDialog builds a plain
 * Dialog that sends back presses to an optional callback, applies getWindowAnim unless it is zero,
 * clears the window background, then hands the dialog to onDialogCreate for subclasses. Callers
 * can set three listeners: the back callback fires on back press, the dismiss listener after
 * onDismiss, and the destroy listener after the view is destroyed. show swallows exceptions,
 * dismissAllowingStateLoss acts only while attached, and the tracking overrides report lifecycle
 * changes to FragmentTrackHelper.
 */
package com.daltavia.core.uikit.containers

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.dialog3.DialogItem
import app.router.config.Router
import app.refresh.ResIdsGroupB

abstract class BaseDialogFragment : DialogFragment(), ExposeTrackable, DialogItem {

    // region 属性（Property）
    // 窗口动画
    open fun getWindowAnim(): Int = ResIdsGroupB.resIdGroupB5

    /**
     * Each listener slot holds one callback, and setting it again replaces the old one.
     */
    private var mDialogDestroyListener: DialogDestroyListener? = null

    private var mDialogDismissListener: (() -> Unit)? = null

    private var mOnBackCallback: (() -> Unit)? = null
    // endregion

    // region 常规方法（Public）
    fun setCustomOnDismissListener(dismissListener: (() -> Unit)? = null) {
        // Passing null, the default, removes the dismiss listener.
        mDialogDismissListener = dismissListener
    }

    fun setDialogDestroyListener(listener: DialogDestroyListener) {
        mDialogDestroyListener = listener
    }

    fun setOnBackListener(callback: () -> Unit) {
        mOnBackCallback = callback
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any exception from showing is dropped, so a failed show leaves the dialog hidden and
            // the caller gets no signal.
            super.show(manager, tag)
        } catch (e: Exception) {
            // 忽略显示弹窗时抛出的异常
        }
    }

    /**
     * Subclass hook, run at the end of the dialog's onCreate after the animation and background
     * are set.
     */
    open fun onDialogCreate(dialog: Dialog) {

    }
    // endregion

    // region 重写方法（Override）
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        "onCreate: this=$this".let {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment isn't attached to an activity. The fragment's
        // theme is passed to the dialog.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (null != mOnBackCallback) {
                    mOnBackCallback?.invoke()
                } else {
                    super.onBackPressed()
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Zero skips the call, so a subclass returning 0 keeps whatever animation the
                // window already has.
                if (getWindowAnim() != 0) {
                    window?.setWindowAnimations(getWindowAnim())
                }
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                onDialogCreate(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
        // Called after the view has been removed from its parent.
        mDialogDestroyListener?.onDialogDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismiss.
        mDialogDismissListener?.invoke()
    }
    // endregion

    // region 统计方法（Track）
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
        // Every resume processes this route with the class name before FragmentTrackHelper records
        // the resume.
        Router.buildRoute("/hs_apm/add_tag")
            .addParameter("tag_name", "fragment_dialog_page")
            .addParameter("tag_value", javaClass.name)
            .process()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
    // endregion

    // region 弹窗元素（Dialog Item）
    override fun canShow(): Boolean {
        // DialogItem defaults: always showable, priority 0, doShow and doDismiss do nothing, and
        // the unique name is the class name, so two instances of one class share it.
        return true
    }

    open fun doDismiss() {

    }

    override fun getString(): String {
        return DialogItem.DialogItemHelpers.describe(this)
    }

    override fun doShow() {

    }

    override fun getPriority(): Int {
        return 0
    }

    override fun getUniqueName(): String {
        return javaClass.name
    }
    // endregion

    // region 重写方法（Override）
    override fun dismissAllowingStateLoss() {
        // 仅在已添加且存在 FragmentManager 时关闭
        if (isAdded && fragmentManager != null) {
            // When the fragment isn't attached, the call does nothing at all, so no dismiss and no
            // dismiss listener follow from it.
            super.dismissAllowingStateLoss()
        }
    }
    // endregion
}
