/*
 * Runs a one-to-one audio call screen. onCreate injects the route values and keeps the screen on.
 * onCreateView builds the binding once, reads the signed-in member and fills the view from the
 * room. A main-thread handler drives a self-reposting one-second timer, which measures elapsed
 * time from startTimeMillis. The speaker switch flips speakerOn and the audio route together.
 * Hang-up and back both open a confirm dialog whose positive button stops the timer and pops the
 * screen. onDestroy stops the timer too and clears the keep-screen-on flag.
 */
package com.brimenia.live.api.ui

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.brimenia.live_api.databinding.LiveCallAudioFragmentLayoutBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.dialog.CustomLiveVideoDialog
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.router.config.Router
import app.session.AuthSession as AppSession
import java.util.Locale

/**
 * 语音通话页面 ("/live/1v1_audio_room"), the audio twin of [LiveCallVideoFragment]: the two
 * members of the call room with their avatars, the call time, the speaker switch and hang-up.
 * Its route parameters are set by [LiveCallAudioFragmentInjection].
 */
class LiveCallAudioFragment : BaseImmersiveFragment() {

    /** The call room handed over by the route ("loveVideoRoom"). */
    var videoRoom: VideoRoom? = null

    /** The room id handed over by the route ("id"). */
    var roomId: String? = null
        private set

    /** The caller's user type handed over by the route ("user_type"). */
    var userType: Int = 0
        private set

    private var binding: LiveCallAudioFragmentLayoutBinding? = null
    private var currentMember: Member? = null
    /**
     * Stays 0 until initView sees a room; the timer is posted only after this is set, so elapsed
     * time is never measured from 0.
     */
    private var startTimeMillis: Long = 0
    private var speakerOn = true
    /**
     * Bound to the main looper, so timer ticks update the text on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself every 1000 ms until removeCallbacksAndMessages clears it. Each tick
     * recomputes from the start time, so late ticks do not add up into a wrong clock.
     */
    private val timerTask = object : Runnable {
        override fun run() {
            updateCallTimeText()
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * roomId and userType have private setters; these two methods are the way code outside the
     * class writes them.
     */
    fun onTagChanged(id: String) {
        roomId = id
    }

    fun onCountChanged(count: Int) {
        userType = count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view exists, so videoRoom is already in place when initView
        // reads it.
        Router.inject(this)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation: a second onCreateView returns the same view
        // without rerunning initView, so no second timer is posted.
        if (binding == null) {
            binding = LiveCallAudioFragmentLayoutBinding.inflate(inflater, container, false)
            currentMember = AppSession.instance().get(Member::class.java)
            initView()
            initListener()
        }
        return binding?.root
    }

    private fun initView() {
        val binding = binding ?: return
        // Alpha 0 hides the gift text but keeps the space it takes in the layout.
        binding.tvGift.alpha = 0f
        val room = videoRoom
        // With no room, only the loading layout shows; the speaker is not set and the timer never
        // starts.
        if (room == null) {
            binding.lLayoutContent.visibility = View.INVISIBLE
            binding.rlLoadLayout.visibility = View.VISIBLE
            return
        }
        binding.rlLoadLayout.visibility = View.GONE
        binding.lLayoutContent.visibility = View.VISIBLE
        val self = currentMember
        val other = peerMember(room)
        binding.tvOwnerName.text = self?.nickname ?: ""
        binding.tvOtherName.text = other?.nickname ?: ""
        ImageLoader.load(binding.ivOwnerAvatar, self?.avatar, isCircle = true)
        ImageLoader.load(binding.ivOtherAvatar, other?.avatar, isCircle = true)
        // Turns the speakerphone on to match speakerOn's initial true.
        setSpeaker(true)
        startTimeMillis = System.currentTimeMillis()
        handler.post(timerTask)
    }

    private fun initListener() {
        val binding = binding ?: return
        binding.bottomControlButton.llyoutHandUp.setOnClickListener { showExitDialog() }
        binding.bottomControlButton.llyoutSpeaker.setOnClickListener { setSpeaker(!speakerOn) }
        // Registered with this fragment as lifecycle owner, so back opens the exit dialog only
        // while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) { showExitDialog() }
    }

    /** The other member of the room: a live member who is not self, else the room owner. */
    private fun peerMember(room: VideoRoom): Member? {
        // With self id 7 and live members 7 and 9, the peer is 9. If only 7 is live, the owner is
        // used unless it is also 7; then null and the name is blank.
        val selfId = currentMember?.id
        return room.live_members?.values?.firstOrNull { it.id != selfId }
            ?: room.member?.takeIf { it.id != selfId }
    }

    private fun setSpeaker(on: Boolean) {
        speakerOn = on
        // When the fragment is detached, context is null and the audio route stays as it was, but
        // speakerOn and the icon still change.
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.isSpeakerphoneOn = on
        binding?.bottomControlButton?.ivSpeaker?.isSelected = on
    }

    private fun updateCallTimeText() {
        // 125 s gives "02:05"; minutes never wrap.
        val secs = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
        // A fixed locale keeps the digits the same whatever the device locale is.
        binding?.tvTimer?.text = String.format(Locale.CHINA, "%02d:%02d", secs / 60, secs % 60)
    }

    private fun showExitDialog() {
        val dialog = CustomLiveVideoDialog(context, object : CustomLiveVideoDialog.LiveVideoCallback {
            override fun onPositiveClick(dialog: CustomLiveVideoDialog) {
                finishCall()
            }
        })
        dialog.show()
        dialog.setTitleText("你正在语音通话中")
        dialog.setContentText("确定要退出吗？")
        dialog.setNegativeText("再等等")
        dialog.setPositiveText("退出")
    }

    private fun finishCall() {
        // Stops the timer before leaving, so no tick touches the views after the pop.
        handler.removeCallbacksAndMessages(null)
        NavigatorHolder.popBack()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        try {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }
}
