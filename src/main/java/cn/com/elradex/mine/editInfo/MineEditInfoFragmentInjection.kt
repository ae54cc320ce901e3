/*
 * Reads the "fromRouter" boolean from a router variable getter and passes it into a
 * MineEditInfoFragment. The Boolean type token gives the getter the declared type to convert to.
 * Nothing is applied when the variable is absent.
 */
package cn.com.elradex.mine.editInfo

import androidx.annotation.Keep
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import app.pay.model.ComponentType as InjectionType
import parameter.ParameterType as SerializeType
import java.lang.reflect.Type

@Keep
class MineEditInfoFragmentInjection() :
    BaseInjection<MineEditInfoFragment>() {
    override fun getType(): InjectionType {
        return InjectionType.FRAGMENT
    }

    /**
     * Returns quietly when the target is not a MineEditInfoFragment.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        val fragment = target as? MineEditInfoFragment ?: return
        val type_fromRouter: Type = BooleanTypeToken().getType()
        // The result is cast to Boolean? and is applied only when non-null.
        val fromRouter: Boolean? = injector.getVariable(
            this, fragment, "fromRouter", type_fromRouter, Boolean::class,
            SerializeType.AUTO
        ) as Boolean?
        if (fromRouter != null) {
            fragment?.onPhotoStateChanged(fromRouter)
        }
    }
}
