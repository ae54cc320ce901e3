/*
 * Shows a full-screen dialog with one preset gift's icon, name, count and total price, and sends
 * that gift to a target when the content area is tapped. Callers set the public fields before the
 * view is created, because initView reads them once to fill the views. sendGift checks and
 * defaults those fields, calls GiftApi through request, and on success showEffect hides the
 * dialog's own views and plays the result in a child effect fragment. The dialog closes when the
 * effect view reports release or after a ten-second timer, whichever comes first.
 */
package com.daltavia.business.gift.exclude.dialog


import com.daltavia.business.moment.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.live.room.AppBrand
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.api.databinding.DialogExtSendGiftTaskBinding
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.gift.effect.GiftEffectManager
import app.gift.request.GiftApi
import app.boot.QuadeLioService
import app.common.request.ApiErrorHandler
import app.common.request.request
import app.image2.ImageLoader
import java.util.UUID
import app.api4.RetrofitProvider
import app.gift4.MicPositionCalculator
import app.router.config.Router
import app.task3.Threads
import app.common3.ToastUtils
import app.common.util.isNullish
class ExtCpTaskSendGiftDialog : BaseDialogFragment() {

    /**
     * Null until onCreateView inflates the layout, so every use goes through a null-safe call.
     */
    private var mBinding: DialogExtSendGiftTaskBinding? = null
    /**
     * Set by initGiftEffectPanel, either to the child fragment found by tag or to a newly created
     * one; stays unchanged while the dialog is not added.
     */
    private var mGiftEffect: GiftEffectView? = null
    var giftId: Int? = null
    var packageItemId: Int = 0
    var target_id: String? = null
    var scene_id: String? = null
    var scene_type: String? = null
    var cost_type: Int? = null
    var category: String? = null
    var giftPrice: Long? = null
    var giftName: String = ""
    var giftIcon: String = ""
    /**
     * Used unchanged for the title and price text; only the request replaces values of zero or
     * below with 1.
     */
    var gift_num: Int = 1

    /**
     * initGiftEffectPanel runs from both initView and showEffect, and this tag lets the second
     * call reuse the fragment instead of adding another.
     */
    private val GIFT_EFFECT_TAG = "cp_task_effect_conteiner"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogExtSendGiftTaskBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.apply {
            dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            initGiftEffectPanel()
            ImageLoader.loadUrl(fourthImage, giftIcon)
            firstText.text = giftName + "x" + gift_num
            // A null or non-positive price leaves the price text blank; otherwise it shows the
            // total, e.g. price 20 with gift_num 3 shows "60".
            val price = giftPrice ?: 0L
            if (price <= 0) {
                secondText.text = ""
            } else {
                secondText.text = "${price * gift_num}"
            }
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sendGift()
                }
            })
            secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun sendGift() {
        // cost type 1 pays with "piglet", everything else with "rose"
        val costType = if (cost_type == null || cost_type == 0) "rose" else if (cost_type == 1) "piglet" else "rose"
        // Without a target or gift id no request is made; only a toast is shown.
        if (isNullish(target_id)) {
            ToastUtils.showToast("没有获取到用户id")
            return
        }
        if (giftId == null) {
            ToastUtils.showToast("没有获取到礼物id")
            return
        }
        // Defaults are written back into the fields, so later sends reuse them.
        if (isNullish(scene_type)) {
            scene_type = "chat"
        }
        if (isNullish(scene_id)) {
            scene_id = "cp_task"
        }
        // A count of 0 or -2 is sent as 1; positive counts pass through.
        val numValue = when {
            gift_num <= 0 -> 1
            else -> gift_num
        }
        val api = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java)

        // giftId was checked non-null above, and each call passes a new random UUID string as its
        // last argument.
        api.sendGifts(
                giftId!!, packageItemId, numValue, AppBrand.CYDANIX.value,
                scene_type, scene_id, category ?: "", target_id, costType, UUID.randomUUID().toString()
        ).request {
            onSuccess { _, data ->
                showEffect(data)
            }
            onError { _, data ->

            }
            // A toast appears only when there is a throwable and the fragment still has a context,
            // which getExceptionMessage needs.
            onFailure { _, t ->
                t?.let {
                    context?.let {
                        ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(it, t))
                    }
                }
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Effect views are cleared before dismissal. The isAdded check means the timer and the
        // release callback can both call this and only an attached dialog is dismissed.
        mBinding?.frameLayout?.removeAllViews()
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    private fun hiddenDialogView() {
        mBinding?.apply {
            // firstImage becomes INVISIBLE and keeps its layout space, while the other views are
            // GONE, so only the effect stays visible.
            firstImage.visibility = View.INVISIBLE
            fourthImage.visibility = View.GONE
            firstText.visibility = View.GONE
            contentLayout.visibility = View.GONE
            secondImage.visibility = View.GONE
        }
        // close the dialog at the latest 10 seconds after the effect starts
        Threads.runOnMainDelayed(10000) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 显示礼物动效
     */
    fun showEffect(data: GiftSend?) {
        // Hiding comes first and starts the timeout; the panel is then ensured so mGiftEffect is
        // set before prepareEffect and show run.
        hiddenDialogView()
        initGiftEffectPanel()
        GiftEffectManager.prepareEffect(data)
        data?.let { mGiftEffect?.show(it) }
        mGiftEffect?.setListener(object : MicPositionCalculator {
            override fun release() {
                Threads.runOnMainDelayed {
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    private fun initGiftEffectPanel() {
        // childFragmentManager is only used while the dialog is added; otherwise mGiftEffect keeps
        // its previous value.
        if (!isAdded) {
            return
        }
        val giftEffectFragment = childFragmentManager.findFragmentByTag(GIFT_EFFECT_TAG)
        if (giftEffectFragment == null) {
            mGiftEffect = QuadeLioService.createEffectFragment()
            (mGiftEffect as? Fragment)?.let {
                childFragmentManager.beginTransaction()
                        .add(R.id.effectContainer, it, GIFT_EFFECT_TAG)
                        .commit()
            }
        } else {
            mGiftEffect = giftEffectFragment as GiftEffectView
        }
    }
}
