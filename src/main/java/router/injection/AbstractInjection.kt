/*
 * Base for injections tied to a ComponentType that fill a target of type T from a VariableGetter.
 */
package router.injection

import app.pay.model.ComponentType
import router.variable.VariableGetter

abstract class AbstractInjection<T> {

    abstract val type: ComponentType

    abstract fun inject(target: T, provider: VariableGetter)

}
