package com.daltavia.business.moment.ui.adapter

import com.daltavia.business.moment.bean.IMEmojiChangeBean
import com.daltavia.business.moment.bean.IMStateChangeBean
import com.daltavia.feature.moment.common.bean.FriendState

/**
 * The close-friend state row of the emoji-interaction variant (FriendStateWrapperAdapter): the same
 * avatar cells as FriendStateListAdapter, plus the updates the wrapper forwards from IM pushes and
 * from reading a state.
 */
class FriendStateListEmojiAdapter(
    onClickAction: (FriendState, Int) -> Unit
) : FriendStateListAdapter(onClickAction) {

    /** Every state except the signed-in user's own entry. */
    fun getOtherFriendStates(): List<FriendState> = getFilteredStates()

    /** Redraws the cell of the given state (for example after it was marked read). */
    fun updateState(state: FriendState?) {
        val index = states?.indexOfFirst { it.uid == state?.uid } ?: -1
        if (index >= 0) {
            notifyItemChanged(index)
        } else {
            notifyDataSetChanged()
        }
    }

    /** A friend's emoji changed; the push names no cell, so the row is redrawn. */
    fun onEmojiChanged(emojiChangeBean: IMEmojiChangeBean?) {
        notifyDataSetChanged()
    }

    /** A friend's state changed; the push names no cell, so the row is redrawn. */
    fun onStateChanged(momentStateBean: IMStateChangeBean?) {
        notifyDataSetChanged()
    }
}
