package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One interest or label of a member (a [TagType] groups them): its id, name and icon, the parent
 * id of a sub-label, whether the member picked it (selected / picked in this editing session), and
 * whether the viewer shares it (is_same).
 */
class Tag : BaseBean() {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var pid: String? = null
    var selected: Boolean = false
    var isNewSelected: Boolean = false
    var is_same: Boolean = false
    /** Whether this tag is the current tab of a tab row (the create-room tabs). */
    var isChecked: Boolean = false
}
