package router.variable

import java.lang.reflect.Type
import oOOOoO0O.OooO_2
import parameter.ParameterType
import router.injection.AbstractInjection

interface VariableGetter {

    /**
     * T is inferred only at the call site, so nothing checks it against parameterType.
     */
    fun <T, C> getVariable(injection: AbstractInjection<C>, target: C, key: String, parameterType: Type, parameterClass: OooO_2<*>, serialization: ParameterType): T

}
