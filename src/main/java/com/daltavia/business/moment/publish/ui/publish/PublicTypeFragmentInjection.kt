/*
 * Copies routing parameters into a PublicTypeFragment. For each of four keys it asks the
 * VariableGetter for a value and assigns it only when that value is non-null, so a missing key
 * leaves the fragment's default in place. PublicTypeFragment.onCreate calls Router.inject before
 * it reads these fields.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

/**
 * Keeps this class and its name through code shrinking.
 */
@Keep
class PublicTypeFragmentInjection : Injection<PublicTypeFragment>() {

    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is another type, value is null: the getter is still queried, but nothing
        // is assigned.
        val value = target as? PublicTypeFragment
        (injector.getVariable<Boolean>(this, value, "from_register", FromRegisterType().type, Boolean::class, ParameterType.AUTO) as Boolean?)?.let { fromRegister ->
            value?.fromRegister = fromRegister
        }
        (injector.getVariable<Int>(this, value, "enter_tab_index", EnterTabIndexType().type, Int::class, ParameterType.AUTO) as Int?)?.let { enterTabIndex ->
            value?.enterTabIndex = enterTabIndex
        }
        (injector.getVariable<Int>(this, value, "selected_mood_id", SelectedMoodIdType().type, Int::class, ParameterType.AUTO) as Int?)?.let { selectedMoodId ->
            value?.selectedMoodId = selectedMoodId
        }
        (injector.getVariable<String>(this, value, "scene", SceneType().type, String::class, ParameterType.AUTO) as String?)?.let { mScene ->
            value?.mScene = mScene
        }
    }

    /**
     * Each TypeToken subclass captures its parameter's generic type at runtime and passes it to
     * getVariable.
     */
    class FromRegisterType : TypeToken<Boolean?>()

    class EnterTabIndexType : TypeToken<Int?>()

    class SelectedMoodIdType : TypeToken<Int?>()

    class SceneType : TypeToken<String?>()
}
