/*
 * Plain BaseBean record holding a string-to-string slots map, an animation name and a linked list
 * of ActionPlan entries.
 */
package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

import java.util.HashMap

class DefaultSpinePetInfo : BaseBean() {

    var slots: HashMap<String, String>? = null
    var animation: String? = null
    var action_plan: java.util.LinkedList<com.cydanix.core.common.data.live.ActionPlan>? = null

}
