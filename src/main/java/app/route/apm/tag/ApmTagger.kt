package app.route.apm.tag

import java.util.concurrent.ConcurrentHashMap

/**
 * The custom tags that pages add for the APM reports (route /hs_apm/add_tag); a later value
 * replaces an earlier one of the same name.
 */
object ApmTagger {
    private val tags = ConcurrentHashMap<String, String>()

    fun addTag(name: String, value: String?) {
        if (value == null) {
            tags.remove(name)
        } else {
            tags[name] = value
        }
    }

    fun getTags(): Map<String, String> = HashMap(tags)
}
