/*
 * Shows a bottom sheet that lets the user get an avatar image from the photo picker or a camera,
 * crops it, and reports the result. A button click requests permissions through PermissionManager,
 * then starts the picker or a camera activity with startActivityForResult. onActivityResult sends
 * each result to cropPhoto, and the crop result closes the sheet and calls notifyCallback.
 * notifyCallback posts a PhotoSelectEvent and calls the listener given to newInstance. Three
 * fields carry state between these steps: imagePaths holds the camera output file, mCroppedPath
 * holds the crop target, and mDialogShowTime debounces the permission hint dialog.
 */
package com.cydanix.feature.member.avatar.select

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import app.util7.AppUtils
import app.resources3.LogHolder as LoggerProvider
import member.util.EventTracker as AvatarTracker
import photo.picker.PhotoPicker
import cn.com.elradex.feature.mine.avatar.databinding.MineAvatarFragmentUploadAvatarBinding
import com.daltavia.core.uikit.component.UiKitBeautyCameraActivity
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import java.io.File
import java.io.IOException
import java.util.Locale
import app.util.StringUtils
import app.log6.LogUtil as DebugLog
import lib.shared.base.storage.dir.FileDirUtils as StorageDirs
import app.router.config.Router
import app.event.bus.EventBusProxy as EventBus
import lib.core.kit.common.event.PhotoSelectEvent
import app.common3.ToastUtils
import permission.request.PermissionManager
import lib.permission.setting.PermissionSettings

/**
 * 选择头像底部弹窗
 */
class BottomSelectPhotoDialog : BaseBottomDialogFragment() {

    companion object {

        const val INTENT_KEY_SENSOR_TITLE = "sensor_title"

        /**
         * Puts sensorTitle in the arguments Bundle, so the fragment keeps it across recreation.
         * The listener is held only in mOnPrepared, not in any Bundle.
         */
        @JvmStatic
        fun newInstance(
            sensorTitle: String?,
            onPrepared: ((cancel: Boolean, croppedPath: String?) -> Unit)?,
        ): BottomSelectPhotoDialog {
            val args = Bundle()
            args.putString(INTENT_KEY_SENSOR_TITLE, sensorTitle)
            val instance = BottomSelectPhotoDialog()
            instance.setOnPreparedListener(onPrepared)
            instance.arguments = args
            return instance
        }
    }

    private val TAG = BottomSelectPhotoDialog::class.java.simpleName

    /**
     * The four request codes must stay distinct, because onActivityResult picks its branch by
     * comparing requestCode with each of them.
     */
    private val REQUEST_CODE_CHOOSE_PHOTO = 16
    private val REQUEST_CODE_CROP_PHOTO = 17
    private val REQUEST_CODE_FU_CAMERA = 18
    private val REQUEST_CODE_CAMERA = 19

    /**
     * Written by cropPhoto just before the crop activity starts, and read back when
     * REQUEST_CODE_CROP_PHOTO returns.
     */
    private var mCroppedPath: String? = null
    private var mOnPrepared: ((cancel: Boolean, croppedPath: String?) -> Unit)? = null

    /**
     * Time in milliseconds of the last permission hint dialog. The denied branch of choosePhoto
     * and showNoPermissionHint both read and update it.
     */
    private var mDialogShowTime: Long = 0

    private var _binding: MineAvatarFragmentUploadAvatarBinding? = null

    /**
     * Absolute path of the file that openSystemCamera creates for the system camera to write into.
     * onSaveInstanceState saves it and onCreate restores it.
     */
    private var imagePaths: String? = null

    private val KEY_IMAGE_PATHS = "image_paths"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no saved state, the elvis operator keeps the field's current value instead
        // of clearing it.
        imagePaths = savedInstanceState?.getString(KEY_IMAGE_PATHS) ?: imagePaths
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_PATHS, imagePaths)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The no-title request must come before the dialog's content is set, so it runs before the
        // layout is inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = MineAvatarFragmentUploadAvatarBinding.inflate(inflater, container, false)
        Router.bind(this)
        // initView reads binding, so it must run after _binding is assigned on the line above.
        initView()

        LoggerProvider.get().i(TAG, "onCreateView")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point the binding getter throws, so click handlers must not touch views after
        // the view is destroyed.
        _binding = null
    }

    private val binding: MineAvatarFragmentUploadAvatarBinding
        get() = _binding!!

    /**
     * The album button tracks an event only when the sensor title argument is non-null and
     * non-empty. The cancel button only dismisses the sheet. Only the dialog's cancel listener
     * reports cancel=true with a null path.
     */
    private fun initView() {
        binding.choosePhotoBtn.setOnClickListener {
            val sensorTitle = arguments?.getString(INTENT_KEY_SENSOR_TITLE)
            if (sensorTitle != null && !StringUtils.isEmpty(sensorTitle)) {
                AvatarTracker.track(sensorTitle, "select_album")
            }
            choosePhoto()
        }
        binding.takePhotoBtn.setOnClickListener {
            takePhoto()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        dialog?.setOnCancelListener {
            notifyCallback(true, null)
        }
    }

    /**
     * Picks one of two capture paths from isHuawei10. When it is true, the code requests camera
     * and storage permissions and opens the system camera with a file output. Otherwise it
     * requests the camera permission and opens UiKitBeautyCameraActivity. If a permission is
     * denied, a debounced hint dialog lists the permissions the current branch needs.
     */
    private fun takePhoto() {
        if (isHuawei10()) {
            LoggerProvider.get().i(TAG, "takePhoto :: using system camera on huawei 10+")

            PermissionManager.get().requestPermission(requireContext(), arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) {
                onGranted {
                    openSystemCamera()
                }

                onDenied {
                    showNoPermissionHint(arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ))
                }
            }
        } else {
            LoggerProvider.get().i(TAG, "takePhoto :: using FaceUnity beauty camera")

            PermissionManager.get().requestPermission(requireContext(), arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.CAMERA
            )) {
                onGranted {
                    startFuBeautyActivity()
                }

                onDenied {
                    showNoPermissionHint(arrayOf(Manifest.permission.CAMERA))
                }
            }
        }
    }

    private fun startFuBeautyActivity() {
        // The beauty camera is started in photo mode. Its result comes back under
        // REQUEST_CODE_FU_CAMERA, with the image path in the "path" extra.
        val intent = Intent(context, UiKitBeautyCameraActivity::class.java)
        intent.putExtra("recordVideo", false)
        startActivityForResult(intent, REQUEST_CODE_FU_CAMERA)
    }

    private fun openSystemCamera() {
        DebugLog.log(TAG, "cameraUpload() ::")
        // If external storage is not mounted, isSdcardExist shows a toast and the camera is never
        // launched.
        if (!isSdcardExist()) {
            return
        }
        // 判断当前版本兼容性
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // These extras ask for the front lens. Camera apps that do not know the extras can ignore
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        try {
            val fileDir = File(StorageDirs.getRootDir(), "images")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }

            LoggerProvider.get().i(TAG, "openSystemCamera :: dir = $fileDir")

            // createTempFile adds its own unique part to the prefix, so two calls in the same
            // millisecond still get different names.
            val file = File.createTempFile(
                "avatar_" + System.currentTimeMillis(),
                ".jpg",
                fileDir
            )
            // The path is stored before the camera starts, because the camera result carries no
            // file path. The REQUEST_CODE_CAMERA branch finds the image only through this field.
            imagePaths = file.absolutePath
            if (file.exists()) {
                file.delete()
            }
            // The file is left existing but empty. onActivityResult later checks that its length
            // is above zero, which shows the camera actually wrote to it.
            file.createNewFile()

            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            val cameraUri = Uri.fromFile(file)
            DebugLog.log(TAG, "openSystemCamera :: cameraUri = $cameraUri")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)

            startActivityForResult(intent, REQUEST_CODE_CAMERA)

            DebugLog.log(TAG, "openSystemCamera :: imagePaths = $imagePaths")
        } catch (e: IOException) {
            ToastUtils.showLong("拍照失败")
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            // Retries once with the secure capture action, keeping the same extras and request
            // code. If that also fails, the user sees a toast.
            try {
                intent.action = MediaStore.ACTION_IMAGE_CAPTURE_SECURE
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showLong("启动系统摄像头失败")
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * Matches the lowercased Build.BRAND by substring, so any brand string containing either word
     * counts, and it also requires API 29 (Q) or higher.
     */
    private fun isHuawei10(): Boolean {
        val brand = Build.BRAND.lowercase()
        return (brand.contains("huawei")
                || brand.contains("honor"))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun isSdcardExist(): Boolean {
        // Only MEDIA_MOUNTED counts as present. For example, read-only media returns false.
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (!sdCardExist) {
            ToastUtils.showShort("请插入手机存储卡再使用本功能")
        }
        return sdCardExist
    }

    /**
     * If permission is denied, the hint is shown only while the fragment has a context and its
     * activity is alive. It is also skipped within 500 ms of the last hint: one shown at 1000
     * blocks a denial at 1300 (300 is not > 500), but not one at 1600.
     */
    private fun choosePhoto() {
        PermissionManager.get().requestPermission(requireContext(), arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) {
            onGranted {
                PhotoPicker.choose(this@BottomSelectPhotoDialog, REQUEST_CODE_CHOOSE_PHOTO)
            }

            onDenied {
                val context = this@BottomSelectPhotoDialog.context
                val activity = this@BottomSelectPhotoDialog.activity
                if (context != null && AppUtils.isActivityAlive(activity)) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - mDialogShowTime > 500) {
                        val dialog = createPermissionDialog(context, null, null, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ))
                        dialog?.show()
                        mDialogShowTime = currentTime
                    }
                }
            }
        }
    }

    private fun createPermissionDialog(
        context: Context,
        title: String?,
        content: String?,
        permissions: Array<String>?
    ): UiKitTextHintDialog? {
        // Returns null for a null or empty permission array, so callers use ?.show() and show
        // nothing.
        DebugLog.log(TAG, "createPermissionDialog :: permissions size = ${permissions?.size}")

        if (permissions.isNullOrEmpty()) {
            return null
        }

        var isGoToSettings = false

        val localClassName = if (context is Activity) context.localClassName else ""
        // Keeps only the last dotted segment, so "ui.MainActivity" becomes "MainActivity". The
        // value is only logged.
        val eventTitle = if (localClassName.contains(".")) localClassName.split(".").last() else localClassName

        DebugLog.log(TAG, "createPermissionDialog :: eventTitle = $eventTitle")

        // A null or empty title falls back to a default. A null or empty content is built from the
        // permissions that are still not granted.
        val hintTitle = if (TextUtils.isEmpty(title)) "权限设置提醒" else title
        val hintContent: String?

        if (StringUtils.isEmpty(content)) {
            val deniedPermissionList: MutableList<String> = ArrayList()

            permissions.forEach {
                val permission = it

                DebugLog.log(TAG, "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = ${Build.VERSION.SDK_INT}")

                // Below API 23 (M) there are no runtime permission checks, so every listed
                // permission is treated as denied.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    deniedPermissionList.add(permission)
                } else {
                    val checkResult = ContextCompat.checkSelfPermission(context, permission)
                    DebugLog.log(TAG, "createPermissionDialog :: OnShowListener -> onShow ::\n" +
                            "checkResult = $checkResult, permission = $permission")

                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionList.add(permission)
                    }
                }
            }

            val permissionNameList = PermissionSettings.transformText(context, deniedPermissionList)

            var allPermissionName = ""
            if (!permissionNameList.isNullOrEmpty()) {
                val maxIndex = permissionNameList.lastIndex
                for (index in permissionNameList.indices) {
                    val permissionName = permissionNameList[index]

                    DebugLog.log(TAG, "createPermissionDialog :: OnShowListener -> onShow :: " +
                            "maxIndex = $maxIndex, index = $index, permissionName = $permissionName")

                    // Joins names with no separator before the first, "、" between middle ones, and
                    // "和" before the last. For example, [A, B, C] gives "A、B和C", [A, B] gives
                    // "A和B", and [A] gives "A". An empty list leaves the name string blank.
                    val startSign = if (index == 0) "" else if (index < maxIndex) "\u3001" else "和"
                    allPermissionName += startSign + permissionName
                }
            }

            hintContent = "当前未开启${allPermissionName}权限：请前往设置应用中开启${allPermissionName}权限"
        } else {
            hintContent = content
        }

        return UiKitTextHintDialog(context)
            .setTitleText(hintTitle ?: "")
            .setContentText(hintContent ?: "")
            .setNegativeText("取消")
            .setPositiveText("前往设置")
            .setOnClickListener(object : UiKitTextHintDialog.ButtonClickListener {
                override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
                    // Ignores the click if the fragment is already detached, because the other
                    // branch calls requireContext, which would throw.
                    if (!this@BottomSelectPhotoDialog.isAdded) {
                        return
                    }

                    isGoToSettings = true

                    val brand = Build.BRAND.lowercase(Locale.getDefault())

                    // For brands matched by this substring check, the app-details settings screen
                    // is opened directly for this package, with NEW_TASK. All other brands go
                    // through PermissionManager.openAppSettings.
                    if (brand.contains("vivo")) {
                        // vivo
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri: Uri = Uri.fromParts("package", context.getPackageName(), null)
                        intent.data = uri
                        context.startActivity(intent)
                    } else {
                        // other
                        PermissionManager.get().openAppSettings(requireContext())
                    }
                }

                override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {
                }
            })
            .apply {
                setOnShowListener(ShowListener)
                setOnDismissListener(DismissListener)
            }
    }

    /**
     * Uses requireActivity, so it must be called while the fragment is attached. It uses the same
     * 500 ms debounce as choosePhoto.
     */
    private fun showNoPermissionHint(permissions: Array<String>) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - mDialogShowTime > 500) {
            val dialog = createPermissionDialog(requireActivity(), null, null, permissions)
            dialog?.show()
            mDialogShowTime = currentTime
        }
    }

    object ShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
        }
    }

    object DismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
        }
    }

    /**
     * Works out the crop output path and stores it in mCroppedPath before launching, because the
     * crop branch of onActivityResult reads the path only from that field.
     */
    private fun cropPhoto(path: String) {
        val croppedPath = PhotoPicker.getCropOutputPath(
            requireContext(), path
        )
        mCroppedPath = croppedPath
        PhotoPicker.crop(
            requireContext(), this,
            path, croppedPath,
            REQUEST_CODE_CROP_PHOTO,
            680f, 680f, 680, 680
        )
    }

    private fun notifyCallback(cancel: Boolean, croppedPath: String?) {
        // The event bus is posted first, then the listener is called, and both get the same cancel
        // flag and path.
        EventBus.post(PhotoSelectEvent(cancel, croppedPath))
        mOnPrepared?.invoke(cancel, croppedPath)
    }

    private fun setOnPreparedListener(onPrepared: ((cancel: Boolean, croppedPath: String?) -> Unit)? = null) {
        mOnPrepared = onPrepared
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that is not OK returns here without any callback, so the sheet stays open for
        // another try.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) { // 选择照片
            val selectResult = data?.let(PhotoPicker::getResultPaths)
            // Only the first selected path is used. A missing Intent or an empty result gives a
            // toast instead of a crop.
            val path = selectResult?.firstOrNull()
            if (path != null) {
                LoggerProvider.get().d(TAG, "onActivityResult :: CHOOSE : path = $path")

                cropPhoto(path)
            } else {
                LoggerProvider.get().e(TAG, "onActivityResult :: CHOOSE : error, path is null")

                ToastUtils.showShort("图片获取失败，请重新选择")
            }
        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) { // 裁剪完成
            LoggerProvider.get().d(TAG, "onActivityResult :: CROP : path = $mCroppedPath")
            // dismissAllowingStateLoss is used because this result can arrive after the host has
            // saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss()

            notifyCallback(false, mCroppedPath)
        } else if (requestCode == REQUEST_CODE_FU_CAMERA) {
            // 拍照回调处理
            val path = data?.getStringExtra("path")

            LoggerProvider.get().d(TAG, "onActivityResult :: FU_CAMERA : path = $path")

            // If the beauty camera returns no path, the code only logs an error. The user sees no
            // toast, and the sheet stays open.
            if (path != null) {
                cropPhoto(path)
            } else {
                LoggerProvider.get().e(TAG, "onActivityResult :: FU_CAMERA : error, path is null")
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            LoggerProvider.get().d(TAG, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePaths")

            // This depends on openSystemCamera having set imagePaths, which is restored from the
            // saved state after recreation. The field is not kept in the arguments.
            val file = imagePaths?.let(::File)
            // The file was created empty in openSystemCamera, so a length of 0 means the camera
            // saved nothing. That case is handled as a failure, just like a missing file.
            if (file != null && file.exists() && file.length() > 0) {
                imagePaths?.let(::cropPhoto)
            } else {
                ToastUtils.showLong("拍照失败")
                LoggerProvider.get().e(TAG, "onActivityResult :: camera : error, file is null")
            }
        }
    }
}
