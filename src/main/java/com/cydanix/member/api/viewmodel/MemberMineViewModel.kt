package com.cydanix.member.api.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.member.api.MemberApi
import app.common.request.request
import app.relation.api.RelationApi
import app.session.AuthSession
import com.cydanix.core.common.data.member.ApplyUnReadBean
import com.cydanix.core.common.data.member.GiftRoseBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberProfileBean
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikEntranceResponse
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import member.wallet.request.WalletManager
import brasano.MelnoVikRepository

class MemberMineViewModel : ViewModel() {
    val memberData = WrapLivedata<Member>()
    val giftRoseData = WrapLivedata<GiftRoseBean>()
    val applyUnReadData = WrapLivedata<ApplyUnReadBean>()
    val billData = WrapLivedata<BillBean>()
    val memberProfileData = WrapLivedata<MemberProfileBean>()
    val melnoVikData = WrapLivedata<MelnoVikEntranceResponse>()

    /**
     * A MainScope, not viewModelScope, so onCleared must cancel it by hand; its coroutines run on
     * the main thread.
     */
    private val scope = MainScope()
    fun loadMemberFromLocal() {
        scope.launch {
            // A missing local member posts nothing, so observers keep whatever memberData already
            // holds.
            getLocalMember()?.let {
                memberData.postValue(it)
            }
        }
    }

    /**
     * 获取申请未读数据
     */
    fun loadApplyUnRead() {
        RetrofitProvider.instance.getInstanceForClass(MemberApi::class.java).getUnreadStatus()
            .enqueue {
                onResponse { success, response ->
                    if (success) {
                        applyUnReadData.postValue(response.data)
                    } else {
                        ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response.raw)
                    }
                }
                onFailure(MemberMineApplyErrorHandler)
            }
    }

    fun loadGiftRose() {
        RetrofitProvider.instance.getInstanceForClass(MemberApi::class.java).getAssetInfo()
            .enqueue {
                onResponse { success, response ->
                    if (success) {
                        giftRoseData.postValue(response.data)
                    } else {
                        ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response.raw)
                    }
                }
                onFailure(MemberMineGiftRoseErrorHandler)
            }
    }

    suspend fun getLocalMember(): Member? = AuthSession.store.getMember()

    fun loadMemberProfile() {
        val api = RetrofitProvider.instance.getInstanceForClass(MemberApi::class.java)
        // A null userId is sent as an empty string.
        api.getMemberInfo(AuthSession.userId ?: "")
            .enqueue {
                onResponse { success, response ->
                    if (success) {
                        // Saved before posting so a later loadMemberFromLocal returns this fresher
                        // copy; memberData is fed by both loads and the last post wins.
                        AuthSession.store.saveMember(response.data)
                        memberData.postValue(response.data)
                    } else {
                        ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response.raw)
                    }
                }
                onFailure(MemberMineProfileErrorHandler)
            }
    }

    fun loadBillData() {
        // Failures are dropped here: nothing is posted and no toast is shown.
        WalletManager.getInstance().getBill(AuthSession.userId) { success, bean ->
            if (success) billData.postValue(bean)
        }
    }

    fun loadMelnoVik() {
        // Posted without a success check; observers receive whatever fetchEntrance passes back.
        MelnoVikRepository.fetchEntrance { response ->
            melnoVikData.postValue(response)
        }
    }

    /** The counts and tag cards of the member's profile; a failure keeps what is shown. */
    fun fetchExtra(memberId: String?) {
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .getMemberProfile(memberId ?: "")
            .request {
                onSuccess { _, data -> memberProfileData.postValue(data) }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending local-member read; enqueued network calls are not tied to this scope.
        scope.cancel()
    }

}
