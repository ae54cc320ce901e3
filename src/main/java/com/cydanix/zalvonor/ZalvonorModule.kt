/*
 * Routes calls from the app's router into handlers for first-charge, CP gift package, relation and
 * CP space features: it shows dialogs, starts network requests and hands results back as
 * LiveResult values. Route parameters are read by key, and network calls go through
 * RetrofitProvider with enqueue or RxJava. Named handler classes receive the responses and fill
 * the LiveResult. Two caches live on this object: the first-pay status, and CP gift package
 * activities keyed by user id. A process-wide lifecycle observer refreshes the first-pay status
 * each time the app returns to the foreground, and clear() drops both caches.
 */
package com.cydanix.zalvonor

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.api4.RetrofitProvider
import http.enqueue
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dialog2.ShowInterval
import app.event.bus.EventBusProxy
import app.event2.NoPayloadEventH
import app.dranolor.dialog.NavigatorHolder
import app.zalvonor.api.RelationApi
import app.log6.LogFacade
import app.route2.Route
import app.router.config.Router
import app.session.AuthSession
import app.spine.PayModule2
import app.task3.Threads
import api.MomentApi
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.NumberParser
import app.time.ServerClock
import result.LiveResult
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.zalvonor.bean.ApplyRelationCustomBody
import com.cydanix.zalvonor.dialog.CpSpaceEnterDialog
import com.cydanix.zalvonor.dialog.FirstChargeGuideDialog
import com.cydanix.zalvonor.dialog.FirstChargeSuccessDialog
import com.cydanix.zalvonor.dialog.OnedayCpAnnounceTipDialog
import com.cydanix.zalvonor.dialog.OnedayCpDiscountTipDialog
import com.cydanix.zalvonor.dialog.cpgift.CPGiftPackageActivityCommonDialog
import com.daltavia.core.uikit.component.DialogFactory
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * The init block runs once, on the first access to this object, so the lifecycle observer is
 * registered only after some route has touched the module.
 */
object ZalvonorModule {
    const val TAG = "ZalvonorModule"
    /**
     * A null value means no status is held. getFirstPayStatusAsync reads it to decide whether it
     * must go to the network, and onStart reads it to decide whether to ask for a refresh.
     */
    var firstPayStatus: FirstPayStatusBean? = null
    /**
     * Keyed by AuthSession.getUserId(). A missing key and a stored null are treated the same way:
     * getCachedCPGiftPackageActivity fetches again in both cases.
     */
    internal val cpGiftPackageCache = HashMap<String, ActivityCPGiftPackageBean?>()
    /**
     * Held weakly so that this reference alone does not keep a dialog in memory after it is gone.
     * It is replaced on each showFirstChargeGuide call.
     */
    internal var firstChargeGuideDialogRef: WeakReference<FirstChargeGuideDialog>? = null
    internal var cpGiftPackageDialog: CPGiftPackageActivityCommonDialog? = null

    init {
        // ProcessLifecycleOwner reports the whole app, so onStart here fires when the first
        // activity becomes visible, not once for each activity.
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Copying the property to a local means the null check and the activate test both
                // read the same value.
                val firstPayStatus = firstPayStatus
                if (firstPayStatus?.activate == true) {
                    // A forced refresh is requested only when a cached status exists and is
                    // active. A null or inactive status causes no request on foreground.
                    Router.buildRoute("/zalvonor/get/first_paid_status")
                        .addParameter("force_refresh", true)
                        .build()
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })
    }

    /**
     * On logout the account's cached first-pay status and CP gift package activities are dropped.
     */
    fun clear() {
        firstPayStatus = null
        cpGiftPackageCache.clear()
    }

    fun showCpGiftPackage(requireRoute: Route) {
        // The route argument is not read here. Each call fetches afresh through the shared fetch
        // helper, with CpGiftPackageCydaNixHandler as the callback.
        fetchCPGiftPackageActivity(CpGiftPackageCydaNixHandler)
    }

    internal fun bindCpRelation(id: String?) {
        // The RxJava result is delivered on the main thread before CpGiftRequestObserver sees it,
        // so the observer can touch UI.
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .addIntimacyPosition(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CpGiftRequestObserver())
    }

    fun showCpSpaceEnter(requireRoute: Route) {
        // When the app is in the background, nothing is shown and nothing is kept for later.
        if (AppGlobals.instance.isForeground()) {
            // The safe casts turn missing or wrongly typed route values into null, and bindData
            // receives them as they are.
            val member = requireRoute.getValue("member") as? Member
            val target = requireRoute.getValue("target") as? Member
            val isAppStartUse = requireRoute.getBoolean("isAppStartUse")
            val cpSpaceEnterDialog = CpSpaceEnterDialog()
            cpSpaceEnterDialog.bindData(member, target, isAppStartUse, mClickCallback = {})
            NavigatorHolder.showDialog(
                cpSpaceEnterDialog,
                interval = ShowInterval()
            )
        }
    }

    private fun fetchCPGiftPackageActivity(block: (Boolean, ActivityCPGiftPackageBean?) -> Unit) {
        // Every CP gift package fetch in this object passes through here. The caller's callback is
        // wrapped in CpGiftRequestBuilder before the call is enqueued.
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java)
            .getAssetActivity(1)
            .enqueue(true, CpGiftRequestBuilder(block))
    }

    fun getFirstPayStatusAsync(requireRoute: Route): LiveResult<FirstPayStatusBean> {
        val liveResult = LiveResult<FirstPayStatusBean>()
        // For a non-default package, no request is made. An empty result is posted after 100 ms
        // through EmptyFirstPayStatusReturner.
        if (!AppGlobals.isDefaultPackage()) {
            Threads.runOnMainDelayed(
                100L,
                EmptyFirstPayStatusReturner(liveResult = liveResult)
            )
            return liveResult
        } else {
            // The cache is used only when force_refresh is false and a status is held. In that
            // case, like the network path, the value arrives after this method has already
            // returned the LiveResult.
            if (!requireRoute.getBoolean("force_refresh", false) && firstPayStatus != null) {
                Threads.runOnMainDelayed(
                    100L,
                    FirstPayStatusLoader(liveResult = liveResult)
                )
            } else {
                // The network path is taken when refresh is forced or nothing is cached.
                // FirstPayStatusRequest receives the response and fills the LiveResult.
                RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java)
                    .getFirstPayStatus()
                    .enqueue(true, FirstPayStatusRequest(liveResult))
            }
            return liveResult
        }
    }

    fun getCachedCPGiftPackageActivity(requireRoute: Route): LiveResult<ActivityCPGiftPackageBean?> {
        val booleanValue = requireRoute.getBoolean("force_refresh", false)
        LogFacade.info(TAG, "getCachedCPGiftPackageActivity")
        val liveResult = LiveResult<ActivityCPGiftPackageBean?>()
        // A user in young mode gets null at once, and no cache read or fetch happens.
        if (AuthSession.getStore().getUser().is_young == true) {
            liveResult.value = null
            return liveResult

        } else {
            var activityCPGiftPackageBean: ActivityCPGiftPackageBean? =
                cpGiftPackageCache[AuthSession.getUserId()]
            // For example, a cached bean with force_refresh false is returned after 100 ms. A
            // missing entry, or force_refresh true, starts a new fetch instead.
            if (activityCPGiftPackageBean == null || booleanValue) {
                fetchCPGiftPackageActivity(CpGiftResultHandler(liveResult))
            } else {
                Threads.runOnMainDelayed(
                    100, GiftPackageReturner(
                        liveResult, activityCPGiftPackageBean
                    )
                )
            }
            return liveResult
        }
    }

    fun updateCPGiftPackageActivity() {
        // The LiveResult made here is not kept by anyone, so only the side effects of
        // CpGiftResultHandler remain after the fetch.
        fetchCPGiftPackageActivity(CpGiftResultHandler(LiveResult<ActivityCPGiftPackageBean?>()))
    }

    fun getFirstPayRulesUrl(requireRoute: Route): String {
        // The route is not read. Only the test flag picks which rules page is returned.
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/rules/shouchong/index.html?showTopBar=0"
        } else {
            "https://h5.social.example/webview/page/social/view/rules/shouchong/index.html?showTopBar=0"
        }
    }

    fun getCoinRulesUrl(requireRoute: Route): String {
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/rules/chongjinbi/index.html"
        } else {
            "https://h5.social.example/webview/page/social/view/rules/chongjinbi/index.html"
        }
    }

    fun applyRelationCard(requireRoute: Route): LiveResult<Int?> {
        val executeResult = LiveResult<Int?>()
        val targetId = requireRoute.getString("target_id")
        // card_type defaults to 1. For expire_at, zero or a negative value becomes null; for
        // example, 0 yields null and a positive timestamp is passed through.
        val card_type = requireRoute.getInt("card_type", 1)
        val expireAt =
            requireRoute.getLong("expire_at").takeIf { it > 0 }
        // CounterIndexHandler receives the check's outcome and writes it into executeResult.
        CardExpireChecker.checkCardStatus(
            targetId,
            cardType = card_type,
            cardExpireAt = expireAt,
            onResult = CounterIndexHandler(executeResult)
        )
        return executeResult
    }

    fun changeToCp(requireRoute: Route): LiveResult<Boolean?> {
        val liveResult = LiveResult<Boolean?>()
        val isToOne = requireRoute.getBoolean("change_to_cp")
        // When change_to_cp is true, the type is forced to 1 and the route's type is ignored.
        val relationType = if (isToOne) 1 else requireRoute.getInt("type")
        if (isToOne) {
            val gift = requireRoute.getValue("zalvonor_gift")
            val keepGift = gift as? Gift
            // If the config holder is empty, giftIds stays null, and that sends the flow into the
            // hint-dialog branch.
            val globalConfig = ConfigManager.moduleConfigHolder.get()
            var giftIds: List<Int>? = null
            if (globalConfig != null) {
                giftIds = globalConfig.one_day_cp_setting?.gift_ids
            }
            // The hint dialog opens when there is no gift, no one-day gift list, or a gift outside
            // that list. For example, gift id 5 with gift_ids [5, 7] shows the toast instead, and
            // this method never sets a value on liveResult.
            if (keepGift == null || giftIds == null || !giftIds.contains(keepGift.id)) {
                // When the route has no Gift, a fixed default name is shown in the dialog.
                val keepGiftName = keepGift?.name ?: "一生所爱"
                val req = CpRequestHintDialog(
                    keepGiftName, requireRoute, relationType, liveResult
                )
                NavigatorHolder.showDialog(DialogFactory.createDialog(req))
            } else {
                ToastUtils.showShortText("当前已是密友关系，无法赠送")

            }
        } else {
            applyRelationRequest(requireRoute, relationType, liveResult)
        }
        return liveResult
    }

    fun showOnedayCpAnnounce(requireRoute: Route): LiveResult<Boolean?> {
        val liveResult = LiveResult<Boolean?>()
        // A missing, zero or negative discount_coin falls back to 199.
        val discount =
            requireRoute.getLong("discount_coin")
                .takeIf { it > 0 } ?: 199L
        // The dialog's result listener forwards the user's choice into liveResult, which is
        // returned before any choice is made.
        OnedayCpAnnounceTipDialog.newInstance(discount)
            .also { dialog ->
                dialog.setOnResultListener(
                    BooleanResultForwarder(liveResult)
                )
                NavigatorHolder.showDialog(dialog)
            }
        return liveResult
    }

    fun showOnedayCpDiscount(requireRoute: Route): LiveResult<Boolean?> {
        val liveResult =
            requireRoute.run {
                LiveResult<Boolean?>().also {
                    // gifted_coin and discount_coin each fall back to 199 on their own when
                    // missing or not positive.
                    OnedayCpDiscountTipDialog.newInstance(
                        giftedCoin = requireRoute.getLong("gifted_coin")
                            .takeIf { it > 0 } ?: 199L,
                        discountCoin = requireRoute.getLong(
                            "discount_coin"
                        )
                            .takeIf { it > 0 } ?: 199L).also { dialog ->
                        dialog.setOnResultListener(
                            BooleanResultForwarderAlt(it)
                        )
                        NavigatorHolder.showDialog(dialog)
                    }
                }
            }
        return liveResult
    }


    fun showFirstChargeSuccess(requireRoute: Route) {
        // Only the default package shows this dialog; other packages do nothing.
        if (AppGlobals.isDefaultPackage()) {
            requireRoute.getString("bg_url").also { url ->
                FirstChargeSuccessDialog().also { dialog ->
                    dialog.bindData(url)
                    // These ShowInterval fields are set before the interval reaches showDialog,
                    // which decides how they limit repeat showings.
                    ShowInterval().also { interval ->
                        interval.shownCount = 1
                        interval.maxCount = 100
                        interval.intervalMillis = 10 * 60 * 1000L  //10分钟
                    }.also { interval ->
                        NavigatorHolder.showDialog(dialog, interval = interval)
                    }
                }
            }

        }
    }

    fun showFirstChargeGuide(requireRoute: Route) {
        if (AppGlobals.isDefaultPackage()) {
            requireRoute.getString("scene").also { scene ->
                requireRoute.getString("popup_source").also { popupSource ->
                    // A guide dialog still held from an earlier call is dismissed first.
                    FirstChargeGuideDismisser()
                    // Storing the weak reference before the dialog is shown lets later calls reach
                    // this instance through firstChargeGuideDialogRef.
                    FirstChargeGuideDialog().also { dialog ->
                        WeakReference(dialog).also {
                            firstChargeGuideDialogRef = it
                        }.also {
                            dialog.bindData(scene, popupSource)
                        }
                        NavigatorHolder.showDialog(dialog)
                    }
                }
            }

        }
    }

    fun showBindRelationDialog(requireRoute: Route) {
        // Missing route values become null, except room_id, which is read with getInt.
        val targetMember = requireRoute.getValue("target_member") as? Member
        val gift = requireRoute.getValue("zalvonor_gift") as? Gift
        val roomId = requireRoute.getInt("room_id")

        NavigatorHolder.showDialog(
            ZalvonorGotoBindRelationDialog.newInstance(
                targetMember, gift,
                roomId,
                requireRoute.getString("scene_type")
            )
        )
    }

    internal fun bindRelation(targetId: String?) {
        // Nothing happens for a null or nullish id. The route value is passed to navigateTo only
        // when the built object is a Fragment.
        if (!targetId.isNullish()) {
            Router.buildRoute("/zalvonor/relation/bind")
                .addParameter("member_id", targetId)
                .addParameter("bind_type", 1)
                .build().let { fragment ->
                    val wrapped = fragment as? Fragment
                    if (wrapped != null) {

                        NavigatorHolder.navigateTo(wrapped)

                    }
                }
        }


    }

    fun queryRelationStatus(requireRoute: Route): LiveResult<Int?> {
        val liveResult = LiveResult<Int?>()
        val targetId = requireRoute.getString("target_id")
        // The helper picks one of three actions. Each action sets liveResult, and the toast action
        // gets an empty string when target_id is absent.
        OneDayCpAnnounceHelper.checkAnnounceThenProceed(
            targetId,
            PostCounterOneAction(liveResult),
            PostShowToastAction(targetId ?: "", liveResult),
            PostCounterZeroAction(liveResult)
        )
        return liveResult
    }

    fun openDialogCpSpace(requireRoute: Route) {
        (AuthSession.getStore().getUser().is_young == true).also { isYoung ->
            if (isYoung) {
                ToastUtils.showShortText("未成年人模式下，该功能禁用")
            } else {
                requireRoute.getString("member_id").also { memberId ->
                    requireRoute.getString("target_id").also { targetId ->
                        AuthSession.getUserId().also { myId ->
                            // If only the target is the current user, swap so that the current user is member_id
                            val keepOrder = memberId == myId || targetId != myId
                            // For example, with member_id "B", target_id "A" and current user "A",
                            // keepOrder is false, giving p_id "A" and t_id "B". When neither id is
                            // the current user, the order is kept.
                            val p_id: String? = if (keepOrder) memberId else targetId
                            val t_id: String? = if (keepOrder) targetId else memberId

                            val globalConfig = ConfigManager.moduleConfigHolder.get()
                            // A missing config, switch or flag yields false, which chooses the web
                            // dialog.
                            val isUseNative = globalConfig?.tt_ab_switch?.ab_cp_space_dialog_native?.isSupportVersion() ?: false
                            LogFacade.info(TAG, "openDialogCpSpace::isUseNative=$isUseNative")
                            if (isUseNative) {

                                Router.buildRoute("/dialog/cp_space/native")
                                    .addParameter("member_id", p_id)
                                    .addParameter("target_id", t_id)
                                    .build()
                            } else {

                                // The built-in page is used when the config gives no URL.
                                val cpSpaceUrl = ConfigManager.moduleConfigHolder.get()?.cp_space_cfg?.dialog_cp_space_url
                                    ?: "https://h5.social.example/webview/page/social/view/CP_diary/index.html"
                                if (cpSpaceUrl.isNullish()) {
                                    ToastUtils.showShortText("没有配置亲密空间地址")
                                } else {
                                    // Kotlin string templates print a null id as the text "null",
                                    // so missing ids still appear in the query.
                                    val url = "$cpSpaceUrl?member_id=$p_id&target_id=$t_id"
                                    Router.buildRoute("/show/web/dialog")
                                        .addParameter("url", url)
                                        .build()

                                    // Test builds show the final URL in a toast and write it to
                                    // the log.
                                    if (AppGlobals.isTestEnabled()) {
                                        ToastUtils.showShortText("url:$url")
                                        PayModule2.logger.i("Cp2Dbg", "url:$url")
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    fun handleRelationTarget(requireRoute: Route) {
        (requireRoute.getBoolean("is_self")).also { isSelf ->
            requireRoute.getString("target_id").also { id ->
                fetchCoinByTarget(
                    targetId = id ?: "", callback = ExpandSeatPriceHandler(
                        isSelf = isSelf, relationId = id ?: ""
                    )
                )
            }
        }
    }

    fun showCpGiftPackageDialog(requireRoute: Route) {
        if (AuthSession.getStore().getUser().is_young == true) {
            return
        }
        requireRoute.getString("from", "").also { fromSource ->
            val nowSeconds = (ServerClock.now() / 1000)
            val createdAt =
                AuthSession.getStore().getUser().created_at?.let { NumberParser.parseLong(it) } ?: 0L
            val diffSeconds = nowSeconds - createdAt
            // The window is 691200 seconds (8 days) for the default package and 345600 seconds (4
            // days) otherwise.
            val validDuration = if (AppGlobals.isDefaultPackage()) 8 * 24 * 3600 else 4 * 24 * 3600
            if (diffSeconds > validDuration) {
                LogFacade.info(
                    TAG,
                    "showCpGiftPackageDialog::注册时间大余X小时,duration=$validDuration：createTimeDiff=$diffSeconds"
                )
                // Only a click source posts the event and shows the toast. Other sources return
                // silently once the window has passed.
                if (fromSource == "click") {
                    EventBusProxy.post(NoPayloadEventH())
                    ToastUtils.showShortText("活动已经结束啦～")
                }
                return
            }
            // Inside the window, the shared fetch runs, and CpGiftPackageShowHandler receives the
            // source.
            fetchCPGiftPackageActivity(
                CpGiftPackageShowHandler(
                    source = fromSource ?: ""
                ))
        }
    }

    internal fun applyRelationRequest(call: Route, relationType: Int, result: LiveResult<Boolean?>) {
        (call.getValue("target_id") as? String).also { targetId ->
            call.getValue("zalvonor_gift").also { giftValue ->
                val gift = giftValue as? Gift
                val roomId = call.getInt("room_id")
                val sceneType = call.getString("scene_type")
                val gameId = call.getInt("game_id", 0)
                // cost_type 0 and 1 map to their sku names. Any other value, including a null
                // gift, gives an empty sku.
                val sku = when (gift?.cost_type) {
                    0 -> {
                        "rose"
                    }

                    1 -> {
                        "piglet"
                    }

                    else -> {
                        ""
                    }
                }


                ApplyRelationCustomBody()
                    .also { body ->
                        body.target_id = targetId
                        body.action = 1
                        body.type = relationType
                        body.gift_id = gift?.id
                        body.gift_count = 1
                        body.sku_type = sku
                        body.source = 1
                        body.scene_type = sceneType
                        (roomId != 0).also { if (it) body.room_id = roomId }
                        (gameId != 0).also { if (it) body.game_id = gameId }

                        // package_gift_id is copied only for a gift with a nonzero package id.
                        if (gift != null && gift.package_gift_id != 0) {
                            body.package_gift_id = gift.package_gift_id
                        }
                        // DiscountTipHelper either runs ApplyRelationTask, which sends the body
                        // and fills result, or runs FalseResultReturner, which fills result on the
                        // other path.
                        DiscountTipHelper.checkGiftAndContinue(targetId, gift, relationType, ApplyRelationTask(
                            body, result
                        ), FalseResultReturner(result)
                        )
                    }
            }
        }
    }

    fun fetchCoinByTarget(targetId: String, callback: (Long) -> Unit) {
        // UnlockMoneyRequest turns the relation members response into a Long and passes it to
        // callback.
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java)
            .getRelationMembers(targetId)
            .enqueue(true, UnlockMoneyRequest(callback))
    }
}
