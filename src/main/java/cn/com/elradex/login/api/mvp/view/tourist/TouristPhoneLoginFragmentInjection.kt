package cn.com.elradex.login.api.mvp.view.tourist

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType

import router.injection.Injection
import router.variable.VariableGetter

/** TouristPhoneLoginFragment 组件注入器
 */
@Keep
class TouristPhoneLoginFragmentInjection : Injection<TouristPhoneLoginFragment>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val activity = target as? TouristPhoneLoginFragment ?: return
        // The nullable String type token is passed with the parameter name so the injector can
        // read the value from the target's arguments.
        val typeToken = object : TypeToken<String?>() {}.type

        val title = injector.getVariable<String>(this, activity, "title_content", typeToken, String::class, ParameterType.AUTO)
        // The title is set only when "title_content" resolves to a value. If the target is not a
        // TouristPhoneLoginFragment, the function returned above.
        if (null != title) {
            activity.titleContent = title
        }
    }

}
