/*
 * Fills a WebViewDialogFragment's public fields from a VariableGetter, looking each value up by
 * name. For each of the five fields, it asks for the variable under the field's own name, along
 * with its Gson type token and Kotlin class. It assigns the field only when the result is
 * non-null, so values the getter lacks leave the field unchanged. A target of any other type is
 * passed to the getter as null, and no field is set.
 */
package com.daltavia.feature.webview.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import com.google.gson.reflect.TypeToken
import parameter.ParameterType

@Keep
class WebViewDialogFragmentInjection : Injection<WebViewDialogFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type becomes null; the getter is still called five times, but every
        // assignment below is skipped.
        val typedTarget = if (target is WebViewDialogFragment) target else null
        (injector.getVariable(
            this,
            typedTarget,
            "url",
            object : TypeToken<String?>() {}.getType(),
            String::class,
            ParameterType.AUTO
        ) as String?)?.let {
            // A null result keeps the current url, such as the one read from the arguments.
            typedTarget?.url = it
        }
        (injector.getVariable(
            this,
            typedTarget,
            "js_enable",
            object : TypeToken<Boolean?>() {}.getType(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?)?.let {
            // The cast to Boolean? lets a missing value come back as null, which leaves js_enable
            // as it was.
            typedTarget?.js_enable = it
        }
        (injector.getVariable(
            this,
            typedTarget,
            "show_loading",
            object : TypeToken<Boolean?>() {}.getType(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?)?.let {
            typedTarget?.show_loading = it
        }
        (injector.getVariable(
            this,
            typedTarget,
            "show_title",
            object : TypeToken<Boolean?>() {}.getType(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?)?.let {
            typedTarget?.show_title = it
        }
        (injector.getVariable(
            this,
            typedTarget,
            "is_cancelable",
            object : TypeToken<Boolean?>() {}.getType(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?)?.let {
            // The lookup name is the field name "is_cancelable", not the bundle key
            // "key_cancelable".
            typedTarget?.is_cancelable = it
        }
    }
}
