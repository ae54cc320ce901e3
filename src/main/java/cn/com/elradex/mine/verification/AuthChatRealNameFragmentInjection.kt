/*
 * Reads "source" and "targetAvatar" through a VariableGetter and writes them into an
 * AuthChatRealNameFragment. A target of any other type leaves fragment null, so values may still
 * be fetched but are never assigned.
 */
package cn.com.elradex.mine.verification

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
import app.pay.model.ComponentType as InjectionType
import java.lang.reflect.Type

@Keep
class AuthChatRealNameFragmentInjection : BaseInjection<AuthChatRealNameFragment>() {
    override fun getType(): InjectionType {
        return InjectionType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        var fragment: AuthChatRealNameFragment? = null
        var type: Type? = null
        if (target is AuthChatRealNameFragment) {
            fragment = target
        }
        // The TypeToken captures the nullable Int type that is passed to the getter along with the
        // Kotlin class.
        type = object : TypeToken<Int?>() {}.type
        val sourceVar = injector.getVariable<Int>(this, fragment, "source", type, Int::class, SerializeType.AUTO)
        // A null value leaves the field at its default, 0 for source and null for targetAvatar.
        if ((sourceVar != null) && (fragment != null)) {
            fragment.source = sourceVar
        }
        type = object : TypeToken<String?>() {}.type
        val targetAvatarVar = injector.getVariable<String>(this, fragment, "targetAvatar", type, String::class, SerializeType.AUTO)
        if ((targetAvatarVar != null) && (fragment != null)) {
            fragment.targetAvatar = targetAvatarVar
        }
    }
}
