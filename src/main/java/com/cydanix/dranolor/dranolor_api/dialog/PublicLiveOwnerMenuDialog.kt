/*
 * A bottom-sheet menu for one mic seat, built from the seat number and room data passed in at
 * construction, that sends each button tap to a listener. newInstance creates the dialog and
 * attaches the listener. onCreateView inflates the binding and calls initView, which sets labels,
 * visibility and click handlers. Every button calls one listener method, passing micNum where the
 * method takes it, and then dismisses the dialog with state loss allowed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogOwnerMenuBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.dranolor.state.DranoLorState
import app.dranolor.mic.LiveTrackReporter

class PublicLiveOwnerMenuDialog(
    var micNum: Int = 0,
    var roomInfo: DranoLorRoom? = null
) : BaseBottomDialogFragment() {

    private var binding: PublicLiveDialogOwnerMenuBinding? = null
    /**
     * Stays null until setDialogListener is called; each handler uses a safe call, so with no
     * listener a tap only dismisses the dialog.
     */
    private var mDialogListener: OnMenuActionListener? = null

    companion object {
        fun newInstance(position: Int, roomInfo:DranoLorRoom?,listener: OnMenuActionListener): PublicLiveOwnerMenuDialog {
            return PublicLiveOwnerMenuDialog(position, roomInfo).apply {
                setDialogListener(listener)
            }
        }
    }

    fun setDialogListener(mDialogListener: OnMenuActionListener?) {
        this.mDialogListener = mDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept, so later onCreateView calls reuse the same view and initView runs
        // only for the first inflation.
        if (binding == null) {
            binding = PublicLiveDialogOwnerMenuBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView()=binding?.run {
        // Mode 20 hides the fourth button and its divider; any other mode, including a null
        // roomInfo, shows both.
        if (roomInfo?.mode == 20) {
            fourthButton.gone()
            divider.gone()
        } else {
            fourthButton.makeVisible()
            divider.makeVisible()
        }
        // These room types show the mic label one lower than micNum
        val isRealNum=roomInfo?.room_type == 22 || roomInfo?.isLeagueRoom() == true|| roomInfo?.isWeddingHall() == true||roomInfo?.isBirthdayHall() == true
        // For example, micNum 3 in a wedding hall shows "2号麦", while the listener still receives
        // 3.
        titleText.text = if(isRealNum)"${micNum-1}号麦" else "${micNum}号麦"
        fourthButton.setOnClickListener {
            mDialogListener?.onMicOptionOne(micNum)
            dismissAllowingStateLoss()
        }
        secondButton.setOnClickListener {
            mDialogListener?.onMicOptionTwo(micNum)
            dismissAllowingStateLoss()
        }
        // If roomInfo is null or no seat has this mic_num, micAreaNature is null, so the third
        // button shows "锁麦" and the fifth shows "设置闭麦位".
        val micAreaNature=roomInfo?.mic_areas?.find { it.mic_num==micNum }
        val isMicLock = micAreaNature?.state == 2
        thirdButton.text = if (isMicLock) "解锁" else "锁麦"
        // The tracked click name is fixed from the lock state when the menu opens.
        val micButtonNameEn = if (isMicLock) "mic_unlock" else "mic_lock"
        thirdButton.setOnClickListener {
            LiveTrackReporter.trackAppClick("public_audio", micButtonNameEn)
            mDialogListener?.onMicLockToggled(micNum)
            dismissAllowingStateLoss()
        }

        fifthButton.text = if (micAreaNature?.mic_switch_nature == 2) "取消闭麦位" else "设置闭麦位"
        fifthButton.setOnClickListener {
            mDialogListener?.onMicClosedToggled(micNum)
            dismissAllowingStateLoss()
        }
        firstButton.setOnClickListener {
            mDialogListener?.cancel()
            dismissAllowingStateLoss()
        }
        // Reads the shared DranoLorState room, not roomInfo. In mode 50, mics 1 and 2 lose the
        // lock and closed-seat buttons, and because this runs last it overrides the visibility set
        // above.
        val isPkRoomHost=DranoLorState.currentRoom?.mode==50&&(micNum==1||micNum==2)
        if (isPkRoomHost) {
            fifthButton.gone()
            thirdButton.gone()
        }
    }

    interface OnMenuActionListener {
        fun onMicOptionOne(micNum: Int)
        fun onMicOptionTwo(micNum: Int)
        fun onMicLockToggled(micNum: Int)
        fun onMicClosedToggled(micNum: Int)
        fun cancel()
    }
}
