/*
 * Fills a MemberInfoFragmentNew from route variables. Each of four keys is read from the
 * VariableGetter with its Gson type token and Kotlin class in AUTO mode. The result is assigned to
 * the matching fragment field only when it is not null, so a missing key leaves that field's
 * current value in place. A target of any other type is ignored.
 */
package com.cydanix.member.info.frament

import router.variable.VariableGetter
import router.injection.Injection as BaseInjection
import app.pay.model.ComponentType as InjectType
import parameter.ParameterType as VariableMode

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
class MemberInfoFragmentNewInjection : BaseInjection<MemberInfoFragmentNew>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, inputInstance: VariableGetter) {
        // A safe cast with an early return, so a target of another type gets nothing injected.
        val fragmentNew = target as? com.cydanix.member.info.frament.MemberInfoFragmentNew ?: return
        // An anonymous TypeToken subclass captures the java.lang.reflect.Type passed to the
        // getter.
        val idType = object : com.google.gson.reflect.TypeToken<String>() {}.type
        // The cast to String? throws ClassCastException if the getter returns a non-null value of
        // another type.
        val idVal = inputInstance.getVariable<String>(this, fragmentNew, "id", idType, String::class, VariableMode.AUTO) as String?
        if (idVal != null && fragmentNew != null) {
            fragmentNew.mMemberId = idVal
        }
        val tabIndexType = object : com.google.gson.reflect.TypeToken<Int>() {}.type
        // The key read here is tab_position, and its value is stored in initTabIndex.
        val init_tab_indexVal = inputInstance.getVariable<Int>(this, fragmentNew, "tab_position", tabIndexType, Int::class, VariableMode.AUTO) as Int?
        if (init_tab_indexVal != null && fragmentNew != null) {
            fragmentNew.initTabIndex = init_tab_indexVal
        }
        val fromType = object : com.google.gson.reflect.TypeToken<String>() {}.type
        val fromVal = inputInstance.getVariable<String>(this, fragmentNew, "from", fromType, String::class, VariableMode.AUTO) as String?
        if (fromVal != null && fragmentNew != null) {
            fragmentNew.fromPage = fromVal
        }
        val hideSayHiType = object : com.google.gson.reflect.TypeToken<Boolean>() {}.type
        val hideSayHiVal = inputInstance.getVariable<Boolean>(this, fragmentNew, "hide_say_hi", hideSayHiType, Boolean::class, VariableMode.AUTO) as Boolean?
        if (hideSayHiVal != null && fragmentNew != null) {
            fragmentNew.hideSayHi = hideSayHiVal
        }
    }
}
