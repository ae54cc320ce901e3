/*
 * Shows a centred dialog where the user picks one of four relation types toward a target member
 * and sends a gift to invite them into that relation. onCreateView inflates the layout once and
 * runs initView, which selects type 1, wires the four radio buttons to selectRelation and requests
 * the gift details. When those details arrive, the send button is wired to
 * httpInviteBecomeRelation with whichever type is then selected. bindData must supply the target
 * and the optional success callback before the dialog is shown. The dialog closes after any server
 * response or error.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import network.request
import app.common3.ToastUtils
import app.dranolor.state.RoomRepository
import app.image2.ImageLoader
import app.session.AuthSession
import router.Router
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.DialogFindCpMatchSendGiftBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.spine.dp as dpToPx
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody

class FindCpMatchSendGiftDialog : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls so the layout is inflated and initialised only once.
     */
    private var binding: DialogFindCpMatchSendGiftBinding? = null
    private var mTarget: Member? = null

    /**
     * These values live only in memory and are not written to a Bundle, so after recreation
     * mTarget is null and onCreateView closes the dialog.
     */
    fun bindData(mTarget: Member?, mCallback: (() -> Unit)? = null) {
        this.mTarget = mTarget
        this.mCallback = mCallback
    }

    private var mCallback: (() -> Unit)? = null

    /**
     * 获取关系礼物信息
     */
    private fun getRelationGiftInfo(callback: ((Gift?) -> Unit)) {
        val targetApi = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
        // The callback receives the gift on success and null on both error paths, so the caller
        // only has to handle a nullable gift.
        targetApi.getGiftInfo(921).request {
            onSuccess { _, gift ->
                callback(gift)
            }
            onError { _, _ ->
                callback(null)
            }
            onFailure { _, _ ->
                callback(null)
            }
        }
    }

    /**
     * Holds 1 to 4 for the radio button chosen last; it starts at 1 to match the default that
     * initView selects.
     */
    private var currentSelectRelationType = 1

    private fun httpInviteBecomeRelation(
        targetId: String,
        type: Int,
        gift: Gift?,
        giftCount: Int = 1,
        callback: ((Boolean) -> Unit)
    ) {
        // Any other cost_type, or a null gift, sends an empty sku_type.
        val skuType = when (gift?.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        // game_id goes into the body only when the router returns a non-zero Int. For example, 7
        // becomes ` "game_id":7,` placed just before "source"; otherwise the field is left out.
        var cpGameId = Router.navigate("/get/cp/game_id")
        if (cpGameId != null && cpGameId is Int && cpGameId != 0) {
            cpGameId = " \"game_id\":$cpGameId,"
        } else {
            cpGameId = ""
        }
        // Built by string templating: a null gift id or null room id is written as the JSON
        // literal null.
        val body =
            ("{\"target_id\":\"$targetId\", \"action\":1, \"type\":$type, \"gift_id\":${gift?.id}, \"gift_count\":$giftCount, \"sku_type\":\"$skuType\", \"scene_type\":\"AudioTrystDouble\", \"room_id\":${RoomRepository.DranoLorState.currentRoom?.id},$cpGameId \"source\":1}").toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Results are observed on the main thread because the handlers show toasts, open routes
        // and dismiss the dialog.
        @Suppress("UNCHECKED_CAST")
        (RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .applyIntimacyRelation(body) as Observable<ResponseBaseBean<Any>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {

                // Errors report false and close the dialog without a message.
                override fun onError(error: Throwable) {
                    callback(false)
                    dismissAllowingStateLoss()
                }

                override fun onNext(result: ResponseBaseBean<Any>) {
                    // True only means a response arrived. mCallback runs only when the server also
                    // reports success; code 50101 opens a purchase route instead of a toast.
                    callback(true)
                    if (result.isSuccess) {
                        mCallback?.invoke()
                    } else {
                        if (result.code == 50101) {
                            // 需要充值玫瑰
                            Router.buildRoute("/pay/buy_rose_dialog")
                                .callFactory("from", "50101")
                                .build()
                        } else {
                            ToastUtils.showToast(result.error)
                        }
                    }
                    // Dismisses after every delivered response, whatever its result; the
                    // state-loss variant avoids a crash if the host state is already saved.
                    dismissAllowingStateLoss()
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })

    }

    private fun initView() {
        selectRelation(1, binding?.firstRadio)
        binding?.apply {
            // The avatar comes from the current room's member list for the target id, so it is
            // blank if the target is not in the room.
            val member = RoomRepository.DranoLorState.currentRoom?.getMemberById(mTarget?.id)
            ImageLoader.loadUrl(firstImage, member?.realAvatar, isCircle = true)
            ImageLoader.loadUrl(thirdImage, AuthSession.store.currentUser.realAvatar, isCircle = true)
            firstRadio.setOnClickListener {
                selectRelation(1, firstRadio)
            }
            fourthRadio.setOnClickListener {
                selectRelation(4, fourthRadio)
            }
            secondRadio.setOnClickListener {
                selectRelation(2, secondRadio)
            }
            thirdRadio.setOnClickListener {
                selectRelation(3, thirdRadio)
            }
        }
        getRelationGiftInfo { gift ->
            binding?.apply {
                ImageLoader.loadUrl(secondImage, gift?.icon_url)
                fifthText.text = gift?.name
                // With a null gift, this text shows the word null as the price.
                sixthText.text = "仅需${gift?.price}金币"
                // The send action is attached only after the gift request returns. Taps before
                // that do nothing, and a failed request leaves it unattached.
                if (gift != null) stateContainer.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // The success flag passed to this empty callback is ignored here; the
                        // outcome is handled inside the request.
                        httpInviteBecomeRelation(
                            mTarget?.id ?: "",
                            currentSelectRelationType, gift
                        ) {

                        }
                    }
                })
            }
        }
    }

    /**
     * Clears all four buttons, then checks and whitens only the selected one; a null button
     * records the type but leaves none checked.
     */
    private fun selectRelation(relation: Int, select: RadioButton?) {
        currentSelectRelationType = relation
        binding?.apply {
            firstRadio.isChecked = false
            firstRadio.setTextColor(Color.parseColor("#9D69C7"))
            secondRadio.isChecked = false
            secondRadio.setTextColor(Color.parseColor("#9D69C7"))
            thirdRadio.isChecked = false
            thirdRadio.setTextColor(Color.parseColor("#9D69C7"))
            fourthRadio.isChecked = false
            fourthRadio.setTextColor(Color.parseColor("#9D69C7"))
            select?.isChecked = true
            select?.setTextColor(Color.WHITE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A restored dialog without a target cannot send anything, so it closes itself.
        if (savedInstanceState != null && mTarget == null) {
            dismissAllowingStateLoss()
        }
        if (binding == null) {
            binding = DialogFindCpMatchSendGiftBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        // The window attributes are set before super.onStart so they are in place when the dialog
        // window is shown.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        // Fixed size of 332 by 480 dp, converted to pixels.
        dialog?.window?.attributes?.width = 332.dpToPx()
        dialog?.window?.attributes?.height = 480.dpToPx()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}
