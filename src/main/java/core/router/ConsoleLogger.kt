/*
 * Implements Logger by printing each level to standard output as the level letter, the tag and a
 * fixed [core-router] marker; for example, i("Net", "ok") prints "I/Net: [core-router] ok".
 */
package core.router

/**
 * 控制台打印
 */
class ConsoleLogger : Logger {

    override fun i(tag: String, msg: String) {
        println("I/$tag: [core-router] $msg")
    }

    override fun v(tag: String, msg: String) {
        println("V/$tag: [core-router] $msg")
    }

    override fun d(tag: String, msg: String) {
        println("D/$tag: [core-router] $msg")
    }

    override fun w(tag: String, msg: String) {
        println("W/$tag: [core-router] $msg")
    }

    override fun e(tag: String, msg: String) {
        println("E/$tag: [core-router] $msg")
    }

}
