/*
 * Carries a single integer KTV song score, defaulting to zero.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

class KtvSongScoreBean : BaseBean() {
    var scores: Int = 0
}
