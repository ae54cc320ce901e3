/*
 * Sends the same follow request as ApplyFollowClickListener, but for a message that is never null.
 * The reply goes to FollowSuccessObserver, which also marks the message as followed and posts a
 * follow success event. A missing member or a blank id ends the tap with a toast and a log entry.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.api4.RetrofitProvider
import api.DranoLorApi
import io.reactivex.android.schedulers.AndroidSchedulers
import app.common3.ToastUtils
import app.res.values.GiftConfig
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import member.util.EventTracker
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 地址：com.cydanix.dranolor.dranolor_api.adapter.ApplyFollowEventClickListener
 */
class ApplyFollowEventClickListener(
    private val member: DranoLorMember?,
    private val bean: PublicLiveChatMsgBean,
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        if (member == null || member.id.isNullOrBlank()) {
            ToastUtils.showToast("操作失败，未获取到对方信息！")
            GiftConfig.logger.e("ChatListAdapter", "applyFollow failed, targetId id empty,return 2!")
            return
        }

        // Example: member id 7 and room_id 42 give {"target_id":"7", "type":1, "room_id":42}. The
        // target id is quoted as a JSON string, while room_id is inserted bare.
        val strBody =
            "{\"target_id\":\"" + member.id + "\", \"type\":1, \"room_id\":" + bean.room_id + "}"
        val followBody: RequestBody? = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), strBody)
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        api.followRelationWithBody(followBody!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowSuccessObserver(v, bean))

        EventTracker.trackTitledEvent("GrabSong", "follow", member?.id)
    }
}
