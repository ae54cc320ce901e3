/*
 * Shows an incoming relation request as a fixed-size centred dialog and lets the user accept or
 * reject it. The request arrives as a serialized ReceiveRelationResultBean argument and is bound
 * once into the views: two avatars, title, subtitle and a gift. A main-thread Handler ticks a
 * countdown on the accept label and dismisses the dialog when it runs out. Accept sends action 2
 * and reject sends action 3 through RelationApi. A successful reply posts a
 * ZalvonorDialogSendCpEvent and closes the dialog, and accept attempts are tracked whether the
 * call succeeds or fails.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.image2.loadUrl
import app.zalvonor.api.RelationApi
import app.log6.LogFacade
import app.router.config.Router
import com.cydanix.dpToPx
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.cydanix.core.common.data.zalvonor.ReceiveRelationResultBean
import com.cydanix.zalvonor.bean.ApplyRelationCustomBody
import com.cydanix.zalvonor.databinding.DialogZalvonorApplyRelationBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class ZalvonorApplyRelationDialog : BaseDialogFragment() {

    /**
     * Never cleared, so a later onCreateView returns the same root instead of inflating again.
     */
    private var binding: DialogZalvonorApplyRelationBinding? = null
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Not reset when showUI runs again. From 60, the run at about 60 s takes it to 0, and the run
     * one second later dismisses the dialog, so the dialog closes after roughly 61 s.
     */
    private var mCountDown: Int = 60
    /**
     * Overwritten in onCreate from the arguments. It becomes null if the "receive_data" entry is
     * missing or is not this type.
     */
    var receiveRelationBean: ReceiveRelationResultBean? = null

    companion object {
        private const val TAG = "ZalvonorApplyRelationDi"
        fun newInstance(receiveData: ReceiveRelationResultBean?) =
            ZalvonorApplyRelationDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate.
                    putSerializable("receive_data", receiveData)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiveRelationBean = arguments?.getSerializable("receive_data") as? ReceiveRelationResultBean
        LogFacade.info(TAG, "onCreate :: receiveRelationBean $receiveRelationBean")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs only on the first inflation, so the countdown and click listeners are set
        // up once per fragment instance.
        if (binding == null) {
            binding = DialogZalvonorApplyRelationBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // With no bean, nothing is bound and the countdown never starts.
        receiveRelationBean?.let { bean ->
            showUI(bean)
        }
    }

    // Ticks the agree button down once a second and closes the dialog when it runs out.
    private val mCountDownRunnable = object : Runnable {
        override fun run() {
            if (mCountDown > 0) {
                mCountDown--
                binding?.firstText?.text = "同意（$mCountDown）s"
                mHandler.postDelayed(this, 1000)
            } else {
                this@ZalvonorApplyRelationDialog.dismissAllowingStateLoss()
            }
        }
    }


    private fun showUI(bean: ReceiveRelationResultBean) {
        binding?.apply {
            firstImage.loadUrl(bean.data?.target?.avatar_url, isCircle = true)
            thirdImage.loadUrl(bean.data?.member?.avatar_url, isCircle = true)
            secondText.text = bean.data?.title.orEmpty()
            thirdText.text = bean.data?.sub_title.orEmpty()
            secondImage.loadUrl(bean.data?.gift?.icon_url)
            fourthText.text = "${bean.data?.gift?.name.orEmpty()}"
            firstText.text = "同意（$mCountDown）s"
            // Removing any pending tick before posting keeps only one countdown chain running, so
            // the count drops by one per second and not faster.
            mHandler.removeCallbacks(mCountDownRunnable)
            mHandler.postDelayed(mCountDownRunnable, 1000)
            binding!!.firstText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The request's member id is sent as target_id. A missing id stops here with a
                    // toast and no request.
                    val targetId = bean.data?.member?.id ?: run {
                        ToastUtils.showToast("targetId id is empty")
                        return
                    }
                    // Only negative apply ids are rejected, so 0 is sent as is.
                    if (bean.apply_id < 0) {
                        ToastUtils.showToast("apply id is empty")
                        return
                    }
                    acceptOrReject(
                        targetId = targetId,
                        type = bean.intimacy_relation_req,
                        applyId = bean.apply_id,
                        action = 2,
                        roomId = bean.room_id,
                        gameId = bean.game_id
                    )
                }
            })
            // The reject button runs the same checks as accept, but sends action 3.
            binding!!.fifthText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val targetId = bean.data?.member?.id ?: run {
                        ToastUtils.showToast("targetId id is empty")
                        return
                    }
                    if (bean.apply_id < 0) {
                        ToastUtils.showToast("apply id is empty")
                        return
                    }
                    acceptOrReject(
                        targetId = targetId,
                        type = bean.intimacy_relation_req,
                        applyId = bean.apply_id,
                        action = 3,
                        roomId = bean.room_id,
                        gameId = bean.game_id
                    )
                }
            })
        }
    }
    /**
     * When gameId is 0, game_id is left at the body's default instead of being set.
     */
    private fun acceptOrReject(targetId: String?, type: Int?, applyId: Int, action: Int, roomId: Int?, gameId: Int = 0) {
        val body = ApplyRelationCustomBody().apply {
            this.target_id = targetId
            this.type = type
            this.apply_id = applyId
            this.action = action
            this.room_id = roomId
            if (gameId != 0) this.game_id = gameId
        }
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).applyRelation(body),
            autoHandleError = false
        ) {
            onSuccess { _, _ ->
                val bean = ZalvonorDialogSendCpEvent(1, action == 2, targetId = targetId)
                EventBusProxy.post(bean)
                this@ZalvonorApplyRelationDialog.dismissAllowingStateLoss()
                if (action == 2) {
                    // The analytics room id comes from the router, not from the bean's room_id. It
                    // falls back to 0 when the router result is not an Int.
                    sensorMutualClick(title = "AudioTrystTriadic", element_content = getElementConent(type),
                        targetId = targetId ?: "", roomId = (Router.navigate2("/get/room_id") as? Int) ?: 0,
                        success = true)
                }
            }
            // On failure the dialog stays open and no toast is shown, since autoHandleError is false.
            onError { _, _ ->
                if (action == 2) {
                    sensorMutualClick(title = "AudioTrystTriadic", element_content = getElementConent(type),
                        targetId = targetId ?: "", roomId = (Router.navigate2("/get/room_id") as? Int) ?: 0,
                        success = false)
                }
            }
        }
    }

    /**
     * Turns the relation type into the analytics element_content. Types 1 to 4 map to fixed
     * strings, and null or any other value gives "".
     */
    private fun getElementConent(type: Int?): String {
        return when (type) {
            2 -> "agree_guimi"
            3 -> "agree_cydanix"
            4 -> "agree_zhiji"
            1 -> "agree_cp"
            else -> ""
        }
    }

    private fun sensorMutualClick(title: String, element_content: String, targetId: String, roomId: Int?, success: Boolean) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template").apply {
                // The escaped dollar sign makes the key literally "$title". The same holds for
                // "$element_content".
                put("\$title", title)
                put("\$element_content", element_content)
                put("mutual_click_is_success", success)
                put("mutual_object_id", targetId)
                // Callers always pass a non-null room id (0 at worst), so attachment_id is always
                // present in practice.
                roomId?.let { put("attachment_id", it) }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending tick, so the runnable cannot fire after the fragment is destroyed.
        mHandler.removeCallbacks(mCountDownRunnable)
    }


    override fun onStart() {
        // Window attributes are set before super.onStart(). The size is fixed at 332 by 480 dp,
        // converted to pixels by dpToPx.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dpToPx(332)
        dialog?.window?.attributes?.height = dpToPx(480)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Touches outside the dialog do not close it, so it ends through accept, reject or the
        // countdown.
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }
}
