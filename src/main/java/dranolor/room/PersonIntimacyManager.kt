/*
 * Keeps one shared, unlocked list of pairwise intimacy relations and fetches relations from the
 * server. requestRelations posts the ids as JSON and reports through a callback. loadRelations
 * rebuilds the cache from that result. findPairRelation searches the cache and asks the server
 * only on a miss. updateCacheRelations merges fetched items so a pair already cached, in either
 * order, is replaced rather than added twice.
 */
package dranolor.room

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import app.api.room.DranoLorApi
import app.common.request.HttpLauncher
import app.log6.LogFacade
import app.api4.RetrofitProvider
import okhttp3.MediaType
import okhttp3.RequestBody

object PersonIntimacyManager {
    @JvmField
    val instance: PersonIntimacyManager = this

    private val logTag: String = javaClass.simpleName
    private val cacheRelations = mutableListOf<PersonIntimacyRelationItem>()

    /**
     * On success the cache is cleared before merging, so it holds only this response; the callback
     * receives the cache list itself.
     */
    fun loadRelations(userIds: List<String>?, cb: (Boolean, List<PersonIntimacyRelationItem>?) -> Unit) {
        PersonIntimacyManager.requestRelations(userIds) { success, relations ->
            if (success) {
                cacheRelations.clear()
                updateCacheRelations(relations)

                cb.invoke(true, cacheRelations)
            } else {
                cb.invoke(false, null)
            }
        }
    }

    /**
     * Callback arguments are success, whether the pair was found in the cache, and the relation.
     * Members A,B match cached uids [A,B] or [B,A].
     */
    fun findPairRelation(
        pairMembers: Pair<DranoLorMember?, DranoLorMember?>,
        cb: (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit
    ) {
        var isFound = false
        // 根据 uids 匹配 pairMembers 中的数据
        for (relation in cacheRelations) {
            if (pairMembers.first?.member_id == relation.uids.firstOrNull() && pairMembers.second?.member_id == relation.uids.lastOrNull()) {
                isFound = true
                cb.invoke(true, isFound, relation)
                break
            }
            if (pairMembers.first?.member_id == relation.uids.lastOrNull() && pairMembers.second?.member_id == relation.uids.firstOrNull()) {
                isFound = true
                cb.invoke(true, isFound, relation)
                break
            }
        }

        if (!isFound) {
            // 请求异步给
            PersonIntimacyManager.requestRelations(arrayOf(pairMembers.first?.id ?: "", pairMembers.second?.id ?: "").toList()) { success, relations ->
                if (success) {
                    updateCacheRelations(relations)
                    cb.invoke(true, false, relations?.firstOrNull())
                } else {
                    cb.invoke(false, false, null)
                }
            }
        }
    }

    /**
     * Only items with exactly two uids are kept. An item matching a cached pair in either order
     * overwrites the last such entry; otherwise it is appended.
     */
    private fun updateCacheRelations(personsIntimacyRelations: List<PersonIntimacyRelationItem>?) {
        LogFacade.info(logTag, "updateCacheRelations:before: personsIntimacyRelations = $personsIntimacyRelations, mCacheRelations = $cacheRelations")
        personsIntimacyRelations?.forEach { newRelation ->
            if (newRelation.uids.size == 2) {
                var isNeedAdd = true
                var isNeedUpdate = -1
                cacheRelations.forEachIndexed { index, preRelation ->
                    if ((preRelation.uids.firstOrNull() == newRelation.uids.firstOrNull() && preRelation.uids.lastOrNull() == newRelation.uids.lastOrNull())
                        || (preRelation.uids.firstOrNull() == newRelation.uids.lastOrNull() && preRelation.uids.lastOrNull() == newRelation.uids.firstOrNull())
                    ) {
                        isNeedAdd = false
                        isNeedUpdate = index
                    }
                }
                if (isNeedAdd) {
                    cacheRelations.add(newRelation)
                } else if (isNeedUpdate != -1) {
                    cacheRelations[isNeedUpdate] = newRelation
                }
            }
        }
    }

    /**
     * Null or empty input clears everything; otherwise a relation is dropped if either end uid is
     * listed.
     */
    fun removeRelationsByUids(userIds: List<String>? = null) {
        if (userIds.isNullOrEmpty()) {
            cacheRelations.clear()
        } else {
            cacheRelations.removeAll { relation ->
                userIds.contains(relation.uids.firstOrNull()) || userIds.contains(relation.uids.lastOrNull())
            }
        }
    }

    fun requestRelations(userIds: List<String?>?, callback: ((success: Boolean, personsIntimacyRelations: List<PersonIntimacyRelationItem>?) -> Unit)?) {
        // With no ids the callback is never invoked.
        if (userIds.isNullOrEmpty()) {
            return
        }
        val requestIds = mutableListOf<String>()
        userIds.forEach { uid ->
            requestIds.add("\"$uid\"")
        }

        // Quoted ids plus the list's toString give, e.g., {"target_ids":["a", "b"]}; a null id
        // becomes "null".
        val json = """{"target_ids":$requestIds}"""

        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            json
        )

        HttpLauncher.enqueue(RetrofitProvider.getInstanceForClass(DranoLorApi::class.java).getOnMicRelation(body!!)) {
            // Failure and error both report false with null data.
            onSuccess = { _, data ->
                callback?.invoke(true, data)
            }
            onFailure = { _, _ ->
                callback?.invoke(false, null)
            }
            onError = { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }
}
