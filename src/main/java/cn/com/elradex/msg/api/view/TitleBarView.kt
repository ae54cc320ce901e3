/*
 * Title bar that inflates and binds its layout while it is being constructed. It forwards taps on
 * the left icon, more icon, avatar, open icon and nickname to one listener; the open icon and
 * nickname share the title callback. Setters change the title, right icon, intimacy icon, follow
 * button and add-playmate button, and the chainable ones return the bar.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgViewTitleBarBinding
import cn.com.elradex.msg.common.bean.IntimacyBean

import msg.api.listener.TitleBarListener

class TitleBarView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var view: MsgViewTitleBarBinding? = null
    var listener: TitleBarListener? = null

    fun getLeftImg(): ImageView? {
        return view?.leftIcon
    }

    fun getRightImg(): ImageView? {
        return view?.moreIcon
    }

    fun init() {
        // Passing this as root attaches the layout to the bar and returns the bar itself, which
        // bind then searches for child views by id.
        val root = inflate(context, R.layout.msg_view_title_bar, this)
        view = MsgViewTitleBarBinding.bind(root)
        bindClickListeners()
    }

    /**
     * Each handler reads listener only when tapped, so a listener set after construction still
     * receives every tap.
     */
    private fun bindClickListeners() {
        view?.leftIcon?.setOnClickListener {
            listener?.onClickLeftImg(it)
        }

        view?.moreIcon?.setOnClickListener {
            listener?.onClickRightImg(it)
        }

        view?.avatar?.setOnClickListener {
            listener?.onClickAvatar(it)
        }

        // The open icon and the nickname share the same action
        view?.openIcon?.setOnClickListener {
            listener?.onClickTitle(it)
        }

        view?.nickname?.setOnClickListener {
            listener?.onClickTitle(it)
        }
    }

    fun setTitle(title: String?): TitleBarView {
        view?.centerNickname?.visibility = View.VISIBLE
        view?.centerNickname?.text = title
        return this
    }

    fun setTitleBarViewListener(listener: TitleBarListener) {
        this.listener = listener
    }

    /**
     * A resId of 0 keeps the current image and changes only the visibility.
     */
    fun setRightIcon(resId: Int, visibility: Int): TitleBarView {
        if (resId != 0) {
            view?.moreIcon?.setImageResource(resId)
        }
        view?.moreIcon?.visibility = visibility
        return this
    }

    fun setIntimacy(intimacyBean: IntimacyBean) {
        view?.intimacyIcon?.visibility = if (intimacyBean.isShowLetterIcon()) View.VISIBLE else View.GONE
        context?.let { context ->
            if (intimacyBean.mLetterRes != 0) {
                view?.intimacyIcon?.setImageDrawable(ContextCompat.getDrawable(context, intimacyBean.mLetterRes))
            }
        }
    }

    /** Shows or hides the follow button; a tap runs clickAction. */
    fun showFollow(show: Boolean, clickAction: () -> Unit) {
        view?.followButton?.visibility = if (show) View.VISIBLE else View.GONE
        // Each call replaces the previous click handler.
        view?.followButton?.setOnClickListener { clickAction() }
    }

    /** Shows or hides the add-playmate button; a tap runs listener. */
    fun showAddPlaymate(visible: Boolean, listener: () -> Unit) {
        view?.addPlaymate?.visibility = if (visible) View.VISIBLE else View.GONE
        view?.addPlaymate?.setOnClickListener { listener() }
    }

    fun hideAddPlaymate() {
        view?.addPlaymate?.visibility = View.GONE
    }

    /** The request is sent: the button reads as applied, dimmed and no longer clickable. */
    fun setAddPlaymateApplying() {
        view?.addPlaymate?.text = "已申请"
        // A later showAddPlaymate call sets a new click listener, which makes the button clickable
        // again but leaves this text and alpha.
        view?.addPlaymate?.isClickable = false
        view?.addPlaymate?.alpha = 0.5f
    }

    /**
     * This block must stay below the view and listener declarations, because initializers run in
     * source order and a binding made earlier would be reset to null.
     */
    init {
        init()
    }
}
