/*
 * Shows a centered dialog with the content text of the PKProgressInfo passed to bindData, and lets
 * the user send one of two answers. Each answer button calls pairsResponse with the current room's
 * pk id and a code of 1 or 2, and the dialog closes only when that request reports success. The
 * close image dismisses without sending anything. bindData has to be called before the view is
 * created, because the stored info is read only once, when the binding is first inflated.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.common.bean.bean.dranolor.PKProgressInfo
import com.cydanix.dranolor.dranolor_api.databinding.DialogPretendCpAskBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import selvofen.TalvoVoApi
import http.request
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.display.dpToPx as dp2px

class PublicLivePretendCpAskDialog : BaseDialogFragment() {

    private var mBinding: DialogPretendCpAskBinding? = null
    private var mPkProcessInfo: PKProgressInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once per instance, so a recreated view returns the same root and
        // the listeners are not attached a second time.
        if (mBinding == null) {
            mBinding = DialogPretendCpAskBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // A null info or null content shows empty text, and later bindData calls do not change it,
        // since this runs only on first inflation.
        mBinding?.text?.text = mPkProcessInfo?.content ?: ""
        mBinding?.image?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.stateText2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                responseToAsk(2)
            }
        })
        mBinding?.stateText1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                responseToAsk(1)
            }
        })
    }

    private fun responseToAsk(result: Int) {
        // With no current room or no ext, pk id 0 is sent instead of the request being skipped.
        val pkId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        RetrofitProvider.getService(TalvoVoApi::class.java).pairsResponse(pkId, result).request {
            // Dismissal happens only in this success callback; no other outcome of the request
            // closes the dialog.
            success { _, _ ->
                dismissAllowingStateLoss()
            }
        }
    }

    fun bindData(pkProcessInfo: PKProgressInfo?) {
        mPkProcessInfo = pkProcessInfo
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its styling is applied here: no background, no decor
        // padding, and a fixed 344 by 278 dp size converted to pixels.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(dp2px(344), dp2px(278))
    }
}
