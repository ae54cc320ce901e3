/*
 * Copies route parameters into an ExtCpTaskSendGiftDialog fragment. For each of eleven keys,
 * inject asks the VariableGetter for a value, passing a TypeToken subclass that carries the key's
 * declared type. It then writes any non-null result onto the matching dialog field. A null result,
 * or a target that is not this dialog class, leaves the field unchanged, so the dialog's own
 * defaults stay in place. getType reports the target as a fragment.
 */
package com.daltavia.business.gift.exclude.dialog

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

@Keep
class ExtCpTaskSendGiftDialogInjection : Injection<ExtCpTaskSendGiftDialog>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // This is a safe cast, so any other target yields null; every lookup below still runs, but
        // nothing is assigned.
        val dialog = target as? ExtCpTaskSendGiftDialog
        // AUTO is passed for every key, so all eleven lookups use the same parameter mode.
        val parameterType = ParameterType.AUTO
        // The key string must match the name the value was stored under. The cast to String?
        // throws ClassCastException if the getter returns a non-String value.
        val target_id = injector.getVariable<String>(
            this,
            dialog,
            "target_id",
            TargetIdType().type,
            String::class,
            parameterType
        ) as String?
        if (target_id != null && dialog != null) {
            dialog.target_id = target_id
        }
        // gift_id is read as Int, so a value stored as Long or String fails the Int? cast here
        // rather than being converted.
        val giftId = injector.getVariable<Int>(
            this,
            dialog,
            "gift_id",
            GiftIdType().type,
            Int::class,
            parameterType
        ) as Int?
        if (giftId != null && dialog != null) {
            dialog.giftId = giftId
        }
        val giftName = injector.getVariable<String>(
            this,
            dialog,
            "gift_name",
            GiftNameType().type,
            String::class,
            parameterType
        ) as String?
        if (giftName != null && dialog != null) {
            dialog.giftName = giftName
        }
        val giftIcon = injector.getVariable<String>(
            this,
            dialog,
            "gift_icon",
            GiftIconType().type,
            String::class,
            parameterType
        ) as String?
        if (giftIcon != null && dialog != null) {
            dialog.giftIcon = giftIcon
        }
        // gift_price is the only Long key; every other key is read as String or Int.
        val giftPrice = injector.getVariable<Long>(
            this,
            dialog,
            "gift_price",
            GiftPriceType().type,
            Long::class,
            parameterType
        ) as Long?
        if (giftPrice != null && dialog != null) {
            dialog.giftPrice = giftPrice
        }
        val packageItemId = injector.getVariable<Int>(
            this,
            dialog,
            "package_item_id",
            PackageItemIdType().type,
            Int::class,
            parameterType
        ) as Int?
        if (packageItemId != null && dialog != null) {
            dialog.packageItemId = packageItemId
        }
        val scene_type = injector.getVariable<String>(
            this,
            dialog,
            "scene_type",
            SceneTypeType().type,
            String::class,
            parameterType
        ) as String?
        if (scene_type != null && dialog != null) {
            dialog.scene_type = scene_type
        }
        val scene_id = injector.getVariable<String>(
            this,
            dialog,
            "scene_id",
            SceneIdType().type,
            String::class,
            parameterType
        ) as String?
        if (scene_id != null && dialog != null) {
            dialog.scene_id = scene_id
        }
        val category = injector.getVariable<String>(
            this,
            dialog,
            "category",
            CategoryType().type,
            String::class,
            parameterType
        ) as String?
        if (category != null && dialog != null) {
            dialog.category = category
        }
        val cost_type = injector.getVariable<Int>(
            this,
            dialog,
            "cost_type",
            CostTypeType().type,
            Int::class,
            parameterType
        ) as Int?
        if (cost_type != null && dialog != null) {
            dialog.cost_type = cost_type
        }
        val gift_num = injector.getVariable<Int>(
            this,
            dialog,
            "gift_num",
            GiftNumType().type,
            Int::class,
            parameterType
        ) as Int?
        if (gift_num != null && dialog != null) {
            dialog.gift_num = gift_num
        }
    }

    /**
     * Each TypeToken subclass lets the generic type argument survive erasure: Gson's TypeToken
     * reads it from the subclass's superclass signature, and .type hands that Type to getVariable.
     */
    class TargetIdType : TypeToken<String?>() {}

    /**
     * In Java terms Int? is java.lang.Integer, so this token's type is the boxed Integer.
     */
    class GiftIdType : TypeToken<Int?>() {}

    class GiftNameType : TypeToken<String?>() {}

    class GiftIconType : TypeToken<String?>() {}

    class GiftPriceType : TypeToken<Long?>() {}

    class PackageItemIdType : TypeToken<Int?>() {}

    class SceneTypeType : TypeToken<String?>() {}

    class SceneIdType : TypeToken<String?>() {}

    class CategoryType : TypeToken<String?>() {}

    class CostTypeType : TypeToken<Int?>() {}

    class GiftNumType : TypeToken<Int?>() {}
}
