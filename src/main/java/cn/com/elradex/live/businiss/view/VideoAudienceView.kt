package cn.com.elradex.live.businiss.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.PixelCopy
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import app.module.core.live.api.listener.VideoViewListener
import app.module.core.live.common.room.VideoRoomUtil
import app.module.core.live.common.util.LiveUtil
import app.module.core.live.media.video.VideoViewFactory
import app.session.AuthSession as AppSession
import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import kotlinx.android.synthetic.main.yidui_view_video_audience.view.*
import app.util7.ScreenUtils2 as DensityUtils
import app.util.StringUtils
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.image2.ImageTransform
import app.log6.LogUtil
import lib.kit.ui.utils.check.FeatureCheck
import lib.kit.ui.utils.check.TextCheck
import app.view.click.DebouncedClickListener
class VideoAudienceView(context: Context, attrs: AttributeSet) : VideoBaseView(context, attrs), View.OnClickListener {
    var binding: View? = null
    private var audienceMember: Member? = null
    private var listener: VideoViewListener? = null

    private val TAG2: String = VideoAudienceView::class.java.simpleName

    private val uiHandler: Handler? = Handler()

    private var currentUser: BaseMemberBean? = null

    enum class Gender {
        MALE,
        FEMALE
    }

    init {
        initView(context)
    }

    @RequiresApi
    fun captureSurface(tag: String?) {
        // Surface width and height must be non-zero here; Bitmap.createBitmap throws on a zero
        // size. The copy result arrives on the main looper, so the listener is called on the UI
        // thread.
        val bitmap: Bitmap = Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(surfaceView, bitmap, {
            listener?.onSurfaceCaptured(bitmap, tag)
        }, Handler(Looper.getMainLooper()))
    }

    override fun reset() {
        super.reset()
        refreshBackground()
    }

    fun removeCallbacks() {
        // handler is null while the view is detached, so the safe call skips it. A null token
        // removes every pending callback and message.
        handler?.removeCallbacksAndMessages(null)
        uiHandler?.removeCallbacksAndMessages(null)
    }

    fun initView(context: Context) {
        binding = inflate(context, R.layout.daltavia_view_video_audience, this)
        var w = resources.displayMetrics.widthPixels
        // Falls back to LiveUtil when displayMetrics reports 0; if both give 0, the layout params
        // keep their inflated size and nothing is stored.
        if (w == 0) {
            w = LiveUtil.getScreenWidth(context)
        }
        if (w != 0) {
            val viewParams = binding?.audienceView?.layoutParams
            // Half the screen width, height from a 5:6 width-to-height ratio
            val pW = (w * 0.5).toInt()
            // For w = 1080: pW = 540 and pH = 540 / 0.8333 = 648.
            val pH = (pW / (5f / 6).toDouble()).toInt()
            viewParams?.width = pW
            viewParams?.height = pH
            // The computed height is saved under "video_guest_view_height" in LiveUtil storage.
            LiveUtil.putInt(context, "video_guest_view_height", pH)
            LogUtil.d(TAG2, "init :: width = $w, params width = $pW, params height = $pH")
        }
        binding?.imgLoadingBg?.setOnClickListener(this)
        currentUser = AppSession.getInstance().getCurrentMember()
    }

    fun updateMicIcon(videoRoom: VideoRoom?, memberId: String?) {
        videoRoom ?: return
        binding?.micImg?.setImageResource(
                if (VideoRoomUtil.isVideoOn(videoRoom, memberId)) R.drawable.icon_video_on_white
                else R.drawable.icon_video_off_white)
    }

    fun updateOffMicLabel(offMicUser: Boolean) {
        // A false value leaves the label's current visibility unchanged.
        if (offMicUser) {
            binding?.text_off_mic?.visibility = View.VISIBLE
            // Assumes text_off_mic sits in a RelativeLayout, since the cast throws otherwise. Male
            // members get the label on the left, all others on the right, each with an 8dp margin.
            if (audienceMember?.isMale == true) {
                (binding?.text_off_mic?.layoutParams as RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                (binding?.text_off_mic?.layoutParams as RelativeLayout.LayoutParams)?.leftMargin = DensityUtils.dpToPx(8)
            } else {
                (binding?.text_off_mic?.layoutParams as RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                (binding?.text_off_mic?.layoutParams as RelativeLayout.LayoutParams)?.rightMargin = DensityUtils.dpToPx(8)
            }
            binding?.text_off_mic?.setOnClickListener {
                listener?.onOffMicClick(audienceMember?.id)
            }
        }
    }

    fun refreshBackground() {
        binding?.audienceView?.apply {
            if (cdnMode) {
                val liveMember: Member? = member
            }
            setBackgroundResource(R.drawable.mi_shape_transparent_bg)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgLoadingBg, R.id.videoLayout -> {
                // With FeatureCheck on and a member bound, the listener gets a one-item list.
                // Otherwise it gets the id, which is null when no member is bound.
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
        // A null room returns before the listener and member are stored, so the view keeps its
        // previous binding.
        if (videoRoom == null) {
            return
        }
        this.listener = listener
        this.audienceMember = member
        binding?.waitInviteText?.visibility = View.GONE
        binding?.middleLayout?.visibility = View.GONE
        binding?.bottomLayout?.visibility = View.VISIBLE
        binding?.videoLayout?.isEnabled = true

        binding?.bottomNickname?.text = if (member == null || StringUtils.isEmpty(member.nickname)) {
            ""
        } else if ((member.nickname?.length ?: 0) > 5) {
            member.nickname?.substring(0, 5) + ".."
        } else {
            member.nickname
        }
        val age = member?.age
        val location = member?.location
        var province = location?.province
        // Age is left out when it is null or 0. The separator appears only when a province is
        // present, and provinces longer than 3 characters are cut to 3 plus "..". For example, age
        // 25 with a 4-character province gives "25岁丨" followed by the first 3 characters and "..".
        binding?.bottomBaseInfo?.text = (if (age == null || age == 0) "" else "$age岁") +
                (if (TextCheck.isEmpty(province)) "" else {
                    "丨" + if ((province?.length ?: 0) > 3) {
                        province?.substring(0, 3) + ".."
                    } else {
                        province
                    }
                })

        ImageLoader.loadImage(binding?.circleAvatar, member?.avatar, R.drawable.live_call_icon_live_avatar_bg, true)

        binding?.bottomInfoLayout?.setOnClickListener(this)

        binding?.micImg?.setImageResource(
                if (VideoRoomUtil.isVideoOn(videoRoom, member?.id)) R.drawable.icon_video_on_white
                else R.drawable.icon_video_off_white)

        binding?.videoLayout?.setOnClickListener(this)

        refreshBackground()
        binding?.bgImg?.visibility = View.GONE
        updateOffMicLabel(offMicUser)

        binding?.like_btn?.bind(member?.id, member?.sex ?: 0, videoRoom) { _: Boolean, success: Boolean ->
            if (success) {
                // Only a successful like-button result is reported.
                listener?.onAddFriendSuccess(member?.id)
            }
        }

        // The switch-camera button is shown only when the bound member is the signed-in user. A
        // null member id also matches a null current-user id.
        binding?.image_change_camera?.visibility = if (member?.id == currentUser?.id) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding?.iv_photo?.visibility = if (offMicUser) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding?.image_change_camera?.setOnClickListener(this)

        // Taps within 2000 ms of the previous one are ignored.
        binding?.iv_photo?.setOnClickListener(object : DebouncedClickListener(2000L) {
            override fun onDebouncedClick(v: View?) {
                listener?.onPhotoClick(member?.id)
            }
        })

        setLabel(member?.label_name)
    }

    fun clearForOperation(videoRoom: VideoRoom?, offMicUser: Boolean, operationType: Gender, listener: VideoViewListener?) {
        this.listener = listener
        // audienceMember is cleared before like_btn.bind below, so that call always receives sex 0
        // and an empty id.
        audienceMember = null
        binding?.waitInviteText?.visibility = View.GONE
        binding?.bottomLayout?.visibility = View.GONE
        binding?.videoLayout?.isEnabled = false
        binding?.text_off_mic?.visibility = View.GONE
        // bgImg is shown in both cases; only middleLayout depends on offMicUser.
        if (offMicUser) {
            binding?.middleLayout?.visibility = View.VISIBLE
            binding?.bgImg?.visibility = View.VISIBLE
        } else {
            binding?.middleLayout?.visibility = View.GONE
            binding?.bgImg?.visibility = View.VISIBLE
        }
        binding?.image_change_camera?.visibility = View.GONE
        member = null
        binding?.like_btn?.bind("", audienceMember?.sex ?: 0, videoRoom)
        binding?.localNoNameAuthIv?.visibility = View.GONE
        refreshBackground()
    }

    fun showLoadingText(text: String?) {
        // startPlayback makes imgLoadingBg visible and shows the connecting state before the text
        // is applied.
        startPlayback()
        binding?.textLoadingView?.setLoadingText(text)
    }


    fun setAuthImage(show: Boolean, url: String?) {
        if (show) {
            binding?.localNoNameAuthIv?.visibility = View.VISIBLE
            ImageLoader.loadScaledImage(binding?.localNoNameAuthIv, url, -1, false, 0, 0, ImageScaleType.CENTER_CROP, ImageTransform.NONE)
        } else {
            binding?.localNoNameAuthIv?.visibility = View.GONE
        }
    }

    override fun refresh() {
        binding?.imgLoadingBg?.visibility = View.GONE
        binding?.textLoadingView?.visibility = View.GONE
        refreshBackground()
    }

    override fun setBreakRule(isShow: Boolean) {
        if (isShow) {
            binding?.breakRuleLocalIv?.visibility = View.VISIBLE
        } else {
            binding?.breakRuleLocalIv?.visibility = View.GONE
        }
    }

    fun setLabel(label: String?) {
        if (StringUtils.isEmpty(label)) {
            binding?.cl_label?.visibility = View.GONE
        } else {
            binding?.cl_label?.visibility = View.VISIBLE
            binding?.tv_label?.text = label
        }
    }

    override fun bindMember(offMicUser: Boolean, liveMember: Member, agoraManager: VideoViewFactory) {
        super.bindMember(offMicUser, liveMember, agoraManager)
        refreshBackground()
    }

    override fun startPlayback() {
        binding?.imgLoadingBg?.visibility = View.VISIBLE
        binding?.textLoadingView?.showConnecting()
    }

    override fun getVideoLayout(): LinearLayout? = binding?.videoLayout

    fun setTextLoadingView(visibility: Int) {
        binding?.textLoadingView?.visibility = visibility
    }
}
