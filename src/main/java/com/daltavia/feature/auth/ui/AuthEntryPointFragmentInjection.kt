/*
 * Copies route parameters into an AuthEntryPointFragment's fields. For each of eight keys it asks
 * the VariableGetter for a value of the given nullable type and writes it only when both the value
 * and the fragment are non-null. A missing parameter therefore leaves the field's own default in
 * place.
 */
package com.daltavia.feature.auth.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
internal class AuthEntryPointFragmentInjection :
    Injection<AuthEntryPointFragment>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // If target is not this fragment, the cast yields null and every assignment below is
        // skipped, though each lookup still runs.
        val fragment: AuthEntryPointFragment? = target as? AuthEntryPointFragment

        // The anonymous TypeToken subclass captures the full generic type, String? here, for the
        // getter.
        val service_type = injector.getVariable(
            this,
            fragment,
            "service_type",
            object : com.google.gson.reflect.TypeToken<String?>() {}.type,
            String::class,
            parameter.ParameterType.AUTO
        ) as String?
        if (service_type != null && fragment != null) {
            fragment.authServiceTypeValue = service_type
        }
        val scene = injector.getVariable(
            this,
            fragment,
            "scene",
            object : com.google.gson.reflect.TypeToken<String?>() {}.type,
            String::class,
            parameter.ParameterType.AUTO
        ) as String?
        if (scene != null && fragment != null) {
            // Overrides the FV_BIO_ONLY default, which decides which branch initView takes.
            fragment.authSceneValue = scene
        }
        val face = injector.getVariable(
            this,
            fragment,
            "face",
            object : com.google.gson.reflect.TypeToken<Boolean?>() {}.type,
            Boolean::class,
            parameter.ParameterType.AUTO
        ) as Boolean?
        if (face != null && fragment != null) {
            fragment.face = face
        }
        val source = injector.getVariable(
            this,
            fragment,
            "source",
            object : com.google.gson.reflect.TypeToken<Int?>() {}.type,
            Int::class,
            parameter.ParameterType.AUTO
        ) as Int?
        if (source != null && fragment != null) {
            fragment.source = source
        }
        val auth_tip = injector.getVariable(
            this,
            fragment,
            "auth_tip",
            object : com.google.gson.reflect.TypeToken<String?>() {}.type,
            String::class,
            parameter.ParameterType.AUTO
        ) as String?
        if (auth_tip != null && fragment != null) {
            fragment.authTip = auth_tip
        }
        val button_text = injector.getVariable(
            this,
            fragment,
            "button_text",
            object : com.google.gson.reflect.TypeToken<String?>() {}.type,
            String::class,
            parameter.ParameterType.AUTO
        ) as String?
        if (button_text != null && fragment != null) {
            fragment.buttonText = button_text
        }
        val is_password_reset = injector.getVariable(
            this,
            fragment,
            "is_password_reset",
            object : com.google.gson.reflect.TypeToken<Boolean?>() {}.type,
            Boolean::class,
            parameter.ParameterType.AUTO
        ) as Boolean?
        if (is_password_reset != null && fragment != null) {
            // Null is never written here, so isPasswordReset stays false unless the parameter is
            // present.
            fragment.isPasswordReset = is_password_reset
        }
        val is_appeal = injector.getVariable(
            this,
            fragment,
            "is_appeal",
            object : com.google.gson.reflect.TypeToken<Boolean?>() {}.type,
            Boolean::class,
            parameter.ParameterType.AUTO
        ) as Boolean?
        if (is_appeal != null && fragment != null) {
            // Together with an exit requesting it, this decides whether exit opens the appeal
            // route.
            fragment.isAppeal = is_appeal
        }

    }

}
