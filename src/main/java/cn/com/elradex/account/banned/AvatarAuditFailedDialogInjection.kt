package cn.com.elradex.account.banned

import androidx.annotation.Keep
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter as Injector
import app.pay.model.ComponentType as InjectionType
import lib.app.core.router.param.kind.VariableKind

@Keep
class AvatarAuditFailedDialogInjection : BaseInjection<AvatarAuditFailedDialog>() {

    override fun getType(): InjectionType {
        return InjectionType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type casts to null, so the setter below is skipped instead of
        // throwing.
        val scene = target as? AvatarAuditFailedDialog
        val typeToken = StringTypeToken().type
        // A missing variable comes back null and leaves the dialog's avatar URL as it was.
        val valueAvatarUrl = injector.getVariable(this, scene, "avatarUrl", typeToken, String::class, VariableKind.AUTO) as String?
        if (valueAvatarUrl != null) {
            scene?.setAvatarUrl(valueAvatarUrl)
        }
    }
}
