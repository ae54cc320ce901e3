/*
 * Runs the screen that publishes a public text-sticker moment. The user picks a background, either
 * from the default sticker list or from a local photo, picks labels from tabbed sticker pages, and
 * sets visibility and location. The text watcher and notifyPublishState both switch the publish
 * button on and off. initView runs once per binding and starts the background, label and friend
 * loads in order. Location state is kept in several fields and mirrored into
 * SessionState.loggedIn, which initView and locationCity read back. upLoadMoment sends the image
 * at mImagePath with all of this state in one multipart request.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.transTo
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.LocationHelper
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.business.moment.publish.bean.StickerLabelBean
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import com.daltavia.business.moment.publish.bean.StickerLabelDataWrapper
import com.daltavia.business.moment.publish.databinding.FragmentPublicStickerBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublicStickerAdapter
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentStickerLabelTabAdapter
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.business.moment.publish.util.FileNameUtil
import com.daltavia.business.moment.publish.util.MomentDefaultConfig
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.request.ResponseCallback
import app.common.request.ResponseCallbacks
import app.common.util.isNullish
import app.config6.ConfigManager
import app.image2.CacheType as CacheStrategy
import app.image2.ImageLoader
import app.log6.LogFacade
import app.moment.api.MomentApi
import app.moment.publish.AppResIdsMain
import app.moment.publish.AppResIdsStyles
import app.moment.publish.MomentPublishUtils
import app.dranolor.dialog.NavigatorHolder
import retrofit2.Call
import app.permission.PermissionModule
import app.session.AuthSession
import app.util7.ScreenUtils
import app.session2.SessionState
import app.storage2.StorageManager
import app.common3.ToastUtils
import app.util7.AppUtils
import app.util7.KeyboardUtils
import app.util7.PermissionUtils
import app.spine.dp2px
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * 公开文字贴纸发表动态
 */
class PublicStickersFragment : BaseFragment(true) {

    /**
     * Builder passed to HttpLauncher.enqueueResponse in upLoadMoment; it gives the success, error
     * and failure outcomes each their own handler, and every handler gets this fragment.
     */
    private val mCallback: ResponseCallbacks<Moment>.() -> Unit = {
        setOnSuccess(PublishSuccessHandler(this@PublicStickersFragment))
        setOnError(PublishResultHandler(this@PublicStickersFragment))
        setOnFailure(PublishFailureHandler(this@PublicStickersFragment))
    }
    /**
     * Sent as momentTagId with each publish request.
     */
    private var mThemeId = 0

    /**
     * Outlives the view, so onCreateView reuses it instead of inflating again.
     */
    var mBinding: FragmentPublicStickerBinding? = null

    private var v3Module: AppConfiguration? = null

    /**
     * True when the location display is meant to stay empty (the user cleared it or chose no
     * location). While true, doLocationResult stores coordinates but clears the label, and
     * initLocation() will not show a stored detail_location. Every change is mirrored into
     * SessionState.loggedIn.
     */
    var isLocationCity: Boolean = false

    /**
     * Filled in initView; showEditImageTextLayout only checks that it is above zero.
     */
    private var screenHeight: Int = 0

    /**
     * Stored by setOnChanged when the keyboard opens; zero until then.
     */
    private var softKeyboardHeight: Int = 0

    /**
     * Last sticker-list response. getStickerLabelData answers from it first, and upLoadMoment
     * joins its bind_label into labelIds.
     */
    private var mStickerData: StickerLabelDataWrapper? = null
    /**
     * Remote background currently shown. randomChangeBg uses it to avoid picking the same image
     * twice in a row.
     */
    private var mCurrentBgUrl: String? = null
    /**
     * Path of the photo chosen in changeLocalBg; setting it does not clear mCurrentBgUrl.
     */
    private var mCurrentBgLocalPath: String? = null

    /**
     * (公开)可见类型
     */
    var visibleType: Int? = null
    /**
     * True only when visibleType equals PublicVisibleTypeDialog.allMember; false while visibleType
     * is null.
     */
    val mVisibleToAll: Boolean get() = visibleType == PublicVisibleTypeDialog.allMember
    // The page's title and kind in the create-moment report: a note, or a sticker when
    // newInstance opens it on an emoticon.
    val sensorsTitle = "note"
    /**
     * Set by newInstance before the fragment is attached.
     */
    var mIsStickers = true
    /**
     * 密友类别
     */
    var memberList: ArrayList<String> = arrayListOf()
    /** 密友数据 */
    private var dataFriend: FriendListBean? = null
    /**
     * Friends from the last successful getFriends call. It is passed to the visibility dialog and
     * used to find the nickname of a single chosen friend.
     */
    private var memberAllFriend: ArrayList<Member> = arrayListOf()
    private var list: ArrayList<String>? = null
    private var flag: Boolean = false
    private var mLocation: String = ""
    var detail_location: String? = null
    private var province_name = ""
    /**
     * Set once the user clears the location with the delete icon and never reset here. From then
     * on, doLocationResult keeps the label empty even after a successful fix.
     */
    private var mIsClosedByUser: Boolean = false
    private var longitude = ""
    private var latitude = ""
    /**
     * Lets initLocation() do its first lookup without the settings flag; cleared after that first
     * lookup.
     */
    private var mOnLocationIsFirst = true
    /**
     * When true and permission is held, initLocation() runs a lookup again.
     */
    var mOnLocationPermissionSetting: Boolean = false
    /**
     * Labels currently chosen. A non-empty list enables publishing, and its size is pushed to
     * every label page as the selected count.
     */
    var mLabelList: MutableList<StickerLabelBean> = arrayListOf()
    /**
     * City from the last good fix. The location dialog shows it as the current location.
     */
    private var locationCity: String? = ""
    /**
     * Candidate places for the location dialog; showChoiceLocationDialog rewrites each tags field
     * before showing it.
     */
    var locationList: ArrayList<LocationPoi> = arrayListOf()
    var mImagePath: String = ""
    /**
     * Holds the image part of one publish; cleared at the start of each upLoadMoment.
     */
    private val mPostMultiPartList = arrayListOf<MultipartBody.Part>()
    private var mAdapter: MomentPublicStickerAdapter? = null
    /**
     * Kept so that initLabels can remove the previous page listener before adding a new one;
     * otherwise listeners would pile up on each reload.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Sent as memberIds in the publish request.
     */
    private val mRecommendMemberIdList = arrayListOf<String>()

    /**
     * Sent as optionalAttrs in the publish request.
     */
    private var attrs: String = ""
    var TAG = "PublicStickersFragment"

    /**
     * Requested together by matchingLocationWithGPS; initLocation() needs all of them before it
     * looks up a location.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE
    )

    /**
     * 添加标签
     */
    fun addLabel(labelText: String?) {
        // Each label becomes a bold TextView tagged with the bare label text, so removeLabel can
        // find it by that tag. The text shows with a leading "#", e.g. "cat" shows as "#cat". The
        // size is 14 or 20 sp at random, so the chips vary in size.
        with(TextView(context)) {
            text = "#$labelText"
            setTextColor(Color.parseColor("#303030"))
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            tag = labelText
            textSize = if (Random.nextBoolean()) 14f else 20f
            val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(40))
            lp.marginEnd = dp2px(16)
            mBinding?.flexboxLayout?.addView(this, lp)
        }
    }

    /**
     * 移除标签
     */
    fun removeLabel(labelText: String) {
        // findViewWithTag returns the first match, so with duplicate labels each call removes only
        // one view. A label never added does nothing.
        val tagView = mBinding?.flexboxLayout?.findViewWithTag<TextView>(labelText)
        if (tagView != null) {
            mBinding?.flexboxLayout?.removeView(tagView)
        }
    }

    /**
     * Returns false when no permissions are given or no activity can be found. Returns true when
     * the system dialog has not been shown yet. Otherwise returns true if any permission still
     * wants a rationale. For example, after one denial the rationale is true and the dialog can
     * show again; after "don't ask again" it is false for all, so the result is false.
     */
    fun canShowSystemPermissionsDialog(thiz: Any?, permissions: Array<String>?, showedSystemDialog: Boolean): Boolean {
        MomentPublishUtils.getLogger().i(TAG, "canShowSystemPermissionsDialog :: showedSystemDialog = $showedSystemDialog")

        // 未请求权限
        if (permissions.isNullOrEmpty()) return false

        // 未展示系统弹窗，直接展示
        if (!showedSystemDialog) return true

        // Only a Fragment or an Activity can supply the activity the rationale check needs.
        val activity: Activity? = when (thiz) {
            is Fragment -> thiz.activity
            is Activity -> thiz
            else -> null
        }
        if (activity == null) return false

        // 检测合法性
        permissions.forEach { permission ->
            MomentPublishUtils.getLogger().i(TAG, "canShowSystemPermissionsDialog :: permission = $permission")
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            MomentPublishUtils.getLogger().i(TAG, "canShowSystemPermissionsDialog :: rationale = $shouldShowRationale")

            // 仍可弹出系统权限弹窗
            if (shouldShowRationale) return true
        }

        return false
    }

    /**
     * Keeps the publish button in step with the typed text, which is trimmed first, so spaces
     * alone keep it disabled. Long text gets a smaller font.
     */
    private val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

            // Enabling the button also hides the overlay view, and disabling shows it again;
            // notifyPublishState uses the same pair.
            if (s?.trim()?.isNotEmpty() == true) {
                mBinding?.secondFrameLayout?.isEnabled = true
                mBinding?.view?.visibility = View.GONE
            } else {
                mBinding?.secondFrameLayout?.isEnabled = false
                mBinding?.view?.visibility = View.VISIBLE
            }

            // The threshold is on trimmed length: 31 characters give 24 sp, and 30 or fewer give
            // 28 sp.
            if ((s?.trim()?.length ?: 0) > 30) {
                mBinding?.scrollEditText?.textSize = 24F
            } else {
                mBinding?.scrollEditText?.textSize = 28F //设置文字大小
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On first creation, builds the whole screen and wires its listeners. On later creations
        // the old binding is returned and only the label pages are rebuilt, so their selections
        // match mLabelList again.
        if (mBinding == null) {
            mBinding = FragmentPublicStickerBinding.inflate(inflater, container, false)
            initView()
            initListener()
        } else {
            initLabels()
        }
        LogFacade.i(TAG, "onCreateView")
        return mBinding?.root
    }

    /**
     * Runs once per binding, because onCreateView calls it only right after inflating.
     */
    private fun initListener() {
        // 发布
        mBinding?.secondFrameLayout?.setOnClickListener(StickersReleaseClickListener(this))
        // 删除地址
        mBinding?.secondImageView?.setOnClickListener {
            // Clearing by hand also sets isLocationCity and its session copy, so later fixes and
            // initLocation() leave the label empty.
            mIsClosedByUser = true//手动关闭定位
            isLocationCity = true
            SessionState.loggedIn = true
            detail_location = ""
            mLocation = ""
            initLocation(detail_location)
        }
        mBinding?.firstLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showChoiceLocationDialog()
            }
        })
        mBinding?.secondLinearLayout?.setOnClickListener {
            // The dialog gets the current visibility, the chosen members and all friends, so it
            // opens on the current choice; VisibleTypeListener handles what it returns.
            val dialog = PublicVisibleTypeDialog(VisibleTypeListener(this), visibleType, memberList, memberAllFriend)
            dialog.show(childFragmentManager, "PublicVisibleTypeDialog")
        }

        // A tap on this area closes the keyboard and takes focus off the editor.
        mBinding?.frameLayout?.setOnClickListener {
            KeyboardUtils.hideKeyboardAndClearFocus(requireActivity(), mBinding?.scrollEditText)
        }

        // The insertion action-mode callback only exists from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding?.scrollEditText?.customInsertionActionModeCallback = InsertionActionModeCallback()
        }

        mBinding?.scrollEditText?.addTextChangedListener(watcher)

        mBinding?.firstImageView?.setOnClickListener {
            NavigatorHolder.goBack()
        }

        mBinding?.fifthImageView?.setOnClickListener(InviteClickListener(this))

        mBinding?.secondStateLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                randomChangeBg()
            }
        })

        mBinding?.firstStateLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                changeLocalBg()
            }
        })
    }

    /**
     * Opens the picker for a single photo, compressed and converted. The first returned path
     * becomes the background. An empty result only shows a toast and keeps the current background.
     */
    private fun changeLocalBg() {
        if (!isAdded) return
        if (activity != null) {
            PickerDelegateFragment.PickerBuilder()
                .setAutoCompress(true)
                .setAutoConvert(true)
                .setMaxSelectCount(1)
                .setListener { photos ->
                    if (photos.isNullOrEmpty()) {
                        ToastUtils.showText(getString(AppResIdsStyles.noMediaSelectedToast))
                        return@setListener
                    }
                    val medias = photos.transTo()
                    mCurrentBgLocalPath = medias.firstOrNull()?.path
                    if (!mCurrentBgLocalPath.isNullish()) {
                        ImageLoader.loadUrl(mBinding?.thirdImageView, mCurrentBgLocalPath)
                    }
                }
                .launch(this)
        }
    }

    /**
     * Returns null for a null bitmap or an empty path or file name. Otherwise it creates the
     * folder if needed, writes a JPEG at quality 95 and returns the absolute file path. An
     * IOException is logged and gives null.
     */
    fun saveBitmap(bitmap: Bitmap?, filePath: String?, fileName: String?): String? {
        if (bitmap == null) {
            return null // 如果 Bitmap 实例为空，则返回 null
        }
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        try {
            val dirPath = File(filePath) // 创建以 filePath 为路径的文件对象
            if (!dirPath.exists()) dirPath.mkdirs() // 如果文件不存在，则创建文件夹

            // A file already at this path is overwritten.
            val imagePath = File(filePath, fileName).absolutePath // 创建以 fileName 为名称的文件，并且拼接Path
            val file = File(imagePath)

            val out = FileOutputStream(file) // 创建文件输出流

            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) // 压缩并输出文件到指定地址

            out.flush() // 刷新文件输出流
            out.close() // 关闭文件输出流
            return imagePath // 返回图片地址
        } catch (e: IOException) {
            MomentPublishUtils.getLogger().logException(TAG, e, "saveBitmap: ") // 输出 IOException 的堆栈信息
        }
        return null
    }

    /**
     * Order matters here. Visibility is read, and narrowed for young members, before
     * initMomentVisible draws it. The location label starts empty. initStickers then loads the
     * background, the labels and the friend list.
     */
    private fun initView() {
        screenHeight = ScreenUtils.getScreenHeight(context) // 设置屏幕高度
        // The session value, when present, overrides the stored location_city flag.
        isLocationCity = StorageManager.defaultStorage.getBoolean("location_city", false)
        //再次读取session中的数据来验证
        SessionState.loggedIn?.let { isLocationCity = it }
        v3Module = ConfigManager.moduleConfigHolder.get()
        visibleType = StorageManager.defaultStorage.getInt("public_visible_type", 0)
        // 青少年只能选择密友可见或指定密友可见
        if (AuthSession.store.member.is_young == true && visibleType != PublicVisibleTypeDialog.friendMember && visibleType != PublicVisibleTypeDialog.specifyType) {
            visibleType = PublicVisibleTypeDialog.friendMember
        }
        initMomentVisible()
        initLocation("")
        initStickers()
    }

    /**
     * Does something only while the context is alive and every location permission is held, and
     * then only on the first call or when mOnLocationPermissionSetting is set. With no
     * detail_location it starts a lookup. Otherwise it shows the stored place, unless
     * isLocationCity says the label should stay empty.
     */
    fun initLocation() {
        if (!AppUtils.isContextAlive(context)) return
        // 是否已有定位权限
        val hasLocationPermission = PermissionUtils.hasAllPermissions(requireContext(), locationPermissions)
        MomentPublishUtils.getLogger().i(TAG, "onResume :: mOnLocationPermissionSetting = $mOnLocationPermissionSetting, hasLocationPermissions = $hasLocationPermission")
        if ((mOnLocationPermissionSetting && hasLocationPermission) || (mOnLocationIsFirst && hasLocationPermission)) {
            mOnLocationIsFirst = false
            if (detail_location.isNullOrEmpty()) {
                getSingleTimeAddress()
            } else if (!isLocationCity) {
                initLocation(detail_location)
            }
        }
    }

    /**
     * Maps visibleType to an icon and a label. A value matching none of the four constants leaves
     * both as they were.
     */
    fun initMomentVisible() {
        if (visibleType == PublicVisibleTypeDialog.allMember) {
            mBinding?.fourthImageView?.setImageResource(AppResIdsMain.ic_visible_world)
            mBinding?.secondTextView?.text = Html.fromHtml("<font color=\"#303030\">世界可见</font>")

        } else if (visibleType == PublicVisibleTypeDialog.friendMember) {
            mBinding?.fourthImageView?.setImageResource(AppResIdsMain.ic_visible_friend)
            mBinding?.secondTextView?.text = Html.fromHtml("<font color=\"#303030\">密友可见</font>")

        } else if (visibleType == PublicVisibleTypeDialog.strangeMember) {
            mBinding?.fourthImageView?.setImageResource(AppResIdsMain.ic_visible_stranger)
            mBinding?.secondTextView?.text = Html.fromHtml("<font color=\"#303030\">陌生人可见</font>")

        } else if (visibleType == PublicVisibleTypeDialog.specifyType) {
            mBinding?.fourthImageView?.setImageResource(AppResIdsMain.ic_visible_specify)
            // With exactly one chosen friend, that friend's nickname is shown, cut to three
            // characters when longer: "Alexander" shows as "Ale...可见". If the id is not in
            // memberAllFriend, the label is not changed.
            if (memberList.size == 1) {
                for (item in memberAllFriend) {
                    if (item.member_id == memberList[0]) {
                        if ((item.nickname?.length ?: 0) > 3) {
                            mBinding?.secondTextView?.text = Html.fromHtml("<font color=\"#303030\">${item.nickname?.substring(0, 3)}</font>...可见")
                        } else {
                            mBinding?.secondTextView?.text =
                                Html.fromHtml("<font color=\"#303030\">${item.nickname} </font>" + "可见")
                        }
                    }
                }
            } else {
                mBinding?.secondTextView?.text = Html.fromHtml("<font color=\"#303030\">指定密友可见</font>")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboardAndClearFocus(requireActivity(), mBinding?.scrollEditText)
    }

    /**
     * Re-syncs the publish button only when labels are chosen, so an empty label list does not
     * undo the state set by the text watcher.
     */
    override fun onResume() {
        super.onResume()
        setLightStatus(false)
        if (mLabelList.isNotEmpty()) {
            notifyPublishState()
        }
    }

    /**
     * Ignored unless the fragment is resumed. An open keyboard stores its height and shows the
     * edit layer; a closed one hides it.
     */
    fun setOnChanged(softKeyboardStatus: Boolean, softKeyboardHeight: Int, height: Int) {
        if (!isResumed) return

        if (softKeyboardStatus) {
            this.softKeyboardHeight = softKeyboardHeight
            showEditImageTextLayout()
        } else {
            mBinding?.frameLayout?.visibility = View.GONE
        }
    }

    private fun showEditImageTextLayout() {
        mBinding?.frameLayout?.visibility = View.VISIBLE

        if (softKeyboardHeight > 0 && screenHeight > 0) {
            (mBinding?.frameLayout?.layoutParams as? ViewGroup.LayoutParams)?.apply {
            }
        }
    }

    /**
     * A cached result is handed to onLoaded at once, and the network request still runs. onLoaded
     * can therefore run twice, the second time with fresh data. On error or failure it gets null
     * even after a cached delivery.
     */
    private fun getStickerLabelData(onLoaded: (StickerLabelDataWrapper?) -> Unit) {
        val cached = mStickerData
        if (cached != null) onLoaded(cached)

        RetrofitProvider.instance
            .getInstanceForClass(MomentApi::class.java)
            .getStickerList()
            ?.enqueue(object : ResponseCallback<StickerLabelDataWrapper>() {
                override fun onSuccess(call: Call<ResponseBaseBean<StickerLabelDataWrapper>>, response: StickerLabelDataWrapper?) {
                    mStickerData = response
                    onLoaded(response)
                }

                override fun onError(call: Call<ResponseBaseBean<StickerLabelDataWrapper>>, errorResponse: ApiResult?) {
                    onLoaded(null)
                }

                override fun onFail(call: Call<ResponseBaseBean<StickerLabelDataWrapper>>, t: Throwable) {
                    onLoaded(null)
                }
            })
    }

    private fun initLabels() {
        // Builds the tab strip and the ViewPager from the sticker groups. With null data both stay
        // empty, because no tabs or pages are made.
        getStickerLabelData { data ->
            if (!isAdded) return@getStickerLabelData
            mBinding?.let { binding ->
                with(binding.secondRecyclerView) {
                    layoutManager = LinearLayoutManager(this@PublicStickersFragment.context, LinearLayoutManager.HORIZONTAL, false)
                    val stickerList = data?.sticker_list
                    // The first tab starts selected, to match the ViewPager's first page.
                    stickerList?.firstOrNull()?.selected = true
                    val adapter = this@PublicStickersFragment.context?.let { ctx -> MomentStickerLabelTabAdapter(ctx, stickerList) }
                    binding.secondRecyclerView.adapter = adapter
                    adapter?.tabSelectListener = { position, _ ->
                        binding.viewPager.currentItem = position
                    }

                    val fragments = arrayListOf<MomentStickerLabelsFragment>()
                    // Page items are re-marked from mLabelList each time, so a rebuilt screen
                    // shows the labels already chosen.
                    val labelSet = mLabelList.map { it.label_text }.toSet()

                    stickerList?.forEach { item ->
                        item.item_list?.forEach { child ->
                            if (child.label_text in labelSet) {
                                child.selected = true
                            } else {
                                child.selected = false
                            }
                        }
                        // One page per sticker group. Adding or removing a label refreshes the
                        // publish button and pushes the new total to all pages, so every page
                        // shows the same count.
                        fragments.add(
                            MomentStickerLabelsFragment.createFragment(
                                item.item_list,
                                addCallback = { label ->
                                    label?.let {
                                        notifyPublishState()
                                        notifySelectedCount(fragments)
                                    }
                                },
                                removeCallback = { label ->
                                    label?.let {
                                        notifyPublishState()
                                        notifySelectedCount(fragments)
                                    }
                                }
                            )
                        )
                    }

                    // The pages belong to childFragmentManager, so they live and die with this
                    // fragment.
                    val fragmentAdapter = childFragmentManager.let { ftr -> SimplePagerAdapter(ftr, fragments) }
                    binding.viewPager.adapter = fragmentAdapter
                    mPageChangeListener?.let { old -> binding.viewPager.removeOnPageChangeListener(old) }
                    binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        // Swiping marks only the page's group as selected and moves the tab strip
                        // to match.
                        override fun onPageSelected(position: Int) {
                            stickerList?.forEach {
                                it.selected = false
                            }
                            stickerList?.getOrNull(position)?.apply {
                                selected = true
                            }
                            (mBinding?.secondRecyclerView?.adapter as? MomentStickerLabelTabAdapter)?.selectTab(position)
                        }
                    }.also { listener -> mPageChangeListener = listener })
                }
            }
        }
    }

    /**
     * The count comes from mLabelList.size, not from the pages, so every page gets the same
     * number.
     */
    fun notifySelectedCount(root: List<MomentStickerLabelsFragment>) {
        val selectedCount = mLabelList.size
        root.forEach {
            it.notifySelectedCount(selectedCount)
        }
    }

    /**
     * Same button and overlay rule as the text watcher, but driven by the label list.
     */
    fun notifyPublishState() {
        if (mLabelList.isNotEmpty()) {
            mBinding?.secondFrameLayout?.isEnabled = true
            mBinding?.view?.visibility = View.GONE
        } else {
            mBinding?.secondFrameLayout?.isEnabled = false
            mBinding?.view?.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The sticker page opened from the emoticon list: the chosen emoticon is its first background. */
        fun newInstance(isStickers: Boolean, emoticon: EmoticonBean?) = PublicStickersFragment().apply {
            // A null emoticon or link leaves the background to randomChangeBg in initStickers.
            mIsStickers = isStickers
            mCurrentBgUrl = emoticon?.link
        }
    }

    /**
     * The publish button starts disabled and the overlay shown, until text or labels enable them.
     */
    private fun initStickers() {
        mBinding?.recyclerView?.visibility = View.VISIBLE
        mBinding?.cardView?.visibility = View.VISIBLE
        mBinding?.scrollEditText?.isLongClickable = false
        mBinding?.secondFrameLayout?.visibility = View.VISIBLE
        mBinding?.secondFrameLayout?.isEnabled = false
        mBinding?.view?.visibility = View.VISIBLE
        // A background set by newInstance is loaded as is; otherwise a default one is picked.
        if (mCurrentBgUrl.isNullish()) randomChangeBg() else ImageLoader.loadUrl(mBinding?.thirdImageView, mCurrentBgUrl, cacheType = CacheStrategy.ALL)
        initLabels()
        initRequest()
    }

    /**
     * With no current background, it takes the first default entry. Otherwise it picks at random
     * among entries different from the current one, and keeps the current one when there are none.
     * With [a, b, c] and current b the result is a or c; with [b] it stays b. If the config or its
     * list is null, the background becomes null and the next call takes the first-entry branch.
     */
    private fun randomChangeBg() {
        if (mCurrentBgUrl.isNullish()) {
            mCurrentBgUrl = MomentDefaultConfig.createDefaultStickersConfig()?.stickers_list?.firstOrNull()
            ImageLoader.loadUrl(mBinding?.thirdImageView, mCurrentBgUrl, cacheType = CacheStrategy.ALL)
            return
        }

        // 随机换一张与当前不同的背景，没有其他可选时保留当前背景
        mCurrentBgUrl = MomentDefaultConfig.createDefaultStickersConfig()?.stickers_list?.let { conf ->
            conf.filter {
                return@filter it != mCurrentBgUrl
            }.randomOrNull(Random) ?: mCurrentBgUrl
        }
        ImageLoader.loadUrl(mBinding?.thirdImageView, mCurrentBgUrl, cacheType = CacheStrategy.ALL)
    }

    /**
     * 请求
     */
    fun initRequest() {
        // Loads the friends once. With at least one friend, a stored visibility of 0 or
        // stranger-only becomes friend-only; with none, it becomes visible to all. Any other
        // stored choice is kept. Errors and failures leave everything unchanged.
        RetrofitProvider.instance
            .getInstanceForClass(MomentApi::class.java)
            .getFriends()
            .enqueue(object : ResponseCallback<FriendListBean>() {

                override fun onSuccess(call: Call<ResponseBaseBean<FriendListBean>>, result: FriendListBean?) {
                    dataFriend = result
                    val size = result?.list?.size ?: 0
                    if (size > 0) {
                        result?.list?.let {
                            memberAllFriend.clear()
                            memberAllFriend.addAll(it)
                        }
                        if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0 ||
                            StorageManager.defaultStorage.getInt("public_visible_type", 0) == PublicVisibleTypeDialog.strangeMember
                        ) {
                            visibleType = PublicVisibleTypeDialog.friendMember
                            initMomentVisible()
                        }

                    } else {
                        if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0 ||
                                StorageManager.defaultStorage.getInt("public_visible_type", 0) == PublicVisibleTypeDialog.strangeMember
                        ) {
                            visibleType = PublicVisibleTypeDialog.allMember
                            initMomentVisible()
                        }

                    }
                }

                override fun onError(call: Call<ResponseBaseBean<FriendListBean>>, result: ApiResult?) {
                }

                override fun onFail(call: Call<ResponseBaseBean<FriendListBean>>, t: Throwable) {
                }
            })

    }

    /**
     * 发布文字动态
     */
    fun upLoadMoment() {

        // The logged value is fixed at 0 and is not read from mThemeId.
        MomentPublishUtils.getLogger().i(TAG, "upLoadMoment :: themeId = 0")

        // 1.上传图片
        mPostMultiPartList.clear()
        // Gets one {width, height} object for the image at mImagePath, taken from its bounds. It
        // is added even when the file does not exist.
        val imageSize = JsonArray()
        val postFile = File(mImagePath)
        setImageSizes(mImagePath, imageSize)
        MomentPublishUtils.getLogger().d("图片路径", mImagePath)
        // Only an existing file is attached, as the form field images[image0]. Without it the
        // request goes out with no image part.
        if (postFile.exists()) {

            // 使用RequestBody包装图片
            val photoRequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), postFile)

            // The file name is passed through FileNameUtil before it goes into the form.
            val fileName = FileNameUtil.replaceFileNameWithChinese(postFile.name)

            MomentPublishUtils.getLogger().i(TAG, "upLoadMoment :: fileName = $fileName")

            // 创建图片文件表单
            val photoPart = MultipartBody.Part.createFormData("images[image0]", fileName, photoRequestBody)
            mPostMultiPartList.add(photoPart)
        }

        // 可见类型对应的接口参数
        val visibleCode = when (visibleType) {
            PublicVisibleTypeDialog.friendMember -> "5"
            PublicVisibleTypeDialog.strangeMember -> "15"
            PublicVisibleTypeDialog.specifyType -> "10"
            else -> "0"
        }

        // 2.发布动态
        KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
        // The text content is sent empty and contentCategory is "2". labelIds joins the cached
        // bind_label with underscores, e.g. [3, 7] gives "3_7", or an empty string when nothing is
        // cached.
        val call = RetrofitProvider.instance
            .getInstanceForClass(MomentApi::class.java)
            .publishImageMoment(
                content = "", optionalAttrs = attrs,
                memberIds = mRecommendMemberIdList,
                imageSizes = "$imageSize",
                momentTagId = mThemeId,
                location = mLocation,
                provinceName = province_name,
                images = ArrayList<MultipartBody.Part?>(mPostMultiPartList),
                longitude = longitude,
                latitude = latitude,
                category = visibleCode,
                subjectId = "0",
                locationDetail = detail_location ?: "",
                contentCategory = "2",
                visibleMemberIds = memberList,
                labelIds = "${mStickerData?.bind_label?.joinToString(separator = "_") ?: ""}",
            )
        // The outcome goes to the handlers set up in mCallback.
        HttpLauncher.enqueueResponse(call, true, mCallback)
    }

    /**
     * Re-reads the stored location and visibility state; the session flag again overrides the
     * stored one. A set isLocationCity clears the label; otherwise initLocation() may look up or
     * show a place. Unlike initRequest, only a stored 0 is replaced here, by friend-only when
     * friends exist or by all-members when not. The final call redraws the visibility in every
     * case.
     */
    fun locationCity() {
        isLocationCity = StorageManager.defaultStorage.getBoolean("location_city", false)
        visibleType = StorageManager.defaultStorage.getInt("public_visible_type", 0)
        SessionState.loggedIn?.let { isLocationCity = it }
        if (isLocationCity) {
            initLocation("")
        } else {
            initLocation()
        }
        val size = dataFriend?.list?.size ?: 0
        if (size > 0) {
            if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0) {
                visibleType = PublicVisibleTypeDialog.friendMember
                initMomentVisible()
            }
        } else if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0) {
            visibleType = PublicVisibleTypeDialog.allMember
            initMomentVisible()
        }
        initMomentVisible()
    }

    /**
     * 单次定位
     */
    fun getSingleTimeAddress(uploadLog: Boolean = false, isClick: Boolean = false) {
        // Starts one lookup through LocationHelper; LocationLookup receives the result. Without a
        // context nothing is requested.
        MomentPublishUtils.getLogger().i(TAG, "getSingleTimeAddress ::")
        if (flag) {
            flag = true
        }
        context?.let {
            LocationHelper.request(it, LocationLookup(uploadLog, this, isClick))
        }
    }

    /**
     * 定位回调
     */
    fun doLocationResult(location: LocationModel?) {
        MomentPublishUtils.getLogger().i(TAG, "doLocationResult :: address = ${location?.province}, ${location?.city}, ${location?.district}")

        // A fix is rejected with a toast when it is null, when its longitude text contains letters
        // (as "NaN" or "Infinity" do), or when the longitude is 0.0 and there is no province.
        if (location == null || Pattern.compile("[a-zA-Z]+").matcher("" + location.longitude).find() || (location.longitude == 0.0 && location.province.isNullish())) {
            ToastUtils.showResToast(AppResIdsStyles.locationFailedToast, 1)
        } else {
            // Province, city and coordinates are stored even when the label stays empty, and they
            // are still sent by upLoadMoment.
            locationCity = location.city
            province_name = location.province ?: ""
            detail_location = location.city
            longitude = location.longitude.toString()
            latitude = location.latitude.toString()
            // The city is shown only if the user has not cleared the location and no-location is
            // not set; otherwise the label and mLocation are cleared.
            if (!mIsClosedByUser && !isLocationCity) {
                initLocation(location.city)
            } else {
                detail_location = ""
                mLocation = ""
                initLocation("")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        flag = true
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are loaded. A 1080×1920 photo adds
     * {"width":1080,"height":1920}. An unreadable file gives -1 for both.
     */
    private fun setImageSizes(path: String, imageSize: JsonArray) {

        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true

        BitmapFactory.decodeFile(path, option)
        val sizeObj = JsonObject()
        sizeObj.addProperty("width", option.outWidth)
        sizeObj.addProperty("height", option.outHeight)
        imageSize.add(sizeObj)

    }

    /**
     * 初始化定位 view
     * @param address 定位地址
     */
    private fun initLocation(address: String?) {
        // An address that isNullish treats as absent shows the "地点" placeholder and hides the
        // delete icon; any other address is shown with the icon.
        if (address.isNullish()) {
            mBinding?.firstTextView?.text = "地点"
            mBinding?.secondImageView?.visibility = View.GONE
        } else {
            mBinding?.firstTextView?.text = address
            mBinding?.secondImageView?.visibility = View.VISIBLE
        }
    }

    /**
     * 显示定位列表弹窗
     */
    fun showChoiceLocationDialog() {

        // Marks the place whose name equals detail_location with tags "1" and all others with "0",
        // so the dialog can highlight the current choice.
        for (i in 0 until locationList.size) {
            locationList[i].tags = "0"
            if (!TextUtils.isEmpty(detail_location) && detail_location == locationList[i].name) {
                locationList[i].tags = "1"
            }
        }

        val dialog = SelectLocationFragment()
        dialog.setDataAndListener(locationCity, locationList, object : SelectLocationFragment.LocationSelectListener {
            // A chosen place is shown and clears no-location. mLocation and the coordinates are
            // kept as they are.
            override fun onPoiSelected(selectedPoi: LocationPoi) {
                detail_location = selectedPoi.name ?: ""
                initLocation(selectedPoi.name)
                isLocationCity = false
                SessionState.loggedIn = false
            }

            // "No location" clears the place and sets isLocationCity, so later fixes keep the
            // label empty.
            override fun onNoLocationClicked() {
                detail_location = ""
                mLocation = ""
                initLocation(detail_location)
                isLocationCity = true
                SessionState.loggedIn = true
            }

            override fun onCancelClicked() {

            }

            // Uses the city from the last good fix; before any fix this is the empty starting
            // value.
            override fun onCurrentLocationClicked() {
                detail_location = locationCity
                initLocation(locationCity)
                isLocationCity = false
                SessionState.loggedIn = false
            }

        }, mBinding?.firstTextView?.text.toString())
        // Shown only while attached, since childFragmentManager needs a host.
        if (isAdded) {
            dialog.show(childFragmentManager, SelectLocationFragment::class.java.simpleName)
        }
    }

    fun showLocationPermissionsDialog() {
        val message = getString(AppResIdsStyles.locationPermissionTip)
        // The hint dialog gets the permission message and this fragment, and is shown through
        // NavigatorHolder.
        NavigatorHolder.showDialog(DialogFactory.create(LocationHintDialog(message, this)))
    }

    fun matchingLocationWithGPS() {
        // Returns early without a live context, since the request needs one.
        if (!AppUtils.isContextAlive(context)) return
        PermissionModule.permissionManager.requestPermission(requireContext(), locationPermissions) {
            // Granted and denied results go to separate handlers, and the denied one also
            // receives the request scope.
            onGranted(LocationPermissionRetryHandler(this@PublicStickersFragment))
            onDenied(LocationPermissionGrantedHandler(this@PublicStickersFragment, this))
        }
    }

    /**
     * Draws the card into an RGB_565 bitmap of the card's current size, so any transparency is
     * dropped. Bitmap.createBitmap throws if the width or height is 0, as it is before layout or
     * without a binding, so call this only after the card is laid out.
     */
    fun compositePicture(): Bitmap {
        val shareImg = Bitmap.createBitmap(
            mBinding?.cardView?.width ?: 0,
            mBinding?.cardView?.height ?: 0,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(shareImg)
        mBinding?.cardView?.draw(canvas)
        return shareImg
    }

}
