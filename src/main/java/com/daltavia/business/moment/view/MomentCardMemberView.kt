/*
 * Fills the member header of a moment card: avatar, name, gender badge, age title, city,
 * monologue, up to three tag buttons and a time label. bindData is the only public entry point. It
 * stores the moment, card model and isMe flag in fields, then calls the private setters in a fixed
 * order. Each setter reads those fields and writes into the binding inflated in init.
 * setInfoLayoutLocation runs last and mirrors the avatar and info blocks for the viewer's own
 * card.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.AttrRes

import app.common.util.isNullish
import app.game.seat.MomentCardHelper
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.session.AuthSession
import app.tracking3.MomentConfigLoader
import app.util7.dp2px

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.databinding.MomentCardMemberBinding
import com.daltavia.business.moment.view.MomentCardView.CardModel
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentV3Configuration

import kotlin.math.abs

class MomentCardMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = MomentCardMemberView::class.java.name

    private var moment: Moment? = null
    private var model: CardModel? = null
    private var isMe: Boolean? = false
    private var pageStat: String? = null
    private var pageType: Int? = null

    private var mCurrentMember: Member? = AuthSession.getStore().getCurrentMember()

    var mBinding: MomentCardMemberBinding? = null
    private var config: MomentV3Configuration? = null

    /**
     * Inflating with attachToRoot true makes the layout a child of this FrameLayout, and doing it
     * in init means the binding exists before any bindData call.
     */
    init {
        mBinding =
            MomentCardMemberBinding.inflate(LayoutInflater.from(context), this, true)
        config = MomentConfigLoader.loadConfig()
    }


    /**
     * 设置头像和昵称
     */
    private fun setAvatarAndName() {
        // When the moment or its member is null the whole block is skipped, so the views keep
        // whatever an earlier bind put in them.
        moment?.member?.apply {
            ImageLoader.loadImage(
                mBinding?.firstImage, avatar_url, AvatarResources.defaultAvatar, true
            )
            // A null isMe counts as false; only an explicit true replaces the nickname with the
            // fixed self label.
            mBinding?.nameText?.text = if (isMe == true) "我" else nickname

            // Every case where isMale() returns false gets the female background and icon.
            if (isMale()) {
                mBinding?.fourthImage?.setBackgroundResource(AvatarResources.maleBackground)
                mBinding?.fourthImage?.setImageResource(AvatarResources.maleIcon)
            } else {
                mBinding?.fourthImage?.setBackgroundResource(AvatarResources.femaleBackground)
                mBinding?.fourthImage?.setImageResource(AvatarResources.femaleIcon)
            }

            // 如果有年龄信息则显示处理
            if (!isNullish(age_name)) {
                mBinding?.titleText?.visibility = VISIBLE
                mBinding?.titleText?.text = age_name
            } else {
                mBinding?.titleText?.visibility = GONE
            }

            // is_meng_new defaults to 0 when absent, so the badge shows only for a positive value
            // on a RECOMMEND_MOMENT card; a value of 1 on any other model stays hidden.
            mBinding?.sixthImage?.visibility =
                if (moment?.member?.is_meng_new ?: 0 > 0 && model == CardModel.RECOMMEND_MOMENT) VISIBLE else GONE
        }
    }


    /**
     * 设置信息框位置
     */
    private fun setInfoLayoutLocation() {
        // The top block is 70dp tall when the helper reports a visible live moment and 50dp
        // otherwise; a null model always gives 50dp.
        val topLinearHeight =
            if (model?.let { MomentCardHelper.isLiveMomentVisible(it, moment) } == true) 70.dp2px() else 50.dp2px()


        // For the viewer's own card the top block sits at the right edge and the info block sits
        // left of the avatar, with the narrow 3dp padding on top instead of on the left side.
        if (isMe == true) {
            val layoutParamsTop = RelativeLayout.LayoutParams(52.dp2px(), topLinearHeight)
            layoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            mBinding?.topRelativeLayout?.layoutParams = layoutParamsTop

            val layoutParamsLeft =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            layoutParamsLeft.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParamsLeft.addRule(RelativeLayout.LEFT_OF, R.id.avatarId)
            mBinding?.leftLinearLayout?.layoutParams = layoutParamsLeft

            val paddingLeft = 10.dp2px()
            val paddingTop = 3.dp2px()
            val paddingRight = 10.dp2px()
            val paddingBottom = 10.dp2px()
            mBinding?.leftLinearLayout?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } else {
            // Other members get the mirror image: top block on the left with an 8dp top margin,
            // info block to the right of the avatar.
            val layoutParamsTop = RelativeLayout.LayoutParams(52.dp2px(), topLinearHeight)
            layoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParamsTop.topMargin = 8.dp2px()
            mBinding?.topRelativeLayout?.layoutParams = layoutParamsTop

            val layoutParamsLeft =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            layoutParamsLeft.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParamsLeft.addRule(RelativeLayout.RIGHT_OF, R.id.avatarId)
            mBinding?.leftLinearLayout?.layoutParams = layoutParamsLeft

            val paddingLeft = 3.dp2px()
            val paddingTop = 10.dp2px()
            val paddingRight = 10.dp2px()
            val paddingBottom = 10.dp2px()
            mBinding?.leftLinearLayout?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * 设置成员位置
     */
    private fun setMemberLocation() {
        val location = moment?.ip_location
        val locationLayout = mBinding?.stateLayout
        // A null location and a null city both take the hidden branch.
        if (!isNullish(location?.city)) {
            mBinding?.stateLayout?.visibility = VISIBLE
            mBinding?.contentText?.text = location?.city
        } else {
            locationLayout?.visibility = GONE
        }
    }

    /**
     * 设置成员介绍
     */
    private fun setMemberProfile() {
        val monologue = moment?.member?.monologue
        // The text view is hidden rather than cleared, so an empty monologue leaves no blank line.
        if (isNullish(monologue)) {
            mBinding?.countText?.visibility = GONE
        } else {
            mBinding?.countText?.visibility = VISIBLE
            mBinding?.countText?.text = moment?.member?.monologue
        }
    }

    /**
     * 设置成员标签
     */
    private fun setMemberTags() {
        // All tag views are reset first because the same view can be rebound with fewer tags; a
        // null tag list returns here with the footer still hidden.
        mBinding?.followButton?.visibility = GONE
        mBinding?.shareButton?.visibility = GONE
        mBinding?.moreButton?.visibility = GONE
        mBinding?.footerLayout?.visibility = GONE
        val tags = moment?.member?.member_tags ?: return

        // take(3) caps the tags at three, and the index picks the button. For example, two tags
        // fill the follow and share buttons, while the more button stays hidden. The footer
        // becomes visible as soon as any tag exists.
        for ((index, tag) in tags.take(3).withIndex()) {
            when (index) {
                0 -> {
                    mBinding?.footerLayout?.visibility = VISIBLE
                    mBinding?.followButton?.visibility = VISIBLE
                    mBinding?.followButton?.text = tag.tag_name
                }

                1 -> {
                    mBinding?.footerLayout?.visibility = VISIBLE
                    mBinding?.shareButton?.visibility = VISIBLE
                    mBinding?.shareButton?.text = tag.tag_name
                }

                2 -> {
                    mBinding?.footerLayout?.visibility = VISIBLE
                    mBinding?.moreButton?.visibility = VISIBLE
                    mBinding?.moreButton?.text = tag.tag_name
                }
            }
        }
    }

    /**
     * 设置瞬动时间
     */
    private fun setMomentDate() {
        // content_category 为 5 时按发布时间与约定时间的差值显示
        val isLive = moment?.content_category == 5
        // For content_category 5 the label compares the creation time with front_rear_unix_at
        // instead of using time_desc.
        if (isLive) {
            // 发布时间晚于约定时间时显示准时或迟到时长
            if (moment?.created_at_unix ?: 0 > moment?.front_rear_unix_at ?: 0 && moment?.front_rear_unix_at ?: 0 > 0) {
                mBinding?.timeText?.visibility = VISIBLE
                var timeOver = (moment?.created_at_unix ?: 0).minus(moment?.front_rear_unix_at ?: 0)
                // Differences of up to 180 seconds count as on time. For example, 150 gives the
                // on-time text and 600 gives a 10-minute late text.
                if (abs(timeOver) <= 3 * 60) {
                    mBinding?.distanceText?.text = "准时"
                    return
                } else if (timeOver < 60 * 60) {
                    mBinding?.distanceText?.text = "迟到了${timeOver / 60}分钟"
                    return
                } else if (timeOver >= 60 * 60) {
                    // Hours round half up on the remainder: 5400 seconds is 1 hour with 1800 left
                    // over, which is not below 1800, so the label shows 2 hours.
                    var hour = timeOver / 60 / 60
                    hour += if (timeOver % (60 * 60) < 60 * 30) 0 else 1
                    mBinding?.distanceText?.text = "迟到了${hour}小时"
                    return
                }
            } else {
                // The label is cleared as well as hidden, because a rebound view could otherwise
                // keep a stale lateness text.
                mBinding?.timeText?.visibility = GONE
                mBinding?.distanceText?.text = ""
            }
        } else {
            mBinding?.timeText?.visibility = VISIBLE
            mBinding?.distanceText?.text = moment?.time_desc ?: ""
        }
        // Reached only when no on-time or late label was set above, because those branches return
        // early.
        if (model == CardModel.RECOMMEND_MOMENT) {
            mBinding?.distanceText?.visibility = GONE
            mBinding?.timeText?.visibility = GONE
        }
    }

    /**
     * 绑定数据，填充成员框
     */
    fun bindData(
        data: Moment?, pageStat: String?, model: CardModel?, isMe: Boolean? = false, pageType: Int? = null
    ) {
        // The fields must be set before the setters run, since every setter reads them rather than
        // taking parameters.
        this.moment = data
        this.pageStat = pageStat
        this.model = model
        this.isMe = isMe
        this.pageType = pageType
        setAvatarAndName()
        setMemberLocation()
        setMemberTags()
        setMemberProfile()
        setMomentDate()
        setInfoLayoutLocation()
    }

}
