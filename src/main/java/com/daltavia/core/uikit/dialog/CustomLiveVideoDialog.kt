/*
 * AlertDialog with a fixed layout that offers either a negative/positive button pair or a single
 * button. Each click goes to a LiveVideoCallback and then dismisses the dialog. The text setters
 * write straight into views found by id and return the dialog so calls can be chained. The ?.
 * calls turn them into no-ops when a view is not found, as before onCreate has set the layout.
 */
package com.daltavia.core.uikit.dialog
import app.util.StringUtils

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.view.stateview.StateTextView
class CustomLiveVideoDialog(val mContext: Context?, callback: LiveVideoCallback?) : AlertDialog(mContext) {

    /**
     * May be null; every button still dismisses the dialog without a callback.
     */
    private var callback: LiveVideoCallback? = null

    init {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_video_custom_dialog)

        // Clears the default window background so only the inflated layout draws.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<StateTextView>(R.id.text_negative)?.setOnClickListener {
            callback?.onNegativeClick(this@CustomLiveVideoDialog)
            dismiss()
        }

        findViewById<StateTextView>(R.id.text_positive)?.setOnClickListener {
            callback?.onPositiveClick(this@CustomLiveVideoDialog)
            dismiss()
        }

        // 单个按钮
        findViewById<StateTextView>(R.id.text_single_btn)?.setOnClickListener {
            callback?.onPositiveClick(this@CustomLiveVideoDialog)
            dismiss()
        }
    }

    /**
     * Empty input is swapped for an empty string. apply writes it to the view, and run replaces
     * the result with the dialog for chaining.
     */
    fun setContentText(content: CharSequence) = (if (StringUtils.isEmpty(content)) "" else content).apply {
        findViewById<TextView>(R.id.text_content)?.text = this
    }.run { this@CustomLiveVideoDialog }

    fun setNegativeText(content: CharSequence) = (if (StringUtils.isEmpty(content)) "" else content).apply {
        findViewById<StateTextView>(R.id.text_negative)?.text = this
        // Setting either pair label shows the pair row and hides the single button, and
        // setSingleBtnText does the reverse. Whichever call comes last decides which set is
        // visible.
        findViewById<RelativeLayout>(R.id.ll_btn)?.visibility = View.VISIBLE
        findViewById<StateTextView>(R.id.text_single_btn)?.visibility = View.GONE
    }.run { this@CustomLiveVideoDialog }

    fun setPositiveText(title: CharSequence) = (if (StringUtils.isEmpty(title)) "" else title).apply {
        findViewById<StateTextView>(R.id.text_positive)?.text = this
        findViewById<RelativeLayout>(R.id.ll_btn)?.visibility = View.VISIBLE
        findViewById<StateTextView>(R.id.text_single_btn)?.visibility = View.GONE
    }.run { this@CustomLiveVideoDialog }

    /**
     * 设置单个按钮
     */
    fun setSingleBtnText(content: CharSequence) = (if (StringUtils.isEmpty(content)) "" else content).apply {
        findViewById<StateTextView>(R.id.text_single_btn)?.text = this
        findViewById<RelativeLayout>(R.id.ll_btn)?.visibility = View.GONE
        findViewById<StateTextView>(R.id.text_single_btn)?.visibility = View.VISIBLE
    }.run { this@CustomLiveVideoDialog }

    /**
     * The title view is made visible only for non-empty text and is never hidden here; the text is
     * then written, with empty input written as an empty string.
     */
    fun setTitleText(title: CharSequence) = title.apply {
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.text_title)?.visibility = View.VISIBLE
        }
    }.run {
        (if (StringUtils.isEmpty(title)) "" else title).apply {
            findViewById<TextView>(R.id.text_title)?.text = this
        }
    }.run { this@CustomLiveVideoDialog }

    /**
     * onNegativeClick has an empty default body, so implementers need only provide
     * onPositiveClick.
     */
    interface LiveVideoCallback {

        fun onPositiveClick(dialog: CustomLiveVideoDialog)

        fun onNegativeClick(dialog: CustomLiveVideoDialog) {}
    }


}
