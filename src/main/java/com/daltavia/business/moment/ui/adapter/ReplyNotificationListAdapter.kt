/*
 * Shows a list of reply and like notifications and sends a tap on one to the matching screen.
 * bindItem fills each row from a ReplyNotification and wires the avatar and card taps to
 * openMemberProfile and onNotificationClick. Those handlers mark the item read through
 * updateReadState, which writes the flag back into the shared list so later rebinds keep it.
 * Moment taps go through loadMomentDetail, which fetches the moment first and lets only one fetch
 * run at a time, using the isLoading flag and the LoadingListener to show and hide progress.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.utils.MomentContentFormatter
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView
import app.api4.RetrofitProvider
import api.MomentApi
import app.common.request.enqueueResponse
import app.common3.ImageUrls
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.log6.LogFacade
import app.resources3.AvatarResources
import app.router.config.Router
import app.util7.ScreenUtils
import parameter.ParameterType

/**
 * The adapter keeps the list it is given rather than a copy, so callers that change the list must
 * notify the adapter themselves.
 */
class ReplyNotificationListAdapter(
    private val context: Context,
    private val replyNotificationList: ArrayList<ReplyNotification>,
    private val loadingListener: LoadingListener?
) : RecyclerView.Adapter<ReplyNotificationListAdapter.MyViewHolder>() {
    /**
     * Used only as the log tag when text extra content is bound.
     */
    private val TAG = ReplyNotificationListAdapter::class.java.simpleName
    /**
     * Pixel edge length used to request square thumbnails for image and video extras; it is set
     * once in init from a dimension resource.
     */
    private var iconSize = 0

    // true while no moment detail request is running
    private var isLoading = true

    /**
     * Receives View.VISIBLE when a moment fetch starts and View.GONE when it succeeds, errors or
     * fails, so the host can toggle a progress view.
     */
    interface LoadingListener {
        fun onLoading(visibility: Int)
    }

    /**
     * Looks up every row view once at creation, so bindItem can reuse the references on each
     * rebind.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rootView: View = view
        var nameView =
            itemView.findViewById<TextView>(R.id.nameView)
        var topDivider = itemView.findViewById<View>(R.id.topDivider)
        var smallTeamsBackground =
            itemView.findViewById<View>(R.id.smallTeamsBackground)
        var cardBackground =
            itemView.findViewById<View>(R.id.cardBackground)
        var avatarView =
            itemView.findViewById<ImageView>(R.id.avatarView)
        var vipBadge =
            itemView.findViewById<View>(R.id.vipBadge)
        var contentView =
            itemView.findViewById<TextView>(R.id.contentView)
        var hintView =
            itemView.findViewById<TextView>(R.id.hintView)
        var actionView =
            itemView.findViewById<View>(R.id.actionView)
        var timeView =
            itemView.findViewById<TextView>(R.id.timeView)
        var badgeView =
            itemView.findViewById<TextView>(R.id.badgeView)
        var extraTextView =
            itemView.findViewById<UiKitEmojiconTextView>(R.id.extraTextView)
        var mediaContainer =
            itemView.findViewById<View>(R.id.mediaContainer)
        var extraContainer =
            itemView.findViewById<View>(R.id.extraContainer)
        var extraImageView =
            itemView.findViewById<ImageView>(R.id.extraImageView)
    }

    init {
        iconSize = context.resources.getDimensionPixelSize(R.dimen.iconSize)
    }

    /**
     * Marks the row read and builds the member info route only when a member is present; the click
     * is tracked in every case, including a tap on a default avatar.
     */
    private fun openMemberProfile(
        member: Member?,
        holder: MyViewHolder,
        replyNotification: ReplyNotification,
        view: View
    ) {
        if (member != null) {
            updateReadState(holder, replyNotification, true)
            Router.buildRoute("/member/info").addParameter(
                "id",
                member.id
            ).build()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Picks a destination from jump_type, then meta_type. A like with like_peoples of 3 opens the
     * praise detail with the whole notification. A like with null or 1 people loads the moment,
     * unless content_category is 1. A comment scrolls to the title only when moment_comment
     * exists.
     */
    private fun onNotificationClick(
        replyNotification: ReplyNotification,
        holder: MyViewHolder,
        view: View
    ) {
        if (replyNotification.jump_type == ReplyNotification.JumpType.MOMENT) {
            if (replyNotification.meta_type == ReplyNotification.MetaType.MOMENT_LIKE || replyNotification.meta_type == ReplyNotification.MetaType.MOMENT_COMMENT_LIKE) {
                //动态点赞
                if ((replyNotification.like_peoples ?: 0) > 1) {
                    /**
                     * 多人点赞
                     */
                    Router.buildRoute("/message/comment_praise_detail")
                        .addTypedParameter("notification", replyNotification, ParameterType.SERIALIZABLE)
                        .build()
                } else {
                    /**
                     * 单人点赞
                     */
                    if (replyNotification.content_category == null || replyNotification.content_category != 1) {
                        // content_category 1 single likes do nothing here, but the row is still
                        // marked read below.
                        loadMomentDetail(replyNotification.jump_id, replyNotification.moment_comment?.id)
                    }
                }
            } else {
                //动态评论
                if (replyNotification.moment_comment == null) {
                    // moment_comment is null in this branch, so no comment id is passed and the
                    // screen does not scroll to the title.
                    loadMomentDetail(replyNotification.jump_id, replyNotification.moment_comment?.id)
                } else {
                    loadMomentDetail(
                        replyNotification.jump_id,
                        replyNotification.moment_comment?.id,
                        true
                    )
                }
            }
        } else if (replyNotification.jump_type == ReplyNotification.JumpType.MOMENT_COMMENT) {
            //评论的评论
            val id: String? = replyNotification.moment_comment?.moment_id
            // For a reply to a comment, the moment id comes from the comment, not from jump_id.
            loadMomentDetail(id, replyNotification.moment_comment?.id)
        } else if (replyNotification.meta_type != ReplyNotification.MetaType.FRIEND_REQUEST) {
            // Friend requests are left out of the toast, so tapping one only marks it read and
            // tracks the click.
            ToastUtils.showText("暂不支持该通知类型的跳转")
        }
        // Runs after every branch, so the row turns read even when the jump was refused or only a
        // toast was shown.
        updateReadState(holder, replyNotification, true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Rejects a missing id or the literal "0" with a toast before any request. While a fetch is
     * running, isLoading is false and later calls return silently; they are not queued.
     */
    private fun loadMomentDetail(momentId: String?, replyId: String? = null, isScrollToTitle: Boolean = false) {
        if (TextUtils.isEmpty(momentId) || momentId == "0") {
            ToastUtils.showResToast(R.string.momentIdMissing)
            return
        }
        // The flag is cleared before the request is queued, so a quick second tap cannot start a
        // duplicate fetch.
        if (isLoading) {
            isLoading = false
            loadingListener?.onLoading(View.VISIBLE)
            RetrofitProvider.instance
                .getInstanceForClass(MomentApi::class.java)
                .getMomentById(momentId)
                .enqueueResponse(true) {
                    // Every outcome sets isLoading back to true and hides the loader. Without
                    // that, later taps would stay blocked.
                    onSuccess { _, momentResponse ->
                        isLoading = true
                        loadingListener?.onLoading(View.GONE)
                        // Passes the fetched moment, the optional comment id and the scroll flag
                        // to the detail route.
                        Router.buildRoute("/moment/detail")
                            .addParameter("moment", momentResponse)
                            .addParameter("comment_id", replyId)
                            .addParameter("scroll_to_title_position", isScrollToTitle)
                            .build()
                    }
                    onError { _, _ ->
                        isLoading = true
                        loadingListener?.onLoading(View.GONE)
                    }
                    onFailure { _, _ ->
                        isLoading = true
                        loadingListener?.onLoading(View.GONE)
                    }
                }
        }
    }

    /**
     * Rebinds every view state for the position, because recycled holders carry the previous row's
     * visibility and text.
     */
    private fun bindItem(holder: MyViewHolder, position: Int) {
        val replyNotification = replyNotificationList[position]
        val member: Member? = replyNotification.member
        // Applies the stored read flag; is_read already equals the value passed, so the model is
        // not changed here.
        updateReadState(holder, replyNotification, replyNotification.is_read)
        // Small-team requests get the read-state background and show the small-team background in
        // place of the card. No click listener is set for them here.
        if (replyNotification.meta_type != ReplyNotification.MetaType.SMALL_TEAMS_REQUEST) {
            holder.nameView.paint.isFakeBoldText = true
            // Only the first row shows the top divider.
            holder.topDivider.visibility = if (position == 0) View.VISIBLE else View.GONE
            holder.smallTeamsBackground.visibility = View.GONE
            holder.cardBackground.visibility = View.VISIBLE
            //头像
            if (member != null) {
                ImageLoader.loadUrl(
                    holder.avatarView,
                    member.avatar_url,
                    AvatarResources.defaultAvatar,
                    true
                )
                //昵称
                holder.nameView.setText(member.nickname)
                // For a like by more than one person, the name line shows like_nicknames instead
                // of the member's nickname, which the line above set first.
                if (replyNotification.meta_type == ReplyNotification.MetaType.MOMENT_LIKE || replyNotification.meta_type == ReplyNotification.MetaType.MOMENT_COMMENT_LIKE) {
                    if ((replyNotification.like_peoples ?: 0) > 1) {
                        holder.nameView.text = replyNotification.like_nicknames
                    } else {
                        holder.nameView.text = member.nickname
                    }
                } else {
                    holder.nameView.text = member.nickname
                }
                holder.vipBadge.visibility =
                    if (replyNotification.isZenraRio == true) View.VISIBLE else View.GONE
            } else {
                // Without a member, the avatar, name and VIP badge are reset so a recycled row
                // does not show the old member.
                holder.avatarView.setImageResource(AvatarResources.defaultAvatar)
                holder.nameView.text = ""
                holder.vipBadge.visibility = View.GONE
            }
            // Set even when member is null; openMemberProfile then only tracks the click.
            holder.avatarView.setOnClickListener { view: View ->
                openMemberProfile(
                    member,
                    holder,
                    replyNotification,
                    view
                )
            }
            // For friend requests these two views are left as they are.
            if (replyNotification.meta_type != ReplyNotification.MetaType.FRIEND_REQUEST) {
                holder.hintView.visibility = View.GONE
                holder.actionView.visibility = View.VISIBLE
            }
            //内容--头部
            holder.contentView.text = replyNotification.content?.let { MomentContentFormatter.fromHtmlCompat(it) }
            //时间
            holder.timeView.text = replyNotification.created_at
            //角标
            holder.badgeView.visibility = View.GONE
            holder.contentView.visibility = View.VISIBLE
            // A comment notification with no comment object shows the badge in place of the
            // content line.
            if (replyNotification.meta_type == ReplyNotification.MetaType.MOMENT_COMMENT && replyNotification.moment_comment == null) {
                holder.badgeView.visibility = View.VISIBLE
                holder.contentView.visibility = View.GONE
            }
            //内容--尾部
            holder.mediaContainer.visibility = View.GONE
            // The media container is hidden and the text cleared before the switch, so text and
            // unknown extra types show no thumbnail and no stale text.
            holder.extraTextView.text = ""
            when (replyNotification.extra_type) {
                ReplyNotification.ExtraType.TEXT -> {
                    holder.extraTextView.setText(replyNotification.extra_content)
                    // Emoji in the extra text are drawn at 18dp, converted to pixels.
                    holder.extraTextView.setEmojiconSize(ScreenUtils.dp(18.0f))
                    LogFacade.info(TAG, "ReplyNotificationListAdapter -> initItem :: set text content = " + replyNotification.extra_content)
                }

                ReplyNotification.ExtraType.IMAGE -> {
                    holder.mediaContainer.visibility = View.VISIBLE
                    // Images hide the extra container, while videos show it over the same
                    // thumbnail.
                    holder.extraContainer.visibility = View.GONE
                    ImageLoader.loadUrl(
                        holder.extraImageView,
                        ImageUrls.resizeUrl(replyNotification.extra_content, iconSize, iconSize)
                    )
                }

                ReplyNotification.ExtraType.VIDEO -> {
                    holder.mediaContainer.visibility = View.VISIBLE
                    holder.extraContainer.visibility = View.VISIBLE
                    ImageLoader.loadUrl(
                        holder.extraImageView,
                        ImageUrls.resizeUrl(replyNotification.extra_content, iconSize, iconSize)
                    )
                }

                else -> {}
            }
            // The whole card is the tap target for navigation, apart from the avatar, which has
            // its own handler.
            holder.cardBackground.setOnClickListener { view: View ->
                onNotificationClick(
                    replyNotification,
                    holder,
                    view
                )
            }
        } else {
            // Small-team rows skip all content binding, so only the background swap is applied.
            holder.cardBackground.visibility = View.GONE
            holder.smallTeamsBackground.visibility = View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.reply_notification_item, parent, false
            )
        return MyViewHolder(view)
    }

    /**
     * Chooses the read or unread drawable and puts it on whichever background the row type shows:
     * the small-team one or the card. It then stores the flag in the notification so rebinding
     * after a scroll keeps the new state.
     */
    fun updateReadState(
        holder: MyViewHolder,
        replyNotification: ReplyNotification,
        isRead: Boolean
    ) {
        val background = if (isRead) {
            context.getDrawable(AvatarResources.readBackground)
        } else {
            context.getDrawable((AvatarResources.unreadBackground))
        }
        if (replyNotification.meta_type == ReplyNotification.MetaType.SMALL_TEAMS_REQUEST) {
            holder.smallTeamsBackground.background = background
        } else {
            holder.cardBackground.background = background
        }
        // Assigned only when the value differs, so a rebind with the current state leaves the
        // model untouched.
        if (replyNotification.is_read != isRead) {
            replyNotification.is_read = isRead
        }
    }

    /**
     * One row per notification; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return replyNotificationList.size
    }
}
