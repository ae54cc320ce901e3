package router.variable

import java.lang.reflect.Type
import kotlin.reflect.KClass
import parameter.ParameterType
import router.injection.Injection

interface VariableGetter {

    /**
     * T is inferred only at the call site, so nothing checks it against parameterType.
     */
    fun <T, C> getVariable(injection: Injection<C>, target: C, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: ParameterType): T?

}
