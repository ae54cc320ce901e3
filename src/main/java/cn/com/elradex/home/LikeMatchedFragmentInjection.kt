/*
 * Injects route parameters into LikeMatchedFragment. inject reads the "matched_data" variable as a
 * MatchedDataBean, using a Gson TypeToken for its type, and passes it to setMatchedData. A target
 * of any other type, or a null value, leaves the fragment unchanged. getType reports FRAGMENT.
 */
package cn.com.elradex.home

import androidx.annotation.Keep
import cn.com.elradex.member.bean.MatchedDataBean
import com.google.gson.reflect.TypeToken
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import app.pay.model.ComponentType as InjectionType
import parameter.ParameterType as SerializeType
@Keep
class LikeMatchedFragmentInjection : BaseInjection<cn.com.elradex.home.LikeMatchedFragment>() {
    override fun inject(target: Any, injector: VariableGetter) {
        val fragment = target as? cn.com.elradex.home.LikeMatchedFragment ?: return
        val typeToken = object : TypeToken<cn.com.elradex.member.bean.MatchedDataBean>() {}.type
        val matchedData = injector.getVariable<MatchedDataBean>(this, fragment, "matched_data", typeToken, MatchedDataBean::class, SerializeType.AUTO)
        if (matchedData != null && fragment != null) {
            fragment.setMatchedData(matchedData)
        }
    }

    override fun getType() = InjectionType.FRAGMENT
}
