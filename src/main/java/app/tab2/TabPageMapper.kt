/*
 * Maps Chinese page titles to short page codes used in tracking; a null or unmatched title gives
 * an empty string.
 */
package app.tab2

import app.resources3.LogHolder
object TabPageMapper {

    /**
     * Two titles map to "dt_blog" and two map to "list_3xq", so a code does not identify a single
     * title.
     */
    private val titlePages: HashMap<String, String> = hashMapOf(
        "首页推荐" to "recom",
        "首页同城" to "tc",
        "动态推荐" to "blog_recom",
        "旧动态详情" to "dt_blog",
        "沉浸式动态详情" to "dt_blog",
        "个人详情动态" to "dt_user",
        "动态好友" to "blog_friend",
        "相亲tab" to "list_3xq",
        "专属tab" to "list_zs",
        "找对象" to "list_3xq",
        "小队tab" to "small_team",
        "交友tab" to "list_7jy"
    )

    val instance: TabPageMapper get() = this

    /** titleToPage under the name the feed trackers call. */
    fun map(title: String?): String = titleToPage(title)

    fun titleToPage(title: String?): String {
        LogHolder.log.i("AlsMomentHelper", "titleToPage :: title $title")
        // Every call logs the incoming title, and a null title is looked up as an empty key.
        return titlePages[title ?: ""] ?: ""
    }
}
