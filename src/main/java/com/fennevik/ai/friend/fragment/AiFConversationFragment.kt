/*
 * Runs one AI-friend chat screen for a scene. When the view is created it builds the message list
 * and input, then asks ConversationPresenter to create a conversation for the scene id; sending
 * stays disabled until onConversationCreated succeeds. Sent text goes to both the presenter and
 * the adapter. onSendMsgFinished then adds a waiting placeholder, and onReceiveMsg replaces it
 * with the reply, re-enables input and may open the task-finished page. A screenshot observer, a
 * keyboard layout listener and a delayed storage permission request are set up in initView and
 * released in onDestroy.
 */
package com.fennevik.ai.friend.fragment

import app.aifriend.module.chat.contract.ConversationCallback as ConversationListener
import app.aifriend.module.chat.event.SceneConversationFailedEvent as ConversationCreateFailEvent
import app.aifriend.chat.audio.player.TtsAudioPlayer as AiTtsAudioPlayer
import app.aifriend.module.chat.media.ScreenShotObserver as ScreenShotHelper
import app.aifriend.module.chat.media.TtsPlayCallback as TtsPlayListener
import app.aifriend.chat.conversation.presenter.ConversationPresenter
import app.util.StringUtils as TextUtil
import app.util.MainHandler as ThreadHelper
import app.tracking3.AnalyticsRegistry as ServiceLocator
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder as SensorTrackerImpl
import app.event.bus.EventBusProxy as EventBusManager
import app.common3.ToastUtils
import app.time.ServerClock as TimeUtils
import app.session.AuthSession as MemberManager
import permission.request.PermissionManager
import app.router.config.Router as RouterHelper
import app.config6.ConfigManager

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennevik.ai.friend.adapter.AiChatMessageAdapter
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean
import com.fennevik.ai.friend.databinding.AifFragmentConversationBinding
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.KeyboardLayoutObserver
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment

import java.io.File
import java.util.UUID

class AiFConversationFragment : BaseFragment(), ConversationListener, TtsPlayListener {
    /**
     * Built with this fragment as its callback, so conversation creation, send results and replies
     * come back through the ConversationListener overrides below.
     */
    private var conversationPresenter = ConversationPresenter(this)
    private var messageAdapter: AiChatMessageAdapter? = null

    /**
     * Kept across view recreation: onCreateView only inflates while this is null, so initView and
     * loadData run at most once per fragment instance.
     */
    private var binding: AifFragmentConversationBinding? = null

    private var layoutManager: LinearLayoutManager? = null
    private var rootView: View? = null
    /**
     * Attached to the activity's decor view, which is saved in rootView so removeKeyBoardListener
     * can detach it from the same view tree.
     */
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null
    private var ttsAudioPlayer: AiTtsAudioPlayer? = null
    private var screenShotListener: ScreenShotHelper? = null
    private var backClickListener: (() -> Unit)? = null

    /**
     * An argument overwrites this only when it is non-empty, so a value set on the instance before
     * onCreate survives a null or empty argument.
     */
    var sceneId: String? = null

    companion object {
        private const val KEY_SCENE_ID = "KEY_SCENE_ID"

        /**
         * The scene id travels in the arguments bundle and is read back in onCreate; a null scene
         * is stored as null.
         */
        fun newInstance(scene: String?): AiFConversationFragment {
            return AiFConversationFragment().apply {
                Bundle().apply {
                    putString(KEY_SCENE_ID, scene)
                }.run {
                    arguments = this
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, and the keyboard observer
        // registered later reacts to the resulting layout changes.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        RouterHelper.inject(this)
        val scene = arguments?.getString(KEY_SCENE_ID)
        if (!TextUtil.isEmpty(scene)) {
            sceneId = scene
        }
        // An empty id only produces a toast; if sceneId is null, loadData does nothing and the
        // input stays disabled.
        if (TextUtil.isEmpty(sceneId)) {
            ToastUtils.showToast("无法获取场景id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // loadData runs after initView, so the adapter and player exist before the presenter
            // is asked to create the conversation.
            binding = AifFragmentConversationBinding.inflate(inflater, container, false).apply {
                initView()

                loadData()
            }

        }

        return binding?.root
    }

    private fun loadData() {
        sceneId?.run {
            conversationPresenter.createConversation(this)
        }
    }

    fun setOnBackClickListener(block: () -> Unit) {
        this.backClickListener = block
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun AifFragmentConversationBinding.initView() {
        // With no context, initView returns early, leaving the adapter, player and listeners
        // unset; the other calls that use them are null-safe.
        val mContext = this@AiFConversationFragment.context ?: return
        tvTitle.text = "会话创建中,请稍等......"
        // Sending stays disabled until onConversationCreated enables it with the input hint.
        inputView.disableSendMsg(reason = "会话创建中,请稍等......")
        val player = AiTtsAudioPlayer(mContext).apply {
            setPlayCallback(this@AiFConversationFragment)
        }
        ttsAudioPlayer = player
        // The adapter shares this presenter and player, so playback started from list items
        // reports back to this fragment's TTS callbacks.
        messageAdapter = AiChatMessageAdapter(rvMessage, conversationPresenter, player)
        layoutManager = LinearLayoutManager(mContext)
        // Long-press opens the report dialog only for messages the user did not send, passing
        // msg_id and returning true; own messages return false.
        messageAdapter?.setLongClickListener { data, _ ->
            var result = false
            if (!data.isSelfSend) {
                RouterHelper.build("/ai/report/dialog")
                    .withParam("msg_id", data.msgId)
                    .navigate()

                result = true
            }

            result
        }
        backButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                backClickListener?.invoke()
            }
        })
        rvMessage.layoutManager = layoutManager
        rvMessage.adapter = messageAdapter
        // Hides the keyboard on any list touch, and returning false still lets the RecyclerView
        // handle scrolling.
        rvMessage.setOnTouchListener { _, _ ->
            inputView.hideKeyboard()
            false
        }

        inputView.setOnSendTextMsgListener { text ->
            sendTextMsg(text)
            // Input locks after each send unless the config explicitly sets wait_ai_message to
            // false; a missing config or a null flag also locks it. onReceiveMsg or a failed send
            // unlocks it.
            val appConfig = ConfigManager.getAppConfig().get() as AppConfiguration?
            val friendConfig = appConfig?.ai_friend_cfg
            if (appConfig == null || friendConfig == null || friendConfig.wait_ai_message != false) {
                inputView.disableSendMsg(reason = "对方正在回复中......")
            }
        }

        val delay = 1000L
        // The permission check is deferred by 1000 ms instead of running during view setup.
        ThreadHelper.postDelayed(delay) {
            requestStoragePermission()
        }

        // Registered with the context here and unregistered in destroyResource; each screenshot
        // path is passed to onScreenShotCapture.
        screenShotListener = ScreenShotHelper().apply {
            register(mContext)
            setListener(object : ScreenShotHelper.OnScreenShotListener {
                override fun onScreenShot(path: String?) {
                    this@AiFConversationFragment.onScreenShotCapture(path)
                }
            })
        }
        // Every keyboard show or hide scrolls to the last item; with an empty adapter the target
        // position is -1.
        addKeyBoardListener { isShowing ->
            layoutManager?.scrollToPosition((messageAdapter?.itemCount ?: 0) - 1)
        }

        sensorEnterConversationClick()
    }

    /**
     * If the decor view is null, nothing is registered. The observer is created only once, but
     * every call adds it as a global layout listener and replaces its callback.
     */
    private fun addKeyBoardListener(listener: (Boolean) -> Unit) {
        (activity?.window?.decorView)?.run {
            this@AiFConversationFragment.rootView = this
            if (keyboardLayoutObserver == null) {
                keyboardLayoutObserver = KeyboardLayoutObserver(this)
            }
            this@AiFConversationFragment.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(
                keyboardLayoutObserver
            )
            keyboardLayoutObserver?.listener = listener
        }
    }

    // True when the unseen part below the visible list is at most 100px
    private fun isLastMessageInScreen(): Boolean {
        return binding?.run {
            // Example: range 2000, extent 800, offset 1150 leaves 50 hidden, so the result is
            // true. A null binding gives false.
            rvMessage.computeVerticalScrollRange() - (rvMessage.computeVerticalScrollExtent() + rvMessage.computeVerticalScrollOffset()) <= 100
        } ?: false
    }

    private fun sendTextMsg(text: String) {
        // A random UUID becomes msgSendUUID, identifying this local message before any send result
        // arrives.
        val msgId = UUID.randomUUID().toString()
        val sessionId = messageAdapter?.getConversation()?.sessionId

        val message = AiChatMessageBean(
            sessionId = sessionId,
            sceneId = sceneId,
            msgSendUUID = msgId,
            content = text,
            createdAt = TimeUtils.currentTimeMillis() / 1000,
            sender = MemberManager.getInstance().getCurrentMember(),
            receiver = messageAdapter?.getConversation()?.user
        )
        // The message is handed to the presenter (which sends it) before it is shown in the list.
        conversationPresenter.sendMessage(message)
        messageAdapter?.addMessage(message)

        if (isLastMessageInScreen()) {
            layoutManager?.scrollToPosition((messageAdapter?.itemCount ?: 0) - 1)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onConversationCreated(conversation: AiFriendConversationBean?) {
        // A null conversation and a missing user are both treated as failure: a toast is shown, a
        // failure event carrying sceneId is posted, and input stays disabled.
        if (conversation == null) {
            ToastUtils.showToast("会话创建失败")
            EventBusManager.post(ConversationCreateFailEvent(sceneId))
            return
        }

        if (conversation.user == null) {
            ToastUtils.showToast("会话创建失败, 对方用户信息为空")
            EventBusManager.post(ConversationCreateFailEvent(sceneId))
            return
        }


        messageAdapter?.setConversation(conversation)
        binding?.run {
            headerView.bindData(conversation)

            // A null nickname leaves an empty name in the title.
            val nickName = conversation.user?.nickname ?: ""
            tvTitle.text = "和${nickName}对话中"
            inputView.enableSendMsg(hint = "请输入......")
        }
    }

    /**
     * Runs from onDestroy rather than on view destruction, matching the binding that outlives its
     * views. The screenshot and keyboard cleanup runs only while a context is still available.
     */
    private fun destroyResource() {
        conversationPresenter.release()
        messageAdapter?.release()
        ttsAudioPlayer?.release()
        context?.run {
            screenShotListener?.unregister(this)
            removeKeyBoardListener()
        }
    }

    private fun removeKeyBoardListener() {
        // The observer is cleared before it is detached from the rootView tree saved in
        // addKeyBoardListener.
        keyboardLayoutObserver?.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyResource()
    }

    override fun onTtsMessageStartPlay(msg: AiChatMessageBean) {
        // Player callbacks are posted to the main thread so the adapter is updated there.
        ThreadHelper.runOnMainThread {
            messageAdapter?.updateTtsPlayState(msg, true)
        }
    }

    override fun onTtsMessageStopPlay(msg: AiChatMessageBean) {
        ThreadHelper.runOnMainThread {
            messageAdapter?.updateTtsPlayState(msg, false)
        }
    }

    override fun onReceiveMsg(msg: AiChatMessageBean) {
        ThreadHelper.runOnMainThread {
            // The waiting placeholder added in onSendMsgFinished is removed before the reply is
            // inserted.
            messageAdapter?.removeWaitingMessages()
            messageAdapter?.addMessage(msg)
            binding?.inputView?.enableSendMsg(hint = "请输入......")
            messageViewScrollToBottom()

            val hasTaskFinished = msg.taskOver
            val resultImage = conversationPresenter.getConversation()?.taskFinishUserImg
            // Navigation happens only when the reply marks the task as over; the image can be null
            // and is passed as is.
            if (hasTaskFinished) {
                onTaskFinished(resultImage)
            }
        }
    }

    /**
     * Scrolls only when the user is already within 100px of the bottom, so reading older messages
     * is not interrupted.
     */
    private fun messageViewScrollToBottom() {
        if (isLastMessageInScreen()) {
            layoutManager?.scrollToPosition((messageAdapter?.itemCount ?: 0) - 1)
        }
    }

    override fun onSendMsgFinished(msg: AiChatMessageBean) {
        // The adapter updates the sent message in place with the send result.
        messageAdapter?.updateMessage(msg)

        // On failure input is re-enabled at once. On success it stays locked as set by the send
        // listener, and a "waiting_ai_apply" placeholder sent by the other user is shown until
        // onReceiveMsg removes it.
        if (msg.isSendFailedMsg) {
            binding?.inputView?.enableSendMsg(hint = "请输入......")
        } else {
            val waitingMessage = AiChatMessageBean(
                sessionId = conversationPresenter.getConversation()?.sessionId,
                sceneId = sceneId,
                sender = conversationPresenter.getConversation()?.user,
                msgType = "waiting_ai_apply"
            )

            messageAdapter?.addMessage(waitingMessage)
            messageViewScrollToBottom()
        }
    }

    override fun onMessageFeedbackFinished(msg: AiChatMessageBean?) {
        messageAdapter?.notifyMessageChanged(msg)
    }

    private fun onTaskFinished(resultImage: String?) {
        RouterHelper.build("/ai/friend/chat/task/finished")
            .withString("scene", sceneId)
            .withString("task_finish_user_img", resultImage)
            .navigate()
        sensorTaskFinished()
    }

    private fun onScreenShotCapture(filePath: String?) {
        // The share dialog opens only for a non-empty path that points to an existing regular
        // file.
        if (filePath != null && !TextUtil.isEmpty(filePath)) {
            val file = File(filePath)
            if (file.isFile && file.exists()) {
                RouterHelper.build("/ai/screenshot/share/dlg")
                    .withString("image_path", filePath)
                    .navigate()
            }
        }
    }

    private fun requestStoragePermission() {
        val appConfig = ConfigManager.getAppConfig().get() as AppConfiguration?
        val friendConfig = appConfig?.ai_friend_cfg
        // Follows the same config rule as wait_ai_message: the request is made only when
        // ignore_screen_shot_permission is explicitly false.
        val isIgnore =
            appConfig == null || friendConfig == null || friendConfig.ignore_screen_shot_permission != false
        if (isIgnore) {
            return
        }
        context?.run {
            PermissionManager.request(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            ).apply {
                onGranted {

                }

                // A denial produces only a toast; nothing else changes.
                onDenied {
                    ToastUtils.showToast("请开启读取外部存储权限获取更好的体验")
                }
            }
        }
    }

    private fun sensorEnterConversationClick() {
        // If no tracker service is registered, the lookup yields null and nothing is tracked; this
        // runs once per initView.
        ServiceLocator.getService(SensorTrackerImpl::class.java)?.track(
            TrackEvent("mutual_click_template")
                .put("\$title", "click_aigf_task")
                .put("\$element_content", sceneId)
                .put("mutual_click_is_success", true)
                .put("mutual_object_id", "")
                .put("attachment_id", "")
        )
    }

    /**
     * Called right after navigating to the task-finished page, with sceneId reported as
     * popup_type.
     */
    private fun sensorTaskFinished() {
        ServiceLocator.getService(SensorTrackerImpl::class.java)?.track(
            TrackEvent("popup_expose")
                .put("\$title", "aigf_task_success")
                .put("popup_type", sceneId)
        )
    }
}
