/*
 * Copies three values from an injector into a LiveCallMatchFragment: keys "mode", "target_id" and
 * "source" are read as Int, String and Int and written to callType, matchId and pageType. Each
 * lookup passes a Gson TypeToken for the expected type and uses automatic serialization. getType
 * marks this injection as targeting a fragment.
 */
package com.brimenia.live.api.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter as IInjectVariableProvider
import parameter.ParameterType as SerializeType
import app.pay.model.ComponentType as TargetType

@Keep
class LiveCallMatchFragmentInjection :
    BaseInjection<LiveCallMatchFragment>() {
  override fun inject(target: Any, injector: IInjectVariableProvider) {
    // A target of another type gives null here, so getVariable is still called with a null holder
    // but no field is written.
    val fragmentObj = target as? LiveCallMatchFragment
    val serializeType = SerializeType.AUTO
    //callType mode
    val modeType = object : TypeToken<Int>() {}.type

    // Key "mode" fills callType. A null result leaves the field's current value unchanged.
    val mode = injector.getVariable(
        this, fragmentObj, "mode", modeType, Int::class,
        serializeType
    ) as Int?
    if (mode != null) {
      fragmentObj?.callType = mode
    }
    //matchId target_id
    val targetIdType = object : TypeToken<String>() {}.type

    val targetId = injector.getVariable(
        this, fragmentObj, "target_id", targetIdType, String::class,
        serializeType
    ) as String?
    if (targetId != null) {
      // Only a non-null "target_id" replaces matchId.
      fragmentObj?.matchId = targetId
    }
    //pageType source
    val sourceType = object : TypeToken<Int>() {}.type

    val source = injector.getVariable(
        this, fragmentObj, "source", sourceType, Int::class,
        serializeType
    ) as Int?
    if (source != null) {
      // As with matchId, a missing "source" keeps the fragment's current pageType.
      fragmentObj?.`pageType` = source
    }
  }

  override fun getType(): TargetType {
    return TargetType.FRAGMENT
  }

}
