/*
 * Keeps one in-memory list of pair relation items, shared by every caller, where an item matches
 * two members in either uid order. queryPairRelation reads that list first and asks the server
 * only on a miss. loadRelations swaps the whole list for a fresh server answer. Both go through
 * fetchRelations, which posts the target ids as JSON and reports through a callback.
 * mergeRelations adds or replaces items, and removeRelations drops them by member id.
 */
package dranolor.intimacy.relation

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.api4.RetrofitProvider
import app.api.room.DranoLorApi
import app.log6.LogFacade
import app.common.request.HttpLauncher
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 亲密关系–关系缓存
 */
object RelationCache {

    private const val TAG = "Oooo000"

    private val cacheRelations = mutableListOf<PersonIntimacyRelationItem>()

    /** 移除 **/
    fun removeRelations(removeCache: List<String>? = null) {
        // A null or empty list clears the whole cache; otherwise an item is removed when either
        // end of its uids is listed.
        removeCache?.let {
            if (removeCache.isEmpty()) {
                cacheRelations.clear()
            } else {
                cacheRelations.removeAll {
                    removeCache.contains(it.uids.first()) || removeCache.contains(
                        it.uids.last()
                    )
                }
            }
        } ?: cacheRelations.clear()
    }

    /** 查询两人之间的关系，缓存中没有时向服务端请求 **/
    fun queryPairRelation(
        pairMembers: Pair<DranoLorMember?, DranoLorMember?>,
        cb: (init: Boolean, matched: Boolean, item: PersonIntimacyRelationItem?) -> Unit
    ) {
        // A hit in either member order answers at once with init and matched true and returns
        // without a request.
        cacheRelations.forEach { relationItem ->
            if (pairMembers.first?.member_id == relationItem.uids.first() &&
                pairMembers.second?.member_id == relationItem.uids.last()
            ) {
                cb.invoke(true, true, relationItem)
                return
            } else if (pairMembers.first?.member_id == relationItem.uids.last() &&
                pairMembers.second?.member_id == relationItem.uids.first()
            ) {
                cb.invoke(true, true, relationItem)
                return
            }
        }
        // On a miss, cb gets matched false and the first returned item, or null for an empty
        // answer; a failed request gives init false.
        fetchRelations(listOf(pairMembers.first?.id ?: "", pairMembers.second?.id ?: "")) { isSuccess, data ->
            if (isSuccess) {
                mergeRelations(data)
                cb.invoke(true, false, data?.firstOrNull())
            } else {
                cb.invoke(false, false, null)
            }
        }
    }

    /** 清空缓存后重新加载关系 **/
    fun loadRelations(
        removeCache: List<String>?,
        cb: (isSuccess: Boolean, data: List<PersonIntimacyRelationItem>?) -> Unit
    ) {
        // The cache is cleared only after success, so a failed load keeps old entries; cb then
        // gets the live cache list itself.
        fetchRelations(removeCache) { isSuccess, data ->
            if (isSuccess) {
                cacheRelations.clear()
                mergeRelations(data)
                cb.invoke(true, cacheRelations)
            } else {
                cb.invoke(false, null)
            }
        }
    }

    /** 请求亲密关系 **/
    fun fetchRelations(
        removeCache: List<String>?,
        callback: ((isSuccess: Boolean, data: List<PersonIntimacyRelationItem>?) -> Unit)?
    ) {
        // Null or empty ids end here without calling back, so a waiting cb never runs.
        removeCache ?: return
        if (removeCache.isEmpty()) return
        // Ids are quoted and joined by List.toString, e.g. a and b give {"target_ids":["a", "b"]}.
        val request = removeCache.map { "\"$it\"" }
        val json = "{\"target_ids\":$request}"
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(DranoLorApi::class.java).getOnMicRelation(body)
        ) {
            onSuccess { _, data ->
                callback?.invoke(true, data)
            }
            // Failure and error are both reported as (false, null).
            onFailure { _, _ ->
                callback?.invoke(false, null)
            }
            onError { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }


    /**更新亲密关系值**/
    private fun mergeRelations(prs: List<PersonIntimacyRelationItem>?) {
        LogFacade.debug(
            TAG,
            "updateCacheRelations:before: personsIntimacyRelations = $prs, mCacheRelations = $cacheRelations"
        )
        prs?.forEach {
            // Only items with exactly two uids are merged; any other item is skipped.
            if(it.uids.size == 2){
                var index = -1
                // The whole cache is scanned and the last match in either uid order wins; a match
                // is replaced in place, else the item is appended.
                cacheRelations.forEachIndexed { i, item ->
                    if (item.uids.first() == it.uids.first() && item.uids.last() == it.uids.last()) {
                        index = i
                    } else if (item.uids.first() == it.uids.last() && item.uids.last() == it.uids.first()) {
                        index = i
                    }
                }
                if(index == -1) cacheRelations.add(it)
                else cacheRelations[index] = it
            }
        }
        LogFacade.debug(TAG, "updateCacheRelations:after: mCacheRelations = $cacheRelations")
    }

}
