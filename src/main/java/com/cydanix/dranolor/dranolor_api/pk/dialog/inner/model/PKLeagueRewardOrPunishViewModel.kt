/*
 * Loads and submits data for the league PK settlement dialog by sending three independent requests
 * to FamilyPkApi through enqueue, with automatic error handling turned off. Each request reports
 * only through its own live data. The two fetch methods post the response on success and null on
 * an error response or a transport failure. The exemption submit posts true or false. No state is
 * shared between calls, so they can run in any order.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.inner.model

import androidx.lifecycle.ViewModel
import app.api.pk.FamilyPkApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher.enqueue
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueFriendsCPBean
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueNonPunishRequestBody
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

class PKLeagueRewardOrPunishViewModel : ViewModel() {


    /**
     * Set by requestRewardPunish; null is posted when that request errors or fails.
     */
    val rewardPunishLiveData = WrapLivedata<PKLeagueRewardPunishBean?>()
    /**
     * Set by requestFriendsCP with the same null-on-failure rule.
     */
    val friendsCPLiveData = WrapLivedata<PKLeagueFriendsCPBean?>()
    /**
     * Posts true only from onSuccess, and false for both error responses and network failures.
     */
    val nonPunishResultLiveData = WrapLivedata<Boolean?>()

    /**
     * 获取结算后cp身份列表
     */
    fun requestFriendsCP(roomId: String?, pkId: Int?) {
        // A null roomId is sent as an empty string, while pkId is passed through as given, even
        // when null.
        enqueue(
            RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java)
                .leaguePkFriends(roomId ?: "", pkId),
            autoHandleError = false
        ) {
            onSuccess = { call, response ->
                friendsCPLiveData.postValue(response)
            }
            onError = { call, response ->
                friendsCPLiveData.postValue(null)
            }
            onFailure = { call, t ->
                friendsCPLiveData.postValue(null)
            }
        }
    }

    /**
     * 提交不惩罚成员
     */
    fun submitNonPunish(roomId: String?, pkId: Int?, targetIds: List<String>?) {
        enqueue(
            RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).leaguePkExemptPunish(
                PKLeagueNonPunishRequestBody().apply {
                    room_id = roomId
                    pk_id = pkId
                    // toMutableList gives the body its own copy of the ids, and a null list leaves
                    // target_uids null.
                    target_uids = targetIds?.toMutableList()
                }
            ),
            autoHandleError = false
        ) {
            onSuccess = { call, response ->
                nonPunishResultLiveData.postValue(true)
            }
            onError = { call, response ->
                nonPunishResultLiveData.postValue(false)
            }
            onFailure = { call, t ->
                nonPunishResultLiveData.postValue(false)
            }
        }
    }

    /**
     * 获取奖惩列表
     */
    fun requestRewardPunish(roomId: String?, pkId: Int?) {
        // This follows the same pattern as requestFriendsCP, so observers cannot tell an error
        // response from a network failure.
        enqueue(
            RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java)
                .pkSettlePage(roomId ?: "", pkId),
            autoHandleError = false
        ) {
            onSuccess = { call, response ->
                rewardPunishLiveData.postValue(response)
            }
            onError = { call, response ->
                rewardPunishLiveData.postValue(null)
            }
            onFailure = { call, t ->
                rewardPunishLiveData.postValue(null)
            }
        }
    }
}
