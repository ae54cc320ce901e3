/*
 * Keeps a private list of BaseClient entries, which clear empties.
 */
package app.network.client

/**
 * 链路注册表，保存 [BaseClient] 集合。
 */
class ChainRegistry {
    private val tag = ChainRegistry::class.java.simpleName

    /**
     * 已注册的链路集合
     */
    private val entries = arrayListOf<BaseClient>()

    /**
     * 清空链路集合
     */
    fun clear() {
        entries.clear()
    }

}
