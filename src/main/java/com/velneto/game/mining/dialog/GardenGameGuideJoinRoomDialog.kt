/*
 * Shows a full-screen guide dialog that invites the user into a recommended room, using the item
 * passed into newInstance. onCreate restores that item from the arguments and keeps a weak
 * reference in the companion, so dismiss and release can close whichever instance is on screen. A
 * tap anywhere, or a 5-second timer, builds the live-room route and closes the dialog, while the
 * close button only closes it. Each path logs its own guide step. When the fragment is destroyed,
 * it records the guide as shown for the current user and posts an event.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.live.LiveParamsBean
import com.velneto.game.mining.bean.RecommendRoomInfo
import com.velneto.game.mining.databinding.DialogMinerLevelUpGuideToFamilyRoomBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.apm.ApmSdk
import app.event.bus.FlowEventBus
import app.event2.EmptyMarker
import app.garden.ui.GardenTracker
import router.Router
import app.session.AuthSession
import app.storage2.StorageManager

class GardenGameGuideJoinRoomDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "MinerGuideToFamilyRoom"
        private const val KEY_GUIDE_INFO = "key_guide_info"
        /**
         * The key includes the user id, so the shown flag is kept per account.
         */
        fun getShowedGuideKey() = "garden_showed_guide_to_room_dialog_${AuthSession.getUserId()}"

        fun newInstance(bean: RecommendRoomInfo.Item): GardenGameGuideJoinRoomDialog {
            return GardenGameGuideJoinRoomDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_GUIDE_INFO, bean)
                }
            }
        }

        fun isGuideShown(): Boolean {
            // Returns false until markGuideShown has run for this user.
            return StorageManager.notClearStorage
                .getBoolean(getShowedGuideKey(), false)
        }

        fun markGuideShown() {
            StorageManager.notClearStorage.put(getShowedGuideKey(), true)
        }

        /** The dialog on screen, if any; dismiss() closes it. */
        private var showing: java.lang.ref.WeakReference<GardenGameGuideJoinRoomDialog>? = null

        fun dismiss() {
            // Does nothing if no dialog was created or the reference has been cleared.
            showing?.get()?.dismissAllowingStateLoss()
        }

        /** Closes the guide, if one is on screen, and drops the reference to it. */
        fun release() {
            dismiss()
            showing = null
        }
    }

    private var mBinding: DialogMinerLevelUpGuideToFamilyRoomBinding? = null
    private var dataBean: RecommendRoomInfo.Item? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves dataBean null; tracking then logs 0
        // for id and mode.
        dataBean = arguments?.getSerializable(KEY_GUIDE_INFO) as? RecommendRoomInfo.Item
        showing = java.lang.ref.WeakReference(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        GardenTracker.trackGuideStep("5-1", dataBean?.id ?: 0, dataBean?.mode ?: 0)
        // The binding is reused if the view is created again, so initView, its listeners and the
        // timer are set up only once per instance.
        if (mBinding == null) {
            mBinding = DialogMinerLevelUpGuideToFamilyRoomBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.svgaHand.init("mining_game_guide_hand.svga") {
                it.startAnimation()
            }
            binding.root.setOnNoDoubleClickListener {
                onClickWithdraw(this)
            }
            binding.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                GardenTracker.trackGuideStep("5-3", dataBean?.id ?: 0, dataBean?.mode ?: 0)
            }
            // Enter the room automatically after 5 seconds
            lifecycleScope.launchSafe {
                kotlinx.coroutines.delay(5000L)
                onClickWithdraw(binding.ivAccept)
            }
            binding.ivAccept.run {
                // A loop count of -1 is passed so the accept effect keeps looping.
                setmLoops(-1)
                showEffect("garden_svga_happy_accept.svga")
            }
        }
    }

    private fun onClickWithdraw(view: View) {
        enterLiveRoom()
        dismissAllowingStateLoss()
        GardenTracker.trackGuideStep("5-2", dataBean?.id ?: 0, dataBean?.mode ?: 0)
    }

    override fun dismissAllowingStateLoss() {
        // Returns early when the fragment is no longer attached, so a late timer, a second tap or
        // a companion dismiss() after removal does nothing.
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back presses and outside touches cannot close the dialog; only the tap, the timer or
            // the close button do.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun enterLiveRoom() {
        Router.buildRoute("/friend/live").addParameter("live_params", LiveParamsBean().apply {
            this.room_id = dataBean?.id
            this.n_type = 1
            this.enter_type = "garden_new_guide"
        }).build()

        // A null id counts as 0, so both a missing room and an id such as 0 are logged as step
        // 100-3 and reported to APM.
        if ((dataBean?.id ?: 0) <= 0) {
            GardenTracker.trackGuideStep("100-3")
            ApmSdk.getStorage().report("/garden/game/guide", mapOf("desc" to "没有roomID，dataBean=${dataBean}"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs however the dialog was closed, so isGuideShown returns true for this user
        // afterward.
        markGuideShown()
        FlowEventBus.offer(EmptyMarker())
    }
}
