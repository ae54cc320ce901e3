/*
 * Describes a tag category with its id, title, completion, count, label type, selection flag and
 * the tags it contains.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

/**
 * @Parm id    type id
 * @Parm title     type title
 * @Parm completion    完成度
 * */
class TagType : BaseBean {
    @JvmField
    var id: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var completion: Int = 0
    @JvmField
    var count: Int = 0
    @JvmField
    var labelType: Int = 0
    @JvmField
    var isSelected: Boolean = false
    @JvmField
    var tags: ArrayList<Tag>? = null

    /**
     * Every parameter has a default, so callers can name only the values they need, such as
     * TagType(id, title, tags).
     */
    constructor(id: String? = null, title: String? = null, tags: ArrayList<Tag>? = null, completion: Int = 0, count: Int = 0, labelType: Int = 0, isSelected: Boolean = false) {
        this.id = id
        this.title = title
        this.tags = tags
        this.completion = completion
        this.count = count
        this.labelType = labelType
        this.isSelected = isSelected
    }

    /**
     * Offers a plain no-argument constructor that sets the same values as the other constructor's
     * defaults.
     */
    constructor() : this(null, null, null, 0, 0, 0, false)
}
