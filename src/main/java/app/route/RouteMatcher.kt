/*
 * Decides whether a call's route belongs to a consumer configured with a schema and a path
 * pattern. The schema is checked first; the path is then compared exactly and, failing that, as a
 * full regular-expression match. Each outcome is logged at verbose level, and subclasses supply
 * consume and may override getPriority.
 */
package app.route

import app.call.RouteCall
import app.router.config.LoggerProvider

abstract class RouteMatcher(val schema: String?, val pattern: String?) : CallConsumer() {

    companion object {
        private val TAG = RouteMatcher::class.java.simpleName
    }

    override fun match(call: RouteCall<*>): Boolean {
        val route = call.route

        var result = false
        // Runs once; break jumps to the schema-mismatch log after the loop.
        do {
            if (route != null) {
                val scheme: String? = schema

                val originalScheme: String? = route.schema

                // Two empty schemas count as matching
                if (!(scheme.isNullOrBlank() && originalScheme.isNullOrBlank()) && scheme != originalScheme) {
                    // Example: required schema "app" against route schema "web" breaks here, while
                    // null against "" passes because both are blank.
                    break
                }

                val path: String? = route.path

                val pattern: String? = this.pattern

                // A blank route path never matches, even when the pattern is blank too.
                if (!path.isNullOrBlank()) {
                    if (pattern == path) {
                        LoggerProvider.getLogger()?.v(
                            TAG,
                            "match :: consumer = $this" +
                                    ", path = $path" +
                                    " : pattern equals target"
                        )

                        return true
                    }

                    if (pattern != null) {
                        // The whole path must match, so pattern "/user/\d+" accepts "/user/42" but
                        // not "/user/42/edit"; the regex is compiled on each call, and an invalid
                        // pattern makes Regex throw.
                        result = Regex(pattern).matches(path)
                    }

                    LoggerProvider.getLogger()?.v(
                        TAG,
                        "match :: consumer = $this" +
                                ", path = $path" +
                                " : using regex match, result = $result"
                    )

                    return result
                }

                LoggerProvider.getLogger()?.v(
                    TAG,
                    "match :: consumer = $this" +
                            ", path = $path" +
                            " : target path is empty, skipped"
                )

                return result
            }
        } while (false)

        // Reached on a schema mismatch and also when the call has no route, in which case the
        // logged path and schema are null.
        LoggerProvider.getLogger()?.v(
            TAG,
            "match :: consumer = $this" +
                    ", path = ${route?.path}" +
                    " : schema not match, required $schema" +
                    ", found ${route?.schema}"
        )

        return result
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(" +
                "schema=$schema" +
                ", pattern=$pattern" +
                ")"
    }
}
