/*
 * Gson-mapped decoration item with helpers that normalize loose server data. resolveItemId turns
 * an id of any type into a non-blank string. resolveRemainDays converts expire_at into whole days
 * left. resolvedPeriodOptions always returns at least one purchase period.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class SweetHouseItem : BaseBean() {
    /**
     * id and item_id are typed Any so they can hold numbers or strings; read them through
     * resolveItemId.
     */
    @SerializedName("id")
    var id: Any? = null

    @SerializedName(value = "item_id", alternate = ["itemId"])
    var item_id: Any? = null

    var name: String? = null

    @SerializedName(value = "icon_small", alternate = ["iconSmall"])
    var icon_small: String? = null

    var icon: String? = null

    /**
     * Defaults such as 1 here and 30 for period_days apply when a key is missing, since the class
     * is built through its no-arg constructor.
     */
    @SerializedName(value = "wall_rank", alternate = ["wallRank"])
    var wall_rank: Int = 1

    /** 已拥有装修风格。 */
    var owned: Boolean = false

    /** 免费装修项。 */
    @SerializedName(value = "is_free", alternate = ["isFree"])
    var is_free: Boolean = false

    /** 有效期（天）。 */
    @SerializedName(value = "period_days", alternate = ["periodDays"])
    var period_days: Int = 30

    var price: Long = 0L

    @SerializedName(value = "expire_at", alternate = ["expireAt"])
    var expire_at: Long = 0L

    @SerializedName(value = "is_using", alternate = ["isUsing"])
    var is_using: Boolean = false

    @SerializedName(value = "period_options", alternate = ["periodOptions"])
    var period_options: ArrayList<SweetHousePeriodOption>? = null

    /** 物品类型。 */
    @SerializedName(value = "item_type", alternate = ["itemType"])
    var item_type: Int = 0

    /**
     * Null and blank strings give null; numbers and other objects become text through toString.
     */
    private fun anyToString(v: Any?): String? {
        if (v == null) return null
        if (v is String) return v.takeIf { it.isNotBlank() }
        if (v is Number) return v.toString()
        val s = v.toString()
        return s.takeIf { it.isNotBlank() }
    }

    /**
     * item_id wins, and id is used only when item_id is null or blank.
     */
    fun resolveItemId(): String? = anyToString(item_id) ?: anyToString(id)

    fun resolveRemainDays(nowSec: Long): Int? {
        // Returns null when there is no expiry or it has passed. Otherwise time left is rounded up
        // to whole days, at least 1: 90,000 seconds gives (90,000 + 86,399) / 86,400 = 2, and one
        // second gives 1.
        if (expire_at <= 0L || expire_at <= nowSec) return null
        return ((expire_at - nowSec + 86_400L - 1L) / 86_400L).toInt().coerceAtLeast(1)
    }

    fun resolvedPeriodOptions(): List<SweetHousePeriodOption> {
        // Non-positive day counts are dropped and the rest are sorted by days ascending, so
        // options of 30, 0 and 7 days become 7 and 30.
        val list = period_options
            ?.filter { it.days > 0 }
            ?.sortedWith(compareBy { it.days })
            .orEmpty()
        if (list.isNotEmpty()) return list

        // With no usable option, one is built from period_days, or 30 if that is not positive, at
        // the item's own price.
        return listOf(
            SweetHousePeriodOption().apply {
                days = period_days.takeIf { it > 0 } ?: 30
                price = this@SweetHouseItem.price
            }
        )
    }

    companion object {
        private const val DAY_SECONDS = 24L * 60L * 60L
    }
}
