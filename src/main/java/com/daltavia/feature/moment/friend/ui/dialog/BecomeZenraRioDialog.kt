/*
 * Full-screen dialog that shows two avatars from a BindFriendBean, a title, a result text, a
 * status icon and an enter button. The queue hooks getUniqueName, getPriority, canShow, doShow and
 * doDismiss plug it into BaseDialogFragment. doShow gives NavigatorHolder a new instance with the
 * same data and callback. Tapping enter runs clickEnterAction, calls notifyDismiss and closes the
 * dialog; onDestroy also calls notifyDismiss.
 */
package com.daltavia.feature.moment.friend.ui.dialog

import com.daltavia.feature.moment.friend.R

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.dp2px
import zenrario.CircleCrop
import com.bumptech.glide.Glide
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.friend.databinding.MomentDialogBecomZenraRioBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * bindFriendData may be null. Every read is null-safe, and the text fields fall back to empty
 * strings.
 */
internal class BecomeZenraRioDialog(var bindFriendData: BindFriendBean?, var clickEnterAction: () -> Unit) : BaseDialogFragment() {

    private var mBinding: MomentDialogBecomZenraRioBinding? = null
    override fun getUniqueName(): String = BecomeZenraRioDialog::class.java.name

    override fun getPriority(): Int = 6

    /**
     * No condition is checked, so showing is always allowed.
     */
    override fun canShow(): Boolean {
        return true
    }

    /**
     * Shows a new instance rather than this one, with a lambda that forwards to this dialog's
     * clickEnterAction.
     */
    override fun doShow() {
        val navigatorHolder = NavigatorHolder
        val bindFriendDialog = BecomeZenraRioDialog(bindFriendData) {
            clickEnterAction()
        }
        navigatorHolder.showDialog(bindFriendDialog)
    }

    override fun doDismiss() {
        NavigatorHolder.popBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once and reused if the view is created again while mBinding is
        // still set.
        if (mBinding == null) {
            mBinding = MomentDialogBecomZenraRioBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    /**
     * The window is styled and sized here, once the dialog window exists.
     */
    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.stateTextView?.text = "进入${AppGlobals.getAppName()}"
        // Loads run only with a context, since requireContext throws without one. The first image
        // gets the target's avatar and the second gets the user's own.
        if (context != null) {
            mBinding?.firstImage?.let {
                Glide.with(this@BecomeZenraRioDialog.requireContext())
                    .load(bindFriendData?.getTarget_avatar_url())
                    .placeholder(R.drawable.tt_placeholder_avatar)
                    .transform(CircleCrop(2.dp2px(), Color.parseColor("#FFFFFF")))
                    .diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE
                    ).into(it)
            }
            mBinding?.secondImage?.let {
                Glide.with(this@BecomeZenraRioDialog.requireContext())
                    .load(bindFriendData?.getSelf_avatar_url())
                    .placeholder(R.drawable.tt_placeholder_avatar)
                    .transform(CircleCrop(2.dp2px(), Color.parseColor("#FFFFFF"))).diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE
                    ).into(it)
            }
        }
        mBinding?.messageText?.text = bindFriendData?.getTitle() ?: ""
        mBinding?.titleText?.text = bindFriendData?.getApply_result_text() ?: ""
        // Only an exact true shows the selected icon; false or null shows the unselected one.
        mBinding?.thirdImage?.setImageResource(if (bindFriendData?.getStatus() == true) R.drawable.tt_icon_selected else R.drawable.tt_icon_unselected)
        // The callback runs before the dismissal is reported and the fragment removed. Allowing
        // state loss keeps dismissal from throwing after state is saved.
        mBinding?.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickEnterAction()
                notifyDismiss()
                dismissAllowingStateLoss()
            }
        })
    }

    private fun setDialogTheme() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Without metrics, width and height fall back to 0.
     */
    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val layoutParams = window?.attributes
        val metrics = context?.resources?.displayMetrics
        layoutParams?.width = metrics?.widthPixels ?: 0
        layoutParams?.height = metrics?.heightPixels ?: 0
        window?.attributes = layoutParams
    }

    override fun onDestroy() {
        notifyDismiss()
        super.onDestroy()
    }
}
