/*
 * Counts how many characters of a string fit within a maximum, where every character costs one.
 */
package app.common3

object TextLimiter {

    /**
     * 获取输入字符串最多属于的字符个数
     * @param text 输入文本
     * @param maxWordsCount 最多字符数量
     */
    @JvmStatic
    fun getLimitedLength(text: String?, maxWordsCount: Int): Int {
        // Null or empty text returns 0 before any counting.
        if (android.text.TextUtils.isEmpty(text)) return 0
        var length = 0

        text?.run {
            text.forEachIndexed { index, _ ->
                val c = this[index]
                // 1中文1字符串，1个ASCII一个字符
                val i = 1
                // Each character costs one, so the result is the smaller of the text length and
                // maxWordsCount; "abcde" with a max of 3 returns 3, and a max of 0 or less returns
                // 0.
                if (length + i <= maxWordsCount) {
                    length++
                } else
                    return length
            }
        }

        return length
    }
}
