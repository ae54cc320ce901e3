/*
 * Shows a centered dialog announcing a relation between two members, built from a
 * ReceiveRelationBean passed as a serialized argument. newInstance stores the bean in the
 * arguments, onCreate reads it back, and onCreateView inflates the binding and fills it through
 * initView. When relation_type is 1, extra views are shown, a default pet is fetched through
 * RelationApi and bound into the spine view, and both the action button and a spine view click
 * build the same route carrying the target and member ids. onDestroy releases the spine view.
 */
package com.cydanix.zalvonor.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.zalvonor.api.RelationApi
import com.cydanix.core.common.data.zalvonor.ReceiveRelationBean
import com.cydanix.core.common.data.live.DefaultSpinePetInfo
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dpToPxInt
import com.cydanix.zalvonor.databinding.DialogBecomeCpBigBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common.request.HttpLauncher
import app.image2.ImageLoader
import app.log6.LogFacade
import app.api4.RetrofitProvider
import app.router.config.Router

class ReachRelationBigDialog : BaseDialogFragment() {
    
    companion object {
        /**
         * A null bean is allowed; it leads to empty texts and the layout for relation types other
         * than 1.
         */
        fun newInstance(data: ReceiveRelationBean?): ReachRelationBigDialog {
            val dialog = ReachRelationBigDialog()
            val argument = Bundle()
            argument.putSerializable("data", data)
            dialog.arguments = argument
            return dialog
        }
    }
    
    private val TAG = ReachRelationBigDialog::class.java.simpleName
    private var mBinding: DialogBecomeCpBigBinding? = null
    private var mData: ReceiveRelationBean? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast gives null when the key is missing or holds another type, so the dialog
        // still renders.
        mData = arguments?.getSerializable("data") as? ReceiveRelationBean
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The binding is only inflated while null, so initView, and with it the pet request, runs
        // only once per binding even if onCreateView is called again.
        if (mBinding == null) {
            mBinding = DialogBecomeCpBigBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
    
    /**
     * Success passes the returned info with true; failure and error both report false with null,
     * so callers get the same result for both.
     */
    private fun getPetInfo(callback: (Boolean, DefaultSpinePetInfo?) -> Unit) {
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(RelationApi::class.java)
        val apiCall = api.getDefaultPet()
        HttpLauncher.enqueue(apiCall) {
            onSuccess = { call, info ->
                callback(true, info)
            }
            onFailure = { call, e ->
                callback(false, null)
            }
            onError = { call, result ->
                callback(false, null)
            }
        }
    }
    
    @SuppressLint("SetTextI18n")
    private fun initView() {
        val binding = mBinding
        ImageLoader.loadUrl(binding?.imageLeftTop, mData?.member?.avatar)
        binding?.timeText?.text = mData?.member?.nickname
        ImageLoader.loadUrl(binding?.imageRightTop, mData?.target?.avatar)
        binding?.countText?.text = mData?.target?.nickname
        ImageLoader.loadUrl(binding?.imageLeftBottom, mData?.gift?.icon_url)
        binding?.titleText?.text = mData?.title ?: ""
        binding?.subtitleText?.text = mData?.title ?: ""
        binding?.spineView?.setSize(100.dpToPxInt(), 64.dpToPxInt(), 80.dpToPxInt())
        
        // Only an exact relation_type of 1 selects this branch; null data, a null type or any
        // other value falls through to the else branch.
        val isCp = (mData?.relation_type == 1)
        if (isCp) {
            binding?.titleText?.isVisible = true
            binding?.subtitleText?.isVisible = false
            binding?.descriptionText?.isVisible = true
            binding?.effectContainer?.isVisible = true
            binding?.actionButton?.isVisible = true
            // The success flag is ignored, so on a failed request showSpineView still runs and
            // binds a Pet whose fields are all null.
            getPetInfo { result, data ->
                showSpineView(data)
            }
            
            binding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.buildRoute("/open/dialog/cp/space")
                        .addParameter("target_id", mData?.target?.id)
                        .addParameter("member_id", mData?.member?.id)
                        .build()
                }
            })
        } else {
            binding?.titleText?.isVisible = false
            binding?.subtitleText?.isVisible = true
            binding?.descriptionText?.isVisible = false
            binding?.effectContainer?.isVisible = false
            binding?.actionButton?.isVisible = false
        }
    }
    
    private fun releaseSpineView() {
        mBinding?.spineView?.release()
    }
    
    private fun showSpineView(data: DefaultSpinePetInfo?) {
        LogFacade.info(TAG, "initPetView::data:${data}")
        // The callback can arrive with no binding, and in that case nothing is bound.
        val binding = mBinding ?: return
        binding.spineView?.let { spineView ->
            val pet = Pet().apply {
                current_slots = data?.slots
                animation = data?.animation
                action_plan = data?.action_plan
            }
            spineView.bindData(pet)
            // This builds the same route with the same ids as the action button, so both controls
            // lead to one destination.
            spineView.setOnClickAction {
                Router.buildRoute("/open/dialog/cp/space")
                    .addParameter("target_id", mData?.target?.id)
                    .addParameter("member_id", mData?.member?.id)
                    .build()
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        releaseSpineView()
    }
    
    /**
     * The window attributes are changed before super.onStart so they take effect when the dialog
     * appears. Clearing the background and the decor padding lets the MATCH_PARENT width reach the
     * screen edges.
     */
    override fun onStart() {
        val layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
