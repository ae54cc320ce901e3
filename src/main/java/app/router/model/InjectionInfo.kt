/*
 * Pairs a target class with the Injection class that serves it. Both names are stored so the
 * injection class can be loaded by name whenever its cached reference is null.
 */
package app.router.model

import router.injection.Injection
class InjectionInfo<T>(clazz: Class<T>, injectionClazz: Class<out Injection<T>>) {

    var targetClass: Class<T>? = clazz
    var injectionClass: Class<out Injection<T>>? = injectionClazz
    var targetClassName: String = clazz.name
    var injectionClassName: String = injectionClazz.name

    @Suppress("UNCHECKED_CAST")
    val injectionClazz: Class<out Injection<T>>
        get() {
            // The class is loaded by name only once and then cached; the cast is unchecked.
            return injectionClass ?: run {
                val clazz = Class.forName(injectionClassName) as Class<out Injection<T>>
                injectionClass = clazz
                clazz
            }
        }

    override fun toString(): String = "InjectionInfo(targetClazz=$targetClassName, injectionClass=$injectionClassName)"
}
