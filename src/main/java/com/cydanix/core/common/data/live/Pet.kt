/*
 * Describes a pet's identity, appearance, animations, queued action plans, interplay, guide, two
 * linked users and dress items.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean
import java.util.HashMap
import java.util.LinkedList

/**
 * As a data class, equals, hashCode and copy use every constructor property, and copy shares the
 * same HashMap, LinkedList and list instances; need_report_thumbnail is the only non-nullable
 * property.
 */
data class Pet(
    var pet_id: Int? = null,
    var nick_name: String? = null,
    var face_value: Int? = null,
    var thumbnail_image_url: String? = null,
    var need_report_thumbnail: Boolean = false,
    var rank: Int? = null,
    var species: Int? = null,
    var take_type: Int? = null,
    var current_slots: HashMap<String,String>? = null,
    var animation: String? = null,
    var animations: List<String>? = null,
    var action_plan: LinkedList<ActionPlan>? = null,
    var interplay: InterPlay? = null,
    var guide: PetGuide? = null,
    var min_parent_user: PetUser? = null,
    var max_parent_user: PetUser? = null,
    var dress_package: List<DressItem>? = null
) : BaseBean()
