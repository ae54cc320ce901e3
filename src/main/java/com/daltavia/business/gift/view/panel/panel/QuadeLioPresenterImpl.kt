/*
 * Presenter that fills a gift panel's sub-panels with lists fetched through GiftRepository and
 * caches each list per PlayPanelType, so returning to a mode reuses the cached list and banner
 * images instead of requesting again. Entry points such as setLoading, refreshGiftList and
 * switchGiftMode go through showSubPanel or loadCurrentSubPanel to showQuadeLio. showQuadeLio
 * picks a repository call by the mode's value and, for blind boxes and piece packets, reshapes the
 * response before a callback stores it and pushes it to the view. A null entry in giftsByMode,
 * which is also what a failed request stores, means the mode is loaded again next time. Member
 * lookups, rose counts and guard-wall data go from the repositories to the view and are not kept
 * in this class's maps. The view and both repositories are nullable, and each call through a null
 * one is skipped.
 */
package com.daltavia.business.gift.view.panel.panel

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberRepository
import app.config6.ConfigManager
import app.gift.inflate.GiftLayoutInflater
import app.res.values.GiftConfig
import app.live.room.PlayPanelType
import app.gift.request.GiftRepository
import app.task3.Threads
import app.common3.ToastUtils
import app.common.util.isNullish
import java.util.UUID
import kotlin.math.min

class QuadeLioPresenterImpl(
    private val mPanel: QuadeLioView?,
    private val mRepository: GiftRepository?,
    private val mMemberRepository: GiftMemberRepository?,
) : GiftPresenter {

    private val logTag = "GiftShowPresenter"

    /**
     * Cache of loaded lists per sub-panel mode; an absent key and a stored null both count as not
     * loaded, so refreshGiftList and showSubPanel request that mode again.
     */
    private val giftsByMode: MutableMap<PlayPanelType, List<Gift>?> = mutableMapOf()

    /**
     * First and second banner image per mode, written only by the default branch of showQuadeLio
     * and replayed when a cached list is shown; refreshAssets leaves it intact.
     */
    private val bannerByMode: MutableMap<PlayPanelType, Pair<String?, String?>> = mutableMapOf()

    var requestId: String? = null
    /**
     * Only sub-panels whose key value equals mode are requested, and the result replaces that
     * mode's cached list.
     */
    override fun requestSubPanelData(mode: String) {
        refreshSubPanelsByMode(mode)
    }

    override fun refreshData() {
        // On failure the view's counts are left unchanged; on success a missing field is shown as
        // 0.
        mRepository?.getRoseCount { isSuccess, rose ->
            if (isSuccess) {
                mPanel?.roseCounts = rose?.total_count ?: 0L
                mPanel?.pigletCounts = rose?.piglet_num ?: 0L
                mPanel?.showWealthLevelPanel(rose)
            }
        }
    }

    override fun refreshAssets() {
        // Only the list cache is cleared, so the next refreshGiftList or showSubPanel call reloads
        // the current mode while its cached banner stays.
        giftsByMode.clear()
    }

    override fun refreshGiftList() {
        mPanel?.run {
            val ceilMode = curSubGiftMode ?: return@run
            // A failed load stored null here, so this also retries after an earlier error.
            if (giftsByMode[ceilMode] == null) {
                loadCurrentSubPanel()
            } else {
                setSubPanelData(ceilMode, giftsByMode[ceilMode])
                bannerByMode[ceilMode]?.run {
                    updateImageBannerView(first, second)
                }
            }
        }
    }

    override fun requestGiftList(memberId: String?) {
        GiftConfig.logger.i(logTag, "showMemberPanel:: ")
        // The member is shown without a request only when both id and avatar are present;
        // otherwise memberId is loaded, stored on the panel and then shown, and nothing is shown
        // if that load fails.
        if (mPanel?.targetMember?.id.isNullish().not()
            && mPanel?.targetMember?.avatar_url.isNullish().not()
        ) {
            mPanel?.showMemberPanel()
        } else {
            mMemberRepository?.loadMemberInfo(memberId) { isSuccess, member ->
                if (isSuccess) {
                    mPanel?.targetMember = member
                    mPanel?.showMemberPanel()
                }
            }
        }
    }

    override fun fetchTargetMember(targetId: String?, resultMember: (Member?) -> Unit) {
        // A failed load reports null; when mMemberRepository is null the callback is never
        // invoked.
        mMemberRepository?.loadMemberInfo(targetId) { isSuccess, member ->
            resultMember.invoke(if (isSuccess) member else null)
        }
    }

    override fun setLoading(refresh: Boolean) {
        // A new request id is generated on every call, before the sub-panel load and the
        // rose-count refresh start.
        requestId = UUID.randomUUID().toString()
        showSubPanel(refresh)
        refreshData()
    }

    private fun refreshSubPanelsByMode(mode: String) {
        val panels = mPanel?.subPanels ?: return
        for (entry in panels) {
            if (entry.key.value == mode) {
                // Unlike loadCurrentSubPanel, this path sends the first target member's id for
                // every mode.
                showQuadeLio(entry.key.value, mPanel?.targetMembers?.firstOrNull()?.id) {
                    giftsByMode[entry.key] = it
                    mPanel?.setSubPanelData(entry.key, it)
                }
            }
        }
    }

    override fun switchGiftMode(subPMode: PlayPanelType) {
        showQuadeLio(subPMode.value, mPanel?.targetMembers?.firstOrNull()?.id) {
            giftsByMode[subPMode] = it
            mPanel?.setSubPanelData(subPMode, it)
        }
    }

    override fun requestGuardInfo(targetId: String) {
        // A null or empty guard wall is shown as an empty GuardWallBean, so the view always gets a
        // non-null item.
        mRepository?.getGuardWall(targetId) { list ->
            if ((list?.size ?: 0) > 0) {
                mPanel?.showGuardLevelPanel(list?.get(0))
            } else {
                mPanel?.showGuardLevelPanel(GuardWallBean())
            }
        }
    }

    /**
     * 合成礼物，成功后刷新当前子面板
     */
    override fun sendGift(gift: Gift?) {
        mRepository?.getGift(gift) { isSuccess, _, _, _ ->
            if (isSuccess) {
                mPanel?.run {
                    // Only the sub-panel that is current when the request succeeds is refreshed,
                    // and the toast is skipped if no mode is selected.
                    val ceilMode = curSubGiftMode ?: return@run
                    refreshGifts(ceilMode)
                    ToastUtils.showText("合成成功！")
                }
            }
        }
    }

    /**
     * 展示加载中的面板并拉取当前子面板数据
     */
    private fun loadCurrentSubPanel() {
        mPanel?.curSubGiftMode?.let {
            val ceilPanel = mPanel?.subPanels?.get(it)
            // The loading dialog is closed only in the request callbacks below, after the new list
            // has been set.
            ceilPanel?.showLoadingDialog(it)
            // The panel context is needed only for GiftLayoutInflater.initCache.
            mPanel?.panelContext?.let { context ->
                if (it == PlayPanelType.CP_BLIND_BOX ||
                    it == PlayPanelType.AVATAR_RUCKSACK ||
                    it == PlayPanelType.PIECE_PACKET
                ) {
                    //这几类面板不初始化布局缓存，直接请求
                    showQuadeLio(it.value, null) { list ->
                        giftsByMode[it] = list
                        mPanel?.setSubPanelData(it, list)
                        // A failed request reaches here with null, which is cached and set on the
                        // sub-panel before the loader closes.
                        ceilPanel?.hiddenLoadingDialog(it)
                    }
                } else {
                    // The list request is made only after the layout cache has been initialised,
                    // and it is posted to the main thread. ZALVONOR is the only type here that
                    // sends the first target member's id.
                    GiftLayoutInflater.initCache(context) {
                        Threads.runOnMainDelayed {
                            showQuadeLio(
                                it.value,
                                if (it.value == PlayPanelType.ZALVONOR.value) mPanel?.targetMembers?.firstOrNull()?.id else null,
                            ) { list ->
                                giftsByMode[it] = list
                                mPanel?.setSubPanelData(it, list)
                                ceilPanel?.hiddenLoadingDialog(it)
                            }
                        }
                    }
                }
            }
            //红点拉取特殊处理
            if (it == PlayPanelType.CLASSIC_BLIND_BOX && giftsByMode[PlayPanelType.CP_BLIND_BOX] == null) {
                // Opening the classic blind box tab also fetches the CP blind box list once,
                // because the red dot for that tab is computed inside the CP_BLIND_BOX branch of
                // showQuadeLio; after that the dot is recounted from the cache.
                val cpPanel = mPanel?.subPanels?.get(PlayPanelType.CP_BLIND_BOX)
                cpPanel?.showLoadingDialog(it)
                showQuadeLio(PlayPanelType.CP_BLIND_BOX.value, null) { list ->
                    giftsByMode[PlayPanelType.CP_BLIND_BOX] = list
                    mPanel?.setSubPanelData(PlayPanelType.CP_BLIND_BOX, list)
                    cpPanel?.hiddenLoadingDialog(PlayPanelType.CP_BLIND_BOX)
                }
            } else if (it == PlayPanelType.CLASSIC_BLIND_BOX && giftsByMode[PlayPanelType.CP_BLIND_BOX] != null) {
                updateCpBlindBoxRedDot()
            }
        }
    }


    private fun showQuadeLio(
        type: String?,
        memberId: String?,
        callback: (List<Gift>?) -> Unit,
    ) {
        GiftConfig.logger.i(logTag, "showQuadeLio:: ")
        // The mode value picks the repository call; any value not matched below, including null,
        // goes to getGiftList.
        when (type) {
            PlayPanelType.AVATAR_RUCKSACK.value -> {
                mRepository?.getGiftFrameList { isSuccess, _, _, list -> // 头像装扮请求
                    if (isSuccess)
                        callback(list)
                    else
                        callback(null)
                }
            }

            PlayPanelType.CP_BLIND_BOX.value -> {
                mRepository?.getGiftPackageList(type) { isSuccess, _, _, giftPackageResponse ->
                    if (isSuccess) {
                        // Package entries are merged by gift id plus bound member id, so the same
                        // gift bound to two members stays as two entries.
                        val blindBoxGift = hashMapOf<String, Gift>()
                        giftPackageResponse?.item_list?.forEach { packageList ->
                            packageList.package_gifts?.forEach { gift ->
                                val giftKey = "${gift.id}_${gift.bind_member?.id}"
                                if (blindBoxGift.containsKey(giftKey)) {
                                    // Each repeat of a key adds one to the stored entry's count;
                                    // two entries of gift 5 bound to member m1 become one entry
                                    // with count 2.
                                    blindBoxGift[giftKey]?.package_gift_count =
                                        (blindBoxGift[giftKey]?.package_gift_count ?: 1) + 1
                                    // Friend blind box entries, identified by the configured gift
                                    // id with 920 as fallback, keep the lowest-priced package; on
                                    // equal price the smaller package_gift_id wins, and price
                                    // follows pkg_gift_price.
                                    if (gift.id == ((ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.friend_blind_box_base_config?.gift_id
                                            ?: 920)
                                    ) {
                                        if ((gift.pkg_gift_price ?: 0) < (blindBoxGift[giftKey]?.pkg_gift_price
                                                ?: 0) || ((gift.pkg_gift_price ?: 0) == (blindBoxGift[giftKey]?.pkg_gift_price
                                                ?: 0) && (gift.package_gift_id ?: 0) < (blindBoxGift[giftKey]?.package_gift_id
                                                ?: 0))
                                        ) {
                                            //保留价格更低的，价格相同保留package_gift_id更小的
                                            blindBoxGift[giftKey]?.package_gift_id =
                                                gift.package_gift_id
                                            blindBoxGift[giftKey]?.pkg_gift_price =
                                                gift.pkg_gift_price
                                            blindBoxGift[giftKey]?.price = gift.pkg_gift_price
                                        }
                                    } else {
                                        //普通盲盒，取礼物Id最小的那一个
                                        blindBoxGift[giftKey]?.package_gift_id = min(
                                            blindBoxGift[giftKey]?.package_gift_id ?: 0,
                                            gift.package_gift_id ?: 0
                                        )
                                    }
                                    if (gift.id == ((ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.cp_blind_box_base_config?.gift_id
                                            ?: 919)
                                    ) {
                                        gift.run {
                                            free_cp_blind_box_times =
                                                giftPackageResponse.free_cp_blind_box_times
                                            giftPackageResponse.free_cp_blind_box_times?.takeIf {
                                                it > 0
                                            }?.let {
                                                price = 0
                                            }
                                        }
                                    }
                                } else {
                                    // The first entry of a key is the object stored in the map;
                                    // its count starts at 1 and its shown price is the package
                                    // price.
                                    blindBoxGift[giftKey] = gift
                                    blindBoxGift[giftKey]?.package_gift_count = 1
                                    blindBoxGift[giftKey]?.price = gift.pkg_gift_price
                                    // For the CP blind box gift id, configured with 919 as
                                    // fallback, the response's free-times count is copied onto the
                                    // gift and its price becomes 0 while that count is above 0.
                                    if (gift.id == ((ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.cp_blind_box_base_config?.gift_id
                                            ?: 919)
                                    ) {
                                        gift.run {
                                            free_cp_blind_box_times =
                                                giftPackageResponse.free_cp_blind_box_times
                                            giftPackageResponse.free_cp_blind_box_times?.takeIf {
                                                it > 0
                                            }?.let {
                                                price = 0
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val giftList = blindBoxGift.values.toMutableList()
                        giftPackageResponse?.template_list?.forEach { templateGift ->
                            val blindBoxGift = giftList.filter {
                                it.id == templateGift.id
                            }
                            if (blindBoxGift.isEmpty()) {
                                templateGift.package_gift_count = 0
                                templateGift.price = templateGift.pkg_gift_price
                                giftList.add(templateGift)
                            }
                        }
                        val friendBlindBoxGiftId =
                            (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.friend_blind_box_base_config?.gift_id
                                ?: 920
                        // Sort order is gift id, then for friend blind box entries price, then
                        // bound member id with null as an empty string, then package_gift_id.
                        giftList.sortWith { a: Gift, b: Gift ->
                            if (a.id != b.id) {
                                (a.id ?: 0).compareTo(b.id ?: 0)
                            } else {
                                //同为恩爱盲盒Id时先按价格排序
                                if (a.id == friendBlindBoxGiftId && a.pkg_gift_price != b.pkg_gift_price) {
                                    (a.pkg_gift_price ?: 0).compareTo(b.pkg_gift_price ?: 0)
                                } else if (a.bind_member?.id != b.bind_member?.id) {
                                    val aMemberId = a.bind_member?.id ?: ""
                                    val bMemberId = b.bind_member?.id ?: ""
                                    aMemberId.compareTo(bMemberId)
                                } else {
                                    (a.package_gift_id ?: 0).compareTo(b.package_gift_id ?: 0)
                                }
                            }
                        }
                        // The red dot shows the total count of all owned entries, capped in text:
                        // 120 shows "99+", 7 shows "7", and 0 hides the dot.
                        var redDotNumber = 0
                        giftList.forEach {
                            redDotNumber += it.package_gift_count ?: 0
                        }
                        val text = if (redDotNumber > 99) "99+" else redDotNumber.toString()
                        mPanel?.showRedDot(PlayPanelType.CP_BLIND_BOX, redDotNumber > 0, text)
                        // The red dot is updated before the list is handed to the callback.
                        callback(giftList)
                    } else
                        callback(null)
                }
            }

            PlayPanelType.PIECE_PACKET.value -> {
                mRepository?.getGiftPiecePackage(type) { isSuccess, _, _, piecePackageResponse ->
                    if (isSuccess) {
                        val piecePackage = piecePackageResponse?.gift_pieces_list
                        val packagePiece = arrayListOf<Gift>()
                        // Gifts inside overlay packages are flattened into one list; items with a
                        // null or empty gift list add nothing.
                        piecePackageResponse?.overlay_gift_list?.forEach { packageItem ->
                            if (packageItem.package_gifts.isNullOrEmpty().not()) {
                                packagePiece.addAll(packageItem.package_gifts ?: arrayListOf<Gift>())
                            }
                        }
                        piecePackage?.forEach { gift ->
                            gift.is_piece = true
                            // Loose pieces are always marked as pieces with the piece category.
                            gift.category = Gift.pieceCategory
                        }
                        packagePiece.forEach { gift ->
                            gift.is_piece = false
                            // Packaged gifts are marked non-piece, and any category other than the
                            // package category is replaced with the piece category.
                            if (gift.category != Gift.packageCategory) {
                                gift.category = Gift.pieceCategory
                            }
                        }
                        val giftList = arrayListOf<Gift>()
                        // Packaged gifts come first in the combined list, then loose pieces.
                        giftList.addAll(packagePiece)
                        if (piecePackage != null) {
                            giftList.addAll(piecePackage)
                        }
                        callback(giftList)
                    } else {
                        callback(null)
                    }
                }
            }

            else -> {
                // The panel's scene type is sent along with the mode and member id.
                mRepository?.getGiftList(
                    type,
                    memberId,
                    mPanel?.sceneType?.value
                ) { isSuccess, _, _, list, firstImage, secondImage ->
                    if (isSuccess) {
                        callback(list)
                        // The banner pair is cached under whichever mode is current when the
                        // response arrives, and the banner view is updated on every successful
                        // response.
                        mPanel?.curSubGiftMode?.run {
                            bannerByMode[this] = Pair(firstImage, secondImage)
                        }
                        mPanel?.updateImageBannerView(firstImage, secondImage)
                    } else
                        callback(null)
                }
            }
        }
    }

    //更新盲盒红点
    private fun updateCpBlindBoxRedDot() {
        var redDotNumber = 0
        // Same total and "99+" cap as the CP_BLIND_BOX branch of showQuadeLio, but counted from
        // the cached list without a request.
        giftsByMode[PlayPanelType.CP_BLIND_BOX]?.forEach {
            redDotNumber += it.package_gift_count ?: 0
        }
        val text = if (redDotNumber > 99) "99+" else redDotNumber.toString()
        mPanel?.showRedDot(PlayPanelType.CP_BLIND_BOX, redDotNumber > 0, text)
    }

    private fun showSubPanel(refresh: Boolean) {
        GiftConfig.logger.i(logTag, "showSubPanel refresh=$refresh")
        mPanel?.run {
            val ceilMode = curSubGiftMode ?: return@run
            // refresh forces a reload even when the mode is cached; otherwise a cached list and
            // its banner are shown directly.
            if (refresh || giftsByMode[ceilMode] == null) {
                loadCurrentSubPanel()
            } else {
                setSubPanelData(ceilMode, giftsByMode[ceilMode])
                bannerByMode[ceilMode]?.run {
                    updateImageBannerView(first, second)
                }
            }
        }
    }
}
