/*
 * Fills an AvatarAuditFailedDialog's fields during injection: inject asks the VariableGetter for
 * the "avatarUrl" variable as a String, using StringTypeToken's type, and writes it to mAvatarUrl,
 * while getType reports the target as FRAGMENT.
 */
package cn.com.elradex.account.banned

import androidx.annotation.Keep
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import app.pay.model.ComponentType as InjectionType
import parameter.ParameterType as VariableKind

@Keep
class AvatarAuditFailedDialogInjection : BaseInjection<AvatarAuditFailedDialog>() {

    override fun getType(): InjectionType {
        return InjectionType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type returns here, so nothing is set instead of throwing.
        val scene = target as? AvatarAuditFailedDialog ?: return
        val typeToken = StringTypeToken().type
        val valueAvatarUrl = injector.getVariable<String>(this, scene, "avatarUrl", typeToken, String::class, VariableKind.AUTO)
        // A null lookup leaves mAvatarUrl at its current value.
        if (valueAvatarUrl != null) {
            scene.mAvatarUrl = valueAvatarUrl
        }
    }
}
