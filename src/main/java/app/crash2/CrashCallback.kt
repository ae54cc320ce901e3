package app.crash2

/**
 * Told of each crash record: the record file's path and any extra text the collector added.
 */
interface CrashCallback {
    fun onCrash(path: String?, extra: String?)
}
