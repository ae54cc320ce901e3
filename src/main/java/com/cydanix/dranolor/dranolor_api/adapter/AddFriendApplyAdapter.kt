/*
 * Shows pending friend applications in a RecyclerView, each with an avatar, a nickname and agree
 * and reject buttons. A button tap sends the application's decision to the room API. On success,
 * the adapter removes that member from its list, refreshes the rows, calls the remove callback,
 * posts a MessageEvent on the event bus and records a tracking event. The list may be replaced at
 * any time with setData.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config6.ConfigManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.event.model.MessageEvent
import app.event.bus.EventBusProxy
import app.dranolor.state.DranoLorState
import app.api.room.DranoLorApi
import http.request
import app.image2.ImageLoader.loadImage
import app.api4.RetrofitProvider
import app.session.AuthSession
import app.dranolor.mic.LiveTrackReporter

class AddFriendApplyAdapter(
    private var context: Context,
    members: List<DranoLorMember>?
) : RecyclerView.Adapter<AddFriendApplyAdapter.AddFriendApplyHolder>() {

    /**
     * The click handlers remove handled members from this same list object, so a caller holding
     * the list sees it shrink too.
     */
    var members: List<DranoLorMember>? = members
        private set

    /**
     * Runs after a successful agree or reject, once the row has been removed; setOnRemoveListener
     * also sets it.
     */
    var removeCallback: (() -> Unit)? = null

    class AddFriendApplyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(R.id.iv_avatar)
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val agreeButton: TextView = view.findViewById(R.id.tv_agree)
        val rejectButton: TextView = view.findViewById(R.id.tv_reject)
    }

    override fun onBindViewHolder(holder: AddFriendApplyHolder, position: Int) {
        // getOrNull gives null for an out-of-range position, so the row shows no name and the
        // buttons do nothing, because sendFriendApplyRequest returns early on a null member.
        val member = members?.getOrNull(position)

        loadImage(
            holder.avatarView,
            url = member?.avatar,
            isCircle = true
        )
        holder.nameView.text = member?.nickname

        holder.agreeButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The value 100 marks agree and 200 marks reject; the same value goes to the
                // server and into the posted MessageEvent.
                sendFriendApplyRequest(100, member) {
                    // the list is shared with the caller, so the handled applicant is removed in place
                    members?.let { (it as MutableCollection<DranoLorMember?>).remove(member) }
                    // Removing an item shifts the positions of later rows, so every row is
                    // rebound.
                    notifyDataSetChanged()
                    removeCallback?.invoke()
                }
            }
        })

        holder.rejectButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                sendFriendApplyRequest(200, member) {
                    members?.let { (it as MutableCollection<DranoLorMember?>).remove(member) }
                    notifyDataSetChanged()
                    removeCallback?.invoke()
                }
            }
        })
    }

    /**
     * On success, onHandled runs first to remove the row, and then the event is posted and
     * tracked. On error, only a failure track is sent. On failure nothing happens, so the row
     * stays and can be tapped again.
     */
    private fun sendFriendApplyRequest(mutualStatus: Int, member: DranoLorMember?, onHandled: () -> Unit) {
        if (member == null) {
            return
        }
        // When there is no active config or the field is missing, the fallback 947 is used.
        val requestFriendsGiftId = ConfigManager.getActiveConfigRef().get()?.audio_tryst_triadic_config?.request_friends_gift_id ?: 947
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
        // A null member id is sent as an empty string. A missing or non-numeric room id, such as
        // "abc", is sent as 0.
        api.payToEstablishRelation(member.id ?: "", mutualStatus, DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0, "AudioTrystTriadic", requestFriendsGiftId)
            .request {
                // 请求成功
                onSuccess { _, _ ->
                    onHandled.invoke()
                    EventBusProxy.post(
                        MessageEvent(
                            mutualStatus,
                            AuthSession.userId ?: "",
                            member.id ?: ""
                        )
                    )
                    // This tracks "agree_friend" with success set to true for both the agree
                    // status and the reject status.
                    LiveTrackReporter.trackMutualClick(
                        "AudioTrystTriadic", "agree_friend", member.id ?: "",
                        DranoLorState.currentRoom?.id?.toIntOrNull(), true
                    )
                }
                // 请求错误
                onError { _, _ ->
                    LiveTrackReporter.trackMutualClick(
                        "AudioTrystTriadic", "agree_friend", member.id ?: "",
                        DranoLorState.currentRoom?.id?.toIntOrNull(), false
                    )
                }
                // 请求失败
                onFailure { _, _ ->
                }
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddFriendApplyHolder {
        // Passing false for attachToRoot leaves attaching the row view to the RecyclerView itself.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_item_add_friend, parent, false)
        return AddFriendApplyHolder(view)
    }

    fun setOnRemoveListener(listener: (() -> Unit)?) {
        removeCallback = listener
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return members?.size ?: 0
    }

    /**
     * This swaps in the new list reference as it is, and then redraws every row.
     */
    fun setData(members: List<DranoLorMember>?) {
        this.members = members
        notifyDataSetChanged()
    }

}
