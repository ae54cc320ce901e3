/*
 * Record for one dress item: species, cost type, price, position bit, icon and bg strings, ids,
 * name, description, status, category, expiry, face value and its Slots. Every property starts
 * null and has a private setter, so code outside the class can read the values but never assign
 * them.
 */
package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

class DressConfig : BaseBean() {
    var species: Int? = null
        private set
    var cost_type: Int? = null
        private set
    var price: Int? = null
        private set
    var position_uniq_bit: Int? = null
        private set
    var icon: String? = null
        private set
    var bg: String? = null
        private set
    var dress_id: Int? = null
        private set
    var name: String? = null
        private set
    var description: String? = null
        private set
    var status: Int? = null
        private set
    var category: Int? = null
        private set
    var expire: Int? = null
        private set
    var face_value: Int? = null
        private set
    var slots: Slots? = null
        private set
}
