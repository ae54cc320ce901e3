/*
 * Confirmation dialog for starting a CpPk match in the current room. The caller must set the match
 * type with bindData before the view is created, because onCreateView builds the binding only once
 * and initView reads mPkType at that moment. The start button sends requestMatch through
 * HttpLauncher, and both callback classes dismiss the dialog. onStart sizes and centres the window
 * each time the dialog starts.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogStartCpPkMatchBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.room.CpPkApi
import app.spine.dp as dpToPx
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import room.RoomRepository
import util.isNullish

class PublicLiveStartCpPkMatchDialog : BaseDialogFragment() {
    private var mBinding: DialogStartCpPkMatchBinding? = null
    /**
     * Match type: 1 picks the first tip text and any other value picks the second. It is also
     * passed unchanged to requestMatch.
     */
    private var mPkType = 0

    @SuppressLint("SetTextI18n")
    private fun initView() {
        if (mPkType == 1) {
            mBinding?.tipText?.text = "参加赏金赛有机会赢得对方全部赏金，是否现在匹配队友开始比赛？"
        } else {
            mBinding?.tipText?.text = "参加比赛将会消耗一张门票并开始匹配队友，是否现在开始比赛？"
        }
        mBinding?.avatarImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.startButtonImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startCpPkMatch()
            }
        })
    }

    /**
     * 开始CpPk匹配
     */
    private fun startCpPkMatch() {
        val roomId = RoomRepository.DranoLorState.currentRoom?.id
        // Without a current room id, no request is sent and the dialog stays open.
        if (roomId.isNullish()) {
            return
        }
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(CpPkApi::class.java)
            .requestMatch(mPkType, roomId.orEmpty())) {
                onSuccess = MatchSuccessCallback(this@PublicLiveStartCpPkMatchDialog)
                onError = MatchFailureCallback(this@PublicLiveStartCpPkMatchDialog)
            }
    }

    fun bindData(pkType: Int) {
        this.mPkType = pkType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check stops the binding and its listeners from being rebuilt if the view is
        // created again.
        if (mBinding == null) {
            mBinding = DialogStartCpPkMatchBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = 297.dpToPx()
        dialog?.window?.attributes?.height = 200.dpToPx()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        // The back key can cancel the dialog, but touches outside it cannot.
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }
}
