/*
 * ViewModel that calls the relation API about one other member and publishes each result through
 * its own WrapLivedata. Actions covered include friend requests, blocking, relation lookup, ending
 * an intimate relation, following, chat ids, family invites and profile tags. Every method gets a
 * RelationApi client from RetrofitProvider and sends an asynchronous call, either with enqueue and
 * onResponse/onFailure or with request and onSuccess/onFailure. Success data goes to the LiveData
 * for that call, and most errors go to the shared toastLiveData. cancelRelation reuses
 * fetchMemberInfo to refresh memberLiveData, and applyDranoLorData is written by both
 * requestApplyFriend and unbindFriend.
 */
package com.cydanix.member.info.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import androidx.lifecycle.ViewModel
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.core.common.data.member.MemberProfileBean
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.bean.ApplyFriendResult
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.bean.ErrorInfo
import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.cydanix.member.info.bean.RelationCancelBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event.model.FollowStateEvent
import friendevent.FriendApplyResetEvent
import app.common.request.ApiErrorHandler.getExceptionMessage
import app.common.request.request
import app.log6.LogFacade
import module.CoreModule
import teen.error.NetErrorCode
import app.api4.RetrofitProvider
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import app.relation.api.RelationApi
import relationevent.RelationDissolvedEvent
import router.Router
import text.StringChecker
import app.task3.Threads.runOnMainDelayed

class MemberInfoViewModel : ViewModel() {
    private val TAG = "MemberInfoViewModel"

    val memberLiveData = WrapLivedata<Member?>()
    /**
     * Only transport failures in checkRelation and fetchMemberInfo post here, always as NET_ERROR;
     * server-side errors never touch it.
     */
    val stateLiveData = WrapLivedata<NetErrorCode>()
    val chatIdLiveData = WrapLivedata<ChatId?>()
    /**
     * Filled by createChatId (sayHi), while chatIdLiveData is filled by fetchChatId (getChatInfo),
     * so observers can tell the two sources apart.
     */
    val friendChatIdLiveData = WrapLivedata<ChatId?>()
    /**
     * Shared error sink for most calls. Several branches post response.error directly, so
     * observers may receive null; checkRelation is the only one that substitutes an empty string.
     */
    val toastLiveData = WrapLivedata<String?>()
    val timestampLiveData = WrapLivedata<Long>()
    val errorInfoLiveData = WrapLivedata<ErrorInfo?>()
    val relationLiveData = WrapLivedata<MemberRelation?>()
    val actionLiveData = WrapLivedata<String?>()
    /**
     * Receives real apply results from requestApplyFriend and a built result with status 0 from
     * unbindFriend.
     */
    val applyDranoLorData = WrapLivedata<ApplyFriendResult?>()
    val countLiveData = WrapLivedata<Int?>()
    val chatRoomIdLiveData = WrapLivedata<String?>()
    val playmateRelationLiveData = WrapLivedata<MemberPlaymateRelation?>()
    val profileLiveData = WrapLivedata<MemberProfileBean?>()

    // 申请好友
    fun requestApplyFriend(type: Int, friendId: String?) {
        // A null friendId is sent as an empty string rather than skipping the call; most methods
        // below follow the same pattern.
        RetrofitProvider.getInstanceForClass(RelationApi::class.java).applyFriend(friendId ?: "", type)
            .enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) applyDranoLorData.postValue(response.data)
                    else {
                        // Code 17000 is the one failure turned into an ErrorInfo. It carries the
                        // code, the error text and the jump_url from the response data, each
                        // falling back to "" when absent. Any other code only produces a toast.
                        if (response.code == 17000) {
                            errorInfoLiveData.postValue(
                                ErrorInfo(
                                    response.code, response.error ?: "", response.data?.jump_url ?: ""
                                )
                            )
                        } else {
                            toastLiveData.postValue(response.error)
                        }
                    }
                }
                onFailure {
                    toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it))
                }
            }
    }

    // 拉黑、取消拉黑
    fun sendRelationAction(action: String, memberId: String?) {
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .blockMember(action, memberId ?: "")
            .enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) actionLiveData.postValue(action)
                    else toastLiveData.postValue(response.error)
                }
                onFailure {
                    toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it))
                }
            }
    }

    // 查询关系
    fun checkRelation(memberId: String?) {
        LogFacade.info(TAG, "test- checkRelation::memberId:$memberId")
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getRelations(memberId ?: "").enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) relationLiveData.postValue(response.data)
                    else {
                        // The relation is cleared on both server error and transport failure, so
                        // observers do not keep showing a stale relation.
                        relationLiveData.postValue(null)
                        toastLiveData.postValue(response.error ?: "")
                    }
                }
                onFailure {
                    relationLiveData.postValue(null)
                    toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it))
                    // NET_ERROR is raised only here, not in the server-error branch above.
                    stateLiveData.postValue(NetErrorCode.NET_ERROR)
                }
            }
    }

    // 结束亲密关系
    fun cancelRelation(
        targetId: String,
        action: Int,
        type: Int,
        typeDesc: String,
        withByebyeGift: Boolean = false,
        extra: String? = null,
    ) {
        val bean = RelationCancelBean().apply {
            this.action = action
            this.target_id = targetId
            this.type = type
            this.with_byebye_gift = withByebyeGift
        }
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .cancelIntimacyRelation(bean)
            .enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) {
                        // With withByebyeGift the relation ends at once. The member is refetched
                        // with an empty referPage, RelationDissolvedEvent is broadcast, and the
                        // toast says the relation was removed. Without it, the toast only reports
                        // that removal was requested.
                        if (withByebyeGift) {
                            fetchMemberInfo(targetId, "")
                            EventBusProxy.post(RelationDissolvedEvent())
                            ToastUtils.showText("已解除$typeDesc" + "关系")
                        } else {
                            ToastUtils.showText("已申请解除$typeDesc" + "关系")
                        }
                    } else {
                        if (withByebyeGift && response.code == 50101) {
                            Router.buildRoute("/pay/buy_rose_dialog")
                                .addParameter("from", "50101")
                                .build()
                        }
                        // Runs for every failed response that carries an error, whatever the code,
                        // so codes 50101 and 501123 also show their message.
                        response.error?.let { toastLiveData.postValue(it) }
                        // Code 501123 additionally routes to the remove-cp time screen, whether or
                        // not a gift was involved.
                        if (response.code == 501123) {
                            Router.navigate("/show/remove/cp/time")
                        }
                    }
                }
                onFailure {
                    toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it))
                }
            }
    }

    // 获取聊天房间id
    fun fetchChatId(memberId: String?) {
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getChatInfo(memberId ?: "", "Normal")
            .enqueue {
                // The success flag is ignored, and whatever data the response carries is posted.
                // Transport failures are dropped without any signal.
                onResponse { _, response ->
                    chatIdLiveData.postValue(response.data)
                }
                onFailure {
                }
            }
    }

    /**
     * The callback runs only when the response is successful. On error it is never invoked, so
     * callers must not wait on it to release UI state.
     */
    fun fetchDissolvePopup(targetId: String, callback: (FriendDissolvePopupResult?) -> Unit) {
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getFriendDissolvePopup(targetId)
            .enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) {
                        // The result is passed through runOnMainDelayed rather than invoked
                        // directly inside the response handler.
                        runOnMainDelayed {
                            callback.invoke(response.data)
                        }
                    }
                }
            }
    }

    // 获取好友信息
    fun fetchMemberInfo(memberId: String?, referPage: String) {
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getMemberInfo(memberId ?: "", referPage).enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) memberLiveData.postValue(response.data)
                    else toastLiveData.postValue(response.error)
                }
                onFailure {
                    toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it))
                    stateLiveData.postValue(NetErrorCode.NET_ERROR)
                }
            }
    }

    // 申请关注/取消关注
    fun applyFollow(memberId: String?, type: String?) {
        // A null or blank id stops here with a toast and a log entry, before any request body is
        // built.
        if (memberId.isNullOrBlank()) {
            ToastUtils.showText("操作失败，未获取到对方信息！")
            CoreModule.logger
                .e(TAG, "applyFollow failed, targetId id empty,return!")
            return
        }
        // memberId is escaped by JSONObject.quote, but type is inserted raw and must already be a
        // JSON literal. For memberId abc and type "1" the body is {"target_id":"abc", "type":1}. A
        // null type yields "type":null.
        val jsonStr = "{\"target_id\":" + JSONObject.quote(memberId) + ", \"type\":" + type + "}"
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonStr
        )
        val api = RetrofitProvider.getInstanceForClass(RelationApi::class.java)
        api.followMember(requestBody)
            .enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) {
                        // The returned count is published, and FollowStateEvent is broadcast so
                        // other screens can refresh their follow state.
                        countLiveData.postValue(response.data)
                        EventBusProxy.post(FollowStateEvent())
                    } else {
                        response.error?.let { toastLiveData.postValue(it) }
                    }
                }
                onFailure {
                    toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it))
                }
            }
    }

    // 邀请队员
    fun inviteMember(memberId: String?, familyId: String?) {
        val api = RetrofitProvider.getInstanceForClass(RelationApi::class.java)
        val call = api.inviteJoinFamily(memberId ?: "", familyId ?: "")
        // This uses the request helper instead of enqueue. Only a non-null error produces a toast,
        // and success shows a fixed message directly rather than going through LiveData.
        call.request {
            onSuccess { _, _ ->
                ToastUtils.showText("邀请成功")
            }
            onFailure { _, error ->
                error?.let { toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it)) }
            }
        }
    }

    // 打招呼
    fun createChatId(memberId: String?, sceneId: String? = null) {
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .sayHi(memberId ?: "", sceneId ?: "home").enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) friendChatIdLiveData.postValue(response.data)
                    else toastLiveData.postValue(response.error)
                }
                onFailure {
                    toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it))
                }
            }
    }

    fun fetchChatIdForMember(memberId: String?) {
        // A null or empty id returns without a request, so chatRoomIdLiveData keeps its previous
        // value.
        if (memberId == null || StringChecker.isEmpty(memberId)) return
        val call = RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getRecommendChat(memberId)
        call.request {
            // A missing body or chat_id posts null.
            onSuccess { _, body ->
                chatRoomIdLiveData.postValue(body?.chat_id)
            }

            // Both error paths are intentionally empty, so nothing reaches toastLiveData from this
            // call.
            onError { _, _ ->
            }
            onFailure { _, _ ->
            }
        }
    }

    // 玩伴关系: the chat relation's playmate status, for the bottom bar
    fun fetchPlaymateRelation(memberId: String?) {
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getChatRelation(memberId ?: "")
            .request {
                // Only success is handled, so a failed lookup leaves the previous playmate
                // relation in place.
                onSuccess { _, data -> playmateRelationLiveData.postValue(data) }
            }
    }

    // 解除密友
    fun unbindFriend(memberId: String?) {

        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .unbindFriend(memberId ?: "")
            .enqueue {
                onResponse { isSuccessful, response ->
                    if (isSuccessful) {
                        //转化status=0
                        applyDranoLorData.postValue(ApplyFriendResult().apply {
                            // A successful unbind produces a result with apply_friend_status 0, so
                            // applyDranoLorData observers reset the same way they would for an
                            // apply response.
                            apply_friend_status = 0
                        })
                        // Posted after the reset value, so listeners outside this ViewModel also
                        // learn that the friend application state went back to status 0.
                        EventBusProxy.post(FriendApplyResetEvent())
                    } else {
                        toastLiveData.postValue(response.error)
                    }
                }
                onFailure {
                    toastLiveData.postValue(getExceptionMessage(AppGlobals.appContext, it))
                }
            }
    }

    // 获取资料卡标签
    fun fetchExtra(memberId: String?) {
        // Only a success updates the tags; a failed request keeps the cards already shown.
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getMemberProfile(memberId ?: "")
            .request {
                // Data from a successful response is posted as is, including null.
                onSuccess { _, data -> profileLiveData.postValue(data) }
            }
    }
}
