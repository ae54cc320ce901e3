package lib.shared.core.common.config

/**
 * The chat page's ice-breaker material: topics the member card suggests, and each constellation's
 * share of the match score that two members' constellations add up to.
 */
object ChatTopicConfig {

    private val chatTopics = listOf(
        "最近有什么让你开心的小事吗？",
        "周末一般喜欢怎么度过？",
        "最近在追什么剧或者综艺？",
        "如果可以马上去一个地方旅行，你会选哪里？",
        "你最喜欢的一道菜是什么？",
        "平时喜欢听什么类型的音乐？",
        "有没有一直想学但还没开始的技能？",
        "你是早起型还是熬夜型？",
        "最近看过印象最深的一部电影是什么？",
        "养过小动物吗？"
    )

    private val constellationScores: Map<String?, Int> = mapOf(
        "白羊座" to 45, "金牛座" to 42, "双子座" to 44, "巨蟹座" to 43,
        "狮子座" to 46, "处女座" to 41, "天秤座" to 47, "天蝎座" to 42,
        "射手座" to 45, "摩羯座" to 40, "水瓶座" to 44, "双鱼座" to 46
    )

    fun getChatTopics(): List<String> = chatTopics

    fun getConstellationScores(): Map<String?, Int> = constellationScores
}
