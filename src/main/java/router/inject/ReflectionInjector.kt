/*
 * Looks up the target class's injection info in the Warehouse, builds the Injection class named
 * there through its no-argument constructor, and passes it the target with the provider.
 */
package router.inject

import app.router.config.LoggerProvider
import router.injection.Injection
import router.warehouse.Warehouse

open class ReflectionInjector(private var warehouse: Warehouse) : Injector() {

    private val tag = ReflectionInjector::class.java.simpleName

    override fun inject(target: Any, targetClass: Class<*>?) {
        // With no explicit class, the target's runtime class is used.
        val injectionClass = targetClass ?: target::class.java

        val info = warehouse.getInjection(injectionClass)
        LoggerProvider.getLogger()?.v(tag, "inject :: targetClass = ${injectionClass.canonicalName}, injectionInfo = $info")
        if (info != null) {
            // Read once into a local so the null check holds for the mutable property.
            val r = provider
            if (null != r) {
                info.run {
                    var realInject: Injection<*>? = null
                    try {
                        // A null injectionClass or failed construction throws inside the try, is
                        // printed, and leaves realInject null, so nothing is injected.
                        realInject = this.injectionClass!!.getDeclaredConstructor().newInstance() as Injection<*>
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    if (realInject != null) {
                        (realInject as Injection<Any>).inject(target, r)
                    }
                }
            }
        }

    }

}
