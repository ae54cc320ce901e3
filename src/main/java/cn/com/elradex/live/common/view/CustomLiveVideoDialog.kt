/*
 * Shows a confirmation dialog from live_video_custom_dialog, either as a two-button row or as one
 * single button, on a transparent window background. Every button reports to the optional
 * DialogCallback and then dismisses the dialog. The setters return the dialog for chaining and
 * look views up with safe calls, so they only take effect after onCreate has set the content view,
 * that is after show or create; before that the text is dropped.
 */
package cn.com.elradex.live.common.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.StringUtils as TextUtil
import cn.com.elradex.live.common.R
import com.daltavia.core.uikit.view.stateview.StateTextView

class CustomLiveVideoDialog(val mContext: Context?, private val callback: DialogCallback?) : AlertDialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_video_custom_dialog)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Each button calls back first and dismisses after, so the callback still sees the dialog
        // showing.
        findViewById<StateTextView>(R.id.text_negative).setOnClickListener {
            callback?.onNegativeClick(this@CustomLiveVideoDialog)
            dismiss()
        }
        findViewById<StateTextView>(R.id.text_positive).setOnClickListener {
            callback?.onPositiveClick(this@CustomLiveVideoDialog)
            dismiss()
        }
        // The single button reports as a positive click, so the callback cannot tell it apart from
        // text_positive.
        findViewById<StateTextView>(R.id.text_single_btn).setOnClickListener {
            callback?.onPositiveClick(this@CustomLiveVideoDialog)
            dismiss()
        }
    }

    /**
     * Text that StringUtils treats as empty is shown as an empty string.
     */
    fun setTitleText(title: CharSequence): CustomLiveVideoDialog {
        val emptyText = TextUtil.isEmpty(title)
        findViewById<TextView>(R.id.text_title)?.text = if (emptyText) "" else title
        return this
    }

    fun setContentText(content: CharSequence): CustomLiveVideoDialog {
        val emptyText = TextUtil.isEmpty(content)
        findViewById<TextView>(R.id.text_content)?.text = if (emptyText) "" else content
        return this
    }

    /**
     * Setting either two-button text shows ll_btn and hides the single button, and
     * setSingleBtnText does the reverse, so the last of these calls decides the layout.
     */
    fun setPositiveText(title: CharSequence): CustomLiveVideoDialog {
        val emptyText = TextUtil.isEmpty(title)
        findViewById<StateTextView>(R.id.text_positive)?.text = if (emptyText) "" else title
        findViewById<RelativeLayout>(R.id.ll_btn)?.visibility = View.VISIBLE
        findViewById<StateTextView>(R.id.text_single_btn)?.visibility = View.GONE
        return this
    }

    fun setNegativeText(content: CharSequence): CustomLiveVideoDialog {
        val emptyText = TextUtil.isEmpty(content)
        findViewById<StateTextView>(R.id.text_negative)?.text = if (emptyText) "" else content
        findViewById<RelativeLayout>(R.id.ll_btn)?.visibility = View.VISIBLE
        findViewById<StateTextView>(R.id.text_single_btn)?.visibility = View.GONE
        return this
    }

    fun setSingleBtnText(content: CharSequence): CustomLiveVideoDialog {
        val emptyText = TextUtil.isEmpty(content)
        findViewById<StateTextView>(R.id.text_single_btn)?.text = if (emptyText) "" else content
        findViewById<RelativeLayout>(R.id.ll_btn)?.visibility = View.GONE
        findViewById<StateTextView>(R.id.text_single_btn)?.visibility = View.VISIBLE
        return this
    }

    /**
     * onPositiveClick has an empty default, so implementers must supply only onNegativeClick.
     */
    interface DialogCallback {
        fun onPositiveClick(dialog: CustomLiveVideoDialog) {}

        fun onNegativeClick(dialog: CustomLiveVideoDialog)
    }
}
