/*
 * Converts wallet API responses for a points-exchange store into UI models, and issues the store's
 * network requests. Each fetch or exchange method gets a WalletApi service, enqueues one call
 * through HttpLauncher, and sends success, failure and error to a single callback. On failure the
 * callback gets null (plus a message for exchanges). toGoodsList and toRecord map successful
 * responses: goods are flattened from their groups, styled by presentationForType according to the
 * group type, and followed by a fixed coming-soon entry. The object holds no state, so its methods
 * can be called in any order.
 */
package brasano

import wallet.api.WalletApi
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikEntranceResponse
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikExchangeResponse
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikGoodsGroupResponse
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikGoodsListResponse
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikGoodsResponse
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikRecordResponse
import app.melnovik.model.ExchangeUiType
import app.melnovik.model.GoodsKind
import app.melnovik.model.GoodsStatus
import app.melnovik.model.MelnoVikGoods
import app.melnovik.model.MelnoVikPageData
import app.melnovik.model.MelnoVikRecord
import app.melnovik.model.MelnoVikSubItem
import app.melnovik.model.MelnoVikTag
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import resource.R
import app.util7.DateUtils

object MelnoVikRepository {

    /**
     * Per-category display settings: the local id given to goods, the tags shown on them, and the
     * exchange dialog style, where null means no exchange UI.
     */
    data class GoodsPresentation(
        val localId: String,
        val tags: List<MelnoVikTag>,
        val exchangeUiType: ExchangeUiType?
    )

    fun toGoodsList(response: MelnoVikGoodsListResponse): MelnoVikPageData {
        /**
         * Goods keep their server order, group by group; a null group list or null goods list adds
         * nothing.
         */
        val goods = response.groups.orEmpty()
            .flatMap { group -> group.goods.orEmpty().map { createGoods(group, it) } }
            .toMutableList()
        /**
         * The placeholder is always appended last, so the page holds at least one entry even when
         * the server returns no groups.
         */
        goods.add(createComingSoonGoods())
        return MelnoVikPageData(
            pointsBalance = response.score.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
            goods = goods
        )
    }

    fun toRecord(response: MelnoVikRecordResponse): MelnoVikRecord {
        val rawName = response.name.orEmpty()
        val validDay = response.day ?: 0
        // Example: a raw value of 1_700_000_000 is below the 10_000_000_000 threshold, so it is
        // treated as seconds and becomes 1_700_000_000_000. A value already above the threshold is
        // used as it is, and a missing value stays 0.
        val rawCreatedAt = response.createdAt ?: 0L
        // createdAt may come in seconds or in milliseconds
        val createdAtMillis = if (rawCreatedAt > 10_000_000_000L) rawCreatedAt else rawCreatedAt * 1000L
        val costScore = response.costScore ?: 0L
        return MelnoVikRecord(
            id = "${rawName}_${rawCreatedAt}_$costScore",
            title = rawName.ifEmpty { "兑换积分道具" },
            desc = if (validDay > 0) {
                "有效期${validDay}天"
            } else {
                "兑换了「${rawName.ifEmpty { "积分道具" }}」"
            },
            time = DateUtils.formatDate(createdAtMillis, "yyyy-M-d HH:mm:ss"),
            pointsDelta = -costScore.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
            iconUrl = response.icon.orEmpty()
        )
    }

    fun exchangePoints(
        goodsId: Long,
        score: Long,
        callback: (MelnoVikExchangeResponse?, String?) -> Unit
    ) {
        val service = RetrofitProvider.getInstanceForClass(WalletApi::class.java)
        val call = service.exchangeMelnoVikGoods(goodsId, score)
        HttpLauncher.enqueueResponse(call, false) {
            val requestHandler = this
            // Exactly one of these three handlers passes a result on. Success forwards the
            // response with no message, and the two failure paths pass null data with a fixed or
            // server-provided text.
            requestHandler.onSuccess = { _, data -> callback(data, null) }
            requestHandler.onFailure = { _, _ -> callback(null, "网络异常，请稍后重试") }
            requestHandler.onError = { _, errorData ->
                val message = errorData?.errorDetail?.takeUnless { it.isBlank() } ?: "兑换失败"
                callback(null, message)
            }
        }
    }

    fun fetchGoodsList(callback: (MelnoVikPageData?) -> Unit) {
        val service = RetrofitProvider.getInstanceForClass(WalletApi::class.java)
        val call = service.getMelnoVikGoodsList()
        HttpLauncher.enqueueResponse(call, false) {
            val requestHandler = this
            // A successful call with a null body is reported the same way as a failure, as null.
            requestHandler.onSuccess = { _, data -> callback(data?.let(::toGoodsList)) }
            requestHandler.onFailure = { _, _ -> callback(null) }
            requestHandler.onError = { _, _ -> callback(null) }
        }
    }

    fun fetchEntrance(callback: (MelnoVikEntranceResponse?) -> Unit) {
        val service = RetrofitProvider.getInstanceForClass(WalletApi::class.java)
        val call = service.getMelnoVikEntrance()
        HttpLauncher.enqueueResponse(call, false) {
            val requestHandler = this
            requestHandler.onSuccess = { _, data -> callback(data) }
            requestHandler.onFailure = { _, _ -> callback(null) }
            requestHandler.onError = { _, _ -> callback(null) }
        }
    }

    fun fetchRecords(
        page: Int,
        pageSize: Int = 20,
        callback: (List<MelnoVikRecord>?, Boolean) -> Unit
    ) {
        val service = RetrofitProvider.getInstanceForClass(WalletApi::class.java)
        val call = service.getMelnoVikRecords(page, pageSize)
        HttpLauncher.enqueueResponse(call, false) {
            val requestHandler = this
            requestHandler.onSuccess = { _, data ->
                callback(data?.list.orEmpty().map(::toRecord), data?.hasMore == true)
            }
            requestHandler.onFailure = { _, _ -> callback(null, false) }
            requestHandler.onError = { _, _ -> callback(null, false) }
        }
    }

    private fun createGoods(
        group: MelnoVikGoodsGroupResponse,
        response: MelnoVikGoodsResponse
    ): MelnoVikGoods {
        // Presentation depends only on the group type, so every item in one group gets the same
        // local id. serverGoodsId is what tells them apart.
        val presentation = presentationForType(group.type)
        return MelnoVikGoods(
            id = presentation.localId,
            serverGoodsId = response.goodsId,
            categoryType = group.type,
            name = response.name.orEmpty().ifEmpty { group.typeName.orEmpty() },
            desc = response.desc.orEmpty(),
            tags = presentation.tags,
            points = response.price?.coerceIn(0L, Int.MAX_VALUE.toLong())?.toInt(),
            iconUrl = response.icon.orEmpty(),
            day = response.day ?: 0,
            owned = response.owned == true,
            subItems = response.subItems.orEmpty().map {
                MelnoVikSubItem(
                    itemId = it.itemId,
                    name = it.name.orEmpty(),
                    iconUrl = it.icon.orEmpty(),
                    owned = it.owned == true
                )
            },
            status = GoodsStatus.AVAILABLE,
            exchangeUiType = presentation.exchangeUiType
        )
    }

    /**
     * The placeholder uses a bundled drawable instead of an icon URL, has no price, and has no
     * exchange UI type.
     */
    private fun createComingSoonGoods(): MelnoVikGoods {
        return MelnoVikGoods(
            id = "coming_soon",
            name = "敬请期待",
            desc = "",
            tags = emptyList(),
            points = null,
            iconRes = R.drawable.wallet_brasano_coming_soon_svg,
            status = GoodsStatus.COMING_SOON,
            exchangeUiType = null
        )
    }

    private fun presentationForType(type: Int): GoodsPresentation {
        // Unlisted types map to "unknown_<type>" with no tags and a null exchange UI type, so
        // unknown categories still appear in the list.
        return when (type) {
            1 -> GoodsPresentation(
                "credit_recover",
                listOf(MelnoVikTag("消耗道具", GoodsKind.CONSUMABLE)),
                ExchangeUiType.SIMPLE
            )
            2 -> GoodsPresentation(
                "room_bg_limited",
                listOf(
                    MelnoVikTag("房间背景", GoodsKind.ROOM_BG),
                    MelnoVikTag("绝版", GoodsKind.LIMITED)
                ),
                ExchangeUiType.SELECTABLE_GRID
            )
            3 -> GoodsPresentation(
                "mic_dress",
                listOf(MelnoVikTag("消耗道具", GoodsKind.CONSUMABLE)),
                ExchangeUiType.SELECTABLE_GRID
            )
            4 -> GoodsPresentation(
                "mount_gem",
                listOf(MelnoVikTag("宝石道具", GoodsKind.GEM)),
                ExchangeUiType.RANDOM_PREVIEW
            )
            5 -> GoodsPresentation(
                "avatar_gem",
                listOf(MelnoVikTag("宝石道具", GoodsKind.GEM)),
                ExchangeUiType.RANDOM_PREVIEW
            )
            else -> GoodsPresentation("unknown_$type", emptyList(), null)
        }
    }
}
