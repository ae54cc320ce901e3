package lib.platform.core.common.tags

/**
 * The interest tags that pad the like-matched card to six when the two members share fewer; an
 * icon is the tag's image url, empty where a tag has none (the card then shows its name alone).
 */
object DefaultTags {
    @JvmStatic
    val names: List<String> = listOf("音乐", "电影", "旅行", "美食", "运动", "游戏")

    @JvmStatic
    val icons: List<String> = List(names.size) { "" }

    @JvmStatic
    fun names(): List<String> = names

    @JvmStatic
    fun icons(): List<String> = icons
}
