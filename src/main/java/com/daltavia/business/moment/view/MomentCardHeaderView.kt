/*
 * Renders the header of a moment card: the author's avatar, name, gender, age, label icon, IP
 * city, up to three member tags, live-status animation, time or lateness text, the formatted body
 * text, and a "more" button shown only to the owner. bindData stores the moment and display
 * options in fields, then runs the setters in a fixed order; each setter reads those fields and
 * writes into the binding inflated in init. The body's expanded state lives on the moment itself
 * (isExpand), and the toggle label, the content status and onExpandChanged all follow that flag.
 * Tapped links and mentions build webview or member routes, and a still press on the text is
 * reported through onViewClick. setAllowExpand must be called before bindData for setNeedExpend to
 * be applied.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import app.resources3.LogHolder.logger
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.MomentCardHeaderBinding
import com.daltavia.business.moment.utils.MomentContentFormatter
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentV3Configuration
import app.tracking3.MomentConfigLoader
import app.util7.dp2px
import app.spine.dpToPxFloat
import app.image2.ImageLoader
import app.game.seat.MomentCardHelper
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.ctetin.expandabletextviewlibrary.app.StatusType
import app.router.config.Router
import app.session.AuthSession
import app.common.util.isNullish
import theme.ThemeColors
import kotlin.math.abs

/**
 * The layout is inflated into this FrameLayout once, in init, and every later bind only rewrites
 * views inside that binding.
 */
class MomentCardHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = MomentCardHeaderView::class.java.name
    /**
     * Raw Y of the latest touch event on contentText. The delayed click check posted in
     * setMomentContent compares it with the press position.
     */
    var mLastY = 0f

    // 当前主态用户
    private var mCurrentMember: Member? = AuthSession.getStore().getCurrentMember()

    /**
     * MomentCardHeaderView 是否处于自己的页面
     */
    private var isMe: Boolean? = false
    /**
     * Read-only view of mBinding for callers. It holds the same instance that init assigned.
     */
    val binding: MomentCardHeaderBinding?
        get() = mBinding
    private var mBinding: MomentCardHeaderBinding? = null

    /**
     * 数据model，这里为了区分推荐动态的展示样式
     */
    private var model: MomentCardView.CardModel? = null
    private var moment: Moment? = null
    private var pageType: Int? = null
    /**
     * Defaults to true. setMomentContent reads it, and so does every later line-count callback, so
     * a change also affects the next measurement of text already set.
     */
    private var mIsAllowTextExpand = true
    private var listener: OnClickViewListener? = null
    private var pageStat: String? = null
    private var config: MomentV3Configuration? = null

    /**
     * onViewClick fires from the delayed press check on the content text. onExpandChanged receives
     * the new expanded state after the toggle flips it.
     */
    interface OnClickViewListener {
        fun onViewClick(moment: Moment?)
        fun onExpandChanged(isExpand: Boolean, moment: Moment?)
    }

    /**
     * A null moment counts as collapsed. Only the expanded case pushes a status to contentText;
     * the collapsed case changes just the label in genderText.
     */
    private fun checkContentExpandState() {
        var isExpand = false
        if (moment != null && moment!!.isExpand) {
            isExpand = true
        }
        logger.i(TAG, "expandStatus :: isExpand = $isExpand")
        val contractText = if (isExpand) {
            mBinding?.contentText?.setCurrStatus(StatusType.STATUS_EXPAND)
            "收起"
        } else {
            "展开"
        }
        mBinding?.genderText?.text = contractText
    }

    /**
     * Builds a /webview route with the tapped text as page_url. Null or empty text is ignored.
     */
    private fun handleClickedLink(linkText: String?) {
        logger.i(TAG, "handleClickedLink :: linkText = $linkText")
        if (!TextUtils.isEmpty(linkText)) {
            Router.buildRoute("/webview")
                    .addParameter("page_url", linkText)
                    .build()
        }
    }

    /**
     * Resolves a tapped mention to one entry of moment.members and builds a /member/info route
     * with that member's id and the moment id as source_id. Empty text, a null moment and a null
     * or empty member list all return without routing.
     */
    private fun matchingClickedMentionPerson(mentionText: String?) {
        logger.i(TAG, "matchingClickedMentionPerson :: mentionText = $mentionText")

        // @内容判空
        if (TextUtils.isEmpty(mentionText)) {
            return
        }

        // 数据判空
        val momentMembers = moment?.members ?: return
        if (momentMembers.isEmpty()) {
            return
        }

        // 匹配被点击人物
        for (momentMember in moment!!.members) {
            logger.i(TAG, "matchingClickedMentionPerson :: nickname = " + momentMember.nickname)
            // The member with the longest nickname found in the tapped text is opened, so "@Lily"
            // opens Lily even when "Li" is listed first.
            val nickname = momentMember.nickname!!
            // Only a strictly longer contained nickname vetoes a match. When two contained
            // nicknames have the same length, the first one listed wins, and break stops the scan
            // there.
            if (mentionText!!.contains(nickname) && momentMembers.none { other ->
                    other.nickname?.let { n -> n.length > nickname.length && mentionText.contains(n) } == true
                }) {
                Router.buildRoute("/member/info")
                        .addParameter("id", momentMember.id)
                        .addParameter("detail_from", "moment_recommend_user")
                        .addParameter("source_id", moment!!.moment_id)
                        .build()
                break
            }
        }
    }

    /**
     * Returns early when the moment or its member is null, so the views keep whatever they showed
     * from the previous bind.
     */
    private fun setAvatarAndName() {
        val member = moment?.member ?: return

        // 头像
        ImageLoader.loadImage(mBinding?.topIconLeft, member.avatar_url, R.drawable.default_avatar, true)

        //名字
        mBinding?.nameText?.text = if (isMe == true) "我" else member.nickname

        //性别图标
        if (member.isMale()) {
            mBinding?.commentIcon?.setBackgroundResource(R.drawable.bg_male)
            mBinding?.commentIcon?.setImageResource(R.drawable.ic_male)
        } else {
            mBinding?.commentIcon?.setBackgroundResource(R.drawable.bg_female)
            mBinding?.commentIcon?.setImageResource(R.drawable.ic_female)
        }

        //年龄
        val isAgeEmpty = isNullish(member.age_name)
        if (!isAgeEmpty) {
            mBinding?.nameLayout?.visibility = View.VISIBLE
            mBinding?.nameLayout?.text = member.age_name
        } else {
            mBinding?.nameLayout?.visibility = View.GONE
        }

        // 标签图标
        if (!moment?.label_icons.isNullOrEmpty()) {
            mBinding?.giftIcon?.visibility = View.VISIBLE
            ImageLoader.loadImage(mBinding?.giftIcon, moment?.label_icons?.firstOrNull(), 0, false)
            (mBinding?.tagLayout?.layoutParams as? LinearLayout.LayoutParams)?.run { topMargin = -dp2px(5) }
        } else {
            mBinding?.giftIcon?.visibility = View.GONE
            (mBinding?.tagLayout?.layoutParams as? LinearLayout.LayoutParams)?.run { topMargin = dp2px(1) }
        }

        // is_meng_new 标识，仅推荐动态展示
        mBinding?.verifiedIcon?.visibility = if (moment?.member?.is_meng_new ?: 0 > 0 && model == MomentCardView.CardModel.RECOMMEND_MOMENT) View.VISIBLE else View.GONE
    }

    /**
     * The avatar column is 52dp wide. Its height is 70dp when the live state is visible and 50dp
     * otherwise, and it is aligned to the left for other users and to the right for isMe, with the
     * info block on the opposite side. The two 3dp radius entries in followLayout move from the
     * first pair to the second pair between the branches.
     */
    private fun setInfoLayoutLocation() {
        val height = dp2px(if ((model?.let { MomentCardHelper.isLiveMomentVisible(it, moment) } == true)) 70 else 50)
        if (isMe != true) {
            RelativeLayout.LayoutParams(dp2px(52), height).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mBinding?.topRelativeLayout?.layoutParams = this
            }
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.RIGHT_OF, R.id.top_relative_layout)
                mBinding?.infoLayout?.layoutParams = this
            }
            mBinding?.followLayout?.setRadius(floatArrayOf(dp2px(3).toFloat(), dp2px(3).toFloat(), dp2px(10).toFloat(), dp2px(10).toFloat(), dp2px(10).toFloat(), dp2px(10).toFloat(), dp2px(10).toFloat(), dp2px(10).toFloat()))
        } else {
            RelativeLayout.LayoutParams(dp2px(52), height).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                mBinding?.topRelativeLayout?.layoutParams = this
            }
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.LEFT_OF, R.id.top_relative_layout)
                mBinding?.infoLayout?.layoutParams = this
            }
            mBinding?.followLayout?.setRadius(floatArrayOf(dp2px(10).toFloat(), dp2px(10).toFloat(), dp2px(3).toFloat(), dp2px(3).toFloat(), dp2px(10).toFloat(), dp2px(10).toFloat(), dp2px(10).toFloat(), dp2px(10).toFloat()))
        }
    }

    /**
     * Each bind replaces the previous click listener on genderText. A tap inverts moment.isExpand,
     * sets the matching label and contentText status, and reports the new value. Example: stored
     * false becomes true, the label becomes "收起", the status becomes STATUS_EXPAND, and
     * onExpandChanged gets true.
     */
    private fun setListener() {
        mBinding?.genderText?.setOnClickListener { v ->
            var isExpand = false
            if (null != moment) {
                isExpand = moment!!.isExpand
            }
            logger.i(TAG, "setListener :: OnClickListener -> onClick expand :: isExpand = $isExpand")
            moment?.isExpand = !isExpand
            var contractText = ""
            val status: StatusType
            if (moment?.isExpand == true) {
                contractText = "收起"
                status = StatusType.STATUS_EXPAND
            } else {
                contractText = "展开"
                status = StatusType.STATUS_CONTRACT
            }
            mBinding?.genderText?.text = contractText
            mBinding?.contentText?.setCurrStatus(status)
            // !isExpand is the state after the flip, because isExpand still holds the value read
            // before it.
            listener?.onExpandChanged(!isExpand, moment)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /***
     * 设置 是否正在直播状态
     */
    private fun setLiveStatus() {
        // False whenever model is null, because the helper is called only with a non-null model.
        val visible = (model?.let { MomentCardHelper.isLiveMomentVisible(it, moment) } == true)
        if (visible) {
            mBinding?.topIconRight?.visibility = View.VISIBLE
            mBinding?.avatarSvga?.visibility = View.VISIBLE
            mBinding?.frameLayout?.visibility = View.VISIBLE
            mBinding?.avatarSvga?.setmLoops(-1)
            mBinding?.avatarSvga?.showEffect("live_status_white.svga", null)
            mBinding?.waveView?.visibility = View.VISIBLE
            // The wave settings are applied once per view, and the "set_color" tag marks that.
            // Rebinding a recycled view only calls start() again.
            if ("set_color" != mBinding?.waveView?.tag) {
                mBinding?.waveView?.setAutoPlay(true)
                mBinding?.waveView?.setColor(Color.parseColor("#3335DCC5"))
                mBinding?.waveView?.setSpeed(800)
                mBinding?.waveView?.setInitialRadius(dp2px(10).toFloat())
                mBinding?.waveView?.setAlphaDiffValue(25)
                mBinding?.waveView?.tag = "set_color"
            }
            mBinding?.waveView?.start()
            mBinding?.infoLayout?.visibility = View.VISIBLE
            mBinding?.decorSvga?.visibility = View.VISIBLE
            mBinding?.decorSvga?.setmLoops(-1)
            mBinding?.decorSvga?.showEffect("live_status_white.svga", null)
        } else {
            // The hidden branch also stops the wave, so a recycled view that earlier showed a live
            // moment does not keep animating.
            mBinding?.avatarLayout?.setBackgroundResource(0)
            mBinding?.topIconRight?.visibility = View.GONE
            mBinding?.frameLayout?.visibility = View.GONE
            mBinding?.avatarSvga?.visibility = View.GONE
            mBinding?.infoLayout?.visibility = View.GONE
            mBinding?.decorSvga?.visibility = View.GONE
            mBinding?.waveView?.visibility = View.GONE
            mBinding?.waveView?.stop()
        }
    }

    /***
     * 获取 IP 用户定位区域
     */
    private fun setMemberLocation() {
        // titleText and shareIcon are always hidden here. actionLayout shows the city only when
        // isNullish reports it as present, including when ip_location is null.
        val location = moment?.ip_location

        mBinding?.titleText?.visibility = View.GONE
        mBinding?.shareIcon?.visibility = View.GONE
        if (!isNullish(location?.city)) {
            mBinding?.actionLayout?.visibility = View.VISIBLE
            mBinding?.distanceText?.text = location?.city
        } else
            mBinding?.actionLayout?.visibility = View.GONE
    }

    /***
     * 设置推荐用户标签
     */
    private fun setMemberTags() {
        // All three slots are hidden first, so fewer than three tags leave the later slots hidden.
        // Example: two tags fill followButton and commentButton, and shareButton stays GONE.
        mBinding?.followButton?.visibility = View.GONE
        mBinding?.commentButton?.visibility = View.GONE
        mBinding?.shareButton?.visibility = View.GONE

        // Only the RECOMMEND_MOMENT and CLOSE_FRIEND_MOMENT models fill the slots. A null member
        // or tag list returns with all three hidden.
        if ((model == MomentCardView.CardModel.RECOMMEND_MOMENT || model == MomentCardView.CardModel.CLOSE_FRIEND_MOMENT)) {
            val memberTags = moment?.member?.member_tags ?: return
            memberTags.take(3)?.forEachIndexed { index, momentMemberTag ->
                when (index) {
                    0 -> {
                        mBinding?.followButton?.visibility = View.VISIBLE
                        mBinding?.followButton?.text = momentMemberTag.tag_name
                    }
                    1 -> {
                        mBinding?.commentButton?.visibility = View.VISIBLE
                        mBinding?.commentButton?.text = momentMemberTag.tag_name
                    }
                    2 -> {
                        mBinding?.shareButton?.visibility = View.VISIBLE
                        mBinding?.shareButton?.text = momentMemberTag.tag_name
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setMomentContent() {
        logger.i(TAG, "setMomentContent :: content = " + moment?.content)
        // When expansion is not allowed, no call is made here. The line-count callback then hides
        // the toggle instead.
        if (mIsAllowTextExpand) {
            mBinding?.contentText?.setNeedExpend(true)
        }

        // 内容判空
        if (TextUtils.isEmpty(moment?.content)) {
            mBinding?.contentText?.text = ""
            mBinding?.contentText?.visibility = View.GONE
            mBinding?.genderText?.visibility = View.GONE
            mBinding?.dividerView?.visibility = View.GONE
        } else {
            // 转换文字类型
            val content = mBinding?.contentText
                    ?.let { MomentContentFormatter.convertLinksToMarkdown(moment?.content, it) }

            // 插入@字符
            var mentionContent = ""
            // Every member is prepended as "@nickname " ahead of the converted text. Example:
            // members A and B give "@A @B " followed by the content.
            val moments = moment?.members
            if (!moments.isNullOrEmpty()) {
                for (momentMember in moments) {
                    mentionContent += "@" + momentMember.nickname + " "
                }
            }

            mBinding?.contentText?.setContent("$mentionContent$content")
            mBinding?.contentText?.setLinkClickListener { type, content, selfContent ->
                logger.i(TAG, "setMomentContent :: OnLinkClickListener -> onLinkClickListener ::\n"
                        + "type = " + type + ", content = " + content + ", selfContent = " + selfContent)

                // 点击事件
                when (type) {
                    LinkType.LINK_TYPE -> handleClickedLink(content)
                    LinkType.MENTION_TYPE -> matchingClickedMentionPerson(content)
                    LinkType.SELF -> Router.buildRoute("/webview")
                            .addParameter("page_url", selfContent)
                            .build()
                    else -> {}
                }
            }
            // The label is filled only when it is empty, so text set by checkContentExpandState or
            // by the toggle is kept. The else branch clears it, so the next fill recomputes it
            // from moment.isExpand.
            mBinding?.contentText?.setOnGetLineCountListener { lineCount, canExpand ->
                logger.i(TAG, "setMomentContent :: OnGetLineCountListener -> onGetLineCount ::\n"
                        + "canExpand = " + canExpand)
                if (mIsAllowTextExpand && canExpand) {
                    if (TextUtils.isEmpty(mBinding?.genderText?.text)) {
                        val text = if (moment?.isExpand == true) "收起" else "展开"
                        mBinding?.genderText?.text = text
                    }
                    mBinding?.genderText?.visibility = View.VISIBLE
                } else {
                    mBinding?.genderText?.text = ""
                    mBinding?.genderText?.visibility = View.GONE
                }
            }
            mBinding?.contentText?.visibility = View.VISIBLE
            mBinding?.dividerView?.visibility = View.VISIBLE
            // Runs after setContent, so an expanded moment's stored state is applied to the text
            // that was just set.
            checkContentExpandState()
            // The listener returns false, so contentText still handles the touch itself (links,
            // expand). mLastY is overwritten by every later touch event, so the delayed check
            // posted on press compares the press Y with the most recent one and fires onViewClick
            // only if the finger moved less than the touch slop within 300ms.
            mBinding?.contentText?.setOnTouchListener { _, event ->
                logger.i(TAG, "setOnTouchListener:: ${event.action}")
                mLastY = event.rawY
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val downY = event.rawY
                    // 300ms 后手指未明显滑动则视为点击
                    postDelayed({
                        if (abs(downY - mLastY) < ViewConfiguration.get(context).scaledTouchSlop) {
                            listener?.onViewClick(moment)
                        }
                    }, 300)
                }
                return@setOnTouchListener false
            }
        }
        // With images or a video, followLayout gets no background colour and no padding. For text
        // alone, it gets a filled background with 16dp horizontal and 14dp vertical padding.
        val mSize = moment?.moment_images?.size ?: 0
        if (mSize != 0 || moment?.moment_video != null) {
            mBinding?.followLayout?.setNormalBackgroundColor(0)
            mBinding?.followLayout?.setPadding(0, 0, 0, 0)
        } else {
            mBinding?.followLayout?.setNormalBackgroundColor(Color.parseColor("#fff7f7f7"))
            mBinding?.followLayout?.setPadding(dp2px(16), dp2px(14), dp2px(16), dp2px(14))
        }
    }

    /***
     * 用户时间显示
     */
    private fun setMomentDate() {
        mBinding?.ageText?.visibility = View.VISIBLE
        // For content_category 5, ageText shows lateness between front_rear_unix_at and
        // created_at_unix. Other categories show time_desc, or an empty string when it is null.
        if (moment?.content_category == 5) {
            var goneLocation = false
            val createAtTimeStamp = moment?.created_at_unix ?: 0L
            val metGreetAtTimeStamp = moment?.front_rear_unix_at ?: 0L
            // Lateness is shown only when creation is strictly later and the reference time is
            // positive. Otherwise locationText is hidden and ageText cleared.
            if (createAtTimeStamp > metGreetAtTimeStamp) {
                val showPunished = metGreetAtTimeStamp > 0
                if (showPunished) {
                    mBinding?.locationText?.visibility = View.VISIBLE
                    // Worked numbers: diff 150s gives the on-time text; 1200s gives 20 minutes
                    // late; 5400s gives 1 hour plus a 1800s remainder, which rounds up to 2 hours.
                    // Exactly 3599s gives 59 minutes late.
                    val diff = (moment?.created_at_unix ?: 0L) - (moment?.front_rear_unix_at ?: 0L)
                    // More worked numbers: 180s is still on time, because the bound is inclusive;
                    // 181s gives 3 minutes; 5399s gives 1 hour, because the remainder of 1799s is
                    // below 1800.
                    val desc: String?
                    desc = if (abs(diff) <= 3 * 60) {
                        "准时"
                    } else if (diff < 3600) {
                        "迟到了" + diff / 60 + "分钟"
                    } else if (diff >= 3600) {
                        //向下取整
                        var hours = diff / 60 / 60
                        //分钟大于半小时就+1
                        hours += if (diff % 3600 < 1800) {
                            0
                        } else {
                            1
                        }
                        "迟到了" + hours + "小时"
                    } else {
                        null
                    }
                    // Returning here skips the RECOMMEND_MOMENT block below, so in this case the
                    // visibility set earlier stays as it is.
                    if (desc != null) {
                        mBinding?.ageText?.text = desc
                        return
                    }
                } else {
                    goneLocation = true
                }
            } else {
                goneLocation = true
            }
            if (goneLocation) {
                mBinding?.locationText?.visibility = View.GONE
                mBinding?.ageText?.text = ""
            }
        } else {
            mBinding?.locationText?.visibility = View.VISIBLE
            mBinding?.ageText?.text = moment?.time_desc ?: ""
        }

        //在推荐动态设置为不展示时间地址
        if (model == MomentCardView.CardModel.RECOMMEND_MOMENT) {
            mBinding?.ageText?.visibility = View.GONE
            mBinding?.locationText?.visibility = View.GONE
        }
    }

    /***
     * 更多按钮
     */
    private fun setMoreButton() {
        // The button and the category label appear only when the moment belongs to the signed-in
        // user id.
        val isCurrentMember = moment != null && moment!!.isCurrMemberMoment(AuthSession.getUserId())
        mBinding?.moreIcon?.visibility = if (isCurrentMember) View.VISIBLE else View.GONE
        if (isCurrentMember) {
            mBinding?.countText?.visibility = View.VISIBLE
            // Category strings other than "10", "15" and "5", including null, fall back to the
            // default label.
            val restImg: Int = when (moment?.category) {
                "10" -> R.string.moment_category_10
                "15" -> R.string.moment_category_15
                "5" -> R.string.moment_category_5
                else -> R.string.moment_category_default
            }
            mBinding?.countText?.text = context?.resources?.getString(restImg)
        } else {
            mBinding?.countText?.visibility = View.GONE
        }
    }

    /**
     * The fields are assigned before any setter runs, because every setter reads them rather than
     * the parameters. setAvatarAndName and setMemberLocation reset their own views, setMemberTags
     * hides its slots, setMomentContent sets content or hides it, and setListener swaps the click
     * handler. setMomentContent must run before setListener and setMoreButton only in the sense
     * that all three write different views; their order is the order the card is filled.
     */
    fun bindData(data: Moment?, pageStat: String?, model: MomentCardView.CardModel?, isMe: Boolean? = false, pageType: Int? = null) {
        moment = data
        this.pageStat = pageStat
        this.model = model
        this.isMe = isMe
        this.pageType = pageType

        // 用户头像+名字
        setAvatarAndName()

        // 用户IP归属地
        setMemberLocation()

        // 用户标签
        setMemberTags()

        // 直播状态
        setLiveStatus()

        // 动态时间
        setMomentDate()

        // header中其他位置
        setInfoLayoutLocation()

        // 动态内容体
        setMomentContent()

        // 事件绑定
        setListener()

        // 按钮
        setMoreButton()
    }

    /**
     * Takes effect on the next setMomentContent and on later line-count callbacks.
     */
    fun setAllowExpand(allowExpand: Boolean) {
        mIsAllowTextExpand = allowExpand
    }

    /**
     * Passing null stops both callbacks from being delivered.
     */
    fun setOnClickViewListener(listener: OnClickViewListener?) {
        this.listener = listener
    }

    /**
     * bindData does not call this method. Themes with counter 0 or below leave the layout colours
     * unchanged. Color.parseColor throws IllegalArgumentException if textColor is not a parsable
     * colour string.
     */
    fun setTheme() {
        logger.i(TAG, "setTheme :: theme_id = " + ThemeColors.counter + ", textColor = " + ThemeColors.textColor)
        if (ThemeColors.counter > 0) {
            mBinding?.nameText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.ageText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.contentText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.genderText?.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Because this block
     * comes after mBinding's null initializer, the inflated binding stays assigned. It attaches
     * the layout to this view and sets emoji size to 24dp.
     */
    init {
        mBinding = MomentCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.contentText?.setEmojiconSize(dpToPxFloat(24f).toInt())
        config = MomentConfigLoader.loadConfig()
    }
}
