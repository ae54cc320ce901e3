/*
 * Groups profile option maps such as height, salary and education, each mapping strings to
 * strings, plus tag settings; every field may be null.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class MemberCommonConfig : BaseBean() {
    var height: Map<String, String>? = null
    var salary: Map<String, String>? = null
    var marriage: Map<String, String>? = null
    var education: Map<String, String>? = null
    var house_count: Map<String, String>? = null
    var car_count: Map<String, String>? = null
    var love_purpose: Map<String, String>? = null
    var tags_conf: TagsConf? = null
}
