/*
 * Inflates a dialog body from MomentCustomDialogContentBinding and uses setViewStyle to choose
 * which of its views are shown. In ITEM_CONTENT style, taps on confirmText and messageText reach
 * onClick, which turns them into WATCH or DELETE actions for the registered OnItemActionListener.
 * Callers set text through the exposed views and setContent.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.business.moment.databinding.MomentCustomDialogContentBinding

class CustomDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var mBinding: MomentCustomDialogContentBinding? = null
    private var listener: OnItemActionListener? = null

    init {
        // With attachToRoot set to true, the layout's views become children of this LinearLayout,
        // and every accessor below reads from this one binding.
        mBinding = MomentCustomDialogContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Exposes cancelText, the same view whose text setViewStyle sets.
     */
    val title: TextView?
        get() = mBinding?.cancelText // 获取标题控件

    val firstItem: TextView?
        get() = mBinding?.confirmText

    val secondItem: TextView?
        get() = mBinding?.messageText

    /**
     * Writes into titleText, and a null string leaves it empty.
     */
    fun setContent(string: String?) {
        mBinding?.titleText?.setText(string)
    }


    fun setOnItemClickListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    /**
     * Every style puts titleString into cancelText and then changes visibility. TEXT_CONTENT
     * leaves cancelText's visibility as it was, and a null type changes only the text. Only
     * ITEM_CONTENT attaches click handling, so the listener fires in that style alone.
     */
    fun setViewStyle(type: ContentStyle?, titleString: String?) {
        mBinding?.cancelText?.setText(titleString)
        when (type) {
            ContentStyle.ITEM_CONTENT -> {
                mBinding?.buttonContainer?.visibility = VISIBLE
                mBinding?.titleText?.visibility = GONE
                mBinding?.cancelText?.visibility = GONE
                mBinding?.confirmText?.setOnClickListener(this)
                mBinding?.messageText?.setOnClickListener(this)
            }

            ContentStyle.TITLE_CONTENT_NOBUTTON -> {
                mBinding?.cancelText?.visibility = VISIBLE
                mBinding?.titleText?.visibility = VISIBLE
                mBinding?.buttonContainer?.visibility = GONE
            }

            ContentStyle.TEXT_CONTENT -> {
                mBinding?.titleText?.visibility = VISIBLE
                mBinding?.buttonContainer?.visibility = GONE
            }

            else -> {}
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A listener has to be registered before either item is tapped, because it is dereferenced
        // with !!. The click is then reported to the Sensors Data helper whatever the id.
        if (view.id == R.id.dialogConfirmText) {
            listener!!.onAction(DialogAction.WATCH)
        } else if (view.id == R.id.dialogMessageText) {
            listener!!.onAction(DialogAction.DELETE)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    enum class ContentStyle {
        ITEM_CONTENT, TEXT_CONTENT, TITLE_CONTENT_NOBUTTON
    }

    enum class DialogAction {
        WATCH, DELETE, DISMISS
    }

    fun interface OnItemActionListener {
        fun onAction(action: DialogAction)
    }
}
