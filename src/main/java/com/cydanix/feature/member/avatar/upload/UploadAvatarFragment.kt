/*
 * Lets a member pick an avatar, either from up to eight URLs the presenter supplies or from one
 * gallery photo, then hands the choice to AvatarUploadPresenter. onCreateView builds the view and
 * presenter once and asks for data; the presenter calls back through loadAvatars, the two loading
 * setters and close. mAvatarUrl and mAvatarPath hold the current choice, and the confirm button
 * reads them, with the URL taking precedence. Picker results and list taps go through
 * selectAvatar, which stores the choice and shows the preview.
 */
package com.cydanix.feature.member.avatar.upload

import app.image2.ImageLoader
import analytics.login.LoginEventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import avatar.AvatarLog
import avatar.R
import com.cydanix.feature.member.avatar.databinding.MemberFragmentUploadAvatarBinding
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import event.value.DoubleValue
import app.event.bus.EventBusProxy
import app.util7.FileUtils2
import app.dranolor.dialog.NavigatorHolder
import photo.PhotoFileSize
import app.member.avatar.AvatarRepository
import app.session.AuthSession
import app.common.util.isNullish
import app.task3.Threads
import java.io.File

class UploadAvatarFragment : BaseFragment(), AvatarUploadView {

    private val TAG = UploadAvatarFragment::class.java.simpleName
    private var _binding: MemberFragmentUploadAvatarBinding? = null
    /**
     * Throws once _binding is null, so deferred callbacks use _binding?. instead.
     */
    private val binding get() = _binding!!

    var presenter: AvatarUploadPresenter? = null

    var mAdapter: SingleImageAdapter? = null
    var mAvatarUrl: String? = null
    var mAvatarPath: String? = null
    private var mOnExitListener: (() -> Unit)? = null

    /**
     * Read once on first access and falls back to 0 when there is no current member.
     */
    private val gender: Int by lazy {
        AuthSession.getStore().currentMember?.sex ?: 0
    }

    private fun initView() {
        resetAvatar()
        binding.hintText.setOnClickListener {
            LoginEventTracker.trackLoginClick("choose_avatar", "skip_step")
            close()
        }
        binding.titleText.setOnClickListener {
            // Reloads the avatar list without showing the loading view.
            presenter?.loadData(showLoading = false)
        }
        binding.confirmButton.setOnClickListener {
            LoginEventTracker.trackLoginClick("choose_avatar", "next_step")
            when {
                !mAvatarUrl.isNullish() -> mAvatarUrl?.let { url ->
                    presenter?.uploadSysAvatar(url)
                }

                !mAvatarPath.isNullish() -> mAvatarPath?.let { path ->
                    presenter?.uploadBySelect(path)
                }

                else -> ToastUtils.showText("\u8bf7\u9009\u62e9\u5934\u50cf")
            }
        }
        // Placeholder with no items until loadAvatars installs the real adapter.
        binding.recyclerView.adapter = SingleImageAdapter(emptyList())
        setOnBackListener { close() }
    }

    /**
     * Clears the choice and shows only actionLayout, whose click opens the picker.
     */
    private fun resetAvatar() {
        mAvatarUrl = null
        mAvatarPath = null
        _binding?.secondImage?.visibility = View.GONE
        _binding?.actionLayout?.visibility = View.VISIBLE
        _binding?.firstImage?.visibility = View.GONE
        _binding?.actionLayout?.setOnClickListener {
            showBottomDialog()
        }
    }

    /**
     * 选择头像
     * */
    fun selectAvatar(avatarUrl: String?, avatarPath: String?) {

        this.mAvatarUrl = avatarUrl
        this.mAvatarPath = avatarPath
        // A gallery pick passes a null URL, so any highlighted list item is cleared.
        if (avatarUrl.isNullOrBlank()) {
            mAdapter?.clearSelection()
        }

        _binding?.secondImage?.visibility = View.VISIBLE
        _binding?.actionLayout?.visibility = View.GONE // 隐藏操作按钮
        _binding?.firstImage?.visibility = View.VISIBLE

        _binding?.firstImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showBottomDialog()
            }
        })

        // A non-nullish URL is loaded from the network; otherwise the local file is shown only if
        // it still exists.
        when {
            !avatarUrl.isNullish() -> ImageLoader.loadUrl(_binding?.secondImage, avatarUrl)

            else -> {
                val file = File(avatarPath)
                if (file.exists()) {
                    ImageLoader.loadFile(_binding?.secondImage, file)
                }
            }
        }
    }

    /**
     * Only stores the picked file for preview; the upload waits until the confirm button is
     * pressed.
     */
    private fun showBottomDialog() {
        PickerDelegateFragment.PickerBuilder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { photos ->
                if (photos.isNullOrEmpty()) {
                    ToastUtils.showText(getString(R.string.empty_photo))
                    return@setListener
                }

                val photoPath = photos[0].filePath
                if (!photoPath.isNullOrEmpty()) {
                    val size = PhotoFileSize.getFileSize(FileUtils2, photoPath)
                    // The limit is 5 * 1024 * 1024 = 5,242,880 in the units getFileSize returns.
                    if (size > 5 * 1024 * 1024) {
                        ToastUtils.showText(getString(R.string.file_too_large))
                        return@setListener
                    }

                    selectAvatar(null, photoPath)
                    binding.confirmButton.isEnabled = true // 激活确定按钮

                } else {
                    ToastUtils.showText(getString(R.string.empty_photo))
                }

            }
            .launch(this, R.id.pickerRequest)
    }

    /**
     * Pops the screen only while the fragment is added and the app is in the foreground, but the
     * exit listener and the DoubleValue event fire in every case.
     */
    override fun close() {
        Threads.runOnMainDelayed {
            AvatarLog.logger().v(TAG, "close ::")
            if (isAdded) {
                if (AppGlobals.instance.isForeground()) {
                    NavigatorHolder.instance.getNavigator(requireContext()).popBack()
                }
            }
            mOnExitListener?.invoke()
            EventBusProxy.post(DoubleValue())
        }
    }

    override fun loadAvatars(list: List<String>) {
        Threads.runOnMainDelayed {
            // Keeps at most the first eight entries: 12 URLs give 8 items, while 5 give all 5.
            val maxSize = if (list.size < 8) list else list.subList(0, 8)
            val adapterData = maxSize.map { item ->
                SingleImageAdapter.AVATAR_VIEW_TYPE to item
            }
            mAdapter = SingleImageAdapter(adapterData)

            // Unlike showBottomDialog, a photo picked here is uploaded at once, with no preview or
            // confirm step.
            mAdapter?.setOnSelectorClickListener {
                PickerDelegateFragment.PickerBuilder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { photos ->
                        if (photos.isNullOrEmpty()) {
                            ToastUtils.showText(getString(R.string.empty_photo))
                            return@setListener
                        }

                        val photoPath = photos[0].filePath
                        if (!photoPath.isNullOrEmpty()) {
                            val size =
                                PhotoFileSize.getFileSize(FileUtils2, photoPath)
                            if (size > 5 * 1024 * 1024) {
                                ToastUtils.showText(getString(R.string.file_too_large))
                                return@setListener
                            }

                            presenter?.uploadBySelect(photoPath)
                        } else {
                            ToastUtils.showText(getString(R.string.empty_photo))
                        }
                    }
                    .launch(this, R.id.pickerRequest)
            }

            mAdapter?.setOnItemClickListener { avatarUrl ->
                selectAvatar(avatarUrl, null)
                binding.confirmButton.isEnabled = true // 激活确定按钮
            }

            binding.recyclerView.adapter = mAdapter

            // 判断确定按钮的启用状态
            if (mAvatarUrl.isNullish() && mAvatarPath.isNullish()) {
                binding.confirmButton.isEnabled = false // 禁用确定按钮
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so later calls return the same root without
        // reloading data.
        if (_binding == null) {
            _binding = MemberFragmentUploadAvatarBinding.inflate(inflater, container, false)
            initView()
            // The fragment acts as the presenter's view, and gender is read lazily here on first
            // creation.
            presenter = AvatarUploadPresenter(
                this,
                AvatarRepository(),
                gender
            )
            presenter?.loadData(showLoading = true)
        }
        return _binding?.root
    }

    override fun setAvatarLoading(isLoading: Boolean) {
        // Controls loadingView; nothing happens if the binding is already gone.
        Threads.runOnMainDelayed {
            AvatarLog.logger().v(TAG, "setAvatarLoading :: isLoading = $isLoading")
            if (isLoading) {
                _binding?.loadingView?.show()
            } else {
                _binding?.loadingView?.hide()
            }
        }
    }

    /**
     * Controls secondLoadingView, separate from the avatar loading view.
     */
    override fun setLoading(isLoading: Boolean) {
        Threads.runOnMainDelayed {
            AvatarLog.logger().v(TAG, "setLoading :: isLoading = $isLoading")
            if (isLoading) {
                _binding?.secondLoadingView?.show()
            } else {
                _binding?.secondLoadingView?.hide()
            }
        }
    }

    fun setOnExitListener(onExit: (() -> Unit)? = null) {
        this.mOnExitListener = onExit
    }

    override fun showMessage(msg: String?) {
        ToastUtils.showText(msg)
    }

    companion object {
        /**
         * Factory that attaches the exit callback before the fragment is shown.
         */
        fun create(onExit: () -> Unit): UploadAvatarFragment {
            val fragment = UploadAvatarFragment()
            fragment.setOnExitListener(onExit)
            return fragment
        }
    }

}
