/*
 * Shows earnings collected by the butler while offline, from a GardenGameInfoBean.Earnings stored
 * under "earnings" by newInstance. onCreateView inflates the binding once, then wires dismissal
 * and fills two text views from that object.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.PriceFormatter
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.DialogGameGardenButlerOfflineBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class GameGardenButlerOfflineDialog : BaseDialogFragment() {

    private var mBinding: DialogGameGardenButlerOfflineBinding? = null

    companion object {
        /**
         * @param earnings 收益数据
         */
        fun newInstance(earnings: GardenGameInfoBean.Earnings) = GameGardenButlerOfflineDialog().apply {
            val bundle = Bundle()
            bundle.putSerializable(
                "earnings", earnings
            )
            arguments = bundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogGameGardenButlerOfflineBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Tapping titleText is the only close control wired here, and it reports nothing back.
        mBinding?.titleText?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initData() {
        val earnings =
            arguments?.getSerializable("earnings") as? GardenGameInfoBean.Earnings
        // If the argument is missing or is not an Earnings, both views keep their layout text.
        // redPacket goes through PriceFormatter with its unit, while goldVal is shown raw with a
        // fixed suffix.
        earnings?.apply {
            mBinding?.iconImage?.text = "${this.goldVal}黄金"
            mBinding?.emptyImage?.text = PriceFormatter.formatMoneyWithUnit(this.redPacket)
        }
    }
}
