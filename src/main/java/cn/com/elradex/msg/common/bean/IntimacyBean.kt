/*
 * Holds intimacy levels and a letter icon resource, which the title bar reads to show or hide its
 * icon.
 */
package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.bean.BaseBean
class IntimacyBean : BaseBean() {

    var mComplete: Boolean = false
    var mCurrentLevel: Int = 0
    var mLetterLevel: Int = 0
    var mLetterRes: Int = 0
    var mLetterSubLevel: Int = 0
    var mPreLevel: Int = 0
    var mValidRound: Int = 0

    /**
     * True only above 20 rounds: 21 shows the icon, while 20 hides it.
     */
    fun isShowLetterIcon(): Boolean {
        return mValidRound > 20
    }
}
