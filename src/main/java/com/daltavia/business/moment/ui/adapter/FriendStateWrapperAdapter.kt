/*
 * Shows friend states as one recycler item that holds a horizontal nested list, driven by a
 * FriendStateListEmojiAdapter created on first bind and reused after that. Clicking an entry
 * either opens the user's own status publishing route or a friend's emoji detail, which also marks
 * that state read. The public update methods pass changes on to the inner adapter through safe
 * calls, so before the first bind they only change the stored list or do nothing. The host should
 * call setFriendStates when data changes, so that uid lookups and the friend count stay current.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.business.moment.bean.IMEmojiChangeBean
import com.daltavia.business.moment.bean.IMStateChangeBean
import com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.daltavia.feature.moment.common.bean.FriendState
import com.daltavia.feature.moment.friend.ui.view.GridDividerItemDecoration
import app.common3.AppGlobals
import parameter.ParameterType
import app.recycler.base.RecyclerItem
import com.daltavia.business.moment.R
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker
import app.util7.dp2px

class FriendStateWrapperAdapter(
    private var context: Context,
    private var friendStates: List<FriendState>?
) :
    RecyclerItem<List<FriendState>?, RecyclerView.ViewHolder>(friendStates) {

    private var emojiAdapter: FriendStateListEmojiAdapter? = null
    private var currentMember: Member? = AuthSession.store.currentMember

    override fun getItemViewType(): Int {
        return R.layout.item_close_friend_emoji_wrapper
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val emojiListView = holder.itemView.findViewById<RecyclerView>(R.id.emoji_list_view)
        if (emojiListView.layoutManager == null) {
            emojiListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Builds the inner adapter only when none is stored, so rebinding keeps one adapter and
        // its click callback instead of making a new one per bind.
        val listEmojiAdapter = emojiAdapter ?: FriendStateListEmojiAdapter({ friendState, _ ->
            val storage = StorageManager.defaultStorage
            // The stored flag is one-time: the first click of any entry sets it and refreshes
            // position 1, and later clicks skip this block.
            val showedAvatar = storage.getBoolean("showed_friend_avatar_foreground", false)
            if (!showedAvatar) {
                StorageManager.defaultStorage
                    .putBoolean("showed_friend_avatar_foreground", true)
                if ((emojiAdapter?.itemCount ?: 0) > 1) {
                    emojiAdapter?.notifyItemChanged(1)//删除头像挂件
                }
            }
            // Entries are told apart by comparing uid with the signed-in member's id, which is
            // read fresh from the session on each click.
            if (friendState?.uid == AuthSession.store.currentMember.id) {
                //打开自己设置表情页面
                Router.buildRoute("/moment/publish_status")
                    .addParameter("common_refer_page", "moment_type").build()
                AnalyticsTracker.reportAppClick("friends_moment", " status_my")
            } else {
                openEmojiDetail(friendState)
                AnalyticsTracker.reportAppClick("friends_moment", "status_friends")
            }
        })
        emojiAdapter = listEmojiAdapter
        // The identity check keeps a rebind from reassigning the same adapter, which would make
        // the RecyclerView discard and recreate its item views.
        if (emojiListView.adapter !== listEmojiAdapter) {
            emojiListView.adapter = listEmojiAdapter
        }
        listEmojiAdapter.setData(friendStates)
        // Rebinds reuse the same view, so without this check each bind would stack another 10dp
        // divider.
        if (emojiListView.itemDecorationCount == 0) {
            emojiListView.addItemDecoration(GridDividerItemDecoration(10.dp2px(), 0.dp2px()))
        }
    }

    fun markStateRead(state: FriendState?) {
        // Changes the shared FriendState object in place, then asks the inner adapter to redraw
        // it; a null state still reaches updateState.
        state?.user_ext?.emoticon?.unread_count = 0
        state?.current_state?.is_read = true
        emojiAdapter?.updateState(state)
    }

    fun markStateReadByUid(uid: String?) {
        // Uses the first entry whose uid matches; an unknown uid or a null list does nothing.
        friendStates?.firstOrNull { it.uid == uid }?.let { markStateRead(it) }
    }

    /**
     * Returns null until the first bind; a null uid becomes an empty string, so the list size
     * matches the inner adapter's entries.
     */
    fun getUids(): List<String>? =
        emojiAdapter?.getOtherFriendStates()?.map { it.uid ?: "" }

    fun openStateDetailByUid(uid: String?) {
        friendStates?.firstOrNull { it.uid == uid }?.let { openEmojiDetail(it) }
    }

    private fun openEmojiDetail(state: FriendState?) {
        // Skips opening when the interaction dialog is already showing or the app is in the
        // background, and in that case the state is not marked read either.
        if (FriendStateEmojiInteractFragment.isVisible
            || !AppGlobals.isForeground()
        ) return
        Router.buildRoute("/moment/friend_state_emoji_detail")
            .addParameter(
                "friendState",
                state,
                ParameterType.SERIALIZABLE
            )
            .addParameter("friendNum", (friendStates?.size ?: 0) - 1)
            .build()
        markStateRead(state)
    }

    fun updateMemberStates(memberStateExts: List<MemberStateExtModel>?) {
        emojiAdapter?.updateStateExts(memberStateExts)
    }

    fun onEmojiChanged(emojiChangeBean: IMEmojiChangeBean?) {
        emojiAdapter?.onEmojiChanged(emojiChangeBean)
    }

    fun setFriendStates(newFriendStates: List<FriendState>?) {
        // Storing the list keeps later uid lookups and friendNum correct even when the inner
        // adapter does not exist yet.
        friendStates = newFriendStates
        emojiAdapter?.setData(friendStates)
    }

    fun onStateChanged(momentStateBean: IMStateChangeBean?) {
        emojiAdapter?.onStateChanged(momentStateBean)
    }
}
