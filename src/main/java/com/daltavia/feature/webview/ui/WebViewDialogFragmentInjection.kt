package com.daltavia.feature.webview.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import o0O0oOo.o0000O0O_2
import parameter.ParameterType

@Keep
class WebViewDialogFragmentInjection : Injection<WebViewDialogFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    /**
     * Each lookup key matches the property it fills, so rename both together.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type yields null. Every lookup still runs, but nothing is assigned.
        val typedTarget = if (target is WebViewDialogFragment) target else null
        (injector.getVariable(
            this,
            typedTarget,
            "url",
            object : o0000O0O_2<String?>() {}.OooO0o(),
            String::class,
            ParameterType.AUTO
        ) as String?)?.let {
            // Only a non-null value overwrites the field. An absent variable leaves its current
            // value in place.
            typedTarget?.url = it
        }
        (injector.getVariable(
            this,
            typedTarget,
            "js_enable",
            object : o0000O0O_2<Boolean?>() {}.OooO0o(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?)?.let {
            typedTarget?.js_enable = it
        }
        (injector.getVariable(
            this,
            typedTarget,
            "show_loading",
            object : o0000O0O_2<Boolean?>() {}.OooO0o(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?)?.let {
            typedTarget?.show_loading = it
        }
        (injector.getVariable(
            this,
            typedTarget,
            "show_title",
            object : o0000O0O_2<Boolean?>() {}.OooO0o(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?)?.let {
            typedTarget?.show_title = it
        }
        (injector.getVariable(
            this,
            typedTarget,
            "is_cancelable",
            object : o0000O0O_2<Boolean?>() {}.OooO0o(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?)?.let {
            typedTarget?.is_cancelable = it
        }
    }
}
