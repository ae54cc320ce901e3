/*
 * Shows a full-screen gift dialog that back press cannot close, built from a QualityUserGiftInfo
 * passed through create(), which stores it in the fragment arguments for onCreate to read back.
 * onCreateView inflates the binding once and fills it from that data, using the built-in strings
 * for any missing or empty title, content or button text. A day count found in reward_desc, or
 * else in content, is colored inside the content text and shown in the duration view. Claim taps
 * go to the callback given to setOnClaimClickListener, and the close button dismisses the dialog.
 */
package com.cydanix.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.databinding.DialogQualityUserGiftBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader

class QualityUserGiftDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_DATA = "key_data"
        private const val HIGHLIGHT_COLOR = "#FF488A"
        private const val DEFAULT_TITLE = "恭喜你被选为平台优质用户"
        private const val DEFAULT_GIFT_DESC = "赠送您3天花环"
        private const val DEFAULT_CLAIM = "立即领取"

        /**
         * A null data leaves the bundle empty, so onCreate reads null and initView shows every
         * default text.
         */
        fun create(data: QualityUserGiftInfo?): QualityUserGiftDialog {
            return QualityUserGiftDialog().apply {
                arguments = Bundle().apply {
                    data?.let { putSerializable(KEY_DATA, it) }
                }
            }
        }
    }

    private var mBinding: DialogQualityUserGiftBinding? = null
    private var data: QualityUserGiftInfo? = null
    private var onClaimClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from arguments in onCreate means the data survives fragment re-creation, because
        // the framework restores arguments.
        data = arguments?.getSerializable(KEY_DATA) as? QualityUserGiftInfo
        // Back press cannot close the dialog; onStart also turns off cancel on outside touch.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept across calls, so initView and initListener run once per fragment
        // instance and a repeated onCreateView returns the same root.
        if (mBinding == null) {
            mBinding = DialogQualityUserGiftBinding.inflate(inflater, container, false).apply {
                initView()
                initListener()
            }
        }
        return mBinding?.root
    }

    private fun DialogQualityUserGiftBinding.initView() {
        val info = data

        titleView.text = info?.title?.takeIf { it.isNotEmpty() } ?: DEFAULT_TITLE

        val content = info?.content?.takeIf { it.isNotEmpty() } ?: DEFAULT_GIFT_DESC
        // Example: with no reward_desc and the default content, the regex finds "3天", which
        // buildHighlightDesc then colors at indices 3 to 5 of the content.
        val highlight = parseDuration(info?.reward_desc, content)
        // If highlight came from reward_desc and does not occur in content, the content is shown
        // uncolored while durationView still shows the highlight.
        contentView.text = buildHighlightDesc(content, highlight ?: "")

        rewardDescView.text = info?.reward_desc
        claimButton.text = info?.btn_txt?.takeIf { it.isNotEmpty() } ?: DEFAULT_CLAIM

        if (highlight.isNullOrEmpty()) {
            durationView.visibility = View.GONE
        } else {
            durationView.text = highlight
            durationView.visibility = View.VISIBLE
        }

        // A missing or blank URL skips loading and leaves frameView as the layout defines it.
        info?.frame_decorate?.let { if (it.isNotBlank()) ImageLoader.loadUrl(frameView, it) }
    }

    private fun DialogQualityUserGiftBinding.initListener() {
        val clickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The callback is read at click time, so it may be set after the view is built;
                // claiming does not dismiss the dialog.
                onClaimClick?.invoke()
            }
        }
        claimArea.setOnClickListener(clickListener)
        claimButton.setOnClickListener(clickListener)
        closeButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun parseDuration(rewardDesc: String?, content: String?): String? {
        return try {
            // Matches the first run of digits directly followed by 天, and any exception during the
            // lookup returns null.
            val regex = Regex("""(\d+天)""")
            val fromReward = rewardDesc?.let { regex.find(it) }?.groupValues?.getOrNull(1)
            fromReward ?: content?.let { regex.find(it) }?.groupValues?.getOrNull(1)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Colors only the first occurrence of highlight in desc; an empty highlight, or one absent
     * from desc, returns desc unchanged as plain text.
     */
    private fun buildHighlightDesc(desc: String, highlight: String): CharSequence {
        if (TextUtils.isEmpty(highlight)) {
            return desc
        }

        val start = desc.indexOf(highlight)
        if (start < 0) {
            return desc
        }

        val spannable = SpannableString(desc)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(HIGHLIGHT_COLOR)),
            start,
            start + highlight.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // Removing the window background, zeroing the decor padding and sizing the window to
        // MATCH_PARENT let the layout fill the screen edge to edge.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Returns this so the call can be chained after create().
     */
    fun setOnClaimClickListener(listener: (() -> Unit)?): QualityUserGiftDialog {
        onClaimClick = listener
        return this
    }
}
