/*
 * Holds one nullable string-to-string map per profile attribute category; every map stays null
 * until assigned, so readers must treat each category as possibly absent.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean
class ConfigAttrs: BaseBean() {
    var live_with_parent: Map<String, String>? = null

    var smoking: Map<String, String>? = null

    var living_condition: Map<String, String>? = null

    var blood_type: Map<String, String>? = null

    var two_place_love: Map<String, String>? = null

    var need_baby: Map<String, String>? = null

    var salary: Map<String, String>? = null

    var profession: Map<String, String>? = null

    var drinking: Map<String, String>? = null

    var education: Map<String, String>? = null

    var marriage: Map<String, String>? = null
}
