/*
 * Function objects that chain a member-info fragment's gift and playmate-relation requests to
 * router dialogs and a button refresh. CpGiftLoadAction asks the fragment for its CP gift and
 * passes a CpGiftSelectedAction. That action opens the CP bind dialog and registers
 * RelationButtonRefreshAction, which rebuilds the fragment's relation button when the dialog
 * reports back. The gift callbacks turn each failure into a null gift, while the success path
 * first stores the gift in the fragment's mCpGift. RelationRequestBuilder registers the relation
 * callbacks, which reduce each outcome to a flag plus an optional relation.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.mvvm.LiveDataRegistry
import playmate.ApiCall as ResultDialog
import app.flags.VisibilityFlag
import app.common.request.ResponseCallbacks
import retrofit2.Call
import router.Router

/** Posts a hidden [VisibilityFlag] to the shared live data bus. */
class HideLoadingAction : () -> Unit {

    /**
     * The class holds no state, so this one shared instance can be passed wherever a hide-loading
     * action is needed.
     */
    companion object {
        @JvmField
        val instance = HideLoadingAction()
    }

    override fun invoke() {
        LiveDataRegistry.getInstance().getLiveData(VisibilityFlag::class.java).postValue(VisibilityFlag(false))
    }
}

/**
 * Ignores the gift it is given, so passing its shared instance as a gift callback leaves the
 * result unused.
 */
class NoopGiftConsumer : (Gift?) -> Unit {

    companion object {
        @JvmField
        val instance = NoopGiftConsumer()
    }

    override fun invoke(gift: Gift?) {
    }
}

class NoopAction : () -> Unit {

    companion object {
        @JvmField
        val instance = NoopAction()
    }

    override fun invoke() {
    }
}

class CpGiftLoadAction(@JvmField val fragment: NoClickMemberInfoFragment) : () -> Unit {

    /**
     * The fragment fetches its CP gift and hands the result, which may be null, to a new
     * CpGiftSelectedAction bound to the same fragment.
     */
    override fun invoke() {
        fragment.getCpGiftInfo(CpGiftSelectedAction(fragment))
    }
}

class CpGiftSelectedAction(@JvmField val fragment: NoClickMemberInfoFragment) : (Gift?) -> Unit {

    override fun invoke(gift: Gift?) {
        showCpGiftDialog(gift)
    }

    /**
     * Opens the dialog even when gift is null, which is what every failure callback below
     * delivers. Here is_free is false, while the playmate dialog passes true.
     */
    fun showCpGiftDialog(gift: Gift?) {
        val result = Router.buildRoute("/bind/cp/dialog")
            .addParameter("target_member", fragment.mTargetMember)
            .addParameter("gift_info", gift)
            .addParameter("is_free", false)
            .build()
        // If the route builds something other than a ResultDialog, the safe cast yields null and
        // no result callback is registered, so the relation button is not refreshed.
        val dialog = result as? ResultDialog
        dialog?.setResultCallback(RelationButtonRefreshAction(fragment))
    }
}

class RelationButtonRefreshAction(@JvmField val fragment: NoClickMemberInfoFragment) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        refreshRelationButton(result)
    }

    /**
     * The result flag is not read, so the fragment's relation button is re-initialised after any
     * dialog result.
     */
    fun refreshRelationButton(result: Boolean) {
        fragment.initRelationButton()
    }
}


class PlaymateDialogAction(@JvmField val fragment: NoClickMemberInfoFragment) : (Boolean, MemberPlaymateRelation?) -> Unit {

    override fun invoke(success: Boolean, memberPlaymateRelation: MemberPlaymateRelation?) {
        showPlaymateDialog(success, memberPlaymateRelation)
    }

    /**
     * The success flag is not checked. After a failed request, memberPlaymateRelation is null, so
     * both prices are passed as null.
     */
    fun showPlaymateDialog(success: Boolean, memberPlaymateRelation: MemberPlaymateRelation?) {
        val result = Router.buildRoute("/bind/playmate/dialog")
            .addParameter("target_member", fragment.mTargetMember)
            .addParameter("original_price", memberPlaymateRelation?.original_gold_pay_pm)
            .addParameter("discount_price", memberPlaymateRelation?.discount_gold_pay_pm)
            .addParameter("is_free", true)
            .build()
        val dialog = result as? ResultDialog
        dialog?.setResultCallback(PlaymateRefreshAction(fragment))
    }
}

class PlaymateRefreshAction(@JvmField val fragment: NoClickMemberInfoFragment) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        refreshPlaymateButton(result)
    }

    fun refreshPlaymateButton(result: Boolean) {
        fragment.initRelationButton()
    }
}

class GiftFailureCallback2(@JvmField val onResult: (Gift?) -> Unit) : (Call<ResponseBaseBean<Gift>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Gift>>, throwable: Throwable?) {
        onResult.invoke(null)
    }
}

class GiftSuccessCallback(
    @JvmField val fragment: NoClickMemberInfoFragment,
    @JvmField val onResult: (Gift?) -> Unit
) : (Call<ResponseBaseBean<Gift>>, Gift?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Gift>>, gift: Gift?) {
        // The gift is stored before onResult runs, so the callback already sees mCpGift updated. A
        // null gift overwrites any earlier one.
        fragment.mCpGift = gift
        onResult.invoke(gift)
    }
}

class ApiResultFailureCallback(@JvmField val onResult: (Gift?) -> Unit) : (Call<ResponseBaseBean<Gift>>, ApiResult?) -> Unit {

    /**
     * The ApiResult is ignored and mCpGift is left unchanged, so a gift stored earlier survives a
     * failed request.
     */
    override fun invoke(call: Call<ResponseBaseBean<Gift>>, apiResult: ApiResult?) {
        onResult.invoke(null)
    }
}

class ThrowableFailureCallback(@JvmField val onResult: (Gift?) -> Unit) : (Call<ResponseBaseBean<Gift>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Gift>>, throwable: Throwable?) {
        onResult.invoke(null)
    }
}

class RelationSuccessCallback(
    @JvmField val onResult: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : (Call<ResponseBaseBean<MemberPlaymateRelation>>, MemberPlaymateRelation?) -> Unit {

    /**
     * A null onResult makes each relation callback do nothing. On success the flag is true even
     * when the relation itself is null.
     */
    override fun invoke(call: Call<ResponseBaseBean<MemberPlaymateRelation>>, memberPlaymateRelation: MemberPlaymateRelation?) {
        val function2 = onResult
        if (function2 != null) {
            function2.invoke(true, memberPlaymateRelation)
        }
    }
}

class RelationApiErrorCallback(
    @JvmField val onResult: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : (Call<ResponseBaseBean<MemberPlaymateRelation>>, ApiResult?) -> Unit {

    /**
     * Error and failure both report (false, null), so callers cannot tell an API error from a
     * thrown failure.
     */
    override fun invoke(call: Call<ResponseBaseBean<MemberPlaymateRelation>>, apiResult: ApiResult?) {
        val function2 = onResult
        if (function2 != null) {
            function2.invoke(false, null)
        }
    }
}

class RelationThrowableCallback(
    @JvmField val onResult: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : (Call<ResponseBaseBean<MemberPlaymateRelation>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<MemberPlaymateRelation>>, throwable: Throwable?) {
        val function2 = onResult
        if (function2 != null) {
            function2.invoke(false, null)
        }
    }
}

/** Registers the success, error and failure handlers of a playmate relation request. */
class RelationRequestBuilder(
    @JvmField val onResult: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : (ResponseCallbacks<MemberPlaymateRelation>) -> Unit {

    /**
     * All three handlers share the same onResult, so the caller receives every outcome through one
     * function and tells them apart only by the boolean.
     */
    override fun invoke(responseCallbacks: ResponseCallbacks<MemberPlaymateRelation>) {
        responseCallbacks.setOnSuccess(RelationSuccessCallback(onResult))
        responseCallbacks.setOnError(RelationApiErrorCallback(onResult))
        responseCallbacks.setOnFailure(RelationThrowableCallback(onResult))
    }
}
