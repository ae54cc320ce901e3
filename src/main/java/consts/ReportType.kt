package consts

/** The kinds of report the report center sends, by their server value. */
enum class ReportType(val value: String) {
    REPORT("report")
}
