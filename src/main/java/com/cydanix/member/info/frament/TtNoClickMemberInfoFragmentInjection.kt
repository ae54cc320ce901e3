/*
 * Copies values resolved by a VariableGetter into a NoClickMemberInfoFragment's fields. inject
 * first casts the target, then handles each key the same way. It builds a Gson TypeToken that
 * carries the field's nullable declared type and asks the injector for the value in AUTO mode. It
 * assigns the result only when it is non-null, so missing values leave the fragment's own defaults
 * in place. getType reports the target kind separately from injection.
 */
package com.cydanix.member.info.frament

import app.pay.model.ComponentType as TargetType
import router.injection.Injection as TypeInjection
import router.variable.VariableGetter
import parameter.ParameterType as InjectMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken

@Keep
class TtNoClickMemberInfoFragmentInjection : TypeInjection<NoClickMemberInfoFragment>() {
    override fun inject(target: Any, injector: VariableGetter) {
        // If target is not a NoClickMemberInfoFragment, cast is null and every setter below is
        // skipped.
        val cast = target as? NoClickMemberInfoFragment ?: return

        // Gson reads a TypeToken's generic argument from the subclass declaration, so a dedicated
        // subclass is needed to capture String? at runtime; it is passed next to the plain Kotlin
        // class String::class.
        val memberIdTypeToken: MemberIdTypeToken = MemberIdTypeToken()

        // The "as String?" cast throws ClassCastException if the injector returns a non-String
        // value under this key.
        val mMemberId = injector.getVariable(
            this, cast, "id",
            memberIdTypeToken.type, String::class, InjectMode.AUTO
        ) as String?
        if (mMemberId != null) {
            // A null result leaves mMemberId at its existing value instead of clearing it.
            cast.mMemberId = mMemberId
        }
        val tabPositionTypeToken: TabPositionTypeToken = TabPositionTypeToken()

        // The key "tab_position" differs from the field name initTabIndex, so renaming either side
        // breaks the mapping.
        val initTabIndex = injector.getVariable(
            this, cast, "tab_position",
            tabPositionTypeToken.type, Int::class, InjectMode.AUTO
        ) as Int?
        if (initTabIndex != null) {
            cast.initTabIndex = initTabIndex
        }
        val fromTypeToken: FromTypeToken = FromTypeToken()

        val fromPage = injector.getVariable(
            this, cast, "from",
            fromTypeToken.type, String::class, InjectMode.AUTO
        ) as String?
        if (fromPage != null) {
            cast.fromPage = fromPage
        }
        val sourceTypeToken: SourceTypeToken = SourceTypeToken()
        
        val source = injector.getVariable(
            this, cast, "source",
            sourceTypeToken.type, String::class, InjectMode.AUTO
        ) as String?
        if (source != null) {
            cast.source = source
        }
        val hideSayHiTypeToken: HideSayHiTypeToken = HideSayHiTypeToken()

        // Only a non-null Boolean is applied, so an absent "hide_say_hi" keeps the fragment's
        // default.
        val hideSayHi = injector.getVariable(
            this, cast, "hide_say_hi",
            hideSayHiTypeToken.type, Boolean::class, InjectMode.AUTO
        ) as Boolean?
        if (hideSayHi != null) {
            cast.hideSayHi = hideSayHi
        }
    }

    override fun getType(): TargetType {
        // Reports FRAGMENT, which matches the NoClickMemberInfoFragment type argument of this
        // injection.
        return TargetType.FRAGMENT
    }

    /**
     * Each token class captures one nullable type, Boolean? or Int? as well as String?, for the
     * matching getVariable call.
     */
    private class SourceTypeToken : TypeToken<String?>()

    private class FromTypeToken : TypeToken<String?>()

    private class HideSayHiTypeToken : TypeToken<Boolean?>()

    private class MemberIdTypeToken : TypeToken<String?>()

    private class TabPositionTypeToken : TypeToken<Int?>()
}
