/*
 * Shows one audience seat in a video room. It inflates its layout during construction, sizes the
 * seat from the screen width, and fills in the nickname, age and province, avatar, mic icon and
 * label from a Member. A VideoViewListener, passed to bindAudience or clearForOperation, receives
 * user actions, either through onClick or through per-view lambdas. bindAudience turns the seat
 * into an occupied slot and clearForOperation turns it back into an empty one; both set
 * audienceMember, which the click handlers read at click time. startPlayback shows the loading
 * overlay and refresh hides it, while reset, refresh, bindMember, bindAudience and
 * clearForOperation each call refreshBackground.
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
import android.widget.TextView
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import app.module.core.live.api.listener.VideoViewListener
import feature.call.live.api.core.stage.RoomUtils as VideoRoomUtil
import app.storage2.StorageManager
import sdk.media.core.rtc.view.factory.VideoViewFactory
import app.session.AuthSession as AppSession
import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import app.util7.ScreenUtils as DensityUtils
import app.util.StringUtils
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.image2.ImageTransform
import app.log6.LogUtil
import app.feature.flag.FeatureSwitch as FeatureCheck
import app.util.StringUtils as TextCheck
import app.view.click.DebouncedClickListener
/**
 * Needs an AttributeSet, so it is built from XML; init inflates the layout, so binding and
 * currentUser are set before any other method runs.
 */
class VideoAudienceView(context: Context, attrs: AttributeSet) : VideoBaseView(context, attrs), View.OnClickListener {
    /**
     * View.inflate with this as the root attaches the layout and returns that root, so binding is
     * this view itself and each findViewById searches its inflated children.
     */
    var binding: View? = null
    /**
     * The member shown by bindAudience, kept apart from the base class's member; clearForOperation
     * sets it to null, and the click handlers read it when the click happens.
     */
    private var audienceMember: Member? = null
    private var listener: VideoViewListener? = null

    private val TAG2: String = VideoAudienceView::class.java.simpleName

    private val uiHandler: Handler? = Handler()

    /**
     * The logged-in member, read once in initView and compared by id in bindAudience; it is not
     * re-read if the session changes later.
     */
    private var currentUser: BaseMemberBean? = null

    enum class Gender {
        MALE,
        FEMALE
    }

    init {
        initView(context)
    }

    /**
     * Copies the current frame of surfaceView into a new ARGB_8888 bitmap of the same size;
     * Bitmap.createBitmap rejects a zero width or height, so the surface must already be laid out.
     * The copy finishes asynchronously and its callback runs on the main looper.
     */
    @RequiresApi
    fun captureSurface(tag: String?) {
        val bitmap: Bitmap = Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(surfaceView, bitmap, { copyResult ->
            if (copyResult == PixelCopy.SUCCESS) {
                // Only a successful copy reaches the listener, with the caller's tag passed back
                // so results can be matched to requests; any other result code is dropped
                // silently.
                listener?.onSurfaceCaptured(bitmap, tag)
            }
        }, Handler(Looper.getMainLooper()))
    }

    override fun reset() {
        super.reset()
        refreshBackground()
    }

    /**
     * Called from onDetachedFromWindow so queued work cannot run against a detached view.
     */
    fun removeCallbacks() {
        // handler is VideoBaseView's own main-looper handler (its delayed refresh), not the
        // window's. A null token removes every pending callback and message.
        handler?.removeCallbacksAndMessages(null)
        uiHandler?.removeCallbacksAndMessages(null)
    }

    fun initView(context: Context) {
        binding = inflate(context, R.layout.daltavia_view_video_audience, this)
        var w = resources.displayMetrics.widthPixels
        // Falls back to DensityUtils when displayMetrics reports 0; if both give 0, the layout params
        // keep their inflated size and nothing is stored.
        if (w == 0) {
            w = DensityUtils.getScreenWidth(context)
        }
        if (w != 0) {
            val viewParams = binding?.findViewById<RelativeLayout>(R.id.audienceView)?.layoutParams
            // Half the screen width, height from a 5:6 width-to-height ratio
            val pW = (w * 0.5).toInt()
            // Example: w = 1080 gives pW = 540 and pH = 540 / 0.8333 = 648; w = 1081 also gives pW
            // = 540 because toInt truncates.
            val pH = (pW / (5f / 6).toDouble()).toInt()
            viewParams?.width = pW
            viewParams?.height = pH
            // The computed height is saved under "video_guest_view_height" in the default storage.
            StorageManager.defaultStorage.putInt("video_guest_view_height", pH)
            LogUtil.d(TAG2, "init :: width = $w, params width = $pW, params height = $pH")
        }
        // Only the loading background gets its click listener here; videoLayout, bottomInfoLayout
        // and image_change_camera are wired in bindAudience.
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.setOnClickListener(this)
        currentUser = AppSession.getInstance().getCurrentMember()
    }

    fun updateMicIcon(videoRoom: VideoRoom?, memberId: String?) {
        // A null room leaves the icon unchanged; otherwise the icon follows isMicOn for memberId
        // in that room.
        videoRoom ?: return
        binding?.findViewById<ImageView>(R.id.micImg)?.setImageResource(
                if (VideoRoomUtil.isMicOn(videoRoom, memberId)) R.drawable.icon_video_on_white
                else R.drawable.icon_video_off_white)
    }

    fun updateOffMicLabel(offMicUser: Boolean) {
        // Acts only when offMicUser is true; passing false does not hide a label shown earlier,
        // which clearForOperation does instead.
        if (offMicUser) {
            binding?.findViewById<TextView>(R.id.text_off_mic)?.visibility = View.VISIBLE
            // A male member gets the label pinned left with an 8 dp left margin; anyone else,
            // including a null member, gets it pinned right with an 8 dp right margin. The
            // opposite rule is removed first so the two alignments never both apply.
            if (audienceMember?.isMale() == true) {
                (binding?.findViewById<TextView>(R.id.text_off_mic)?.layoutParams as RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                (binding?.findViewById<TextView>(R.id.text_off_mic)?.layoutParams as RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                (binding?.findViewById<TextView>(R.id.text_off_mic)?.layoutParams as RelativeLayout.LayoutParams)?.leftMargin = DensityUtils.dpToPx(8)
            } else {
                (binding?.findViewById<TextView>(R.id.text_off_mic)?.layoutParams as RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                (binding?.findViewById<TextView>(R.id.text_off_mic)?.layoutParams as RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                (binding?.findViewById<TextView>(R.id.text_off_mic)?.layoutParams as RelativeLayout.LayoutParams)?.rightMargin = DensityUtils.dpToPx(8)
            }
            // The lambda reads audienceMember at click time, so after clearForOperation it reports
            // a null id.
            binding?.findViewById<TextView>(R.id.text_off_mic)?.setOnClickListener {
                listener?.onOffMicClick(audienceMember?.id)
            }
        }
    }

    fun refreshBackground() {
        binding?.findViewById<RelativeLayout>(R.id.audienceView)?.apply {
            if (cdnMode) {
                val liveMember: Member? = member
            }
            // Sets the transparent drawable whenever audienceView is found.
            setBackgroundResource(R.drawable.mi_shape_transparent_bg)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgLoadingBg, R.id.videoLayout -> {
                // With the feature switch on and a member bound, the member goes to onMembersClick
                // as a one-element list; otherwise onMemberClick gets the id, which is null for an
                // empty seat.
                if (FeatureCheck.isEnabled() && audienceMember != null) {
                    listener?.run {
                        onMembersClick(arrayListOf(audienceMember!!))
                    }
                } else {
                    listener?.run {
                        onMemberClick(audienceMember?.id)
                    }
                }
            }
            // The info strip always reports a single id, whatever the feature switch says.
            R.id.bottomInfoLayout -> {
                listener?.run { onMemberClick(audienceMember?.id) }
            }
            R.id.image_change_camera -> {
                listener?.run { onSwitchCamera(true) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks()
    }

    fun bindAudience(videoRoom: VideoRoom?, member: Member?, offMicUser: Boolean, listener: VideoViewListener) {
        // A null room returns before anything changes, so the previous listener, member and views
        // stay as they were.
        if (videoRoom == null) {
            return
        }
        // Stored first because the click handlers wired below read them.
        this.listener = listener
        this.audienceMember = member
        binding?.findViewById<TextView>(R.id.waitInviteText)?.visibility = View.GONE
        binding?.findViewById<View>(R.id.middleLayout)?.visibility = View.GONE
        binding?.findViewById<View>(R.id.bottomLayout)?.visibility = View.VISIBLE
        // Re-enabled because clearForOperation disables it.
        binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = true

        // A nickname longer than 5 characters is cut, so "abcdefgh" shows as "abcde.."; a null
        // member or an empty name shows blank.
        binding?.findViewById<TextView>(R.id.bottomNickname)?.text = if (member == null || StringUtils.isEmpty(member.nickname)) {
            ""
        } else if ((member.nickname?.length ?: 0) > 5) {
            member.nickname?.substring(0, 5) + ".."
        } else {
            member.nickname
        }
        val age = member?.age
        val location = member?.location
        var province = location?.province
        // Age is left out when null or 0, and the province part with its separator is left out
        // when empty; a province longer than 3 characters keeps its first 3 plus "..". Example:
        // age 25 and the province "abcdef" give "25岁丨abc..".
        binding?.findViewById<TextView>(R.id.bottomBaseInfo)?.text = (if (age == null || age == 0) "" else "${age}岁") +
                (if (TextCheck.isEmpty(province)) "" else {
                    "丨" + if ((province?.length ?: 0) > 3) {
                        province?.substring(0, 3) + ".."
                    } else {
                        province
                    }
                })

        ImageLoader.loadImage(binding?.findViewById<ImageView>(R.id.circleAvatar), member?.avatar, R.drawable.live_call_icon_live_avatar_bg, true)

        binding?.findViewById<View>(R.id.bottomInfoLayout)?.setOnClickListener(this)

        binding?.findViewById<ImageView>(R.id.micImg)?.setImageResource(
                if (VideoRoomUtil.isMicOn(videoRoom, member?.id)) R.drawable.icon_video_on_white
                else R.drawable.icon_video_off_white)

        binding?.findViewById<LinearLayout>(R.id.videoLayout)?.setOnClickListener(this)

        refreshBackground()
        binding?.findViewById<View>(R.id.bgImg)?.visibility = View.GONE
        updateOffMicLabel(offMicUser)

        // Sex defaults to 0 when the member or its sex is null; the listener hears only about a
        // successful add, with the id captured at bind time.
        binding?.findViewById<VideoAddFriendButton>(R.id.like_btn)?.bind(member?.id, member?.sex ?: 0, videoRoom) { _: Boolean, success: Boolean ->
            if (success) {
                listener?.onAddFriendSuccess(member?.id)
            }
        }

        // Shown only for the logged-in member's own seat; if both member and currentUser are null,
        // the two null ids compare equal and the button is shown.
        binding?.findViewById<View>(R.id.image_change_camera)?.visibility = if (member?.id == currentUser?.id) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding?.findViewById<View>(R.id.iv_photo)?.visibility = if (offMicUser) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding?.findViewById<View>(R.id.image_change_camera)?.setOnClickListener(this)

        // Wrapped in DebouncedClickListener with a 2000 ms window; it reports the id captured at
        // bind time.
        binding?.findViewById<View>(R.id.iv_photo)?.setOnClickListener(object : DebouncedClickListener(2000L) {
            override fun onDebouncedClick(v: View?) {
                listener?.onPhotoClick(member?.id)
            }
        })

        setLabel(member?.label_name)
    }

    /**
     * Unlike bindAudience, this runs even when videoRoom is null, and the listener may be null.
     */
    fun clearForOperation(videoRoom: VideoRoom?, offMicUser: Boolean, operationType: Gender, listener: VideoViewListener?) {
        this.listener = listener
        audienceMember = null
        binding?.findViewById<TextView>(R.id.waitInviteText)?.visibility = View.GONE
        binding?.findViewById<View>(R.id.bottomLayout)?.visibility = View.GONE
        // Disabled, so touching videoLayout no longer reaches onClick; imgLoadingBg keeps its
        // listener.
        binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = false
        binding?.findViewById<TextView>(R.id.text_off_mic)?.visibility = View.GONE
        // Both branches show bgImg; offMicUser only decides whether middleLayout is visible.
        if (offMicUser) {
            binding?.findViewById<View>(R.id.middleLayout)?.visibility = View.VISIBLE
            binding?.findViewById<View>(R.id.bgImg)?.visibility = View.VISIBLE
        } else {
            binding?.findViewById<View>(R.id.middleLayout)?.visibility = View.GONE
            binding?.findViewById<View>(R.id.bgImg)?.visibility = View.VISIBLE
        }
        binding?.findViewById<View>(R.id.image_change_camera)?.visibility = View.GONE
        // Clears the base class's member as well as audienceMember.
        member = null
        // Rebinds the add-friend button with an empty id and no result callback.
        binding?.findViewById<VideoAddFriendButton>(R.id.like_btn)?.bind("", audienceMember?.sex ?: 0, videoRoom)
        binding?.findViewById<ImageView>(R.id.localNoNameAuthIv)?.visibility = View.GONE
        refreshBackground()
    }

    fun showLoadingText(text: String?) {
        // startPlayback shows the overlay and the connecting state first, then the caller's text
        // is set on the same TextLoadingView.
        startPlayback()
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.setLoadingText(text)
    }


    fun setAuthImage(show: Boolean, url: String?) {
        // The url is loaded, center-cropped, only when show is true; otherwise the image is hidden
        // and nothing is loaded.
        if (show) {
            binding?.findViewById<ImageView>(R.id.localNoNameAuthIv)?.visibility = View.VISIBLE
            ImageLoader.loadScaledImage(binding?.findViewById<ImageView>(R.id.localNoNameAuthIv), url, -1, false, 0, 0, ImageScaleType.CENTER_CROP, ImageTransform.NONE)
        } else {
            binding?.findViewById<ImageView>(R.id.localNoNameAuthIv)?.visibility = View.GONE
        }
    }

    /**
     * Reverses startPlayback by hiding the loading background and text loader, then sets the
     * background again.
     */
    override fun refresh() {
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.GONE
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = View.GONE
        refreshBackground()
    }

    override fun setBreakRule(isShow: Boolean) {
        // Toggles breakRuleLocalIv and leaves the rest of the view unchanged.
        if (isShow) {
            binding?.findViewById<View>(R.id.breakRuleLocalIv)?.visibility = View.VISIBLE
        } else {
            binding?.findViewById<View>(R.id.breakRuleLocalIv)?.visibility = View.GONE
        }
    }

    fun setLabel(label: String?) {
        // A null or empty label hides the whole cl_label container instead of showing an empty
        // tag.
        if (StringUtils.isEmpty(label)) {
            binding?.findViewById<View>(R.id.cl_label)?.visibility = View.GONE
        } else {
            binding?.findViewById<View>(R.id.cl_label)?.visibility = View.VISIBLE
            binding?.findViewById<TextView>(R.id.tv_label)?.text = label
        }
    }

    override fun bindMember(offMicUser: Boolean, liveMember: Member, agoraManager: VideoViewFactory) {
        // The base binding runs first, then the background is set again.
        super.bindMember(offMicUser, liveMember, agoraManager)
        refreshBackground()
    }

    /**
     * Shows the clickable loading background and puts the text loader into its connecting state;
     * refresh hides both.
     */
    override fun startPlayback() {
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.VISIBLE
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.showConnecting()
    }

    /**
     * The videoLayout container, or null if the layout has no such view.
     */
    override fun getVideoLayout(): LinearLayout? = binding?.findViewById<LinearLayout>(R.id.videoLayout)

    fun setTextLoadingView(visibility: Int) {
        // Takes a raw View visibility constant such as View.GONE and applies it unchanged.
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = visibility
    }
}
