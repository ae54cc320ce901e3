/*
 * Sorts gifts into four kinds by their desc string and fixes the order in which those kinds are
 * shown.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift

enum class GiftType {
    NORMAL_GIFT,    // 普通礼物
    FACE_VALUE,
    MAGIC,
    COLLECT_CARD;  // 收藏卡

    companion object {
        private val displayOrder = listOf(NORMAL_GIFT, FACE_VALUE, MAGIC, COLLECT_CARD)

        /**
         * Any desc other than the four known strings yields null, so callers must handle gifts
         * that fit no kind.
         */
        fun fromGift(gift: Gift): GiftType? {
            return when (gift.desc) {
                "pet_magic_value" -> MAGIC
                "pet_face_value" -> FACE_VALUE
                "normal_gift" -> NORMAL_GIFT
                "collect_card" -> COLLECT_CARD
                else -> null
            }
        }

        /**
         * Returns the same read-only list on every call, in declaration order.
         */
        fun getDisplayOrder(): List<GiftType> {
            return displayOrder
        }
    }
}
