/*
 * Sets up the callbacks for a request that fetches red-package progress, and on success shows a
 * progress dialog built from the response. invoke installs PublicLiveProgressResponseHandler as
 * the success callback and two no-op objects for error and failure, so those outcomes show
 * nothing. The handler picks one of three dialogs depending on which of carry_award and
 * chat_integral are present. It fills every view-data object with the userId and avatarUrl given
 * to the constructor. Nothing is shown when the bean is null or both sections are null.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRedPackageProgressBean
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMaleRedPackageProgressDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMaleRedPackageProgressMultiDialog
import com.cydanix.dranolor.dranolor_api.dialog.RedPackageProgressViewData
import com.cydanix.dranolor.dranolor_api.dialog.RedPackageProgressViewDataMulti
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import retrofit2.Call
import app.common.request.ResponseCallbacks

class PublicLiveProgressRequest(private val userId: String?, private val avatarUrl: String?) :
    (ResponseCallbacks<PublicLiveRedPackageProgressBean>) -> Unit {
    override fun invoke(request: ResponseCallbacks<PublicLiveRedPackageProgressBean>) {
        // A new handler is created on each invoke, capturing this request's userId and avatarUrl.
        request.onSuccess = PublicLiveProgressResponseHandler(userId, avatarUrl)
        request.onError = ApiResultNoOpCallback
        request.onFailure = ThrowableNoOpCallback
    }

    /**
     * Receives userId and avatarUrl again because a nested, non-inner Kotlin class cannot reach
     * the outer instance's properties.
     */
    internal class PublicLiveProgressResponseHandler(
        private val userId: String?,
        private val avatarUrl: String?
    ) : (Call<ResponseBaseBean<PublicLiveRedPackageProgressBean>>, PublicLiveRedPackageProgressBean?) -> Unit {

        /**
         * The call argument is unused; only bean decides which dialog, if any, is shown.
         */
        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveRedPackageProgressBean>>,
            bean: PublicLiveRedPackageProgressBean?
        ) {
            // Carry award only, chat integral only, or both shown in one combined dialog
            when {
                // A true bean?.carry_award != null smart-casts bean to non-null for the rest of
                // the branch. For example, used_mins 12 with total_mins null renders "已被消耗12分钟"
                // and a maximum of "30mins".
                bean?.carry_award != null && bean.chat_integral == null -> {
                    NavigatorHolder.showDialog(
                        PublicLiveMaleRedPackageProgressDialog().apply {
                            bindData(RedPackageProgressViewData().apply {
                                member = Member().apply {
                                    id = userId
                                    avatar_url = avatarUrl
                                }
                                title = "每日连麦有礼"
                                progressText = "已被消耗${bean.carry_award?.used_mins ?: 0}分钟"
                                minValueText = "0min"
                                maxValueText = "${bean.carry_award?.total_mins ?: 30}mins"
                                progress = bean.carry_award?.progress
                                isUseOut = bean.carry_award?.isUseOut
                                // Uses the configured ab_male_red_package rules text when every
                                // link of that chain is non-null, and otherwise the built-in
                                // multi-line text.
                                rulesContent =
                                    (ConfigManager.getInstance().get() as AppConfiguration?)?.tt_ab_switch?.ab_male_red_package?.rules_text
                                        ?: """1.每日与'惊喜'用户在组CP房连麦获得奖励，5积分/分钟；
2.每位‘惊喜’用户奖励时长为30min,达到后连麦不获得奖励；
3.积分奖励自动下发，在收益中心查看；
4.仅限加入家族无CP的小姐姐可获得奖励哦~；""".trimIndent()
                            })
                        }
                    )
                }
                // A null bean makes bean?.carry_award == null true but bean?.chat_integral != null
                // false, so this branch is skipped, and no other branch matches either.
                bean?.carry_award == null && bean?.chat_integral != null -> {
                    NavigatorHolder.showDialog(
                        PublicLiveMaleRedPackageProgressDialog().apply {
                            bindData(RedPackageProgressViewData().apply {
                                member = Member().apply {
                                    id = userId
                                    avatar_url = avatarUrl
                                }
                                title = "每日私信有礼"
                                // For example, anchor_receive_today 40 with target_user_total
                                // missing renders "今日已获得：40/150积分", and the same 150 fallback
                                // feeds maxValueText.
                                subTitle =
                                    "今日已获得：${bean.chat_integral?.anchor_receive_today ?: 0}/${bean.chat_integral?.target_user_total ?: 150}积分"
                                progressText = "已被消耗${bean.chat_integral?.target_user_cost ?: 0}积分"
                                minValueText = "0"
                                maxValueText =
                                    "${bean.chat_integral?.target_user_total ?: 150}"
                                progress = bean.chat_integral?.progress
                                isUseOut = bean.chat_integral?.isUseOut
                                // Unlike the carry-award dialog, the rules here come only from the
                                // response, with no built-in fallback, so they may be null.
                                rulesContent = bean.chat_integral?.rule_text
                            })
                        }
                    )
                }
                // The three conditions cannot be true together, so moving this check earlier would
                // not change which dialog appears.
                bean?.carry_award != null && bean.chat_integral != null -> {
                    NavigatorHolder.showDialog(
                        PublicLiveMaleRedPackageProgressMultiDialog().apply {
                            bindData(RedPackageProgressViewDataMulti().apply {
                                            // micAward repeats the carry-award-only view data
                                            // field for field, so any change to that branch must
                                            // be mirrored here.
                                            micAward = RedPackageProgressViewData().apply {
                                                member = Member().apply {
                                                    id = userId
                                                    avatar_url = avatarUrl
                                                }
                                                title = "每日连麦有礼"
                                                progressText = "已被消耗${bean.carry_award?.used_mins ?: 0}分钟"
                                                minValueText = "0min"
                                                maxValueText = "${bean.carry_award?.total_mins ?: 30}mins"
                                                progress = bean.carry_award?.progress
                                                isUseOut = bean.carry_award?.isUseOut
                                                rulesContent =
                                                    (ConfigManager.getInstance().get() as AppConfiguration?)?.tt_ab_switch?.ab_male_red_package?.rules_text
                                                        ?: """1.每日与'惊喜'用户在组CP房连麦获得奖励，5积分/分钟；
2.每位‘惊喜’用户奖励时长为30min,达到后连麦不获得奖励；
3.积分奖励自动下发，在收益中心查看；
4.仅限加入家族无CP的小姐姐可获得奖励哦~；""".trimIndent()
                                            }
                                // conversationAward mirrors the chat-integral-only branch,
                                // including the 150-point fallbacks and the response-only rules
                                // text.
                                conversationAward =
                                    RedPackageProgressViewData().apply {
                                        member = Member().apply {
                                            id = userId
                                            avatar_url = avatarUrl
                                        }
                                        title = "每日私信有礼"
                                        subTitle =
                                            "今日已获得：${bean.chat_integral?.anchor_receive_today ?: 0}/${bean.chat_integral?.target_user_total ?: 150}积分"
                                        progressText = "已被消耗${bean.chat_integral?.target_user_cost ?: 0}积分"
                                        minValueText = "0"
                                        maxValueText =
                                            "${bean.chat_integral?.target_user_total ?: 150}"
                                        progress = bean.chat_integral?.progress
                                        isUseOut = bean.chat_integral?.isUseOut
                                        rulesContent = bean.chat_integral?.rule_text
                                    }
                            })
                        }
                    )
                }
            }
        }
    }

    /**
     * Errors reported as ApiResult are dropped, so a rejected progress query shows no dialog and
     * no message.
     */
    internal object ApiResultNoOpCallback :
        (Call<ResponseBaseBean<PublicLiveRedPackageProgressBean>>, ApiResult?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveRedPackageProgressBean>>,
            result: ApiResult?
        ) {
        }
    }

    /**
     * Transport failures are dropped in the same way; because both callbacks are objects, every
     * request shares the same instances.
     */
    internal object ThrowableNoOpCallback :
        (Call<ResponseBaseBean<PublicLiveRedPackageProgressBean>>, Throwable?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveRedPackageProgressBean>>,
            e: Throwable?
        ) {
        }
    }
}
