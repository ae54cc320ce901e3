package consts

/** The kinds of report the report center sends, by their server value. */
enum class ColorRes2(val value: String) {
    REPORT("report")
}
