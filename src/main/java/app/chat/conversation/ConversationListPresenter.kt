/*
 * Keeps an in-memory, sorted conversation list and a matching id set, and pushes them to the view
 * on the main thread. getConversationList enqueues a message sync and merges the result through
 * refreshListToCache. If fewer than pageSize entries are cached, it then loads a page from the
 * local database; otherwise it goes through fetchConversationsThrottled, which may add a
 * server-supplied cp house entry before calling the view. Every add or remove touches both
 * conversationList and conversationIds so membership checks stay correct. Removal methods clear
 * the data remotely or in ConversationManager first, then in the cache, then notify the view;
 * member online states are fetched with a two-second throttle.
 */
package app.chat.conversation

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.api.chat.ChatApi
import app.common.request.request
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.bean.ExtConversationList
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpGiftPopupInfoResult
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.core.common.api.ResponseBaseBean
import app.msg.contract.ConversationListView as IConversationView
import app.msg.contract.MsgCompleteCallback as MsgSyncFinishCallback
import app.msg.contract.MsgErrorCallback as MsgSyncFailCallback
import app.msg.contract.MsgListCallback as MsgSyncCallback
import app.msg.contract.MsgSyncer as IConversationPresenter
import conversation.ConversationManager
import app.msg.util.ChatPageConfig
import app.msg.util.MsgSyncManager as MsgSyncerQueue
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import app.log6.LogUtil
import app.resources3.LogHolder
import app.api4.RetrofitProvider
import app.storage2.BeautyConfig as PreferenceStore
import app.api.callback.ChatRepository as ConversationDeleteRepository
import app.api.callback.ConversationRepository as ConversationQueryRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import thread.runOnMainThread
import app.util.StringUtils as TextUtil
class ConversationListPresenter(val view: IConversationView) : IConversationPresenter {
    private val TAG = ConversationListPresenter::class.java.simpleName
    /**
     * Time of the last extended-list fetch; calls to fetchConversationsThrottled within 2000 ms of
     * it reuse the current list without a request.
     */
    private var lastRefreshTime: Long = 0L
    /**
     * Also updated on throttled calls, so calls that keep arriving less than 2 s apart keep
     * getting the cached memberStates.
     */
    private var lastMembersFetchTime: Long = 0L
    /**
     * Both flags come only from the most recent sync batch and are passed to every
     * loadConversationList call.
     */
    private var onlineFlag = false
    private var friendFlag = false
    private val conversationRepository = ConversationQueryRepository()
    private val deleteRepository = ConversationDeleteRepository()
    /**
     * Mirrors the ids in conversationList and is used to skip duplicates when merging synced or
     * database rows.
     */
    private val conversationIds = CopyOnWriteArraySet<String>()
    /**
     * A copy-on-write list, so for-loops and iterators walk a snapshot; the removal methods can
     * delete while iterating without a ConcurrentModificationException.
     */
    private val conversationList = CopyOnWriteArrayList<ConversationBean>()
    /**
     * 限制list大小为200
     */
    private var maxListSize = 200
    /**
     * 分页加载的数据大小
     */
    private val pageSize = 100
    /**
     * View callbacks are posted through this handler so they run on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Keyed by user id, filled by getMemberStates and read by search to attach stateInfo to each
     * result's user.
     */
    private val memberStates = HashMap<String?, MemberStateExtModel>()
    /**
     * Holds at most 45 user ids and is rebuilt after each database page load; getMemberStates
     * sends these ids.
     */
    private val onlineUserIds = mutableListOf<String>()

    override fun syncMsg(
        conversationId: String,
        tag: String,
        cb: MsgSyncCallback?,
        failCb: MsgSyncFailCallback?,
        fin: MsgSyncFinishCallback?
    ) {
        // The request is only queued here; the callbacks run later, when the queue processes the
        // config.
        val config = ChatPageConfig(conversationId, tag, cb, failCb, fin, false)
        MsgSyncerQueue.enqueue(config)
    }

    fun removeConversations(idList: List<String>?) {
        // Order is remote delete, then ConversationManager, then the local cache, then a view
        // refresh on the main thread; each step runs only inside the previous step's callback.
        deleteRepository.deleteConversations(idList) {
            ConversationManager.removeConversations(idList) {
                removeConversationsByIds(idList)
                mainHandler.post {
                    view.notifyConversationList()
                }
            }
        }
    }

    fun getConversationList(conversationId: String? = "", pos: Int = 0) {
        LogHolder.get().i(TAG, "receiveGiveUpChatEvent -> getConversationList ::")
        // The sync always targets conversation id "0"; the conversationId argument only goes into
        // the tag (for example "ConversationListPresenter:abc") and to the view. No failure
        // callback is supplied.
        syncMsg("0", "$TAG:$conversationId", object : MsgSyncCallback {
            override fun onMsgsLoaded(list: List<MsgBean>?) {
                onlineFlag = hasHallTypeOneIn(list)
                friendFlag = hasHallTypeTwoIn(list)

                refreshListToCache(list, false)
                // For example, if 30 conversations are cached after the merge, a database page
                // starting at pos fills the list; with 100 or more cached, the database is
                // skipped.
                if (conversationList.size < pageSize) {
                    loadConversationListForDB(pos, conversationId)
                } else {
                    mainHandler.post {
                        fetchConversationsThrottled {
                            view.loadConversationList(conversationList, onlineFlag, friendFlag, conversationId)
                        }
                    }
                }
            }
        }, null)
    }

    fun updateUnreadCount(conversationId: String?, unreadCount: Int) {
        // Changes only the cached bean and does not refresh the view; an unknown id does nothing.
        val findConversation = conversationList.firstOrNull { it.id == conversationId }
        findConversation?.unreadCount = unreadCount
    }

    private fun hasHallTypeOneIn(msgList: List<MsgBean>?): Boolean {
        if (msgList != null) {
            for (bean in msgList) {
                // Matches only FamilyEntranceType conversations whose user hall_type is exactly 1.
                if (bean.conversation?.conversation_type == "FamilyEntranceType" && bean.conversation?.user?.hall_type == 1) return true
            }
        }
        return false
    }

    private fun hasHallTypeTwoIn(msgList: List<MsgBean>?): Boolean {
        if (msgList != null) {
            for (bean in msgList) {
                if (bean.conversation?.conversation_type == "FamilyEntranceType" && bean.conversation?.user?.hall_type == 2) return true
            }
        }
        return false
    }

    /**
     * 从数据库分页加载会话
     */
    fun loadConversationListForDB(pos: Int, conversationId: String?) {
        LogHolder.get().i(TAG, "receiveGiveUpChatEvent -> loadConversationListForDB ::")
        // Requests pageSize rows starting at offset pos.
        conversationRepository.queryByRange(pageSize, pos) { localList ->
            LogHolder.get().i(TAG, "loadConversationListForDB list size = ${localList?.size}")
            localList?.forEach { bean ->
                val id = bean.id
                /**
                 * conversationList 当前内存数据已经包含了就不进行追加了
                 */
                if (!conversationIds.contains(id)) {
                    conversationList.add(bean)
                    conversationIds.add(bean.id)
                }
                LogHolder.get().i(TAG, "数据大小  =============   ${conversationList.size}")
                // Re-sorts after every row so the list keeps ConversationBean's natural order.
                trimConversationListBySdk()
            }
            mainHandler.post {
                LogHolder.get().i(TAG, "loadConversationListForDB :: 刷新 view")
                // The id list is rebuilt before the view update, so a later getMemberStates uses
                // the ids from this page.
                rebuildOnlineUserIdList()
                fetchConversationsThrottled {
                    view.loadConversationList(conversationList, onlineFlag, friendFlag, conversationId)
                }
            }
        }
    }

    /**
     * 将同步到的消息合并到缓存的会话列表
     */
    fun refreshListToCache(list: List<MsgBean>?, handleOverSize: Boolean, updateView: Boolean = false) {
        list?.forEach { bean ->
            if (bean.conversation?.hide_flag != false) {
                if (conversationIds.contains(bean.conversation_id)) {
                    conversationIds.remove(bean.conversation_id)
                    conversationList.forEachIndexed { index, conversationBean ->
                        if (conversationBean.id == bean.conversation_id && conversationList.size > index) {
                            conversationList.removeAt(index)
                        }
                    }
                }
            } else {
                if (conversationIds.contains(bean.conversation_id)) {
                    conversationList.forEachIndexed { index, conversationBean ->
                        if (conversationBean.id == bean.conversation_id && bean.conversation != null && conversationList.size > index) {
                            // A visible conversation that is already cached is replaced in place
                            // by the newly synced bean.
                            conversationList[index] = bean.conversation!!
                        }
                    }
                } else {
                    if (bean.conversation != null) {
                        conversationList.add(bean.conversation!!)
                    }
                    // The id is recorded even when the bean has no conversation, and a null id is
                    // stored as "".
                    conversationIds.add(bean.conversation_id ?: "")
                }
            }
        }
        // Sorting comes before the size cut, so the cut removes the entries that sort last.
        trimConversationListBySdk()
        if (handleOverSize && conversationList.size > maxListSize) {
            val overData = mutableListOf<ConversationBean>()
            conversationList.forEachIndexed { index, conversationBean ->
                if (index >= maxListSize) {
                    overData.add(conversationBean)
                    conversationIds.remove(conversationBean.id)
                }
            }
            conversationList.removeAll(overData)
        }
        LogHolder.get().i(TAG, " refreshListToCache 处理过缓存的数据大小 ===== ${conversationList.size}")
        if (updateView) {
            mainHandler.post {
                // This path calls the view without a conversationId argument.
                view.loadConversationList(conversationList, onlineFlag, friendFlag)
            }
        }
    }

    fun getSearchConversationList(searchKey: String?) {
        val onSearched: (List<ConversationBean>?) -> Unit = { list ->
            if (list != null) {
                mainHandler.post {
                    list.forEach {
                        it.user?.stateInfo = memberStates[it.user?.id]
                    }
                    view.loadConversationList(list, onlineFlag, friendFlag, "search")
                }
            }
        }
        val onlineMembers = ConversationManager.getOnlineUserIds()
        val filterChatRemarkMembers = memberStates.filter {
            // Matches remark names that contain the key (case-sensitive); a null or empty key
            // matches nothing and leads to queryByIds.
            !searchKey.isNullOrEmpty() && true == it.value.chat_remark_name?.contains(searchKey)
        }
        val filterRemarkNameOnlineMembers = filterChatRemarkMembers.values.map { it.user_id ?: "" }
        LogUtil.d(TAG, "getSearchConversationList::" +
                "filterRemarkNameOnlineMembers:$filterRemarkNameOnlineMembers")
        if (filterRemarkNameOnlineMembers.isNotEmpty()) {
            // When any remark name matches, those user ids are passed alongside the online ids so
            // the query can include them.
            conversationRepository.queryByFilter(searchKey, filterRemarkNameOnlineMembers, onlineMembers.toList(), onSearched)
        } else {
            conversationRepository.queryByIds(searchKey, onlineMembers.toList(), onSearched)
        }
    }

    fun unmatchMember(id: String?, memberId: String?, isBlack: Boolean?, pos: Int) {
        // Only ConversationManager and the local cache are updated here; unlike
        // unmatchConversation, deleteRepository is not called.
        ConversationManager.removeConversation(id) {
            removeConversationById(id)
            mainHandler.post {
                view.unMatchConversation(pos)
            }
        }
    }

    fun unmatchConversation(bean: ConversationBean?, pos: Int) {
        // A null bean produces a one-element list holding "".
        val id = listOf(bean?.id ?: "")
        deleteRepository.deleteConversations(id) {
            ConversationManager.removeConversation(bean?.id) {
                removeConversationById(bean?.id)
                mainHandler.post {
                    view.unMatchConversation(pos)
                }
            }
        }
    }

    fun removeConversationsByIds(idList: List<String>?) {
        val idSet = idList?.toSet()
        if (idSet != null) {
            // A null idList leaves both the set and the list unchanged.
            conversationIds.removeAll(idSet)
        }
        val iterator = conversationList.iterator()
        while (iterator.hasNext()) {
            val conversation = iterator.next()
            if (idSet != null && idSet.contains(conversation.id)) {
                conversationList.remove(conversation)
            }
        }
    }

    fun removeConversationById(id: String?) {
        conversationIds.remove(id)
        for (conversation in conversationList) {
            if (conversation.id == id) {
                conversationList.remove(conversation)
            }
        }
    }

    fun getConversationCount() : Int {
        return conversationList.size
    }

    /**
     * 在线member.
     */
    private fun getOnlineMemberIds(limit: Int = 20): List<String> {
        val onlineMemberIds = ConversationManager.getOnlineUserIds().toMutableList()
        // For example, 30 online ids with the default limit of 20 return the first 20.
        return if (onlineMemberIds.size > limit) {
            onlineMemberIds.subList(0, limit)
        }else {
            onlineMemberIds
        }
    }

    private fun rebuildOnlineUserIdList() {
        onlineUserIds.clear()
        var userIdCount = 0
        for (conversationBean in conversationList) {
            // Only normal conversations whose hide_flag is exactly false count; a null flag is
            // skipped.
            if (conversationBean.isNormal() && conversationBean.hide_flag == false) {
                val userId = conversationBean.user?.id
                // Empty user ids are skipped, and collection stops at 45 ids.
                if (!TextUtil.isEmpty(userId) && userIdCount < 45) {
                    onlineUserIds.add(conversationBean.user?.id ?: "")
                    userIdCount++
                }
            }
        }
    }

    fun getMemberStates(next: (HashMap<String?, MemberStateExtModel>) -> Unit) {
        // Combines up to 45 list ids with up to 20 online ids, so the same id may appear twice.
        val userIds = mutableListOf<String>().apply {
            addAll(onlineUserIds)
            addAll(getOnlineMemberIds())
        }
        // With no ids, the callback receives the current map without a request.
        if (userIds.isEmpty()){
            next.invoke(memberStates)
            return
        }
        if (System.currentTimeMillis() - lastMembersFetchTime < 2000) {
            lastMembersFetchTime = System.currentTimeMillis()
            next.invoke(memberStates)
            return
        }
        lastMembersFetchTime = System.currentTimeMillis()
        RetrofitProvider.getService(ChatApi::class.java).getSimInfo("intimate_room", userIds, "chat_detail")
            .enqueue(object : Callback<ResponseBaseBean<List<MemberStateExtModel>>> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
                    response: Response<ResponseBaseBean<List<MemberStateExtModel>>>
                ) {
                    // A successful response replaces the whole map, so states for users missing
                    // from the response are dropped.
                    memberStates.clear()
                    val members = response.body()?.data
                    members?.forEach {
                        memberStates[it.user_id] = it
                    }
                    next.invoke(memberStates)
                }

                override fun onFailure(call: Call<ResponseBaseBean<List<MemberStateExtModel>>>, t: Throwable) {
                    // On failure the map is emptied, so callers receive no states instead of stale
                    // ones.
                    memberStates.clear()
                    next.invoke(memberStates)
                }
            })
    }

    private fun fetchConversationsThrottled(callback: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRefreshTime < 2_000) {
            callback.invoke()
            return
        }
        lastRefreshTime = currentTime
        fetchExtConversationList { it ->
            val cpHouse = it?.cp_house
            val oldCpConversations = mutableListOf<ConversationBean>()
            // Any earlier local cp house entry is removed before a new one is added; if the
            // response has none, the list ends with no such entry. These entries are never added
            // to conversationIds.
            conversationList.forEach { oldItem ->
                if (oldItem.conversation_type == "LOCAL_CONVERSATION_TYPE_CP_HOUSE") {
                    oldCpConversations.add(oldItem)
                }
            }
            if (oldCpConversations.isNotEmpty()) {
                conversationList.removeAll(oldCpConversations)
            }
            if (cpHouse != null) {
                val cpConversation = ConversationBean().also {
                    // A missing server id becomes "".
                    it.id = cpHouse.id ?: ""
                    it.msg_preview = cpHouse.preview
                    it.rank = cpHouse.rank ?: 0
                    it.cp_house = cpHouse
                    it.conversation_type = "LOCAL_CONVERSATION_TYPE_CP_HOUSE"
                }
                conversationList.add(cpConversation)
                trimConversationListBySdk()
            }
            // The callback runs whether the fetch succeeded or failed (a null result).
            callback.invoke()
        }
    }

    /**
     * 对会话列表排序；低版本系统先拷贝排序再写回
     */
    private fun trimConversationListBySdk() {
        if (Build.VERSION.SDK_INT >= 26) {
            conversationList.sort()
        } else {
            mutableListOf<ConversationBean>().apply {
                addAll(conversationList)
            }.apply {
                sort()
            }.apply {
                // On this branch the list is briefly empty between clear and addAll, so a
                // concurrent reader can see zero entries.
                conversationList.clear()
                conversationList.addAll(this)
            }
        }
    }

    fun fetchExtConversationList(callback: (ExtConversationList?) -> Unit) {
        RetrofitProvider.getService(ChatApi::class.java).getExtConversationList()
            .enqueue(object : Callback<ResponseBaseBean<ExtConversationList>> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<ExtConversationList>>,
                    response: Response<ResponseBaseBean<ExtConversationList>>
                ) {
                    val body = response.body()
                    // A missing body or data yields null, just as a network failure does.
                    callback.invoke(body?.data)
                }

                override fun onFailure(call: Call<ResponseBaseBean<ExtConversationList>>, t: Throwable) {
                    callback.invoke(null)
                }
            })
    }

    /**
     * 请求关系操作
     */
    fun requestConversationAction(
        bean: ConversationBean?,
        to: String?,
        action: Int,
        nextAction: (Boolean, Any?) -> Unit
    ) {
        // On success, nextAction(true, result) runs on the main thread only after
        // ConversationManager has handled the action; the failure and error branches call
        // nextAction(false, null) directly, without switching threads.
        RetrofitProvider.getService(ChatApi::class.java).setConversationTop(action, to).request {
            onSuccess { _, result ->
                ConversationManager.handleRelationAction(action, bean) {
                    runOnMainThread {
                        nextAction(true, result)
                    }
                }
            }
            onFailure { _, _ ->
                nextAction(false, null)
            }
            onError { _, _ ->
                nextAction(false, null)
            }
        }
    }

    /**
     * 获取CP礼物弹窗状态
     */
    fun fetchCpGiftPopup(onPopup: (CpGiftPopupInfoResult) -> Unit) {
        RetrofitProvider.getService(ChatApi::class.java).getNewUserCpGiftPopup().request {
            onSuccess { _, result ->
                // 不在策略内时直接标记为已检查
                if (result == null || !result.in_strategy) {
                    PreferenceStore.getInstance().put("cp_gift_popup_checked", true)
                    return@onSuccess
                }
                // Within the strategy, the flag is stored only when the popup is shown; if
                // should_popup is false, nothing is stored, so a later call checks again.
                if (result.should_popup) {
                    PreferenceStore.getInstance().put("cp_gift_popup_checked", true)
                    onPopup.invoke(result)
                }
            }
        }
    }
}
