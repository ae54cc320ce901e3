package live

import app.crash2.CrashManager
import org.json.JSONObject
import java.io.File

/**
 * Crash reporting helpers: the default report URL list and the parser that turns a crash record
 * file (as javacrash.JavaCrashHandler writes it) into the flat key/value map that is uploaded.
 */
object FriendLiveManager {

    /** Report URLs used when no server settings came; none are built in. */
    @JvmField
    val defaultUrlList: MutableList<String> = ArrayList()

    object ApmConfigurer {

        private val headerKeys = mapOf(
            "crash type" to "crash_type",
            "crash time" to "record_time",
            "start time" to "start_at",
            "rooted" to "rooted",
            "foreground" to "foreground",
            "abort message" to "reason",
            "signal" to "signal",
            "code" to "code",
            "instance id" to "instance_id"
        )

        private val sectionKeys = mapOf(
            "java stacktrace" to "java_stack",
            "native stacktrace" to "native_stack",
            "backtrace" to "backtrace"
        )

        /**
         * Header lines "Name: 'value'" and sections "name:" followed by their lines. The extra
         * text (JSON) and CrashManager's extras (member_id, code_tag) are added on top.
         */
        @JvmStatic
        fun parseCrashLog(path: String?, extra: String?): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            val file = path?.let { File(it) }
            if (file != null && file.isFile) {
                var section: String? = null
                val body = StringBuilder()
                fun closeSection() {
                    section?.let { map[it] = body.toString().trimEnd() }
                    section = null
                    body.setLength(0)
                }
                file.forEachLine { line ->
                    val trimmed = line.trim()
                    val sectionKey = if (trimmed.endsWith(":")) sectionKeys[trimmed.dropLast(1).lowercase()] else null
                    when {
                        sectionKey != null -> {
                            closeSection()
                            section = sectionKey
                        }
                        section != null -> body.append(line).append('\n')
                        else -> {
                            val index = trimmed.indexOf(": ")
                            if (index > 0) {
                                val key = headerKeys[trimmed.substring(0, index).lowercase()]
                                if (key != null) map[key] = trimmed.substring(index + 2).trim('\'')
                            }
                        }
                    }
                }
                closeSection()
            }
            putJson(map, CrashManager.extraJson)
            if (!extra.isNullOrEmpty()) {
                try {
                    putJson(map, JSONObject(extra))
                } catch (e: Exception) {
                    map["extra"] = extra
                }
            }
            return map
        }

        private fun putJson(map: MutableMap<String, String>, json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = json.optString(key)
            }
        }
    }
}
