/*
 * Renders one seat of a two-person video room, either filled with a member's nickname, age and
 * province line, avatar, mic icon, label and like button, or shown as an empty seat. initView
 * inflates the layout and sizes the audience area once, at construction. bindMember(room, member,
 * …) and showEmptySeat each replace the VideoViewListener and the member2 field, and the click
 * handlers read that state only when a click arrives. startPlayback and refresh show and hide the
 * loading overlay, and removeCallbacks clears pending handler work when the view is detached.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.PixelCopy
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import app.module.core.live.api.listener.VideoViewListener
import sdk.media.core.rtc.view.factory.VideoViewFactory
import feature.call.live.api.core.stage.RoomUtils as RoomUtil
import app.util7.ScreenUtils as ScreenUtil
import app.session.AuthSession as AppSession
import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.image2.ImageTransform as ImageTransformType
import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtils
import app.util.StringUtils
import app.view.click.DebouncedClickListener
import app.feature.flag.FeatureSwitch as FeatureToggle
import app.util.StringUtils as TextUtil
/**
 * 二人交友View
 */
class TwoVideoAudienceView(context: Context, attrs: AttributeSet) : VideoBaseView(context, attrs), View.OnClickListener {

    private val TAG = TwoVideoAudienceView::class.java.simpleName

    /**
     * Root view returned by inflate; every view lookup in this class goes through it with
     * findViewById on each call.
     */
    var binding: View? = null

    /**
     * Member bound by bindMember and set to null by showEmptySeat; click handlers read its id at
     * click time, so they act on the latest binding.
     */
    private var member2: Member? = null

    /**
     * Replaced on every bindMember or showEmptySeat call, so all callbacks reach the most recently
     * supplied listener.
     */
    private var listener: VideoViewListener? = null

    /**
     * Bound to the looper of the thread that constructs the view; its queue is cleared together
     * with the base handler in removeCallbacks.
     */
    private val handler3: Handler? = Handler()

    /**
     * Read once during init and never refreshed; bindMember compares its id with the bound
     * member's id to decide whether the camera-switch icon is shown.
     */
    private var currentUser: BaseMemberBean? = null

    init {
        initView(context)
    }

    override fun reset() {
        super.reset()

        // Re-applies the seat background after the base class has reset its own state.
        updateBackground()
    }

    override fun refresh() {
        // Undoes startPlayback by hiding both the loading background and the loading text.
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.GONE
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = View.GONE
        updateBackground()
    }

    override fun bindMember(isMember: Boolean, liveMember: Member, agoraManager: VideoViewFactory) {
        super.bindMember(isMember, liveMember, agoraManager)

        updateBackground()
    }

    override fun startPlayback() {
        // The loading background is clickable from init onward, so a tap during loading is routed
        // through onClick like a video tap.
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.VISIBLE
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.showConnecting()
    }

    override fun getVideoLayout(): LinearLayout? = binding?.findViewById(R.id.videoLayout)

    @RequiresApi
    fun captureSnapshot(filePath: String) {
        val width = surfaceView.width
        val height = surfaceView.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // PixelCopy fills the bitmap asynchronously and posts the callback on the main looper. The
        // listener receives the bitmap only when the copy succeeds.
        PixelCopy.request(surfaceView, bitmap, PixelCopy.OnPixelCopyFinishedListener { result ->
            if (result == PixelCopy.SUCCESS) {
                listener?.onSurfaceCaptured(bitmap, filePath)
            }
        }, Handler(Looper.getMainLooper()))
    }

    fun removeCallbacks() {
        // A null token removes every pending callback and message, on the base handler and on
        // handler3.
        handler?.removeCallbacksAndMessages(null)
        handler3?.removeCallbacksAndMessages(null)
    }

    private fun initView(ctx: Context) {
        binding = inflate(ctx, R.layout.daltavia_view_two_video_audience, this)

        //根据屏幕宽度+固定宽高比尺寸
        var width = resources.displayMetrics.widthPixels
        // Falls back to the screen utility when display metrics report zero width; if both report
        // zero, the layout keeps its inflated size.
        if (width == 0) width = ScreenUtil.getScreenWidth(ctx)
        if (width != 0) {
            val params = binding?.findViewById<RelativeLayout>(R.id.audienceView)?.layoutParams
            val paramsWidth = (0.5 * width).toInt()
            // Worked example: for a 1080 px wide screen the seat is 540 px wide and 540 /
            // 0.64285713 = 840.00…, truncated to 840 px high.
            val paramsHeight = (paramsWidth / 0.64285713f).toInt()
            params?.width = paramsWidth
            params?.height = paramsHeight
            LogUtil.d(TAG, "init :: width = $width, params width = $paramsWidth, params height = $paramsHeight")
        }
        // The current member is captured here for the camera-switch check in bindMember.
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.setOnClickListener(this)
        currentUser = AppSession.getInstance().getCurrentMember()
    }

    fun setMicImage(room: VideoRoom?, id: String?) {
        room ?: return
        binding?.findViewById<ImageView>(R.id.micImg)?.setImageResource(if (RoomUtil.isMicOn(room, id)) R.drawable.icon_video_on_white else R.drawable.icon_video_off_white)
    }

    /**
     * Only ever shows the off-mic text; hiding it is left to showEmptySeat.
     */
    fun setupOffMicText(isOffMicMember: Boolean) {
        if (isOffMicMember) {
            binding?.findViewById<StateTextView>(R.id.text_off_mic)?.visibility = View.VISIBLE
            // Both casts read the same layout params object: the text is aligned to the parent's
            // right edge with an 8 dp right margin.
            val lp1 = binding?.findViewById<StateTextView>(R.id.text_off_mic)?.layoutParams as RelativeLayout.LayoutParams
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            val lp2 = binding?.findViewById<StateTextView>(R.id.text_off_mic)?.layoutParams as RelativeLayout.LayoutParams
            lp2.rightMargin = DensityUtils.dp2px(8)

            // A new listener replaces the previous one on each call; it reads member2 when tapped,
            // not when it is set.
            binding?.findViewById<StateTextView>(R.id.text_off_mic)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener?.let {
                        it.onOffMicClick(member2?.id)
                    }
                }
            })
        }
    }

    /**
     * 背景图片变化
     */
    private fun updateBackground() {
        // Returns early if the audience view is missing; otherwise the background is always set to
        // the transparent shape, whatever the cdn mode.
        val view = binding?.findViewById<RelativeLayout>(R.id.audienceView) ?: return
        if (cdnMode) {
            val member = member?.let {
            }
        }
        view.setBackgroundResource(R.drawable.mi_shape_transparent_bg)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.videoLayout -> {
                val liveMember = member2
                // With the feature switch off, or with no bound member, a click reports a single
                // id, which may be null. Otherwise the member is passed as a one-element list.
                if (!FeatureToggle.isEnabled() || (liveMember == null)) {
                    listener?.let {
                        it.onMemberClick(member2?.id)
                    }
                } else {
                    listener?.let {
                        it.onMembersClick(arrayListOf(liveMember))
                    }
                }
            }
            R.id.imgLoadingBg -> {
                val liveMember = member2
                if (!FeatureToggle.isEnabled() || (liveMember == null)) {
                    listener?.let {
                        it.onMemberClick(member2?.id)
                    }
                } else {
                    listener?.let {
                        it.onMembersClick(arrayListOf(liveMember))
                    }
                }
            }
            // Taps on the bottom info area always report just the id, whatever the feature switch
            // says.
            R.id.bottomInfoLayout -> {
                listener?.let {
                    it.onMemberClick(member2?.id)
                }
            }
            R.id.image_change_camera -> {
                // Only reachable when the icon is visible, which bindMember allows only for the
                // current user's own seat.
                listener?.onSwitchCamera(true)
            }
            else -> {
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending handler work once the view leaves the window.
        removeCallbacks()
    }

    fun bindMember(room: VideoRoom?, member: Member?, isOffMicMember: Boolean, listener: VideoViewListener) {
        // A null room leaves the whole view untouched, including the previous listener and member.
        room ?: return
        this.listener = listener
        member2 = member
        binding?.findViewById<TextView>(R.id.waitInviteText)?.visibility = View.GONE
        binding?.findViewById<LinearLayout>(R.id.middleLayout)?.visibility = View.GONE
        binding?.findViewById<RelativeLayout>(R.id.bottomLayout)?.visibility = View.VISIBLE
        binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = true
        var showNickname: String? = ""
        member?.let {
            if (!TextUtil.isEmpty(it.nickname)) {
                // Nicknames longer than 5 characters keep their first 5 and get "..", so a
                // 7-character name shows as 5 characters plus "..".
                showNickname = if ((it.nickname?.length ?: 0) > 5) it.nickname?.substring(0, 5) + ".." else it.nickname
            }
        }
        binding?.findViewById<TextView>(R.id.bottomNickname)?.text = showNickname
        val age = member?.age
        var province: String? = member?.location?.province
        val labels = StringBuilder()
        // Age null or 0 adds nothing. A province longer than 3 characters is cut to 3 plus "..",
        // so age 25 and "ABCDE" give "25岁 丨 ABC..". With no age the text starts with the
        // separator.
        labels.append(if (age == null || age == 0) "" else "${age}岁")
        if (!TextUtil.isEmpty(province)) labels.append(" 丨 ${if ((province?.length ?: 0) > 3) "${province?.substring(0, 3)}.." else province}")
        binding?.findViewById<TextView>(R.id.bottomBaseInfo)?.text = labels.toString()
        ImageLoader.loadImage(binding?.findViewById<ImageView>(R.id.circleAvatar), member?.avatar, R.drawable.icon_live_avatar_bg, true)
        binding?.findViewById<RelativeLayout>(R.id.bottomInfoLayout)?.setOnClickListener(this)
        binding?.findViewById<ImageView>(R.id.micImg)?.setImageResource(if (RoomUtil.isMicOn(room, member?.id)) R.drawable.icon_video_on_white else R.drawable.icon_video_off_white)
        binding?.findViewById<LinearLayout>(R.id.videoLayout)?.setOnClickListener(this)
        updateBackground()
        binding?.findViewById<ImageView>(R.id.bgImg)?.visibility = View.GONE
        setupOffMicText(isOffMicMember)
        // LikeCallback forwards to onAddFriendSuccess only when the like result reports true.
        binding?.findViewById<VideoAddFriendButton>(R.id.like_btn)?.bind(member?.id, member?.sex ?: 0, room, LikeCallback(this.listener, member))
        // A matching id shows the camera-switch icon, so users can switch cameras only on their
        // own seat.
        binding?.findViewById<ImageView>(R.id.image_change_camera)?.visibility = if (member?.id == currentUser?.id) View.VISIBLE else View.GONE
        binding?.findViewById<ImageView>(R.id.iv_photo)?.visibility = if (isOffMicMember) View.VISIBLE else View.GONE
        binding?.findViewById<ImageView>(R.id.image_change_camera)?.setOnClickListener(this)
        // Photo taps are debounced with a 2000 interval before onPhotoClick is called.
        binding?.findViewById<ImageView>(R.id.iv_photo)?.setOnClickListener(InviteClickListener(this.listener, member, 2000))
        setLabel(member?.label_name)
    }

    fun showEmptySeat(room: VideoRoom?, isOffMicMember: Boolean, listener: VideoViewListener?) {
        this.listener = listener
        member2 = null
        binding?.findViewById<TextView>(R.id.waitInviteText)?.visibility = View.GONE
        binding?.findViewById<RelativeLayout>(R.id.bottomLayout)?.visibility = View.GONE
        // Disabling the video layout stops it from delivering the click bound in bindMember while
        // the seat is empty.
        binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = false
        binding?.findViewById<StateTextView>(R.id.text_off_mic)?.visibility = View.GONE
        // The background image is shown in both branches; only the middle layout depends on the
        // off-mic flag.
        if (isOffMicMember) {
            binding?.findViewById<LinearLayout>(R.id.middleLayout)?.visibility = View.VISIBLE
            binding?.findViewById<ImageView>(R.id.bgImg)?.visibility = View.VISIBLE
        } else {
            binding?.findViewById<LinearLayout>(R.id.middleLayout)?.visibility = View.GONE
            binding?.findViewById<ImageView>(R.id.bgImg)?.visibility = View.VISIBLE
        }
        binding?.findViewById<ImageView>(R.id.image_change_camera)?.visibility = View.GONE
        // Clears the base class member as well, so later background and base-class logic see an
        // empty seat.
        member = null
        // member2 was set to null above, so the sex argument falls back to 0 and the button is
        // bound with an empty id.
        binding?.findViewById<VideoAddFriendButton>(R.id.like_btn)?.bind("", member2?.sex ?: 0, room)
        binding?.findViewById<ImageView>(R.id.localNoNameAuthIv)?.visibility = View.GONE
        updateBackground()
    }

    fun showLoadingText(text: String?) {
        // Shows the loading overlay in its connecting state first, then replaces the text with the
        // given one.
        startPlayback()
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.let { loadingView ->
            loadingView.setLoadingText(text)
        }
    }

    fun setNoNameAuthImage(isNoNameAuth: Boolean, noNameAuthUrl: String?) {
        if (isNoNameAuth) {
            binding?.findViewById<ImageView>(R.id.localNoNameAuthIv)?.visibility = View.VISIBLE
            // Loads the url center-cropped with no transform; a false flag hides the image without
            // clearing it.
            ImageLoader.loadImageWithOptions(binding?.findViewById<ImageView>(R.id.localNoNameAuthIv), noNameAuthUrl, -1, false, 0, 0, ImageScaleType.CENTER_CROP, ImageTransformType.NONE)
        } else {
            binding?.findViewById<ImageView>(R.id.localNoNameAuthIv)?.visibility = View.GONE
        }
    }

    override fun setBreakRule(isBreakRule: Boolean) {
        binding?.findViewById<ImageView>(R.id.breakRuleLocalIv)?.visibility = if (isBreakRule) View.VISIBLE else View.GONE
    }

    fun setLabel(label: String?) {
        // An empty label hides the whole label container rather than showing an empty text.
        if (StringUtils.isEmpty(label)) {
            binding?.findViewById<ConstraintLayout>(R.id.cl_two_video_label)?.visibility = View.GONE
        } else {
            binding?.findViewById<ConstraintLayout>(R.id.cl_two_video_label)?.visibility = View.VISIBLE
            binding?.findViewById<TextView>(R.id.tv_two_video_label)?.text = label
        }
    }

    fun setTextLoadingView(visibility: Int) {
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = visibility
    }

    /**
     * Adapts the like button's two-Boolean callback; the first flag is ignored.
     */
    private class LikeCallback(private val listener: VideoViewListener?, private val member: Member?) : (Boolean, Boolean) -> Unit {
        override fun invoke(flag: Boolean, isLike: Boolean) {
            if (isLike) {
                listener?.onAddFriendSuccess(member?.id)
            }
        }
    }

    /**
     * Holds the listener and member captured at bind time, so later rebinding does not change what
     * an existing instance reports.
     */
    private class InviteClickListener(private val listener: VideoViewListener?, private val member: Member?, interval: Long) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(v: View?) {
            listener?.onPhotoClick(member?.id)
        }
    }

}
