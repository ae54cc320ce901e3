/*
 * Callback for a tapped pop bubble, with its like flag and id.
 */
package com.daltavia.business.moment.view.comment

interface CommentClickListener {
    fun onCommentClick(isLike: Boolean, id: String?)
}
