/*
 * Lets the signed-in member replace an avatar that failed review, inside a dialog the back key and
 * outside taps cannot close. The confirm button checks permission and opens the photo picker with
 * request code 16. That result is cropped with code 17, and the crop result is uploaded as a
 * multipart "avatar" part for the member's id, which dismisses the dialog once the reply succeeds.
 * The dialog also closes on a kick-out event or on any PicUploadSuccessEvent. Each dismissal
 * clears the avatar-audit showing flag in BannedDialogManager.
 */
package cn.com.elradex.account.banned

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.member.account.banned.BannedDialogManager
import app.main.member.account.banned.api.BannedApi
import app.session.AuthSession as AppSession
import cn.com.elradex.account.banned.databinding.AvatarAuditFailedDialogLayoutBinding
import cn.com.elradex.member.bean.BaseMemberBean
import com.daltavia.core.common.bean.PicUploadSuccessEvent
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.api4.RetrofitProvider as ApiService
import app.util7.ScreenUtils as ScreenMetrics
import com.daltavia.apm.core.tools.base.utils.DeviceUtils
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.common.request.HttpLauncher as RequestHelper
import app.runtime.support.PermissionHelper
import app.log6.LogUtil as LogHelper
import app.router.config.Router
import photo.picker.PhotoPicker as ImagePicker
/**
 * 照片审核未通过弹窗
 */
class AvatarAuditFailedDialog(var mAvatarUrl: String = "") : BaseDialogFragment() {
    private val tag: String = AvatarAuditFailedDialog::class.java.simpleName
    /**
     * The two request codes tell the picker result apart from the crop result in onActivityResult.
     */
    private val chooseRequestCode = 16
    private val cropRequestCode = 17
    private var _binding: AvatarAuditFailedDialogLayoutBinding? = null
    private val binding: AvatarAuditFailedDialogLayoutBinding
        get() = _binding!!
    /**
     * Set just before cropping starts and read when the crop result returns, so it names the file
     * to upload.
     */
    private var cropPath: String? = null
    /**
     * Loaded from the session in onViewCreated. Its id is needed for the upload.
     */
    private var member: BaseMemberBean? = null
    /**
     * Crop aspect ratio of 312 by 348.
     */
    private val aspectWidth = 13f * 24f
    private val aspectHeight = 348f
    /**
     * Height of the crop output. The width is derived from the aspect ratio in cropImage.
     */
    private val maxSize = 1600

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isKitOut()) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Any upload-success event closes the dialog, whatever screen sent it.
     */
    @Subscribe
    fun uploadSuccessEvent(event: PicUploadSuccessEvent) {
        dismissAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                chooseRequestCode -> {
                    // Only the first selected path is used, and a missing intent or empty
                    // selection just logs an error.
                    val photoPath = data?.let { ImagePicker.getSelectedPaths(it).firstOrNull() }
                    photoPath?.let {
                        LogHelper.getLogger().d(tag, "onActivityResult :: CHOOSE : path = $photoPath")
                        cropImage(photoPath)
                    } ?: run {
                        LogHelper.getLogger().e(tag, "onActivityResult :: CHOOSE : error, path is null")
                    }
                }
                cropRequestCode -> {
                    LogHelper.getLogger().d(tag, "onActivityResult :: CROP : path = $cropPath")
                    // If cropPath was never set, nothing is uploaded.
                    cropPath?.let { uploadAvatar(it) }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AvatarAuditFailedDialogLayoutBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)
        Router.inject(this)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        BannedDialogManager.setAvatarAuditFailedShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        setCancelable(false)

        context?.let {
            // The close icon is made visible only when the device manufacturer string, lowercased,
            // contains one specific name. Elsewhere it keeps its layout visibility.
            if (DeviceUtils.getManufacturer().orEmpty().lowercase(Locale.ROOT).contains("huawei")) {
                binding.ivClose.visibility = View.VISIBLE
            }
        }

        member = AppSession.getInstance().getMember()

        // With no member or no avatar, an empty URL is passed to the loader.
        ImageLoader.load(binding.avatarImage, member?.avatar ?: "", circle = true, scaleType = ImageScaleType.CENTER_CROP)

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.confirmButton.setOnClickListener {
            context?.let { context ->
                PermissionHelper.checkPermission(context) {
                    ImagePicker.pickImage(
                            this@AvatarAuditFailedDialog,
                            chooseRequestCode
                    )
                }
            }
        }

    }

    private fun cropImage(path: String) {
        // requireContext throws if the fragment is no longer attached when the result arrives.
        val outputPath = ImagePicker.createCropPath(requireContext(), path)
        cropPath = outputPath
        ImagePicker.startCrop(
                requireContext(),
                this@AvatarAuditFailedDialog,
                path,
                outputPath,
                cropRequestCode,
                aspectWidth,
                aspectHeight,
                (maxSize * aspectWidth / aspectHeight).toInt(),
                maxSize
        )
    }

    private fun uploadAvatar(path: String) {
        val mediaType = "multipart/form-data"
        // The whole cropped file is sent as the part body, named after the file.
        val requestFile = RequestBody.create(mediaType.toMediaTypeOrNull(), File(path))
        val body = MultipartBody.Part.createFormData("avatar", File(path).name, requestFile)
        val memberId = member?.id

        // Without a member id no request is made, so the dialog stays open.
        memberId?.let { id ->
            val accountApi = ApiService.create(BannedApi::class.java)
            RequestHelper.enqueue(accountApi.uploadAvatar(id, body), true) {
                // onSuccess comes only for a successful reply.
                onSuccess { _, _ ->
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
