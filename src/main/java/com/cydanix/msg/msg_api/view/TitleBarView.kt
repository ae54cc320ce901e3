/*
 * Inflates a title-bar layout into itself and exposes setters for the side images, centre
 * nickname, background, status badge, subtitle, intimacy tag and follow/invite buttons. Clicks on
 * the left and right images go to one TitleBarListener and are then reported to the Sensors Data
 * autotrack helper. Every setter works through the nullable binding that init assigns from both
 * constructors. Many setters return this so calls can be chained, but the badge, intimacy,
 * subtitle and button methods return nothing.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.CurrentState
import com.cydanix.msg.msg_api.databinding.MsgViewTitleBarBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import resources.R
import titlebar.TitleBarListener
import app.util.StringUtils
import app.image2.ImageLoader
import app.util8.ColorUtils

class TitleBarView : RelativeLayout {

    var view: MsgViewTitleBarBinding? = null

    /**
     * Read at click time, so it can be set or swapped after construction. While it is null, clicks
     * are only tracked.
     */
    var listener: TitleBarListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflate = View.inflate(context, R.layout.msg_view_title_bar, this)

        view = MsgViewTitleBarBinding.bind(inflate)

        view?.leftImg.let {
            it?.setOnClickListener { view ->
                listener?.onLeftClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        view?.rightImg.let {
            it?.setOnClickListener { view ->
                listener?.onRightClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }


    fun getLeftImg() = view?.leftImg

    fun getRightImg() = view?.rightImg

    fun hideCenterNickname(): TitleBarView {
        view?.centerNickname?.visibility = GONE
        return this
    }

    fun setBarBackgroundColor(color: Int): TitleBarView {
        // Expects a color resource id, not an ARGB value, because it is resolved through
        // ContextCompat.getColor.
        view?.barBackground?.setBackgroundColor(ContextCompat.getColor(context, color))
        return this
    }

    fun setBarBackgroundRes(@DrawableRes res: Int): TitleBarView {
        view?.barBackground?.setBackgroundResource(res)
        return this
    }

    fun setCenterNickname(nickname: String?): TitleBarView {
        view?.centerNickname?.visibility = VISIBLE
        view?.centerNickname?.text = nickname
        return this
    }

    fun setCenterNicknameClickListener(listener: OnClickListener?){
        view?.centerNickname?.setOnClickListener(listener)
    }

    fun setCurrentState(currentState: CurrentState?) {
        view?.apply {
            // The badge is shown only when the state has a non-empty name, so a null state hides
            // it.
            if (!StringUtils.isEmpty(currentState?.name)) {

                stateLayout?.visibility = View.VISIBLE
                ImageLoader.display(stateIcon, currentState?.icon)
                stateName?.text = currentState?.name

                // A missing or invalid color falls back to white. For example, "#FF3366" is used
                // as given and "abc" becomes "#FFFFFF". The name text is white either way.
                val color = if (ColorUtils.isValidColor(currentState?.color)) currentState?.color else "#FFFFFF"
                stateLayout?.setNormalBackgroundColor(Color.parseColor(color))
                stateName?.setTextColor(Color.WHITE)
            } else {

                stateLayout?.visibility = View.GONE
            }
        }
    }

    fun setIntimacy(@DrawableRes icon: Int, type: String, visible: Boolean = false) {
        // An icon of -1 keeps the current text and background and only updates visibility. Because
        // visible defaults to false, omitting it hides the tag.
        if (icon != -1) {

            view?.intimacy?.text = type
            view?.intimacy?.setBackgroundResource(icon)
        }
        // Visibility is applied on every call, whether or not the icon was -1.
        view?.intimacy?.visibility = if (visible) VISIBLE else GONE
    }

    fun setLeftImg(res: Int): TitleBarView {
        // A res of 0 keeps the current image but still makes the view visible.
        if (res != 0) {
            view?.leftImg?.setImageResource(res)
        }
        view?.leftImg?.visibility = VISIBLE
        return this
    }

    fun setLeftImgWithVisibility(res: Int, visibility: Int): TitleBarView {
        if (res != 0) {
            view?.leftImg?.setImageResource(res)
        }
        // Takes View.VISIBLE, INVISIBLE or GONE as given, unlike setLeftImg, which always shows
        // the view.
        view?.leftImg?.visibility = visibility
        return this
    }

    fun setRightImg(res: Int): TitleBarView {
        if (res != 0) {
            view?.rightImg?.setImageResource(res)
        }
        view?.rightImg?.visibility = VISIBLE
        return this
    }

    fun setRightImgWithVisibility(res: Int, visibility: Int): TitleBarView {
        if (res != 0) {
            view?.rightImg?.setImageResource(res)
        }
        view?.rightImg?.visibility = visibility
        return this
    }

    /**
     * The text and the icon are handled separately. setSubText("x") shows the subtitle and hides
     * the icon, and an empty text hides the whole subtitle layout.
     */
    fun setSubText(text: String?, resId: Int = 0) {
        if (StringUtils.isEmpty(text)) {
            view?.subTextLayout?.visibility = GONE
        } else {
            view?.subTextLayout?.visibility = VISIBLE
            view?.subText?.text = text
        }

        if (resId != 0) {
            view?.subIcon?.visibility = VISIBLE
            view?.subIcon?.setImageResource(resId)
        } else {
            view?.subIcon?.visibility = GONE
        }
    }

    fun setTitleBarViewListener(listener: TitleBarListener) {
        this.listener = listener
    }

    fun showFollow(show: Boolean, clickAction: () -> Unit) {
        view?.followButton?.visibility = if (show) VISIBLE else GONE
        // A new listener replaces the old one on every call, even when the button is hidden, so
        // the latest clickAction wins.
        view?.followButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAction()
            }

        })
    }

    fun showJoinRoom(show: Boolean, isInvited: Boolean, clickAction: () -> Unit) {
        view?.joinRoom?.visibility = if (show) VISIBLE else GONE
        // An invited state shows the invited label at half opacity. Otherwise the invite label is
        // shown fully opaque.
        view?.joinRoom?.text = if (isInvited) "已邀请" else "邀请进房"
        view?.joinRoom?.alpha = if (isInvited) 0.5F else 1.0F
        view?.joinRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAction()
            }

        })
        // This has to come after setOnClickListener, which turns clickability back on. Setting it
        // afterwards is what keeps an invited button from reacting.
        view?.joinRoom?.isClickable = !isInvited
    }

    fun showOrHideNewFlag(isNew: Boolean) {
        view?.newFlag?.visibility = if (isNew) VISIBLE else GONE
    }
}
