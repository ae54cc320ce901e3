/*
 * Base for injectors: holds an optional VariableGetter and leaves inject abstract.
 */
package router.inject

import router.variable.VariableGetter

abstract class Injector {

    var provider: VariableGetter? = null

    abstract fun inject(target: Any, targetClass: Class<*>?)

}
