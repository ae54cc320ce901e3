package cn.com.elradex.mine.editInfo.bean

import g.y.d.b.d.b

/**
 * tag_ids defaults to null, so a body built with no argument carries no list.
 */
class InterestUpdateRequestBody(var tag_ids: List<Int>? = null) : b()
