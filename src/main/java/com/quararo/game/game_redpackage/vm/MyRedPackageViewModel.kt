/*
 * Drives a red-packet page by calling GameBraraVio for package info, ways of earning packets and
 * paged red-packet and withdrawal records, and pushing each result into a flow the UI collects,
 * with null on failure. Exchanging a packet for coins and withdrawing it report outcomes on their
 * own event flows, and on success they refresh the package info through loadPackageInfo. A
 * withdrawal runs in a fixed order: await the WeChat bind route, exchange its code, call withdraw,
 * then fire the confirm-pay route. checkWithdrawBeforeRequest is a separate suspend precheck that
 * maps the server's answer to a sealed UI decision.
 */
package com.quararo.game.game_redpackage.vm

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import braravio.GameBraraVio
import callback.RouterCallback
import com.quararo.game.game_redpackage.bean.GameGetRedPackageWayResponse
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawRecordListResponse
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.core.common.data.wechat.WeChatLoginResponse
import com.cydanix.feature.common.bean.bean.GameRedPackageInfoBean
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.cydanix.feature.member.member_wallet.activity.UploadingCardActivity
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.kotlin_ext.awaitValue
import com.daltavia.core.uikit.component.hintDialog
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log6.LogFacade
import router.Router
import app.garden.ui.GardenTracker

/**
 * 我的红包 ViewModel
 */
internal class MyRedPackageViewModel : ViewModel() {
    private val tag = "MyRedPackageViewModel"
    /**
     * One repository per view model instance, shared by every request method below.
     */
    private val repository = GameBraraVio()
    /**
     * Holds the latest package info; loadPackageInfoSuspend is the only writer and sets null on
     * any failure.
     */
    private val _packageInfo =
        MutableStateFlow<GameRedPackageInfoBean?>(null)
    /**
     * Like the other MutableSharedFlow fields, built with no replay, so anything emitted while no
     * collector is active is dropped, not buffered.
     */
    private val _redPackageRecordFlow =
        MutableSharedFlow<GameRedPackageRecordResponse?>()
    private val _withdrawRecordFlow =
        MutableSharedFlow<GameWithDrawRecordListResponse?>()
    private val _waysFlow =
        MutableStateFlow<GameGetRedPackageWayResponse?>(null)
    /**
     * Fed only by exchangePackage2Coin, which emits exactly one Boolean per call.
     */
    private val _withdrawSuccessFlow = MutableSharedFlow<Boolean>()
    /**
     * Fed only by withDraw; every branch there emits exactly one pair, so a collector can end a
     * loading state on each emission.
     */
    private val _withdrawResultFlow =
        MutableSharedFlow<Pair<Boolean, GameRedPackageWithdrawBean?>>()
    private val _firstPayStatusFlow =
        MutableSharedFlow<FirstPayStatusBean?>()

    /** 首充状态事件流 */
    val firstPayStatusFlow: MutableSharedFlow<FirstPayStatusBean?> = _firstPayStatusFlow

    /**
     * 兑换结果事件流
     *
     * true: 兑换成功
     * false: 兑换失败
     */
    val withdrawSuccessFlow: SharedFlow<Boolean> = _withdrawSuccessFlow.asSharedFlow()
    /**
     * A StateFlow starts at null, so collectors see null before the first load finishes, and again
     * after a failed load.
     */
    val packageInfoFlow: StateFlow<GameRedPackageInfoBean?> = _packageInfo.asStateFlow()
    /**
     * Because StateFlow skips values equal to the current one, a second failure in a row (null
     * after null) does not notify collectors again.
     */
    val waysFlow: StateFlow<GameGetRedPackageWayResponse?> = _waysFlow.asStateFlow()

    val withdrawResultFlow:
            SharedFlow<Pair<Boolean, GameRedPackageWithdrawBean?>> = _withdrawResultFlow.asSharedFlow()

    val redPackageRecordFlow:
            SharedFlow<GameRedPackageRecordResponse?> = _redPackageRecordFlow.asSharedFlow()
    val withdrawRecordFlow:
            SharedFlow<GameWithDrawRecordListResponse?> = _withdrawRecordFlow.asSharedFlow()

    /**
     * 请求 [repository.getStageDetail] 将红包兑换为金币
     * @param stageId 阶段 stageId
     */
    fun exchangePackage2Coin(stageId: Int) {
        viewModelScope.launch {
            // getStageDetail is awaited inside the coroutine, so the result is emitted only after
            // the request completes.
            when (val res = repository.getStageDetail(stageId)) {

                is HttpResult.OnHttpSuccess -> {
                    LogFacade.info(tag, "exchangePackage2Coin::OnHttpSuccess")
                    // The success event is emitted before the refresh; loadPackageInfo launches
                    // its own coroutine, so this coroutine does not wait for new info.
                    _withdrawSuccessFlow.emit(true)
                    loadPackageInfo()
                }

                is HttpResult.OnHttpError -> {
                    LogFacade.error(
                        tag,
                        "exchangePackage2Coin::OnHttpError: " + res.apiResult?.toString()
                    )
                    _withdrawSuccessFlow.emit(false)
                    // Only API error code 10005 opens the ID-upload dialog; any other error code
                    // just emits false.
                    if (res.apiResult?.code == 10005) {
                        showApiError(res.apiResult)
                    }
                }

                is HttpResult.OnHttpFail -> {
                    LogFacade.error(
                        tag,
                        "exchangePackage2Coin::OnHttpFail: " + res.exp.toString()
                    )
                    // A transport failure emits false but never shows the dialog, since there is
                    // no ApiResult to read.
                    _withdrawSuccessFlow.emit(false)
                }
            }
        }
    }

    /** [checkWithdrawBeforeRequest] 的结果类型 */
    sealed class WithdrawCheckResult {
        /** 无需任何 UI */
        object WithdrawCheckNone : WithdrawCheckResult()
        /** 静默（接口失败） */
        object WithdrawCheckSilent : WithdrawCheckResult()
        /** 提醒弹框（可选带 toast） */
        data class ShowPopup(val content: String, val toast: String?) : WithdrawCheckResult()
        /** 仅 toast 提示（can_cash 不为 true 且无弹框文案） */
        data class ShowToast(val message: String) : WithdrawCheckResult()
    }

    /**
     * 提现前置校验：请求 [repository.checkWithdraw] 接口。
     *
     * 根据 `can_cash` + `popup_content` + `toast` 决定提现流程中的 UI 交互：
     * - can_cash=true → [WithdrawCheckResult.WithdrawCheckNone]
     * - can_cash=false + popup_content 非空 → [WithdrawCheckResult.ShowPopup]
     * - can_cash=false + toast 非空 → [WithdrawCheckResult.ShowToast]
     * - 无弹框与 toast 文案 → [WithdrawCheckResult.WithdrawCheckNone]
     * - 接口失败 → [WithdrawCheckResult.WithdrawCheckSilent]
     */
    suspend fun checkWithdrawBeforeRequest(
        stageId: Int
    ): WithdrawCheckResult {
        // This suspends the caller until checkWithdraw returns, so it must be called from a
        // coroutine, unlike the launch-based loaders.
        return when (val res = repository.checkWithdraw(stageId)) {
            is HttpResult.OnHttpSuccess -> {
                val data = res.data
                // takeIf turns an empty string into null, so empty and missing texts are treated
                // alike.
                val toast = data?.toast?.takeIf { it.isNotEmpty() }
                val popupContent = data?.popup_content?.takeIf { it.isNotEmpty() }
                // Branch order matters: can_cash=true wins even when popup or toast text is
                // present. Example: can_cash=false, popup_content="", toast="x" gives
                // ShowToast("x"), while popup_content="p" with toast="x" gives ShowPopup("p","x").
                if (data?.can_cash == true) {
                    WithdrawCheckResult.WithdrawCheckNone
                } else if (popupContent != null) {
                    WithdrawCheckResult.ShowPopup(popupContent, toast)
                } else if (toast != null) {
                    WithdrawCheckResult.ShowToast(toast)
                } else {
                    // 无弹框与 toast 文案，按无需 UI 处理
                    WithdrawCheckResult.WithdrawCheckNone
                }
            }

            is HttpResult.OnHttpError -> {
                // An API error and a transport failure both map to WithdrawCheckSilent, so the
                // caller cannot tell them apart.
                LogFacade.error(
                    tag,
                    "checkWithdrawBeforeRequest::OnHttpError: " + res.apiResult?.toString()
                )
                WithdrawCheckResult.WithdrawCheckSilent
            }

            is HttpResult.OnHttpFail -> {
                LogFacade.error(
                    tag,
                    "checkWithdrawBeforeRequest::OnHttpFail: " + res.exp.toString()
                )
                WithdrawCheckResult.WithdrawCheckSilent
            }
        }
    }

    /** 检查首充状态，结果通过 [firstPayStatusFlow] 事件流投递 */
    fun checkFirstPayStatus() {
        viewModelScope.launch {
            // The route's build() result is cast to RouterCallback and awaitValue suspends until
            // the route delivers a FirstPayStatusBean; force_refresh=true is passed along with the
            // route.
            val res = (
                Router.buildRoute("/zalvonor/get/first_paid_status")
                    .addParameter("force_refresh", true)
                    .build() as RouterCallback<FirstPayStatusBean>
            ).awaitValue()
            // The result is emitted even when it is null.
            _firstPayStatusFlow.emit(res)

        }
    }

    /**
     * 请求 [repository.getWithdrawRecords] 获取提现记录列表
     * @param page 分页
     */
    fun loadWithdrawRecordList(page: Int) {
        viewModelScope.launch {
            // The page number is passed to the repository unchanged; no paging state is kept here.
            when (val res = repository.getWithdrawRecords(page)) {
                is HttpResult.OnHttpSuccess -> {
                    LogFacade.info(
                        tag,
                        "loadWithdrawRecordList::OnHttpSuccess::data-> " + res.data?.cash_list
                    )
                    // On success res.data is emitted as is, even if null, so a collector sees the
                    // same null for empty data as for a failure.
                    _withdrawRecordFlow.emit(res.data)
                }

                is HttpResult.OnHttpError -> {
                    LogFacade.error(
                        tag,
                        "loadWithdrawRecordList::OnHttpError: " + res.apiResult?.toString()
                    )
                    _withdrawRecordFlow.emit(null)
                }

                is HttpResult.OnHttpFail -> {
                    LogFacade.error(
                        tag,
                        "loadWithdrawRecordList::OnHttpFail: " + res.exp.toString()
                    )
                    _withdrawRecordFlow.emit(null)
                }
            }
        }
    }


    /** What the page shows on open: the package info, awaited so the caller can end its loading state. */
    suspend fun loadAll() {
        // Unlike loadPackageInfo, this returns only after the info has been emitted to
        // packageInfoFlow.
        loadPackageInfoSuspend()
    }

    /** 请求 [repository.getRedPackageInfo] 刷新红包数据 */
    fun loadPackageInfo() {
        // Calls are not deduplicated; overlapping calls each emit, and whichever finishes last
        // sets the value.
        viewModelScope.launch { loadPackageInfoSuspend() }
    }

    /** 请求 [repository.getRedPackageWays] 获取获取红包的方式列表 */
    fun loadGetRedPackageWaysList() {
        viewModelScope.launch {
            when (val res = repository.getRedPackageWays()) {
                is HttpResult.OnHttpSuccess -> {
                    LogFacade.info(
                        tag,
                        "loadGetRedPackageWaysList::OnHttpSuccess::data-> ${res.data?.receive_path}"
                    )
                    // This is a StateFlow, so emit just sets the value and the list stays
                    // available to late collectors.
                    _waysFlow.emit(res.data)
                }
                is HttpResult.OnHttpError -> {
                    LogFacade.error(
                        tag,
                        "loadGetRedPackageWaysList::OnHttpError: ${res.apiResult}"
                    )
                    _waysFlow.emit(null)
                }
                is HttpResult.OnHttpFail -> {
                    LogFacade.error(
                        tag,
                        "loadGetRedPackageWaysList::OnHttpFail: ${res.exp}"
                    )
                    _waysFlow.emit(null)
                }
            }
        }
    }

    /**
     * 请求 [repository.getRedPackageInfo] 查询红包信息
     */
    suspend fun loadPackageInfoSuspend() {
        when (val res = repository.getRedPackageInfo()) {
            is HttpResult.OnHttpSuccess -> {
                LogFacade.info(tag, "OnHttpSuccess::data-> ${res.data?.red_packet}")
                // The safe cast yields null if res.data is not a GameRedPackageInfoBean, which
                // reads the same as a failed load.
                _packageInfo.emit(res.data as? GameRedPackageInfoBean)
            }

            is HttpResult.OnHttpError -> {
                LogFacade.error(tag, "OnHttpError: ${res.apiResult}")
                _packageInfo.emit(null)
            }

            is HttpResult.OnHttpFail -> {
                LogFacade.error(tag, "OnHttpFail: ${res.exp}")
                _packageInfo.emit(null)
            }
        }
    }

    /**
     * 请求 [repository.getRedPackageRecords]
     * 获取获取红包记录 列表
     * @param page 分页
     */
    fun loadRedPackageRecordList(page: Int) {
        viewModelScope.launch {
            // Results go to a no-replay SharedFlow, so the collector must already be active when
            // this is called.
            when (val res = repository.getRedPackageRecords(page)) {
                is HttpResult.OnHttpSuccess -> {
                    LogFacade.info(tag, "loadRedPackageRecordList::OnHttpSuccess::data-> ${res.data?.record_list}")
                    _redPackageRecordFlow.emit(res.data)
                }

                is HttpResult.OnHttpError -> {
                    LogFacade.error(
                        tag,
                        "loadRedPackageRecordList::OnHttpError: ${res.apiResult}"
                    )
                    _redPackageRecordFlow.emit(null)
                }

                is HttpResult.OnHttpFail -> {
                    LogFacade.error(
                        tag,
                        "loadRedPackageRecordList::OnHttpFail: ${res.exp}"
                    )
                    _redPackageRecordFlow.emit(null)
                }
            }
        }
    }

    /**
     * 绑定微信获取 code，调用 [repository.getRedPackageByCode] 后再通过 [repository.withdraw] 发起提现
     *
     * @param bean 提现信息
     * @param isForce 提现接口强制兑换标识 `bool`
     */
    fun withDraw(
        bean: GameRedPackageWithdrawBean?,
        isForce: Boolean = false
    ) {
        viewModelScope.launch {
            // Suspends until the WeChat bind route returns a WeChatLoginResponse; a null response
            // takes the else branch.
            val wxResult: WeChatLoginResponse? = (
                Router.buildRoute("/login/wechat/bind").build() as RouterCallback<WeChatLoginResponse>
            ).awaitValue()
            if (wxResult?.success == true) {
                // The two trackGuideStep calls mark progress only after the bind succeeds and
                // again after the code exchange succeeds.
                GardenTracker.trackGuideStep("4-8")
                // A null code is sent as an empty string, not rejected here.
                when (val res = repository.getRedPackageByCode(wxResult.code ?: "")) {
                    is HttpResult.OnHttpSuccess -> {
                        GardenTracker.trackGuideStep("4-9")
                        // A null bean sends stage_id 0; isForce is forwarded as the withdraw
                        // call's force flag.
                        when (val withRes = repository.withdraw(bean?.stage_id ?: 0, force = isForce)) {
                            is HttpResult.OnHttpSuccess -> {
                                // The confirm route is only built with wechat_query; its result is
                                // not awaited, so the success event follows right after.
                                Router.buildRoute("/confirm/wechat/pay")
                                    .addParameter("query", withRes.data?.wechat_query)
                                    .build()
                                // A success pair carries the caller's bean so the UI can show what
                                // was withdrawn; every failure pair carries null.
                                _withdrawResultFlow.emit(true to bean)
                                loadPackageInfo()
                            }

                            is HttpResult.OnHttpError -> {
                                _withdrawResultFlow.emit(false to null)
                                // As in exchangePackage2Coin, only code 10005 prompts for ID
                                // upload.
                                if (withRes.apiResult?.code == 10005) {
                                    showApiError(withRes.apiResult)
                                }
                            }

                            is HttpResult.OnHttpFail -> {
                                _withdrawResultFlow.emit(false to null)
                            }
                        }
                    }

                    is HttpResult.OnHttpError -> {
                        // Failing to exchange the WeChat code and failing the bind both show a
                        // toast, while a failed withdraw call itself shows none.
                        ToastUtils.showText("绑定微信失败")
                        _withdrawResultFlow.emit(false to null)
                    }

                    is HttpResult.OnHttpFail -> {
                        ToastUtils.showText("绑定微信失败")
                        _withdrawResultFlow.emit(false to null)
                    }
                }
            } else {
                ToastUtils.showText("绑定微信失败，请稍后再试")
                _withdrawResultFlow.emit(false to null)
            }
        }
    }

    /**
     * 显示上传身份证照片的提示弹框
     *
     * @param result 平台返回的网络请求 [ApiResult]数据
     */
    private fun showApiError(result: ApiResult?) {
        // The dialog is queued through NavigatorHolder, so it does not need an Activity from this
        // view model.
        NavigatorHolder.showDialog(
            hintDialog {
                setTitle("为符合国家相关法律法规要求并保障您的资金安全，请上传本人有效身份证照片~")
                setPositiveButton("去上传") {
                    // The upload page opens only when the ApiResult has a non-empty real_name;
                    // otherwise the positive button does nothing more.
                    if (result != null && !TextUtils.isEmpty(result.real_name)) {
                        val activity = AppGlobals.getTopActivity()
                        if (activity != null) { // 由栈顶 activity 打开上传身份证页面
                            // real_name is passed to UploadingCardActivity under the extra key
                            // "name_title".
                            activity.startActivity(
                                Intent(AppGlobals.getTopActivity(), UploadingCardActivity::class.java)
                                    .putExtra("name_title", result.real_name)
                            )
                        }
                    }
                }
                setNegativeButton("取消")
            }
        )
    }
}
