/*
 * Shows a centered invite-friends prompt with two buttons and reports its exposure and each button
 * tap to analytics. doShow records today's date under a storage key and asks NavigatorHolder to
 * show a fresh instance, while doDismiss pops it back. Both buttons notify the dismissal, then
 * close without a state check. dismiss and show print any exception instead of throwing it.
 */
package com.daltavia.business.moment.publish.ui.publish.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.util.DateUtils
import com.daltavia.business.moment.publish.databinding.MomentAddZenraRioDialogBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as DpConverter
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker

class AddZenraRioGuideDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): AddZenraRioGuideDialogFragment =
            AddZenraRioGuideDialogFragment()
    }

    private var mBinding: MomentAddZenraRioDialogBinding? = null

    private fun initView() {
        // The accept path reports the click, opens the invite route, then notifies and closes, so
        // navigation starts before the dialog goes away. The later path skips only the navigation.
        mBinding?.firstButton?.setOnClickListener(object : NoDoubleClickListener(500L) {

            override fun onNoDoubleClick(v: View?) {
                AnalyticsTracker.reportPopupClick("takephoto", "invite_friend", "accept")
                Router.buildRoute("/moment/close_friend/invite").navigate()
                notifyDismiss()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.secondButton?.setOnClickListener {
            AnalyticsTracker.reportPopupClick("takephoto", "invite_friend", "later")
            notifyDismiss()
            dismissAllowingStateLoss()
        }
    }

    override fun canShow(): Boolean = true

    override fun dismiss() {
        try {
            // The dismiss listener is cleared before closing, so closing the window does not call
            // back into the fragment's own onDismiss. The fragment is then removed in a separate
            // transaction.
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.setOnDismissListener(null)
                dialog?.dismiss()
            }
            if (isAdded) {
                requireFragmentManager().beginTransaction().apply {
                    remove(this@AddZenraRioGuideDialogFragment)
                    commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doDismiss() {
        NavigatorHolder.popBack()
    }

    override fun doShow() {
        StorageManager.defaultStorage
            .putString("user_has_show_dialog", DateUtils.today())
        NavigatorHolder.showDialog(newInstance())
    }

    override fun getPriority(): Int = 5

    /**
     * This is the fully qualified class name, so every instance shares the same name.
     */
    override fun getUniqueName(): String =
        AddZenraRioGuideDialogFragment::class.java.name

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused, so a later view pass returns the same root.
        if (mBinding == null)
            mBinding = MomentAddZenraRioDialogBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroy() {
        // This also notifies here, which covers dismissals that go through neither button.
        notifyDismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Full width, content height, a transparent background and zero decor padding let the
        // layout's own shape fill the centered window.
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            decorView?.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.MomentDialogAnimZoom)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        AnalyticsTracker.reportPopupExpose("takephoto", "invite_friend")
        try {
            // Any earlier showing is dismissed first. The add then runs only when the fragment is
            // not attached and has no Dialog. Exposure is reported even when the add is skipped.
            this.dismiss()
            if (!this.isAdded && this.dialog == null) {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
