/*
 * Hosts the screen for publishing a mood moment: free text, up to nine images or one video, a mood
 * label, an optional place and a visibility choice. Picker results fill mSelectedImages and
 * mFileUriList, or mPostVideoPath for a video. On publish, media is compressed one task at a time
 * on a single-thread executor, turned into multipart parts and sent with the form fields;
 * text-only posts go straight to the API. The AI text flow uploads the same media to get a trace
 * code, then waits for a matching MomentAiTextResult event on the event bus. Location, visibility
 * and mood state live in fields that the listeners, dialogs and network callbacks all read and
 * write.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.tracking3.AnalyticsTracker
import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.moment.api.MomentApi
import app.session.AuthSession
import app.event.bus.EventBusProxy
import app.files.CacheDirs
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cydanix.LocationHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.business.moment.publish.bean.CreateAiResponse
import com.daltavia.business.moment.publish.bean.ImageSizeEntity
import com.daltavia.business.moment.publish.databinding.FragmentPublishMoodBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.MoodPublishSelectedImagesAdapter
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.business.moment.publish.util.FileNameUtil
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import com.daltavia.feature.moment.common.adapter.MoodItemAdapter
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentAiTextResponse
import com.daltavia.feature.moment.common.bean.MoodBean
import com.daltavia.photo.album.decoration.SpaceItemDecoration
import com.daltavia.photo.album.itemtouch.PaTouchCallback
import compress.CompressTask
import compress.VideoCompressor
import app.config6.ConfigManager
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import moment.ai.MomentAiTextResult
import app.image2.CacheType
import app.image2.ImageLoader
import moment.config.MomentLayoutConfig
import app.log6.LogUtil as LogUtils
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionModule
import app.moment.publish.AppResIdsMain
import app.moment.publish.AppResIdsSecond
import app.moment.publish.AppResIdsStyles
import app.moment.publish.MomentPublishUtils
import app.common.request.ResponseCallback
import app.common.request.ResponseCallbacks
import app.common.request.enqueueResponse
import app.common.request.request
import app.session2.SessionState
import app.storage2.StorageManager
import app.common.util.isNullish
import app.task3.Threads
import app.util7.PermissionUtils
import app.common3.ToastUtils
import app.video.VideoCompressTracker
import app.util7.FileUtils2
import app.util7.KeyboardUtils
import permission.request.PermissionManager
import app.util7.isContextAlive
import app.util7.isFragmentAlive
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.regex.Pattern
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper
import com.daltavia.business.moment.R
import app.router.config.Router.buildRoute
import keyboard.clearAndHideKeyboard
import retrofit2.Call
/**
 * Lifecycle order matters: onCreate registers with the event bus, onCreateView inflates once and
 * runs initView then initListener, and onDestroy unregisters and shuts down the compression
 * executor.
 */
class PublishMoodFragment : BaseFragment(true) {

    /**
     * Inflated only once in onCreateView and kept for the fragment's lifetime; every UI access
     * goes through ?. so calls that arrive before inflation do nothing.
     */
    var mBinding: FragmentPublishMoodBinding? = null
    /**
     * When true, the place label is cleared even after a location lookup succeeds. initView seeds
     * it from the "location_city" storage key, and a non-null SessionState.loggedIn overrides
     * that; the close icon and the location picker also toggle it.
     */
    var isLocationCity: Boolean = false //是否是当前城市
    /**
     * The chosen place name, passed as the last location string of every publish call; empty means
     * no place. initLocation() starts a lookup only while it is empty.
     */
    var detail_location: String? = null
    val TAG: String = "PublishMoodFragment"
    private var mLocation: String = ""
    private var province_name: String = ""
    /**
     * longitude and latitude hold the toString() of the last accepted LocationModel doubles and
     * stay empty strings until a result passes doLocationResult.
     */
    private var longitude: String = ""
    private var latitude: String = ""
    /**
     * Nearby places offered in the location picker; showChoiceLocationDialog rewrites each entry's
     * tags before showing it.
     */
    var locationList = ArrayList<LocationPoi>() //拿到定位后 附近位置列表
    private var flag = false
    /**
     * Lets the first initLocation() call that finds the permissions granted run a lookup; that
     * call clears it.
     */
    private var mOnLocationIsFirst = true
    /**
     * City of the last accepted location result, offered as the "current location" row in the
     * picker.
     */
    private var locationCity: String? = "" //当前定位城市
    private var mImagePath: String = ""
    private var mMoodAdapter: MoodItemAdapter? = null
    /**
     * Multipart parts for the current publish. Cleared at the start of upLoadMoodMoment and
     * upLoadVideo, then filled on the executor thread by uploadImage or upLoadVideo.
     */
    private val mPostMultiPartList = ArrayList<MultipartBody.Part>()
    private var attrs = ""
    private val mRecommendMemberIdList = ArrayList<String>()
    /**
     * Holds one of the PublicVisibleTypeDialog type values; each publish path maps it to the codes
     * "5", "15", "10", or "0" for anything else.
     */
    var visibleType: Int? = null
    private var v3Module: AppConfiguration? = null
    private var dataFriend: FriendListBean? = null
    private var mThemeId = 0
    private var screenHeight = 0 // 获取屏幕的高度
    private var softKeyboardHeight = 0 // 软键盘的高度
    /**
     * Re-entry guard for upLoadMoodMoment, also exposed through isPublishing; only the
     * missing-video-path branches shown here reset it to false.
     */
    private var mIsLoading = false
    private var list: ArrayList<String>? = null

    /**
     * ai 发纬
     */
    private var mMoodList: List<MoodBean>? = null
    private var mAdapter: MoodPublishSelectedImagesAdapter? = null
    /**
     * label_id of the selected mood. initMoods falls back to the first mood when no entry matches,
     * and every publish call sends it as a string.
     */
    var mCurrentMoodId: Int? = null
    /**
     * 来源
     */
    var mScene: String? = null
    /**
     * ai 发纬
     */
    var mCurrentAiTrace: String? = null
    /**
     * mCurrentAiData keeps the whole AI response and mCurrentAiText the candidate now shown; the
     * AI button walks the response content list through them.
     */
    private var mCurrentAiData: MomentAiTextResponse? = null
    private var mCurrentAiText: String? = null
    /**
     * Display size of the video, filled by compressVideo and sent as JSON by upLoadVideo.
     */
    private var mImageSizeEntity: ImageSizeEntity? = null
    /**
     * Set when the user taps the close icon next to the place; from then on doLocationResult
     * clears the label instead of showing the city.
     */
    private var mIsClosedByUser = false

    /**
     * Member ids chosen in the visibility dialog for the specify type; sent with every publish
     * call and used by initMomentVisible for the label.
     */
    var memberList = ArrayList<String>() // 指定用户id集合
    private var memberAllFriend = ArrayList<Member>()

    var mSelectedImages = ArrayList<LocalMedia>()
    /**
     * File Uris of the selected images, using the compressed path when the picker already
     * compressed the item. Its size decides which upload task is the last one, so it must not
     * change while uploads are queued.
     */
    private val mFileUriList = ArrayList<Uri>()
    private val mFilesList = ArrayList<File>()

    /**
     * Set by compressImage and compressVideo to record whether the last file went through
     * compression or was sent as is.
     */
    private var mIsCompress = false

    /**
     * mIsVideo and mPostVideoPath follow the last item processed by onSelectedImagesOrVideo;
     * upLoadMoodMoment and uploadAiTextRequest branch on mIsVideo.
     */
    private var mIsVideo = false
    private var mPostVideoPath: String? = null
    var mCompressVideoPath: String? = null
    private var compressFuture: Future<*>? = null

    /**
     * Created lazily by getCompressExecutor and shut down in onDestroy. Being single-threaded, it
     * runs submitted tasks one at a time in submission order.
     */
    private var compressExecutor: ExecutorService? = null

    /**
     * 用于定位相关
     */
    var mOnLocationPermissionSetting = false
    /**
     * The full set checked by initLocation() and requested by matchingLocationWithGPS; all must be
     * granted for a lookup to start.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
    )

    /**
     * Returns false for a null or empty array, true when showSystemDialog is false, and otherwise
     * true if any permission needs a rationale on the host's Activity. A host that is neither an
     * Activity nor a Fragment attached to one yields false.
     */
    fun canShowSystemPermissionsDialog(host: Any?, permissions: Array<String>?, showSystemDialog: Boolean): Boolean {
        MomentPublishUtils.getLogger().i(TAG, "canShowSystemPermissionsDialog :: showedSystemDialog = ${showSystemDialog}")
        return if (permissions.isNullOrEmpty()) {
            false
        } else if (!showSystemDialog) {
            true
        } else {
            val activity = host as? Activity ?: (host as? Fragment)?.activity ?: return false
            // any() stops at the first permission needing a rationale, so later permissions are
            // neither checked nor logged.
            permissions.any {
                MomentPublishUtils.getLogger().i(TAG, "canShowSystemPermissionsDialog :: permission = ${it}")
                val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                MomentPublishUtils.getLogger().i(TAG, "canShowSystemPermissionsDialog :: rationale = ${showRationale}")
                showRationale
            }
        }
    }

    /**
     * 压缩图像
     */
    private fun compressImage(input: String?): String? {
        MomentPublishUtils.getLogger().i(TAG, "compressImage :: input = ${input}")
        if (input.isNullOrEmpty()) {
            return ""
        }
        return try {
            val inputFile = if (!TextUtils.isEmpty(input)) File(input) else null
            MomentPublishUtils.getLogger().d(TAG, "compressImage :: imageFileExist = ${inputFile?.exists()}, input = ${inputFile?.absolutePath}, fileLength = ${inputFile?.length()}")

            // 不超过 10M 不压缩
            if ((inputFile?.exists() == true) && (inputFile.length() <= 10485760L)) {
                MomentPublishUtils.getLogger().i(TAG, "compressImage :: image is less than 10M, skipped compress")
                mIsCompress = false
                return input
            }

            // The decode only decides whether the toast below is shown; the compressor reads the
            // file again from the input path.
            val decodeBitmap = BitmapFactory.decodeFile(input, BitmapFactory.Options())
            mIsCompress = true
            MomentPublishUtils.getLogger().i(TAG, "compressImage :: decodeImage = ${decodeBitmap}}")
            if (this.isFragmentAlive() && decodeBitmap != null) {
                Threads.runOnMainDelayed(init = ShowPickerDialogAction)
            }
            //压缩图片
            val output = CacheDirs.getDirByTag("image_compressed" + System.currentTimeMillis())?.absolutePath
            MomentPublishUtils.getLogger().i(TAG, "compressImage :: output =${output}")
            VideoCompressor.compress(
                CompressTask.create(requireContext(), input).apply { outputDir = output },
                FloatChangeListener
            )
        } catch (e: Exception) {
            e.printStackTrace()
            MomentPublishUtils.getLogger().e(TAG, "compressImage :: error, exp = ${e.message}")
            Threads.runOnMainDelayed { if (this@PublishMoodFragment.isFragmentAlive()) ToastUtils.showText("获取图片信息出错") }
            null
        }
    }

    /**
     * Runs on the compression executor. Reads duration, size and rotation from mPostVideoPath,
     * rejects clips shorter than one second, fills mImageSizeEntity, and returns the original path
     * for files up to 35 MiB or the compressor's output otherwise. Returns null for too-short
     * clips; after an exception it returns whatever path was set before the failure.
     */
    private fun compressVideo(input: String, output: String): String? {
        MomentPublishUtils.getLogger().i(TAG, "compressVideo :: input = $input, output = $output")
        var compressedFilePath: String? = null
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(mPostVideoPath)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            mmr.release()
            MomentPublishUtils.getLogger().i(TAG, "compressVideo :: duration = $duration, width = $width, height = $height, rotation = $rotation")
            val inputFile = if (!TextUtils.isEmpty(mPostVideoPath)) File(mPostVideoPath.orEmpty()) else null
            MomentPublishUtils.getLogger().infoReport(TAG, "compressVideo :: videoFileExist = ${inputFile?.exists()}, fileLength = ${inputFile?.length()}", true)

            // Missing or non-numeric metadata becomes 0, so a clip without a duration counts as
            // too short and is rejected below.
            val widthValue = width?.toIntOrNull() ?: 0
            val heightValue = height?.toIntOrNull() ?: 0
            val video_length: Int = duration?.toIntOrNull() ?: 0

            if (video_length < 1000) {
                if (this.isFragmentAlive()) {
                    Threads.runOnMainDelayed(init = ShowShortVideoToastAction)
                }
                return null
            }

            // Rotation 90 or 270 swaps the stored sizes, so a 1920×1080 clip recorded at 90 is
            // stored as 1080 wide and 1920 high. Any other rotation value, including null, leaves
            // the new entity's fields as constructed.
            if (!width.isNullish() && !height.isNullish() && (width?.toInt() ?: 0) > 0 && (height?.toInt() ?: 0) > 0) {
                mImageSizeEntity = ImageSizeEntity()
                when (rotation) {
                    "0",
                    "180" -> {
                        mImageSizeEntity!!.width = widthValue
                        mImageSizeEntity!!.height = heightValue
                    }
                    "90",
                    "270" -> {
                        mImageSizeEntity!!.width = heightValue
                        mImageSizeEntity!!.height = widthValue
                    }
                    else -> Unit
                }
            } else {
                // Without usable dimensions, the layout config's secondarySize and primarySize are
                // used as width and height.
                if (mImageSizeEntity == null) mImageSizeEntity = ImageSizeEntity()
                mImageSizeEntity!!.width = MomentLayoutConfig.secondarySize
                mImageSizeEntity!!.height = MomentLayoutConfig.primarySize
            }
            // 视频文件不超过35M不需要压缩
            if ((inputFile?.exists() == true) && (inputFile.length() <= 36700160L)) {
                MomentPublishUtils.getLogger().i(TAG, "compressVideo :: video is less than 35M, skipped compress")
                mIsCompress = false
                VideoCompressTracker.trackCompress("success", mPostVideoPath, null, false)
                return mPostVideoPath
            }

            mIsCompress = true

            var outWidth: Int
            var outHeight: Int

            // 动态获取宽高比例，短边按360缩放
            val isWidthMax = widthValue < heightValue
            val scale = if (isWidthMax) {
                heightValue.toFloat() / widthValue
            } else {
                widthValue.toFloat() / heightValue
            }
            if (isWidthMax) {
                outWidth = 360
                outHeight = (360 * scale).toInt()
            } else {
                outWidth = (360 * scale).toInt()
                outHeight = 360
            }
            MomentPublishUtils.getLogger().i(TAG, "CompressAsyncTask :: outWidth = $outWidth, outHeight = $outHeight, scale = $scale")
            if (this@PublishMoodFragment.isFragmentAlive()) {
                Threads.runOnMainDelayed(init = ShowCameraPickerAction)
            }

            // The output directory must exist before the compressor writes into it.
            FileUtils2.makeDirs(output)
            MomentPublishUtils.getLogger().i(TAG, "compressVideo :: start compress video")
            // 开始压缩视频文件
            compressedFilePath = VideoCompressor.compress(
                CompressTask.createProgressTask(requireContext(), input).apply {
                    outputDir = output
                    maxWidth = outWidth
                    maxHeight = outHeight
                }, SliderValueListener
            )
            // The outcome counts as success only if a path came back and the file is really on
            // disk.
            VideoCompressTracker.trackCompress(
                if (compressedFilePath != null && File(compressedFilePath!!).exists()) {
                    "success"
                } else {
                    "failed: compressed file not found"
                },
                mPostVideoPath,
                compressedFilePath,
                true
            )
            return compressedFilePath
        } catch (e: Exception) {
            e.printStackTrace()
            MomentPublishUtils.getLogger().e(TAG, "compressVideo :: error, exp = ${e.message}")
            Threads.runOnMainDelayed { if (this@PublishMoodFragment.isFragmentAlive()) ToastUtils.showText("获取视频信息出错") }
            VideoCompressTracker.trackCompress("error: ${e.message}", mPostVideoPath, compressedFilePath, false)
            return compressedFilePath
        } finally {
            mmr.release()
        }
    }

    /**
     * Accepts a result only when the longitude's text contains no letters and either the longitude
     * is non-zero or a province is present. Kotlin prints NaN and Infinity with letters, so such
     * values are rejected. Coordinates and city are stored even when the label stays cleared; a
     * rejected or null result shows the location-failed toast.
     */
    fun doLocationResult(result: LocationModel?) {
        MomentPublishUtils.getLogger().i(TAG, "doLocationResult :: address = ${result?.province}, ${result?.city}, ${result?.district}")
        if (result != null && !Pattern.compile("[a-zA-Z]+").matcher("" + result.longitude).find()
            && (result.longitude != 0.0 || !result.province.isNullish())
        ) {
            locationCity = result.city
            province_name = result.province ?: ""
            detail_location = result.city
            longitude = result.longitude.toString()
            latitude = result.latitude.toString()
            if (isLocationCity || mIsClosedByUser) {
                detail_location = ""
                mLocation = ""
                initLocation("")
            } else {
                initLocation(result.city)
            }
            return
        }
        ToastUtils.showResToast(AppResIdsStyles.locationFailed, 1)
    }

    /**
     * Reuses the current executor unless it has been shut down, otherwise creates a new
     * single-thread executor and stores it, so tasks submitted after onDestroy still get a running
     * executor.
     */
    private fun getCompressExecutor(): ExecutorService = compressExecutor?.takeUnless { it.isShutdown }
        ?: Executors.newSingleThreadExecutor().also { compressExecutor = it }

    /**
     * RecentMoodCallback calls back with the label list on success and with null on error or
     * failure, so the callback runs once either way.
     */
    private fun getMoodList(callback: (List<MoodBean>?) -> Unit) {
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .getRecentMoods(2)
            ?.enqueue(RecentMoodCallback(callback))
    }

    /**
     * Returns without starting a lookup when the fragment has no context. The result is handled by
     * LocationLookupCallback, which gets the retry and manual flags and this fragment.
     */
    fun getSingleTimeAddress(isRetry: Boolean = false, isManual: Boolean = false) {
        MomentPublishUtils.getLogger().i(TAG, "getSingleTimeAddress ::")
        if (flag) flag = true
        val context = context ?: return
        LocationHelper.request(context, LocationLookupCallback(isRetry, this, isManual))
    }

    /**
     * Returns the size as a JSON object with width and height, or null; upLoadVideo calls
     * toString() on the result, which gives the text "null" when no size was set.
     */
    private fun getVideoSize(videoSize: ImageSizeEntity?): JsonObject? {
        if (videoSize == null) {
            return null
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("width", videoSize.width)
        jsonObject.addProperty("height", videoSize.height)
        return jsonObject
    }

    /**
     * Entries with a nullish file path are dropped; path, MIME type and duration are copied into
     * LocalMedia before onSelectedImagesOrVideo replaces the current selection. An empty or null
     * list only shows a toast.
     */
    fun handlerSelectedPhotoOrVideo(selectedPhotos: List<PhotoPickerItem>?) {
        if (selectedPhotos.isNullOrEmpty()) {
            ToastUtils.showText(getString(AppResIdsStyles.noMediaSelected))
            return
        }
        val localMediaList = ArrayList<LocalMedia>()
        selectedPhotos.filter { !it.filePath.isNullish() }.forEach { item ->
            localMediaList.add(LocalMedia().apply {
                path = item.filePath
                pictureType = item.mimeType
                duration = item.duration
            })
        }
        onSelectedImagesOrVideo(localMediaList)
    }

    /**
     * Copies the edit text into the display view when the keyboard closes. The font size uses the
     * untrimmed length (30 or fewer characters gives 28, more gives 24), while the placeholder
     * decision uses the trimmed length, so three spaces give size 28 with the placeholder shown.
     */
    private fun hideEdittext() {
        val isShort = (mBinding?.scrollEditText?.text?.length ?: 0) <= 30
        mBinding?.textView3?.textSize = if (isShort) 28f else 24f
        val length = mBinding?.scrollEditText?.text?.trim()?.length ?: 0
        if (length > 0) {
            mBinding?.textView3?.text = mBinding?.scrollEditText?.text.toString()
            mBinding?.textView1?.visibility = View.GONE
        } else {
            mBinding?.textView3?.text = ""
            mBinding?.textView1?.visibility = View.VISIBLE
        }
    }

    /**
     * Wires every click target once; InitListener1 and the AI button use double-click guards so a
     * fast second tap does not start a second request.
     */
    private fun initListener() {
        // 发布动态
        mBinding?.imageView8?.setOnClickListener(InitListener1())
        // 不定位
        mBinding?.imageView3?.setOnClickListener {
            mIsClosedByUser = true
            isLocationCity = true
            SessionState.loggedIn = true
            detail_location = ""
            mLocation = ""
            initLocation("")
        }
        // 定位
        mBinding?.linearLayout2?.setOnClickListener(MoodLocationClickListener(this))
        // 动态可见 弹窗
        mBinding?.linearLayout3?.setOnClickListener {
            val privateVisible = PublicVisibleTypeDialog(MoodVisibleTypeListener(this@PublishMoodFragment), visibleType, memberList, memberAllFriend)
            privateVisible.show(childFragmentManager, "PublicVisibleTypeDialog")
        }
        // 第一步 开始AI发纬
        mBinding?.linearLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mBinding?.textView5?.visibility = View.GONE
                if (mCurrentAiData != null) {
                    val length = mBinding?.textView3?.text.toString() == mCurrentAiText
                    if (length) {
                        val index = mCurrentAiData?.content?.indexOf(mCurrentAiText) ?: -1
                        if (index >= 0 && index + 1 <= (mCurrentAiData?.content?.size ?: 0) - 1) {
                            mCurrentAiText = mCurrentAiData?.content?.get(index + 1)
                            setAiContentText(mCurrentAiText.orEmpty())
                        } else {
                            ToastUtils.showText("修改内容才能继续生成！")
                        }
                    } else {
                        uploadAiTextRequest()
                    }
                } else {
                    uploadAiTextRequest()
                }
            }
        })
        // 收起键盘
        mBinding?.frameLayout?.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity(), mBinding?.scrollEditText)
        }
        // The custom insertion action-mode callback needs API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding?.scrollEditText?.customInsertionActionModeCallback = InsertionActionModeCallback()
        }
        // 文案输入
        mBinding?.scrollEditText?.addTextChangedListener(watcher)
        // 点击背景输入
        mBinding?.cardView?.setOnClickListener {
            // 文案输入框，显示光标
            mBinding?.scrollEditText?.requestFocus()
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
            inputMethodManager?.showSoftInput(mBinding?.scrollEditText, InputMethodManager.SHOW_IMPLICIT)
            showEditImageTextLayout()
        }
        // 返回
        mBinding?.imageView2?.setOnClickListener { NavigatorHolder.instance.popBack() }
        mBinding?.imageView9?.setOnClickListener(InitListener10)
    }

    /**
     * Sets the icon and label for the current visibleType; a value matching none of the four
     * branches leaves both unchanged.
     */
    fun initMomentVisible() {
        when {
            visibleType == PublicVisibleTypeDialog.getAllMember() -> {
                mBinding?.imageView7?.setImageResource(AppResIdsMain.iconWorldVisible)
                mBinding?.textView6?.text = Html.fromHtml("<font color=\"#FFFFFF\">世界可见</font>")
            }
            visibleType == PublicVisibleTypeDialog.getFriendMember() -> {
                mBinding?.imageView7?.setImageResource(AppResIdsMain.iconFriendVisible)
                mBinding?.textView6?.text = Html.fromHtml("<font color=\"#FFFFFF\">密友可见</font>")
            }
            visibleType == PublicVisibleTypeDialog.getStrangeMember() -> {
                mBinding?.imageView7?.setImageResource(AppResIdsMain.iconStrangerVisible)
                mBinding?.textView6?.text = Html.fromHtml("<font color=\"#FFFFFF\">陌生人可见</font>")
            }
            visibleType == PublicVisibleTypeDialog.getSpecifyType() -> {
                mBinding?.imageView7?.setImageResource(AppResIdsMain.iconSpecifyVisible)
                // For a single chosen member, the label uses that friend's nickname, HTML-escaped;
                // names longer than three characters are cut to the first three plus "...", so
                // "Alexander" shows as "Ale...". If the id is not among memberAllFriend the label
                // is not changed.
                if (memberList.size == 1) {
                    for (friend in memberAllFriend) {
                        if (friend.member_id == memberList[0]) {
                            if ((friend.nickname?.length ?: 0) > 3) {
                                mBinding?.textView6?.text = Html.fromHtml("<font color=\"#FFFFFF\">${friend.nickname?.substring(
                                    0, 3
                                )?.let { TextUtils.htmlEncode(it) }}</font>...可见")
                            } else {
                                mBinding?.textView6?.text =
                                    Html.fromHtml("<font color=\"#FFFFFF\">${friend.nickname?.let { TextUtils.htmlEncode(it) }} </font>可见")
                            }
                        }
                    }
                } else {
                    mBinding?.textView6?.text = Html.fromHtml("<font color=\"#FFFFFF\">指定密友可见</font>")
                }
            }
        }
    }

    /**
     * The mood request is asynchronous; initRequest starts the friends request right away without
     * waiting for it.
     */
    private fun initMoods() {
        // 自动请求接口
        getMoodList { list ->
            mMoodList = list
            // The list is stored even when the fragment is no longer added, so createAiTextApi can
            // still use it, but no views are touched.
            if (!isAdded) {
                return@getMoodList
            }
            mBinding?.recyclerView1?.visibility = View.VISIBLE
            mBinding?.cardView?.visibility = View.VISIBLE
            mBinding?.scrollEditText?.isLongClickable = false
            mBinding?.imageView8?.visibility = View.VISIBLE
            // The publish button starts disabled; notifyPublishButtonState enables it once there
            // is text or media.
            mBinding?.imageView8?.isEnabled = false
            // Five items with six 16 dp gaps share the screen width: at 1080 px and density 3,
            // (1080 − 6 × 48) / 5 = 158 px per item.
            val itemWidth = (ScreenUtils.getScreenWidth(context) - 16.dpToPx() * 6) / 5
            // 未找到当前心情时取第一个
            val currentMood = if (list?.find { it.label_id == mCurrentMoodId } == null) {
                list?.firstOrNull()
            } else {
                list?.find { it.label_id == mCurrentMoodId }
            }
            mCurrentMoodId = currentMood?.label_id
            mBinding?.textView2?.text = currentMood?.ai_text ?: ""
            ImageLoader.loadImage(mBinding?.imageView5, currentMood?.label_big_icon, cacheType = CacheType.ALL)
            if (!currentMood?.color.isNullish()) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing here catches it.
                mBinding?.imageView6?.setBackgroundColor(Color.parseColor(currentMood?.color))
            }
            mMoodAdapter = mContext?.let { MoodItemAdapter(it, list, itemWidth) }
            mMoodAdapter?.setOnMoodClickListener(MoodSelectedCallback(this@PublishMoodFragment))
            mBinding?.recyclerView1?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mBinding?.recyclerView1?.adapter = mMoodAdapter
        }
        initRequest()
    }

    /**
     * The adapter gets this fragment, and the ItemTouchHelper with PaTouchCallback adds drag
     * handling to the selected-media row.
     */
    private fun initPhotosView() {
        mBinding?.recyclerView2?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mAdapter = MoodPublishSelectedImagesAdapter(this)
        mBinding?.recyclerView2?.addItemDecoration(SpaceItemDecoration(0, 8.dpToPx()))
        mBinding?.recyclerView2?.isNestedScrollingEnabled = false
        mBinding?.recyclerView2?.adapter = mAdapter
        mAdapter?.let {
            ItemTouchHelper(PaTouchCallback(it)).attachToRecyclerView(mBinding?.recyclerView2)
        }
        mBinding?.imageView1?.setOnClickListener(object :
            com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                chooseMorePhotos()
            }
        })
        (mBinding?.recyclerView2?.itemAnimator as? SimpleItemAnimator?)?.supportsChangeAnimations = false
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Order matters: visibility and location state are read before initMomentVisible and
     * initLocation draw them. mAdapter is created last in initPhotosView, so anything that runs
     * earlier sees no selected media.
     */
    private fun initView() {
        screenHeight = ScreenUtils.getScreenHeight(context)
        // The stored flag is only a default; a non-null SessionState.loggedIn from this session
        // wins.
        isLocationCity = StorageManager.defaultStorage.getBoolean("location_city", false)
        if (SessionState.loggedIn != null) {
            isLocationCity = SessionState.loggedIn == true
        }
        // v3config
        v3Module = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        // 获取可见类型，默认为0
        visibleType = StorageManager.defaultStorage.getInt("public_visible_type", 0)
        // 青年版模式下，可见类型调整为密友可见
        if (AuthSession.getStore().getUserInfo().is_young == true) {
            visibleType = when {
                visibleType == PublicVisibleTypeDialog.getFriendMember() -> {
                    visibleType
                }
                visibleType == PublicVisibleTypeDialog.getSpecifyType() -> {
                    visibleType
                }
                else -> {
                    PublicVisibleTypeDialog.getFriendMember()
                }
            }
        }
        mBinding?.textView5?.visibility = View.GONE
        mBinding?.loadingView?.setLoadingTextColor(Color.parseColor("#FFFFFF"))
        mBinding?.loadingView?.setLoadingBackgroundColor(Color.parseColor("#80000000"))
        mBinding?.linearLayout1?.visibility = View.GONE
        mBinding?.textView5?.visibility = View.GONE
        initMomentVisible()
        // 发布动态定位
        initLocation("")
        // 初始化ai发布
        initMoods()
        // 初始化照片导航
        initPhotosView()
    }

    private fun jpgConverter(path: String): File {
        val jpgBitmap = BitmapFactory.decodeFile(path)
        // Drops the last four characters and appends "jpg": "a.webp" and "a.heic" both become
        // "a.jpg". If writing fails the file is deleted, so the caller skips it.
        val pathJPG = path.substring(0, path.length - 4) + "jpg"
        MomentPublishUtils.getLogger().d("图片新路径", pathJPG)
        val jpgFile = File(pathJPG)
        val bufferedOutputStream: BufferedOutputStream
        try {
            bufferedOutputStream = BufferedOutputStream(FileOutputStream(jpgFile))
            jpgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
            bufferedOutputStream.flush()
            bufferedOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            jpgFile.delete()
        }
        return jpgFile
    }

    /**
     * Only proceeds with a live context. Granted permissions go to LocationPermissionCallback and
     * denial to SingleTimeAddressCallback, both bound to this fragment.
     */
    fun matchingLocationWithGPS() {
        if (!context.isContextAlive()) {
            return
        }
        PermissionModule.getPermissionHandler()
            .requestPermission(requireContext(), locationPermissions) {
                onGranted(LocationPermissionCallback(this@PublishMoodFragment, this))
                onDenied(SingleTimeAddressCallback(this@PublishMoodFragment))
            }
    }

    /**
     * Called from the executor task, not on the main thread. A null compressed path reaches
     * upLoadVideo, which then resets mIsLoading and returns without sending.
     */
    private fun onPostExecute(compressedFilePath: String?) {
        if (!this.isFragmentAlive()) return
        MomentPublishUtils.getLogger().i(TAG, "onPostExecute: compressedFilePath: $compressedFilePath mPostVideoPath: $mPostVideoPath")
        setMPostVideoPath(compressedFilePath)
        upLoadVideo()
    }

    /**
     * Replaces the whole selection rather than appending; with three or more items the row scrolls
     * to the last one. mFileUriList is rebuilt from images only, while mIsVideo and mPostVideoPath
     * end up reflecting the last item in the list.
     */
    private fun onSelectedImagesOrVideo(list: List<LocalMedia>) {
        mSelectedImages.clear()
        mSelectedImages.addAll(list)
        mAdapter?.bindData(mSelectedImages)
        val selectedMediaSize = mAdapter?.selectedMedia?.size ?: 0
        if (selectedMediaSize >= 3) {
            mBinding?.recyclerView2?.scrollToPosition((mAdapter?.selectedMedia?.size ?: 0) - 1)
        }
        mFileUriList.clear()
        for (localMedia in mSelectedImages) {
            // 2 为视频类型
            if (PictureMimeType.isPictureType(localMedia.pictureType) == 2) {
                mIsVideo = true
                setMPostVideoPath(localMedia.path)
            } else {
                mIsVideo = false
                setMPostVideoPath(null)
                if (localMedia.isCompressed) {
                    val uri = Uri.fromFile(File(localMedia.compressPath))
                    uri?.let { mFileUriList.add(it) }
                } else {
                    val uri = Uri.fromFile(File(localMedia.path))
                    uri?.let { mFileUriList.add(it) }
                }
            }
        }
    }

    /**
     * Returns null for a null bitmap or an empty path or filename, creates missing folders, writes
     * a JPEG at quality 95 and returns the absolute path; an IOException is logged and gives null.
     */
    private fun saveBitmap(bm: Bitmap?, path: String?, filename: String?): String? {
        if (null == bm) {
            return null
        }
        if (TextUtils.isEmpty(path)) {
            return null
        }
        if (TextUtils.isEmpty(filename)) {
            return null
        }
        return try {
            val folder = File(path)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val targetFile = File(path, filename)
            val targetFilePath = targetFile.absolutePath
            val f = File(targetFilePath)
            val out = FileOutputStream(f)
            bm.compress(Bitmap.CompressFormat.JPEG, 95, out)
            out.flush()
            out.close()
            targetFilePath
        } catch (ignore: IOException) {
            MomentPublishUtils.getLogger().logException(TAG, ignore, "saveBitmap: ")
            null
        }
    }

    /**
     * Setting the editor text fires the watcher, which updates the publish button and editor font
     * size; the display view below follows the same 30-character size rule as hideEdittext.
     */
    private fun setAiContentText(content: String?) {
        mBinding?.frameLayout?.visibility = View.GONE
        mBinding?.scrollEditText?.setText(content)
        //字体大小与长度有关
        val isShort = (content?.length ?: 0) <= 30
        mBinding?.textView3?.textSize = if (isShort) 28f else 24f
        val length = content?.trim()?.length ?: 0
        if (length > 0) {
            mBinding?.textView3?.text = content
            mBinding?.textView1?.visibility = View.GONE
        } else {
            mBinding?.textView3?.text = ""
            mBinding?.textView1?.visibility = View.VISIBLE
        }
    }

    /**
     * With inJustDecodeBounds only the header is read, so no pixels are allocated. If decoding
     * fails, the platform sets outWidth and outHeight to -1, and those values are added as they
     * are. The sizes come from the original file, not the compressed one.
     */
    private fun setImageSizes(path: String, jsonArray: JsonArray) {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, options)
        val jsonObject = JsonObject()
        jsonObject.addProperty("width", options.outWidth)
        jsonObject.addProperty("height", options.outHeight)
        jsonArray.add(jsonObject)
    }

    private fun setMPostVideoPath(mPostVideoPath: String?) {
        this.mPostVideoPath = mPostVideoPath
    }

    /**
     * Marks the entry whose name equals detail_location with tags "1" and every other entry with
     * "0" before opening the picker, which gets the city, the list and the current label text.
     */
    fun showChoiceLocationDialog() {
        for (i in locationList.indices) {
            locationList[i].tags = "0"
            if (!TextUtils.isEmpty(detail_location) && detail_location == locationList[i].name) {
                locationList[i].tags = "1"
            }
        }
        val fragment = SelectLocationFragment()
        fragment.setDataAndListener(locationCity, locationList, object : SelectLocationFragment.LocationSelectListener {
            // Picking a place makes the label active again, so both isLocationCity and
            // SessionState.loggedIn become false.
            override fun onPoiSelected(poi: LocationPoi) {
                detail_location = poi.name ?: ""
                initLocation(poi.name)
                isLocationCity = false
                SessionState.loggedIn = false
            }

            override fun onNoLocationClicked() {
                detail_location = ""
                mLocation = ""
                initLocation(detail_location)
                isLocationCity = true
                SessionState.loggedIn = true
            }

            override fun onCancelClicked() {
            }

            override fun onCurrentLocationClicked() {
                detail_location = locationCity
                initLocation(locationCity)
                isLocationCity = false
                SessionState.loggedIn = false
            }
        },
            mBinding?.textView4?.text.toString())
        if (isAdded) {
            fragment.show(childFragmentManager, SelectLocationFragment::class.java.simpleName)
        }
    }

    /**
     * Does nothing unless the fragment is resumed; shows the editing overlay and the placeholder
     * only while the display text is blank.
     */
    private fun showEditImageTextLayout() {
        if (!isResumed) {
            return
        }
        mBinding?.textView1?.visibility = View.GONE
        val length = mBinding?.textView3?.text?.trim()?.length ?: 0
        if (length > 0) {
            mBinding?.textView1?.visibility = View.GONE
        } else {
            mBinding?.textView1?.visibility = View.VISIBLE
        }

        mBinding?.frameLayout?.visibility = View.VISIBLE
        if (softKeyboardHeight > 0 && screenHeight > 0 && mBinding?.frameLayout?.layoutParams is ViewGroup.LayoutParams) {

        }
    }

    /**
     * Shows a dialog with the location-permission hint; LocationHintDialogAction decides what its
     * buttons do.
     */
    fun showLocationPermissionsDialog() {
        val content = getString(AppResIdsStyles.locationPermissionHint)
        NavigatorHolder.instance.navigateWith(
            DialogFactory.createDialog(LocationHintDialogAction(content, this@PublishMoodFragment)))
    }

    /**
     * 选择拍摄或相册
     */
    private fun showSelectVideoOrPhotoPop(
        navigationVideo: () -> Unit,
        navigationPhoto: () -> Unit
    ) {
        // The tapped item is matched against the same two resource strings: the camera entry runs
        // the first lambda, the album entry the second.
        val items = arrayListOf(getString(AppResIdsStyles.chooseCamera), getString(AppResIdsStyles.chooseAlbum))
        val bottomMenuPopup = UikitBottomMenuDialog(items, onMenuClick = {
            when (it) {
                getString(AppResIdsStyles.chooseCamera) -> {
                    navigationVideo()
                }
                getString(AppResIdsStyles.chooseAlbum) -> {
                    navigationPhoto()
                }
            }
        })
        NavigatorHolder.instance.navigateWith(bottomMenuPopup)
    }

    private fun startAiLoading() {
        mBinding?.loadingView?.show("生成中...")
    }

    fun stopAiLoading() {
        mBinding?.loadingView?.hide()
    }

    /**
     * Entry point for publishing. Video: the task compresses, then onPostExecute uploads. Images:
     * one task per image, in order, each calling uploadImage, and the task of the last index sends
     * the request. Text only: sends right away. mIsLoading blocks a second publish meanwhile.
     */
    fun upLoadMoodMoment() {
        if (mIsLoading) return
        mIsLoading = true
        mPostMultiPartList.clear()
        val arr = JsonArray()
        if (mIsVideo) {
            mPostVideoPath ?: run {
                mIsLoading = false
                return
            }
            mCompressVideoPath = CacheDirs.getDirByTag("video_compressed")?.absolutePath
            ToastUtils.showText("上传中，请稍等...")

            // The task reads the path fields when it runs, not at submission, so a selection
            // change before it starts changes what is uploaded.
            compressFuture = getCompressExecutor().submit {
                val input = mPostVideoPath
                val output = mCompressVideoPath

                if (input != null && output != null && !input.isNullish() && !output.isNullish()) {
                    onPostExecute(compressVideo(input, output))
                }
            }
        } else {
            // 如果发布多张图片(>0)
            if (mFileUriList.isNotEmpty()) {
                mFilesList.clear()
                MomentPublishUtils.getLogger().i(TAG, "upLoadMoment :: mFileUriList size = ${mFileUriList.size}")
                // Sizes are added to arr on the main thread as each task is submitted. The task
                // for the last index is submitted after the last size, so when it sends the
                // request arr already holds every size.
                val length = mFileUriList.size.minus(1)
                for (i in 0..length) {
                    val path = mFileUriList[i].path
                    if (path == null || path.isNullish()) continue
                    setImageSizes(mFileUriList[i].path!!, arr)
                    MomentPublishUtils.getLogger().d("图片路径", mFileUriList[i].path)
                    // The task captures i, so uploadImage knows its position and the part name
                    // becomes images[image0], images[image1] and so on.
                    compressFuture = getCompressExecutor().submit {
                        val compressImage = compressImage(mFileUriList[i].path)
                        uploadImage(compressImage, i, arr, "0")
                    }
                    KeyboardUtils.hideKeyboardAndClearFocus(requireActivity(), null)
                }
            } else {
                // 发布不带图片
                val mMomentVisibleType = when {
                    visibleType == PublicVisibleTypeDialog.getFriendMember() -> {
                        "5"
                    } // 密友可见
                    visibleType == PublicVisibleTypeDialog.getStrangeMember() -> {
                        "15"
                    } // 陌生人可见
                    visibleType == PublicVisibleTypeDialog.getSpecifyType() -> {
                        "10"
                    } // 指定密友可见
                    else -> {
                        "0"
                    }
                }
                mBinding?.loadingView2?.show()
                val text = mBinding?.textView3?.text.toString()
                val retrofitApi = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                retrofitApi.publishMoment(
                        text,
                        attrs,
                        mRecommendMemberIdList,
                        mLocation,
                        province_name,
                        mThemeId,
                        longitude,
                        latitude,
                        mMomentVisibleType,
                        "0",
                        detail_location ?: "",
                        memberList,
                        "7",
                        (mCurrentMoodId ?: 0).toString()
                    )
                    .enqueueResponse(true, mCallback)
                KeyboardUtils.hideKeyboardAndClearFocus(requireActivity(), null)
            }
        }
    }

    /**
     * Runs on the executor thread after compression. A missing or empty file sends nothing;
     * otherwise the file becomes one "video" part and the request carries the size JSON from
     * getVideoSize.
     */
    private fun upLoadVideo() {

        mPostVideoPath ?: run { mIsLoading = false; return }
        mPostMultiPartList.clear()

        val file = File(mPostVideoPath!!)
        MomentPublishUtils.getLogger().i(TAG, "upLoadVideo :: file exists = ${file.exists()}, length = ${file.length()}")
        val isExist = file.exists()
        if (isExist && file.length() > 0) {
            val mimeType = "multipart/form-data".toMediaTypeOrNull()!!
            val requestFile: RequestBody = RequestBody.create(mimeType, file)
            val escapedFileName = FileNameUtil.replaceFileNameWithChinese(file.name)
            MomentPublishUtils.getLogger().i(TAG, "upLoadVideo :: fileName = $escapedFileName")
            val part = MultipartBody.Part.createFormData("video", escapedFileName, requestFile)
            mPostMultiPartList.add(part)

            // 隐藏键盘
            KeyboardUtils.hideKeyboardAndClearFocus(requireActivity(), null)

            val visibleText = when {
                visibleType == PublicVisibleTypeDialog.getFriendMember() -> {
                    "5"
                } // 密友可见
                visibleType == PublicVisibleTypeDialog.getStrangeMember() -> {
                    "15"
                } // 陌生人可见
                visibleType == PublicVisibleTypeDialog.getSpecifyType() -> {
                    "10"
                } // 指定密友可见
                else -> {
                    "0"
                }
            }
            // Showing the loader is posted to the main thread because this method runs on the
            // executor thread.
            Threads.runOnMainDelayed { mBinding?.loadingView2?.show() }

            if (mPostMultiPartList.size != 0) {
                val imageSize = getVideoSize(mImageSizeEntity).toString()
                val text = mBinding?.textView3?.text.toString()
                RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                    .publishMomentWithMedia(
                        text,
                        attrs,
                        mRecommendMemberIdList,
                        imageSize,
                        mThemeId,
                        mLocation,
                        province_name,
                        ArrayList<MultipartBody.Part?>(mPostMultiPartList),
                        longitude,
                        latitude,
                        visibleText,
                        "",
                        "0",
                        detail_location ?: "",
                        memberList,
                        "6",
                        (mCurrentMoodId ?: "").toString()
                    )
                    .enqueueResponse(true, mCallback)
            } else {
                val text = mBinding?.textView3?.text.toString()
                RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                    .publishMoment(
                        text,
                        attrs,
                        mRecommendMemberIdList,
                        mLocation,
                        province_name,
                        mThemeId,
                        longitude,
                        latitude,
                        visibleText,
                        "0",
                        detail_location ?: "",
                        memberList,
                        "7",
                        (mCurrentMoodId ?: "").toString()
                    )
                    .enqueueResponse(true, mCallback)
            }
        }
    }

    /**
     * Delivered on the main thread by the event bus. Only the response whose trace_code matches
     * mCurrentAiTrace is used; the first candidate is shown and the whole list kept for the AI
     * button to cycle through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAiTextResponse(event: MomentAiTextResult) {
        val response = event.data
        if (response?.trace_code != mCurrentAiTrace) return
        Threads.runOnMainDelayed { stopAiLoading() }

        val responseText = response?.content
        if (responseText.isNullOrEmpty()) {
            ToastUtils.showText("AI生成文字失败")
            return
        } else {
            if (mScene == "MomentAiTemplatePopManager") {
                AnalyticsTracker.instance.reportPopupClick("ai_moment_template", "ai_moment_word", "generate")
            }
        }

        mCurrentAiData = response
        mCurrentAiText = response?.content?.firstOrNull() ?: ""
        LogUtils.log(TAG, "onReceiveAiTextResponse, data = $response")
        setAiContentText(mCurrentAiText.orEmpty())
    }

    /**
     * The binding survives view destruction, so a second call returns the same root and skips
     * initView and initListener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //初始化视图
        if (mBinding == null) {
            mBinding = FragmentPublishMoodBinding.inflate(inflater, container, false /* attachToRoot */)
            // 初始化相关ui
            initView()
            // 注册监听
            initListener()
        }
        LogUtils.log(TAG, "onCreateView")

        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
    }

    /**
     * shutdown() lets tasks already queued finish; they check isFragmentAlive before touching UI.
     * getCompressExecutor creates a new executor if asked again.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        compressExecutor?.shutdown()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireActivity(), mBinding?.scrollEditText)
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
    }

    override fun onStop() {
        super.onStop()
        flag = true
    }

    /**
     * Keeps mFileUriList in step with the adapter when an item is removed; the index must be valid
     * for this list or removeAt throws.
     */
    fun removeSelectedImage(index: Int) {
        mFileUriList.removeAt(index)
    }

    fun setCurrentMoodId(moodId: Int?) {
        mCurrentMoodId = moodId
    }

    /**
     * Keyboard visibility callback: opening records the height and shows the editing overlay,
     * closing hides it and copies the text to the display view through hideEdittext.
     */
    fun setOnChanged(isShow: Boolean, mKeyboardHeight: Int, keyboardHeightState: Int) {
        if (isShow) {
            softKeyboardHeight = mKeyboardHeight
            showEditImageTextLayout()
            mBinding?.textView1?.visibility = View.GONE
        } else {
            mBinding?.frameLayout?.visibility = View.GONE
            hideEdittext()
        }
    }

    fun setScene(mScene: String?) {
        this.mScene = mScene
    }

    /**
     * Each item takes 84 dp, so three items at density 3 make the row 756 px wide.
     */
    fun setSelectedMediaRecyclerViewWidth(mediaUriListSize: Int) {
        val layoutParams = mBinding?.recyclerView2?.layoutParams
        layoutParams?.width = (84.dpToPx()).times(mediaUriListSize)
        mBinding?.recyclerView2?.layoutParams = layoutParams
    }

    /**
     * Starts the loader, then gathers media for the AI request. Video is compressed and sent as
     * one "video" part; images are compressed one task each, with the last index calling
     * createAiTextApi; with no media the text goes alone. The loader stops on failure paths or
     * when the matching AI event arrives.
     */
    fun uploadAiTextRequest() {
        LogUtils.log(TAG, "uploadAiTextRequest")
        val multipartBody = ArrayList<MultipartBody.Part>()
        startAiLoading()
        if (mIsVideo) {
            LogUtils.log(TAG, "uploadAiTextRequest::mIsVideo::mPostVideoPath::$mPostVideoPath")
            mPostVideoPath ?: run {
                stopAiLoading()
                ToastUtils.showText("本地视频路径异常")
                return
            }
            mCompressVideoPath = CacheDirs.getDirByTag("video_compressed")?.absolutePath
            compressFuture = getCompressExecutor().submit {
                val input = mPostVideoPath
                val output = mCompressVideoPath
                LogUtils.log(TAG, "uploadAiTextRequest::mIsVideo::mPostVideoPath::$input,compressFuture::input::$input,output::$output")
                if (input != null && output != null && !input.isNullish() && !output.isNullish()) {
                    val compressedFilePath: String? = compressVideo(input, output)
                    // A too-short clip or failed compression gives null; the loader is stopped and
                    // no request is sent.
                    if (compressedFilePath == null) {
                        Threads.runOnMainDelayed { stopAiLoading() }
                        return@submit
                    }
                    val file = File(compressedFilePath)
                    val mimeType = "multipart/form-data".toMediaTypeOrNull()!!
                    val requestFile: RequestBody = RequestBody.create(mimeType, file)
                    val escapedFileName = FileNameUtil.replaceFileNameWithChinese(file.name)
                    MomentPublishUtils.getLogger().i(TAG, "upLoadVideo :: fileName = $escapedFileName")
                    multipartBody.add(
                            MultipartBody.Part.createFormData(
                                    "video",
                                    escapedFileName,
                                    requestFile
                            )
                    )
                    createAiTextApi(multipartBody)
                }
            }
        } else if (mFileUriList.size > 0) {
            LogUtils.log(TAG, "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}")
            val length = mFileUriList.size.minus(1)
            for (i in 0..length) {
                val path = mFileUriList[i].path
                if (path == null || path.isNullish()) continue
                MomentPublishUtils.getLogger().d("图片路径", mFileUriList[i].path)
                compressFuture = getCompressExecutor().submit {
                    LogUtils.log(TAG, "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}::compressFuture::i::$i")
                    val compressImage = compressImage(mFileUriList[i].path).orEmpty()

                    // WebP and HEIC files are re-encoded as JPEG through jpgConverter before
                    // upload; a failed conversion leaves no file, so the image is skipped.
                    val file: File =
                            if (compressImage.lowercase().endsWith("webp") || compressImage.lowercase().endsWith("heic")) {
                                jpgConverter(compressImage)
                            } else {
                                File(compressImage)
                            }

                    if (file.exists()) {
                        val mimeType = "multipart/form-data".toMediaTypeOrNull()!!
                        val requestFile: RequestBody = RequestBody.create(mimeType, file)
                        val escapedFileName = FileNameUtil.replaceFileNameWithChinese(file.name)
                        MomentPublishUtils.getLogger().i(TAG, "upLoadMoment :: compressImage fileName = $escapedFileName")
                        val part = MultipartBody.Part.createFormData(
                            "images[image$i]",
                            escapedFileName,
                            requestFile
                        )
                        multipartBody.add(part)
                    }

                    // 最后一个
                    if (i == mFileUriList.size - 1) {
                        LogUtils.log(TAG, "uploadAiTextRequest::isImage::mFileUriList.size::${mFileUriList.size}::compressFuture::end::createAiTextApi")
                        createAiTextApi(multipartBody)
                    }
                }
            }
        } else {
            LogUtils.log(TAG, "uploadAiTextRequest::isText::createAiTextApi")
            createAiTextApi(multipartBody)
        }
    }

    /**
     * Runs on the executor thread for each image. Converts WebP and HEIC to JPEG, adds a part
     * named after its index, and on the last index sends either the media request with the size
     * array or a text-only request when no part was built.
     */
    private fun uploadImage(
        filePath: String?,
        index: Int,
        jsonArray: JsonArray,
        json: String,
    ) {
        if (!filePath.isNullish()) {
            val file = if (filePath!!.lowercase().endsWith("webp") || filePath.lowercase().endsWith("heic")) {
                    jpgConverter(filePath)
                } else {
                    File(filePath)
                }

            if (file.exists()) {
                val mimeType = "multipart/form-data".toMediaTypeOrNull()!!
                val requestFile: RequestBody = RequestBody.create(mimeType, file)
                val escapedFileName = FileNameUtil.replaceFileNameWithChinese(file.name)
                MomentPublishUtils.getLogger().i(TAG, "upLoadMoment :: compressImage fileName = $escapedFileName")
                val part = MultipartBody.Part.createFormData("images[image$index]", escapedFileName, requestFile)
                mPostMultiPartList.add(part)
                mFilesList.add(file)
            }
        }

        MomentPublishUtils.getLogger().i(TAG, "uploadImage :: compressImage index = $index, mFileUriList size = ${mFileUriList.size}")
        // The last index is read from the current mFileUriList size, so removing an image while
        // tasks are queued changes which task sends the request.
        if (index == mFileUriList.size - 1) { //最后一个
            val visibleText = when {
                visibleType == PublicVisibleTypeDialog.getFriendMember() -> {
                    "5"
                } // 密友可见
                visibleType == PublicVisibleTypeDialog.getStrangeMember() -> {
                    "15"
                } // 陌生人可见
                visibleType == PublicVisibleTypeDialog.getSpecifyType() -> {
                    "10"
                } // 指定密友可见
                else -> {
                    "0"
                }
            }
            Threads.runOnMainDelayed { mBinding?.loadingView2?.show() }

            if (mPostMultiPartList.isNotEmpty()) {
                val text = mBinding?.textView3?.text.toString()
                RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                    .publishImageMomentWithSource(
                        text,
                        attrs,
                        mRecommendMemberIdList,
                        jsonArray.toString(),
                        mThemeId,
                        mLocation,
                        province_name,
                        ArrayList<MultipartBody.Part?>(mPostMultiPartList),
                        longitude,
                        latitude,
                        visibleText,
                        json,
                        detail_location ?: "",
                        memberList,
                        "5",
                        (mCurrentMoodId ?: "").toString()
                    )
                    .enqueueResponse(true, mCallback)
            } else {
                val text = mBinding?.textView3?.text.toString()
                RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                    .publishMoment(
                        text,
                        attrs,
                        mRecommendMemberIdList,
                        mLocation,
                        province_name,
                        mThemeId,
                        longitude,
                        latitude,
                        visibleText,
                        json,
                        detail_location ?: "",
                        memberList,
                        "7",
                        (mCurrentMoodId ?: "").toString()
                    )
                    .enqueueResponse(true, mCallback)
            }
            MomentPublishUtils.getLogger().i(TAG, "upLoadMoment :: arr = $jsonArray")
        }
    }

    /**
     * A receiver lambda that fills in the success, error and failure handlers on the
     * ResponseCallbacks that enqueueResponse passes to it. It is set when the fragment is
     * constructed, so it is ready before any publish call.
     */
    private val mCallback: (ResponseCallbacks<Moment>.() -> Unit) = {
        setOnSuccess(PublishSuccessCallback(this@PublishMoodFragment))
        setOnError(PublishErrorCallback(this@PublishMoodFragment))
        setOnFailure(PublishCompleteCallback(this@PublishMoodFragment))
    }

    /**
     * 选择图片或视频
     */
    internal fun chooseMorePhotos() {
        val navigationVideo: () -> Unit = {
            PickerDelegateFragment.PickerBuilder().selectImage()
                .setAutoCompress(true)
                .setAutoConvert(true)
                .setMaxSelectCount(9)
                .setListener(PhotoPickerResultHandler(this))
                .launch(this)
        }
        val navigationPhoto: () -> Unit = {
            PickerDelegateFragment.PickerBuilder().selectVideo()
                .setMaxSelectCount(1)
                .setListener(VideoPickerResultHandler(this))
                .launch(this)
        }
        showSelectVideoOrPhotoPop(navigationVideo, navigationPhoto)
    }

    /**
     * ai发纬
     */
    fun createAiTextApi(multiBodyList: ArrayList<MultipartBody.Part>) {
        val currentMood = mMoodList?.find { it.label_id == mCurrentMoodId }
        if (currentMood == null) {
            LogUtils.log(TAG, "未获取到标签,mCurrentMoodId = $mCurrentMoodId, moodList = $mMoodList")
            ToastUtils.showText("未获取到标签")
            Threads.runOnMainDelayed { stopAiLoading() }
            return
        }
        val text = mBinding?.textView3?.text.toString()
        val api = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
        // On success only the trace code is stored, so the loader keeps spinning until
        // onReceiveAiTextResponse sees a matching event; error and failure stop the loader at
        // once.
        val callback: ResponseCallbacks<CreateAiResponse>.() -> Unit = {
            setOnSuccess(AiTraceCodeUpdater(this@PublishMoodFragment))
            setOnError(AiSuccessHandler(this@PublishMoodFragment))
            setOnFailure(AiFailureHandler(this@PublishMoodFragment))
        }
        if (multiBodyList.isEmpty()) {
            api.createAiTemplateText(currentMood.label_id, text, currentMood.label_name).request(
                    callback = callback
            )
        } else {
            api.createAiTemplateTextWithImages(currentMood.label_id, text, currentMood.label_name, ArrayList<MultipartBody.Part?>(multiBodyList)).request(
                    callback = callback
            )
        }
    }

    /**
     * Starts a lookup only when every location permission is granted and either this is the first
     * such call or mOnLocationPermissionSetting is set. With a place already chosen and the label
     * active, it just redraws that place.
     */
    fun initLocation() {
        if (!context.isContextAlive()) {
            return
        }
        val hasLocationPermissions = PermissionUtils.hasAllPermissions(requireContext(), locationPermissions)
        MomentPublishUtils.getLogger().i(
            TAG, "onResume :: mOnLocationPermissionSetting = $mOnLocationPermissionSetting, hasLocationPermissions = $hasLocationPermissions")

        if ((mOnLocationPermissionSetting && hasLocationPermissions)
            || (mOnLocationIsFirst && hasLocationPermissions)) {
            mOnLocationIsFirst = false
            if (TextUtils.isEmpty(detail_location)) {
                getSingleTimeAddress()
            } else if (!isLocationCity) {
                initLocation(detail_location)
            }
        }
    }

    /**
     * Friends are stored for the visibility dialog. If the stored visibility is 0 or stranger, it
     * becomes friends when the user has friends and world-visible otherwise. Errors and failures
     * are ignored, which keeps the initView value.
     */
    fun initRequest() {
        val call = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .getFriends()
        call.enqueue(object : ResponseCallback<FriendListBean>() {
            override fun onSuccess(call: Call<ResponseBaseBean<FriendListBean>>, response: FriendListBean?) {
                dataFriend = response
                // 先进行朋友判断
                if ((response?.list?.size ?: 0) > 0) {
                    response?.list?.let {
                        memberAllFriend.clear()
                        memberAllFriend.addAll(it)
                    }
                    if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0 || StorageManager.defaultStorage.getInt("public_visible_type", 0) == PublicVisibleTypeDialog.getStrangeMember()) {
                        // 密友可见
                        visibleType = PublicVisibleTypeDialog.getFriendMember()
                        initMomentVisible()
                    }
                } else {
                    if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0 || StorageManager.defaultStorage.getInt("public_visible_type", 0) == PublicVisibleTypeDialog.getStrangeMember()) {
                        // 世界可见
                        visibleType = PublicVisibleTypeDialog.getAllMember()
                        initMomentVisible()
                    }
                }
            }

            override fun onError(call: Call<ResponseBaseBean<FriendListBean>>, error: ApiResult?) {}

            override fun onFail(call: Call<ResponseBaseBean<FriendListBean>>, t: Throwable) {}
        })
    }

    fun isPublishing() = mIsLoading

    /**
     * Re-reads the stored location and visibility settings, with the session flag taking priority,
     * then redraws. A stored visibility of 0 becomes friends when friend data with entries is
     * loaded, and world-visible otherwise.
     */
    fun locationCity() {
        isLocationCity = StorageManager.defaultStorage.getBoolean("location_city", false)
        visibleType = StorageManager.defaultStorage.getInt("public_visible_type", 0)
        if (SessionState.loggedIn != null) {
            isLocationCity = SessionState.loggedIn == true
        }
        if (isLocationCity) {
            initLocation("")
        } else {
            initLocation()
        }

        if ((dataFriend?.list?.size ?: 0) > 0) {
            if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0) {
                visibleType = PublicVisibleTypeDialog.getFriendMember()
                initMomentVisible()
            }
        } else {
            if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0) {
                visibleType = PublicVisibleTypeDialog.getAllMember()
                initMomentVisible()
            }
        }
        initMomentVisible()
    }

    /**
     * Publishing is enabled when the trimmed text is non-empty or at least one media item is
     * selected. At nine items the add button hides and the content area grows from 252 dp to 328
     * dp, which is 756 px or 984 px at density 3.
     */
    fun notifyPublishButtonState() {
        val mContentText = mBinding?.scrollEditText?.text?.trim()
        if ((mContentText?.length ?: 0) <= 0 && (mAdapter?.selectedMedia?.size ?: 0) <= 0) {
            mBinding?.imageView8?.isEnabled = false
            mBinding?.imageView8?.setImageResource(AppResIdsMain.iconPublishDisabled)
        } else {
            mBinding?.imageView8?.isEnabled = true
            mBinding?.imageView8?.setImageResource(AppResIdsMain.iconPublishEnabled)
        }
        //如果图片数量达到9,则隐藏图片按钮
        if ((mAdapter?.selectedMedia?.size ?: 0) >= 9) {
            mBinding?.imageView1?.visibility = View.GONE
            val set = ConstraintSet()
            set.clone(mBinding?.contentLayout)
            set.constrainHeight(
                    AppResIdsSecond.contentId,
                    252.dpToPx() + 76.dpToPx()
            )
            set.applyTo(mBinding?.contentLayout)
        } else {
            mBinding?.imageView1?.visibility = View.VISIBLE
            val set = ConstraintSet()
            set.clone(mBinding?.contentLayout)
            set.constrainHeight(
                    AppResIdsSecond.contentId,
                    252.dpToPx()
            )
            set.applyTo(mBinding?.contentLayout)
        }
    }

    /**
     * Assigned when the fragment is constructed, so it exists before initListener attaches it to
     * the editor.
     */
    private var watcher: TextWatcher = object :
        TextWatcher {
        override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
        ) {
        }

        override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
        ) {
        }

        override fun afterTextChanged(p0: Editable?) {
            notifyPublishButtonState()
            //字体大小与长度有关
            val isShort = (p0?.trim()?.length ?: 0) <= 30
            if (isShort) mBinding?.scrollEditText?.textSize = 28f else mBinding?.scrollEditText?.textSize = 24f
        }
    }

    /**
     * A nullish value shows the placeholder text "地点" and hides the close icon; any other value is
     * shown with the icon visible.
     */
    private fun initLocation(data: String?) {
        if (data.isNullish()) {
            mBinding?.textView4?.text = "地点"
            mBinding?.imageView3?.visibility = View.GONE
        } else {
            mBinding?.textView4?.text = data
            mBinding?.imageView3?.visibility = View.VISIBLE
        }
    }

	/**
	 * The 1000 ms guard drops a second tap within one second. The loader is shown before
	 * upLoadMoodMoment, which may return early through its mIsLoading guard.
	 */
	inner class InitListener1 : NoDoubleClickListener(1000L) {
		override fun onNoDoubleClick(view: View?) {
			AnalyticsTracker.reportAppClick("note", "release")
			mBinding?.loadingView2?.show()
			requireActivity().clearAndHideKeyboard(mBinding?.scrollEditText)
			upLoadMoodMoment()
		}
	}

/**
 * Reports the invite click and opens the close-friend invite route; being an object, it needs no
 * fragment state.
 */
object InitListener10 : NoDoubleClickListener(500L) {
		override fun onNoDoubleClick(view: View?) {
			AnalyticsTracker.reportAppClick("note", "invite")
			buildRoute("/moment/close_friend/invite").navigate()
		}
	}

/**
 * Progress listener for image compression; received values are ignored.
 */
object FloatChangeListener : (Float) -> Unit {
        override fun invoke(value: Float) {
            onFloatChanged(value)
        }

        private fun onFloatChanged(value: Float) {
            // Intentionally empty
        }
    }

/**
 * Picker callback holding the fragment; it forwards the picked items to
 * handlerSelectedPhotoOrVideo without changes.
 */
class PhotoPickerResultHandler(private val fragment: PublishMoodFragment) :
        (List<PhotoPickerItem>) -> Unit {
        override fun invoke(resultList: List<PhotoPickerItem>) {
            handleSelectedPhotos(resultList)
        }

        private fun handleSelectedPhotos(resultList: List<PhotoPickerItem>) {
            fragment.handlerSelectedPhotoOrVideo(resultList)
        }
    }

/**
 * Same forwarding as PhotoPickerResultHandler, used for the video picker.
 */
class VideoPickerResultHandler(private val fragment: PublishMoodFragment) :
        (List<PhotoPickerItem>) -> Unit {
        override fun invoke(resultList: List<PhotoPickerItem>) {
            handleSelectedVideos(resultList)
        }

        private fun handleSelectedVideos(resultList: List<PhotoPickerItem>) {
            fragment.handlerSelectedPhotoOrVideo(resultList)
        }
    }

/**
 * Each call builds a new single-thread executor whose thread is named "PublishMoodMoment".
 */
object PublishThreadProvider : () -> ExecutorService {
        override fun invoke(): ExecutorService {
            return Executors.newSingleThreadExecutor { r ->
                newPublishThread(r)
            }
        }

        private fun newPublishThread(r: Runnable): Thread {
            return Thread(r, "PublishMoodMoment")
        }
    }

/**
 * Shows a string resource as a toast; compressImage posts it to the main thread when a large image
 * decodes and compression is about to start.
 */
object ShowPickerDialogAction : () -> Unit {
        override fun invoke() {
            showPickerDialog()
        }

        private fun showPickerDialog() {
            ToastUtils.showResToast(R.string.common_permission_photo_video_content)
        }
    }

/**
 * Progress listener for video compression; received values are ignored.
 */
object SliderValueListener : (Float) -> Unit {
        override fun invoke(value: Float) {
            onSliderValueChanged(value)
        }

        private fun onSliderValueChanged(value: Float) {
            // Intentionally empty
        }
    }

/**
 * Shows a string resource as a toast; compressVideo posts it to the main thread just before
 * compression starts.
 */
object ShowCameraPickerAction : () -> Unit {
        override fun invoke() {
            showCameraPicker()
        }

        private fun showCameraPicker() {
            ToastUtils.showResToast(R.string.common_permission_camera_content)
        }
    }

/**
 * Shown by compressVideo when the clip is shorter than one second.
 */
object ShowShortVideoToastAction : () -> Unit {
        override fun invoke() {
            // 视频太短，请重新选择视频
            val msg = "视频太短，请重新选择视频"
            ToastUtils.showToast(msg)
        }
    }

/**
 * Success handler for the create-AI call: stores the returned trace code so only the matching
 * result event is accepted.
 */
class AiTraceCodeUpdater(private val fragment: PublishMoodFragment) :
        (Call<ResponseBaseBean<CreateAiResponse>>, CreateAiResponse?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            response: CreateAiResponse?
        ) {
            updateAiTraceCode(call, response)
        }

        private fun updateAiTraceCode(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            response: CreateAiResponse?
        ) {
            fragment.mCurrentAiTrace = response?.trace_code
        }
    }

/**
 * Registered as the error handler for the create-AI call; it stops the loader on the main thread.
 */
class AiSuccessHandler(private val fragment: PublishMoodFragment) :
        (Call<ResponseBaseBean<CreateAiResponse>>, ApiResult?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            result: ApiResult?
        ) {
            handleSuccess(call, result)
        }

        private fun handleSuccess(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            result: ApiResult?
        ) {
            Threads.runOnMain {
                fragment.stopAiLoading()
            }
        }
    }

/**
 * Failure handler for the create-AI call; stops the loader on the main thread, since the callback
 * thread is not assumed to be the main thread.
 */
class AiFailureHandler(private val fragment: PublishMoodFragment) :
        (Call<ResponseBaseBean<CreateAiResponse>>, Throwable?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            throwable: Throwable?
        ) {
            handleFailure(call, throwable)
        }

        private fun handleFailure(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            throwable: Throwable?
        ) {
            Threads.runOnMain {
                fragment.stopAiLoading()
            }
        }
    }

/**
 * Does the same as AiTraceCodeUpdater: stores the response's trace code on the fragment.
 */
class AiTraceCodeSaver(private val fragment: PublishMoodFragment) :
        (Call<ResponseBaseBean<CreateAiResponse>>, CreateAiResponse?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            response: CreateAiResponse?
        ) {
            saveAiTraceCode(call, response)
        }

        private fun saveAiTraceCode(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            response: CreateAiResponse?
        ) {
            fragment.mCurrentAiTrace = response?.trace_code
        }
    }

/**
 * Does the same as AiSuccessHandler: stops the loader on the main thread.
 */
class AiSuccessHandlerAlt(private val fragment: PublishMoodFragment) :
        (Call<ResponseBaseBean<CreateAiResponse>>, ApiResult?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            result: ApiResult?
        ) {
            handleSuccess(call, result)
        }

        private fun handleSuccess(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            result: ApiResult?
        ) {
            Threads.runOnMain {
                fragment.stopAiLoading()
            }
        }
    }

/**
 * Does the same as AiFailureHandler: stops the loader on the main thread.
 */
class AiFailureHandlerAlt(private val fragment: PublishMoodFragment) :
        (Call<ResponseBaseBean<CreateAiResponse>>, Throwable?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            throwable: Throwable?
        ) {
            handleFailure(call, throwable)
        }

        private fun handleFailure(
            call: Call<ResponseBaseBean<CreateAiResponse>>,
            throwable: Throwable?
        ) {
            Threads.runOnMain {
                fragment.stopAiLoading()
            }
        }
    }

/**
 * Adapts the recent-moods call to a plain callback: success passes label_ids, and an error or
 * failure passes null, so the caller always gets exactly one call.
 */
class RecentMoodCallback(
        private val onResult: ((List<MoodBean>?) -> Unit)?
    ) : ResponseCallback<MomentRecentMoodWrapper>() {

        override fun onSuccess(
            call: Call<ResponseBaseBean<MomentRecentMoodWrapper>>,
            data: MomentRecentMoodWrapper?
        ) {
            onResult?.invoke(data?.label_ids)
        }

        override fun onError(
            call: Call<ResponseBaseBean<MomentRecentMoodWrapper>>,
            apiResult: ApiResult?
        ) {
            onResult?.invoke(null)
        }

        override fun onFail(
            call: Call<ResponseBaseBean<MomentRecentMoodWrapper>>,
            t: Throwable
        ) {
            onResult?.invoke(null)
        }
    }
}
