package router.variable

import java.lang.reflect.Type
import kotlin.reflect.KClass
import parameter.ParameterType
import router.injection.Injection

interface VariableGetter {

    /**
     * T is inferred only at the call site (from the expected type, a cast or a type argument), so
     * nothing checks it against parameterType.
     */
    fun <T> getVariable(injection: Injection<*>, target: Any?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: ParameterType): T?

}
