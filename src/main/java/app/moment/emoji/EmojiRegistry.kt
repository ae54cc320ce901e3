/*
 * Holds two fixed groups of moment emoji items and resolves an emoji id to either its drawable
 * resource or its SVGA animation file name. Both lookups search firstEmojis and then secondEmojis
 * and return the first hit. An id found in neither list, or a null id, yields null.
 */
package app.moment.emoji

import moment.badge.MomentIconItem
import com.cydanix.R

object EmojiRegistry {

    /**
     * Ids run 1 to 8 here and continue 9 to 16 in secondEmojis. Because lookups stop at the first
     * match, a duplicate id in secondEmojis would never be reached.
     */
    val firstEmojis: List<MomentIconItem> = listOf(
        MomentIconItem(1, R.drawable.app3_moment_emoji_1, "送心", "moment_emoji_1.svga"),
        MomentIconItem(2, R.drawable.app3_moment_emoji_2, "贴贴", "moment_emoji_2.svga"),
        MomentIconItem(3, R.drawable.app3_moment_emoji_3, "肿么了", "moment_emoji_3.svga"),
        MomentIconItem(4, R.drawable.app3_moment_emoji_4, "真的会谢", "moment_emoji_4.svga"),
        MomentIconItem(5, R.drawable.app3_moment_emoji_5, "想开点", "moment_emoji_5.svga"),
        MomentIconItem(6, R.drawable.app3_moment_emoji_6, "消消气", "moment_emoji_6.svga"),
        MomentIconItem(7, R.drawable.app3_moment_emoji_7, "狗", "moment_emoji_7.svga"),
        MomentIconItem(8, R.drawable.app3_moment_emoji_8, "便便", "moment_emoji_8.svga")
    )

    val secondEmojis: List<MomentIconItem> = listOf(
        MomentIconItem(9, R.drawable.app3_moment_emoji_9, "kisskiss", "moment_emoji_9.svga"),
        MomentIconItem(10, R.drawable.app3_moment_emoji_10, "戳脸蛋", "moment_emoji_10.svga"),
        MomentIconItem(11, R.drawable.app3_moment_emoji_11, "打屁屁", "moment_emoji_11.svga"),
        MomentIconItem(12, R.drawable.app3_moment_emoji_12, "撒花", "moment_emoji_12.svga"),
        MomentIconItem(13, R.drawable.app3_moment_emoji_13, "舔", "moment_emoji_13.svga"),
        MomentIconItem(14, R.drawable.app3_moment_emoji_14, "干杯", "moment_emoji_14.svga"),
        MomentIconItem(15, R.drawable.app3_moment_emoji_15, "嗨起来", "moment_emoji_15.svga"),
        MomentIconItem(16, R.drawable.app3_moment_emoji_16, "一起摸鱼", "moment_emoji_16.svga")
    )

    /**
     * Returns the first item whose id equals the given id. A null list gives null.
     */
    fun findById(id: Int?, list: List<MomentIconItem>?): MomentIconItem? {
        return list?.firstOrNull { it.id == id }
    }

    /**
     * For example, id 10 misses firstEmojis and returns item 10's drawable from secondEmojis,
     * while id 17 returns null.
     */
    fun getEmojiValue(id: Int?): Int? {
        findById(id, firstEmojis)?.let { return it.iconRes }
        findById(id, secondEmojis)?.let { return it.iconRes }
        return null
    }

    fun getEmojiFileName(id: Int?): String? {
        findById(id, firstEmojis)?.let { return it.svga }
        findById(id, secondEmojis)?.let { return it.svga }
        return null
    }
}
