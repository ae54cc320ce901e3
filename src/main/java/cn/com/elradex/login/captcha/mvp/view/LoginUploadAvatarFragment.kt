/*
 * Runs the avatar step of a registration flow: the user picks a gallery image or takes a photo,
 * crops it, uploads it, and can then continue to the album step. Requests arrive as ActionEvent
 * messages on the event bus. Each request passes a runtime-permission check and then launches the
 * photo picker, the FaceUnity camera or the system camera. Every launch comes back through
 * onActivityResult, which routes the image path into startCrop. The crop result goes to
 * AvatarUploader, and a successful upload stores the returned path in uploadImageUrl, which
 * enables the Next button and is written into RegisterFlow. The bus subscription is tied to the
 * view: it is registered when the binding is inflated and unregistered when the view is destroyed.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.feature.account.login.common.data.upload.AvatarUploader
import cn.com.elradex.login.captcha.event.PageAboutMeEvent
import feature.account.login.flow.common.event.ActionEvent
import cn.com.elradex.login.captcha.storage.RegisterFlow
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.bean.UploadFileResultBean
import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadAvatarBinding
import cn.com.elradex.login.captcha.dialog.LoginNoFaceHintDialog
import cn.com.elradex.login.captcha.dialog.LoginRemindUploadAvatarDialog
import cn.com.elradex.login.captcha.dialog.LoginUploadAvatarExampleDialog
import com.faceunity.FUManager
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.log6.LogUtil
import lib.shared.base.storage.dir.FileDirUtils as StorageDirs
import app.common2.NetworkUtils
import app.runtime.support.PermissionHelper
import app.util.StringUtils
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as CompatAppViewEvent
import app.tracking3.TrackEvent as CompatClickEvent
import analytics.AnalyticsTracker
import app.tracking3.AnalyticsTrackerHolder
import lib.core.kit.common.eventbus.DismissEvent
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil as PageNavigator
import com.daltavia.apm.core.tools.base.utils.DeviceUtils
import app.util.StringUtils as StringHelper
import lib.permission.setting.PermissionSettings
import app.common3.ToastUtils
import app.permission.PermissionModule as PermissionManagerProvider
import photo.picker.PhotoPicker as ImagePicker
import app.view.click.DebouncedClickListener
import app.log6.Logger
import member.util.EventTracker
import java.io.File
import java.io.IOException
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment whose view state lives in _binding. The binding accessor throws if it is read between
 * onDestroyView and the next onCreateView, which is why the upload callback checks _binding first.
 */
class LoginUploadAvatarFragment : BaseFragment() {
    private var _binding: LoginFragmentUploadAvatarBinding? = null
    private val binding get() = _binding!!

    private val logTag: String = LoginUploadAvatarFragment::class.java.simpleName

    /**
     * Four distinct request codes, 16 to 19, let onActivityResult tell the picker, crop, FaceUnity
     * camera and system camera results apart.
     */
    private val CHOOSE_REQUEST_CODE = 16
    private val CROP_REQUEST_CODE = 17
    private val REQUEST_CODE_FACEUNITY = 18
    private val REQUEST_CODE_CAMERA = 19

    /**
     * Crop aspect ratio for the avatar, passed to the cropper together with the output size that
     * startCrop derives from COVER_LARGE_PX.
     */
    private val COVER_WIDTH = 312f
    private val COVER_HEIGHT = 348f

    /**
     * Output file path for the system camera. It is set before the camera starts and read back
     * when REQUEST_CODE_CAMERA returns.
     */
    private var imagePaths: String? = null
    /**
     * Crop destination, set in startCrop and read when CROP_REQUEST_CODE returns, because the crop
     * result intent itself is not inspected.
     */
    private var cropImagePath: String? = null
    /**
     * Server path of the last accepted upload. A null or empty value keeps Next disabled, and the
     * delete button clears it.
     */
    private var uploadImageUrl: String? = null

    private val COVER_LARGE_PX = 1600 // 头像大图大小
    /**
     * Time in milliseconds of the last permission dialog shown. Both denial paths share it, so at
     * most one dialog appears within 500 ms.
     */
    private var lastShowTs = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation, bus registration and listener setup happen only when no binding exists.
        // onDestroyView nulls the binding, so each new view registers again and the unregister
        // there stays paired with this register.
        if (_binding == null) {
            _binding = LoginFragmentUploadAvatarBinding.inflate(inflater, container, false)
            EventBusHelper.register(this)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRegistry.get(AnalyticsTracker::class.java)?.track(PageAboutMeEvent().apply {
            setPageName("page_avatar_uploading")
        })
    }

    fun initView() {
        binding.customProgressBar.setView(6)
        initListener()

        showSkipIfHuawei()
    }

    /**
     * Next is enabled only while an uploaded path is held. This runs after a successful upload and
     * after a delete.
     */
    private fun refreshNextButton() {
        binding.buttonNext.isEnabled = !StringUtils.isEmpty(uploadImageUrl)
    }

    fun initListener() {
        // 头像示例
        binding.imagePlus.setOnClickListener {
            PageNavigator.showDialog(LoginUploadAvatarExampleDialog())
        }

        binding.textMyAvatar.setOnClickListener {
            binding.imagePlus.performClick()
        }

        // Back does not leave the page. It shows a reminder dialog instead.
        setOnBackListener {
            PageNavigator.showDialog(LoginRemindUploadAvatarDialog())
        }

        binding.buttonNext.setOnClickListener {
            // Next writes the uploaded path into the registration user info and persists it before
            // advancing the flow step and opening the album page.
            RegisterFlow.getUserInfo().avatarUrl = uploadImageUrl
            RegisterFlow.save()
            RegisterFlow.setStep(6)

            PageNavigator.open(LoginUploadAlbumFragment())

            EventTracker.track("my_avatar_page", "next_step")
        }

        // Delete shows the upload prompt group again and drops the uploaded path, which disables
        // Next. The crop and camera paths are left as they were.
        binding.imageDelete.setOnClickListener {
            ImageLoader.load(binding.imagePhoto, "", radius = 20, scaleType = ImageScaleType.CENTER_CROP)

            binding.upLoadAvatarGroup.visibility = View.VISIBLE
            uploadImageUrl = null

            refreshNextButton()
        }

        // Skip advances the flow step and opens the album page without saving any avatar. The
        // debounced listener guards against double opens.
        binding.textSkip.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                RegisterFlow.setStep(6)
                PageNavigator.open(LoginUploadAlbumFragment())
            }
        })
    }

    /**
     * Both subscribers receive every ActionEvent on the main thread, and each acts only on its own
     * action string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectPicture(event: ActionEvent?) {
        if (event?.getAction() == "event_select_photo") {
            choosePictureWithPermission()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun takePhoto(event: ActionEvent?) {
        if (event?.getAction() == "event_take_photo") {
            // Huawei and Honor devices on Android 10+ use the system camera, which needs CAMERA
            // plus WRITE_EXTERNAL_STORAGE for its output file. Every other device uses the
            // FaceUnity camera and needs only CAMERA.
            if (isHuaweiOrHonorAndroid10Plus()) {
                if (PermissionHelper.instance.hasPermissions(context, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ))
                ) {
                    openSystemCamera()
                } else {
                    Logger.getInstance().i(logTag, "takePhoto :: using system camera on huawei 10+")
                    AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
                        CompatAppViewEvent().apply { setCategory("camera_permissions") }
                    )
                    context?.let {
                        PermissionManagerProvider.getManager()
                            .requestPermission(it, arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )) {
                                onGranted {
                                    openSystemCamera()

                                    AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
                                        CompatClickEvent().apply {
                                            setButtonContent("button_agree")
                                            setCategory("camera_permissions")
                                        }
                                    )
                                }
                                // On denial, a DismissEvent is posted to the bus and then the
                                // go-to-settings dialog is shown, subject to the 500 ms gate in
                                // showPermissionDialog.
                                onDenied {
                                    EventBusHelper.post(DismissEvent())
                                    showPermissionDialog(
                                        arrayOf(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    )
                                    AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
                                        CompatClickEvent().apply {
                                            setButtonContent("button_refuse")
                                            setCategory("camera_permissions")
                                        }
                                    )
                                }
                            }
                    }
                }
            } else {
                // The FaceUnity camera returns its result to this fragment under
                // REQUEST_CODE_FACEUNITY, with the file path in the "path" extra.
                if (PermissionHelper.instance.hasPermissions(context, arrayOf(Manifest.permission.CAMERA))) {
                    FUManager.getInstance(context)
                        .takePhotoOrRecordVideo(requireContext(), this, REQUEST_CODE_FACEUNITY, false)
                } else {
                    Logger.getInstance().i(logTag, "takePhoto :: using FaceUnity beauty camera")
                    AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
                        CompatAppViewEvent().apply { setCategory("camera_permissions") }
                    )
                    context?.let {
                        PermissionManagerProvider.getManager().requestPermission(it, arrayOf(Manifest.permission.CAMERA)) {
                            onGranted {
                                FUManager.getInstance(context)
                                    .takePhotoOrRecordVideo(requireContext(), this@LoginUploadAvatarFragment, REQUEST_CODE_FACEUNITY, false)
                                AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
                                    CompatClickEvent().apply {
                                        setButtonContent("button_agree")
                                        setCategory("camera_permissions")
                                    }
                                )
                            }
                            onDenied {
                                EventBusHelper.post(DismissEvent())
                                showPermissionDialog(arrayOf(Manifest.permission.CAMERA))
                                AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
                                    CompatClickEvent().apply {
                                        setButtonContent("button_refuse")
                                        setCategory("camera_permissions")
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gallery selection needs WRITE_EXTERNAL_STORAGE. When granted, the picker returns under
     * CHOOSE_REQUEST_CODE.
     */
    private fun choosePictureWithPermission() {
        if (PermissionHelper.instance.hasPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            ImagePicker.choose(this, CHOOSE_REQUEST_CODE)
        } else {
            AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)
                ?.track(CompatAppViewEvent().apply { setCategory("storage_permissions") })
            context?.let {
                PermissionManagerProvider.getManager()
                    .requestPermission(it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        onGranted {
                            ImagePicker.choose(this@LoginUploadAvatarFragment, CHOOSE_REQUEST_CODE)

                            AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
                                CompatClickEvent().apply {
                                    setButtonContent("button_agree")
                                    setCategory("storage_permissions")
                                }
                            )
                        }
                        onDenied {
                            EventBusHelper.post(DismissEvent())

                            AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
                                CompatClickEvent().apply {
                                    setButtonContent("button_refuse")
                                    setCategory("storage_permissions")
                                }
                            )

                            // This denial path builds the dialog inline instead of calling
                            // showPermissionDialog. It shows the dialog only when a context exists
                            // and NetworkUtils.isActivityValid accepts the host activity, and it
                            // uses the same 500 ms gate. For example, with lastShowTs = 10000 and
                            // a denial at 10300, 300 is not > 500, so nothing is shown.
                            val fragmentContext = context
                            if (fragmentContext != null && NetworkUtils.isActivityValid(activity)) {
                                val now = System.currentTimeMillis()
                                if (now - lastShowTs > 500) {
                                    createPermissionDialog(
                                        fragmentContext,
                                        permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    )?.show()
                                    lastShowTs = now
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun openSystemCamera() {
        // 使用系统自带相机
        LogUtil.d(logTag, "cameraUpload() ::")
        // Without mounted external storage there is nowhere to write the output file, so the
        // method returns after isSdCardMounted has already shown a toast.
        if (!isSdCardMounted()) {
            return
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Several front-camera extras are set because camera apps differ in which key they honour.
        // API 22+ gets all three, and older releases get only CAMERA_FACING.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }

        try {
            // 创建File对象，用于存储拍照后的图片
            val dir = File(StorageDirs.getRootDir(), "images")
            if (!dir.exists()) {
                dir.mkdirs()
            }

            Logger.getInstance().i(logTag, "openSystemCamera :: dir = $dir")

            // createTempFile already creates the file. Deleting and recreating it still leaves an
            // empty file at the same path, so the result check must test length rather than
            // existence alone.
            val outputImage = File.createTempFile("avatar_" + System.currentTimeMillis(), ".jpg", dir)
            imagePaths = outputImage.absolutePath
            if (outputImage.exists()) {
                outputImage.delete()
            }

            outputImage.createNewFile()

            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

            val cameraUri = Uri.fromFile(outputImage)
            LogUtil.d(logTag, "openSystemCamera :: cameraUri = $cameraUri")
            // 启动相机程序
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)

            LogUtil.d(logTag, "openSystemCamera :: imagePaths = $imagePaths")
        } catch (ex: IOException) {
            ToastUtils.showError("启动系统摄像头失败")
            ex.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            try { // 退回到安全模式的拍照入口
                intent.action = "android.media.action.IMAGE_CAPTURE_SECURE"
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            } catch (e2: ActivityNotFoundException) {
                ToastUtils.showError("启动系统摄像头失败")
                e2.printStackTrace()
            } catch (e2: RuntimeException) {
                e2.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * Brand comparison is case-insensitive with the root locale. For example, "HONOR" on SDK 29
     * gives true, while "Huawei" on SDK 28 gives false.
     */
    private fun isHuaweiOrHonorAndroid10Plus(): Boolean {
        val m = Build.BRAND.lowercase(Locale.ROOT)
        return (m.contains("huawei") || m.contains("honor")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun isSdCardMounted(): Boolean {
        val state = Environment.getExternalStorageState()
        val isMounted = Environment.MEDIA_MOUNTED == state
        if (!isMounted) {
            ToastUtils.show("请插入手机存储卡再使用本功能")
        }
        return isMounted
    }

    /**
     * Skip becomes visible only when the manufacturer string contains "huawei". Unlike the camera
     * check, this test does not include Honor and does not check the OS version. A null
     * manufacturer counts as no match.
     */
    private fun showSkipIfHuawei() {
        context?.let {
            val manufacturer = DeviceUtils.getManufacturer() ?: ""
            if (manufacturer.lowercase(Locale.ROOT).contains("huawei")) {
                binding.textSkip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The output width keeps the 312:348 cover ratio at a height of 1600: 1600 * 312 / 348 =
     * 1434.48, and toInt truncates this to 1434, so the crop is 1434 x 1600.
     */
    private fun startCrop(imagePath: String) {
        cropImagePath = ImagePicker.getCropPath(requireContext(), imagePath)

        val width = (COVER_LARGE_PX * COVER_WIDTH / COVER_HEIGHT).toInt()

        ImagePicker.crop(requireContext(), this, imagePath, cropImagePath, CROP_REQUEST_CODE, COVER_WIDTH, COVER_HEIGHT, width, COVER_LARGE_PX)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK is ignored. A cancelled system camera therefore leaves
        // its empty file in place, and the avatar does not change.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST_CODE) { //选择照片
                // Only the first picked path is used. Missing data or an empty result is logged,
                // and nothing else happens.
                val path = data?.let { ImagePicker.getResultPaths(it).firstOrNull() }
                if (path != null) {
                    Logger.getInstance().d(logTag, "onActivityResult :: CHOOSE : path = $path")
                    startCrop(path)
                } else {
                    Logger.getInstance().e(logTag, "onActivityResult :: CHOOSE : error, path is null")
                }
            } else if (requestCode == CROP_REQUEST_CODE) {
                Logger.getInstance().d(logTag, "onActivityResult :: CROP : path = $cropImagePath")

                // Nothing is uploaded if no crop path was recorded. The loading indicator stays up
                // until the upload callback runs.
                cropImagePath?.let {
                    binding.loading.show()
                    AvatarUploader().upload(it) { success, bean: UploadFileResultBean? ->
                        if (_binding == null) return@upload
                        binding.loading.hide()
                        if (success && bean != null) {
                            // Status 1 means the upload was accepted. Any other status shows the
                            // server comment in the no-face dialog, or a generic toast when the
                            // comment is empty. A failed call or a null bean only hides the
                            // loading indicator.
                            if (bean.status == 1) {
                                ImageLoader.load(binding.imagePhoto, bean.path, radius = 20, scaleType = ImageScaleType.CENTER_CROP)

                                binding.upLoadAvatarGroup.visibility = View.GONE
                                binding.imageDelete.visibility = View.VISIBLE

                                uploadImageUrl = bean.path

                                refreshNextButton()
                            } else {
                                // 未检测到人脸
                                if (StringUtils.isEmpty(bean.comment)) {
                                    ToastUtils.show("上传失败")
                                } else {
                                    PageNavigator.showDialog(LoginNoFaceHintDialog(bean.comment))
                                }
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_FACEUNITY) {
                val path = data?.getStringExtra("path")
                Logger.getInstance().d(logTag, "onActivityResult :: FU_CAMERA : path = $path")
                if (path != null) {
                    startCrop(path)
                } else {
                    Logger.getInstance().e(logTag, "onActivityResult :: FU_CAMERA : error, path is null")
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                Logger.getInstance().d(logTag, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePaths")
                val imageFile = imagePaths?.let { File(it) }
                // The file was created empty before launch, so a non-zero length is what shows
                // that the camera actually wrote an image.
                if (imageFile != null && imageFile.exists() && imageFile.length() > 0) {
                    imagePaths?.let { startCrop(it) }
                } else {
                    ToastUtils.showError("拍照失败")
                    Logger.getInstance().e(logTag, "onActivityResult :: camra : error, file is null")
                }
            }
        }
    }

    /**
     * Uses the attached activity and shows nothing if the fragment is no longer attached.
     */
    private fun showPermissionDialog(permissions: Array<String>) {
        val host = activity ?: return
        // The time gate is shared with the gallery denial path, so two denials within 500 ms
        // produce only one dialog.
        val now = System.currentTimeMillis()
        if (now - lastShowTs > 500) {
            createPermissionDialog(host, permissions = permissions)?.show()
            lastShowTs = now
        }
    }

    /**
     * Builds a dialog that sends the user to system permission settings. It returns null for a
     * null or empty permission array, and callers then show nothing through ?.show().
     */
    private fun createPermissionDialog(context: Context, title: String? = null, content: String? = null, permissions: Array<String>? = null): CustomTextHintDialog? {
        LogUtil.d(logTag, "createPermissionDialog :: permissions size = ${permissions?.size}")

        if (permissions.isNullOrEmpty()) {
            return null
        }

        var isJumpedSettings = false
        // For an Activity context, the local class name is cut at its first dot, so
        // "ui.MainActivity" gives "ui". The result is only logged.
        val cName = if (context is Activity) {
            context.localClassName
        } else {
            ""
        }
        val eventName = if (cName.contains(".")) {
            cName.split(".").first()
        } else {
            cName
        }

        LogUtil.d(logTag, "createPermissionDialog :: eventTitle = $eventName")

        // A blank title or empty content falls back to the string resources. Content supplied by
        // the caller is used as given.
        val newTitle = if (StringHelper.isBlank(title)) {
            context.getString(R.string.uikit_permission_dialog_title_text)
        } else {
            title
        }

        val newContent = if (StringUtils.isEmpty(content)) {
            val permissionNameList = ArrayList<String>()
            permissions.forEach {
                val sdkInt = Build.VERSION.SDK_INT
                LogUtil.d(logTag, "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = $sdkInt")
                // Below API 23 every requested permission is listed. From 23 on, only the ones not
                // currently granted are listed.
                if (sdkInt < 23) {
                    permissionNameList.add(it)
                } else {
                    val checkResult = ContextCompat.checkSelfPermission(context, it)
                    LogUtil.d(logTag, "createPermissionDialog :: OnShowListener -> onShow ::\ncheckResult = $checkResult, permission = $it")
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        permissionNameList.add(it)
                    }
                }
            }
            val names = PermissionSettings.transformText(context, permissionNameList)
            val format = if (names.isNullOrEmpty()) {
                ""
            } else {
                // Names are joined with "、", and the last one is joined with "和". For example,
                // three names A, B, C give "A、B和C", two give "A和B", and one gives just "A".
                val maxIndex = names.lastIndex
                var name = ""
                names.forEachIndexed { index, it ->
                    LogUtil.d(logTag, "createPermissionDialog :: OnShowListener -> onShow :: maxIndex = $maxIndex, index = $index, permissionName = $it")
                    val newName: String = if (index == 0) {
                        it
                    } else if (index < maxIndex) {
                        "" + "、" + it
                    } else {
                        "和$it"
                    }
                    name += newName
                }

                name
            }

            // The same joined text fills both placeholders of the content template.
            context.getString(R.string.uikit_permission_dialog_content_text, format, format)
        } else {
            content
        }

        val dialog = CustomTextHintDialog(context)
        dialog.setTitleText(newTitle ?: "")
        dialog.setContentText(newContent ?: "")
        dialog.setNegativeText(context.getString(R.string.uikit_dialog_negative_button))
        dialog.setPositiveText(context.getString(R.string.uikit_permission_dialog_positive_text))

        dialog.setClickListener(object : CustomTextHintDialog.ClickCallback {
            // The negative button runs no code of its own here.
            override fun onNegativeClick(dialog: CustomTextHintDialog) {
            }

            override fun onPositiveClick(dialog: CustomTextHintDialog) {
                isJumpedSettings = true

                // On vivo devices the positive button opens this app's details page in system
                // settings directly, as a new task. Other brands go through
                // PermissionSettings.settingService.
                if (Build.BRAND.lowercase().contains("vivo")) {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                } else {
                    PermissionSettings.settingService(context).execute()
                }
            }
        })

        dialog.setOnShowListener { }

        dialog.setOnDismissListener { }

        return dialog
    }
}
