/*
 * Fills the top bar of a live game room from a DranoLorRoom: the title, a lock icon, the room id,
 * up to three spectator avatars with a count, and an end-game button. The binding is inflated and
 * the current member is captured once, in the constructor. initViewByData can be called again for
 * each room update, since it resets visibilities and replaces every click listener. The spectator
 * strip, menu and friend icons post DialogEvent keys to the event bus, while the end-game button
 * asks for confirmation in a hint dialog before calling PublicLiveGameHelper.endGame.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common3.ToastUtils
import app.enter.PublicLiveGameHelper
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.session.AuthSession
import app.sud.game.SudGameManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveGameTopViewBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog

class PublicLiveGameTopView : ConstraintLayout {
    /**
     * Read once at construction, so the role checks in initViewByData keep using this member even
     * if the session changes later.
     */
    private var mCurrentMember: Member? = null
    private var mBinding: PublicLiveGameTopViewBinding? = null

    @JvmOverloads
    constructor(
        context: Context, 
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // With attachToRoot true, the inflated layout is added as a child of this
        // ConstraintLayout.
        mBinding = PublicLiveGameTopViewBinding.inflate(LayoutInflater.from(context), this, true)
        mCurrentMember = AuthSession.getStore().getCurrentMember()
    }

    /**
     * With a null room the spectator strip, the count text and the end-game button all end up
     * hidden, because every check on room or memberById fails.
     */
    fun initViewByData(room: DranoLorRoom?) {
        mBinding?.countText?.text = room?.title_theme
        // A null lock_state counts as unlocked and hides the lock icon.
        if(room?.lock_state == true){
            mBinding?.sixthIcon?.makeVisible()
        }else{
            mBinding?.sixthIcon?.gone()
        }
        mBinding?.subtitleText?.text = "房间号:${room?.id}"
        AuthSession.getUserId()

        // Spectators are members who are neither on mic nor hidden, kept in member_list order.
        val otherList =
            room?.member_list?.filter { !it.isInMic() && !it.is_hidden() }

        mBinding?.stateLayout?.visibility = if (otherList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // All three avatar slots are hidden first, so a later call with fewer spectators leaves no
        // stale avatars visible.
        mBinding?.firstIcon?.visibility = View.GONE
        mBinding?.secondIcon?.visibility = View.GONE
        mBinding?.thirdIcon?.visibility = View.GONE

        // Only indices 0 to 2 get a slot. For example, five spectators fill three avatars while
        // the count text still shows 5.
        otherList?.forEachIndexed { index, dranoLorMember ->
            if (index == 0) {
                mBinding?.firstIcon?.visibility = View.VISIBLE
                ImageLoader.loadUrl(mBinding?.firstIcon,dranoLorMember.avatar_url,0,true)
            }
            if (index == 1) {
                mBinding?.secondIcon?.visibility = View.VISIBLE
                ImageLoader.loadUrl(mBinding?.secondIcon,dranoLorMember.avatar_url,0,true)

            }
            if (index == 2) {
                mBinding?.thirdIcon?.visibility = View.VISIBLE
                ImageLoader.loadUrl(mBinding?.thirdIcon,dranoLorMember.avatar_url,0,true)
            }
        }
        // The count uses the whole filtered list, not just the avatars shown.
        if ((otherList?.size ?: 0) > 0) {
            mBinding?.titleText?.text = "${otherList?.size}人围观"
            mBinding?.titleText?.visibility = View.VISIBLE
        } else {
            mBinding?.titleText?.visibility = GONE
        }

        // Each key string must match what the event bus subscriber expects, since the view only
        // posts the key and opens no dialog itself.
        mBinding?.stateLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EventBusProxy.post(DialogEvent("member_list"))
            }
        })
        mBinding?.seventhIcon?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EventBusProxy.post(DialogEvent("top_menu"))

            }
        })
        mBinding?.eighthIcon?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EventBusProxy.post(DialogEvent("friend_dialog"))

            }
        })

        // The role comes from the room passed in, matched against the member captured at
        // construction. The room mode comes from DranoLorState's current room.
        val memberById = room?.getMemberById(mCurrentMember?.id)
        // The end-game button is only shown for certain room modes and member roles
        val isShowEndGame = ((DranoLorState.getCurrentRoom()?.mode == 20 || DranoLorState.getCurrentRoom()?.isLeagueRoom() == true) && memberById?.isRoomOwnerOrManager() == true)
                || (DranoLorState.getCurrentRoom()?.isFamilyRoom() == true && (memberById?.family_role == 4
                || memberById?.family_role == 6
                || memberById?.family_role == 1
                || memberById?.family_role == 5))
                || (DranoLorState.getCurrentRoom()?.mode == 50 && memberById?.isRoomOwnerOrManager() == true)
                || (DranoLorState.getCurrentRoom()?.mode == 28 && memberById?.isRoomOwnerOrManager() == true)
        // For example, mode 50 with an owner or manager shows the button, while a family room
        // member whose family_role is 2 sees it only if one of the other clauses also holds.
        if(isShowEndGame){
            mBinding?.fourthIcon?.visibility = View.VISIBLE
        }else{
            mBinding?.fourthIcon?.visibility = View.GONE
        }
        mBinding?.fourthIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Checked against the current room at click time, not the room that was bound.
                if(DranoLorState.getCurrentRoom()?.show_type == 14) {
                    ToastUtils.showText("游戏pk中不能关闭")
                    return
                }
                // The positive button has an empty action, so only the negative button goes on to
                // end the game.
                val dialog = hintDialog {
                    setTitle("确定终止对局吗？")
                    setPositiveButton("再想想") {}
                    setNegativeButton("确定") {
                        // The room is read again when the user confirms, so the id and game id may
                        // differ from those at bind time.
                        val room = DranoLorState.getCurrentRoom()
                        val roomId = room?.id
                        // SudGameManager.lastRoseId is used when the current room has no
                        // sud_game_id. A null result becomes the text "null" through toString.
                        val sudGameId = DranoLorState.getCurrentRoom()?.ext?.sud_info?.sud_game_id
                            ?:SudGameManager.lastRoseId
                        PublicLiveGameHelper.endGame(roomId, sudGameId.toString())
                    }
                }
                NavigatorHolder.showDialog(dialog)
            }
        })
    }
}
