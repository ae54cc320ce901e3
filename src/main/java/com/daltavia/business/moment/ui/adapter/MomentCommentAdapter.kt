/*
 * Binds one comment of a moment into a MomentCommentView row. Each bind sets the section title on
 * the first row, picks the start indent by comment level and applies a short highlight. It then
 * passes the comment, its position, the moment author's id and the page and listener values to the
 * view's setView. The comment's showHighlight flag is state shared between binds, because this
 * adapter clears it shortly after showing the highlight.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import app.resources3.AvatarResources
import app.resources3.LogHolder
import com.daltavia.business.moment.view.comment.MomentCommentView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment

class MomentCommentAdapter(
    data: MomentComment,
    var moment: Moment?,
    var deleteCommentFromPage: String?,
    var pageStat: String?,
    var listener: MomentCommentView.CommentActionListener?, var showCommentTotal: Boolean
) : RecyclerItem<MomentComment, RecyclerView.ViewHolder>(data) {

    override fun onCreateView(parent: ViewGroup): View {
        return MomentCommentView(parent.context)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, i: Int) {
        // The helpers below cast itemView to MomentCommentView without checking, so they are only
        // called inside this type check.
        if (holder.itemView is MomentCommentView) {
            updateCommentTitle(i, holder)
            updateMarginStart(holder)
            updateHighlight(holder, i)

            data?.let {
                val view = holder.itemView as MomentCommentView
                view.setView(holder.itemView.context, it, i, moment?.member?.id, deleteCommentFromPage, pageStat, listener)
            }
        }
    }

    fun updateHighlight(holder: RecyclerView.ViewHolder, i: Int) {
        val view = (holder.itemView as MomentCommentView).findViewById<View>(R.id.commentLayout)
        view.setBackgroundResource(AvatarResources.commentBackground)
        // The background resets after 3000 ms and the flag resets after 300 ms. The highlight
        // therefore stays about three seconds, while any bind after 300 ms finds the flag false
        // and draws the plain background.
        if (data?.showHighlight == true) {
            view.setBackgroundResource(AvatarResources.commentHighlightBackground)
            Handler().postDelayed({
                setDefaultBackground(view)
            }, 3000)
            Handler().postDelayed({
                clearHighlight()
            }, 300)
        } else {
            view.setBackgroundResource(AvatarResources.commentBackground)
        }
    }

    private fun setDefaultBackground(view: View) {
        view.setBackgroundResource(AvatarResources.commentBackground)
    }

    private fun clearHighlight() {
        data?.showHighlight = false
    }

    fun updateCommentTitle(i: Int, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView as MomentCommentView
        LogHolder.logger.i(MomentCommentAdapter::class.java.simpleName, "doTitle :: position = $i")
        // Only the row at position 0 shows a title, and only when a moment is set and
        // showCommentTotal is true; every other row hides it. For a non-hot comment with
        // comment_count 12, the title comes from moment_comment_total with 12. A count of 0 or
        // null gives the latest-comments text.
        if (moment != null && showCommentTotal) {
            if (i == 0) {
                val title: String = when {
                    // A null comment counts as hot and gets the hottest-comments title.
                    data == null || data?.hot == true -> "最热评论"
                    else -> {
                        val count = moment?.comment_count ?: 0
                        if (count <= 0) {
                            "最新评论"
                        } else {
                            view.context.getString(R.string.moment_comment_total, moment?.comment_count)
                        }
                    }
                }
                view.commentTitle?.let {
                    it.text = title
                    it.visibility = View.VISIBLE
                }

            } else {
                view.commentTitle?.visibility = View.GONE
            }
        } else {
            view.commentTitle?.visibility = View.GONE
        }
    }

    fun updateMarginStart(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView as MomentCommentView
        // A null isOneLevel counts as a sub-comment.
        val marginStartRes = if (data?.isOneLevel == true) {
            R.dimen.oneLevelCommentMarginStart
        } else {
            R.dimen.subCommentMarginStart
        }
        view.resetMarginStart(view.context.resources.getDimensionPixelSize(marginStartRes))
    }
}
