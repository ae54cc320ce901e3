/*
 * Keeps a dated map of conversation ids in default storage under one preference key. addIntercept
 * loads the saved JSON, marks the id true and writes the object back.
 */
package cn.com.elradex.home.bean

import app.storage2.StorageManager
import app.util7.JsonUtils as JsonUtil
import com.daltavia.core.common.bean.BaseBean

class InterceptLikeConversations(var date: String, var map: HashMap<String, Boolean>) : BaseBean() {
    companion object {

        private var flagAddMoreIntercept = true

        fun fromJson(json: String?): InterceptLikeConversations? {
            return JsonUtil.fromJson(json, InterceptLikeConversations::class.java)
        }

        fun addIntercept(toId: String?) {
            // Null or blank ids are ignored.
            if (toId == null || toId.isBlank()) return
            val conversations = InterceptLikeConversations.fromJson(StorageManager.defaultStorage.getString("pref_key_male_intercept_like"))
            // When no saved object is parsed, the id is not recorded.
            if (conversations != null) {
                conversations.map.put(toId, true)
                StorageManager.defaultStorage.putString("pref_key_male_intercept_like", conversations.toString())
            }
        }
    }
}
