/*
 * Shows a one-off PK outcome: either a draw with both sides' avatars and names, or a single card
 * for a win or a loss. The caller hands over a ResultData through bindData, and initView reads it
 * once when the binding is first inflated. bindData therefore has to be called before the view is
 * created, and later calls do not change what is shown.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkResultBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PKResultDialog : BaseDialogFragment() {
    /**
     * Plain holder whose fields are read according to result: avatar and name for 1 or -1, and the
     * left and right pairs for 0.
     */
    class ResultData{
        var result:Int? = 0     // 0:打平 -1:我输了 1:我赢了
        var avatar:String? = null   // result != 0 时显示的头像
        var name:String? = null // result != 0 时显示的名字

        // result == 0时，左侧的信息
        var leftAvatar:String? = null
        var leftName:String? = null

        // result == 0时，右侧的信息
        var rightAvatar:String? = null
        var rightName:String? = null
    }

    private var mBinding: DialogPkResultBinding? = null
    private var mData: ResultData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding and its contents are built only once, so a recreated view reuses them
        // without reading mData again.
        if(mBinding == null) {
            mBinding = DialogPkResultBinding.inflate(inflater, container,false)
            initView()
        }
        return mBinding?.root
    }

    fun bindData(data: ResultData?){
        this.mData = data
    }

    private fun initView(){
        // Full width, wrapped height.
        dialog?.window?.setLayout(-1,-2)
        mBinding?.apply{
            image6?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // A null result, or any value other than 0, -1 or 1, matches no branch and leaves both
            // layouts as the layout file defines them.
            when(mData?.result){
                // A draw hides the single-player card and fills both sides of layout1.
                0 -> {
                    // 打平
                    layout2.visibility = View.GONE
                    layout1.visibility = View.VISIBLE
                    layout1.setBackgroundResource(ResourceIds.bg_pk_result_draw)

                    ImageLoader.loadUrl(image1, mData?.leftAvatar, isCircle = true)
                    text1?.text = mData?.leftName
                    ImageLoader.loadUrl(image2, mData?.rightAvatar, isCircle = true)
                    text2?.text = mData?.rightName
                }
                -1 -> {
                    // 我输了
                    layout2.visibility = View.VISIBLE
                    layout1.visibility = View.GONE
                    // Apart from the background, image5 is the only thing that differs between a
                    // loss and a win: it is hidden here and shown at a win.
                    image5?.visibility = View.GONE
                    layout2.setBackgroundResource(ResourceIds.bg_pk_result_lose)

                    ImageLoader.loadUrl(image3, mData?.avatar, isCircle = true)
                    text3?.text = mData?.name
                }
                1 -> {
                    // 我赢了
                    layout2.visibility = View.VISIBLE
                    layout1.visibility = View.GONE
                    // Visible only for a win.
                    image5?.visibility = View.VISIBLE
                    layout2.setBackgroundResource(ResourceIds.bg_pk_result_win)

                    ImageLoader.loadUrl(image3, mData?.avatar, isCircle = true)
                    text3?.text = mData?.name
                }
            }

        }
    }
}
