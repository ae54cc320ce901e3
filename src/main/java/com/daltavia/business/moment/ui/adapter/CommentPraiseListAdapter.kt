/*
 * Binds a list of reply notifications to RecyclerView rows. Each row shows the sender's avatar and
 * nickname, formatted content, a timestamp, and an optional text, image or video preview chosen by
 * the notification's extra type. The row background reflects read state. Tapping the avatar or the
 * row writes the read flag back into the shared list, so the row still looks read after a rebind.
 * A row tap can fetch the moment by id and route to its detail page. A single loading flag blocks
 * a second fetch until the first one returns, and the listener is told to show and hide progress
 * around that fetch.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.databinding.ItemCommentPraiseBinding
import com.daltavia.business.moment.utils.MomentContentFormatter

import java.util.ArrayList

import api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ImageUrls
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.log6.LogFacade
import app.resources3.AvatarResources
import app.router.config.Router
import app.util7.ScreenUtils
/**
 * The listener may be null; the progress callbacks are then skipped, but fetching and routing
 * still happen.
 */
class CommentPraiseListAdapter constructor(private val context: Context, private val replyNotificationList: ArrayList<ReplyNotification>, private var listener: LoadingListener?) : RecyclerView.Adapter<CommentPraiseListAdapter.MyViewHolder>() {
    private val TAG = CommentPraiseListAdapter::class.java.simpleName
    /**
     * Pixel edge used as both width and height when building the resized preview URL for image and
     * video rows.
     */
    private val imageSize: Int = context.resources.getDimensionPixelSize(R.dimen.space_image_size)
    /**
     * True means no moment fetch is in flight. loadMomentDetail clears it before a request, and
     * each of the success, error and failure callbacks sets it back.
     */
    private var loading = true

    inner class MyViewHolder(val binding: ItemCommentPraiseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives View.VISIBLE when a moment fetch starts and View.GONE when it succeeds, errors or
     * fails, so a host can toggle a progress view.
     */
    interface LoadingListener {
        fun onLoading(status: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemCommentPraiseBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return replyNotificationList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: MyViewHolder, position: Int) {
        val notification = replyNotificationList[position]
        val member = notification.member

        // The background is painted from the stored flag first; the click handlers later repaint
        // it with true.
        updateReadState(holder, notification, notification.is_read)
        // 仅第一项显示分割线
        holder.binding.separatorBottom.visibility = if (position==0) View.VISIBLE else View.GONE

        holder.binding.baseLayout.visibility=View.VISIBLE
        // Without a member, the avatar falls back to the default and the name is cleared, so a
        // recycled holder does not keep the previous row's sender.
        if (null != member) {
            ImageLoader.loadUrl(holder.binding.praiseIcon,member.avatar_url,AvatarResources.img_defaut_avatar,true)
            holder.binding.timeText.text = member.nickname
        } else {
            holder.binding.praiseIcon.setImageResource(AvatarResources.img_defaut_avatar)
            holder.binding.timeText.text = ""
        }
        holder.binding.timeText.paint.isFakeBoldText = true
        // The avatar tap marks the row read and routes to member info only when a member exists;
        // otherwise it does nothing.
        holder.binding.praiseIcon.setOnClickListener {
            if (null != member) {
                updateReadState(holder, notification, true)
                Router.buildRoute("/member/info").addParameter("id", member.id).build()
            }
        }

        // Null content becomes an empty string, so a recycled row never keeps old text.
        holder.binding.contentText.text = notification.content?.let { MomentContentFormatter.fromHtmlCompat(it) } ?: ""
        holder.binding.praiseCountText.text = notification.created_at

        // The preview card and extra text are reset before the type switch, so types handled by
        // the empty else branch show no leftover preview from a recycled row.
        holder.binding.cardView.visibility = View.GONE
        holder.binding.nameText.text = ""
        when (notification.extra_type) {
            ReplyNotification.ExtraType.TEXT -> {
                holder.binding.nameText.text = notification.extra_content
                holder.binding.nameText.setEmojiconSize(ScreenUtils.dpToPx(18.0f))
                LogFacade.info(
                    TAG,
                    "ReplyNotificationListAdapter -> initItem :: set text content = ${notification.extra_content}"
                )
            }
            // Image and video rows differ only in separatorTop visibility; both load
            // extra_content, resized to an imageSize square, into avatarImage.
            ReplyNotification.ExtraType.IMAGE -> {
                holder.binding.cardView.visibility = View.VISIBLE
                holder.binding.separatorTop.visibility =View.GONE
                val imageResizeUrl = ImageUrls.resizeUrl(
                    notification.extra_content,
                    imageSize,
                    imageSize
                )
                ImageLoader.loadUrl(holder.binding.avatarImage, imageResizeUrl)
            }
            ReplyNotification.ExtraType.VIDEO -> {
                holder.binding.cardView.visibility = View.VISIBLE
                holder.binding.separatorTop.visibility =View.VISIBLE
                val imageResizeUrl = ImageUrls.resizeUrl(
                    notification.extra_content,
                    imageSize,
                    imageSize
                )

                ImageLoader.loadUrl(holder.binding.avatarImage, imageResizeUrl)
            }
            else -> {}
        }

        // 点击跳转到朋友圈详情
        holder.binding.baseLayout.setOnClickListener {
            // Rows whose content_category equals 1 skip the detail fetch but are still marked
            // read.
            if (notification.content_category != 1) {
                loadMomentDetail(notification.jump_id, notification.moment_comment?.id)
            }
            updateReadState(holder, notification, true)
        }

    }

    /**
     * 更新Item未读信息展示
     * @param dataBean Item对应的数据
     * @param readStatus true已读, false未读
     */
    private fun updateReadState(
        holder: MyViewHolder,
        dataBean: ReplyNotification,
        readStatus: Boolean
    ) {
        // Read rows get the normal background and unread rows the new-message one.
        val background: Drawable? = if (readStatus) {
            context.getDrawable(AvatarResources.bg_chat_normal)
        } else {
            context.getDrawable(AvatarResources.bg_newmsg)
        }
        holder.binding.baseLayout.background = background
        // Writing into the list item makes the read state survive rebinds; the guard skips a write
        // when the value already matches.
        if (dataBean.is_read != readStatus) {
            dataBean.is_read = readStatus
        }
    }


    /**
     * The only caller passes momentId and commentId, so scrollToTitle is always false here.
     */
    private fun loadMomentDetail(
        momentId: String?,
        commentId: String? = null,
        scrollToTitle: Boolean = false
    ) {
        // 点击朋友圈详情判断是否可用
        if (momentId.isNullOrEmpty() || momentId == "0") {
            // A null, empty or "0" id shows a toast and returns without touching loading or the
            // listener.
            ToastUtils.show(R.string.moment_unavailable)
            return
        }
        // While a fetch is in flight, further taps are ignored without feedback.
        if (loading) {
            loading = false
            listener?.onLoading(View.VISIBLE)
            val call = RetrofitProvider.getInstanceForClass(MomentApi::class.java).getMomentById(momentId)
            HttpLauncher.enqueueResponse(call, true) {
                // On success, the flag is restored, progress is hidden, and the fetched moment,
                // comment id and scroll flag are routed to the detail page.
                onSuccess { _, moment ->
                    loading = true
                    listener?.onLoading(View.GONE)
                    Router.buildRoute("/moment/detail")
                        .addParameter("moment", moment)
                        .addParameter("comment_id", commentId)
                        .addParameter("scroll_to_title_position", scrollToTitle)
                        .build()
                }
                // Error and failure only restore the flag and hide progress; no navigation
                // happens.
                onError { _, _ ->
                    loading = true
                    listener?.onLoading(View.GONE)
                }
                onFailure { _, _ ->
                    loading = true
                    listener?.onLoading(View.GONE)
                }
            }
        }
    }
}
