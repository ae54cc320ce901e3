/*
 * Copies the "title" and "scene" arguments that the router's VariableGetter resolves onto a
 * BuyRoseDialogFragment. Each value is requested as a String with its own TypeToken under
 * ParameterType.AUTO.
 */
package com.cydanix.pay.api.ui.rose

import androidx.annotation.Keep
import app.pay.model.ComponentType
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class BuyRoseDialogFragmentInjection : Injection<BuyRoseDialogFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is of another type, fragment becomes null. Both values are still
        // requested, but neither is assigned.
        val fragment = target as? BuyRoseDialogFragment
        val title = injector.getVariable(
            this,
            fragment,
            "title",
            TitleTypeToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (title != null && fragment != null) {
            // A null title leaves the fragment's current value in place.
            fragment.title = title
        }
        val scene = injector.getVariable(
            this,
            fragment,
            "scene",
            SceneTypeToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (scene != null && fragment != null) {
            fragment.scene = scene
        }
    }
}
