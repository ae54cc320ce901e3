/*
 * Pins down MelnoVikExchangeFactory.createExchange as a function from a goods and the current
 * balance to a dialog's data, or to null. goods() defaults to server id 5, 100 points and no sub
 * items. Each test changes only the part its case is about: ui type, price, server id, category or
 * sub items.
 */
package com.cydanix.feature.member.member_wallet.brasano.dialog

import app.melnovik.model.ExchangeUiType
import app.melnovik.model.GoodsStatus
import app.melnovik.model.MelnoVikGoods
import app.melnovik.model.MelnoVikSubItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MelnoVikExchangeFactoryTest {

    private fun goods(ui: ExchangeUiType?, category: Int, id: Long = 5L, points: Int? = 100, items: List<MelnoVikSubItem> = emptyList()) =
        MelnoVikGoods(id = "g", serverGoodsId = id, categoryType = category, name = "Frame", desc = "", tags = emptyList(),
            points = points, subItems = items, status = GoodsStatus.AVAILABLE, exchangeUiType = ui)

    private fun item(id: Long, name: String = "", owned: Boolean = false) = MelnoVikSubItem(id, name, "", owned)

    @Test
    fun simpleGoodsGiveAConfirmDialogWithCostAndBalance() {
        val data = MelnoVikExchangeFactory.createExchange(goods(ExchangeUiType.SIMPLE, 1), currentPoints = 250)!!
        // Goods id, cost and ui type come from the goods, and the balance comes from the argument.
        assertEquals(listOf(5L, 100, 250, ExchangeUiType.SIMPLE), listOf(data.goodsId, data.pointsCost, data.currentPoints, data.uiType))
    }

    @Test
    fun goodsWithoutUiTypePriceOrValidServerIdGiveNoDialog() {
        // Null comes back for a missing ui type, a missing price, or a server id of 0.
        assertNull(MelnoVikExchangeFactory.createExchange(goods(null, 1), 250))
        assertNull(MelnoVikExchangeFactory.createExchange(goods(ExchangeUiType.SIMPLE, 1, points = null), 250))
        assertNull(MelnoVikExchangeFactory.createExchange(goods(ExchangeUiType.SIMPLE, 1, id = 0L), 250))
    }

    @Test
    fun gridDropsItemsWithoutIdNamesTheRestInOrderAndKeepsOwnershipOnlyForPermanentGoods() {
        val items = listOf(item(0), item(11, owned = true), item(12, "Gold", owned = true))
        val permanent = MelnoVikExchangeFactory.createExchange(goods(ExchangeUiType.SELECTABLE_GRID, 2, items = items), 0)!!
        // The id-0 item is dropped. An empty name falls back to a label ending in the item's
        // position among the kept items, so id 11 gets 1, while "Gold" keeps its own name.
        assertEquals(listOf("款式1", "Gold"), permanent.gridOptions.map { it.name })
        assertEquals(listOf(true, true), permanent.gridOptions.map { it.owned })
        assertEquals("永久", permanent.gridOptions.first().durationTag)
        val monthly = MelnoVikExchangeFactory.createExchange(goods(ExchangeUiType.SELECTABLE_GRID, 3, items = items), 0)!!
        // Category 2 keeps the items' owned flags and category 3 clears them; category 3 also sets
        // a 30-day duration.
        assertEquals(listOf(false, false), monthly.gridOptions.map { it.owned })
        assertEquals(30, monthly.day)
    }

    @Test
    fun gridOfOtherCategoriesOrWithNoValidItemGivesNoDialog() {
        // SELECTABLE_GRID gives null for category 4, and also for category 2 when every item has
        // id 0.
        assertNull(MelnoVikExchangeFactory.createExchange(goods(ExchangeUiType.SELECTABLE_GRID, 4, items = listOf(item(1))), 0))
        assertNull(MelnoVikExchangeFactory.createExchange(goods(ExchangeUiType.SELECTABLE_GRID, 2, items = listOf(item(0))), 0))
    }

    @Test
    fun randomPreviewListsEveryItemWithAFallbackIdAndTheCategoryText() {
        val data = MelnoVikExchangeFactory.createExchange(goods(ExchangeUiType.RANDOM_PREVIEW, 4, items = listOf(item(0, "a"), item(9, "b"))), 0)!!
        // Random previews keep the id-0 item and give it an id built from its index, while other
        // ids become strings. Category 4 sets a 3-day duration.
        assertEquals(listOf("preview_0", "9"), data.previewItems.map { it.id })
        assertEquals("使用该道具以下座驾每3小时随机更换一次", data.subtitle)
        assertEquals(listOf("3天", 3), listOf(data.durationTag, data.day))
    }
}
