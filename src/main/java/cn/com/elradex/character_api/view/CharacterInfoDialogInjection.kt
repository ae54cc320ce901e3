/*
 * Copies the "character" and "isMySelf" values supplied through a VariableGetter onto a
 * CharacterInfoDialog. Each value is requested with a TypeToken for its exact type, its class and
 * AUTO serialization. A value is assigned only when getVariable returns non-null, so a missing one
 * leaves the dialog's defaults (null result, false) in place. getType reports the target as a
 * FRAGMENT.
 */
package cn.com.elradex.character_api.view

import androidx.annotation.Keep
import cn.com.elradex.member.bean.CharacterTestResult
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import app.pay.model.ComponentType as TargetType
import parameter.ParameterType as SerializeType
import com.google.gson.reflect.TypeToken

@Keep
class CharacterInfoDialogInjection : BaseInjection<CharacterInfoDialog>() {
    override fun inject(target: Any, injector: VariableGetter) {
        // A target that is not a CharacterInfoDialog is ignored without error.
        val targetDialog = target as? CharacterInfoDialog ?: return
        injector.getVariable<CharacterTestResult>(
            this, targetDialog,
            "character",
            object : TypeToken<CharacterTestResult>() {}.type,
            CharacterTestResult::class,
            SerializeType.AUTO
        )
            ?.let {
                if (targetDialog != null) {
                    targetDialog.character = it
                }
            }
        injector.getVariable<Boolean>(
            this, targetDialog,
            "isMySelf",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            SerializeType.AUTO
        )
            ?.let {
                if (targetDialog != null) {
                    targetDialog.isMySelf = it
                }
            }
    }

    override fun getType(): TargetType? {
        return TargetType.FRAGMENT
    }
}
