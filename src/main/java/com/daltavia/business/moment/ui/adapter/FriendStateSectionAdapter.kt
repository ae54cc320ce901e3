/*
 * Puts a horizontal list of friend states inside one section row of the outer list. Binding reuses
 * one inner FriendStateListAdapter built on the first bind, attaches it to the row's list view and
 * pushes the held list into it. setFriendStates swaps the list and also pushes it once the inner
 * adapter exists. A tap on an inner item opens either the publish page or the detail page at the
 * tapped index, and each path reports an analytics click.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.recycler.base.RecyclerItem
import app.router.config.Router
import app.session.AuthSession
import app.tracking3.AnalyticsTracker
import app.util7.dp2px
import parameter.ParameterType

import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.feature.moment.common.bean.FriendState
import com.daltavia.feature.moment.friend.ui.view.GridDividerItemDecoration

class FriendStateSectionAdapter(
    val context: Context,
    private var friendStates: MutableList<FriendState>?
) : RecyclerItem<List<FriendState>?, RecyclerView.ViewHolder>(friendStates) {

  override fun getItemViewType(): Int {
    return R.layout.moment_item_friend_state_section
  }

  override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
    val recFriend = holder.itemView.findViewById<RecyclerView>(R.id.rv_friend_states)
    // The layout manager and item decoration are set only when missing, because a recycled row
    // view can be bound again and a second decoration would add more spacing.
    if (recFriend != null && recFriend.layoutManager == null) {
      recFriend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    // The inner adapter is built once and reused on later binds. Those binds attach it to the
    // current list view and push the current list through setData.
    if (stateAdapter == null) {
      stateAdapter = FriendStateListAdapter { state, index ->
        // The current user's own entry without a state opens the publish page
        if (state?.uid == AuthSession.currentMember().id && state?.current_state == null) {
          Router.buildRoute("/moment/publish_status")
              .addParameter("common_refer_page", "moment_type")
              .build()

          AnalyticsTracker.reportAppClick("friends_moment", " status_my")
        } else {
          // The current user's entry without a state is left out of the list sent to the detail
          // page; member is the user read when this section was created, while the check above
          // reads the current user at tap time.
          val filterFriendStates = this.friendStates?.filter { state ->
            !(state.uid == member?.id && state.current_state == null)
          }

          Router.buildRoute("/moment/friend_state_detail")
              .addTypedParameter("friendStates", filterFriendStates, ParameterType.SERIALIZABLE)
              .addParameter("position", index)
              .build()

          AnalyticsTracker.reportAppClick("friends_moment", "status_friends")
        }
      }

    }
    if (recFriend != null && recFriend.adapter !== stateAdapter) {
      recFriend.adapter = stateAdapter
    }
    stateAdapter?.setData(this.friendStates)

    if (recFriend?.itemDecorationCount == 0) {
      recFriend.addItemDecoration(
          // Each side gets half the spacing, so neighbours sit 10dp apart.
          GridDividerItemDecoration(5.dp2px(), 0.dp2px())
      )
    }
  }

  fun getFriendStates() = friendStates

  /**
   * Returns null until the first bind creates the inner adapter; a null uid becomes an empty
   * string.
   */
  fun getFriendUids(): List<String>? = stateAdapter?.getFilteredStates()?.map { it.uid ?: "" }

  fun updateExtModels(extModels: MutableList<MemberStateExtModel>?) {
    stateAdapter?.updateStateExts(extModels)
  }

  var stateAdapter: FriendStateListAdapter? = null
  private val member = AuthSession.currentMember()

  /**
   * Before the first bind this only stores the list, and that bind then pushes it.
   */
  fun setFriendStates(friendStates: MutableList<FriendState>?) {
    this.friendStates = friendStates
    stateAdapter?.setData(this.friendStates)
  }
}
