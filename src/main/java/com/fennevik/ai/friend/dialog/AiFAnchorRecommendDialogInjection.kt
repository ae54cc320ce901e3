/*
 * Copies the router's "scene" string variable into an AiFAnchorRecommendDialog's sceneId when the
 * router injects that dialog.
 */
package com.fennevik.ai.friend.dialog

import app.pay.model.ComponentType as InjectTarget
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType as InjectMode

import androidx.annotation.Keep

import java.lang.reflect.Type

@Keep
class AiFAnchorRecommendDialogInjection : Injection<AiFAnchorRecommendDialog>() {

    override fun getType(): InjectTarget {
        return InjectTarget.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is not this dialog, or the variable is null, sceneId keeps its previous
        // value.
        val recommendDialog = (target as? AiFAnchorRecommendDialog)
        val type: Type = StringTypeToken().type
        val variable = injector.getVariable<String>(this, recommendDialog, "scene", type, String::class, InjectMode.AUTO)
        if (variable != null && recommendDialog != null) {
            recommendDialog.sceneId = variable
        }
    }
}
