/*
 * Renders the header of a moment's mood card: the author's avatar and name, a time text and a mood
 * bubble tinted with its category's color and icon. bindData stores the moment and the isMe flag
 * in fields, then runs the setters, which read those fields instead of parameters. For the current
 * user's own moments, setInfoLayoutLocation mirrors the whole header to the right. A touch
 * listener on the mood text turns a press that barely moves within 300ms into a call to the
 * listener from setOnClickViewListener, using mLastY as state shared between touch events and the
 * delayed check.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import com.daltavia.business.moment.databinding.MomentStateCardHeaderBinding
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.feature.moment.common.bean.Moment
import app.util7.dp2px
import app.game.seat.MomentCardHelper
import app.image2.ImageLoader
import kotlin.math.abs
import app.resources3.AvatarResources
import app.resources3.LogHolder
class MomentStateCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = MomentStateCardHeaderView::class.java.name

    private var moment: Moment? = null
    private var pageStat: String? = null
    private var model: MomentCardView.CardModel? = null
    /**
     * Only true selects the own-moment path; null and false both give the other-user layout and
     * nickname.
     */
    private var isMe: Boolean? = false
    /**
     * Inflated in init and attached to this view, so it is set for the view's whole life.
     */
    private var mBinding: MomentStateCardHeaderBinding? = null

    init {
        mBinding = MomentStateCardHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun getBinding() = mBinding

    fun bindData(
        data: Moment?,
        pageStat: String?,
        model: MomentCardView.CardModel?,
        isMe: Boolean? = false
    ) {
        // The fields must be assigned first, because every setter below reads them.
        this.moment = data
        this.pageStat = pageStat
        this.model = model
        this.isMe = isMe
        setAvatarAndName()
        setLiveStatus() //直播状态
        setMomentDate() //时间
        setInfoLayoutLocation() //位置信息
        setMomentState() //心情
    }

    private fun setAvatarAndName() {

        // A null moment or member returns early and leaves the previously bound avatar and name in
        // place.
        val member = moment?.member ?: return
        ImageLoader.load(mBinding?.avatarImage, member.avatar_url, AvatarResources.defaultAvatar, true)
        // For the user's own moments a fixed label replaces the nickname.
        mBinding?.nameText?.text = if (isMe == true) {
            "我"
        } else {
            member.nickname
        }
    }

    private fun setInfoLayoutLocation() {
        if (isMe == true) {
            //我发布的动态整体居右显示
            var params = RelativeLayout.LayoutParams(dp2px(52), dp2px(52))
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            mBinding?.nameLayout?.layoutParams = params
            params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.LEFT_OF, R.id.anchorView)
            mBinding?.tagLayout?.layoutParams = params

            // If the bubble's parent does not use LinearLayout params, the safe cast gives null
            // and the gravity is left unchanged.
            val params1 =
                mBinding?.stateLayout?.layoutParams as? LinearLayout.LayoutParams
            params1?.gravity = Gravity.RIGHT
            params1?.let {
                mBinding?.stateLayout?.layoutParams = it
            }
            // Of the eight values, only the third and fourth are 3dp here, while the other branch
            // puts 3dp in the first two, mirroring the bubble's small corner.
            mBinding?.stateLayout?.setRadius(
                floatArrayOf(
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(3).toFloat(),
                    dp2px(3).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat()
                )
            )

        } else {
            // This mirrors the branch above: the name block sits on the left edge and the tags sit
            // right of anchorView.
            var params = RelativeLayout.LayoutParams(dp2px(52), dp2px(52))
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

            mBinding?.nameLayout?.layoutParams = params
            params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.RIGHT_OF, R.id.anchorView)
            mBinding?.tagLayout?.layoutParams = params

            val params1 =
                mBinding?.stateLayout?.layoutParams as? LinearLayout.LayoutParams
            params1?.gravity = Gravity.LEFT
            params1?.let {
                mBinding?.stateLayout?.layoutParams = it
            }
            mBinding?.stateLayout?.setRadius(
                floatArrayOf(
                    dp2px(3).toFloat(),
                    dp2px(3).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat(),
                    dp2px(22).toFloat()
                )
            )

        }

    }

    private fun setLiveStatus() {
        // The live indicator is always hidden, whatever the moment holds.
        MomentCardHelper.hideLiveView(mBinding?.micIcon)
    }

    private fun setMomentDate() {
        // A null time gives empty text, which clears text left from an earlier bind.
        mBinding?.distanceText?.text = moment?.time_desc ?: ""
    }

    private fun setMomentState() {
        mBinding?.stateText?.text = moment?.content
        // A missing category icon falls back to the default state icon.
        ImageLoader.load(mBinding?.moreImage, moment?.state_category?.icon, AvatarResources.defaultStateIcon)
        mBinding?.timeText?.text = moment?.state_category?.name
        // The text and the divider are shown or hidden together, so an empty mood leaves no stray
        // divider.
        if(!moment?.content.isNullOrEmpty()){
            mBinding?.stateText?.visibility = View.VISIBLE
            mBinding?.bottomDivider?.visibility = View.VISIBLE

        }else{
            mBinding?.stateText?.visibility = View.GONE
            mBinding?.bottomDivider?.visibility = View.GONE
        }
        // Only a color that passes isHexColor reaches parseColor, and null or malformed values use
        // the fixed default, so parseColor always gets a hex string.
        val bgColor =
            if (MomentUtils.isHexColor(moment?.state_category?.color)) {
                moment?.state_category?.color
            } else {
                "#35DCC5"
            }

        mBinding?.stateLayout?.setNormalBackgroundColor(Color.parseColor(bgColor))
        // The listener is replaced on each bind; the delayed check reads the moment field when it
        // runs, so it reports whichever moment is bound at that moment.
        mBinding?.stateText?.setOnTouchListener { v, event ->
            LogHolder.logger.i(
                TAG,
                "setOnTouchListener:: ${event.action}"
            )
            // Every touch event records its Y; only the down event schedules a check, which
            // compares the down Y with the latest recorded Y.
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Raw screen Y does not change when the view itself moves, as it does while a list
                // scrolls.
                val downY = event.rawY
                mLastY = downY
                // 300ms 后手指几乎未移动则视为点击
                postDelayed({
                    // For example, with a touch slop of 16px, a down event at y=500 fires the click
                    // if the latest recorded y is strictly between 484 and 516.
                    if (abs(downY - mLastY) < ViewConfiguration.get(
                            context
                        ).scaledTouchSlop
                    ) {
                        // The check never looks for a lift, so a finger held still for 300ms also
                        // counts as a click.
                        listener?.onClick(moment)
                    }
                }, 300)
            } else {
                mLastY = event.rawY
            }

            // Returning false leaves the event unconsumed, so the text view's own touch handling
            // still runs.
            false
        }

    }

    /**
     * Starts at 0 and is overwritten by the first down event before any check reads it.
     */
    var mLastY = 0F
    /**
     * While null, presses that pass the check are dropped.
     */
    private var listener: OnClickViewListener? = null

    fun setOnClickViewListener(listener: OnClickViewListener?) {
        this.listener = listener
    }

    interface OnClickViewListener {
        fun onClick(d: Moment?)
    }

}
