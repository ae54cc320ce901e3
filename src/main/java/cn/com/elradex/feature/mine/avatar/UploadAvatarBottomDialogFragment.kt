/*
 * Shows a bottom dialog where the user either picks images from the gallery or takes a photo, then
 * crops and compresses a single image and uploads it through the presenter, or returns its path to
 * the caller. The gallery button goes through StorageClickListener and the camera button through
 * takePhoto. Each path first checks or requests a runtime permission, and on denial posts
 * PermissionDeniedEvent and may show a settings dialog, rate-limited by the shared lastClickTime.
 * Every external screen reports back through onActivityResult, and the four request codes decide
 * whether to crop, upload a batch or hand over the cropped file. The file written by the system
 * camera is remembered in imagePath and the crop output in compressedPath, so each of these fields
 * must be set before its result arrives.
 */
package cn.com.elradex.feature.mine.avatar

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import app.session.AuthSession as AppSession
import app.base.module.mine.avatar.presenter.UploadAvatarPresenter
import app.base.module.mine.avatar.presenter.UploadAvatarPresenterImpl
import app.base.module.mine.avatar.presenter.UploadAvatarView
import app.base.module.mine.avatar.presenter.model.UploadAvatarModel
import app.common3.ToastUtils as ToastUtil
import cn.com.elradex.feature.mine.avatar.bean.UploadBean
import cn.com.elradex.feature.mine.avatar.databinding.MineAvatarFragmentUploadAvatarBinding
import com.faceunity.FUManager
import com.daltavia.core.common.bean.PicUploadSuccessEvent
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import app.log6.LogUtil
import lib.shared.base.storage.dir.FileDirUtils as StorageDirectory
import app.common2.NetworkUtils
import app.runtime.support.PermissionHelper
import app.util.StringUtils
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEventBuilder
import app.tracking3.TrackEvent as AnalyticsEventFactory
import app.tracking3.AnalyticsTrackerHolder
import app.event.bus.EventBusProxy as EventBusHelper
import common.framework.core.common.event.PermissionDeniedEvent
import lib.core.service.common.event.UploadResultEvent
import lib.permission.setting.PermissionSettings
import app.common3.ToastUtils
import photo.picker.PhotoPicker as ImagePicker
import app.permission.PermissionModule as PermissionManagerProvider
import app.router.config.Router
import java.io.File
import java.io.IOException
import java.util.Locale

class UploadAvatarBottomDialogFragment : BaseBottomDialogFragment(), UploadAvatarView {
    /**
     * Invoked only from onImageSelected when uploadEnabled is false, with false and the cropped
     * path.
     */
    var resultCallback: ((Boolean, String?) -> Unit)? = null
    /**
     * Read only by initView for uploadType 1, so it must be set before the view is created to take
     * effect.
     */
    var takePhotoHidden = false
    /**
     * Replaced in onCreate from the arguments, where a missing key gives 1 even though newInstance
     * defaults to 2.
     */
    private var uploadType = 2 // 1:上传头像，2:生活照上传
    /**
     * Only used for uploadType 2, as the slot index passed to presenter.uploadWithRank.
     */
    private var uploadRank = 0
    /**
     * Set by openSystemCamera just before the camera starts and read back when the
     * requestCodeCamera result arrives.
     */
    private var imagePath: String? = null
    /**
     * Destination of the compressed and cropped image; cropImage sets it and the crop result reads
     * it, since that result carries no path of its own.
     */
    private var compressedPath: String? = null
    /**
     * Shared by showPermissionDialog and StorageClickListener, so at most one permission dialog
     * appears within 500 ms, whichever button caused it.
     */
    private var lastClickTime: Long = 0
    private val simpleName = UploadAvatarBottomDialogFragment::class.java.simpleName

    /**
     * Upper limit of images the gallery picker allows; onCreate reads it with a default of 0 if
     * the argument is absent.
     */
    private var imageListSize = 1
    /**
     * The four request codes must stay distinct, because onActivityResult tells the results apart
     * only by these values.
     */
    private val requestCodeChoose = 0x10
    private val requestCodeCrop = 0x11
    private val requestCodeFuCamera = 0x12
    private val requestCodeCamera = 0x13

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding relies on this.
     */
    private var binding: MineAvatarFragmentUploadAvatarBinding? = null

    /**
     * When false, onImageSelected skips the presenter and hands the path to resultCallback and an
     * UploadResultEvent instead.
     */
    var uploadEnabled = true
    /**
     * Created with the fragment, with this fragment as its view, so upload results come back
     * through onAvatarUploaded and close.
     */
    private val presenter: UploadAvatarPresenter = UploadAvatarPresenterImpl(this, UploadAvatarModel())

    companion object Holder {
        /**
         * 上传类型
         *
         * @param uploadType 1 头像上传 2 生活照上传
         * @param uploadRank 位置
         * @param upload     是否上传到服务器
         * @return Fragment
         */
        fun newInstance(uploadType: Int = 2, uploadRank: Int = 0, upload: Boolean = true, imageListSize: Int = 1,
                            callback: ((Boolean, String?) -> Unit)? = null): UploadAvatarBottomDialogFragment {
            // These keys must match the ones read in onCreate.
            val bundle = Bundle().apply {
                putBoolean("upload", upload)
                putInt("uploadType", uploadType)
                putInt("uploadRank", uploadRank)
                putInt("image_list_size", imageListSize)
            }
            return UploadAvatarBottomDialogFragment().apply {
                resultCallback = callback
                arguments = bundle
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their initial values: type 2, rank 0 and list size 1.
        arguments?.apply {
            uploadType = getInt("uploadType", 1)
            uploadRank = getInt("uploadRank")
            imageListSize = getInt("image_list_size")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A bottom dialog without a title bar; this has to happen before the dialog's content is
        // set, and it is skipped when no dialog exists.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = MineAvatarFragmentUploadAvatarBinding.inflate(inflater, container, false)
        Router.bind(this)

        // initView goes through getBinding, so it has to run after the binding is inflated.
        initView()

        LogUtil.info(simpleName, "onCreateView :: upload = $uploadEnabled")

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    private fun initView() {
        // Only type 1 can offer the camera, and only if takePhotoHidden is false; type 2 always
        // hides it, and other values keep the layout's default visibility.
        if (uploadType == 1) {
            if (!takePhotoHidden) {
                getBinding().takePhotoBtn.visibility = View.VISIBLE
            } else {
                getBinding().takePhotoBtn.visibility = View.GONE
            }
        } else if (uploadType == 2) {
            getBinding().takePhotoBtn.visibility = View.GONE
        }

        getBinding().choosePhotoBtn.setOnClickListener(StorageClickListener(this))

        getBinding().takePhotoBtn.setOnClickListener { takePhoto() }

        getBinding().cancelBtn.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private fun getBinding(): MineAvatarFragmentUploadAvatarBinding {
        return binding!!
    }

    /**
     * 是否是华为或者荣耀10以上
     */
    private fun isHuaweiOrHonorAndroid10(): Boolean {
        // Locale.ROOT keeps the lowercasing independent of the device language; for example
        // "HONOR" becomes "honor".
        val brand = Build.BRAND.lowercase(Locale.ROOT)

        // SDK level 29 is Android 10, so both the brand and the OS version must match.
        return (brand.contains("huawei") || brand.contains("honor")) && Build.VERSION.SDK_INT >= 29
    }

    /**
     * Huawei or Honor devices on Android 10 and above use the system camera, which writes to a
     * file of ours; all other devices use the FaceUnity camera, which needs only CAMERA.
     */
    private fun takePhoto() {
        // 华为 10 以上用系统相机
        if (isHuaweiOrHonorAndroid10()) {
            // Storage is requested together with the camera because openSystemCamera creates the
            // target file under the storage root directory.
            val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (PermissionHelper.hasPermissions(context, permissions)) {
                openSystemCamera()
            } else {
                LogUtil.info(simpleName, "takePhoto :: using system camera on huawei 10+")
                // An event carrying only a category is tracked before the request; the grant and
                // deny callbacks then track agree or refuse in that category.
                AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                    ?.track(AnalyticsEventFactory().apply { setCategory("camera_permissions") })
                // The request is only made while the fragment is attached; otherwise the click
                // does nothing.
                context?.let { context ->
                    PermissionManagerProvider.getManager().requestPermission(context, permissions) {
                        onGranted {
                            openSystemCamera()
                            AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                                ?.track(
                                    AnalyticsEventBuilder().apply {
                                        setAction("button_agree")
                                        setCategory("camera_permissions")
                                    })
                        }
                        // On denial the event is posted first, then a settings dialog may show,
                        // subject to the 500 ms throttle in showPermissionDialog.
                        onDenied {
                            EventBusHelper.post(PermissionDeniedEvent())
                            showPermissionDialog(permissions)
                            AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                                ?.track(
                                    AnalyticsEventBuilder().apply {
                                        setAction("button_refuse")
                                        setCategory("camera_permissions")
                                    })
                        }
                    }
                }
            }
        } else {
            val permission = arrayOf(Manifest.permission.CAMERA)

            if (PermissionHelper.hasPermissions(context, permission)) {
                // The FaceUnity camera returns its image path in the "path" extra under
                // requestCodeFuCamera.
                FUManager.getInstance(context).takePhotoOrRecordVideo(requireContext(), this, requestCodeFuCamera, false)
            } else {
                LogUtil.info(simpleName, "takePhoto :: using FaceUnity beauty camera")
                AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                    ?.track(AnalyticsEventFactory().apply { setCategory("camera_permissions") })
                context?.let { context ->
                    PermissionManagerProvider.getManager().requestPermission(context, permission) {
                        onGranted {
                            // The qualified this is needed inside the permission builder lambda,
                            // where plain this would refer to the builder's receiver.
                            FUManager.getInstance(this@UploadAvatarBottomDialogFragment.context)
                                .takePhotoOrRecordVideo(requireContext(), this@UploadAvatarBottomDialogFragment,
                                    requestCodeFuCamera, false)
                            AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                                ?.track(
                                    AnalyticsEventBuilder().apply {
                                        setAction("button_agree")
                                        setCategory("camera_permissions")
                                    })
                        }
                        onDenied {
                            EventBusHelper.post(PermissionDeniedEvent())
                            showPermissionDialog(permission)
                            AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                                ?.track(
                                    AnalyticsEventBuilder().apply {
                                        setAction("button_refuse")
                                        setCategory("camera_permissions")
                                    })
                        }
                    }
                }
            }
        }
    }

    /**
     * 自定义的权限提示对话框。用来提示用户授权权限。
     *
     * @param context    Context
     * @param title      标题文本,如果为null或者空的，则使用默认的文本
     * @param content    内容文本,如果为null或者空的，则使用默认的文本
     * @param permission 被拒绝的权限，用来查询出权限名并显示。
     * @return 权限被拒绝时的提示对话框，权限为空时返回 null。
     */
    private fun createPermissionDialog(context: Context, title: String?, content: String?, permission: Array<String>?): CustomTextHintDialog? {
        // Returns null for a null or empty permission array, so callers use a safe call to show
        // the dialog.
        LogUtil.debug(simpleName, "createPermissionDialog :: permissions size = ${permission?.size}")
        if (null == permission || permission.isEmpty()) {
            return null
        }

        // 指示用户是否点击过去授权
        var confirmed = false

        var eventTitle = ""
        // Only an Activity has a localClassName; the text before the first dot is kept, so
        // "ui.MainActivity" becomes "ui". The value is only logged.
        if (context is Activity) {
            eventTitle = context.localClassName
            if (eventTitle.contains(".")) {
                eventTitle = eventTitle.split(".").first()
            }
        }

        LogUtil.debug(simpleName, "createPermissionDialog :: eventTitle = $eventTitle")

        val permissionDialog = CustomTextHintDialog(context)

        // A null or empty title falls back to the default permission title string.
        permissionDialog.setTitleText((if (title.isNullOrEmpty()) context.getString(R.string.uikit_permission_dialog_title_text) else title) ?: "")
        // 拒绝的权限名。
        val permissionNames = if (StringUtils.isEmpty(content)) {
            val permissions = ArrayList<String>()
            for (i in permission) {
                val sdkInt = Build.VERSION.SDK_INT
                LogUtil.debug(simpleName, "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = $sdkInt")
                if (sdkInt < Build.VERSION_CODES.M) {
                    permissions.add(i)
                } else {
                    val checkResult: Int = ContextCompat.checkSelfPermission(context, i)
                    LogUtil.debug(simpleName, "createPermissionDialog :: OnShowListener -> onShow ::\ncheckResult = $checkResult, permission = $i")
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(i)
                    }
                }
            }

            // PermissionSettings turns the permission strings into display names; a null or empty
            // result leaves pns empty.
            val filterDenied = PermissionSettings.transformText(context, permissions)
            var pns = ""
            if (!filterDenied.isNullOrEmpty()) {
                val maxIndex = filterDenied.lastIndex
                // Names are joined with "、" between them and "和" before the last; for example A,
                // B, C gives "A、B和C", two names give "A和B", and one name gives just "A".
                filterDenied.forEachIndexed { index, permissionName ->
                    LogUtil.debug(simpleName, "createPermissionDialog :: OnShowListener -> onShow :: maxIndex = $maxIndex, index = $index, permissionName = $permissionName")
                    pns += if (index == 0) {
                        permissionName
                    } else {
                        val separator = if (index < maxIndex) {
                            "、"
                        } else {
                            "和"
                        }
                        separator + permissionName
                    }
                }
            }
            // The joined names fill both placeholders of the content string resource.
            context.getString(R.string.uikit_permission_dialog_content_text, pns, pns)
        } else {
            content
        }

        permissionDialog.setContentText(permissionNames ?: "")
        permissionDialog.setNegativeText(context.getString(R.string.uikit_dialog_negative_button))
        permissionDialog.setPositiveText(context.getString(R.string.uikit_permission_dialog_positive_text))
        permissionDialog.setClickListener(object : CustomTextHintDialog.ClickCallback {

            // On vivo devices the app-details settings screen is opened directly. NEW_TASK is
            // added because context may not be an Activity. Other brands go through the library's
            // settings service.
            override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                confirmed = true
                val brand = Build.BRAND.lowercase()
                if (brand.contains("vivo")) {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                } else {
                    PermissionSettings.settingService(context).execute()
                }
            }

            override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
            }
        })
        permissionDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface) {}
        })
        permissionDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface) {}
        })
        return permissionDialog
    }

    /**
     * Nested class, so it can reach the fragment's private request code, list size, lastClickTime
     * and createPermissionDialog.
     */
    private class StorageClickListener(private val baseBottomDialogFragment: UploadAvatarBottomDialogFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (PermissionHelper.hasPermissions(baseBottomDialogFragment.context, permission)) {
                // The gallery result returns under requestCodeChoose, limited to imageListSize
                // images.
                ImagePicker.openGallery(baseBottomDialogFragment, baseBottomDialogFragment.requestCodeChoose, baseBottomDialogFragment.imageListSize)
            } else {
                AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                    ?.track(AnalyticsEventFactory().apply { setCategory("storage_permissions") })
                baseBottomDialogFragment.context?.let { context ->
                    PermissionManagerProvider.getManager().requestPermission(context, permission) {
                        onGranted {
                            LogUtil.debug(baseBottomDialogFragment.simpleName, "checkLocation :: request permission : permission granted")

                            ImagePicker.openGallery(baseBottomDialogFragment, baseBottomDialogFragment.requestCodeChoose, baseBottomDialogFragment.imageListSize)
                            AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                                ?.track(
                                    AnalyticsEventBuilder().apply {
                                        setAction("button_agree")
                                        setCategory("storage_permissions")
                                    })
                        }
                        onDenied {
                            LogUtil.debug(baseBottomDialogFragment.simpleName, "checkLocation :: request permission : permission denied")

                            EventBusHelper.post(PermissionDeniedEvent())

                            AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                                ?.track(
                                    AnalyticsEventBuilder().apply {
                                        setAction("button_refuse")
                                        setCategory("storage_permissions")
                                    })

                            // The refuse event has already been tracked, but no dialog is shown
                            // when the host activity is no longer valid.
                            if (!NetworkUtils.isActivityValid(baseBottomDialogFragment.activity)) {
                                return@onDenied
                            }

                            val currentTimeMillis = System.currentTimeMillis()

                            // Throttle: a denial at t=1000 ms shows the dialog, and a second one
                            // at t=1300 ms shows nothing, because 300 is not above 500.
                            if (currentTimeMillis - baseBottomDialogFragment.lastClickTime > 500) {

                                val createPermissionDialog: CustomTextHintDialog? = baseBottomDialogFragment.createPermissionDialog(context, null, null, permission)

                                createPermissionDialog?.show()

                                baseBottomDialogFragment.lastClickTime = currentTimeMillis
                            }
                        }
                    }
                }
            }
        }
    }

    private fun cropImage(imagePath: String) {

        // Compression runs first only to obtain a destination path; crop then reads the original
        // imagePath and writes into that compressed path.
        val compressed = ImagePicker.compress(requireContext(), imagePath)
        compressedPath = compressed

        // Crops to a 312:348 aspect ratio with an output of (1600*312/348).toInt() = 1434 by 1600
        // pixels.
        ImagePicker.crop(requireContext(), this,
            imagePath, compressed, requestCodeCrop, 312.0f, 348.0f,
            (1600 * 312.0f / 348.0f).toInt(), 1600)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var path: String?

        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled picker, camera or crop is ignored and the dialog
        // stays open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeChoose) {
                // Life photos picked from the gallery are uploaded as a batch without cropping;
                // paths is null if no intent data came back.
                if (uploadType == 2) {
                    val paths = data?.let { ImagePicker.getResultPaths(it) }
                    presenter.uploadFiles(paths)
                } else{
                    // For other types only the first picked image is used, and it goes through
                    // cropping.
                    path = data?.let { ImagePicker.getResultPaths(it).firstOrNull() }
                    if (path != null) {
                        LogUtil.debug(simpleName, "onActivityResult :: CHOOSE : path = $path")
                        cropImage(path)
                    } else {
                        LogUtil.error(simpleName, "onActivityResult :: CHOOSE : error, path is null")
                    }
                }

            } else if (requestCode == requestCodeCrop) {
                // The crop result's intent is not read, because the output location was fixed in
                // cropImage.
                LogUtil.debug(simpleName, "onActivityResult :: CROP : path = $compressedPath")
                onImageSelected(compressedPath)
            } else if (requestCode == requestCodeFuCamera) {
                path = data?.getStringExtra("path")
                LogUtil.debug(simpleName, "onActivityResult :: FU_CAMERA : path = $path")
                if (path != null) {
                    cropImage(path)
                } else {
                    LogUtil.error(simpleName, "onActivityResult :: FU_CAMERA : error, path is null")
                }
            } else if (requestCode == requestCodeCamera) {
                LogUtil.debug(simpleName, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePath")
                val file = File(imagePath)
                // An empty or missing file means the camera reported success without writing the
                // photo, so an error toast is shown instead of cropping.
                if (file.exists() && file.length() > 0) {
                    imagePath?.let {
                        cropImage(it)
                    }
                } else {
                    ToastUtils.showError("拍照失败")
                    LogUtil.error(simpleName, "onActivityResult :: camra : error, file is null")
                }
            }
        }
    }

    /**
     * Receives the final cropped path. It uploads when uploadEnabled is true; otherwise it reports
     * false with the path to the callback and the event bus, then closes.
     */
    private fun onImageSelected(path: String?) {
        if (uploadEnabled) {
            // uploadType  1:上传头像，2:生活照上传
            if (uploadType == 1) {

                // An avatar upload needs the logged-in member's id; with no member or no id
                // nothing is uploaded and the dialog stays open.
                val member = AppSession.getInstance().getMember()

                member?.id?.let {
                    presenter.uploadWithMemberId(it, path)
                }

            } else if (uploadType == 2) {

                // Life photos are uploaded against uploadRank.
                presenter.uploadWithRank(uploadRank, path)
            }
        } else {
            // The callback runs before the event is posted, and both happen before the dialog
            // closes.
            resultCallback?.invoke(false, path)

            EventBusHelper.post(UploadResultEvent(false, path))

            close()
        }
    }

    /**
     * requireActivity throws if the fragment is detached when a denial arrives.
     */
    private fun showPermissionDialog(permission: Array<String>) {
        val lastClickTime = lastClickTime
        val currentTimeMillis = System.currentTimeMillis()

        if (currentTimeMillis - lastClickTime > 500) {
            val dialog = createPermissionDialog(requireActivity(), null, null, permission)

            dialog?.show()

            this.lastClickTime = currentTimeMillis
        }
    }

    /**
     * 打开系统相机
     */
    private fun openSystemCamera() {
        LogUtil.debug(simpleName, "cameraUpload() ::")

        // Stops without starting the camera if external storage is not mounted; isSdCardMounted
        // has already shown a toast.
        if (!isSdCardMounted()) {
            return
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // These front-camera extras are not part of the MediaStore API, so camera apps are free to
        // ignore them.
        if (Build.VERSION.SDK_INT >= 22) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        try {
            val dir = File(StorageDirectory.getRootDir(), "images")

            if (!dir.exists()) {
                dir.mkdirs()
            }

            LogUtil.info(simpleName, "openSystemCamera :: dir = $dir")

            // createTempFile already creates the file; it is deleted and created again, so an
            // empty file sits at imagePath for the camera to fill.
            val file: File = File.createTempFile("avatar_" + System.currentTimeMillis(), ".jpg", dir)

            imagePath = file.absolutePath

            if (file.exists()) {
                file.delete()
            }

            file.createNewFile()

            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            val u: Uri = Uri.fromFile(file)
            LogUtil.debug(simpleName, "openSystemCamera :: cameraUri = $u")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, u)
            // The result comes back under requestCodeCamera and is read from imagePath, not from
            // the returned intent.
            startActivityForResult(intent, requestCodeCamera)
            LogUtil.debug(simpleName, "openSystemCamera :: imagePaths = $imagePath")
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            // If no app handles ACTION_IMAGE_CAPTURE, the secure capture action is tried with the
            // same extras before an error toast is shown.
            try {
                intent.action = "android.media.action.IMAGE_CAPTURE_SECURE"
                startActivityForResult(intent, requestCodeCamera)
            } catch (e2: ActivityNotFoundException) {
                ToastUtils.showError("启动系统摄像头失败")
                e2.printStackTrace()
            } catch (e1: RuntimeException) {
                e1.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * 检测sd是否挂载
     *
     * @return true/false
     */
    private fun isSdCardMounted(): Boolean {
        // Compares with MEDIA_MOUNTED only, so a read-only mounted state counts as not mounted.
        val sdMounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        //sd未挂载时提示
        if (!sdMounted) {
            ToastUtils.showToast("请插入手机存储卡再使用本功能")
        }
        return sdMounted
    }

    /**
     * A null bean or avatar becomes an empty URL, which is still posted as PicUploadSuccessEvent.
     * Closing is left to the presenter's close call.
     */
    override fun onAvatarUploaded(bean: UploadBean?) {
        val url = bean?.avatar ?: ""

        ToastUtil.show("url  =  $url")

        EventBusHelper.post(PicUploadSuccessEvent(url))
    }

    /**
     * Allowing state loss keeps a dismissal that comes after onSaveInstanceState, such as a late
     * upload result, from throwing.
     */
    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun onDialogReady() {
    }
}
