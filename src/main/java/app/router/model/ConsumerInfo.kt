/*
 * Keeps a consumer class together with its name, so the class can be loaded again by name whenever
 * the cached reference is null.
 */
package app.router.model

import app.route.CallConsumer

class ConsumerInfo(clazz: Class<*>) {

    var className: String = clazz.name

    private var consumerClass: Class<*>? = clazz

    val consumerClazz: Class<*>
        get() {
            return consumerClass ?: run {
                Class.forName(className).also {
                    consumerClass = it
                }
            }
        }

    /**
     * Each read creates a new instance through the public no-argument constructor and casts it to
     * CallConsumer.
     */
    val consumer: CallConsumer
        get() = consumerClazz.getConstructor().newInstance() as CallConsumer

    override fun toString(): String {
        return "ConsumerInfo(classname=$className)"
    }
}
