package app.main.modules.msg.common.intimacy

import cn.com.elradex.msg.common.bean.IntimacyBean

/**
 * Turns a conversation's valid rounds into its intimacy level: the level bounds are the rounds
 * in LEVELS; past the last bound the intimacy is complete.
 */
object IntimacyUtils {
    private val LEVELS = intArrayOf(0, 2, 5, 10, 20)

    @JvmStatic
    fun getIntimacy(validRounds: Int): IntimacyBean {
        val bean = IntimacyBean()
        bean.mValidRound = validRounds
        var level = 1
        while (level < LEVELS.size && validRounds >= LEVELS[level]) {
            level++
        }
        if (level >= LEVELS.size) {
            bean.mComplete = true
            bean.mPreLevel = LEVELS[LEVELS.size - 2]
            bean.mCurrentLevel = LEVELS[LEVELS.size - 1]
        } else {
            bean.mPreLevel = LEVELS[level - 1]
            bean.mCurrentLevel = LEVELS[level]
        }
        bean.mLetterLevel = level
        return bean
    }
}
