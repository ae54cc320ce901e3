/*
 * Copies four values from a VariableGetter into a TouristMainFragment: three Booleans into
 * newRegister, fromLogin and registerUploadAvatar, and one Int into mGender. Each lookup passes
 * this injection, the fragment, a key, a Gson TypeToken type, the primitive class and
 * InjectMode.AUTO. A null result leaves that field unchanged. If target is not a
 * TouristMainFragment, the lookups still run but nothing is assigned.
 */
package com.cydanix.tourist.home

import app.pay.model.ComponentType as TargetType
import router.injection.Injection as BaseInjection
import parameter.ParameterType as InjectMode
import router.variable.VariableGetter

import com.google.gson.reflect.TypeToken

import androidx.annotation.Keep

@Keep
class TouristMainFragmentInjection : BaseInjection<TouristMainFragment>() {
    override fun getType(): TargetType = TargetType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // The as? cast gives null for any other type, so every apply block below does nothing,
        // while getVariable still receives null as the fragment.
        val fragment = target as? TouristMainFragment

        // The result is cast with as Boolean?, so a non-null value of another type throws
        // ClassCastException here instead of being skipped.
        var tempValue = injector.getVariable(
            this,
            fragment,
            "new_register",
            NewRegisterType().type,
            Boolean::class.javaPrimitiveType!!.kotlin,
            InjectMode.AUTO
        ) as Boolean?
        tempValue?.let {
            fragment?.apply {
                newRegister = it
            }
        }


        tempValue = injector.getVariable(
            this,
            fragment,
            "from_login",
            FromLoginType().type,
            Boolean::class.javaPrimitiveType!!.kotlin,
            InjectMode.AUTO
        ) as Boolean?
        tempValue?.let {
            fragment?.apply {
                fromLogin = it
            }
        }


        tempValue = injector.getVariable(
            this,
            fragment,
            "register_upload_avatar",
            RegisterUploadAvatarType().type,
            Boolean::class.javaPrimitiveType!!.kotlin,
            InjectMode.AUTO
        ) as Boolean?
        tempValue?.let {
            fragment?.apply {
                registerUploadAvatar = it
            }
        }


        // This uses a separate Any? variable because tempValue is typed Boolean? and cannot hold
        // the Int result.
        val tempValue1: Any? = injector.getVariable(
            this,
            fragment,
            "gender",
            GenderType().type,
            Int::class.javaPrimitiveType!!.kotlin,
            InjectMode.AUTO
        )
        (tempValue1 as Int?)?.let {
            fragment?.apply {
                mGender = it
            }
        }


    }

    /**
     * These empty TypeToken subclasses capture their generic argument, so .type gives Boolean or
     * Int for each lookup.
     */
    class NewRegisterType : TypeToken<Boolean>()
    class FromLoginType : TypeToken<Boolean>()
    class RegisterUploadAvatarType : TypeToken<Boolean>()
    class GenderType : TypeToken<Int>()

}
