/*
 * Holds the details of a route request in mutable properties and prints them for logs.
 */
package router.extra

/**
 * 与路由请求有关的信息。
 */
open class Extra(

        var tag: String? = null,

        effect: Effect? = null,

        var requestCode: Int = -1,

        var resultReceiver: Any? = null,

        /**
         * 跳转动画
         */
        var transitions: Any? = null,

        val intent: Any? = null
) {
    /**
     * Only simple class names of the untyped fields are printed; effect is a plain constructor
     * parameter, not stored, so it always prints as null.
     */
    override fun toString(): String {
        return "Extra(" +
                "tag=$tag," +
                "effect=null," +
                "requestCode=$requestCode," +
                "resultReceiver=${resultReceiver?.let { it::class.java.simpleName }}," +
                "transitions=${transitions?.let { it::class.java.simpleName }}," +
                "intent=${intent?.let { it::class.java.simpleName }}" +
                ")"
    }
}
