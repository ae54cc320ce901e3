/*
 * Copies two optional Boolean route parameters onto a MineInterestSelectFragment: "fromRouter" is
 * written to its fromSetting field and "fromRegister" to isRegisterFlow. Each value is fetched
 * from the VariableGetter using a Gson TypeToken that carries its declared type.
 */
package cn.com.elradex.mine.editInfo

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType as InjectionType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
@Keep
class MineInterestSelectFragmentInjection : BaseInjection<MineInterestSelectFragment>() {
    override fun getType(): InjectionType = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // Any other target type is ignored without error.
        val t = target as? MineInterestSelectFragment ?: return
        var fromRouter: kotlin.Boolean?
        var fromRegister: kotlin.Boolean?
        // --- fromRouter inject ---
        FromRouterToken().type.also {
            fromRouter = injector.getVariable(this, t, "fromRouter", it, Boolean::class, SerializeType.AUTO) as kotlin.Boolean?
            fromRouter?.let { if (t != null) t.fromSetting = it }
        }
        // --- fromRegister inject ---
        FromRegisterToken().type.also {
            fromRegister = injector.getVariable(this, t, "fromRegister", it, Boolean::class, SerializeType.AUTO) as kotlin.Boolean?
            fromRegister?.let { if (t != null) t.isRegisterFlow = it }
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic Boolean type available at runtime for
     * getVariable.
     */
    class FromRouterToken : TypeToken<Boolean>()
    class FromRegisterToken : TypeToken<Boolean>()
}
