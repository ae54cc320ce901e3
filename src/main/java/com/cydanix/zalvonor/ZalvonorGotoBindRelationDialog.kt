/*
 * Shows a bottom dialog where the signed-in member picks a relation type and sends a gift to a
 * target member to request that relation. newInstance packs the target, gift, room id and scene
 * type into arguments, and onCreate reads them back. onCreateView inflates the binding once, then
 * runs initView followed by initListener. initView chooses the starting relation, draws its
 * preview with changeRelation, fills the gift labels and loads a default pet. The confirm label
 * calls httpInviteBecomeRelation, which asks DiscountTipHelper first, then posts a hand-built JSON
 * request and dismisses the dialog whatever the outcome.
 */
package com.cydanix.zalvonor

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api4.RetrofitProvider
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.zalvonor.RelationBean
import com.cydanix.core.common.data.live.DefaultSpinePetInfo
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.dpToPxInt
import com.cydanix.zalvonor.adapter.RelationSelectDialogAdapter
import com.cydanix.zalvonor.databinding.DialogZalvonorBindBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import io.reactivex.disposables.Disposable
import http.request
import app.image2.ImageLoader
import app.zalvonor.api.RelationApi
import io.reactivex.Observer
import app.router.config.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util7.ScreenUtils
import app.session.AuthSession
import app.common.util.isNullish
import app.common3.ToastUtils
import java.net.URL
import okhttp3.MediaType
import okhttp3.RequestBody

class ZalvonorGotoBindRelationDialog :
    BaseBottomDialogFragment() {
    var binding: DialogZalvonorBindBinding? = null
    var targetMember: Member? = null
    var zalvonorGift: Gift? = null
    var roomId: Int? = null
    var sceneType: String? = null
    private var currentMember: Member? = null
    /**
     * Each entry's type number is sent as "type" in the request, and changeRelation treats type 1
     * as the CP layout. Only the first entry starts selected. initView may remove that first
     * entry, so index 0 is not always CP.
     */
    private val relationList =
        arrayListOf(
            RelationBean(true, "CP", 1),
            RelationBean(false, "知己", 4),
            RelationBean(false, "闺蜜", 2),
            RelationBean(false, "铁铁", 3)
        )
    /**
     * Written by initView and by adapter clicks. While it is null the confirm click does nothing.
     */
    var currentSelectedRelation: RelationBean? = null
    /**
     * Switches the preview between the two layouts. Type 1 shows leftFrame with both avatars and
     * the gift's CP background and effect, and any other type shows bottomFrame with the target
     * avatar and the relation name. Each asset is loaded only when its gift extra is not nullish,
     * and this runs again on every selection change.
     */
    private fun changeRelation() {
        if (currentSelectedRelation?.type == 1) {
            binding?.leftFrame?.visibility = View.VISIBLE
            binding?.bottomFrame?.visibility = View.GONE
            binding?.memberCpBinding?.run {
                ImageLoader.loadUrl(imageView2, currentMember?.avatar, isCircle = true)
                ImageLoader.loadUrl(imageView, targetMember?.avatar_url, isCircle = true)
                textView3.text = currentMember?.nickname
                textView2.text = targetMember?.nickname
                imageView7.layoutParams?.apply {
                    // Keeps a 720:320 shape based on screen width. For example, a 1080 px wide
                    // screen gives 1080 * 320 / 720 = 480 px.
                    height = (ScreenUtils.screenWidth(context) * 320f / 720).toInt()
                }
                (zalvonorGift?.extra?.zalvonor_bg_img).apply {
                    if (!this.isNullish()) {
                        imageView4.layoutParams?.apply {
                            height = (ScreenUtils.screenWidth(context) * 320f / 720).toInt()
                        }
                        ImageLoader.loadUrl(imageView4, this)
                    }
                }
                (zalvonorGift?.extra?.zalvonor_bg_svg).apply {
                    if (!this.isNullish()) {
                        svgaImageView.layoutParams?.apply {
                            height = (ScreenUtils.screenWidth(context) * 320f / 720).toInt()
                        }
                        svgaImageView.setmLoops(-1)
                        // runCatching absorbs exceptions from a malformed URL string or from
                        // showEffect, so a bad value just leaves this view without an animation.
                        runCatching { svgaImageView.showEffect(URL(this), null) }
                    }
                }
                // The default effect image is shown only when the gift has neither an effect image nor an effect animation
                var showDefaultEffect = true
                (zalvonorGift?.extra?.zalvonor_effect_img).apply {
                    if (!this.isNullish()) {
                        ImageLoader.loadUrl(imageView6, this)
                        showDefaultEffect = false
                    }
                }
                (zalvonorGift?.extra?.zalvonor_effect_svg).apply {
                    if (!this.isNullish()) {
                        svgaImageView2.setmLoops(-1)
                        runCatching { svgaImageView2.showEffect(URL(this), null) }
                    } else if (showDefaultEffect) {
                        // Reached only when both the effect image and the effect animation are
                        // nullish, because showDefaultEffect was cleared if the image loaded.
                        imageView6.setImageResource(ZalvonorDrawables.placeholderImage)
                    }
                }
            }
        } else {
            binding?.leftFrame?.visibility = View.GONE
            binding?.bottomFrame?.visibility = View.VISIBLE
            binding?.relationViewBinding?.run {
                ImageLoader.loadUrl(firstImage, targetMember?.avatar_url, isCircle = true)
                tagText.text = currentSelectedRelation?.relationName.toString()
                remarkText.text = targetMember?.nickname
                (zalvonorGift?.extra?.zalvonor_nocp_bg_img).apply {
                    if (!this.isNullish()) {
                        ImageLoader.loadUrl(secondImage, this)
                    }
                }
                (zalvonorGift?.extra?.zalvonor_effect_img).apply {
                    if (!this.isNullish()) {
                        ImageLoader.loadUrl(thirdImage, this)
                    }
                }
                (zalvonorGift?.extra?.zalvonor_effect_svg).apply {
                    if (!this.isNullish()) {
                        animationView.setmLoops(-1)
                        runCatching { animationView.showEffect(URL(this), null) }
                    }
                }
            }
        }
    }

    /**
     * Public entry point that DiscountTipHelper gates. On cancel, cb receives false so the caller
     * can restore its UI. count defaults to 1.
     */
    fun httpInviteBecomeRelation(
        targetId: String,
        type: Int,
        gift: Gift,
        count: Int = 1,
        cb: (Boolean) -> Unit
    ) {
        DiscountTipHelper.checkGiftAndContinue(targetId,gift,type,
            onContinue = {
                doInviteBecomeRelation(targetId,type,gift,count,cb)
            },
            onCancel = {
                cb.invoke(false)
            })

    }

    private fun doInviteBecomeRelation(
        targetId: String,
        type: Int,
        gift: Gift,
        count: Int,
        cb: (Boolean) -> Unit
    ){
        // Maps cost_type to sku_type. Any value other than 0 or 1 sends an empty string.
        val skuType = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        // The game id comes from the router, and the field is added only when it is neither null
        // nor 0. Its text starts with a space and ends with a comma so it fits between room_id and
        // source. With game_id 7 the output is "room_id":5, "game_id":7, "source":1, and without
        // it the output is "room_id":5, "source":1.
        val game_id = Router.navigate2("/get/cp/game_id") as? Int
        val gameIdJson =
            if (game_id == null || game_id == 0) "" else " \"game_id\":${game_id},"
        // Builds the JSON by string templates with fixed action 1 and source 1. roomId is never
        // null after onCreate, because getInt yields 0 when the key is absent, and sceneType is at
        // worst empty.
        val jsonStr =
            "{\"target_id\":\"$targetId\", \"action\":1, \"type\":${type}, \"gift_id\":${gift.id}, \"gift_count\":${count}, \"sku_type\":\"${skuType}\", \"scene_type\":\"${sceneType}\", \"room_id\":${roomId},${gameIdJson} \"source\":1, \"package_gift_id\":${gift.package_gift_id}}"
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonStr
        )
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).applyRelationRaw(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                // cb gets true whenever a response arrives, even one that is not successful. The
                // failure case is shown only as a toast, and the dialog closes either way.
                override fun onNext(result: ResponseBaseBean<Any>) {
                    cb.invoke(true)
                    if (!result.isSuccess) {
                        ToastUtils.showToast(result.error)
                    }
                    dismissAllowingStateLoss()
                    // Codes 17003 and 17004 both open /relation/expend. 17003 passes is_self true
                    // with an empty target_id, and 17004 passes is_self false with the target's
                    // id.
                    when (result.code) {
                        17003 ->
                            Router.buildRoute("/relation/expend").apply {
                                addParameter("is_self", true)
                                addParameter("target_id", "")
                            }.build()
                        17004 ->
                            Router.buildRoute("/relation/expend").apply {
                                addParameter("is_self", false)
                                addParameter("target_id", targetId)
                            }.build()
                    }
                }

                // A transport or parsing failure reports false and closes the dialog without a
                // toast.
                override fun onError(error: Throwable) {
                    cb.invoke(false)
                    dismissAllowingStateLoss()
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    private fun initListener() {
        binding?.apply {
            rightImage.setOnClickListener {
                dismissAllowingStateLoss()
            }
            labelOne.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Silently ignores the tap unless a target id, a selected relation and a gift
                    // are all present.
                    if (targetMember?.id.isNullish() || currentSelectedRelation == null || zalvonorGift == null) {
                        return
                    }
                    // The label is disabled while the request is pending. The callback re-enables
                    // it on every outcome, including cancel from DiscountTipHelper.
                    zalvonorGift?.let { gift ->
                        binding?.labelOne?.isEnabled = false
                        httpInviteBecomeRelation(
                            targetMember?.id ?: "",
                            currentSelectedRelation?.type ?: 0,
                            gift
                        ){
                            binding?.labelOne?.isEnabled = true
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.apply {
            memberCpBinding.spineView.apply {
                setSize(dpToPxInt(100), dpToPxInt(50), dpToPxInt(100))
            }
            // Starts with the entry flagged selected, which is CP in the initial list.
            currentSelectedRelation = relationList.firstOrNull {
                it.selected
            }
            changeRelation()
            ImageLoader.loadUrl(leftImage, zalvonorGift?.icon_url)
            (zalvonorGift?.name ?: "").let { name ->
                labelTwo.text =
                    SpannableString("你将送出【${name}】发起申请").apply {
                        // The span runs from index 4, where "【" sits, to the exclusive end at name
                        // length + 6, just past "】". For the name "玫瑰" (length 2), that covers
                        // indices 4 to 7, which is "【玫瑰】". An empty name colors just "【】".
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#B18BEC")),
                            4,
                            name.length + 4 + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                labelTwo.movementMethod = LinkMovementMethod.getInstance()
            }
            labelFive.text = "${zalvonorGift?.price}金币"
            // A CP-only gift hides the selector, so the relation stays the preselected CP entry.
            if (zalvonorGift?.extra?.only_for_cp == true) {
                labelSix.visibility = View.GONE
                recyclerView.visibility = View.GONE
            } else {
                val adapter = context?.let { RelationSelectDialogAdapter(it) }
                recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = adapter
                // An intimate-only gift drops the CP entry at index 0 and selects the new first
                // entry, then redraws. This must run before addData so the adapter never shows CP.
                if (zalvonorGift?.extra?.only_for_intimate == true) {
                    relationList.removeAt(0)
                    relationList[0].selected = true
                    currentSelectedRelation = relationList.firstOrNull {
                        it.selected
                    }
                    changeRelation()
                }
                adapter?.addData(relationList)
                adapter?.setOnItemClickListener { data ->
                    currentSelectedRelation = data
                    changeRelation()
                }
            }

            // Loads the pet asynchronously and only updates the spine view on success. A failure
            // leaves the spine view unbound.
            getPetInfo { isSuccess, defaultSpinePetInfo ->
                if (isSuccess) {
                    showSpineView(defaultSpinePetInfo)
                }
            }
        }
    }

    /**
     * Reduces the three request outcomes to a flag. Both failure and API error report false with
     * null data.
     */
    private fun getPetInfo(callback: (isSuccess: Boolean, defaultSpinePetInfo: DefaultSpinePetInfo?) -> Unit) {
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java)
            .getDefaultPet()
            .request {
                setOnSuccess { call, data ->
                    callback.invoke(true, data)
                }
                setOnFailure { call, throwable ->
                    callback.invoke(false, null)
                }
                setOnError { call, apiResult ->
                    callback.invoke(false, null)
                }
            }
    }

    private fun showSpineView(defaultSpinePetInfo: DefaultSpinePetInfo?) {
        // Copies the slots, animation and action plan from the default pet info into a new Pet,
        // which may be null-filled if the info was null.
        binding?.memberCpBinding?.spineView?.bindData(Pet().apply {
            current_slots = defaultSpinePetInfo?.slots
            animation = defaultSpinePetInfo?.animation
            action_plan = defaultSpinePetInfo?.action_plan
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The signed-in member supplies the left avatar and nickname in the CP layout.
        currentMember = AuthSession.getCurrentMember()
        targetMember = arguments?.getSerializable(INTENT_KEY_TARGET_MEMBER) as? Member
        // Fills avatar and avatar_url from each other so both hold the same URL, with avatar_url
        // winning when both are set. changeRelation reads avatar_url for the target.
        if(!targetMember?.avatar_url.isNullish()){
            targetMember?.avatar = targetMember?.avatar_url
        }
        if(!targetMember?.avatar.isNullish()){
            targetMember?.avatar_url = targetMember?.avatar
        }
        zalvonorGift = arguments?.getSerializable(INTENT_KEY_ZALVONOR_GIFT) as? Gift
        roomId = arguments?.getInt(INTENT_KEY_ROOM_ID)
        sceneType = arguments?.getString(INTENT_KEY_SCENE_TYPE).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused if the view is requested again, so initView and
        // initListener run once per binding rather than once per call.
        if (binding == null) {
            binding = DialogZalvonorBindBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the spine view's resources when the fragment is destroyed.
        binding?.memberCpBinding?.spineView?.release()
    }

    companion object {
        const val INTENT_KEY_TARGET_MEMBER = "target_member"
        const val INTENT_KEY_ZALVONOR_GIFT = "zalvonor_gift"
        const val INTENT_KEY_ROOM_ID = "room_id"
        const val INTENT_KEY_SCENE_TYPE = "scene_type"
        /**
         * A null roomId is stored as 0, and getSerializable in onCreate reads back null for a null
         * member or gift.
         */
        fun newInstance(
            targetMember: Member?,
            zalvonorGift: Gift?,
            roomId: Int?,
            sceneType: String?
        ): ZalvonorGotoBindRelationDialog {
            return ZalvonorGotoBindRelationDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(INTENT_KEY_TARGET_MEMBER, targetMember)
                    putSerializable(INTENT_KEY_ZALVONOR_GIFT, zalvonorGift)
                    putString(INTENT_KEY_SCENE_TYPE, sceneType)
                    putInt(INTENT_KEY_ROOM_ID, roomId ?: 0)
                }
            }
        }
    }
}
