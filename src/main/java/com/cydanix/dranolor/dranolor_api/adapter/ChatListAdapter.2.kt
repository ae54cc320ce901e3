package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.config6.ConfigManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import quararix.QuaraRixManager
import httprequest.request
import app.image2.ImageLoader
import livelog.logger
import app.dranolor.state.DranoLorState
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api.room.DranoLorApi as FriendLiveApi
import app.util.StringUtils as StringUtils2
import app.task3.Threads
import app.common3.ToastUtils

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var chatList: MutableList<PublicLiveChatMsgBean>? = null
    lateinit var context: Context
    var currentUserId: String? = null

    /**
     * 添加public live chat消息
     */
    fun addMessage(msgBean: PublicLiveChatMsgBean) {
        //过滤连续重复的tips消息
        val last = chatList?.lastOrNull()
        // Only back-to-back tips are collapsed; a tips message after any other type is still
        // added.
        if (msgBean.meta_type == "tips" && last?.meta_type == "tips") {
            return
        }
        val stamp = System.currentTimeMillis()
        // The stamp is set before the duplicate checks, so a dropped message may still carry a
        // stamp.
        msgBean.setAddTimeStamp(stamp)
        //过滤重复关注消息
        if (msgBean.meta_type == "attention") {
            // Any earlier message with the same member id and follow_type blocks this one, not
            // just the last message.
            chatList?.forEach {
                if (msgBean.attentionMember?.id == it.attentionMember?.id
                    && msgBean.attentionMember?.follow_type == it.attentionMember?.follow_type
                ) {
                    return
                }
            }
        }
        chatList?.add(msgBean)
        val i = chatList?.size ?: 0
        // The new item is the last one, so with 5 messages after the add the position is 4.
        notifyItemInserted(i - 1)
        if (msgBean.meta_type == "dice") {
            // Selection waits 100 ms after the insert notification and is keyed by the stamp
            // stored on this message.
            Threads.runOnMainDelayed(100L) {
                setSelectedId(stamp)
            }
        }
        // Runs after the insert has been notified, so the inserted position is reported before any
        // removal.
        trimOldMessages()
    }

    /**
     * 添加多条public live chat消息
     */
    fun addMessages(msgs: List<PublicLiveChatMsgBean>) {
        // Bulk adds skip the tips, attention and stamp handling done in addMessage, and refresh
        // the whole list.
        chatList?.addAll(msgs)
        notifyDataSetChanged()
    }

    fun bindFleetInvite(
        data: PublicLiveChatMsgBean?,
        holder: FleetInviteHolder,
    ) {
        val leader = data?.room?.ext?.leader
        val room = data?.room
        ImageLoader.loadImage(holder.getAvatar(), leader?.avatar_url, defaultCorner = true)
        holder.getNameView().setText(leader?.nickname ?: "")
        // A null leader or any non-male leader gets the female icon and colour.
        if (leader?.isMale() == true) {
            val male = context.getDrawable(ResourceIds.MALE_ICON)
            male?.setBounds(0, 0, male.intrinsicWidth, male.intrinsicHeight)
            holder.getActionButton()
                .setCompoundDrawables(male, null, null, null)
            holder.getActionButton()
                .setNormalBackgroundColor(Color.parseColor("#36C2FF"))
            holder.getActionButton()
                .setPressedBackgroundColor(Color.parseColor("#36C2FF"))
        } else {
            val female = context.getDrawable(ResourceIds.FEMALE_ICON)
            female?.setBounds(0, 0, female.intrinsicWidth, female.intrinsicHeight)
            holder.getActionButton()
                .setCompoundDrawables(female, null, null, null)
            holder.getActionButton()
                .setNormalBackgroundColor(Color.parseColor("#FF61A1"))
            holder.getActionButton()
                .setPressedBackgroundColor(Color.parseColor("#FF61A1"))
        }
        if (leader?.location == null) {
            holder.getLocationIcon().visibility = View.GONE
        } else {
            holder.getLocationIcon().visibility = View.VISIBLE
        }
        // The text is set even with no location, so both parts missing gives " - ".
        holder.getLocationText()
            .setText("${leader?.location?.province ?: ""} - ${room?.ext?.game_card?.area ?: ""}")
        holder.getRoomNameText()
            .setText(room?.ext?.game_card?.nickname ?: "")

        // Holders are reused, so all three slots are hidden first; with two URLs the third stays
        // hidden.
        holder.getOnlineAvatar0().visibility = View.GONE
        holder.getOnlineAvatar1().visibility = View.GONE
        holder.getOnlineAvatar2().visibility = View.GONE
        // Only the first three URLs have slots; any more are ignored.
        room?.online_avatar_list?.take(3)
            ?.forEachIndexed { index, s ->
                if (index == 0) {
                    holder.getOnlineAvatar0().let { view ->
                        view?.visibility = View.VISIBLE
                    }
                    ImageLoader.loadImage(
                        holder.getOnlineAvatar0(),
                        s
                    )
                } else if (index == 1) {
                    holder.getOnlineAvatar1().let { view ->
                        view?.visibility = View.VISIBLE
                    }
                    ImageLoader.loadImage(
                        holder.getOnlineAvatar1(),
                        s
                    )
                } else if (index == 2) {
                    holder.getOnlineAvatar2().let { view ->
                        view?.visibility = View.VISIBLE
                    }
                    ImageLoader.loadImage(
                        holder.getOnlineAvatar2(),
                        s
                    )
                }
            }

        holder.getLinkContainerView().setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // A room id that is not an integer is sent as null.
                QuaraRixManager.sendFleetInvite(
                    activityOf(context),
                    DranoLorState.currentRoom?.id?.toIntOrNull(),
                    data?.room?.ext?.pk_id
                ) { }
            }

        })
    }

    fun bindMemberText(member: Member?, view: TextView) {
        val targetId = member?.id
        if (StringUtils2.isEmptyText(targetId)) {
            return
        }
        // A blank id reaching here gets a toast and a log line instead of a silent return.
        if (targetId.isNullOrBlank()) {
            ToastUtils.showMessage("操作失败，未获取到对方信息！")
            logger.e("ChatListAdapter", "applyFollow failed, targetId id empty,return!")
            return
        }
        val postBody = ApplyRequestBean()
        postBody.apply {
            target_id = targetId
            type = 1
            // toInt() throws on a non-numeric room id; runCatching then leaves room_id at its
            // prior value, and with no room it is -1.
            runCatching {
                val room = DranoLorState.currentRoom
                val roomId: Int = room?.id?.toInt() ?: -1
                this.room_id = roomId
            }
        }
        val call = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
            .followRelation(postBody)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {
                logger.d("ChatListAdapter", "applyFollow onResponse: ${response.code()}")
                if (response.isSuccessful) {
                    // Retrofit on Android delivers enqueue callbacks on the main thread, so the
                    // view can be updated here.
                    view.text = "已申请"
                    ToastUtils.showMessage("关注申请已发送，等待对方同意！")
                    logger.d(
                        "ChatListAdapter",
                        "applyFollow success! membersText:${member?.nickname}"
                    )
                } else {
                    ToastUtils.showMessage("操作失败，请重试或刷新房间！")
                    logger.e(
                        "ChatListAdapter",
                        "applyFollow failed code:${response.code()}, message:${response.message()}"
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable,
            ) {
                ToastUtils.showMessage("操作失败，请重试或刷新房间！")
                logger.e("ChatListAdapter", "applyFollow failed, t:$t")
            }
        })
    }

    fun openFriendMember(member: DranoLorMember?) {
        if (member == null) {
            return
        }
        // 947 is used only when the config or its gift id is absent.
        val gift_id: Int =
            ConfigManager.moduleConfigHolder.get()?.audio_tryst_triadic_config?.request_friends_gift_id
                ?: 947
        // A null call ends the method without sending anything.
        val call = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
            .sendTrystInvite(
                member.id,
                100,
                DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                "AudioTrystTriadic",
                gift_id
            ) ?: return
        call.request {
            onSuccess { }
            onError { }
            onFailure { }
        }
    }

    fun showFriendMemberMenu(member: DranoLorMember?) {
        RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
            .inviteIntimacyAdd(member?.id)
            .request { }
    }

    fun notifyItems() {
        val stayTime: Long = DranoLorState.getSecondsSinceEnter()
        val standard: Long =
            ConfigManager.moduleConfigHolder.get()?.red_packet_rain_cfg?.assisted_count_down_in_sec
                ?: 300L
        // Strictly greater: with the 300 s default, 300 s still sends true and 301 s sends false.
        val over = stayTime > standard
        val call = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
            .getPeldeTiaAssist(DranoLorState.currentRoom?.id, !over, 0)
        call.request {
            onSuccess { }
        }
    }

    companion object
}
