package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSingleBtnDialog
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.presenter.GuestRelationPresenter
import relationview.IGuestPublicLiveRelationView
import app.dranolor.state.RoomRepository
import app.common3.ToastUtils

class PublicLiveThreeMicContainer @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
        IGuestPublicLiveRelationView {

    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mPresenter: GuestRelationPresenter? = null

    // Shows or stops the looping red-packet mic guide animation
    private fun updateOnMicGuideView(isShow: Boolean) {
        if (isShow) {
            // The flag follows the requested state even when mBinding is null and nothing plays.
            isShowingRedPacketGuide = true
            mBinding?.tvOnMicGuideTitle?.text = ""
            mBinding?.tvOnMicGuideDesc?.text = ""
            mBinding?.onMicGuide?.setmLoops(-1)
            mBinding?.onMicGuide?.showEffect("public_live_red_pacakge_mic_guide.svga", null)
        } else {
            isShowingRedPacketGuide = false
            mBinding?.onMicGuide?.stopEffect()
        }
    }

    private fun transferToFamilyRoom() {
        val room: DranoLorRoom? = RoomRepository.getCurrentRoom()
        // A null room is not treated as KTV, so the dialog still opens.
        if ((null != room && room.show_type == 10)) {
            // KTV rooms cannot be moved to the family hall
            ToastUtils.showToast("KTV模式下不能进行跳转家族操作")
        } else {
            val currentFragment = NavigatorHolder.getCurrentFragment()
            // With no current fragment, nothing is shown and no toast is given.
            currentFragment?.getChildFragmentManager()?.let {
                PublicLiveSingleBtnDialog.newInstance("跳转家族大厅", "是否转移至家族大厅，并且邀请房间所有用户进入家族大厅？", "确定转移") {
                    // The room is read again when the button is tapped, so the id may be null if
                    // the user left while the dialog was open.
                    mPresenter?.fetchRoomStatus(RoomRepository.getCurrentRoom()?.id)
                }.show(it, "PublicLiveSingleBtnDialog")
            }
        }
    }

    private var isShowingRedPacketGuide = false
}
