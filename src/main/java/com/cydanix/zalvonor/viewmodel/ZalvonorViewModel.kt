/*
 * Sends this screen's relation requests: gift sends, accepting or rejecting an apply, loading
 * keepsake data, hiding an entry by applyId, exchanging a ring, switching a pendant and expanding
 * a seat. Most methods get a RelationApi or MomentApi service from RetrofitProvider, subscribe on
 * the io scheduler and read the ResponseBaseBean. They turn success into a post on one of the
 * three LiveData and most failures into a toast of the server error. sendGift, sendGiftToRoom and
 * sendGiftBasic share one shape: a hand-built JSON body with action 1 posted to applyRelationRaw,
 * where result code 50101 becomes a page op rather than a toast. Nothing orders the calls or
 * tracks which are in flight, so overlapping requests post in the order their replies arrive.
 */
package com.cydanix.zalvonor.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.ViewModel
import api.MomentApi
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.cydanix.core.common.data.zalvonor.ZalvonorPageOpBean
import com.cydanix.core.common.data.zalvonor.ZalvonorResultBean
import com.cydanix.feature.config.bean.RingExchangeBean
import com.cydanix.zalvonor.DiscountTipHelper
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import io.reactivex.disposables.Disposable
import app.event.bus.EventBusProxy
import app.api4.RetrofitProvider
import okhttp3.MediaType
import okhttp3.RequestBody
import app.zalvonor.api.RelationApi
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.router.config.Router
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import app.common3.AppGlobals
import app.common3.ToastUtils

/**
 * Holds the zalvonor screen's state. Each request reports through one of three LiveData: fetched
 * data, page operations, or the ring-exchange flag. Network errors and unhandled failure codes
 * surface only as toasts.
 */
class ZalvonorViewModel : ViewModel() {

    /**
     * Receives the bean from both fetch methods. Since both post here, an observer cannot tell
     * which request produced a value, and a later reply replaces an earlier one.
     */
    private val resultLiveData = WrapLivedata<ZalvonorResultBean>()
    /**
     * Op codes posted here: 0 room gift sent, 1 gift sent, 2 basic gift sent, 3 apply accepted, 4
     * apply rejected, 5 zalvonor hidden, 6/7/8 for result codes 50101/17003/17004 on a gift send,
     * 9 pendant switched. Observers tell results apart by this first argument, so a new code must
     * not reuse one.
     */
    private val pageOpLiveData = WrapLivedata<ZalvonorPageOpBean>()
    /**
     * Carries only the outcome of exchangeRing: true when its onSuccess block runs, false from
     * onFailure or onError. No other method posts to it.
     */
    private val sendingLiveData = WrapLivedata<Boolean>()

    fun getResultLiveData(): WrapLivedata<ZalvonorResultBean> {
        return resultLiveData
    }

    fun getPageOpLiveData(): WrapLivedata<ZalvonorPageOpBean> {
        return pageOpLiveData
    }

    fun getSendingLiveData(): WrapLivedata<Boolean> {
        return sendingLiveData
    }

    /**
     * 获取解锁花费
     */
    fun fetchUnlockCost(targetId: String, callback: (cost: Long) -> Unit) {
        // Only can_unlock and unlock_money are read from this reply.
        val call = RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).getRelationMembers(targetId)
        HttpLauncher.request(call) {
            onSuccess { _, bean ->
                if (bean?.can_unlock == true && bean.unlock_money > 0) {
                    // The callback fires only for a positive cost with can_unlock true. A cost of
                    // 0, can_unlock false or null, a null bean, or a failed request leaves it
                    // uncalled, so callers must not wait on it.
                    callback(bean.unlock_money)
                }
            }
        }
    }

    /**
     * 送礼物
     */
    private fun sendGift(targetId: String, type: Int, gift: Gift, giftCount: Int, source: Int) {
        // Maps cost_type to sku_type: 0 gives rose and 1 gives piglet. Any other value sends an
        // empty sku_type.
        val skuType = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        // The body is assembled by string templates rather than serialized, so key order and
        // quoting are fixed here: target_id and sku_type are quoted, the numbers are not. Example:
        // targetId 42, gift id 7, type 3, giftCount 2, cost_type 1 and source 0 give
        // {"target_id":"42", "action":1, "gift_id":7, "type":3, "gift_count":2,
        // "sku_type":"piglet", "source":0}.
        val jsonObj = "{\"target_id\":\"${targetId}\", \"action\":1, \"gift_id\":${gift.id}, \"type\":${type}" +
                ", \"gift_count\":${giftCount}" +
                ", \"sku_type\":\"${skuType}\"" +
                ", \"source\":${source}}"
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObj)
        // Only subscribeOn(io) is applied and there is no observeOn, so the callbacks below are
        // not switched to the main thread. Results reach the screen through postValue.
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).applyRelationRaw(requestBody)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                // Transport or parsing failures land here. They show a toast and post no page op.
                override fun onError(error: Throwable) {
                    ToastUtils.showToast(
                        ApiErrorHandler.getExceptionMessage(
                            AppGlobals.appContext,
                            error
                        )
                    )
                }

                override fun onNext(result: ResponseBaseBean<Any>) {
                    // A success posts op 1 carrying the gift that was sent.
                    if (result.isSuccess) {
                        pageOpLiveData.postValue(
                            ZalvonorPageOpBean(
                                1,
                                true,
                                gift = gift
                            )
                        )
                    } else {
                        // The three mapped codes become ops 6, 7 and 8 with the gift attached, and
                        // the observer decides the reaction. Every other failure code only toasts
                        // result.error. sendGiftToRoom keeps the same mapping, so a new code must
                        // be added to both.
                        if (result.code == 50101) {
                            pageOpLiveData.postValue(
                                ZalvonorPageOpBean(
                                    6,
                                    true,
                                    gift = gift
                                )
                            )
                        } else if (result.code == 17003) {
                            pageOpLiveData.postValue(
                                ZalvonorPageOpBean(
                                    7,
                                    true,
                                    gift = gift
                                )
                            )
                        } else if (result.code == 17004) {
                            pageOpLiveData.postValue(
                                ZalvonorPageOpBean(
                                    8,
                                    true,
                                    gift = gift
                                )
                            )
                        } else {
                            ToastUtils.showToast(result.error)
                        }
                    }
                }

                // Nothing to do on completion, because all handling happens in onNext and onError.
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 送礼物
     */
    private fun sendGiftToRoom(targetId: String, type: Int, gift: Gift, giftCount: Int, source: Int, roomId:Int?, sceneType:String?) {
        // Same cost_type to sku_type mapping as sendGift.
        val skuType = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        // This prefix ends in a comma so optional keys can be appended after it. source is
        // appended last and closes the object, so it must stay last.
        var jsonQueryCp = "{\"target_id\":\"${targetId}\", \"action\":1, \"type\":${type}, \"gift_id\":${gift.id}, \"gift_count\":${giftCount}, \"sku_type\":\"${skuType}\","
        sceneType?.let {
            // Only a null sceneType leaves scene_type out. The default in sendGiftToRoomWithCheck
            // is not null, so the key is sent by default.
            jsonQueryCp += " \"scene_type\":\"${it}\","
        }
        roomId?.let {
            // room_id is written as a bare number, and a null roomId omits it. Example: targetId
            // 42, type 3, gift id 7, count 1, cost_type 0, sceneType live, roomId 9 and source 0
            // give {"target_id":"42", "action":1, "type":3, "gift_id":7, "gift_count":1,
            // "sku_type":"rose", "scene_type":"live", "room_id":9, "source":0}.
            jsonQueryCp +=" \"room_id\":${roomId},"
        }
        jsonQueryCp += " \"source\":${source}}"
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonQueryCp)
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).applyRelationRaw(body)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ResponseBaseBean<Any>> {
                    override fun onError(error: Throwable) {
                        ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext,error))
                    }

                    override fun onNext(result: ResponseBaseBean<Any>) {
                        if (result.isSuccess) {
                            // Room sends post op 0 without the gift, unlike op 1 from sendGift, so
                            // an observer cannot read the gift from this op.
                            pageOpLiveData.postValue(
                                    ZalvonorPageOpBean(
                                            0,
                                            true))
                        } else {
                            // Same 50101/17003/17004 to ops 6/7/8 mapping as sendGift, each
                            // carrying the gift.
                            if (result.code == 50101) {
                                pageOpLiveData.postValue(
                                        ZalvonorPageOpBean(
                                                6,
                                                true,
                                                gift = gift
                                        )
                                )
                            } else if (result.code == 17003) {
                                pageOpLiveData.postValue(
                                        ZalvonorPageOpBean(
                                                7,
                                                true,
                                                gift = gift
                                        )
                                )
                            } else if (result.code == 17004) {
                                pageOpLiveData.postValue(
                                        ZalvonorPageOpBean(
                                                8,
                                                true,
                                                gift = gift
                                        )
                                )
                            } else {
                                ToastUtils.showToast(result.error)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}
                })
    }

    /**
     * 送礼物 评估开关
     */
    fun sendGiftToRoomWithCheck(targetId: String, type: Int, gift: Gift, giftCount: Int = 1, source: Int = 0, roomId: Int? = null, sceneType: String? = "") {
        // The send runs only if DiscountTipHelper invokes this lambda. If it does not, nothing is
        // sent and this class posts no op and shows no toast.
        DiscountTipHelper.checkGiftAndContinue(targetId, gift, type, {
            sendGiftToRoom(targetId, type, gift, giftCount, source, roomId, sceneType)
        })
    }

    /**
     * 送礼物 评估开关
     */
    fun sendGiftWithCheck(targetId: String, type: Int, gift: Gift, giftCount: Int = 1, source: Int = 0) {
        // Same gate as sendGiftToRoomWithCheck, continuing into sendGift. The defaults send one
        // gift with source 0.
        DiscountTipHelper.checkGiftAndContinue(targetId, gift, type, {
            sendGift(targetId, type, gift, giftCount, source)
        })
    }

    /**
     * 送礼物
     */
    fun sendGiftBasic(targetId: String, gift: Gift, type: Int) {
        val skuType = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        // This body has no gift_count key and fixes source at 0. Example: targetId 42, gift id 7,
        // type 3 and cost_type 0 give {"target_id":"42", "action":1, "gift_id":7, "type":3,
        // "sku_type":"rose", "source":0}.
        val jsonBasic = "{\"target_id\":\"$targetId\", \"action\":1, \"gift_id\":${gift.id}, \"type\":${type}, \"sku_type\":\"${skuType}\", \"source\":0}"
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonBasic)
        // This path does not go through DiscountTipHelper; the request is sent at once.
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).applyRelationRaw(requestBody)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onError(error: Throwable) {
                    ToastUtils.showToast(
                        ApiErrorHandler.getExceptionMessage(
                            AppGlobals.appContext,
                            error
                        )
                    )
                }

                override fun onNext(result: ResponseBaseBean<Any>) {
                    if (result.isSuccess) {
                        // Success posts op 2 without a gift.
                        pageOpLiveData.postValue(
                            ZalvonorPageOpBean(
                                2,
                                true
                            )
                        )
                    } else {
                        // Only 50101 is mapped here, to op 6 with the gift. 17003 and 17004 fall
                        // through to a plain toast, unlike the other two send paths.
                        if (result.code == 50101) {
                            pageOpLiveData.postValue(
                                ZalvonorPageOpBean(
                                    6,
                                    true,
                                    gift = gift
                                )
                            )
                        } else {
                            ToastUtils.showToast(result.error)
                        }
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 接受Cp申请
     */
    fun acceptCpApply(targetId: String, type: Int?, applyId: Int) {
        // action 2 accepts an apply by apply_id. A null type is written as the JSON literal null.
        // Example: targetId 42, type 1 and applyId 5 give {"target_id":"42", "action":2, "type":1,
        // "apply_id":5}.
        val jsonApplyCp =
            "{\"target_id\":\"${targetId}\", \"action\":2, \"type\":${type}, \"apply_id\":${applyId}}"
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonApplyCp)
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).applyRelationRaw(body)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onError(error: Throwable) {
                    ToastUtils.showToast(
                        ApiErrorHandler.getExceptionMessage(
                            AppGlobals.appContext,
                            error
                        )
                    )
                }

                override fun onNext(result: ResponseBaseBean<Any>) {
                    if (result.isSuccess) {
                        // On success two signals go out in this order: op 3 on the page LiveData,
                        // then an event-bus event with true and the targetId for other
                        // subscribers.
                        pageOpLiveData.postValue(
                            ZalvonorPageOpBean(
                                3,
                                true
                            )
                        )
                        EventBusProxy.post(
                            ZalvonorDialogSendCpEvent(
                                1,
                                true,
                                targetId = targetId
                            )
                        )
                    } else {
                        // A failed accept shows only the server's error. No op or event is posted.
                        ToastUtils.showToast(result.error)
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 拒绝Cp申请
     */
    fun rejectCpApply(targetId: String, type: Int?, applyId: Int) {
        // Same body as acceptCpApply, but with action 3 for rejecting.
        val jsonApplyCp =
            "{\"target_id\":\"${targetId}\", \"action\":3, \"type\":${type}, \"apply_id\":${applyId}}"
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonApplyCp)
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).applyRelationRaw(body)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onError(error: Throwable) {
                    ToastUtils.showToast(
                        ApiErrorHandler.getExceptionMessage(
                            AppGlobals.appContext,
                            error
                        )
                    )
                }

                override fun onNext(result: ResponseBaseBean<Any>) {
                    if (result.isSuccess) {
                        // Mirrors acceptCpApply with op 4, then the event with false. That second
                        // argument is the only field telling event-bus subscribers a rejection
                        // from an acceptance.
                        pageOpLiveData.postValue(
                            ZalvonorPageOpBean(
                                4,
                                true
                            )
                        )
                        EventBusProxy.post(
                            ZalvonorDialogSendCpEvent(
                                1,
                                false,
                                targetId = targetId
                            )
                        )
                    } else {
                        ToastUtils.showToast(result.error)
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 获取回忆信息
     */
    fun fetchZalvonorForTarget(memberId: String, targetId: String) {
        // Loads the data for a member and target pair. The declared reply type allows a null bean,
        // which the safe calls below handle.
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).getCpSpace(memberId, targetId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ResponseBaseBean<ZalvonorResultBean?>?> {
                    override fun onError(error: Throwable) {
                        ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
                    }

                    override fun onNext(result: ResponseBaseBean<ZalvonorResultBean?>) {
                        // Only an explicit true counts as success. The data can be null even on
                        // success and is still posted, so observers of resultLiveData must accept
                        // null.
                        if (result?.isSuccess == true) {
                            resultLiveData.postValue(result.data)
                        } else {
                            ToastUtils.showToast(result?.error)
                        }
                    }

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}
                })
    }

    /**
     * 获取回忆信息
     */
    fun fetchZalvonorByMember(memberId: String) {
        // Feeds the same LiveData as fetchZalvonorForTarget, but keyed by member only, through
        // getKeepsakes.
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).getKeepsakes(memberId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBaseBean<ZalvonorResultBean>> {
                override fun onError(error: Throwable) {
                    ToastUtils.showToast(
                        ApiErrorHandler.getExceptionMessage(
                            AppGlobals.appContext,
                            error
                        )
                    )
                }

                override fun onNext(result: ResponseBaseBean<ZalvonorResultBean>) {
                    if (result.isSuccess) {
                        // Posting here replaces whatever fetchZalvonorForTarget last posted.
                        resultLiveData.postValue(result.data)
                    } else {
                        ToastUtils.showToast(result.error)
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 取消展示回忆
     */
    fun removeZalvonor(applyId: Int) {
        // Hiding a zalvonor is keyed by applyId, not by member or target.
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).showRequest(applyId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onError(error: Throwable) {
                    ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
                }

                override fun onNext(result: ResponseBaseBean<Any>) {
                    if (result.isSuccess) {
                        // Op 5 carries no applyId. An observer that must drop the hidden item has
                        // to remember which applyId it asked to hide.
                        pageOpLiveData.postValue(ZalvonorPageOpBean(5, true))
                    } else {
                        ToastUtils.showToast(result.error)
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 兑换戒指
     */
    fun exchangeRing(bean: RingExchangeBean?) {
        // A null bean or a missing group_id stops here with a tip and sends no request.
        // sendingLiveData is not posted in this case, so its observers receive nothing.
        val groupId = bean?.group_id
        if (groupId == null) {
            ToastUtils.showTip("兑换失败，没有配置group_id")
            return
        }
        // HttpLauncher takes the call plus a block that registers handlers. Only sendingLiveData
        // and a tip report the outcome.
        HttpLauncher.request(
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                .ringExchange(groupId)
        ) {
            // The response body is ignored, so any success posts true.
            onSuccess { call, response ->
                sendingLiveData.postValue(true)
            }
            // A null error is replaced by a plain Throwable, so getExceptionMessage always gets an
            // argument. This path posts false and shows a tip.
            onFailure { call, error ->
                sendingLiveData.postValue(false)
                ToastUtils.showTip(
                    ApiErrorHandler.getExceptionMessage(
                        AppGlobals.appContext,
                        error ?: Throwable()
                    )
                )
            }
            // This handler posts false without a tip, so whatever case HttpLauncher routes here
            // shows the user nothing.
            onError { call, bean ->
                sendingLiveData.postValue(false)
            }
        }
    }

    /**
     * 切换小窝挂件
     */
    fun sendGiftUnlock(targetId: String, gift: Gift) {
        // The request is switchZalvonor with the target and the gift id. A null gift id is sent as
        // 0.
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).switchZalvonor(targetId, gift.id ?: 0)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onError(error: Throwable) {
                    ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
                }

                override fun onNext(result: ResponseBaseBean<Any>) {
                    if (result.isSuccess) {
                        // Success posts op 9 with the gift that was switched to.
                        pageOpLiveData.postValue(
                            ZalvonorPageOpBean(
                                9,
                                true,
                                gift = gift
                            )
                        )
                    } else {
                        ToastUtils.showToast(result.error)
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 扩位置
     */
    fun expandSeat(targetId: String?) {
        // Reports only through tips, toasts and routing, and posts to no LiveData, so the screen
        // learns of a successful expansion only from the tip. A null targetId is passed to
        // addIntimacyPosition as is.
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .addIntimacyPosition(targetId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onNext(result: ResponseBaseBean<Any>) {
                    //扩位置成功
                    if (result.isSuccess) {
                        ToastUtils.showTip("扩位置成功")
                    } else {
                        // 50101 is a separate case: its error text is shown and a
                        // /pay/buy_rose_dialog route is built with from=50101 and has_toast=true.
                        // Other failure codes only toast.
                        if (result.code == 50101) {
                            ToastUtils.showTip(result.error)
                            Router.buildRoute("/pay/buy_rose_dialog")
                                .addParameter("from", "50101")
                                .addParameter("has_toast", true)
                                .build()
                        } else {
                            ToastUtils.showToast(result.error)
                        }
                    }
                }

                override fun onComplete() {}

                override fun onError(error: Throwable) {
                    ToastUtils.showToast(
                        ApiErrorHandler.getExceptionMessage(
                            AppGlobals.appContext,
                            error
                        )
                    )
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }
}
