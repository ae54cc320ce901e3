/*
 * Lets the user turn a captured image or video into a moment: add draggable text over the image,
 * pick a location and an audience, then publish it. bindData loads stored preferences and the
 * starting audience, observes the view model's friend-list, publish-result and error LiveData, and
 * then requests the friend list, which may change the audience again. initView shows the image or
 * loops the video, and initListeners wires the controls and the keyboard observer. Publishing an
 * image rasterizes the card once text is added, compresses it on a shared single-thread executor
 * and uploads it through HttpLauncher; a video goes through the view model's publishMoment
 * instead. mIsLoading blocks a second publish until an error resets it, and visibleType with
 * memberList drives both the audience label and the code sent to the server.
 */
package com.daltavia.business.moment.publish.ui.publish

import analytics.event2.AnalyticsEvent
import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.moment.api.MomentApi
import app.api4.RetrofitProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cydanix.LocationHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.media.StandardVideoView
import com.cydanix.media.base.PlayerConfig
import com.cydanix.network.BaseErrorResponse
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.ChoiceColorsAdapter
import com.daltavia.business.moment.publish.ui.publish.bean.ChoiceColorsBean
import com.daltavia.business.moment.publish.ui.publish.view.DragTextView
import com.daltavia.business.moment.publish.ui.publish.viewmodel.NewPublishViewModel
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeTuneDialog
import com.daltavia.business.moment.publish.util.FileNameUtil
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.AbsBaseFragment
import app.http.events.AppConfigRequest
import app.common3.ToastUtils
import compress.CompressTask
import compress.VideoCompressor
import app.config6.ConfigManager
import event.value.StringValue
import app.event.bus.BaseEvent
import app.event.bus.EventBusProxy
import app.files.CacheDirs
import app.image2.ImageLoader
import media.MediaInfo
import app.dranolor.dialog.NavigatorHolder
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.permission.PermissionModule
import publish.R
import publish.logger
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import app.util7.ScreenUtils
import app.analytics3.AnalyticsSdk as ServiceLocator
import app.session.AuthSession
import app.session2.SessionState
import app.core.log.PermissionApi as StatsService
import app.storage2.StorageManager
import app.common.util.isNullish
import app.event2.TabSelectEvent
import app.event2.TabSelection
import app.task3.Threads
import app.tracking3.AnalyticsTracker
import app.tracking3.KeyboardHeightObserver
import app.util7.AppUtils
import app.util7.JsonUtils
import app.util7.KeyboardUtils
import app.util7.PermissionUtils
import app.util7.dp2px
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.regex.Pattern

class NewPublishFragment : AbsBaseFragment<NewPublishViewModel, FragmentShotPublishBinding>(){
    /**
     * Passed as the theme argument to postMomentTopic, postMoment and publishMoment; no code in
     * this class assigns it again, so it stays 0.
     */
    private var mThemeId = 0

    /**
     * Location label shown in textView3 and sent with every publish. doLocationResult sets it to
     * the city, the picker sets it to a POI name or the city, and closing the location sets it to
     * "".
     */
    var detail_location: String? = null
    /**
     * City from the last accepted location fix; the picker receives it, and its "current location"
     * choice copies it into detail_location.
     */
    private var locationCity: String? = ""

    /**
     * True when the user has chosen to publish without a location; doLocationResult then keeps the
     * label empty, though it still records coordinates. A successful video publish saves it under
     * "location_city".
     */
    var isLocationCity = false
    /**
     * Not reassigned within this class; a successful video publish writes it to "Skin_care" and to
     * SessionState.gameTryFlag.
     */
    var skin_car = true
    /**
     * Starts from "public_message_tune" (default true) and is changed by the tune dialog. Together
     * with visibleType it picks the "1"/"2"/"3" flag sent with replies.
     */
    var isMessage = true
    /**
     * Member the moment replies to. When it is non-null, uploadImage calls postMomentTopic instead
     * of postMoment, and initMomentVisible can show this member's name as the audience.
     */
    var mMemberId: Member? = null
    private var v3Module: AppConfiguration?=null
    /**
     * Ids of the friends picked as viewers. Its size is the count shown for specifyType, and for
     * friendMember when it is not empty.
     */
    var memberList = arrayListOf<String>() // 指定成员集合
    /**
     * Replaced in full by each successful non-empty friend-list response; handed to both
     * visibility dialogs, and its size is the friend count passed back to initMomentVisible.
     */
    private var memberAllFriend = arrayListOf<Member>() // 全部密友集合

    /**
     * Audience; null means a reply with no regular audience. Upload maps friendMember,
     * strangeMember, specifyType and allMember to "5", "15", "10" and "0", and null also to "0".
     */
    var visibleType: Int? = null // 谁可以看

    var nickNme: String? = null

    /**
     * Once the close icon is tapped it stays true for this fragment, so later location fixes keep
     * the label empty.
     */
    private var mIsClosedByUser = false // 手动关闭地址
    /**
     * Built on first use. The entry marked isSelected gives the color of the editor text and of
     * each new overlay, and the same list backs ChoiceColorsAdapter.
     */
    private val mTextColorList by lazy { ChoiceColorsProvider() } // 文字颜色列表
    /**
     * Set by the first committed overlay; from then on publishing uploads a rendering of cardView
     * instead of the original image file.
     */
    private var mIsAddPicText = false

    /**
     * 软键盘高度
     */
    private var softKeyboardHeight = 0

    /**
     * 软键盘高度监听
     */
    private var mKeyboardListener: KeyboardHeightObserver? = null

    /**
     * 是否正在压缩
     */
    private var mIsCompress = false

    /**
     * 是否正在发布
     */
    var mIsLoading = false

    /**
     * 当前选中的图片
     */
    var imageUrl: String? = null

    /**
     * 当前图片的path
     */
    var mImagePath: String? = ""

    /**
     * Local video file path. initView plays it only when imageUrl is empty, and publishing then
     * goes through uploadVideoMoment.
     */
    var videoUrl: String? = null
    /**
     * Points to imageView4 after initView; ImageLoader loads imageUrl into it.
     */
    private var mPublishImageView: ImageView? = null // 发布页 背景图（封面图）
    private var mPublishVideoView: StandardVideoView? = null // 发布页 视频播放View
    /**
     * This field and the next are filled by the player's size-changed callback in playVideo.
     */
    private var mPublishVideoWidth = 0 // 显示视频分辨率-宽
    private var mPublishVideoHeight = 0 // 显示视频分辨率-高
    /**
     * Id of a friend passed in by the caller. When it is set, bindData logs a photo_react_create
     * page view, the visibility row opens the tune dialog, and onGetMyFriends aims the post at
     * this friend.
     */
    var memberId: String? = null
    /**
     * Sent with reply publishes, both the postMomentTopic and publishMoment calls.
     */
    var momentId: String? = null
    var avatarUrl: String? = null
    /**
     * Sent as the reply URL argument in the same reply calls as momentId.
     */
    var reply_url: String? = null

    /**
     * Makes the video publish send "3" instead of "4" and report live_photo instead of video in
     * analytics.
     */
    var isLiveShot = false

    /**
     * Holds the latest compress-and-upload task submitted to compressExecutor.
     */
    private var compressFuture: Future<*>? = null

    /**
     * 从定位权限设置返回时重新定位
     */
    var mOnLocationPermissionSetting = false
    /**
     * hasAllPermissions needs all five, so a single missing permission sends the location row to
     * the explanation dialog.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE
    )
    /**
     * Sent as the recommended-members list with every publish; nothing in this class adds entries,
     * so it is sent empty.
     */
    private val mRecommendMemberIdList = arrayListOf<String>()

    /**
     * 发布标签
     */
    private var mLocation: String? = ""

    /**
     * 网络定位（省）
     */
    private var province_name: String? = ""

    /**
     * This value and latitude stay "" until a location fix is accepted, then hold the Double
     * values as text.
     */
    private var longitude: String? = "" //经度
    private var latitude: String? = "" //纬度

    /**
     * 发布的文字属性 JSON
     */
    private var attrs: String? = ""
    /**
     * Multipart parts for one publish; both upload paths clear it first and then add at most one
     * file part.
     */
    private val mPostMultiPartList = arrayListOf<MultipartBody.Part>()
    var locationList = arrayListOf<LocationPoi>()
    /**
     * Lets onResume fetch a location on the first resume only, if permission was already granted.
     */
    private var mOnLocationIsFirst = true // 定位权添加时的定位

    /**
     * Applied to the image upload requests. On success it hides the spinner and leaves, with
     * mIsLoading still true so further taps do nothing. On error or failure it resets mIsLoading
     * so the user can publish again.
     */
    private val mCallback: ResponseCallbacks<Moment>.() -> Unit = {
        onSuccess = { _, _ ->
            mBinding?.loadingView?.hide()
            finishAllowingStateLoss()
        }
        onError = { _, _ ->
            mBinding?.loadingView?.hide()
            mIsLoading = false
        }
        onFailure = { _, _ ->
            mBinding?.loadingView?.hide()
            mIsLoading = false
        }
    }

    override fun initLayout(): Int = R.layout.fragment_shot_publish


    /**
     * Draws cardView at its current size into an RGB_565 bitmap (no alpha, two bytes per pixel),
     * so the result holds whatever the card currently shows. It must run after layout, because
     * Bitmap.createBitmap rejects a width or height of 0.
     */
    fun compositePicture(): Bitmap {
        val width = mBinding?.cardView?.width ?: 0
        val height = mBinding?.cardView?.height ?: 0
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        mBinding?.cardView?.draw(canvas)
        return bitmap
    }


    /**
     * The order matters: storage is read and the first label drawn before the observers are
     * attached, and fetchFriendList runs last, so its response can replace the audience chosen
     * here.
     */
    override fun bindData() {
        super.bindData()
        if (memberId != null) {
            ServiceLocator.getService(StatsService::class.java)
                ?.handleEvent(AnalyticsEvent("cydanix_page_view").put("\$title", "photo_react_create"))
        }

        v3Module = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?

        isLocationCity = StorageManager.defaultStorage.getBoolean("location_city", false)
        // A stored value of true keeps the reply message option on by default.
        isMessage = StorageManager.defaultStorage.getBoolean("public_message_tune", true)
        // A non-null SessionState.loggedIn replaces the stored "location_city" value; this
        // fragment writes it whenever the user clears or picks a location.
        SessionState.loggedIn?.let {
            isLocationCity = it
        }
        // The stored audience from the last publish, 0 if none was stored.
        visibleType = StorageManager.defaultStorage.getInt("public_visible_type", 0)
        // Young users may only keep friendMember or specifyType. Any other stored value, for
        // example strangeMember, becomes friendMember.
        if (AuthSession.store.currentUser.is_young == true) {
            visibleType = when (visibleType) {
                PublicVisibleTypeDialog.friendMember -> visibleType
                PublicVisibleTypeDialog.specifyType -> visibleType
                else -> PublicVisibleTypeDialog.friendMember
            }

        }

        // Called without a count, so the friendMember branch leaves textView2 alone until the
        // friend list arrives.
        initMomentVisible()

        // Starts with the "地点" placeholder and a hidden close icon; a location fix fills it in
        // later.
        initLocation("")
        initListeners()

        // The observers use the fragment as LifecycleOwner, and fetchFriendList's response reaches
        // onGetMyFriends through friendListLiveData.
        viewModel?.apply {
            friendListLiveData?.observe(this@NewPublishFragment, Observer {
                onGetMyFriends(it)
            })

            momentLiveData?.observe(this@NewPublishFragment, Observer {
                onUploadVideoMoment(it)
            })

            errorLiveData?.observe(this@NewPublishFragment, Observer {
                onGetErrorQuest(it)
            })

            fetchFriendList()
        }
    }

    /**
     * Called once from bindData. It wires every button and creates the keyboard observer, which
     * drives opening and closing the text editor.
     */
    private fun initListeners() {
        mBinding?.run {
            imageView1.setOnClickListener {
                back()
            }
            // Tapping the picture itself also opens the text-overlay editor.
            imageView4.setOnClickListener {
                showEditImageTextLayout()
            }
            // The text button works only for images; for a video it is hidden.
            if (!isNullish(imageUrl)) {
                imageView3.setOnClickListener {
                    AnalyticsTracker.trackClick("photo_create", "text")
                    showEditImageTextLayout()
                }
            } else if (!isNullish(videoUrl)) {
                gone(imageView3)
            }
            // Finishing the editor and tapping its dimmed backdrop, frameLayout1, both commit the
            // typed text as an overlay.
            textView1.setOnClickListener {
                AnalyticsTracker.trackClick("photo_create", "finish")
                addTextAtCenter()
            }

            frameLayout1.setOnClickListener {
                addTextAtCenter()
            }
            // Hiding the keyboard fires onKeyboardHidden, which removes the blur and closes the
            // editor.
            mBinding?.blurView?.setOnClickListener {
                KeyboardUtils.hideKeyboardAndClearFocus(requireActivity(), mBinding?.scrollEditText)
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // With all location permissions it fetches a location and opens the picker; without
            // them it first explains why in a dialog.
            linearLayout1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PermissionUtils.hasAllPermissions(requireContext(), locationPermissions)) {
                        getSingleTimeAddress(true)
                    } else {
                        showLocationPermissionsDialog()
                    }
                }
            })

            // Clears the location and sets SessionState.loggedIn, so later fixes and the next
            // visit keep the label empty.
            imageView2.setOnClickListener {
                AnalyticsTracker.trackClick("photo_create", "close_place")
                SessionState.loggedIn = true
                mIsClosedByUser = true
                isLocationCity = true
                detail_location = ""
                mLocation = ""
                initLocation("")
            }

            // The analytics label reflects the audience before the change. A reply context,
            // memberId set, gets the dialog that also carries the message toggle and reply target;
            // both dialogs redraw the label with the full friend count.
            linearLayout2.setOnClickListener {
                val visibleTypeStr = when {
                    visibleType == PublicVisibleTypeDialog.friendMember -> "friends"
                    visibleType == PublicVisibleTypeDialog.strangeMember -> "strangers"
                    visibleType == PublicVisibleTypeDialog.specifyType -> "selected"
                    visibleType == PublicVisibleTypeDialog.allMember -> "world"
                    else -> ""
                }
                AnalyticsTracker.trackClick("photo_create", visibleTypeStr)
                if (memberId != null) {
                    PublicVisibleTypeTuneDialog(
                        { type, selectedMembers, message ->
                            visibleType = type
                            memberList = selectedMembers
                            isMessage = message
                            initMomentVisible(memberAllFriend.size)
                        }, visibleType, memberList, memberAllFriend, memberId, isMessage, avatarUrl, nickNme
                    ).show(childFragmentManager, "PublicVisibleTypeTuneDialog")

                } else {
                    PublicVisibleTypeDialog(
                        object : PublicVisibleTypeDialog.VisibleTypeListener {
                            override fun onCheckedMembers(
                                checkType: Int?, memberCheckList: ArrayList<String>?,
                                memberList: ArrayList<Member>?, member_id: String?
                            ) {
                                visibleType = checkType
                                // A null selection from the dialog becomes an empty list, so
                                // memberList is never null.
                                this@NewPublishFragment.memberList = memberCheckList ?: arrayListOf()
                                initMomentVisible(memberAllFriend.size)
                            }
                        }, visibleType, memberList, memberAllFriend
                    ).show(childFragmentManager, "PublicVisibleTypeDialog")
                }

            }
            // 发布
            textView5.setOnClickListener(object : View.OnClickListener {
                // Shows the spinner, then publishes. An image with overlays is first saved as
                // publish_<millis>.jpg in the cache dir, and the original imageUrl is used if
                // saving returns null; any other case goes to the video path.
                override fun onClick(v: View?) {
                    mBinding?.loadingView?.show()
                    if (!imageUrl.isNullOrEmpty()) {
                        mImagePath = if (mIsAddPicText) {
                            saveBitmap(
                                compositePicture(),
                                requireContext().cacheDir.absolutePath,
                                "publish_" + System.currentTimeMillis() + ".jpg"
                            ) ?: imageUrl
                        } else {
                            imageUrl
                        }
                        upLoadMoment()
                    } else {
                        uploadVideoMoment()
                    }
                }
            })

            // The system back action goes through the same discard check as the back button.
            setOnBackListener {
                back()
            }
        }

        // Created once per view. onDestroyView detaches and clears it.
        if (mKeyboardListener == null) {
            val observer = KeyboardHeightObserver(requireActivity())
            observer.attachListener(object : KeyboardHeightObserver.KeyboardHeightListener {
                // Leaving the keyboard also ends text editing: the layout slides back to 0 and the
                // editor views are hidden.
                override fun onKeyboardHidden(keyboardHeight: Int) {
                    //键盘隐藏
                    mBinding?.blurView?.visibility = View.GONE
                    mBinding?.constraintLayout1?.translationY = 0f
                    hideEditImageTextLayout()
                }

                // The height is recorded for the color bar margin. Only when the overlay editor is
                // closed does constraintLayout1 slide up by 92dp over 200 ms, with blur only over
                // an image; onKeyboardHidden moves it back to 0.
                override fun onKeyboardShown(keyboardHeight: Int) {
                    softKeyboardHeight = keyboardHeight
                    //键盘弹出
                    if (mBinding?.frameLayout1?.visibility == View.GONE) {

                        if (!isNullish(imageUrl)) {
                            mBinding?.blurView?.let { makeVisible(it) }
                        } else {
                            mBinding?.blurView?.let { gone(it) }
                        }

                        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                            mBinding?.constraintLayout1,
                            "translationY", 0f, -dp2px(92).toFloat()
                        )
                        animator.duration = 200
                        animator.start()
                    }
                }
            })
            mKeyboardListener = observer
        }
    }

    /**
     * Marks with tags "1" the POI whose name equals the current label, and all others "0", before
     * opening the picker. The picker's choices update detail_location and the
     * SessionState/isLocationCity pair in step, so a later location fix respects the choice.
     */
    fun showChoiceLocationDialog() {
        for (i in 0 until locationList.size) {
            locationList[i].tags = "0"
            if (!TextUtils.isEmpty(detail_location) && detail_location == locationList[i].name) {
                locationList[i].tags = "1"
            }
        }
        SelectLocationFragment().apply {
            setDataAndListener(locationCity, locationList, object : SelectLocationFragment.LocationSelectListener {
                override fun onPoiSelected(poi: LocationPoi) {
                    // A null POI name is stored as "" here, but initLocation receives the raw name
                    // and shows the placeholder for null.
                    detail_location = poi.name.orEmpty()
                    initLocation(poi.name)
                    SessionState.loggedIn = false
                    isLocationCity = false
                }

                override fun onCurrentLocationClicked() {
                    SessionState.loggedIn = false
                    isLocationCity = false
                    detail_location = locationCity
                    initLocation(locationCity)
                }

                override fun onNoLocationClicked() {
                    detail_location = ""
                    mLocation = ""
                    SessionState.loggedIn = true
                    isLocationCity = true
                    initLocation(detail_location)
                }

                override fun onCancelClicked() {
                }
            }, mBinding?.textView3?.text.toString())
        }.also {
            // The picker may be opened from a location callback that arrives after the fragment
            // was removed, so it is shown only while the fragment is added.
            if (isAdded) {
                it.show(childFragmentManager, SelectLocationFragment::class.java.simpleName)
            }
        }
    }


    /**
     * A null or empty value shows the "地点" placeholder and hides the close icon; any other value
     * is shown with the icon.
     */
    private fun initLocation(position: String?) {
        mBinding?.run {
            if (isNullish(position)) {
                textView3?.text = "地点"

                imageView2?.let {
                    gone(it)
                }
            } else {
                textView3?.text = position
                imageView2?.let {
                    makeVisible(it)
                }

            }
        }
    }

    /**
     * Tells whether the system permission prompt can still appear. It returns false for a missing
     * or empty array and true when no prompt has been shown yet. Otherwise it returns true as soon
     * as any permission still wants a rationale. For example, after the user denied every
     * permission with "don't ask again", each check returns false, and so does the method. An obj
     * that is neither a Fragment nor an Activity, or a detached Fragment, also gives false.
     */
    fun canShowSystemPermissionsDialog(
        obj: Any?,
        permissions: Array<String>?,
        showedSystemDialog: Boolean
    ): Boolean {
        logger.i(TAG, "canShowSystemPermissionsDialog :: showedSystemDialog = $showedSystemDialog")

        // 1. permissions 数组不能为空
        if (permissions == null || permissions.isEmpty()) {
            return false
        }

        // 2. showedSystemDialog 是false
        if (!showedSystemDialog) {
            return true
        }
        // 3. 系统授权弹框是否还会显示
        val activity = when (obj) {
            is Fragment -> obj.activity
            is Activity -> obj
            else -> null
        } ?: return false

        var rationale: Boolean
        for (permission in permissions) {
            logger.i(TAG, "canShowSystemPermissionsDialog :: permission = $permission")
            rationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permission
            )
            logger.i(TAG, "canShowSystemPermissionsDialog :: rationale = $rationale")
            if (rationale) {
                return true
            }
        }
        return false
    }

    /**
     * On a denial after which the system prompt can no longer appear, it sets
     * mOnLocationPermissionSetting, so onResume fetches a location if the permissions are present
     * when the user returns. When granted, it fetches and opens the picker.
     */
    fun matchingLocationWithGPS() {
        PermissionModule.permissionManager.requestPermission(requireContext(), locationPermissions) {
            onDenied {
                if (!canShowSystemPermissionsDialog(this@NewPublishFragment, locationPermissions, true)) {
                    mOnLocationPermissionSetting = true
                }
            }
            onGranted {
                getSingleTimeAddress(true)
            }
        }
    }

    /**
     * Explains the need for location; only "确认" goes on to the system permission request.
     */
    fun showLocationPermissionsDialog() {
        val message = getString(R.string.location_permission_hint)
        NavigatorHolder.navigateWith(hintDialog {
            setTitle(message)
            setPositiveButton("确认") { matchingLocationWithGPS() }
            setNegativeButton("取消") { }
        })
    }

    /**
     * Does nothing when the fragment has no context. The picker opens after the result only for
     * clickLocation true and notGrant false, and it opens even when doLocationResult rejects the
     * fix; onResume's calls only update the label.
     */
    fun getSingleTimeAddress(clickLocation: Boolean = false, notGrant: Boolean = false) {
        logger.i(TAG, "getSingleTimeAddress ::")
        val context = this.context ?: return
        LocationHelper.requestLocation(context) { model ->
            doLocationResult(model)
            if (clickLocation && !notGrant) {
                showChoiceLocationDialog()
            }
        }
    }

    /**
     * Rejects a null model, a longitude whose text contains letters (such as Double's "NaN" or
     * "Infinity"), or a longitude of 0.0 with no province, and shows a toast. Otherwise the city,
     * province and coordinates are always stored, and the label is hidden only when the user chose
     * no location.
     */
    fun doLocationResult(addressLocation: LocationModel?) {
        logger.i(
            TAG,
            "doLocationResult :: address = ${addressLocation?.province}, " +
                    "${addressLocation?.city}, ${addressLocation?.district}"
        )

        if (addressLocation == null
            || Pattern.compile("[a-zA-Z]+").matcher("" + addressLocation.longitude).find()
            || (addressLocation.longitude == 0.0 && isNullish(addressLocation.province))
        ) {
            ToastUtils.showResToast(R.string.location_failed, Toast.LENGTH_LONG)
            return
        }

        locationCity = addressLocation.city
        province_name = addressLocation.province.orEmpty()
        detail_location = addressLocation.city
        longitude = addressLocation.longitude.toString()
        latitude = addressLocation.latitude.toString()
        if (mIsClosedByUser || isLocationCity) {
            detail_location = ""
            mLocation = ""
            initLocation("")
            return
        }
        initLocation(addressLocation.city)
    }
    /**
     * 编辑图片上的文字
     */
    private fun showEditImageTextLayout(imageUrl: String? = "") {
        mBinding?.run {
            imageView1.visibility = View.GONE
            imageView3.visibility = View.GONE
            textView1.visibility = View.VISIBLE

            frameLayout1.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            editText.visibility = View.VISIBLE

            editText.requestFocus()
            if (!isNullish(imageUrl)) {
                editText.setText(imageUrl)
                editText.setSelection(imageUrl?.length ?: 0)
            }

            // Assumes one entry of mTextColorList is selected with a colorStr that
            // Color.parseColor accepts.
            editText.setTextColor(Color.parseColor(mTextColorList.firstOrNull { item -> item.isSelected }?.colorStr))
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

            // The branch is taken while no keyboard height has been recorded (0, with a positive
            // screen height). Waiting 500 ms lets onKeyboardShown store the height before
            // initTextColors uses it for the margin.
            val screenHeight = ScreenUtils.getScreenHeight(context)
            if (softKeyboardHeight == 0 && softKeyboardHeight < screenHeight) {
                recyclerView.postDelayed({
                    initTextColors()
                }, 500)
            } else {
                initTextColors()
            }
        }
    }
    /**
     * 隐藏编辑图片上的文字
     */
    private fun hideEditImageTextLayout() {
        mBinding?.run {
            imageView1.visibility = View.VISIBLE
            if (!isNullish(imageUrl)) {
                makeVisible(imageView3)
            } else {
                gone(imageView3)
            }
            textView1.visibility = View.GONE
            frameLayout1.visibility = View.GONE
            recyclerView.visibility = View.GONE
            editText.visibility = View.GONE
            KeyboardUtils.clearAndHideKeyboard(requireActivity(), editText)
        }
    }
    /**
     * 添加文字到中央
     */
    private fun addTextAtCenter() {
        KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
        val message = mBinding?.editText?.text.toString().trim()
        hideEditImageTextLayout()
        logger.i(TAG, "addTextAtCenter")
        if (isNullish(message)) {
            return
        }
        val textViewLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        textViewLayoutParams.gravity = Gravity.CENTER
        val textView = DragTextView(requireContext())
        textView.setTextColor(Color.parseColor(mTextColorList.firstOrNull { item -> item.isSelected }?.colorStr))
        textView.text = message

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        textView.setCustomTouchListener(object : DragTextView.CustomTouchListener {
            override fun onTouchUp(dragTextView: DragTextView) {
                val first = Rect()
                dragTextView.getGlobalVisibleRect(first)
                val two = Rect()
                mBinding?.linearLayout3?.getGlobalVisibleRect(two)
                // contains catches a drop fully inside the delete area and intersect catches any
                // overlap; intersect also shrinks two, which is not read afterwards.
                if (two.contains(first) || two.intersect(first)) {
                    mBinding?.frameLayout2?.removeView(dragTextView)
                }
                mBinding?.linearLayout3?.visibility = View.GONE
            }

            override fun onDrag(dragTextView: DragTextView) {
                mBinding?.linearLayout3?.visibility = View.VISIBLE
            }

            override fun onCancel(dragTextView: DragTextView) {
                mBinding?.linearLayout3?.visibility = View.GONE
            }

            override fun onClick(dragTextView: DragTextView) {
                // The view is removed while its text goes back into the editor, and committing
                // adds a fresh centered copy, so an edit never leaves two copies.
                showEditImageTextLayout(dragTextView.text.toString())
                mBinding?.frameLayout2?.removeView(dragTextView)
            }
        })
        mBinding?.frameLayout2?.addView(textView, textViewLayoutParams)
        // From here on publishing rasterizes cardView, so overlays end up in the uploaded image.
        mIsAddPicText = true
        logger.i(TAG, "addTextAtCenter :: success")
    }

    /**
     * m is the total friend count. For friendMember with m > 0, a non-empty memberList wins: m=12
     * with an empty list shows "12位密友将看到", and m=12 with two picked ids shows "2位密友将看到". For
     * specifyType with one id, that friend's nickname is cut to three characters, so "Alexander"
     * becomes "Ale...可见"; if the id is not in memberAllFriend, textView4 is left as it was.
     */
    fun initMomentVisible(m: Int = 0) {
        mBinding?.run {
            if (visibleType == PublicVisibleTypeDialog.allMember) {
                imageView5?.setImageResource(R.drawable.ic_visible_world)
                textView4?.text = Html.fromHtml("<font color=\"#ffffff\">" + "世界可见" + "</font>")
                textView2?.text = Html.fromHtml("<font color=\"#ffffff\">" + "拍一拍·记录此刻" + "</font>")

            } else if (visibleType == PublicVisibleTypeDialog.friendMember) {
                imageView5?.setImageResource(R.drawable.ic_visible_friends)
                textView4?.text = Html.fromHtml("<font color=\"#ffffff\">" + "密友可见" + "</font>")
                if (m != 0) {
                    val memberSize = "<font color=\"#ffffff\">$m" + "位密友</font>" + "将看到"
                    if (memberList.isNotEmpty()) {
                        val memberSize2 = "<font color=\"#ffffff\">" + memberList.size + "位密友</font>" + "将看到"
                        textView2?.text = Html.fromHtml(memberSize2)
                    } else {
                        textView2?.text = Html.fromHtml(memberSize)
                    }

                }


            } else if (visibleType == PublicVisibleTypeDialog.strangeMember) {
                imageView5?.setImageResource(R.drawable.ic_visible_strangers)
                textView4?.text = Html.fromHtml("<font color=\"#ffffff\">" + "陌生人可见" + "</font>")
                textView2?.text = Html.fromHtml("<font color=\"#ffffff\">" + "拍一拍·记录此刻" + "</font>")
            } else if (visibleType == PublicVisibleTypeDialog.specifyType) {
                imageView5?.setImageResource(R.drawable.ic_visible_selected)
                if (memberList.size == 1) {
                    memberAllFriend.forEach {
                        if (it.member_id == memberList[0]) {
                            if ((it.nickname?.length ?: 0) > 3) {
                                textView4?.setText(
                                    Html.fromHtml("<font color=\"#ffffff\">" + it.nickname?.substring(0, 3) + "</font>" + "..." + "可见")
                                )
                            } else {
                                textView4?.setText(
                                    Html.fromHtml("<font color=\"#ffffff\">" + it.nickname + " " + "</font>" + "可见")
                                )
                            }
                        }
                    }
                } else {
                    textView4?.text = Html.fromHtml("<font color=\"#ffffff\">" + "指定密友可见" + "</font>")
                }
                val memberSize = "<font color=\"#ffffff\">" + memberList.size + "位密友</font>" + "将看到"
                textView2?.text = Html.fromHtml(memberSize)

            }
            // A null audience with a reply target shows the target's nickname, cut the same way,
            // as the only viewer.
            if (visibleType == null && mMemberId != null) {
                textView2?.text = Html.fromHtml("<font color=\"#ffffff\">" + "拍一拍·记录此刻" + "</font>")
                val name = if ((mMemberId?.nickname?.length ?: 0) > 3) {
                    mMemberId?.nickname?.substring(0, 3) + "..."
                } else {
                    "${mMemberId?.nickname} "
                }
                textView4?.text = Html.fromHtml("<font color=\"#ffffff\">" + name + " </font>" + "可见")

            }
        }


    }

    /**
     * Takes the caption from scrollEditText and always sends themeId "0". Image sizes are read
     * from the uncompressed file on the calling thread. Compression and upload run one at a time
     * on the shared single-thread executor, so taps on two pages queue rather than run in
     * parallel. If compression yields null, the pre-compression file is uploaded.
     */
    fun upLoadMoment() {
        val message = mBinding?.scrollEditText?.text.toString() //正文
        val themeId = "0"
        logger.d(TAG, "upLoadMoment :: themeId = $themeId, editTextContent = $message")

        // 如果正在发布，直接返回
        if (mIsLoading) {
            return
        }
        mIsLoading = true
        mPostMultiPartList.clear()
        // 图片尺寸
        val arr = JsonArray()
        // 图片
        val tempFile = File(mImagePath)
        setImageSizes(mImagePath, arr)
        compressFuture = compressExecutor.submit(Runnable {
            mImagePath = compressImage(mImagePath)
            logger.d("图片路径", mImagePath)
            uploadImage(File(mImagePath ?: tempFile.path), message, arr, themeId)
        })

        KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)

    }
    /**
     * 压缩图片
     */
    private fun compressImage(input: String?): String? {
        logger.i(TAG, "compressImage :: input = $input")
        if (input.isNullOrEmpty()) {
            return ""
        }
        var filePath: String? = null
        try {
            val tempFile: File? = if (TextUtils.isEmpty(input)) null else File(input)
            val imageFileExist = tempFile?.exists()
            val absolutePath = tempFile?.absolutePath
            val fileLength = tempFile?.length()
            logger.d(
                TAG,
                "compressImage :: imageFileExist = $imageFileExist, " + "input = $absolutePath, fileLength = $fileLength"
            )

            // 如果图片小于10M 则不压缩直接返回
            if (tempFile != null && tempFile.exists() && (tempFile
                    .length() <= 10 * 1024 * 1024)
            ) {
                logger.i(TAG, "compressImage :: image is less than 10M, skipped compress")
                mIsCompress = false
                return input
            }
            val decodeImage: Bitmap? = BitmapFactory.decodeFile(input, BitmapFactory.Options())
            mIsCompress = true
            logger.i(TAG, "CompressAsyncTask :: decodeImage = $decodeImage}")
            if (AppUtils.isFragmentAlive(this) && decodeImage != null) {
                Threads.runOnMainDelayed {
                }
            }

            // 图片路径
            val disPathFolder: File? = CacheDirs.getDirByTag("image_compressed" + System.currentTimeMillis())
            val output = disPathFolder?.absolutePath
            logger.i(TAG, "compressImage :: output =$output")
            val config = CompressTask.create(requireContext(), input)
            config.outputDir = output
            filePath = VideoCompressor.compress(config)
            logger.i(TAG, "compressImage :: filePath = $filePath")
            if (filePath != null) {
                File(filePath).exists()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logger.e(TAG, "compressImage :: error, exp = " + e.message)
            Threads.runOnMainDelayed {
                if (AppUtils.isFragmentAlive(this@NewPublishFragment)) {
                    ToastUtils.showText("获取图片信息出错")
                }
            }
        }
        return filePath
    }
    /**
     * 上传图片
     */
    private fun uploadImage(tempFile: File, editTextContent: String, arr: JsonArray, themeId: String) {
        if (tempFile.exists()) {
            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), tempFile)
            val name = FileNameUtil.replaceFileNameWithChinese(tempFile.name)
            logger.i(TAG, "upLoadMoment :: fileName = $name")
            val body = MultipartBody.Part.createFormData("images[image0]", name, requestFile)
            mPostMultiPartList.add(body)

        }

        val visibleTypeInt = when (visibleType) {
            PublicVisibleTypeDialog.friendMember -> "5"
            PublicVisibleTypeDialog.strangeMember -> "15"
            PublicVisibleTypeDialog.specifyType -> "10"
            PublicVisibleTypeDialog.allMember -> "0"
            else -> "0"
        }
        if (mMemberId != null) {
            val member = mMemberId
            val memberId: String? = member?.member_id
            HttpLauncher.enqueueResponse(
                RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).postMomentTopic(
                    editTextContent,
                    attrs,
                    mRecommendMemberIdList,
                    arr.toString(),
                    mThemeId,
                    mLocation,
                    province_name,
                    mPostMultiPartList,
                    longitude,
                    latitude,
                    visibleTypeInt,
                    themeId,
                    detail_location,
                    memberList,
                    memberId,
                    momentId,
                    when {
                        visibleType == null && isMessage -> "1"
                        visibleType != null && isMessage.not() -> "2"
                        else -> "3"
                    },
                    reply_url,
                    "2",
                    "4"
                ), true, mCallback
            )
        } else {
            HttpLauncher.enqueueResponse(
                RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).postMoment(
                    editTextContent,
                    attrs,
                    mRecommendMemberIdList,
                    arr.toString(),
                    mThemeId,
                    mLocation,
                    province_name,
                    mPostMultiPartList,
                    longitude,
                    latitude,
                    visibleTypeInt,
                    themeId,
                    detail_location,
                    memberList,
                    "2",
                    ""
                ), true, mCallback
            )
        }
    }

    /**
     * 上传视频
     */
    fun uploadVideoMoment() {
        val message = mBinding?.scrollEditText?.text.toString() //正文

        if (videoUrl.isNullOrEmpty()) {
            return
        }
        if (mIsLoading) {
            return
        }
        mIsLoading = true
        mPostMultiPartList.clear()
        val tempFile = File(videoUrl)
        logger.i(TAG, "upLoadVideo :: file exists = " + tempFile.exists() + ", length = " + tempFile.length())
        if (tempFile.exists() && tempFile.length() > 0) {
            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), tempFile)
            val name: String = FileNameUtil.replaceFileNameWithChinese(tempFile.name)
            logger.i(TAG, "upLoadVideo :: fileName = $name")
            val body = MultipartBody.Part.createFormData("video", name, requestFile)
            mPostMultiPartList.add(body)
            //封面尺寸
            val coverJson = JsonObject()
            coverJson.addProperty("width", 1080)
            coverJson.addProperty("height", 1080)
            viewModel?.run {
                val visibleTypeInt: String = when (visibleType) {
                    PublicVisibleTypeDialog.friendMember -> "5"
                    PublicVisibleTypeDialog.strangeMember -> "15"
                    PublicVisibleTypeDialog.specifyType -> "10"
                    PublicVisibleTypeDialog.allMember -> "0"
                    else -> "0"
                }
                val member = mMemberId
                val memberId: String? = member?.member_id
                publishMoment(
                    message,
                    attrs,
                    mRecommendMemberIdList,
                    coverJson.toString(),
                    mThemeId,
                    mLocation,
                    province_name,
                    mPostMultiPartList,
                    longitude,
                    latitude,
                    visibleTypeInt,
                    "0",
                    detail_location,
                    memberList,
                    memberId,
                    momentId,
                    when {
                        visibleType == null && isMessage -> "1"
                        visibleType != null && isMessage.not() -> "2"
                        else -> "3"
                    },
                    reply_url,
                    videoUrl,
                    when {
                        isLiveShot -> "3"
                        else -> "4"
                    },
                    "0"
                )
            }
        } else {
            mBinding?.loadingView?.hide()
            mIsLoading = false
        }
    }


    /**
     * Closes at once only when there are no overlays and the caption is blank; anything else asks
     * before discarding.
     */
    private fun back() {
        KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
        val size = mBinding?.frameLayout2?.childCount ?: 0
        if (size <= 0) {
            val content = mBinding?.scrollEditText?.text?.toString()
            if (isNullish(content)) {
                finishAllowingStateLoss()
                return
            }
        }
        NavigatorHolder.navigateWith(hintDialog {
            setTitle("返回上一步会丢失当前效果确认返回？")
            setPositiveButton("确认") { finishAllowingStateLoss() }
            setNegativeButton("取消") { }
        })
    }

    /**
     * Pops only when this fragment is NavigatorHolder's current one; a call while another fragment
     * is on top does nothing.
     */
    fun finishAllowingStateLoss() {
        if (NavigatorHolder.getCurrentFragment() === this) {
            NavigatorHolder.popBack()
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(path_url: String?) {
        mPublishVideoView?.let {
            it.playerConfig = PlayerConfig.Builder()
                .setLooping(true)
                .build()
            val mediaInfo = MediaInfo()
            mediaInfo.path = path_url
            mediaInfo.fileType = 1
            it.mediaInfo = mediaInfo
            it.setOnVideoSizeChangedListener { width, height ->
                mPublishVideoWidth = width
                mPublishVideoHeight = height
            }
            it.start()
        }
    }
    /**
     * 保存图片
     *
     * @param bitmap   bitmap
     * @param path     存储路径
     * @param fileName 文件名称
     */
    fun saveBitmap(bitmap: Bitmap?, path: String?, fileName: String?): String? {
        if (bitmap == null) {
            return null
        }
        if (TextUtils.isEmpty(path)) {
            return null
        }
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        // 第一部分：创建文件
        try {
            val dir = File(path)
            if (!dir.exists()) dir.mkdirs()
            val absolutePath = File(path, fileName).absolutePath
            val file = File(absolutePath)
            // 第二部分：将文件写到本地
            val out = FileOutputStream(file)
            // 第三部分：将bitmap压缩到文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            out.flush()
            out.close()
            return absolutePath
        } catch (e: IOException) {
            logger.logException(TAG, e, "saveBitmap: ")
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the layout is inflated, so the keyboard pans the window instead of resizing
        // it, leaving the layout to the keyboard observer's translation.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Must run before playVideo, which needs mPublishVideoView. injectLifecycle ties the player to
     * the fragment's lifecycle, and when both URLs are set the image wins.
     */
    override fun initView() {
        mBinding?.apply {
            mPublishImageView = imageView4
            mPublishVideoView = videoView
        }

        mPublishVideoView?.injectLifecycle(lifecycle)

        if (!imageUrl.isNullOrEmpty()) {
            mPublishVideoView?.let { gone(it) }
            mPublishImageView?.let { makeVisible(it) }
            ImageLoader.loadUrl(
                mPublishImageView,
                imageUrl
            )
        } else if (!videoUrl.isNullOrEmpty()) {
            mPublishImageView?.let { gone(it) }
            mPublishVideoView?.let { makeVisible(it) }
            playVideo(videoUrl)
        }


    }

    /**
     * 初始化选择文字颜色
     */
    private fun initTextColors() {
        mBinding?.run {
            (recyclerView.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = softKeyboardHeight + dp2px(10)
            context?.let { context ->
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = ChoiceColorsAdapter(context, mTextColorList)
                adapter.setOnColorSelectedListener { colorsBean ->
                    editText.setTextColor(Color.parseColor(colorsBean?.colorStr))
                }
                recyclerView.adapter = adapter
            }
        }
    }

    fun onUpdateProgress(progress: Int) {
    }

    /**
     * A non-empty list replaces memberAllFriend and shows the friend count, switching a stored
     * audience of 0 or strangeMember to friendMember. With memberId, a matching friend becomes the
     * sole picked viewer (specifyType); if there is no match and the message preference is on, the
     * audience becomes null and a reply Member is built from avatarUrl and nickNme. For example, 8
     * friends with a stored strangeMember give friendMember and "8位密友将看到".
     */
    private fun onGetMyFriends(bean: ResponseBaseBean<FriendListBean>?) {
        if (bean == null) return
        val head = "<font color=\"#ffffff\">"
        val end = "</font>"

        if (bean.isSuccess) {
            if ((bean.data?.list?.size ?: 0) > 0) {
                val v = bean.data?.list ?: return
                memberAllFriend.clear()
                memberAllFriend.addAll(v)

                val member = v.firstOrNull { it.member_id == memberId }
                member?.avatar_open = true
                val memberSize = "位密友</font>将看到"
                mBinding?.textView2?.text = Html.fromHtml("$head${v.size}$memberSize")
                if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0 ||
                    StorageManager.defaultStorage.getInt("public_visible_type", 0) == PublicVisibleTypeDialog.strangeMember
                ) {
                    visibleType = PublicVisibleTypeDialog.friendMember
                    initMomentVisible(v.size)
                }
                if (memberId != null) {
                    if (member != null) {
                        member.member_id?.let {
                            visibleType = PublicVisibleTypeDialog.specifyType
                            mMemberId = member
                            memberList.add(it)
                            initMomentVisible(v.size)
                        }
                    } else if (StorageManager.defaultStorage.getBoolean("public_message_tune", true)) {
                        visibleType = null
                        mMemberId = Member().also { newMember ->
                            newMember.member_id = memberId
                            newMember.avatar_url = avatarUrl
                            newMember.nickname = nickNme
                        }
                        initMomentVisible(v.size)
                    }
                }
            } else {
                // With no friends, a stored audience of 0 or strangeMember becomes allMember; a
                // reply target is still set up under the same preference check.
                mBinding?.textView2?.text = Html.fromHtml("${head}拍一拍·记录此刻${end}")

                if (StorageManager.defaultStorage.getInt("public_visible_type", 0) == 0 ||
                    StorageManager.defaultStorage.getInt("public_visible_type", 0) == PublicVisibleTypeDialog.strangeMember
                ) {
                    visibleType = PublicVisibleTypeDialog.allMember
                    initMomentVisible()
                }
                if (memberId != null && StorageManager.defaultStorage.getBoolean("public_message_tune", true)) {
                    visibleType = null
                    mMemberId = Member().also { member ->
                        member.member_id = memberId
                        member.avatar_url = avatarUrl
                        member.nickname = nickNme
                    }
                    initMomentVisible(bean.data?.list?.size ?: 0)
                }
            }
        } else {
            mBinding?.textView2?.text = Html.fromHtml("${head}拍一拍·记录此刻${end}")
        }
    }

    /**
     * Only a success hides the spinner here and leaves mIsLoading set while the fragment closes; a
     * failure resets it. A moment without a share tag, or with tag id 0, is saved under
     * "my_temporary_comment" and broadcast as JSON, with the event name chosen by audience.
     */
    private fun onUploadVideoMoment(bean: ResponseBaseBean<Moment>) {
        if (bean.isSuccess) {
            mBinding?.loadingView?.hide()
            bean.data?.let { moment ->
                if (moment.share_moment_tag == null || moment.share_moment_tag?.id == 0) {
                    moment.type = "moment"
                    moment.new_location_label = detail_location
                    StorageManager.defaultStorage.putString("my_temporary_comment", moment.toString())
                    EventBusProxy.post(
                        StringValue(
                            when {
                                visibleType == PublicVisibleTypeDialog.allMember -> "createNomalMoment"
                                visibleType == PublicVisibleTypeDialog.strangeMember -> "createNomalMoment"
                                else -> "createZenraRioMoment"
                            }
                        ).also {
                            it.title = JsonUtils.toJson(moment)
                        }
                    )
                }
                // A null audience saves nothing, and specifyType is saved as friendMember, so the
                // next visit does not start from a picked list.
                visibleType?.let {
                    if (visibleType != PublicVisibleTypeDialog.specifyType) {
                        StorageManager.defaultStorage.putInt("public_visible_type", it)
                    } else {
                        StorageManager.defaultStorage.putInt("public_visible_type", PublicVisibleTypeDialog.friendMember)
                    }
                }
                StorageManager.defaultStorage.putBoolean("is_first_release", false)
                // The location choice goes both to SessionState.loggedIn and to "location_city",
                // which bindData reads back.
                if (isLocationCity) {
                    SessionState.loggedIn = true
                    StorageManager.defaultStorage.putBoolean("location_city", true)
                } else {
                    SessionState.loggedIn = false
                    StorageManager.defaultStorage.putBoolean("location_city", false)
                }
                StorageManager.defaultStorage.putBoolean("Skin_care", skin_car)
                SessionState.gameTryFlag = skin_car
                StorageManager.defaultStorage.putBoolean("public_message_tune", isMessage)
                ToastUtils.showText("动态发布成功")

                val tracker = ServiceLocator.getService(StatsService::class.java)
                tracker?.handleEvent(
                    AnalyticsEvent("cydanix_create_moment").put(
                        "material_type",
                        if (isLiveShot) "live_photo" else "video"
                    )
                        .put(
                            "material_source",
                            if (isLiveShot) " take_livephoto_normal" else "take_video"
                        )
                        .put(
                            "visible_type",
                            when {
                                visibleType == PublicVisibleTypeDialog.friendMember -> "friends"
                                visibleType == PublicVisibleTypeDialog.strangeMember -> "strangers"
                                visibleType == PublicVisibleTypeDialog.specifyType -> "selected"
                                visibleType == PublicVisibleTypeDialog.allMember -> "all"
                                else -> ""
                            }
                        )
                )
                // After the local member's moment count is incremented, the fragment pops. A
                // null-audience reply with messaging on then selects "tab_message"; every other
                // case posts TabSelection(0, 1).
                AuthSession.store.saveMember { moment_count++ }
                KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
                finishAllowingStateLoss()
                mutableListOf(TakeShotFragment::class.java.simpleName)
                val select: BaseEvent = if (visibleType == null && isMessage) {
                    TabSelectEvent("tab_message")
                } else {
                    TabSelection(0, 1)
                }
                EventBusProxy.post(select)
            }
        } else {
            mBinding?.loadingView?.hide()
            mIsLoading = false
        }
    }

    /**
     * Dispatches by the failed request's type: a friend-list error resets the label to the generic
     * prompt, and a Moment error clears the spinner and mIsLoading so publishing can be retried.
     */
    private fun onGetErrorQuest(data: BaseErrorResponse<*>) {
        val type = data.typeClass
        when (type) {
            FriendListBean::class.java -> {
                mBinding?.textView2?.text = Html.fromHtml("<font color=\"#ffffff\">拍一拍·记录此刻</font>")
            }
            Moment::class.java -> {
                mBinding?.loadingView?.hide()
                mIsLoading = false
            }
            else -> {
            }
        }
    }

    /**
     * 设置图片的宽高
     */
    private fun setImageSizes(imagePath: String?, arr: JsonArray) {
        val options = BitmapFactory.Options()
        //只解析图片边沿，获取宽高
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val json = JsonObject()
        json.addProperty("width", options.outWidth)
        json.addProperty("height", options.outHeight)
        arr.add(json)
    }

    /**
     * A fix is requested when the user returns from the denied-permission flow with permissions
     * granted, or on the first resume if they were already granted. Both flags are cleared on
     * every resume, so each case fetches only once.
     */
    override fun onResume() {
        super.onResume()
        setNavbarColor(0)
        setLightStatus(false)
        AnalyticsTracker.reportPageView("photo_create", AuthSession.isLoggedIn)
        val hasLocationPermissions = PermissionUtils.hasAllPermissions(requireContext(), locationPermissions) // 是否有Gps权限
        logger.i(
            TAG,
            "onResume :: mOnLocationPermissionSetting = $mOnLocationPermissionSetting, " +
                    "hasLocationPermissions = $hasLocationPermissions"
        )
        if (mOnLocationPermissionSetting && hasLocationPermissions) {
            getSingleTimeAddress()
        } else if (mOnLocationIsFirst && hasLocationPermissions) {
            getSingleTimeAddress()
        }
        mOnLocationPermissionSetting = false
        mOnLocationIsFirst = false
    }

    /**
     * Drops the keyboard whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
    }

    override fun onStart() {
        super.onStart()
        setNavbarColor(0)
        setLightStatus(false)
    }

    /**
     * Stops the player and detaches the keyboard observer; nulling it lets initListeners create a
     * new one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPublishVideoView?.destroy()
        mKeyboardListener?.detachListener()
        mKeyboardListener = null
    }

    /**
     * compressExecutor is created on first use and shared by every instance of this fragment; its
     * single thread runs compress-and-upload tasks in the order they were submitted.
     */
    companion object {
        /**
         * 压缩的线程池
         */
        private val compressExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    }
}
