package app.member.common.session.util

import cn.com.elradex.member.bean.Tag

object TagUtils {
    /** Whether tags holds a tag with the id tagId. */
    @JvmStatic
    fun containsTag(tags: List<Tag>?, tagId: String?): Boolean =
        tagId != null && tags?.any { it.id == tagId } == true
}
