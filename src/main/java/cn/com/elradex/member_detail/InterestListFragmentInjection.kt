/*
 * Sets InterestListFragment.sameTag from the routed Boolean "isSameTag", read through the
 * VariableGetter with a Gson TypeToken; other targets and a missing value leave everything
 * unchanged.
 */
package cn.com.elradex.member_detail

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType as InjectType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
import java.lang.reflect.Type

@Keep
class InterestListFragmentInjection : BaseInjection<InterestListFragment>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val obj = target as? InterestListFragment ?: return
        val type: Type = object : TypeToken<Boolean>() {}.type
        val sameTag = injector.getVariable<Boolean>(this, obj, "isSameTag", type, Boolean::class, SerializeType.AUTO)
        // The value only affects loading because onCreateView injects before it starts
        // loadInterestTags.
        if (sameTag != null) {
            obj?.sameTag = sameTag
        }
    }
}
