/*
 * Hosts a scene-based AI chat: the scene id from the arguments is passed to a
 * ConversationPresenter, whose callbacks (conversation created, send finished, message received,
 * feedback) drive the chat view and turn the input bar on and off. Input starts disabled and is
 * enabled only after a conversation with a user arrives, then disabled again after each send until
 * a reply or a send failure. TTS playback callbacks refresh voice state in the list, and keyboard
 * layout changes resize or hide the list. A screenshot observer, the keyboard observer, the TTS
 * player and the presenter are all released in onDestroy.
 */
package com.fennevik.ai.friend.fragment

import app.aifriend.module.chat.contract.ConversationCallback
import app.aifriend.module.chat.event.SceneConversationFailedEvent
import app.aifriend.module.chat.media.ScreenShotObserver
import app.aifriend.chat.audio.player.TtsAudioPlayer
import app.aifriend.module.chat.media.TtsPlayCallback
import app.aifriend.chat.conversation.presenter.ConversationPresenter
import app.util.StringUtils as StringUtil
import app.task3.Threads as ThreadUtil
import app.session.AuthSession as AccountManager
import permission.request.PermissionManager
import app.router.config.Router as ReportRouter
import app.core.kit.stat.StatManager
import app.core.kit.stat.event.StatEvent
import app.core.kit.stat.service.sensors.SensorsService
import app.util7.ScreenUtils
import app.common3.ToastUtils as ToastUtil
import app.time.ServerClock as TimeUtil
import app.event.bus.EventBusProxy as EventBusUtil
import app.config6.ConfigManager
import com.cydanix.dp
import com.cydanix.gone as hide
import com.cydanix.visible as show

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean
import com.fennevik.ai.friend.databinding.AifFragmentSceneChatBinding
import com.fennevik.ai.friend.view.AiChatView
import com.cydanix.msg.msg_api.conversation.KeyboardLayoutObserver
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment

import java.io.File
import java.util.UUID

class AiFSceneChatFragment : BaseFragment(), TtsPlayCallback, ConversationCallback {

    /**
     * Public so a caller may set it before onCreate; the argument value replaces it only when
     * non-empty.
     */
    var sceneId: String? = null


    private var screenShotListener: ScreenShotObserver? = null
    private var ttsAudioPlayer: TtsAudioPlayer? = null
    private var layoutManager: LinearLayoutManager? = null
    private var binding: AifFragmentSceneChatBinding? = null
    private var rootView: View? = null
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null
    /**
     * Set by the keyboard listener when the visible frame is too short to show the list, and read
     * in onSendMsgFinished to close the keyboard after a send.
     */
    private var needHiddenKeyboardAfterSendMsg = false
    private var backClickListener : (() ->Unit)?= null
    /**
     * Created with the fragment itself as callback, so every presenter result comes back through
     * the ConversationCallback overrides below.
     */
    private var conversationPresenter = ConversationPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With resize mode the window shrinks when the keyboard opens, which is what makes the
        // visible-frame height in the keyboard listener meaningful.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ReportRouter.inject(this)
        val sceneId=arguments?.getString(KEY_SCENE_ID)
        if (!StringUtil.isEmpty(sceneId)){
            this.sceneId = sceneId
        }
        // Only a toast is shown here; the fragment still builds its views, and loadData skips
        // creation when the id is null.
        if (StringUtil.isEmpty(this.sceneId)){
            ToastUtil.show("无法获取场景id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so views are set up and the conversation is
        // requested once per fragment instance; later calls return the same root view.
        if (null == binding) {
            binding = AifFragmentSceneChatBinding.inflate(inflater, container, false)
            initView()
            loadData()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyResource()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val fragmentContext = context ?: return
        // Without a binding the enter event is still reported before returning; a missing context
        // returns before that.
        val fragmentBinding = binding ?: run {
            sensorEnterConversationClick()
            return
        }
        fragmentBinding.tvTitle.text = "会话创建中,请稍等......"
        // Sending stays blocked until onConversationCreated enables the input with a valid
        // conversation.
        fragmentBinding.chatInputView.disableSendMsg("会话创建中,请稍等......")
        fragmentBinding.chatInputView.useNewUI()
        val ttsPlayer = TtsAudioPlayer(fragmentContext)
        ttsPlayer.setPlayCallback(this)
        ttsAudioPlayer = ttsPlayer
        layoutManager = LinearLayoutManager(fragmentContext)
        fragmentBinding.aiChatView.setAudioPlayer(ttsPlayer)
        fragmentBinding.btnBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                backClickListener?.invoke()
            }
        })
        fragmentBinding.btnClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                backClickListener?.invoke()
            }
        })

        fragmentBinding.chatInputView.setOnSendTextMsgListener {
            sendTextMsg(it)
            val config = ConfigManager.getAppConfig().get()
            // Only an explicit false in the config keeps input open; a null config or field counts
            // as true, so input waits until onReceiveMsg or a failed send re-enables it.
            if (config?.ai_friend_cfg?.wait_ai_message != false) {
                fragmentBinding.chatInputView.disableSendMsg("对方正在回复中......")
            }
        }

        fragmentBinding.aiChatView.setOnViewActionListener(object : AiChatView.MessageActionListener {
            override fun onMessageAction(message: AiChatMessageBean, action: Int) {
                conversationPresenter.handleMessageAction(message, action)
            }

            override fun onMessageLongClick(message: AiChatMessageBean): Boolean {
                // Returning false for own messages leaves the long press unhandled; other messages
                // open the report dialog with their msg id.
                if (message.isSelfSend){
                    return false
                }
                val route = ReportRouter.build("/ai/report/dialog")
                route.withParam("msg_id", message.msgId)
                route.navigate()
                return true
            }
        })

        // The permission check runs one second after view setup, not at once.
        ThreadUtil.postDelayed(1000) { requestStoragePermission() }

        // Registered with the fragment context here and unregistered with the context in
        // destroyResource.
        val screenShotListener = ScreenShotObserver()
        screenShotListener.register(fragmentContext)
        this.screenShotListener = screenShotListener
        screenShotListener.setListener(object : ScreenShotObserver.OnScreenShotListener {
            override fun onScreenShot(path: String?) {
                onScreenShotCapture(path)
            }
        })

        /**
         * 监听整个根布局的点击事件，将输入法弹窗给去掉
         */
        fragmentBinding.layoutRoot.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                fragmentBinding.chatInputView.hideKeyboard()
            }
        })

        fragmentBinding.aiChatView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                fragmentBinding.chatInputView.hideKeyboard()
            }
        })

        fragmentBinding.taskInfoView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                fragmentBinding.chatInputView.hideKeyboard()
            }
        })

        // The visible frame height is compared with getNeedRemainHeight: with the keyboard shown
        // and enough room the list keeps a 15dp bottom margin; without room it is hidden and the
        // flag is set; when the keyboard closes the margin goes back to 120dp and the list is
        // shown.
        addKeyBoardListener {showKeyboard->
            val edtBar= binding ?: return@addKeyBoardListener
            val visibleFrame = Rect()
            rootView?.getWindowVisibleDisplayFrame(visibleFrame)
            val frameHeightNow = visibleFrame.height()
            val frameHeightMin = getNeedRemainHeight()
            Log.i("Aifdbg","keyboard height:$frameHeightNow, need:$frameHeightMin")
            val marginLayoutParams = edtBar.aiChatView.layoutParams as? ViewGroup.MarginLayoutParams?: return@addKeyBoardListener
            if (showKeyboard) {
                if (frameHeightNow>frameHeightMin){
                    marginLayoutParams.setMargins(0, 0, 0, 15.dp)

                }else{
                    needHiddenKeyboardAfterSendMsg = true
                    edtBar.aiChatView.hide()
                }
            } else {
                marginLayoutParams.setMargins(0, 0, 0, 120.dp)
                edtBar.aiChatView.show()
            }
            edtBar.aiChatView.layoutParams = marginLayoutParams
        }
        sensorEnterConversationClick()
    }

    /**
     * The threshold is a share of the screen height plus a fixed 189dp; a screen 2200 px tall
     * gives 2200 / 2.8387096 = 775 px, and at density 3 adds 567 px, for 1342 px. Without a
     * context it falls back to 400dp.
     */
    private fun getNeedRemainHeight(): Int {
        val context = context
        if (null == context){
            return 400.dp
        }
        val height = ScreenUtils.getScreenHeight(context)
        val top =(height  / 2.8387096f ).toInt()
        return top+40.dp+4.dp+5.dp+30.dp+
            110.dp
    }

    /**
     * rootView is the activity decor view; one observer is created and reused, and each call
     * replaces its listener.
     */
    private fun addKeyBoardListener(listen: (show: Boolean) -> Unit) {
        rootView = activity?.window?.decorView ?: return
        if (keyboardLayoutObserver==null){
            keyboardLayoutObserver = KeyboardLayoutObserver(rootView!!)
        }
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutObserver )
        keyboardLayoutObserver?.listener = listen
    }

    /**
     * The observer is cleared before it is detached from the same root's tree observer.
     */
    private fun removeKeyBoardListener() {
        keyboardLayoutObserver?.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutObserver )
    }


    /**
     * The result arrives asynchronously in onConversationCreated.
     */
    private fun loadData() {
        sceneId?.let {
            conversationPresenter.createConversation(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onConversationCreated(conversation: AiFriendConversationBean?) {
        // A null conversation or a missing user are both treated as failure: a toast, a
        // SceneConversationFailedEvent with the scene id, and input stays disabled.
        if (null == conversation) {
            ToastUtil.show("会话创建失败")
            EventBusUtil.post(SceneConversationFailedEvent(sceneId))
            return
        }
        if (null == conversation.user) {
            ToastUtil.show("会话创建失败, 对方用户信息为空")
            EventBusUtil.post(SceneConversationFailedEvent(sceneId))
            return
        }
        val fragmentBinding = binding ?: return
        fragmentBinding.taskInfoView.bindData(conversation)
        fragmentBinding.tvTitle.text = "和${conversation.user?.nickname ?: ""}对话中"
        // This is the first point where the user can send.
        fragmentBinding.chatInputView.enableSendMsg("请输入......")
    }

    override fun onSendMsgFinished(message: AiChatMessageBean) {
        // A failed send only re-enables input; a successful one updates the message already in the
        // list.
        if (message.isSendFailedMsg) {
            // 发送消息失败
            binding?.chatInputView?.enableSendMsg("请输入......")
        } else {
            binding?.aiChatView?.changeMessage(message)
        }
        if (needHiddenKeyboardAfterSendMsg) {
            binding?.chatInputView?.hideKeyboard()
        }
    }

    /**
     * View updates are deferred through ThreadUtil.post; each reply re-enables input, and a
     * message marked taskOver also opens the task-finished page with the conversation's finish
     * image.
     */
    override fun onReceiveMsg(message: AiChatMessageBean) {
        ThreadUtil.post {
            binding?.aiChatView?.changeMessage(message)
            binding?.chatInputView?.enableSendMsg("请输入......")
            val task=conversationPresenter.getConversation()
            val userPic = task?.taskFinishUserImg
            if (message.taskOver) {
                onTaskFinished(userPic)
            }
        }
    }

    /**
     * A null result is ignored.
     */
    override fun onMessageFeedbackFinished(message: AiChatMessageBean?) {
        if (null == message) {
            return
        }
        binding?.aiChatView?.bindFeedbackResultView(message)
    }

    override fun onTtsMessageStartPlay(message: AiChatMessageBean) {
        Log.i("Aifdbg", "onTtsMessageStartPlay:" + message.msgId)
        // Start and stop both call updateVoiceUi, so the view reads the play state from the
        // message itself.
        binding?.aiChatView?.updateVoiceUi(message)
    }

    override fun onTtsMessageStopPlay(message: AiChatMessageBean) {
        Log.i("Aifdbg", "onTtsMessageStopPlay:" + message.msgId)
        binding?.aiChatView?.updateVoiceUi(message)
    }

    /**
     * Opens the finished page with the scene id and image, then reports the popup stat.
     */
    private fun onTaskFinished(headPortrait: String?){
        val route = ReportRouter.build("/ai/friend/chat/task/finished")
        route.withParam("scene", sceneId)
        route.withParam("task_finish_user_img", headPortrait)
        route.navigate()
        sensorTaskFinished()
    }

    private fun requestStoragePermission() {
        val config = ConfigManager.getAppConfig().get()
        // The request is made only when the config explicitly sets this flag to false; a null
        // config or field skips it.
        if (config?.ai_friend_cfg?.ignore_screen_shot_permission != false) {
            // 不需要申请截图权限时直接返回
            return
        }
        val fragContext = context ?: return
        // A grant needs no action; only a denial shows a toast.
        PermissionManager.request(fragContext, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)).apply {
            onGranted {
            }
            onDenied {
                ToastUtil.show("请开启读取外部存储权限获取更好的体验")
            }
        }
    }

    /**
     * 截图处理，弹窗、分享
     */
    private fun onScreenShotCapture(imgPath: String?) {
        // The share dialog opens only for a non-empty path pointing to an existing regular file.
        if (null == imgPath || StringUtil.isEmpty(imgPath)) {
            return
        }
        val file = File(imgPath)
        if (!file.isFile || !file.exists()) {
            return
        }
        val route = ReportRouter.build("/ai/screenshot/share/dlg")
        route.withParam("image_path", imgPath)
        route.navigate()
    }

    /**
     * The presenter and TTS player are always released; the screenshot and keyboard listeners are
     * removed only while a context is still attached.
     */
    private fun destroyResource() {
        conversationPresenter.release()
        ttsAudioPlayer?.release()
        context?.let {
            screenShotListener?.unregister(it)
            removeKeyBoardListener()
        }
    }

     /**
      * The session id and receiver come from the presenter's current conversation and are null
      * before creation; createdAt is in seconds from the server clock, and each send gets a fresh
      * random UUID.
      */
     fun sendTextMsg(content: String) {
        val msg = AiChatMessageBean(
            conversationPresenter.getConversation()?.sessionId,//会话id
            sceneId=sceneId,//任务id
            content = content,//发送的文本内容
            createdAt = TimeUtil.currentTimeMillis() / 1000,
            sender = AccountManager.getInstance().getCurrentMember(),
            receiver = conversationPresenter.getConversation()?.user,
            msgSendUUID = UUID.randomUUID().toString()
        )

        conversationPresenter.sendMessage(msg)
    }

    /**
     * Both the back and close buttons invoke this; with none set, they do nothing.
     */
    fun setOnBackClickListener(backClickListener: () -> Unit) {
        this.backClickListener = backClickListener
    }

    /**
     * Nothing is reported when no sensors service is registered.
     */
    private fun sensorEnterConversationClick(){
        val sensors = StatManager.getService(SensorsService::class.java)
        if (null == sensors) {
            return
        }
        // The dollar signs are escaped so the keys keep their literal leading dollar.
        val params = StatEvent("mutual_click_template").
        put("\$title","click_aigf_task")
            .put("\$element_content",sceneId)
            .put("mutual_click_is_success",true)
            .put("mutual_object_id","")
            .put("attachment_id","")
        sensors.track(params)
    }

    /**
     * The event is built first and dropped when the sensors service is missing.
     */
    private fun sensorTaskFinished(){
        val params = StatEvent("popup_expose").
        put("\$title","aigf_task_success")
            .put("popup_type",sceneId)
        val sensors = StatManager.getService(SensorsService::class.java)
        if (null == sensors) {
            return
        }
        sensors.track(params)
    }

    companion object {

        private const val KEY_SCENE_ID = "KEY_SCENE_ID"


        /**
         * The id goes into the arguments so onCreate can read it back under KEY_SCENE_ID.
         */
        fun newInstance(sceneId: String?): AiFSceneChatFragment {
            val fragment = AiFSceneChatFragment()
            val bundle = Bundle()
            bundle.putString(KEY_SCENE_ID, sceneId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
