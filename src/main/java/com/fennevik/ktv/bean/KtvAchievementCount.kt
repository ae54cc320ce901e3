/*
 * Pairs an achievement code with a count; the achievement adapters show one icon and number per
 * instance.
 */
package com.fennevik.ktv.bean

import com.daltavia.core.common.bean.BaseBean

class KtvAchievementCount : BaseBean() {
    var achievement = 0
    var count = 0
}
