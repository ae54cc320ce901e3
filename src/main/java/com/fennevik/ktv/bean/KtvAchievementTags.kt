/*
 * Carries a list of achievement tag codes and a list of avatar strings, either of which may be
 * null.
 */
package com.fennevik.ktv.bean

import com.daltavia.core.common.bean.BaseBean

class KtvAchievementTags : BaseBean() {
    var tags: List<Int>? = null
    var avatars: List<String>? = null
}
