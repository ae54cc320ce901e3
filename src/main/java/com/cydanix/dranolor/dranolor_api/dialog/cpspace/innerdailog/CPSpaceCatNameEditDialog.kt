/*
 * Shows a dialog for renaming a pet. The caller must call bindData before the dialog is shown, so
 * the text field is prefilled and the save request has its ids. The layout is inflated once and
 * kept. Saving sends the nickname through the view model shared with the host activity. On success
 * the dialog shows a toast, closes itself and asks the same view model to reload pet info with the
 * stored member and other ids.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cydanix.animateClickScale
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpSpaceInnerCatNameEditBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm.CpSpaceCatViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common3.ToastUtils

class CPSpaceCatNameEditDialog : BaseDialogFragment(){
    private var mBinding: DialogCpSpaceInnerCatNameEditBinding? = null
    var mOtherId: String? = null
    var mMemberId: String? = null
    var mPetInfo: SpinePetInfo? = null
    /**
     * activityViewModels scopes this instance to the host activity, so the reload triggered after
     * saving runs on the same view model as the activity.
     */
    private val mViewModel: CpSpaceCatViewModel by activityViewModels()

    /**
     * initView reads mPetInfo only once, when the binding is first created, so this must run
     * before onCreateView.
     */
    fun bindData(pet: SpinePetInfo, mMemberId: String?, mOtherId: String?) {
        mPetInfo = pet
        this.mMemberId = mMemberId
        this.mOtherId = mOtherId
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached binding is reused on later calls, so initView and the listeners are wired
        // only the first time.
        if (mBinding == null) {
            mBinding = DialogCpSpaceInnerCatNameEditBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            secondImage.setOnClickListener {
                dismissAllowingStateLoss()
            }
            mPetInfo?.pet?.nick_name?.let { nickName ->
                nameEdit.setText(nickName)
            }

            tvSave.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    tvSave.animateClickScale()

                    val nickname = nameEdit.text.toString()
                    // Empty input is dropped silently, but whitespace-only text passes this check
                    // and is sent.
                    if (nickname.isEmpty()) {
                        return
                    }
                    // If bindData was never called, the pet id is null and is passed along
                    // unchanged.
                    mViewModel.editCatNickname(
                        /* petId = */mPetInfo?.pet?.pet_id,
                        /* nickname = */nickname
                    ) {
                        // Only a true result acts, and a false result leaves the dialog open with
                        // no message. The reload uses the ids stored by bindData.
                        if (it) {
                            ToastUtils.showToast("修改成功")
                            dismissAllowingStateLoss()
                            mViewModel.loadPetInfo(
                                /* memberId = */mMemberId,
                                /* otherId = */mOtherId
                            )
                        }
                    }
                }

            })
        }
    }
}
