/*
 * Gathers routes and injections keyed by string, plus a list of consumers, and lets several
 * instances be folded into one through merge.
 */
package app.router.model

// 保存路由跳转元数据
class RouteMeta {

    var version: Int = -1
    var routes: HashMap<String, RouteInfo> = hashMapOf()
    var injections: HashMap<String, InjectionInfo<*>> = hashMapOf()
    var consumers: ArrayList<ConsumerInfo> = arrayListOf()

    /**
     * The lock covers only this instance. Entries from other replace existing ones with the same
     * key, consumers are appended so repeats can pile up, and a null argument changes nothing.
     */
    @Synchronized
    fun merge(other: RouteMeta?) {
        other?.let {
            routes.putAll(it.routes)
            injections.putAll(it.injections)
            consumers.addAll(it.consumers)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other != null && this.hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        // Example: a fresh instance with version -1 and all collections empty hashes to 6434856,
        // because each empty collection adds 0.
        var result = 7
        result = 31 * result + version
        result = 31 * result + if (routes.isEmpty()) 0 else routes.hashCode()
        result = 31 * result + if (injections.isEmpty()) 0 else injections.hashCode()
        result = 31 * result + if (consumers.isEmpty()) 0 else consumers.hashCode()
        return result
    }

    override fun toString(): String {
        return """-->
            |   version:        $version
            |   routes:         $routes
            |   injections:     $injections
            |   consumers:      $consumers
        """.trimIndent()
    }
}
