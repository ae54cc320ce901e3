/*
 * Reads the optional Boolean route parameter "fromRouter" and, if present, passes it to
 * MineLoveTestDeclarationFragment.setFromRouter, which does nothing with it.
 */
package cn.com.elradex.mine.editInfo

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType as InjectionType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
@Keep
class MineLoveTestDeclarationFragmentInjection : BaseInjection<MineLoveTestDeclarationFragment>() {
    override fun getType(): InjectionType = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // Targets of any other type are skipped silently.
        val t = target as? MineLoveTestDeclarationFragment ?: return
        var fromRouter: kotlin.Boolean?
        // --- fromRouter inject ---
        FromRouterToken().type.also {
            fromRouter = injector.getVariable(this, t, "fromRouter", it, Boolean::class, SerializeType.AUTO) as kotlin.Boolean?
            fromRouter?.let { if (t != null) t.setFromRouter(it) }
        }
    }

    /**
     * Subclassing TypeToken keeps the Boolean type argument readable at runtime.
     */
    class FromRouterToken : TypeToken<Boolean>()
}
