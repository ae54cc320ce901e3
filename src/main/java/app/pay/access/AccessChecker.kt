package app.pay.access

/**
 * Answers per enterType, either at once or through a callback.
 */
interface AccessChecker {
    /**
     * 返回是否可以访问
     */
    fun isAccessible(enterType: Int): Boolean

    /**
     * @param enterType 能力进入类型
     * @param callback 是否能进入
     */
    fun checkAccess(enterType: Int, callback: (Boolean) -> Unit)
}
