/*
 * Router injector that copies the "title", "qrcode" and "logo" variables into the fragment's
 * fields and reports its component type as FRAGMENT.
 */
package com.daltavia.core.uikit.qrcode.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class UikitQRCodeScanFragmentInjection: Injection<UikitQRCodeScanFragment>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // If target is not this fragment, substitute is null and every assignment below is
        // skipped.
        val substitute = target as? UikitQRCodeScanFragment

        var value: Any? = null
        value = injector.getVariable(this, substitute, "title", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)
        // Only a non-null value overwrites the field, so a missing variable keeps the field's
        // earlier value.
        value?.let { substitute?.mTitle  = it as String }

        value = injector.getVariable(this, substitute, "qrcode", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)
        value?.let { substitute?.mQrCode  = it as String }

        value = injector.getVariable(this, substitute, "logo", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)
        value?.let { substitute?.mQrCodeLogo  = it as String }
    }
}
