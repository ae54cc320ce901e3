/*
 * Binds one comment of a moment into a TouristMomentCommentView for a tourist-mode list. Each bind
 * sets the section title on the first row, then the start margin by comment level, then the reply
 * background highlight. Last, it passes the comment, the moment owner's id and the page values to
 * the view's setView.
 */
package com.daltavia.business.moment.tourist.ui.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.tourist.view.comment.TouristMomentCommentView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import app.recycler.base.RecyclerItem
import app.resources3.AvatarResources
import com.daltavia.business.moment.R
import app.resources3.LogHolder
import app.route2.Route
/**
 * Adapter item that renders a single moment comment in tourist mode.
 * @param data the comment bean
 * @param moment used to resolve the moment owner's id and the comment title
 * @param deleteFromPage the page passed on to the comment view for deletion
 * @param pageStat the page stat passed on to the comment view
 * @param commentListener callback forwarded to the comment view
 * @param showCommentTotal decides whether the first item shows the comment title
 */
class TouristCommentAdapter(
    data: MomentComment,
    private var moment: Moment?,
    private var deleteFromPage: String?,
    private var pageStat: String?,
    private var commentListener: TouristMomentCommentView.CommentActionListener?,
    private var showCommentTotal: Boolean,
) : RecyclerItem<MomentComment, RecyclerView.ViewHolder>(data) {

    override fun onCreateView(parent: ViewGroup): View {
        return TouristMomentCommentView(parent.context)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders with another view type are left untouched, because the helpers below cast
        // without checking.
        if (holder.itemView is TouristMomentCommentView) {
            // 加载评论的 标题，比如是热门评论、最新评论
            updateCommentTitle(position, holder)

            // 根据评论层级设置左边距
            updateMargin(holder)
            setHighAndNormalBackGround(holder, position)

            data?.also {
                (holder.itemView as TouristMomentCommentView).setView(
                    holder.itemView.context,
                    it,
                    position,
                    moment?.member?.id,
                    deleteFromPage,
                    pageStat,
                    commentListener,
                )
            }
        }
    }

    private fun setHighAndNormalBackGround(holder: RecyclerView.ViewHolder, position: Int) {
        val commentView: TouristMomentCommentView =
            holder.itemView as TouristMomentCommentView
        // The background is reset first so a recycled view never keeps the highlight of a comment
        // it showed before.
        commentView.binding?.replyLayout?.setBackgroundResource(AvatarResources.normalBackground)
        if (data?.showHighlight == true) {
            commentView.binding?.replyLayout?.setBackgroundResource(AvatarResources.highlightBackground)
            // The highlight is reverted after 3000 ms on the current thread's looper. The revert
            // acts on the captured view, even if it has been rebound since.
            Handler().postDelayed({
                commentView.binding?.replyLayout?.setBackgroundResource(AvatarResources.normalBackground)
            }, 3000)

            // The flag is cleared after 300 ms, so a later rebind, such as after a scroll, shows
            // the normal background instead of restarting the highlight.
            Handler().postDelayed({
                data?.showHighlight = false
            }, 300)
        } else {
            commentView.binding?.replyLayout?.setBackgroundResource(AvatarResources.normalBackground)
        }
    }

    private fun updateCommentTitle(position: Int, holder: RecyclerView.ViewHolder) {
        val commentView: TouristMomentCommentView = holder.itemView as TouristMomentCommentView
        LogHolder.logger.i(
            this::class.java.simpleName, "doTitle :: position = $position"
        )

        // Only row 0 gets a title, and only when a moment is set and showCommentTotal is true.
        // Other rows hide it so recycled views drop an old title.
        if (moment != null && showCommentTotal) {
            if (position == 0) {
                // A hot value of true or null gives the hot-comments title. Otherwise a positive
                // comment_count, for example 12, is formatted into the total hint, and a count of
                // 0 or null gives the latest-comments title.
                val title = if (data?.hot != false) {
                    "最热评论"
                } else if ((moment?.comment_count ?: 0) > 0) {
                    commentView.context.getString(
                        R.string.moment_tourist_comment_total_comment_hint,
                        moment?.comment_count
                    )
                } else {
                    "最新评论"
                }
                commentView.commentTitle?.text = title
                commentView.commentTitle?.visibility = View.VISIBLE
            } else {
                commentView.commentTitle?.visibility = View.GONE
            }
        } else {
            commentView.commentTitle?.visibility = View.GONE
        }
    }

    private fun updateMargin(holder: RecyclerView.ViewHolder) {
        val commentView: TouristMomentCommentView = holder.itemView as TouristMomentCommentView
        // A false or null isOneLevel gives the sub-comment margin; only true gives the one-level
        // margin.
        val marginResId: Int = if (data?.isOneLevel == true) {
            R.dimen.oneLevelCommentMarginStart
        } else R.dimen.subCommentMarginStart
        commentView.resetMarginStart(commentView.context.resources.getDimensionPixelSize(marginResId))
    }

}
