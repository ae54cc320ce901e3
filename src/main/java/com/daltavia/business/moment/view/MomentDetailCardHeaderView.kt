/*
 * Fills the header of a moment detail card: the author's avatar and name, a live-status animation
 * around the avatar, the post time, a more button, and the post text with @mentions placed in
 * front of it. bindData stores the moment and then fills each part in turn. setAllowExpand must be
 * called before bindData, because the content setup reads that flag. The expanded or collapsed
 * state is kept on the moment's isExpand field, so binding the same moment again restores its
 * toggle label. Taps on links and mentions in the text open a web page or a member profile through
 * Router.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.daltavia.business.moment.databinding.MomentDetailCardHeaderBinding
import com.daltavia.business.moment.utils.MomentContentFormatter
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentV3Configuration
import app.game.seat.MomentCardHelper
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.resources3.LogHolder
import app.router.config.Router
import app.session.AuthSession
import app.spine.dpToPxFloat
import app.tracking3.MomentConfigLoader
import app.util7.dp2px
import theme.ThemeColors
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.app.LinkType

class MomentDetailCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG: String = MomentDetailCardHeaderView::class.java.name
    private var moment: Moment? = null
    private var model: MomentCardView.CardModel? = null
    private var pageStat: String? = null
    /**
     * Inflated and attached to this view in init, so it is already set when bindData runs.
     */
    var mBinding: MomentDetailCardHeaderBinding? = null
    private var v3Configuration: MomentV3Configuration? = null

    // 是否允许展开
    private var mIsAllowExpand: Boolean = false

    init {
        mBinding = MomentDetailCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        // Emoji size is 24dp converted to pixels and cut down to a whole number.
        mBinding?.contentText?.setEmojiconSize(dpToPxFloat(24f).toInt())
        v3Configuration = MomentConfigLoader.loadConfig()
    }

    /**
     * Only an expanded moment pushes a status to the text view. A collapsed one changes just the
     * label and keeps whatever status the text view already has.
     */
    private fun checkContentExpandState() {
        val isExpand = moment?.isExpand ?: false
        LogHolder.logger.i(TAG, "expandStatus :: isExpand = $isExpand")
        val tagText = if (isExpand) {
            mBinding?.contentText?.setCurrStatus(StatusType.STATUS_EXPAND)
            "收起"
        } else {
            "展开"
        }
        mBinding?.tagText?.text = tagText
    }

    private fun handleClickedLink(linkText: String?) {
        LogHolder.logger.i(TAG, "handleClickedLink :: linkText = $linkText")
        // Null or empty link text opens nothing.
        if (TextUtils.isEmpty(linkText)) return
        Router.buildRoute(
            "/webview"
        )
            .with("page_url", linkText).build()
    }

    // 匹配点击的 @ 的人
    private fun matchingClickedMentionPerson(mentionText: String?) {
        LogHolder.logger.i(TAG, "matchingClickedMentionPerson :: mentionText = $mentionText")
        if (TextUtils.isEmpty(mentionText)) return
        // With no mentioned members there is nothing to match, so the click does nothing.
        if (moment?.members.isNullOrEmpty()) return
        // The member with the longest nickname that appears in the clicked text is opened. With
        // "Li" listed before "Lily", a click on "@Lily" matches "Lily".
        for (mentionMember in moment!!.members) {
            LogHolder.logger.i(TAG, "matchingClickedMentionPerson :: nickname = ${mentionMember.nickname}")
            val nickname = mentionMember.nickname
            // The check uses a strict length comparison. If two matching nicknames have the same
            // length, neither rules out the other, and the one earlier in the list is opened.
            if (mentionText!!.contains(nickname!!) && moment!!.members.none { other ->
                    other.nickname?.let { n -> n.length > nickname.length && mentionText.contains(n) } == true
                }) {
                // Opens the matched member's profile and passes the moment id as the source.
                Router.buildRoute(
                    "/member/info"
                )
                    .with("id", mentionMember.id)
                    .with("detail_from", "moment_recommend_user")
                    .with("source_id", moment!!.moment_id)
                    .build()
                return
            }
        }
    }

    private fun setAvatarAndName() {
        // With no author, the avatar and name keep whatever they showed before.
        val member = moment?.member ?: return
        ImageLoader.loadImage(mBinding?.avatarImage, member.avatar_url, AvatarResources.defaultAvatar, true)
        mBinding?.nameText?.text = member.nickname
    }

    private fun setListener() {
        // A new listener is set on every bind and reads the moment field when tapped, so it flips
        // the current moment's isExpand. With a null moment the assignment does nothing,
        // isCurrExpand reads false, and the view shows "展开" in the contracted state.
        mBinding?.tagText?.setOnClickListener {
            val isExpand = moment?.isExpand ?: false
            LogHolder.logger.i(TAG, "setListener :: OnClickListener -> onClick expand :: isExpand = $isExpand")
            moment?.isExpand = !isExpand
            val isCurrExpand = moment?.isExpand ?: false
            val expandStatus: StatusType
            if (isCurrExpand) {
                mBinding?.tagText?.text = "收起"
                expandStatus = StatusType.STATUS_EXPAND
            } else {
                mBinding?.tagText?.text = "展开"
                expandStatus = StatusType.STATUS_CONTRACT
            }
            mBinding?.contentText?.setCurrStatus(expandStatus)
        }
    }

    private fun setLiveStatus() {
        // Whether the ring shows depends only on MomentCardHelper's live check for this moment.
        val isLivingOtherMember = MomentCardHelper.instance.isLivingOtherMember(moment)
        if (isLivingOtherMember) {
            mBinding?.frameImage?.visibility = View.VISIBLE
            mBinding?.svgaImage?.visibility = View.VISIBLE
            mBinding?.avatarFrame?.visibility = View.VISIBLE
            mBinding?.svgaImage?.setmLoops(-1)
            mBinding?.svgaImage?.showEffect("live_status_white.svga", null)

            mBinding?.waveView?.visibility = View.VISIBLE
            // The "set_color" tag marks a wave view that is already styled, so a later bind skips
            // the setup and only starts it again.
            if (mBinding?.waveView?.tag != "set_color") {
                mBinding?.waveView?.setAutoPlay(true)
                mBinding?.waveView?.setColor(Color.parseColor("#3335DCC5"))
                mBinding?.waveView?.setSpeed(800)
                mBinding?.waveView?.setInitialRadius(dp2px(10).toFloat())
                mBinding?.waveView?.setAlphaDiffValue(25)
                mBinding?.waveView?.tag = "set_color"
            }
            mBinding?.waveView?.start()
        } else {
            mBinding?.frameImage?.visibility = View.GONE
            mBinding?.svgaImage?.visibility = View.GONE
            mBinding?.avatarFrame?.visibility = View.GONE

            mBinding?.waveView?.visibility = View.GONE
            // When the member is not live, the wave is stopped as well as hidden.
            mBinding?.waveView?.stop()
        }
    }

    private fun setMomentContent() {
        LogHolder.logger.i(TAG, "setMomentContent :: content = ${moment?.content}")
        // Expansion is switched off in the text view only when it is not allowed. Nothing here
        // switches it back on.
        if (!mIsAllowExpand) {
            mBinding?.contentText?.setNeedExpend(false)
        }
        // With no text, the content, the toggle label and the divider are all hidden.
        if (TextUtils.isEmpty(moment?.content)) {
            mBinding?.contentText?.text = ""
            mBinding?.contentText?.visibility = View.GONE
            mBinding?.tagText?.visibility = View.GONE
            mBinding?.dividerView?.visibility = View.GONE
        } else {
            // 转换链接
            val desc = mBinding?.contentText?.let { contentText ->
                MomentContentFormatter.convertLinksToMarkdown(moment?.content, contentText)
            }
            // 拼接 @ 的人
            var atContent = ""
            val atMemberList = moment?.members
            // Each mentioned member adds "@nickname " in front of the text. Members Li and Lily
            // with content "hi" give "@Li @Lily hi".
            if (atMemberList.isNullOrEmpty().not()) {
                moment?.members?.forEach { momentMember ->
                    atContent += "@${momentMember.nickname} "
                }
            }
            mBinding?.contentText?.setContent(atContent + desc)

            // 点击
            mBinding?.contentText?.setLinkClickListener { type, text, selfContent ->
                LogHolder.logger.i(
                    TAG, "setMomentContent :: OnLinkClickListener -> onLinkClickListener ::" +
                            "\ntype = $type, content = $text, selfContent = $selfContent"
                )
                // Plain links use the clicked text as the URL, while SELF links use selfContent.
                // Mentions are matched against the moment's members, and any other link type is
                // ignored.
                when (type) {
                    LinkType.LINK_TYPE -> {
                        // 点击链接
                        handleClickedLink(text)
                    }

                    LinkType.SELF -> {
                        Router.buildRoute(
                            "/webview"
                        )
                            .with("page_url", selfContent)
                            .build()
                    }

                    LinkType.MENTION_TYPE -> {
                        matchingClickedMentionPerson(text)
                    }

                    else -> {
                    }
                }
            }

            // The toggle label shows only when expansion is allowed and the text reports that it
            // can expand. An existing label is kept, so a state already set by
            // checkContentExpandState or a tap is not overwritten. Otherwise the label is cleared,
            // so the next time it shows it is filled again from isExpand.
            mBinding?.contentText?.setOnGetLineCountListener { _, canExpand ->
                LogHolder.logger.i(
                    TAG, "setMomentContent :: OnGetLineCountListener -> onGetLineCount ::" +
                            "\ncanExpand = $canExpand"
                )
                if (mIsAllowExpand && canExpand) {
                    if (TextUtils.isEmpty(mBinding?.tagText?.text)) {
                        mBinding?.tagText?.text = if (moment?.isExpand ?: false) {
                            "收起"
                        } else {
                            "展开"
                        }
                    }
                    mBinding?.tagText?.visibility = View.VISIBLE
                } else {
                    mBinding?.tagText?.text = ""
                    mBinding?.tagText?.visibility = View.GONE
                }
            }
            mBinding?.contentText?.visibility = View.VISIBLE
            mBinding?.dividerView?.visibility = View.VISIBLE
            // Runs after setContent, so it sets the label and, when expanded, the status on the
            // newly set text.
            checkContentExpandState()
        }
    }

    private fun setMomentDate() {
        // A missing time shows as empty text.
        mBinding?.timeText?.text = moment?.time_desc ?: ""
    }

    private fun setMoreButton() {
        // The button shows only when isCurrMemberMoment returns true for the signed-in member id.
        // A null moment hides it.
        mBinding?.moreImage?.visibility =
            if (moment?.isCurrMemberMoment(AuthSession.currentMemberId()) == true) View.VISIBLE else View.GONE
    }

    /**
     * 绑定数据
     * @param moment 动态数据
     */
    fun bindData(moment: Moment?, pageStat: String?, model: MomentCardView.CardModel?) {
        // pageStat and model are stored here before the parts are filled.
        this.moment = moment
        this.pageStat = pageStat
        this.model = model

        // 设置用户头像和昵称
        setAvatarAndName()

        // 设置直播状态
        setLiveStatus()

        // 设置动态日期
        setMomentDate()

        // 设置更多按钮
        setMoreButton()

        // 设置动态文字内容
        setMomentContent()

        // The toggle listener is attached after the content is set, and it acts on the moment
        // stored above.
        setListener()
    }

    /**
     * Read only in setMomentContent, so it takes effect at the next bindData.
     */
    fun setAllowExpand(mIsAllowExpand: Boolean) {
        this.mIsAllowExpand = mIsAllowExpand
    }

    // 设置主题
    fun setTheme() {
        LogHolder.logger.i(
            TAG, "setTheme :: " +
                    "theme_id = ${ThemeColors.counter}, textColor = ${ThemeColors.textColor}"
        )
        // A counter of zero or less leaves every color as it is. Colors are not reset to their
        // defaults.
        if (ThemeColors.counter > 0) {
            mBinding?.moreImage?.setColorFilter(Color.parseColor(ThemeColors.textColor))
            mBinding?.nameText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.timeText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.contentText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.tagText?.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }
}
