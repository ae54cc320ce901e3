/*
 * Fills a game live room's top bar with up to three avatars and a count of off-mic spectators,
 * icons that post named dialog events on the event bus, and an end-game icon. The end-game icon is
 * shown according to room mode and member role, and it asks for confirmation before calling
 * PublicLiveGameHelper.endGame. initViewByData must run to fill the bar and attach the listeners;
 * calling it again resets the avatars and replaces the listeners. notifyNetHeartBeats separately
 * shows or hides a network warning icon.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTtGameTopViewBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import app.event4.DialogEvent
import app.event.bus.EventBusProxy
import app.enter.PublicLiveGameHelper
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import app.session.AuthSession as AppSession
import app.dranolor.state.DranoLorState
import app.sud.game.SudGameManager
import app.common3.ToastUtils

class PublicLiveTTGameTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
) {

    private var mBinding: PublicLiveTtGameTopViewBinding? = null
    private var mCurrentMember: Member? = null

    init {
        mBinding =
            PublicLiveTtGameTopViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Read once at construction, so initViewByData decides end-game visibility from the member
        // that was current then.
        mCurrentMember = AppSession.store.currentMember
    }

    /**
     * 给view做按下去又弹回来的动画
     */
    private fun clickAnimate(view: View?) {
        if (view == null) return
        // Shrinks to 80% over 80 ms, then the end action restores full size over another 80 ms.
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(80).start() }
            .start()
    }


    fun initViewByData(room: DranoLorRoom?) {
        val currentUserId = AppSession.userId
        // 只保留不在麦上且未隐身的成员
        val memberList =
            room?.member_list?.filter { !it.isInMic() && !it.is_hidden() }
        // The whole spectator group is hidden when the filtered list is null or empty.
        mBinding?.stateLinearLayout?.setVisibility(if (memberList != null && memberList.isNotEmpty()) View.VISIBLE else View.GONE)
        // All slots are hidden first so a shorter list does not leave stale avatars from an
        // earlier call.
        mBinding?.imageView1?.setVisibility(View.GONE)
        mBinding?.imageView2?.setVisibility(View.GONE)
        mBinding?.imageView3?.setVisibility(View.GONE)
        // Only indexes 0 to 2 fill a slot; later members are counted in the text but get no
        // avatar.
        memberList?.forEachIndexed { index, member ->
            when (index) {
                0 -> {
                    mBinding?.imageView1?.setVisibility(View.VISIBLE)
                    ImageLoader.loadAvatar(
                        mBinding?.imageView1, member.avatar_url, isCircle = true
                    )
                }

                1 -> {
                    mBinding?.imageView2?.setVisibility(View.VISIBLE)
                    ImageLoader.loadAvatar(
                        mBinding?.imageView2, member.avatar_url, isCircle = true
                    )
                }

                2 -> {
                    mBinding?.imageView3?.setVisibility(View.VISIBLE)
                    ImageLoader.loadAvatar(
                        mBinding?.imageView3, member.avatar_url, isCircle = true
                    )
                }
            }
        }
        if ((memberList?.size ?: 0) > 0) {
            // Counts every filtered member, not just those shown: five spectators give three
            // avatars and the text 5人围观.
            mBinding?.textView?.setText(memberList?.size.toString() + "人围观")
            mBinding?.textView?.setVisibility(View.VISIBLE)
        } else {
            mBinding?.textView?.setVisibility(View.GONE)
        }
        // Each call replaces these listeners; each one posts a DialogEvent with a fixed key to
        // EventBusProxy subscribers.
        mBinding?.stateLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventBusProxy.post(DialogEvent("member_list"))
            }
        })
        mBinding?.imageView5?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.imageView5)
                EventBusProxy.post(DialogEvent("top_menu"))
            }
        })
        mBinding?.imageView7?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.imageView7)
                EventBusProxy.post(DialogEvent("friend_dialog"))
            }
        })
        // 结束游戏按钮，根据房间类型和成员身份决定是否显示
        val member: DranoLorMember? = room?.getMemberById(mCurrentMember?.id)
        mBinding?.imageView4?.let {
            val currentRoom: DranoLorRoom? = DranoLorState.getCurrentRoom()
            val isGroupChat: Boolean = currentRoom?.mode == 20
            val isLeagueRoom: Boolean = currentRoom?.isLeagueRoom() == true
            val isOwner = member?.isRoomOwnerOrManager() == true
            // Because && binds before ||, there are three cases that allow ending: mode 20 or a
            // league room with an owner or manager; a family room with family_role 1, 4, 5 or 6;
            // mode 50 with an owner or manager. A null member fails all three.
            val canEndGame =
                (isGroupChat || isLeagueRoom) && isOwner || (currentRoom?.isFamilyRoom() == true && (
                        member?.family_role == 4
                                || member?.family_role == 6
                                || member?.family_role == 1
                                || member?.family_role == 5)) || (currentRoom?.mode == 50 && isOwner
            )
            it.visibility = if (canEndGame) View.VISIBLE else View.GONE
        }
        mBinding?.imageView4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.imageView4)
                val currentRoom = DranoLorState.getCurrentRoom()
                if (currentRoom?.show_type == 14) {
                    // 游戏pk中不能关闭
                    ToastUtils.showText("游戏pk中不能关闭")
                } else {
                    NavigatorHolder.showDialog(
                        DialogFactory.hintDialog {
                            setTitle("确定终止对局吗？")
                            // The positive button has an empty action; only the negative button
                            // ends the game.
                            setPositiveButton("再想想") {

                            }
                            setNegativeButton("确定") {
                                val room = DranoLorState.getCurrentRoom()
                                // The game id comes from the current room's sud_info when present,
                                // otherwise from SudGameManager.lastRoseId, and is passed as a
                                // string.
                                PublicLiveGameHelper.endGame(
                                    room?.id,
                                    (DranoLorState.getCurrentRoom()?.ext?.sud_info?.sud_game_id
                                        ?: SudGameManager.lastRoseId).toString()
                                )
                            }
                        }
                    )
                }
            }
        })
    }

    fun notifyNetHeartBeats(isNetworkOk: Boolean, delay: Long) {
        // The warning icon is hidden only when the network is up and delay is under 50: a delay of
        // 49 hides it, while 50 or a failed network shows it.
        if (isNetworkOk && delay < 50) {
            mBinding?.imageView6?.let { gone(it) }
        } else {
            mBinding?.imageView6?.let { makeVisible(it) }
        }
    }
}
