/*
 * Displays the signed-in member's avatar in a fixed-size centered dialog, and lets the member
 * upload a replacement or open the dress-up mall route. On an upload, a click on secondaryText
 * shows a tip dialog, then a single-photo picker; the chosen file is checked and passed to
 * EditInfoViewModel.uploadAvatar. The view model's avatarLiveData and errorLiveData observers
 * carry the result back: they update member.avatar, redraw the avatar, show a toast and hide the
 * loading view. The binding is built in onCreateView, the view model and listeners are wired in
 * onViewCreated, and the window is sized in onStart.
 */
package com.cydanix.member.edit.dialog

import com.cydanix.member.edit.dialog.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.util.isNullish
import app.common3.ToastUtils
import app.gift.resource.GiftResUtil
import app.router.config.Router
import app.session.AuthSession
import app.display.dpToPx
import app.util7.FileUtils2
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.dialog.UploadAvatarTipDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.edit.databinding.DialogAvatarEditBinding
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.io.File
import member.picker.PickerCodes
class MineAvatarEditDialog : BaseDialogFragment() {

    private var mBinding: DialogAvatarEditBinding? = null
    /**
     * Captured when the dialog is constructed; a successful upload writes the new avatar into this
     * object before redrawing.
     */
    private var member: Member = AuthSession.store.member
    private var mViewModel: EditInfoViewModel? = null

    @SuppressLint("FragmentLiveDataObserve")
    private fun addDataObserver() {
        // Both observers hide the loading view, so it is cleared after success, error, or an empty
        // avatar value.
        mViewModel?.avatarLiveData?.observeSelectively(
            false, viewLifecycleOwner, Observer {
                if (!it.isNullish()) {
                    member.avatar = it
                    showAvatar()
                    ToastUtils.showToast("修改成功")
                }
                mBinding?.loadingView?.hide()
            })
        mViewModel?.errorLiveData?.observeSelectively(
            false, viewLifecycleOwner, Observer {
                mBinding?.loadingView?.hide()
                if (!it.isNullish()) {
                    ToastUtils.showToast(it)
                }
            })
    }

    private fun initAvatarView() {
        mBinding?.avatarView?.setPadding(dpToPx(0), dpToPx(5))
        showAvatar()

        // 绑定上传事件
        mBinding?.secondaryText?.setOnClickListener {
            val tipDialog = UploadAvatarTipDialog.createDialog()
            tipDialog.setOnNextStepListener {
                PickerDelegateFragment.PickerBuilder().setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { data ->
                        if (data.isNullOrEmpty()) {
                            ToastUtils.showToast(getString(R.string.photoNotSelected))
                            return@setListener
                        }
                        // Only the first picked item is used, matching the max select count of 1.
                        val realPath = data[0].filePath
                        if (realPath.isNullish()) {
                            ToastUtils.showToast(getString(R.string.photoNotSelected))
                            return@setListener
                        }
                        // File.length() returns 0 for a missing path, so such a path passes this
                        // size check.
                        val length = File(realPath ?: "").length()
                        // The limit is 5 × 1024 × 1024 = 5,242,880 bytes; for example, a
                        // 6,000,000-byte photo is rejected.
                        if (length > 1024 * 1024 * 5) {
                            ToastUtils.showToast(getString(R.string.photoTooLarge))
                            return@setListener
                        }
                        // If building the File throws, the same not-selected toast is shown
                        // instead of uploading.
                        val file = realPath?.runCatching { File(this) }?.getOrNull()
                            ?: return@setListener ToastUtils.showToast(
                                getString(R.string.photoNotSelected)
                            )
                        mViewModel?.uploadAvatar(file)
                    }
                    .launch(this@MineAvatarEditDialog, PickerCodes.REQUEST_CODE_PHOTO_PICK)
            }
            val manager = fragmentManager
            // The tip dialog is shown only when the manager has not saved state, because showing
            // it afterward would throw.
            if (manager != null && fragmentManager?.isStateSaved != true) {
                tipDialog.show(manager, "tipDialog")
            }
        }
        mBinding?.primaryText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Reads the flag from the session at click time rather than from the captured
                // member.
                if (AuthSession.store.member.is_young == true) {
                    ToastUtils.showToast("未成年人不允许使用此功能")
                } else {
                    Router.buildRoute("/member/dress_up/mall").start()
                    dismissAllowingStateLoss()
                }
            }
        })
    }


    private fun initView() {
        // Reuses an existing view model; the provider scopes it to this dialog fragment.
        if (mViewModel == null) {
            mViewModel = ViewModelProvider(this).get(EditInfoViewModel::class.java)
        }
        addDataObserver()

        initAvatarView()
        mBinding?.wrapperFrame?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }

        })
    }


    private fun showAvatar() {
        val svgaFilePath = GiftResUtil.getSvgaFilePath(context, member.brand?.svga_name)
        mBinding?.avatarView?.showAvatarWithPath(member.avatar, svgaFilePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.attachTo(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Keeps the first inflated binding across repeated onCreateView calls, inflated without
        // attaching to the container.
        mBinding = if (mBinding == null) DialogAvatarEditBinding.inflate(
            inflater, container, false
        ) else mBinding
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Window sizing happens here because the dialog's window exists by onStart; the size is
        // fixed at 288 × 408 dp.
        dialog?.window?.setLayout(dpToPx(288), dpToPx(408))
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Outside touches do not cancel the dialog; the wrapperFrame click listener dismisses it
        // instead.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val TAG = "MineAvatarEditDialog"
        fun create(): MineAvatarEditDialog {
            return MineAvatarEditDialog()
        }
    }
}
