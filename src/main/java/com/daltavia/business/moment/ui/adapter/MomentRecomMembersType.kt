/*
 * Shows a horizontal strip of recommended members inside one list row and lets the user load a new
 * set. onBindView builds a MomentMemberListAdapter over wrapper.recom_list, sends member taps to a
 * live room or a profile page, and wires the more button to loadRecomMembers. The loader fetches
 * nearby recommended moments, keeps each moment's member in the same wrapper, and asks an adapter
 * to rebind a row so the new members can be shown.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.recycler.base.RecyclerItem
import app.router.config.Router
import app.session.AuthSession
import api.MomentApi
import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.MomentMember
import com.daltavia.feature.moment.common.bean.MomentRecomMembersWrapper

/** 推荐成员列表 */
internal class MomentRecomMembersType(data: MomentRecomMembersWrapper) :
  RecyclerItem<MomentRecomMembersWrapper, RecyclerView.ViewHolder>(data) {

  /**
   * Same object as the item's data; loadRecomMembers writes new members into it, and the next bind
   * reads them from here.
   */
  private val wrapper: MomentRecomMembersWrapper = data

  override fun getItemViewType(): Int {
    return R.layout.recom_members
  }

  override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
    val list = wrapper.recom_list
    val rvList = holder.itemView.findViewById<RecyclerView>(R.id.recomMembersList)
    // A fresh layout manager and adapter are set on every bind, so a recycled row never keeps the
    // previous item's members.
    rvList.layoutManager =
      LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
    val adapter = MomentMemberListAdapter(holder.itemView.context, list)
    rvList.adapter = adapter
    // 直播中的其他成员进入直播间，否则打开成员资料页
    adapter.itemClickAction = { member: MomentMember? ->
      if (member?.memberIsLiving == true && member.id != AuthSession.getUserId()) {
        val bean = LiveParamsBean().apply {
          // A non-numeric room id such as "abc" gives a null room_id instead of throwing.
          room_id = member.member_in_room?.in_room_id?.toIntOrNull()
          n_type = 1
          room_type = 20001
          enter_type = "moment_preview"
        }
        Router.buildRoute("/live/join")
          .addParameter("live_params", bean)
          .build()
      } else {
        Router.buildRoute("/member/info")
          .addParameter("id", member?.id)
          .build()
      }
    }

    val moreBtn = holder.itemView.findViewById<LinearLayout>(R.id.recomMembersMore)
    moreBtn?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        // 加载推荐成员
        loadRecomMembers()
      }
    })
  }

  override fun onViewAttached(holder: RecyclerView.ViewHolder) {
    super.onViewAttached(holder)
  }

  override fun onViewDetached(holder: RecyclerView.ViewHolder) {
    super.onViewDetached(holder)
  }

  /** 加载推荐成员列表 */
  private fun loadRecomMembers() {
    val call = RetrofitProvider.getInstance()
      .getInstanceForClass(MomentApi::class.java)
      .getNearbyRecommendMoments()
    HttpLauncher.enqueue(call) {
      onSuccess { _, response ->
        if (response != null) {
          val list = response.moment_list
          if (list != null) {
            if (list.isNotEmpty()) {
              val momentMemberList = list.map { moment ->
                moment.member
              }
              wrapper.recom_list = momentMemberList
              // This adapter is not the local one from onBindView; with more than three data items
              // it rebinds position 2, so four items rebind the third row, while three or fewer
              // rebind nothing.
              val size = adapter?.dataItems?.size ?: 0
              if (size > 3) {
                adapter?.notifyItemChanged(2)
              }
            } else {
              ToastUtils.showText("没有更多啦~")
            }
          }
        }
      }
    }
  }
}
