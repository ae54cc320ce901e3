/*
 * Carries a nullable list of integer tag ids as a request body, null by default.
 */
package cn.com.elradex.mine.editInfo.bean

import com.daltavia.core.common.bean.BaseBean

class InterestUpdateRequestBody(var tag_ids: List<Int>? = null) : BaseBean()
