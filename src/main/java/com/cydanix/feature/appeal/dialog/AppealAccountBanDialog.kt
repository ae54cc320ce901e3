/*
 * Shows a full-width banned-account dialog built from an AppealStatusBean that newInstance stores
 * in the fragment arguments. onCreate reads the bean back, onCreateView inflates the binding once
 * and sets up the window, and onViewCreated calls initView. initView fills the texts, binds the
 * CTID auth entry and picks one of five button layouts from appealStatus. Each click handler
 * dismisses the dialog, then either finishes the hosting activity or routes elsewhere through
 * Router, and dismissal paths call the shared dismissListener.
 */
package com.cydanix.feature.appeal.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.cydanix.feature.appeal.bean.AppealStatusBean
import com.cydanix.feature.report.databinding.AppealDialogAccountBanBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

import app.common3.ToastUtils

import router.Router

import io.reactivex.Observable

class AppealAccountBanDialog : BaseDialogFragment() {

    private var binding: AppealDialogAccountBanBinding? = null
    private var appealData: AppealStatusBean? = null

    private var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // If the arguments are missing, lack the key, or hold another type, the safe cast leaves
        // appealData null. initView then uses its fallback texts, and the when falls through to
        // showDefault.
        val data = arguments?.getSerializable(KEY_APPEAL_DATA)
        appealData = data as? AppealStatusBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and the dialog setup run only while binding is null. Later calls return the
        // same root view without configuring the dialog again.
        if(binding == null){
            binding = AppealDialogAccountBanBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // With cancel disabled, back press and outside touches do not close the dialog, so it
            // normally closes through the click handlers.
            dialog?.setCancelable(false)
            dialog?.setOnCancelListener {
                dismissListener?.invoke()
            }
        }
        return binding?.root
    }

    /**
     * Every dismissal, including those from dismissAllowingStateLoss, reaches here and notifies
     * the listener if one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    /**
     * When the fragment is not added or has no fragment manager, this call does nothing, so
     * handlers that call requireActivity().finish() right after it still run.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
    private fun initView() {
        val bindingView = binding ?: return
        bindingView.noteText.visibility = View.VISIBLE
        bindingView.hintText.visibility = View.VISIBLE
        bindingView.closeIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                requireActivity().finish()
            }
        })
        // Falls back to the fixed text when either the bean or its title is null; content falls
        // back to an empty string.
        val title = appealData?.title ?: "账号已被封禁"
        bindingView.noteText.text = title
        val content = appealData?.content ?: ""
        bindingView.hintText.text = content

        //显示CT iD认证入口
        bindCTIDAuthEntry()


        // Status 2, any other number, or a null bean all select showDefault. For example,
        // appealStatus 2 shows the single button that finishes the activity.
        when (appealData?.appealStatus) {
            0 -> {
                //未申诉
                showNoAppeal()
            }

            1 -> {
                //审核中
                showReview()
            }

            3 -> {
                //申述失败，需要补齐信息
                showNeedAddInfo()
            }

            4 -> {
                //申述失败，达到限制
                showLimitExceeded()
            }

            else -> {
                showDefault()
            }
        }
    }

    private fun bindCTIDAuthEntry() {
        val bindingView = binding ?: return
        // Only an explicit true shows the entry, and null counts as false. The click listener is
        // attached either way but can only fire while the view is visible.
        val needCTIDAuth = appealData?.needCTIDAuth == true
        bindingView.subtitleText.visibility = if (needCTIDAuth) View.VISIBLE else View.GONE
        bindingView.subtitleText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The route result is cast to Observable<Boolean>. If it is anything else the cast
                // yields null and nothing is subscribed, and a toast appears only when true is
                // emitted.
                val result = Router.buildRoute("/auth/ctid")
                    .addParameter("source", 1)
                    .addParameter("show_success_toast", false)
                    .build()
                (result as? Observable<Boolean>)?.subscribe { success ->
                    if (success) {
                        ToastUtils.showToast("认证成功")
                    }
                }
            }
        })
    }

    /**
     * Hides the action row and status text, leaving one button that closes the dialog and the
     * activity.
     */
    private fun showDefault() {
        val bindingView = binding ?: return
        bindingView.actionLayout.visibility = View.GONE
        bindingView.confirmText.visibility = View.GONE
        bindingView.titleText.visibility = View.VISIBLE
        bindingView.titleText.text = "确定"
        bindingView.titleText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                requireActivity().finish()
            }
        })
    }


    /**
     * Shows a status line plus a button that dismisses and opens the feedback route without
     * finishing the activity.
     */
    private fun showReview() {
        val bindingView = binding ?: return
        bindingView.actionLayout.visibility = View.GONE
        bindingView.titleText.visibility = View.VISIBLE
        bindingView.confirmText.visibility = View.VISIBLE

        bindingView.confirmText.text = "申诉中..."
        bindingView.titleText.text = "联系客服"
        bindingView.titleText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.navigate2("/feedback/ignore/appeal")
            }
        })
    }

    private fun showNeedAddInfo() {
        val bindingView = binding ?: return
        bindingView.actionLayout.visibility = View.GONE
        bindingView.titleText.visibility = View.VISIBLE
        bindingView.confirmText.visibility = View.VISIBLE

        // The status text is drawn red here, and the button opens the appeal route, whose build()
        // result is not used.
        bindingView.titleText.text = "补充资料"
        bindingView.confirmText.text = "申诉失败"
        bindingView.confirmText.setTextColor(Color.parseColor("#FF0046"))

        bindingView.titleText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.buildRoute("/appeal/main").build()
            }
        })
    }

    /**
     * No button is shown; the only action is a clickable link span inside confirmText.
     */
    @SuppressLint("SetTextI18n")
    private fun showLimitExceeded() {
        val bindingView = binding ?: return

        bindingView.actionLayout.visibility = View.GONE
        bindingView.titleText.visibility = View.GONE
        bindingView.confirmText.visibility = View.VISIBLE
        // 创建 SpannableString
        val content = "申诉失败，已达上限\n如需帮助请联系客服"

        // 定义需要变换颜色的子串
        val targetText = "联系客服"

        // Both spans use the same range from indexOf. The target is the last four characters of
        // the 19-character content, so the range runs from 15 to 19, and indexOf would return -1
        // if the target text were edited out of content.
        val spannable = SpannableString(content).apply {
            // 为目标子串设置颜色
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FCB8FF")),
                content.indexOf(targetText),
                content.indexOf(targetText) + targetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dismissAllowingStateLoss()
                    Router.navigate2("/feedback/ignore/appeal")
                }
                // The clickable span sets its own draw color, matching link color and underline,
                // on top of the foreground color span over the same range.
                override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#078CFF")
                        ds.linkColor = ds.color
                        ds.isUnderlineText = true
                    }
               },content.indexOf(targetText),content.indexOf(targetText) + targetText.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        bindingView.confirmText.text = spannable
        // This color applies to the whole text; the spans above override it only on the target
        // range.
        bindingView.confirmText.setTextColor(Color.parseColor("#FF0046"))
        // Without LinkMovementMethod, the ClickableSpan would draw but never receive taps.
        bindingView.confirmText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the action row, where reasonText opens the appeal route and timeText closes the dialog
     * and finishes the activity.
     */
    private fun showNoAppeal() {
        val bindingView = binding ?: return
        bindingView.actionLayout.visibility = View.VISIBLE
        bindingView.titleText.visibility = View.GONE
        bindingView.confirmText.visibility = View.GONE

        bindingView.reasonText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.buildRoute("/appeal/main").build()
            }
        })
        bindingView.timeText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                requireActivity().finish()
            }
        })
    }

    /**
     * The listener lives only in this field and is not put in the arguments, so after the fragment
     * is recreated it is null until set again.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    companion object {
        private const val KEY_APPEAL_DATA = "key_appeal_data"
        /**
         * Putting the bean in the arguments bundle lets onCreate read it back after the fragment
         * is recreated.
         */
        fun newInstance(appealData: AppealStatusBean): AppealAccountBanDialog {
            val dialog = AppealAccountBanDialog()
            val args = Bundle().apply {
                putSerializable(KEY_APPEAL_DATA, appealData)
            }
            dialog.arguments = args
            return dialog
        }
    }

}
