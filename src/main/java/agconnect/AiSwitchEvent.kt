package agconnect

import android.content.Context
import org.json.JSONObject

/**
 * Holds the agconnect options that Huawei push reads (agconnect-services.json), read from the
 * stream providers added to it.
 */
object AiSwitchEvent {
    private val options = Options()

    @JvmStatic
    fun getAgConnectOptions(context: Context?): Options = options

    class Options {
        private val providers = mutableListOf<OptionTagType>()
        private var json: JSONObject? = null

        @Synchronized
        fun addInputStreamProvider(provider: OptionTagType) {
            providers.add(provider)
            json = null
        }

        /**
         * Reads a value by a slash-separated path, such as "client/app_id". Null when no provider
         * gives the configuration or the path is absent.
         */
        @Synchronized
        fun getString(path: String): String? {
            val root = json ?: load()?.also { json = it } ?: return null
            var node: JSONObject = root
            val keys = path.trim('/').split('/')
            for (i in 0 until keys.size - 1) {
                node = node.optJSONObject(keys[i]) ?: return null
            }
            return if (node.has(keys.last())) node.optString(keys.last()) else null
        }

        private fun load(): JSONObject? {
            for (provider in providers) {
                val text = provider.getInputStream(provider.context)?.use { it.readBytes().toString(Charsets.UTF_8) }
                    ?: continue
                return try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
            }
            return null
        }
    }
}
