package app.live.room

/**
 * PK 来源。
 */
enum class PkSource(val comeFrom: String) {
    /** 默认，无特定来源 */
    NONE("none"),

    /** 联盟 PK */
    LEAGUE_PK("LEAGUE_PK");
}
