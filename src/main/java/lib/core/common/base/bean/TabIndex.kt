package lib.core.common.base.bean

/**
 * The home tab an IntentData asks MainFragment to open; MainFragment uses the ordinal as the index
 * into its tab configs.
 */
enum class TabIndex {
    HOME,
    LIVE,
    MOMENT,
    MSG,
    MINE
}
