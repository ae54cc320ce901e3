/*
 * Shows a room member panel that slides in from the right and lets the viewer invite members to a
 * mic seat, take a seat, toggle their own mic or mute another member. showMemberList stores the
 * requested seat, makes the panel visible, wires header and background clicks to hide it, builds
 * the list and then plays the slide-in animation. The list is rebuilt from DranoLorState's current
 * room each time, and the adapter callbacks call back into getAvailableMicNum and handleMemberMic,
 * which send requests through DranoLorRepository and refresh the adapter on success.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.isNullish
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.event4.TypeEvent
import app.dranolor.mic.LiveTrackReporter
import app.dranolor.state.DranoLorState
import app.invite.DranoLorRepository
import app.session.AuthSession
import app.util7.ScreenUtils
import app.runtime.support.PermissionHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.adapter.RoomMemberListAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMemberListViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveMemberListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * Inflated and attached to this layout at construction, so the child views exist before any
   * public method runs.
   */
  var mBinding: PublicLiveMemberListViewBinding? = PublicLiveMemberListViewBinding.inflate(LayoutInflater.from(context),this,true)
  private var mSelfId: String? = null
  private var mPublicLiveModel: DranoLorRepository? = DranoLorRepository()

  interface OnClickMemberListener {
    fun onClickMember(member: DranoLorMember?)
  }

  private var onClickMember: OnClickMemberListener? = null

  fun setOnClickMemBer(onClickMember: OnClickMemberListener) {
    this.onClickMember = onClickMember
  }

  init {
    mSelfId = AuthSession.getUserId()
  }

  /**
   * Seat number passed to showMemberList; null or -1 makes getAvailableMicNum search for a free
   * seat instead.
   */
  private var mInviteMicNum: Int? = null

  fun showMemberList(micNum: Int) {
    mInviteMicNum = micNum
    visibility = VISIBLE
    mBinding?.bottom_layout_id?.visibility = VISIBLE
    mBinding?.head_layout_id?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        hide()
        EventBusProxy.post(DialogEvent("friend_dialog"))
      }
    })
    setOnClickListener {
      hide()
    }
    // Must run after bottom_layout_id is made visible, because initViewByData builds nothing while
    // that view is hidden.
    initViewByData()
    start()
  }

  /**
   * Returns a seat number for the member, or -1. In mode 24 only seats 2 and 3 are checked: a male
   * member gets seat 2 and a female member gets seat 3 when that seat has no uid. Otherwise an
   * explicit invite seat takes priority. Failing that, seats are scanned by mic_num, starting at 1
   * for the owner and at 2 for anyone else.
   */
  private fun getAvailableMicNum(member: DranoLorMember?):Int{
    if (DranoLorState.getCurrentRoom()?.mode==24){
      if(member?.isMale==true && isNullish(DranoLorState.getCurrentRoom()?.mic_areas?.firstOrNull { it.mic_num==2 }?.uid)) return 2
      if(member?.isFemale==true &&  isNullish(DranoLorState.getCurrentRoom()?.mic_areas?.firstOrNull { it.mic_num==3 }?.uid)) return 3
      return -1
    }
    if (mInviteMicNum!=null && mInviteMicNum!=-1){
      return mInviteMicNum?:0
    }
    val startPosition = if (DranoLorState.getCurrentRoom()?.checkIsOwner(mSelfId) == true) {
      0
    } else {
      1
    }
    // Seats are matched by mic_num, not by list position. With four mic_areas, a non-owner checks
    // mic_num 2, 3 and 4 and gets the first one that has an empty uid and whose state is not 2.
    for (i in startPosition..(DranoLorState.getCurrentRoom()?.mic_areas?.size?:0) - 1) {
      if (isNullish(DranoLorState.getCurrentRoom()?.mic_areas?.firstOrNull { it.mic_num == i + 1 }?.uid)
        && DranoLorState.getCurrentRoom()?.mic_areas?.firstOrNull { it.mic_num == i + 1 }?.state!=2
      ) {
        return i + 1
      }
      if (i==((DranoLorState.getCurrentRoom()?.mic_areas?.size?:0) - 1)){
        return -1
      }
    }
    return -1
  }

  /**
   * Rebuilds the adapter from the current room's member_list, but only while bottom_layout_id is
   * visible. Each section header string is followed by the members under it.
   */
  fun initViewByData() {
    if (mBinding?.bottom_layout_id?.visibility == VISIBLE) {
      val memberOnMick = ArrayList<DranoLorMember>()
      val memberOnLine = ArrayList<DranoLorMember>()
      DranoLorState.getCurrentRoom()?.member_list?.forEach {
        // Members with isCalling set, members already on a mic and hidden members are all left out
        // of the online section.
        if (it.isCalling==true)return@forEach
        if (!it.isInMic() && !it.is_hidden()) {
          memberOnLine.add(it)
        }
      }
      // Mixed list in which each String is a section header and each DranoLorMember is a row, so
      // the adapter has to tell the two types apart.
      val memberList = ArrayList<Any>()
      if (!memberOnMick.isNullOrEmpty()) {
        memberList.add("麦上密友")
        memberList.addAll(memberOnMick)
      }
      if (!memberOnLine.isNullOrEmpty()) {
        memberList.add("在线用户")
        memberList.addAll(memberOnLine)
      }
      context?.let {
        val adapter = RoomMemberListAdapter(it, memberList)
        adapter.listener = object : RoomMemberListAdapter.MemberActionListener {

          override fun onMicClick(member: DranoLorMember) {
            handleMemberMic(member)
          }

          override fun onInviteClick(member: DranoLorMember) {
            val micNum=getAvailableMicNum(member)
            // In mode 24, -1 means the member's gender seat is taken, so that case gets its own
            // message before the general full-seats message.
            if(DranoLorState.getCurrentRoom()?.mode==24 && micNum==-1){
              ToastUtils.showShortText( "麦上已经有嘉宾啦~")
              return
            }
            if(micNum==-1){
              ToastUtils.showShortText("麦位已满")
            }else{
              // getAvailableMicNum is called again here, so the seat that is sent is recomputed
              // from the room state at this moment.
              mPublicLiveModel?.inviteMicNum(DranoLorState.getCurrentRoom()?.id, member?.id,getAvailableMicNum(member)) { isSuccess, _ ->
                if (isSuccess) ToastUtils.showShortText("已经邀请对方")
              }
            }
          }

          override fun onAvatarClick(member: DranoLorMember) {
            hide()
            onClickMember?.onClickMember(member)
          }
          override fun onSelfClick(member: DranoLorMember) {
            // In mode 24 the room owner is turned away here, before any seat search.
            if(DranoLorState.getCurrentRoom()?.mode==24 && member?.isRoomOwner == true){
              ToastUtils.showShortText( "主持人已经在麦上啦~")
              return
            }
            val available = getAvailableMicNum(member)
            if (available == -1) {
              ToastUtils.showShortText("麦位已满")
              return
            }
            // Applies for the computed seat with no result callback, so the list is not refreshed
            // from this path.
            mPublicLiveModel?.applyMicNum(DranoLorState.getCurrentRoom()?.id, available, null)
          }
        }
        val layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
        mBinding?.userList?.layoutManager=layoutManager
        mBinding?.userList?.adapter = adapter
      }
    } else {
      return
    }
  }

  /**
   * 处理用户的麦克风状态相关操作，包括自己和房主/房管对其他用户的麦克风控制。
   *
   * @param member 被点击的成员信息
   */
  private fun handleMemberMic(member: DranoLorMember?) {
    // Reads the user id again, shadowing the field that was set in init.
    val mSelfId = AuthSession.getUserId()
    val roomId = DranoLorState.getCurrentRoom()?.id
    if (member?.id == mSelfId) {
      // Toggles the mic: a mic_state of 1 becomes a request for 0, and any other value becomes a
      // request for 1.
      val newState = if (member?.mic_state == 1) 0 else 1
      if (newState == 1) {
        // Turning the mic on first needs record-audio permission. The context is cast to Activity,
        // so this view has to be hosted in an Activity context. Local state, the list and the
        // TypeEvent are updated only after the report succeeds.
        PermissionHelper.requestRecordAudio(context as android.app.Activity, true) { hasPermission ->
          if (hasPermission) {
            mPublicLiveModel?.reportUser(roomId,newState,null){ isSuccess,_ ->
              if(isSuccess){
                member?.mic_state = 1
                mBinding?.userList?.adapter?.notifyDataSetChanged()
                EventBusProxy.post(TypeEvent(newState))
              }
            }
          }
        }
        return
      } else {
        mPublicLiveModel?.reportUser(roomId,newState,null){ isSuccess,_ ->
          if(isSuccess){
            // After a successful turn-off, the member's mic_state is set to 2 while the reported
            // state is 0.
            member?.mic_state = 2
            mBinding?.userList?.adapter?.notifyDataSetChanged()
            EventBusProxy.post(TypeEvent(newState))
          }
        }
      }
    }

    if (member?.id != mSelfId) {
      val selfRoomUser = DranoLorState.getCurrentRoom()?.getMemberById(mSelfId)

      // The owner may mute anyone, a manager may mute only members flagged as audience, and
      // everyone else is refused.
      val isAllowed = when {
        selfRoomUser?.isRoomOwner == true -> true
        selfRoomUser?.isRoomManager() == true && member?.isAudience == true -> true
        else -> false
      }
      if (isAllowed && member?.isMicOpen() == true) {
        // Passing the member's id as the last argument targets that member rather than the caller,
        // and this branch always requests state 0.
        mPublicLiveModel?.reportUser(roomId,0,member?.id){ isSuccess,_ ->
          if(isSuccess){
            member?.mic_state = 2
            mBinding?.userList?.adapter?.notifyDataSetChanged()
            LiveTrackReporter.trackMutualClick(
                "AudioTrystTriadic",
                "mute",
                member?.id ?: "",
                roomId?.toIntOrNull(),
                isSuccess
            )
          }
        }
      }
    }
  }


  /**
   * Slides the panel right by the screen width over 300 ms and sets it GONE when the animation
   * ends or is cancelled. translationX is left at the screen width, and start moves it back.
   */
  private fun hide() {
    val animator = ObjectAnimator.ofFloat(this, "translationX", 0f, ScreenUtils.getScreenWidth(context).toFloat())
    animator.duration = 300
    animator.start()
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}

      override fun onAnimationEnd(animation: Animator) {
        visibility = View.GONE
      }

      override fun onAnimationCancel(animation: Animator) {
        visibility = View.GONE
      }

      override fun onAnimationRepeat(animation: Animator) {}
    })

  }

  /**
   * Slides the panel in from one screen width to the right back to its resting position over 300
   * ms.
   */
  private fun start() {
    val animator = ObjectAnimator.ofFloat(this, "translationX", ScreenUtils.getScreenWidth(context).toFloat(), 0f)
    animator.duration = 300
    animator.start()
  }
}
