/*
 * Shows a full-screen list of steal records and a residue_amount count, read from a
 * GardenGameStealListBean passed in the arguments under "stealListBean". onCreateView builds the
 * binding once, then initView attaches the adapter and buttons before initData fills them from the
 * bean. The caller learns how the dialog closed through onDialogDismiss.
 */
package com.velneto.game.mining.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import com.quararo.game.game_common.bean.GardenGameStealListBean
import com.quararo.game.game_common.databinding.DialogGameBeStolenListBinding
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.setVisibleOrGone
import com.velneto.game.mining.adapter.GameStolenListAdapter
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.daltavia.core.uikit.containers.BaseDialogFragment

class GameBeStolenListDialog : BaseDialogFragment() {

    /**
     * Kept across view recreation, so initView and initData run only once per fragment instance.
     */
    private var mBinding: DialogGameBeStolenListBinding? = null

    // 是否是点击关闭按钮回调
    var onDialogDismiss: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(stealListBean: GardenGameStealListBean) = GameBeStolenListDialog().apply {
            val bundle = Bundle()
            bundle.putSerializable(
                "stealListBean", stealListBean
            )
            arguments = bundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogGameBeStolenListBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initView() {
        mBinding?.apply {
            butlerContainer.setVisibleOrGone(isOpenButler())
            recyclerList.layoutManager = LinearLayoutManager(context)
            // The adapter must be attached before initData, which finds it by casting
            // recyclerList.adapter; without it the list is never filled.
            recyclerList.adapter = GameStolenListAdapter()
            // Each button dismisses before calling back: true here and on cancel (back press or
            // outside tap), false only on the butler path.
            tvGet.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
                onDialogDismiss?.invoke(true)
            }

            goButlerButton.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
                NavigatorHolder.navigateTo(GameGardenHourseKeeperDialog())
                onDialogDismiss?.invoke(false)
            }
        }
    }

    private fun initData() {
        val stealListBean = arguments?.getSerializable("stealListBean") as? GardenGameStealListBean
        mBinding?.countText?.text = stealListBean?.residue_amount.toString()
        val list = stealListBean?.list
        val mAdapter = mBinding?.recyclerList?.adapter as? GameStolenListAdapter
        // A missing bean or list leaves the adapter empty.
        if (list != null && mAdapter != null) {
            mAdapter.setData(list)
        }
    }

    /**
     * 远端开关
     */
    fun isOpenButler(): Boolean {
        // Only an explicit true enables the butler section; a null config, tt_ab_switch or flag
        // gives false.
        val configuration = ConfigManager.getActiveConfig().get() as AppConfiguration?
        return configuration?.tt_ab_switch?.is_show_garden_bulter == true

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogDismiss?.invoke(true)
    }
}
