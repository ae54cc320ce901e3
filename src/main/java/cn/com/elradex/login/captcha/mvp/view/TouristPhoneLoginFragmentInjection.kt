/*
 * Injects the "title_content" variable into a TouristPhoneLoginFragment and reports itself as a
 * fragment-type injection.
 */
package cn.com.elradex.login.captcha.mvp.view

import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import app.pay.model.ComponentType as InjectType
import parameter.ParameterType as InjectMode
import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

@Keep
class TouristPhoneLoginFragmentInjection : BaseInjection<TouristPhoneLoginFragment>() {
  override fun getType(): InjectType {
    return InjectType.FRAGMENT
  }

  override fun inject(target: Any, injector: VariableGetter) {
    // Any other target type is ignored without error.
    val t = target as? TouristPhoneLoginFragment ?: return
    // The lookup asks for a String in AUTO mode, and a null result leaves the fragment's title
    // untouched.
    var titleContent: String? = injector.getVariable(
      this,
      t,
      "title_content",
      object : TypeToken<String>() {}.getType(),
      String::class,
      InjectMode.AUTO
    ) as String?
    if (titleContent != null && t != null) {
      t.setTitleContent(titleContent)
    }
  }
}
