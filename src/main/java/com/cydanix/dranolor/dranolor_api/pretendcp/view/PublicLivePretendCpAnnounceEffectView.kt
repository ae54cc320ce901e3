/*
 * Plays a two-stage announcement for a matched pair: an MP4 transparent video whose source is set
 * in a coroutine, then, after a delay, an SVGA overlay filled with both members' avatars and
 * joined nicknames, above a timestamp and tips text. When the overlay finishes and the signed-in
 * user is one of the pair, a button appears and the effect container is captured as a JPEG,
 * uploaded, and the resulting URL is reported with the current room's pk id. Tapping the button
 * saves a fresh capture to the gallery. One registered EffectListener hears video, overlay and
 * save outcomes, and stopEffect or detaching drops any overlay still waiting on mHandler.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydanix.EditorFileConfig
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePretendCpAnnounceEffectViewBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.effect.IEffectView
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.api4.RetrofitProvider
import http.enqueue
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.mic.ImageUploader
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.session.AuthSession
import app.display.dpToPx
import app.task3.Threads
import app.util7.AppUtils
import selvofen.TalvoVoApi
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class PublicLivePretendCpAnnounceEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Tag passed to every LogFacade call in this view.
     */
    val TAG = "PublicLivePretendCpAnno"

    /**
     * Bound to the main looper so the delayed overlay runs on the UI thread; both cleanup paths
     * remove every callback on it, not only the overlay.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())


    /**
     * Assigned once in init, but every access still goes through safe calls.
     */
    private var mBinding: PublicLivePretendCpAnnounceEffectViewBinding? = null

    init {
        mBinding =
            PublicLivePretendCpAnnounceEffectViewBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * Builds a new formatter per call in the device's default time zone, so a 0 input renders the
     * epoch in local time.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getTimeStr(nowTime: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(nowTime))

    /**
     * Falls back to a new scope that nothing here ever cancels when the context is not a
     * LifecycleOwner.
     */
    private fun getViewScope() = (context as? LifecycleOwner)?.lifecycleScope
        ?: CoroutineScope(Dispatchers.Main + Job())


    /**
     * Returns null when the binding or container is missing or the container has not been laid out
     * yet; the caller owns the returned bitmap.
     */
    private fun loadBitmapFromView(): Bitmap? {
        mBinding?.effectContainer?.let { view ->

            // 将视频当前帧复制到封面图上，以便一起截图
            mBinding?.coverImage?.setImageBitmap(mBinding?.videoView?.bitmap)

            val width = view.width
            val height = view.height

            // A container with zero width or height, as before first layout, yields null instead
            // of an invalid bitmap.
            if (width > 0 && height > 0) {

                // 创建一个指定宽高的Bitmap
                val bitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                // 创建一个Canvas用于在Bitmap上绘制
                val canvas = Canvas(bitmap)

                // 将Canvas背景设置为透明
                canvas.drawColor(Color.TRANSPARENT)

                // 将视图绘制到Canvas上
                view.draw(canvas)

                return bitmap

            }

        }
        return null
    }

    /**
     * The empty timestamped file is created in the app-specific snapshot directory before the
     * capture; the upload starts only if saveBitmap reports success.
     */
    private fun saveBitmapToFileAndUpload() {
        LogFacade.info(TAG,"saveBitmapToFileAndUpload :: ")
        val snapShotDir = AppGlobals.appContext.getExternalFilesDir("/${AppUtils.getAppName(context)}/snapshot")
        val file = File(snapShotDir, System.currentTimeMillis().toString() + ".jpg")
        if (!file.exists()) file.createNewFile()
        val bitmap = loadBitmapFromView() ?: return
        val result = EditorFileConfig.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG)
        LogFacade.info(TAG,"saveBitmapToFileAndUpload :: save to file success")
        if (result) {
            // Only a URL that is not nullish goes on to the save-image request.
            ImageUploader.uploadFile(file) { url ->
                if (url.isNullish == false) {
                    val dranoLorRoom = DranoLorState.getCurrentRoom()

                    // Falls back to pk id 0 when there is no current room or its ext has no id.
                    val pkId = dranoLorRoom?.ext?.pk_id ?: 0

                    val request = RetrofitProvider
                        .getService(TalvoVoApi::class.java)
                        .savePublishImage(
                            pkId,
                            url.orEmpty()
                        )

                    // Only the success callback is set, so a failed request produces no log and no
                    // callback.
                    request.enqueue {
                        setOnSuccess { _, _ ->
                            LogFacade.info(TAG, "saveBitmapToFileAndUpload :: upload success")

                        }
                    }
                }
            }
        }
    }

    /**
     * On Android Q and later the image goes through MediaStore into Pictures/<app name>; on older
     * versions it is written under the app-specific external files directory instead.
     */
    private fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String = "image_${System.currentTimeMillis()}.jpg"
    ) {
        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "Pictures/${AppUtils.getAppName(AppGlobals.appContext)}"
                )
            }

            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            // A failed insert leaves the stream null, which leads to the failure toast below.
            uri?.let {
                context.contentResolver.openOutputStream(it)
            }
        } else {
            val imagesDir = File(
                context.getExternalFilesDir(null),
                "Pictures/${AppUtils.getAppName(AppGlobals.appContext)}"
            )

            if (!imagesDir.exists()) imagesDir.mkdirs()

            val file = File(imagesDir, fileName)

            FileOutputStream(file)
        }

        if (outputStream != null) {
            // use closes the stream even if compress throws; JPEG quality 100 means the least
            // compression.
            outputStream.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                ToastUtils.show("图片保存成功")
            }
        } else {
            ToastUtils.show("保存失败")
        }

        // Called after both the success and the failure toast, so the listener cannot tell which
        // happened.
        mEffectListener?.onSaveFinished(this)
    }


    /**
     * onEffectError comes from the video, onEffectFailed from the SVGA overlay; onEffectFinished
     * fires for every viewer, onSaveFinished only after a gallery save attempt.
     */
    interface EffectListener {
        fun onEffectFinished(view: View)

        fun onEffectError(view: View)
        fun onEffectFailed(view: View)

        fun onVideoEnded(view: View)

        fun onSaveFinished(view: View)
    }

    /**
     * Holds a single listener; each setEffectListener call replaces the previous one.
     */
    private var mEffectListener: EffectListener? = null

    fun setEffectListener(listener: EffectListener) {
        mEffectListener = listener
    }

    /**
     * A null giftSend does nothing. Otherwise the name layout and save button are hidden first,
     * and the video and overlay are started independently, so either may be absent.
     */
    fun showEffect(giftSend: GiftSend?, matchedUserList: List<Member>?, matchTime: Long?, tips: String?) {
        giftSend ?: return
        LogFacade.info(TAG, "showEffect :: giftSend ${giftSend}")

        mBinding?.textLayout?.visibility = GONE
        mBinding?.firstText?.visibility = GONE
        // A null matchTime falls back to 0 and shows the epoch time.
        mBinding?.thirdText?.text = getTimeStr(matchTime ?: 0)

        mBinding?.secondText?.text = tips


        val mp4Path = giftSend.effect?.mp4EffectAbsPath

        if (!mp4Path.isNullish) {
            //开始设置 mp4
            getViewScope().launchSafe {

                mBinding?.videoView?.setVideoFromUri(
                    AppGlobals.appContext,
                    Uri.parse(mp4Path)
                )

                mBinding?.videoView?.setErrorListener(object : GiftTransparentVideoViewV2.ErrorListener {
                    override fun onVideoSizeChanged(width: Int, height: Int) {}

                    override fun onError(msg: String) {
                        mEffectListener?.onEffectError(this@PublicLivePretendCpAnnounceEffectView)
                    }
                })

                mBinding?.videoView?.setOnVideoEndedListener {
                    mEffectListener?.onVideoEnded(this@PublicLivePretendCpAnnounceEffectView)
                }


            }
        }

        val svgaPath = giftSend.effect?.svgaEffectAbsPath

        if (!svgaPath.isNullish) {

            val svgaFile = File(svgaPath)

            // Without a configured svga_start_ms, the overlay starts 6000 ms after showEffect.
            val delay = giftSend.effect?.giftLocalProperties?.svga_start_ms ?: 6000L

            // If the file is missing, the text layout stays hidden and no overlay callback (finish
            // or error) ever fires.
            if (svgaFile.exists()) {

                // stopEffect and detaching the view remove this callback from mHandler, so a
                // pending overlay does not start after either.
                mHandler.postDelayed({
                    mBinding?.effectView?.setMFillMode(IEffectView.FillMode.Backward)
                    mBinding?.effectView?.setMClearsAfterStop(false) //播到最后一帧后不清除位图

                    mBinding?.textLayout?.visibility = VISIBLE

                    val effectProperties = giftSend.effect?.giftLocalProperties

                    // With no local properties every key is empty; with properties, each missing
                    // key falls back to its default name, e.g. "left_avatar".
                    val userLeftAvatarImageKey = effectProperties?.let { it.key_left_avatar ?: "left_avatar" } ?: ""
                    val userRightAvatarImageKey = effectProperties?.let { it.key_right_avatar ?: "right_avatar" } ?: ""
                    val userLeftNameTextKey = effectProperties?.let { it.key_left_name ?: "left_name" } ?: ""


                    val imageKeys = listOf(
                        userLeftAvatarImageKey,
                        userRightAvatarImageKey,
                        userLeftNameTextKey
                    )

                    // Parallel to imageKeys: the two avatar entries get 0, and the name entry,
                    // which is text, gets 1.
                    val imageIndex = listOf(
                        0,
                        0,
                        1
                    )

                    // Used only for the third, name entry: bold, 8 dp, dark purple; the avatar
                    // entries get default paints.
                    val labelPaint = TextPaint().apply {
                        color = Color.parseColor("#280E50")
                        isFakeBoldText = true
                        textSize = dpToPx(8).toFloat()
                    }

                    val paints = arrayListOf(
                        TextPaint(),
                        TextPaint(),
                        labelPaint
                    )

                    // Values line up with the keys: left avatar URL, right avatar URL, then "nickA
                    // & nickB"; a list with one member gives an empty right avatar and "nickA & ".
                    mBinding?.effectView?.showEffectWithFile(svgaFile, imageKeys.toTypedArray(),
                        listOf(
                            matchedUserList?.getOrNull(0)?.avatar_url ?: "",
                            matchedUserList?.getOrNull(1)?.avatar_url ?: "",
                            "${matchedUserList?.getOrNull(0)?.nickname ?: ""} & ${matchedUserList?.getOrNull(1)?.nickname ?: ""}",
                        ).toTypedArray(),
                        paints, imageIndex.toIntArray(), true,
                        object : IEffectView.EffectCallback {
                            override fun onRepeat() {
                                super.onRepeat()
                            }

                            override fun onFinished() {
                                // The save button and upload happen only when the signed-in user's
                                // id matches one of the matched members.
                                val selfUserMember = matchedUserList?.find { it.id == AuthSession.getUserId() }

                                if(selfUserMember != null){

                                    // Being deferred, this block runs after the final-frame step
                                    // at the end of onFinished, so the capture sees the last
                                    // frame.
                                    Threads.runOnMainDelayed(100){
                                        //显示按钮，保存并上传截图
                                        mBinding?.firstText?.visibility = VISIBLE

                                        saveBitmapToFileAndUpload()


                                    }

                                    // Set on each finish, replacing any earlier listener;
                                    // NoDoubleClickListener filters out rapid repeat taps, and
                                    // each accepted tap takes a new capture.
                                    mBinding?.firstText?.setOnClickListener(object : NoDoubleClickListener() {
                                        override fun onNoDoubleClick(view: View?) {
                                            val loadBitmapFromView = loadBitmapFromView()
                                            if (loadBitmapFromView != null) {
                                                saveBitmapToGallery(context, loadBitmapFromView)
                                            }
                                        }
                                    })

                                }

                                // Reported to the listener whether or not the current user was
                                // matched.
                                mEffectListener?.onEffectFinished(this@PublicLivePretendCpAnnounceEffectView)

                                mBinding?.effectView?.imageView?.stepToPercentage(1.0, false) //强制播放到最后一帧

                            }

                            override fun onStep(frame: Int, percentage: Double) {
                                super.onStep(frame, percentage)
                            }

                            // Overlay errors map to onEffectFailed, unlike video errors, which map
                            // to onEffectError.
                            override fun onError(msg: String) {
                                super.onError(msg)
                                mEffectListener?.onEffectFailed(this@PublicLivePretendCpAnnounceEffectView)

                            }

                            override fun onPause() {
                                super.onPause()
                            }

                            override fun onComplete(view: IEffectView?) {
                                super.onComplete(view)
                            }
                        })


                }, delay)

            }


        }

    }

    /**
     * This cancels the delayed overlay but not the coroutine that sets the video source.
     */
    fun stopEffect() {
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null)
        mBinding?.videoView?.stop()
        mBinding?.effectView?.stopEffect()
    }

    /**
     * Only the pending overlay is cancelled here; the video and a running overlay are not stopped.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
    }

}
