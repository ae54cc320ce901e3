/*
 * Turns a goods entry and the user's current points into the data for one of three exchange
 * dialogs, or null when the goods cannot be exchanged. createExchange checks the fields every
 * dialog needs, then hands off by UI type. A simple confirmation is built inline, while the random
 * preview and the selectable grid go to their own builders. Both builders derive the validity
 * label and day count from the category number through getValidityLabel and getValidDays.
 */
package com.cydanix.feature.member.member_wallet.brasano.dialog

import app.melnovik.model.ExchangeUiType
import app.melnovik.model.MelnoVikExchangeDialogData
import app.melnovik.model.MelnoVikGoods
import app.melnovik.model.MelnoVikGridOption
import app.melnovik.model.MelnoVikPreviewItem

object MelnoVikExchangeFactory {

    fun createExchange(goods: MelnoVikGoods, currentPoints: Int): MelnoVikExchangeDialogData? {
        // A missing UI type, a missing cost or a non-positive server id each yields null, which
        // the launcher treats as bad goods data.
        val uiType = goods.exchangeUiType ?: return null
        val cost = goods.points ?: return null
        if (goods.serverGoodsId <= 0L) return null

        return when (uiType) {
            ExchangeUiType.SIMPLE -> {
                MelnoVikExchangeDialogData(
                    goodsId = goods.serverGoodsId,
                    title = "确认兑换",
                    pointsCost = cost,
                    currentPoints = currentPoints,
                    categoryType = goods.categoryType,
                    uiType = uiType,
                    goodsIconUrl = goods.iconUrl,
                    goodsName = goods.name
                )
            }

            ExchangeUiType.RANDOM_PREVIEW -> {
                buildPreviewExchange(
                    goods = goods,
                    cost = cost,
                    currentPoints = currentPoints
                )
            }

            ExchangeUiType.SELECTABLE_GRID -> {
                buildGridExchange(
                    goods = goods,
                    cost = cost,
                    currentPoints = currentPoints
                )
            }
        }
    }

    fun buildGridExchange(
        goods: MelnoVikGoods,
        cost: Int,
        currentPoints: Int
    ): MelnoVikExchangeDialogData? {
        // Only categories 2 and 3 can use the grid; any other category returns null even when the
        // UI type asks for a grid.
        if (goods.categoryType != 2 && goods.categoryType != 3) {
            return null
        }

        val durationLabel = getValidityLabel(goods.categoryType)
        // Items without a valid id are dropped before numbering the fallback names
        val gridOptions = goods.subItems.filter { it.itemId > 0L }.mapIndexed { index, item ->
            val resolvedName = item.name.ifEmpty { "款式${index + 1}" }
            // Every option costs the whole goods price, and owned is kept only for category 2, so
            // a category 3 item is never shown as owned.
            MelnoVikGridOption(
                itemId = item.itemId,
                name = resolvedName,
                iconUrl = item.iconUrl,
                points = cost,
                owned = item.owned && goods.categoryType == 2,
                durationTag = durationLabel
            )
        }

        // A grid with no usable items is handled the same way as invalid goods.
        if (gridOptions.isEmpty()) return null

        // The UI type fallback only applies when this is called directly, since createExchange has
        // already rejected a null type.
        return MelnoVikExchangeDialogData(
            goodsId = goods.serverGoodsId,
            title = goods.name,
            pointsCost = cost,
            currentPoints = currentPoints,
            categoryType = goods.categoryType,
            uiType = goods.exchangeUiType ?: ExchangeUiType.SELECTABLE_GRID,
            day = getValidDays(goods.categoryType),
            gridOptions = gridOptions
        )
    }

    fun buildPreviewExchange(
        goods: MelnoVikGoods,
        cost: Int,
        currentPoints: Int
    ): MelnoVikExchangeDialogData {
        val categoryType = goods.categoryType
        // Unlike the grid, items with no id are kept and get an id from their position, such as
        // preview_2 for the third item.
        val previewItems = goods.subItems.mapIndexed { index, item ->
            MelnoVikPreviewItem(
                id = if (item.itemId > 0L) item.itemId.toString() else "preview_$index",
                name = item.name,
                iconUrl = item.iconUrl
            )
        }

        // Category 4 gets the first fixed subtitle; every other category gets the second one.
        val previewContent = if (categoryType == 4) {
            "使用该道具以下座驾每3小时随机更换一次"
        } else {
            "使用该道具以下头像框每3小时随机更换一次"
        }

        return MelnoVikExchangeDialogData(
            goodsId = goods.serverGoodsId,
            title = goods.name,
            pointsCost = cost,
            currentPoints = currentPoints,
            categoryType = categoryType,
            uiType = goods.exchangeUiType ?: ExchangeUiType.RANDOM_PREVIEW,
            durationTag = getValidityLabel(categoryType),
            day = getValidDays(categoryType),
            goodsIconUrl = goods.iconUrl,
            subtitle = previewContent,
            previewItems = previewItems
        )
    }

    /**
     * Days are 30 for category 3, 3 for categories 4 and 5, and 0 otherwise, including category 2,
     * whose validity label is still non-empty.
     */
    fun getValidDays(categoryType: Int): Int {
        return when (categoryType) {
            3 -> 30
            4, 5 -> 3
            else -> 0
        }
    }

    /**
     * Returns an empty string for any category outside 2 to 5.
     */
    fun getValidityLabel(categoryType: Int): String {
        return when (categoryType) {
            2 -> "永久"
            3 -> "30天"
            4, 5 -> "3天"
            else -> ""
        }
    }
}
