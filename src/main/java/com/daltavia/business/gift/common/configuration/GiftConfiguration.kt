/*
 * Holds gift settings that are read from a JSON string kept in default storage; load deserializes
 * that string into this class, along with its nested NewRelationGifts and ProductConfig groups.
 */
package com.daltavia.business.gift.common.configuration

import app.storage2.StorageManager
import app.util7.JsonUtils
import com.daltavia.core.common.bean.BaseBean

class GiftConfiguration : BaseBean() {

  var gift_panel_style_test : kotlin.collections.ArrayList<kotlin.Int>? = null
  var new_relation_gifts : NewRelationGifts? = null
  var product_config : ProductConfig? = null

  companion object {
    private const val PREF_KEY_V3CONFIGURATION : String = "v3configuration"

    fun load(): GiftConfiguration? {
      val conf =
        StorageManager.defaultStorage.getString(PREF_KEY_V3CONFIGURATION)
      // If nothing is stored under the key, an empty JSON object is parsed instead; the nullable
      // result is whatever JsonUtils.fromJson returns.
      return JsonUtils.fromJson(conf ?: "{}", GiftConfiguration::class.java)
    }
  }

  class NewRelationGifts : BaseBean() {
    var member_id_suffix : kotlin.collections.ArrayList<kotlin.Int>? = null
    var white_list : kotlin.collections.ArrayList<kotlin.String>? = null
  }

  class ProductConfig : BaseBean() {
    /**
     * Unlike the other fields, this one is non-null and declares false as its default.
     */
    var paid : kotlin.Boolean = false
  }
}
