/*
 * Shows the garden keeper dialog, whose button state and description come from the shared
 * GardenGameDataRepository.gardenInfo. When a butler is already active, the button is disabled and
 * marked as activated. Otherwise it stays enabled, and its click builds a CP-matching route
 * carrying the click time, then dismisses.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import router.Router
import app.jalverix.GardenGameDataRepository
import com.quararo.game.game_common.databinding.DialogGameGardenHourseKeeperBinding
import com.cydanix.disableWithAlpha
import com.cydanix.enableWithAlpha
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.time.ServerClock

class GameGardenHourseKeeperDialog : BaseDialogFragment() {

    private var mBinding: DialogGameGardenHourseKeeperBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogGameGardenHourseKeeperBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            iconImage.setOnClickListener {
                dismissAllowingStateLoss()
            }

            val gardenGameDataRepository = GardenGameDataRepository

            // State is read once, when the view is first built. Later changes to gardenInfo don't
            // show while the dialog stays open.
            if (gardenGameDataRepository.gardenInfo.hasButler) {
                tvGet.disableWithAlpha()
                tvGet.text = "已激活"
            } else {
                tvGet.enableWithAlpha()
                tvGet.text = "组CP开通花园管家"
            }

            // manHours falls back to 0 when stewardInfo is null, so the text always shows a
            // number.
            descText.text = "管家在你离线期间最多工作${gardenGameDataRepository.gardenInfo.stewardInfo?.manHours ?: 0}小时"
            tvGet.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The time comes from ServerClock rather than the device clock. It is sent as
                    // click_timestamp together with the fixed event_source and game_ty values.
                    val clickTimestamp = ServerClock.now()
                    Router.buildRoute("/find/cp/match")
                        .addParameter("event_source", "game_find_cp")
                        .addParameter("game_ty", -100)
                        .addParameter("click_timestamp", clickTimestamp)
                        .build()
                    dismissAllowingStateLoss()
                }

            })
        }
    }

}
