/*
 * Router injection for AuthRealNameFragment. It reads the "source" variable as an Int and stores
 * it as the fragment's authType.
 */
package cn.com.elradex.mine.verification

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

import parameter.ParameterType as SerializeType
import router.variable.VariableGetter
import router.injection.Injection as BaseInjection
import app.pay.model.ComponentType as InjectType
@Keep
class AuthRealNameFragmentInjection : BaseInjection<AuthRealNameFragment>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // Any other target type is ignored without an error.
        val it = target as? AuthRealNameFragment ?: return
        val variable: Int? = injector.getVariable(this, it, "source", object : TypeToken<Int>() {}.getType(), Int::class, SerializeType.AUTO)
        // The authType is set only when the variable is present. Otherwise the fragment keeps its
        // default of 0.
        variable?.let { value -> it?.setAuthType(value) }
    }
}
