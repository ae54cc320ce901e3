/*
 * Lets a member compose and send a moment: text, up to nine pictures or a single video, an
 * optional place and a visibility choice. Route parameters are injected in onCreate. onCreateView
 * then builds the view, fills the text and media from the route or the saved draft, and wires the
 * buttons. Picked media pass through handlerSelectedPhotoOrVideo into
 * setSelectedMediasFromPhotoAlbum, which owns mSelectedImages and mIsVideo and refreshes the strip
 * and the publish button. publish turns that state, the last location fix and the visibility into
 * a MomentApi call, with or without multipart media parts.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.moment.api.MomentApi
import app.moment.publish.MomentPublishUtils
import app.router.config.Router
import app.storage2.StorageManager
import com.cydanix.LocationHelper
import com.cydanix.core.common.data.member.Member
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.business.moment.publish.databinding.MomentPublishActivityCreateMomentBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublishSelectedImagesAdapter
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.business.moment.publish.util.FileNameUtil
import com.daltavia.core.uikit.component.createButtonDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * 发布动态页 ("/moment/publish"): text, up to nine pictures or one video, a location and who may
 * see it. Its route parameters are set by [PublishMomentFragmentInjection]; the draft kept when
 * the user leaves is held by [mPublishStorageManager].
 */
class PublishMomentFragment : BaseFragment() {

    val TAG: String = "PublishMomentFragment"
    val TITLE_CREATE_MOMENT: String = "publish_moment"

    lateinit var binding: MomentPublishActivityCreateMomentBinding

    // route parameters
    var mPicturePath: String? = null
    var mVideoPath: String? = null
    var mType: String? = null
    var mScene: String? = null
    var mRecommendEntity: RecommendEntity? = null
    var mStringSelectData: String? = null
    var mMomentTheme: MomentTheme? = null
    var referTitle: String? = null
    var hasMeishe: Boolean = false
    var mOpenPictures: String? = null
    var mMomentBelongSubTabId: Int = 0
    var mFromLoveSpace: Int = 0

    /**
     * Main-thread handler for posted work; onDestroy drops whatever is still queued on it.
     */
    val mHandler = Handler(Looper.getMainLooper())
    val mPublishStorageManager = PublishDraftStore()

    /**
     * Set by publish just before the request goes out; while it is true a further tap on publish
     * returns at once.
     */
    var mIsLoading = false
    val isPublishing: Boolean
        get() = mIsLoading

    /**
     * Read from storage in initView, defaulting to PublicVisibleTypeDialog.allMember; publish maps
     * it to the visibility code it sends.
     */
    var visibleType: Int? = null // 谁可以看
    var memberList: ArrayList<String>? = arrayListOf() // 指定成员集合
    var memberAllFriend = arrayListOf<Member>() // 全部密友集合

    /**
     * The chosen media in upload order, capped at MAX_MEDIA by setSelectedMediasFromPhotoAlbum;
     * mIsVideo is true when any of them is a video.
     */
    val mSelectedImages = ArrayList<LocalMedia>()
    var mIsVideo = false
    var mCompressVideoPath: String? = null
    private var mAdapter: MomentPublishSelectedImagesAdapter? = null

    var detail_location: String? = null
    var isLocationCity = false // 不显示位置
    val locationList = ArrayList<LocationPoi>() // 附近位置
    val locationwhere = ArrayList<LocationPoi>() // 位置选项，首项为不显示位置
    var locationAdapter: RecyclerView.Adapter<*>? = null
    var locationDialog = false // 用户点了定位，位置到达后弹出选择
    /**
     * These four fields keep the last accepted fix and start empty, so a publish made without
     * locating sends empty strings for them.
     */
    private var mLocation: String = ""
    private var provinceName: String = ""
    private var longitude: String = ""
    private var latitude: String = ""

    /** The places near the current fix; each new list refreshes the location options. */
    var recommendPoiLocations: List<LocationPoi>? = null
        set(value) {
            field = value
            // Posting keeps the refresh on the main thread whichever thread sets the list; a
            // refresh still queued when onDestroy runs is dropped.
            mHandler.post { LocationListUpdater(value, this).invoke() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, so initView already sees the route parameters.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MomentPublishActivityCreateMomentBinding.inflate(inflater, container, false)
        initView()
        initListener()
        return binding.root
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initView() {
        val context = requireContext()
        // The stored visibility is fed through the same listener that handles a fresh pick,
        // together with the current member lists and null as the last argument.
        visibleType = StorageManager.defaultStorage.getInt("public_visible_type", PublicVisibleTypeDialog.allMember)
        VisibleTypeSelectionListener(this).onCheckedMembers(visibleType, memberList, memberAllFriend, null)

        mAdapter = MomentPublishSelectedImagesAdapter(this)
        binding.mediaContainer.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Draft text takes precedence over the route's preselected text; with neither, the field
        // starts empty.
        binding.emojiEditText.setText(mPublishStorageManager.getText() ?: mStringSelectData ?: "")
        val startMedias = ArrayList<LocalMedia>()
        mPicturePath?.let { startMedias.add(LocalMedia().apply { path = it; pictureType = "image/jpeg" }) }
        mVideoPath?.let { startMedias.add(LocalMedia().apply { path = it; pictureType = "video/mp4" }) }
        // Media from the route come first; the draft's media are read only when the route gave
        // none, so a route picture or video replaces a stored draft's media.
        if (startMedias.isEmpty()) {
            mPublishStorageManager.getMedias().forEach { startMedias.add(LocalMedia().apply { path = it.first; pictureType = it.second }) }
        }
        if (startMedias.isNotEmpty()) {
            setSelectedMediasFromPhotoAlbum(startMedias)
        } else {
            showSelectedMedias()
        }
        binding.inputView.setTopic(mRecommendEntity?.name, detail_location)

        // The flag is written before the animation is posted, so the guide runs at most once while
        // the stored flag remains.
        if (!StorageManager.defaultStorage.getBoolean(GUIDE_SHOWN_KEY, false)) {
            StorageManager.defaultStorage.putBoolean(GUIDE_SHOWN_KEY, true)
            // Posted to the root so the animation starts only after the view has been attached.
            binding.root.post { GuideAnimationStarter(this, true).invoke() }
        }
        notifyPublishButtonState()
    }

    private fun initListener() {
        binding.emojiEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                notifyPublishButtonState()
            }
        })
        binding.closeIcon.setOnClickListener { onCloseClick() }
        binding.publishButton.setOnClickListener { publish() }
        binding.galleryIcon.setOnClickListener { chooseMorePhotos() }
        binding.locationIcon.setOnClickListener {
            locationDialog = true
            matchingLocationWithGPS()
        }
        // Back press takes the same path as the close icon; the callback is removed with the
        // view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onCloseClick() }
    }

    /** Leaving with unsent content offers to keep it as a draft. */
    private fun onCloseClick() {
        // Whitespace-only text counts as empty, e.g. "  " with no media pops the page and clears
        // any stored draft.
        val hasContent = !binding.emojiEditText.text?.trim().isNullOrEmpty() || mSelectedImages.isNotEmpty()
        if (!hasContent) {
            mPublishStorageManager.clear()
            NavigatorHolder.popBack()
            return
        }
        // Both labels reach PublishActionHandler in Ref holders along with this fragment; the
        // dialog passes it the picked label, as in chooseMorePhotos.
        val save = Ref.ObjectRef<String>().apply { element = "保存草稿" }
        val discard = Ref.ObjectRef<String>().apply { element = "不保存" }
        NavigatorHolder.showDialog(
            UikitBottomMenuDialog(arrayListOf(save.element, discard.element), onMenuClick = PublishActionHandler(save, this, discard))
        )
    }

    /** Keeps the text and the chosen medias so the next visit starts from them. */
    fun storeViewData() {
        mPublishStorageManager.save(binding.emojiEditText.text?.toString(), mSelectedImages)
    }

    fun notifyPublishButtonState() {
        // Can be called before onCreateView has created binding; it then does nothing.
        if (!this::binding.isInitialized) return
        val text = binding.emojiEditText.text?.trim()
        // Enabled with non-blank text or at least one media.
        binding.publishButton.isEnabled = (text?.length ?: 0) > 0 || mSelectedImages.isNotEmpty()
        // 满9张隐藏添加图片
        binding.galleryIcon.visibility = if (mSelectedImages.size >= MAX_MEDIA || mIsVideo) View.GONE else View.VISIBLE
    }

    fun chooseMorePhotos() {
        // A chosen video excludes all other media, so the menu is not offered once one is chosen.
        if (mIsVideo) return
        val items = arrayListOf("图片", "视频")
        NavigatorHolder.showDialog(UikitBottomMenuDialog(items, onMenuClick = {
            when (it) {
                // Only the remaining slots can be picked: with 6 pictures chosen, up to 3 more.
                items[0] -> PickerDelegateFragment.PickerBuilder().selectImage()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(MAX_MEDIA - mSelectedImages.size)
                    .setListener(PhotoCallbackOne(this))
                    .launch(this)
                // A video is offered only when nothing is chosen yet; otherwise a toast says
                // pictures and videos cannot be published together.
                items[1] -> if (mSelectedImages.isEmpty()) {
                    PickerDelegateFragment.PickerBuilder().selectVideo()
                        .setMaxSelectCount(1)
                        .setListener(PhotoCallbackTwo(this))
                        .launch(this)
                } else {
                    ToastUtils.showText("图片和视频不能同时发布")
                }
            }
        }))
    }

    fun handlerSelectedPhotoOrVideo(selectedPhotos: List<PhotoPickerItem>?) {
        if (selectedPhotos.isNullOrEmpty()) {
            return
        }
        // New picks are appended to a copy of the current list: 7 chosen plus 4 picked gives 11,
        // which setSelectedMediasFromPhotoAlbum cuts to the first 9.
        val medias = ArrayList<LocalMedia>(mSelectedImages)
        // Items without a file path are dropped.
        selectedPhotos.filter { !it.filePath.isNullOrEmpty() }.forEach { item ->
            medias.add(LocalMedia().apply {
                path = item.filePath
                pictureType = item.mimeType
                duration = item.duration
            })
        }
        setSelectedMediasFromPhotoAlbum(medias)
    }

    fun setSelectedMediasFromPhotoAlbum(medias: ArrayList<LocalMedia>) {
        mSelectedImages.clear()
        // Anything beyond MAX_MEDIA is dropped, then mIsVideo is recomputed from what remains.
        mSelectedImages.addAll(medias.take(MAX_MEDIA))
        mIsVideo = mSelectedImages.any { isVideo(it) }
        // Without a binding only the list and mIsVideo change and nothing is drawn.
        if (this::binding.isInitialized) {
            showSelectedMedias()
            notifyPublishButtonState()
        }
    }

    private fun showSelectedMedias() {
        mAdapter?.bindData(mSelectedImages)
        binding.mediaContainer.visibility = if (mSelectedImages.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The adapter has already dropped the item from its list and from [mSelectedImages]. */
    fun removeSelectedImage(position: Int) {
        MomentPublishUtils.logger.i(TAG, "removeSelectedImage :: position = $position, left = ${mSelectedImages.size}")
        // Only the video flag is recomputed here: removing the only video sets it false, so
        // chooseMorePhotos opens the menu again.
        mIsVideo = mSelectedImages.any { isVideo(it) }
    }

    /** Same move as the adapter's: [from] is taken out first, then put at [to]. */
    fun changeSelectImagePosition(from: Int, to: Int) {
        if (from !in mSelectedImages.indices) return
        val media = mSelectedImages.removeAt(from)
        // to is clamped to the shortened list: moving index 2 to 8 in a list of 5 leaves 4 items,
        // so the item goes last at index 4.
        mSelectedImages.add(to.coerceIn(0, mSelectedImages.size), media)
    }

    fun hiddenInputAlbum() {
        // Hides the strip and clears the video flag without touching mSelectedImages.
        binding.mediaContainer.visibility = View.GONE
        mIsVideo = false
        notifyPublishButtonState()
    }

    fun matchingLocationWithGPS() {
        val context = context ?: return
        binding.loadingView.show()
        LocationHelper.request(context, LocationFetcher(false, this))
    }

    /**
     * A fix is accepted only when it is non-null and the text form of its longitude contains no
     * letters, e.g. 116.39 or -0.5 passes; anything else shows the failure dialog.
     */
    fun doLocationResult(result: LocationModel?) {
        // A fix whose longitude is not a number ("NaN", "Infinity") is refused.
        if (result != null && !Pattern.compile("[a-zA-Z]+").matcher("" + result.longitude).find()) {
            provinceName = result.province ?: ""
            longitude = result.longitude.toString()
            latitude = result.latitude.toString()
            mLocation = result.city ?: ""
            // When the member chose to hide the location, detail_location is left as it is; only
            // the fix fields above are refreshed.
            if (!isLocationCity) {
                detail_location = result.city
            }
            binding.inputView.setTopic(mRecommendEntity?.name, detail_location)
            return
        }
        binding.loadingView.hide()
        createButtonDialog {
            LocationDialogConfigurator("定位失败，请检查定位权限", this@PublishMomentFragment).invoke(this)
        }.let { NavigatorHolder.showDialog(it) }
    }

    /** Offers the places near the fix; the first option hides the location. */
    fun momentView() {
        locationDialog = false
        // With no options yet it only clears the pending flag.
        if (locationwhere.isEmpty()) return
        // An option without a name is labelled as the hide-location entry.
        val names = ArrayList(locationwhere.map { if (it.name.isNullOrEmpty()) "不显示位置" else it.name!! })
        // The picked label is mapped back by its first index in names, so two places with the same
        // name resolve to the earlier one; index 0 sets isLocationCity and blanks detail_location.
        NavigatorHolder.showDialog(UikitBottomMenuDialog(names, onMenuClick = { picked ->
            val index = names.indexOf(picked)
            val poi = locationwhere.getOrNull(index)
            isLocationCity = index == 0
            detail_location = if (index == 0) "" else poi?.name
            binding.inputView.setTopic(mRecommendEntity?.name, detail_location)
        }))
    }

    private fun publish() {
        if (mIsLoading) return
        val text = binding.emojiEditText.text?.toString()?.trim() ?: ""
        // Same rule as the publish button: trimmed text or at least one media.
        if (text.isEmpty() && mSelectedImages.isEmpty()) {
            ToastUtils.showText("请输入内容或选择图片")
            return
        }
        mIsLoading = true
        binding.loadingView.show()
        // Each visibility becomes the code the API expects; any other value, null included, sends
        // "0".
        val visibleText = when (visibleType) {
            PublicVisibleTypeDialog.friendMember -> "5" // 密友可见
            PublicVisibleTypeDialog.strangeMember -> "15" // 陌生人可见
            PublicVisibleTypeDialog.specifyType -> "10" // 指定密友可见
            else -> "0"
        }
        // Without a topic the subject id sent is "0".
        val subjectId = (mRecommendEntity?.id ?: 0).toString()
        val api = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
        // Parts are built first, so the media call is chosen only when at least one file could be
        // read; if every file is missing or empty, the text-only call is sent.
        val parts = buildMediaParts()
        val call = if (parts.isNotEmpty()) {
            api.publishMomentWithMedia(
                text, "", null, "", mMomentBelongSubTabId, mLocation, provinceName, parts,
                longitude, latitude, visibleText, "", subjectId,
                detail_location ?: "", memberList ?: arrayListOf(), "", ""
            )
        } else {
            api.publishMoment(
                text, "", null, mLocation, provinceName, mMomentBelongSubTabId, longitude, latitude,
                visibleText, subjectId, detail_location ?: "", memberList ?: arrayListOf(), "", ""
            )
        }
        call.request {
            onSuccess = OnPublishSuccess(this@PublishMomentFragment)
            // A null error body is handled like a transport failure, with its own exception, so
            // OnPublishFailed covers both cases.
            onError = { c, result -> if (result != null) OnPublishResultHandler(this@PublishMomentFragment).invoke(c, result) else OnPublishFailed(this@PublishMomentFragment).invoke(c, RuntimeException("publish failed")) }
            onFailure = OnPublishFailed(this@PublishMomentFragment)
        }
    }

    private fun buildMediaParts(): ArrayList<MultipartBody.Part?> {
        val parts = ArrayList<MultipartBody.Part?>()
        val mimeType = "multipart/form-data".toMediaTypeOrNull()
        // Each media uploads its compressed copy when the picker made one, otherwise its original
        // path.
        mSelectedImages.forEachIndexed { index, media ->
            val path = if (media.isCompressed && !media.compressPath.isNullOrEmpty()) media.compressPath else media.path
            // A plain path parses to itself and a file URI to its path part; a media with no path
            // at all is skipped.
            val file = File(Uri.parse(path).path ?: path ?: return@forEachIndexed)
            // Files that are missing or have zero length are left out of the request.
            if (!file.exists() || file.length() <= 0) return@forEachIndexed
            val name = FileNameUtil.replaceFileNameWithChinese(file.name)
            val body: RequestBody = RequestBody.create(mimeType, file)
            // Pictures are keyed by their index in mSelectedImages, so a skipped file leaves a
            // gap: with the second of three missing, the keys are image0 and image2.
            parts.add(
                if (isVideo(media)) MultipartBody.Part.createFormData("video", name, body)
                else MultipartBody.Part.createFormData("images[image$index]", name, body)
            )
        }
        return parts
    }

    private fun isVideo(media: LocalMedia): Boolean = PictureMimeType.isPictureType(media.pictureType) == 2

    /** The draft of the publish page: its text and medias (path and mime type), kept on disk. */
    class PublishDraftStore {
        private val storage get() = StorageManager.defaultStorage

        fun save(text: String?, medias: List<LocalMedia>) {
            storage.putString(KEY_TEXT, text)
            // Each media becomes one line holding the path, a tab, then the mime type, e.g. a.jpg
            // followed by image/jpeg; getMedias splits it back the same way.
            storage.putString(KEY_MEDIAS, medias.joinToString("\n") { "${it.path}\t${it.pictureType}" })
        }

        /**
         * An empty stored text counts as no draft text.
         */
        fun getText(): String? = storage.getString(KEY_TEXT)?.takeIf { it.isNotEmpty() }

        fun getMedias(): List<Pair<String, String?>> {
            val raw = storage.getString(KEY_MEDIAS)
            if (raw.isNullOrEmpty()) return emptyList()
            return raw.split("\n").mapNotNull { line ->
                val parts = line.split("\t")
                // Lines whose file no longer exists are dropped, and a line without a tab yields a
                // null mime type.
                parts.getOrNull(0)?.takeIf { it.isNotEmpty() && File(it).exists() }?.let { it to parts.getOrNull(1) }
            }
        }

        fun clear() {
            // Text and media are removed together, as save writes them together.
            storage.remove(KEY_TEXT)
            storage.remove(KEY_MEDIAS)
        }

        private companion object {
            const val KEY_TEXT = "moment_publish_draft_text"
            const val KEY_MEDIAS = "moment_publish_draft_medias"
        }
    }

    companion object {
        /**
         * Cap on chosen media, used for the picker's limit, the gallery icon and
         * setSelectedMediasFromPhotoAlbum.
         */
        private const val MAX_MEDIA = 9
        private const val GUIDE_SHOWN_KEY = "moment_publish_location_guide_shown"
    }
}
