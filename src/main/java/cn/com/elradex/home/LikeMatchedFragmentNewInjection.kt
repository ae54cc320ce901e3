/*
 * Copies values handed to a LikeMatchedFragmentNew into its fields. inject fetches each named
 * variable through the VariableGetter, passing its generic type and the AUTO serialization mode.
 */
package cn.com.elradex.home

import androidx.annotation.Keep
import cn.com.elradex.member.bean.MatchedDataBean
import com.google.gson.reflect.TypeToken
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
import app.pay.model.ComponentType as InjectionType
@Keep
class LikeMatchedFragmentNewInjection : BaseInjection<LikeMatchedFragmentNew>() {
    override fun getType(): InjectionType {
        return InjectionType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A safe cast, so a wrong target yields null and no field is set.
        val obj = (target as? LikeMatchedFragmentNew)
        val javaType = object : TypeToken<MatchedDataBean>() {}.type
        val _alertDialogInfo: MatchedDataBean? = injector.getVariable(this, obj, "matched_data", javaType, MatchedDataBean::class, SerializeType.AUTO) as MatchedDataBean?
        if (_alertDialogInfo != null && obj != null) {
            obj.matchedData = _alertDialogInfo
        }

        val javaType1 = object : TypeToken<Boolean>() {}.type
        val _isFromLikeMe: Boolean? = injector.getVariable(this, obj, "isFromLikeMe", javaType1, Boolean::class, SerializeType.AUTO) as Boolean?
        if (_isFromLikeMe != null && obj != null) {
            // The "isFromLikeMe" value goes into the matched field.
            obj.matched = _isFromLikeMe
        }
    }
}
