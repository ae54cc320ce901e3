/*
 * Route-parameter injector for WebViewFragment. For each of the six parameters it asks the
 * VariableGetter for a value of the field's type and assigns only a non-null result. This keeps
 * the fragment's declared defaults (title bar and JavaScript on, not transparent) when the route
 * omits them.
 */
package com.daltavia.feature.webview.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

/**
 * Fills [WebViewFragment]'s route parameters; a parameter that is absent leaves its field as it is.
 */
@Keep
class WebViewFragmentInjection : Injection<WebViewFragment>() {
    /**
     * Reports the target as a fragment, matching the type this injector is declared for.
     */
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of any other type is ignored.
        val t = target as? WebViewFragment ?: return
        (injector.getVariable(this, t, "url", object : TypeToken<String?>() {}.type,
            String::class, ParameterType.AUTO) as String?)?.let { t.url = it }
        (injector.getVariable(this, t, "page_url", object : TypeToken<String?>() {}.type,
            String::class, ParameterType.AUTO) as String?)?.let { t.page_url = it }
        (injector.getVariable(this, t, "show_title_bar", object : TypeToken<Boolean?>() {}.type,
            Boolean::class, ParameterType.AUTO) as Boolean?)?.let { t.show_title_bar = it }
        (injector.getVariable(this, t, "js_enable", object : TypeToken<Boolean?>() {}.type,
            Boolean::class, ParameterType.AUTO) as Boolean?)?.let { t.js_enable = it }
        (injector.getVariable(this, t, "post_data", object : TypeToken<String?>() {}.type,
            String::class, ParameterType.AUTO) as String?)?.let { t.post_data = it }
        (injector.getVariable(this, t, "is_transparent", object : TypeToken<Boolean?>() {}.type,
            Boolean::class, ParameterType.AUTO) as Boolean?)?.let { t.is_transparent = it }
    }
}
