/*
 * Supplies the GiveUpChatBundle for UiKitGiveUpChatDialog. inject reads the variable named
 * "bundleData", using the generic type captured by GiveUpChatBundleToken, and assigns it to the
 * dialog's bundle field.
 */
package com.daltavia.core.uikit.dialog

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken
import com.daltavia.core.uikit.dialog.bean.GiveUpChatBundle

import parameter.ParameterType as SerializeType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import app.pay.model.ComponentType as InjectionType
/**
 *@描述  放弃会话Dialog依赖注入实现类
 */
@Keep
class UiKitGiveUpChatDialogInjection :
    BaseInjection<com.daltavia.core.uikit.dialog.UiKitGiveUpChatDialog>() {

    class GiveUpChatBundleToken : TypeToken<GiveUpChatBundle?>()

    override fun getType(): InjectionType {
        return InjectionType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val typeTarget: UiKitGiveUpChatDialog? = target as? UiKitGiveUpChatDialog
        val request = injector.getVariable<GiveUpChatBundle?>(
            this@UiKitGiveUpChatDialogInjection,
            typeTarget,
            "bundleData",
            GiveUpChatBundleToken().type,
            GiveUpChatBundle::class,
            SerializeType.AUTO
        )
        // When the target is not a UiKitGiveUpChatDialog or no value is found, bundle keeps
        // whatever it already held.
        if (request != null && typeTarget != null) {
            typeTarget.bundle = request
        }
    }
}
