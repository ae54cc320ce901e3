package app.client.modules.home.utils

import cn.com.elradex.member.bean.Tag

/** The interest tags of the like-matched card. */
object TagUtils {
    /** Adds [tags] (if any) to [target]. */
    @JvmStatic
    fun addTags(target: ArrayList<Tag>, tags: List<Tag>?) {
        tags?.let { target.addAll(it) }
    }
}
