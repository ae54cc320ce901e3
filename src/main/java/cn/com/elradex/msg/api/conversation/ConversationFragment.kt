/*
 * Drives one chat screen. It reads the conversation from its arguments or loads it by id, shows
 * the messages in a reversed list, sends text, emoji, image, audio and first-chat messages through
 * ConversationPresenter, and adds incoming messages that arrive over the event bus. Two presenters
 * report back into it: ConversationPresenter through the IConversationView callbacks, and a lazily
 * built ChatPresenter through the ChatView callbacks, which can replace the conversation id and
 * supply the other member used for follows and gifts. msgs and msgIds hold the shown messages and
 * the ids already seen; the adapter shares msgs and keeps its own id-to-position map, and both are
 * checked before a message is added. Setup runs once per binding in onCreateView, in a fixed
 * order; the page registers on the event bus there and unregisters in onDestroy, after posting the
 * conversation's last state unless the conversation was deleted.
 */
package cn.com.elradex.msg.api.conversation

import android.Manifest
import app.api.callback.ConversationState
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession as AppSession
import app.main.modules.msg.api.MsgModule
import app.main.modules.msg.api.chat.ChatSourceUtils
import app.main.modules.msg.api.conversation.contract.IConversationView
import app.chat.conversation.ChatPresenter
import com.cydanix.msg.msg_api.conversation.ConversationRemoveAction
import com.cydanix.msg.msg_api.conversation.SendGiftSuccessAction
import quadelio.QuadeLioController
import app.msg.contract.ChatView
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.core.common.data.member.Member as RelationMember
import com.cydanix.msg.msg_common.msg.bean.ConversationBean as RelationConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl as RelationMsgBeanImpl
import msg.api.listener.TitleBarListener
import app.main.modules.msg.api.conversation.presenter.ConversationPresenter
import app.main.modules.msg.api.event.FirstChatEvent
import app.main.modules.msg.api.manager.InputStatusTracker
import app.main.modules.msg.api.manager.LiveTipViewController
import app.main.modules.msg.api.utils.MsgUtils
import app.main.modules.msg.api.utils.PopupMenuUtils
import wechat.util.ImageUtil
import app.main.modules.msg.common.event.ConversationRemovedEvent
import app.main.modules.msg.common.event.ConversationUpdateEvent
import app.main.modules.msg.common.event.EmojiCollectEvent
import app.main.modules.msg.common.event.HarassmentMsgEvent
import app.main.modules.msg.common.event.MsgStatusEvent
import app.main.modules.msg.common.intimacy.IntimacyUtils
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.EventEnterRoom
import cn.com.elradex.member.bean.Member
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.bean.FirstChatBean
import cn.com.elradex.msg.api.conversation.adapter.MsgAdapter
import cn.com.elradex.msg.api.conversation.adapter.PopupMenuListAdapter
import cn.com.elradex.msg.api.conversation.dialog.HarassmentMsgDialog
import cn.com.elradex.msg.api.conversation.dialog.MsgIntimacyDialog
import cn.com.elradex.msg.api.databinding.MsgFragmentConversationBinding
import cn.com.elradex.msg.api.view.AudioRecordButton
import cn.com.elradex.msg.api.view.MessageInputView
import cn.com.elradex.msg.common.bean.PopupMenuModel
import com.cydanix.msg.msg_common.database.AppDatabase
import com.elradex.live.pub.bean.RequestPairMeetBean
import com.daltavia.core.common.event.UnLockEven
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconEditText
import lib.live.pub.pair.request.PairMeetRequester
import app.image2.ImageLoader
import app.log6.LogUtil
import lib.shared.base.storage.dir.FileDirUtils
import app.util7.ScreenUtils as DensityUtils
import app.util.StringUtils as TextUtil
import lib.shared.core.common.event.AuthStatusEvent
import app.event.bus.ClosePageEvent
import lib.shared.core.common.event.ConversationExitEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.GiveUpChatEvent
import lib.shared.core.common.event.MsgUserStatusEvent
import lib.shared.core.common.event.ReceiveMsgEvent
import core.app.common.base.navigation.AnalyticsUtil
import base.kit.common.core.util.NoAuthConfigHelper as ConfigUtils
import lib.shared.core.common.utils.PathUtils
import app.util.StringUtils
import app.common3.ToastUtils
import app.permission.PermissionModule as PermissionManagerProvider
import app.router.config.Router
import app.view.click.DebouncedClickListener
import app.emoji.EmojiResManager
import photo.picker.PhotoPicker as ImagePicker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.IOException

/**
 * Conversation fragment
 */
class ConversationFragment : BaseFragment(), IConversationView, ChatView {

    companion object {
        /**
         * TAG doubles as the source value that receiveGiveUpChatEvent matches, so a
         * GiveUpChatEvent aimed at this page must carry this class's simple name.
         */
        val TAG: String = ConversationFragment::class.java.simpleName

        /** The name this page goes by in the events it sends (GiveUpChatEvent.fromClazz). */
        fun fragmentName(): String = TAG

        /**
         * Message type passed to sendTypedTextMsg when a FirstChatEvent is a link-up; ordinary
         * text sends pass 0.
         */
        val FIRST_CHAT_TYPE = 5
        /**
         * Request codes that onActivityResult matches: REQUEST_CHOOSE goes with ImagePicker.open,
         * and REQUEST_CAMERA goes with both capture intents in openCamera.
         */
        val REQUEST_CHOOSE = 16 // 选择相册照片返回
        val REQUEST_CAMERA = 17 // 调用摄像头拍照返回
    }

    /**
     * Kept after the first inflate. A recreated view reuses the same binding, and onCreateView
     * then skips setup and event-bus registration.
     */
    internal var binding: MsgFragmentConversationBinding? = null
    /**
     * Created once in initAdapter and handed msgs itself, so changes to msgs show only after a
     * notify call.
     */
    internal var msgAdapter: MsgAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var presenter: ConversationPresenter? = null
    private var conversationId: String? = null
    internal var conversation: ConversationBean? = null
    private var isMatchEnded = false
    /**
     * Path of the capture file. openCamera sets it, and captureCameraImage reads it back once the
     * camera returns.
     */
    private var imagePath: String? = null
    /**
     * Profile of the other member, set in onMemberLoaded; getCurrentMember returns this field, not
     * the signed-in user.
     */
    private var member: Member? = null
    private var isQuickMatch = false
    /**
     * Set by receiveMsg for any message of this conversation. In handleBack it decides whether a
     * quick-match chat simply closes.
     */
    private var hasReceivedMsg = false
    private var statusTracker: InputStatusTracker? = null
    /**
     * Set when the conversation is deleted, so that onDestroy skips posting
     * ConversationUpdateEvent.
     */
    private var isConversationClosed = false
    /**
     * The list the adapter renders. handleNewMsg inserts arrivals at index 0 and onMessagesLoaded
     * appends pages, while the swipe refresh uses the last element's id as the cursor for older
     * messages.
     */
    internal val msgs = ArrayList<MsgBeanImpl>()
    /**
     * Bound to the adapter in initAdapter and exposed by getHandler; onDestroy removes all of its
     * callbacks and messages.
     */
    private val handler = Handler()
    /**
     * Comes from the conversation_sync argument and is passed unchanged to loadConversation when
     * only an id is given.
     */
    private var isSync: Boolean? = false
    /**
     * Ids already placed in msgs, from loaded pages and from receiveMsg. It is cleared only when a
     * refresh load replaces the list.
     */
    internal val msgIds: HashSet<String?> = HashSet()
    /**
     * Read once when the fragment is built and re-read only in refreshAuthStatus. Its real_status,
     * sex and isRealName values drive the hints and the exit event.
     */
    private var currentUser: BaseMemberBean? = AppSession.getInstance().getCurrentMember()
    /**
     * Comes from the conversation_from_quick_match_immediately_chat argument. When it is set and
     * no message has arrived, handleBack quits the quick-match chat through the presenter instead
     * of closing.
     */
    private var fromQuickMatchImmediately = false

    /** Route values handed in by ConversationFragmentInjection (from_page, target_id, show_invite_join). */
    var fromPage: String? = null
    var targetId: String? = null
    var showInviteJoinRoom: Boolean = false

    /** The member-id chat presenter (relation actions, notes, clearing, image sends) and what it reports back. */
    internal val conversationPresenter: ChatPresenter? by lazy { ChatPresenter(this) }
    /**
     * Last relation reported through updateMemberRelation.
     */
    internal var currentRelation: MemberRelation? = null
    /**
     * Other member as reported through ChatView.loadMemberInfo. requestFollow updates its
     * follow_type, and showQuadeLio hands it to the gift panel.
     */
    internal var targetMember: RelationMember? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check means setup, event-bus registration and the soft-input mode happen only
        // for the first view. ADJUST_RESIZE makes the window shrink above the keyboard so the
        // input stays in view.
        if (binding == null) {
            binding = MsgFragmentConversationBinding.inflate(inflater, container, false)
            EventBusHelper.register(this)
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            initView()
        }
        return binding?.root
    }

    /**
     * The order matters. initAdapter must run before initRecyclerView, which attaches msgAdapter
     * and linearLayoutManager. Both must run before initArguments, whose setupConversation hands
     * the conversation to the adapter and loads messages. initInputView, initRealNameHint and
     * initCheatTip then read conversation as initArguments left it.
     */
    private fun initView() {
        initTitleBar()
        initAdapter()
        initRecyclerView()
        initArguments()
        initInputView()
        initRealNameHint()
        initCheatTip()
        statusTracker = InputStatusTracker(this, binding)
    }

    /**
     * Reports chat event code 2 with the conversation and member ids (setup reports 0, and
     * messages from the other side report 1). It then releases the adapter's current holder and
     * the input panel and posts the conversation state unless the conversation was deleted.
     * Unregistering from the event bus comes last, after the handler is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.reportChatEvent(conversationId, conversation?.user_id, 2)
        msgAdapter?.releaseCurrentHolder()
        binding?.messageInputView?.release()
        LiveTipViewController.updateConversation(conversationId, 0)
        if (!isConversationClosed) {
            val conversationEvent = ConversationUpdateEvent()
            conversationEvent.conversationId = conversationId
            conversationEvent.sendingMsgId = findSendingMsgId()
            conversationEvent.msgUserId = conversation?.msg_user_id
            EventBusHelper.post(conversationEvent)
        }
        statusTracker?.release()
        handler.removeCallbacksAndMessages(null)
        EventBusHelper.unregister(this)
    }

    /**
     * A refresh load replaces everything, so the seen-id set and the adapter's id map are cleared
     * together with msgs; otherwise the page is appended and any id already in msgIds is skipped.
     * When a new id equals the presenter's first message id, the adapter is told it reached the
     * top, except in assistant chats.
     */
    override fun onMessagesLoaded(isRefresh: Boolean, list: MutableList<MsgBeanImpl>?) {
        if (list != null) {
            if (isRefresh) {
                msgs.clear()
                msgIds.clear()
                msgAdapter?.getMsgIdToPosition()?.clear()
            }
            for (msg in list) {
                if (!msgIds.contains(msg.msgId)) {
                    msgIds.add(msg.msgId)
                    msgs.add(msg)
                    if (msg.msgId == presenter?.getFirstMsgId()) {
                        if (conversation?.isAssistant() == false) {
                            msgAdapter?.setReachedTop(true)
                        }
                    }
                }
            }
            if (msgs.size > 0) {
                msgAdapter?.notifyDataSetChanged()
                // Scrolls to the first newly appended index. With 20 messages shown and a page of
                // 10 new ones, msgs grows to 30 and the list scrolls to 30 − 10 = 20. Ids skipped
                // as duplicates still count in list.size.
                binding?.recyclerView?.scrollToPosition(if (msgs.isNotEmpty()) msgs.size - list.size else msgs.size - 1)
            } else {
                // When nothing at all is loaded, the adapter is marked as having reached the top
                // and is handed the list again before redrawing.
                msgAdapter?.setReachedTop(true)
                msgAdapter?.setMsgs(msgs)
                msgAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Init recycler view
     *
     * Initialize chat information recycler view
     */
    private fun initRecyclerView() {
        // The list is wired only once; a later call finds the adapter already set and only
        // scrolls.
        val adapter = binding?.recyclerView?.adapter
        if (adapter == null) {
            binding?.swipeRefreshLayout?.setColorSchemeColors(Color.GRAY)

            // Pull-to-refresh asks for the page older than the last element of msgs, using that
            // element's id as the cursor; with an empty list nothing is requested. The spinner
            // stops at once, not when the page arrives.
            binding?.swipeRefreshLayout?.setOnRefreshListener {
                val size = msgs.size
                if (size > 0) {
                    presenter?.loadMsgs(conversationId, msgs[size - 1].msgId)
                    msgAdapter?.notifyDataSetChanged()
                }
                binding?.swipeRefreshLayout?.setRefreshing(false)
            }
            // linearLayoutManager comes from initAdapter with reverseLayout on, so position 0 is
            // drawn at the bottom.
            binding?.recyclerView?.setLayoutManager(linearLayoutManager)
            binding?.recyclerView?.setAdapter(msgAdapter)

            binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE. When scrolling stops with
                    // position 0, the bottom item, first visible, the whole list is rebound. The
                    // adapter hears about every state change either way.
                    if (newState == 0) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val position = layoutManager.findFirstVisibleItemPosition()
                            if (position == 0) {
                                msgAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    msgAdapter?.onListScrolled()
                }
            })

            // 点击消息列表时收起输入面板
            binding?.recyclerView?.setOnTouchListener(object : View.OnTouchListener {

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Touching the list closes the input panel. Returning false leaves the touch
                    // to the list, so scrolling still works.
                    binding?.messageInputView?.release()
                    return false
                }
            })
        }
        // Brings the newest message, at position 0, into view when messages already exist.
        if (msgs.size > 0) {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Init input view
     *
     * Initialize chat input keyboard
     */
    private fun initInputView() {
        // Assistant conversations get no input at all, and none of the listeners below are
        // attached.
        if (conversation?.isAssistant() == true) {
            binding?.messageInputView?.visibility = View.GONE
            return
        }
        binding?.messageInputView?.setData(500)
        binding?.messageInputView?.initBottomGrid()
        binding?.messageInputView?.setRootBackgroundColor(R.color.msg_conversation_msg_input_color)

        binding?.messageInputView?.visibility = if (conversation?.isAssistant() == true) View.GONE else View.VISIBLE
        // recordListener is a property set up when the fragment is constructed, so it already
        // exists when this runs.
        binding?.messageInputView?.getAudioRecordButton()?.setListener(recordListener)

        binding?.messageInputView?.setListener(context, object : MessageInputView.InputListener {

            // 键盘弹出时候listview上滑
            override fun onLayoutChanged() {
                MsgModule.getLogger().i(TAG, "onSoftBoradUp")
                // Position 0 is the newest message, at the bottom of the reversed list.
                binding?.recyclerView?.scrollToPosition(0)
            }

            override fun onExtendClick() {
                requestVideoPairMeet()
            }

            // Input that is blank after trimming sends nothing. Text that EmojiResManager maps to
            // a custom emoji goes out as that emoji's gif. Anything else goes out as a text
            // message with a fresh tag from MsgUtils.createTag and type 0. The send button is then
            // disabled until setSendEnable turns it on again.
            override fun onSend(text: String?) {
                val trimString = text?.trim()
                if (StringUtils.isEmpty(trimString)) return

                (binding?.messageInputView?.getEditText() as UiKitEmojiconEditText).markSend()
                val startEditTimeStamp = (binding?.messageInputView?.getEditText() as UiKitEmojiconEditText).startEditTime
                val curEditTimeStamp = System.currentTimeMillis()
                val uiKitEmojiCustom = EmojiResManager.findEmojiByContent(text)
                if (uiKitEmojiCustom != null) {
                    presenter?.sendEmojiMsg(conversationId, conversation?.user_id, uiKitEmojiCustom.gif)
                } else {
                    val giftId = MsgUtils.createTag(conversationId)
                    presenter?.sendTextMsg(conversationId, conversation?.user_id, text, giftId, 0, getCurrentMember()?.avatar)
                }
                setSendEnable(false)
                // Each input event sends its own status string through the tracker:
                // InputStatusShadow_1 with the text while typing, InputStatusShadow_2 on send, and
                // InputStatusShadow_3 when the input is cleared.
                statusTracker?.sendInputStatus("InputStatusShadow_2", "")
            }

            override fun onBanClick() {}

            // An emoji picked from the panel is sent at once by url and skips the text path.
            override fun onEmojiSelected(url: String) {
                presenter?.sendEmojiMsg(conversationId, conversation?.user_id, url)
            }

            override fun onPanelClosed() {}

            // Starting audio from the panel opens the audio pair-meet request; no recording starts
            // here.
            override fun onAudioStart() {
                requestAudioPairMeet()
            }

            override fun onAudioEnd() {}

            override fun onTextChanged2(text: String?) {
                MsgModule.getLogger().i(TAG, "onTextChanged = $text")
                statusTracker?.sendInputStatus("InputStatusShadow_1", text ?: "")
            }

            override fun onKeyboardChanged(shown: Boolean) {}

            // Picking from the album needs both storage permissions, and a denial does nothing.
            // The picker's result comes back through onActivityResult with REQUEST_CHOOSE.
            override fun onAlbumClick() {
                context?.let {
                    PermissionManagerProvider.getManager().requestPermission(
                        it,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        onGranted {
                            ImagePicker.open(this@ConversationFragment, REQUEST_CHOOSE, 9)
                        }
                        onDenied { }
                    }
                }
            }

            override fun onTakePhoto() {
                // Taking a photo needs camera and storage permissions before openCamera runs.
                context?.let {
                    PermissionManagerProvider.getManager().requestPermission(
                        it,
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        onGranted {
                            openCamera()
                        }
                        onDenied { }
                    }
                }
            }
        })
    }

    /**
     * Open camera
     *
     * 调用系统相机拍照
     */
    internal fun openCamera() {
        LogUtil.d(TAG, "cameraUpload() ::")
        // MsgUtils.canOpenCamera gates the whole capture. When it refuses, nothing opens and
        // imagePath keeps its old value.
        if (!MsgUtils.canOpenCamera()) {
            return
        }
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // The extras ask the camera app for the front lens; API 22 and up adds two more keys
        // besides CAMERA_FACING.
        if (Build.VERSION.SDK_INT >= 22) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        try {
            // The photo file lives in an images folder under FileDirUtils' root, created on
            // demand. createTempFile adds a random part to the avatar_<millis> prefix, and the
            // file is recreated empty before the camera writes to it.
            val dir = File(FileDirUtils.getRootDir(), "images")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            MsgModule.getLogger().i(TAG, "openSystemCamera :: dir = $dir")
            val vFile = File.createTempFile("avatar_" + System.currentTimeMillis(), ".jpg", dir)
            // Stored before launching, because onActivityResult gets no path back and
            // captureCameraImage reads this field.
            imagePath = vFile.absolutePath
            if (vFile.exists()) {
                vFile.delete()
            }
            vFile.createNewFile()
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            val cameraUri = Uri.fromFile(vFile)
            LogUtil.d(TAG, "openSystemCamera :: cameraUri = $cameraUri")
            // output is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full image to
            // this file instead of returning a thumbnail.
            intent.putExtra("output", cameraUri)
            startActivityForResult(intent, REQUEST_CAMERA)
            LogUtil.d(TAG, "openSystemCamera :: imagePaths = $imagePath")
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            try {
                intent.action = "android.media.action.IMAGE_CAPTURE_SECURE"
                startActivityForResult(intent, REQUEST_CAMERA)
            } catch (e2: ActivityNotFoundException) {
                ToastUtils.showErrorToast("启动系统摄像头失败")
                e2.printStackTrace()
            } catch (e2: RuntimeException) {
                e2.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * Request video pair meet
     *
     * Request video pair meet
     */
    fun requestVideoPairMeet() {
        // Asks PairMeetRequester for audio and camera permission, passing the other member's id
        // and avatar. Only when the answer is allow does it route to the 1v1 room with mode 6,
        // that member as target_id and source 1. Without a context nothing happens.
        context?.let {
            PairMeetRequester().request(it, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                RequestPairMeetBean(6, 0, conversation?.user?.id, 1, conversation?.user?.avatar_url, 6)) { allow ->
                if (allow) {
                    val postcard = Router.build("/live/1v1_match_room")
                    postcard.withParam("mode", 6)
                    postcard.withParam("target_id", conversation?.user?.id)
                    postcard.withParam("source", 1)
                    postcard.navigate()
                }
            }
        }
    }

    /**
     * Request audio pair meet
     *
     * 连麦相关
     */
    private fun requestAudioPairMeet() {
        // Same flow as requestVideoPairMeet, except that only audio permission is requested and
        // mode 7 is used in both the request bean and the route.
        context?.let {
            PairMeetRequester().request(it, arrayOf(Manifest.permission.RECORD_AUDIO),
                RequestPairMeetBean(7, 0, conversation?.user?.id, 1, conversation?.user?.avatar_url, 6)) { allow ->
                if (allow) {
                    val postcard = Router.build("/live/1v1_match_room")
                    postcard.withParam("mode", 7)
                    postcard.withParam("target_id", conversation?.user?.id)
                    postcard.withParam("source", 1)
                    postcard.navigate()
                }
            }
        }
    }

    /**
     * Init adapter
     *
     * Initialize chat adapter
     */
    private fun initAdapter() {
        // Built once. The layout manager is reversed, so index 0 of msgs shows at the bottom.
        if (msgAdapter == null) {
            msgAdapter = MsgAdapter(context)
            msgAdapter?.setMsgs(msgs)
            msgAdapter?.bindHandler(handler)
            linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager?.reverseLayout = true
            linearLayoutManager?.stackFromEnd = true
        }
    }

    /**
     * Init title bar
     *
     * Initialize top navigation bar
     */
    private fun initTitleBar() {
        // Back runs handleBack, the avatar opens the other member's detail page in conversation
        // mode, and the right icon opens the conversation menu; tapping the title does nothing.
        binding?.titleBar?.setTitleBarViewListener(object : TitleBarListener {

            override fun onClickLeftImg(view: View) {
                handleBack()
            }

            override fun onClickAvatar(view: View) {
                val postcard = Router.build("/detail/member_detail")
                postcard.withParam("id", conversation?.user_id)
                postcard.withParam("conversation", true)
                postcard.navigate()
            }

            override fun onClickRightImg(view: View) {
                showPopupMenu(view, conversation)
            }

            override fun onClickTitle(view: View) {
            }
        })
    }

    /**
     * Show pop up menu
     *
     * @param view
     * @param bean
     */
    private fun showPopupMenu(view: View, bean: ConversationBean?) {
        // Item 1 depends on isMatchEnded. After the match ended, it deletes the conversation at
        // once; before that, it asks for confirmation and then unmatches and blocks. Item 2 opens
        // the report center for the other member with report_source "3".
        val list: MutableList<PopupMenuModel> = ArrayList()
        // Computed when the menu opens; the confirm dialog later passes this value rather than a
        // fresh one.
        val hasChatSource = conversation?.chat_source?.let { ChatSourceUtils.isQuickMatch(it) } == true
        if (isMatchEnded) {
            list.add(PopupMenuModel(1, "删除会话"))
        } else {
            list.add(PopupMenuModel(1, "解除匹配并屏蔽"))
        }
        list.add(PopupMenuModel(2, "举报"))

        PopupMenuUtils.createPopupMenu(context, list, DensityUtils.dp2px(130f),
            object : PopupMenuListAdapter.OnMenuItemClickListener {
                override fun onMenuItemClick(position: Int, model: PopupMenuModel?) {
                    when (model?.itemId) {
                        1 -> {
                            if (isMatchEnded) {
                                val convId = conversationId
                                if (convId != null) {
                                    presenter?.deleteConversation(convId)
                                }
                            } else {
                                CustomTextHintDialog(requireContext()).apply {
                                    setTitleText("是否解除匹配并屏蔽")
                                    setClickListener(object : CustomTextHintDialog.ClickCallback {
                                        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                                            presenter?.unmatchAndBlock(conversationId, conversation?.user_id, hasChatSource)
                                        }

                                        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                                        }
                                    })
                                }.show()
                            }
                        }
                        2 -> {
                            // Without a user_id the tap does nothing.
                            conversation?.user_id?.let {
                                val postcard = Router.build("/msg/report_center")
                                postcard.withParam("memberId", it)
                                postcard.withParam("report_source", "3")
                                postcard.navigate()
                            }
                        }
                    }
                }
            }).showAsDropDown(view, -DensityUtils.toPx(100f) + view.width + DensityUtils.toPx(8f), 0)
    }

    /**
     * Check sex and post
     *
     * 检查性别并且提交
     */
    private fun checkSexAndPost() {
        // Posts ConversationExitEvent only when the signed-in member's sex field is 0. Other
        // values, or no member, post nothing.
        currentUser?.let {
            if (it.sex == 0) {
                EventBusHelper.post(ConversationExitEvent())
            }
        }
    }

    private fun handleBack() {
        // When the match is over, the page closes directly. A quick-match chat closes if a message
        // has arrived or if it was not opened straight from a quick match. If it was opened that
        // way and nothing has arrived, the presenter is asked to quit the quick-match chat with
        // the source type, and the page is not finished here. Any other chat closes. Every closing
        // path runs checkSexAndPost before finishPage.
        if (isMatchEnded) {
            checkSexAndPost()
            AnalyticsUtil.finishPage()
            return
        }

        if (isQuickMatch) {
            if (hasReceivedMsg || !fromQuickMatchImmediately) {
                if (hasReceivedMsg) {
                    // 直接关闭
                    checkSexAndPost()
                    AnalyticsUtil.finishPage()
                } else {
                    exitConversation()
                }
            } else {
                conversationId?.let {
                    presenter?.quitQuickMatchChat(it, conversation?.chat_source?.let { source -> ChatSourceUtils.getSourceType(source) })
                }
            }
        } else {
            exitConversation()
        }
    }

    /**
     * Exit conversation
     *
     * 退出聊天
     */
    private fun exitConversation() {
        checkSexAndPost()
        AnalyticsUtil.finishPage()
    }

    fun initListener() {
        // Runs from setupConversation, and each call replaces the back and intimacy listeners. The
        // intimacy dialog gets the other member's avatar first, then the signed-in member's, with
        // empty strings for missing ones.
        setOnBackListener {
            handleBack()
        }
        binding?.intimacyView?.setOnClickListener {
            val curMemberSmallAvatar = currentUser?.avatar
            val opMemberAvatar = conversation?.user?.avatar_url

            AnalyticsUtil.showDialog(MsgIntimacyDialog(opMemberAvatar ?: "", curMemberSmallAvatar ?: ""))
        }
    }

    override fun onConversationLoaded(conversation: ConversationBean?) {
        // Delivers the conversation requested by loadConversation in initArguments; a null
        // conversation only shows a toast and leaves the page empty.
        this.conversation = conversation
        if (this.conversation != null) {
            setupConversation()
        } else {
            ToastUtils.showToast("会话不存在")
        }
    }

    /**
     * Setup conversation
     *
     *  初始化会话
     */
    internal fun setupConversation() {
        // isQuickMatch is only ever set to true here and is never cleared. Assistant chats skip
        // the info, member and first-chat loads, take the title from the conversation's nickname
        // and hide the right icon; other chats get their title in onMemberLoaded.
        if (conversation?.chat_source?.let { ChatSourceUtils.isQuickMatch(it) } == true) {
            isQuickMatch = true
        }
        msgAdapter?.setConversation(conversation)
        // Event code 0 at setup; handleNewMsg reports 1 and onDestroy reports 2.
        presenter?.reportChatEvent(conversationId, conversation?.user_id, 0)
        // The chat is read as it shows: readMsg takes the conversation id first, then the member's.
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 0)
        // The first load uses cursor "0"; the swipe refresh later passes the last message id
        // instead.
        presenter?.loadMsgs(conversationId, "0")
        if (conversation?.isAssistant() == false) {
            presenter?.loadConversationInfo(conversation?.id, conversation?.user_id)
            presenter?.loadMemberInfo(conversation?.user_id)
            presenter?.loadFirstChatInfo(conversation?.user_id)
        } else {
            binding?.titleBar?.setTitle(conversation?.user?.nick_name)
            binding?.titleBar?.setRightIcon(0, View.GONE)
        }
        LiveTipViewController.updateConversation(conversationId, 0)
        // The delete text deletes through the presenter; onConversationDeleted then closes the
        // page.
        binding?.deleteText?.setOnClickListener {
            conversationId?.let { conversationId -> presenter?.deleteConversation(conversationId) }
        }
        initListener()
        // Intimacy is drawn from valid_rounds as the conversation holds it at this point.
        updateIntimacy()
    }

    /**
     * The refreshed conversation only replaces the field. Nothing is redrawn, and isQuickMatch is
     * not checked again.
     */
    override fun onConversationInfoLoaded(conversation: ConversationBean) { this.conversation = conversation }

    override fun onMemberLoaded(member: Member) {
        // Stores the other member for the adapter and as the avatar source for sends, and sets the
        // title from its nickname. The invite-to-verify panel shows when that member is not
        // real-name verified but the signed-in member is.
        this.member = member
        msgAdapter?.setMemberProfile(member)
        msgAdapter?.notifyDataSetChanged()

        binding?.titleBar?.setTitle(member.nickname)
        if (this.member?.isRealName() != true) {
            if (currentUser?.isRealName() == true) showInviteAuth()
        }
        updateRiskHint(this.member)
    }

    override fun onFirstChatLoaded(list: MutableList<FirstChatBean>?) {
        // Needs at least two entries. The first two descriptions switch the adapter to MODE_ONE;
        // shorter or null lists change nothing.
        if (list == null || list.size < 2) {
            return
        }
        msgAdapter?.setDisplayMode(MsgAdapter.MODE_ONE, list[0]?.desc, list[1]?.desc)
    }

    /**
     * Find sending msg id
     *
     * @return
     */
    private fun findSendingMsgId(): String? {
        // Scans msgs in list order and returns the first id that MsgUtils.isSending accepts, or
        // null when there is none.
        for (msg in msgs) {
            if (MsgUtils.isSending(msg)) {
                return msg.msgId
            }
        }
        return null
    }

    override fun clearInput() {
        binding?.messageInputView?.getEditText()?.text?.clear()
        statusTracker?.sendInputStatus("InputStatusShadow_3", "")
    }

    override fun onMatchEnded(ended: Boolean) {
        // Stores the state that handleBack and the menu read. Ending also hides the live-video
        // view, but a false value does not show it again.
        isMatchEnded = ended
        if (ended) {
            binding?.videoLiving?.visibility = View.GONE
        }
    }

    override fun onUnlockResult(success: Boolean) {
        // A successful unlock broadcasts UnLockEven to other listeners; a failed one closes the
        // page.
        if (success) {
            EventBusHelper.post(UnLockEven())
        } else {
            AnalyticsUtil.finishPage()
        }
    }

    override fun onRefreshMember() {
        presenter?.reloadMemberInfo(conversation?.user_id)
    }

    override fun onResume() {
        super.onResume()
        // The status bar is set to white each time the page resumes.
        setStatusColor(Color.parseColor("#FFFFFF"))
        // While this page shows, /is/showing/conversation answers true for its conversation.
        conversationId?.let { ConversationState.enter(it) }
    }

    override fun onPause() {
        super.onPause()
        // Clears the showing-conversation state whenever the page leaves the foreground, whichever
        // conversation was set.
        ConversationState.clear()
    }

    /**
     * Update intimacy
     *
     * 按有效聊天轮数更新亲密度
     */
    private fun updateIntimacy() {
        // Skipped for assistant chats and when there is no binding. The level IntimacyUtils gives
        // for valid_rounds (0 when missing) is drawn in the title bar and the intimacy view. It
        // also picks the input hint: a bean mValidRound of 0, 1 or 2 uses mi_msg_detail_edit2, and
        // 3 or more uses mi_msg_detail_edit. handleNewMsg calls this after each arrival with the
        // new count.
        if (conversation?.isAssistant() == true) {
            return
        }
        val binding = binding ?: return

        val count = conversation?.valid_rounds ?: 0
        val intimacyBean = IntimacyUtils.getIntimacy(count)
        binding.titleBar.setIntimacy(intimacyBean)
        binding.intimacyView.visibility = View.VISIBLE
        binding.intimacyView.updateIntimacy(intimacyBean)

        val et = binding.messageInputView.getEditText()
        et?.setHint(
            if (intimacyBean.mValidRound <= 2) {
                R.string.mi_msg_detail_edit2
            } else {
                R.string.mi_msg_detail_edit
            }
        )
    }

    /**
     * Update risk hint
     *
     * 风险用户提示
     * @param member
     */
    private fun updateRiskHint(member: Member?) {
        // Shows only when the other member is flagged is_danger and the signed-in member's
        // real_status is 2. Otherwise the hint is hidden, so a later call after a status change
        // also removes it. The close button only hides it.
        if (member != null && member.is_danger && currentUser?.real_status == 2) {
            binding?.layoutRiskUserHint?.root?.visibility = View.VISIBLE

            binding?.layoutRiskUserHint?.imageClose?.setOnClickListener {
                binding?.layoutRiskUserHint?.root?.visibility = View.GONE
            }

            // The text starts with a space because characters 0 to 1 are covered by the risk icon
            // as a baseline ImageSpan.
            val content = " 对方账号可能存在异常，请谨慎交谈，警惕添加微信、QQ外部软件，拒绝一切钱财往来！"

            SpannableString(content).apply {
                val drawable = resources.getDrawable(R.drawable.msg_ic_risk_user_hint, activity?.theme)

                // The drawable needs bounds before an ImageSpan can draw it, so its intrinsic size
                // is used.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.run {
                binding?.layoutRiskUserHint?.textHint?.text = this
            }
        } else {
            binding?.layoutRiskUserHint?.root?.visibility = View.GONE
        }
    }

    override fun showHarassmentDialog(msg: String?) {
        // On confirm, whatever is still in the input box is sent as an ordinary type-0 text
        // message with a fresh tag; an empty box sends nothing. The dialog also gets the current
        // conversation.
        val harassmentMsgDialog = HarassmentMsgDialog(msg)
        harassmentMsgDialog.conversation = conversation
        harassmentMsgDialog.listener = (object : HarassmentMsgDialog.HarassmentActionListener {
            override fun onHarassmentConfirmed() {
                val text = binding?.messageInputView?.getEditText()?.text.toString()
                if (TextUtil.isEmpty(text)) {
                    return
                }
                val giftId = MsgUtils.createTag(conversationId)
                presenter?.let {
                    val id = conversationId
                    it.sendTextMsg(id, conversation?.user_id, text, giftId, 0, getCurrentMember()?.avatar)
                }
            }
        })
        AnalyticsUtil.showDialog(harassmentMsgDialog)
    }

    override fun setSendEnable(enable: Boolean) {
        // Also reached from ChatView.sendButtonEnable, so both presenters control the same button.
        binding?.messageInputView?.setSendButtonEnable(enable)
    }

    /**
     * After open camera
     *
     * 压缩拍摄的照片
     * @return
     */
    private fun captureCameraImage(): Uri? {
        // Compresses the captured file at imagePath into cache/compress/<millis>.jpg and returns a
        // file Uri for it. With no imagePath it returns null. Running out of memory during
        // compression shows a toast and any other exception is logged; both cases return null.
        LogUtil.d(TAG, "afterOpenCamera :: imagePaths = $imagePath")
        if (TextUtil.isEmpty(imagePath)) {
            return null
        }
        try {
            val path = PathUtils.getCachePath() + "compress/"
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            val name = System.currentTimeMillis().toString() + ".jpg"
            LogUtil.d(TAG, "afterOpenCamera :: imagePaths = $imagePath")
            LogUtil.d(TAG, "afterOpenCamera :: compressPath = $path$name")
            try {
                val file1 = ImageUtil.compressFile(null, imagePath, path + name, 80)
                return Uri.fromFile(file1)
            } catch (e: OutOfMemoryError) {
                ToastUtils.showToast("您的磁盘空间不足，暂时无法使用该功能!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. A picker result sends all chosen paths in one
        // sendImageMsgs call; a missing path list is only logged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE) {
                // 返回选择相册的界面
                val paths = if (data != null) ImagePicker.getPaths(data) else null
                if (paths != null) {
                    MsgModule.getLogger().d(TAG, "onActivityResult :: CHOOSE : path = $paths")
                    presenter?.sendImageMsgs(conversationId, conversation?.user_id, paths)
                } else {
                    MsgModule.getLogger().e(TAG, "onActivityResult :: CHOOSE : error, path is null")
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // 返回调用摄像头拍照的界面
                MsgModule.getLogger().d(TAG, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePath")
                val uri = captureCameraImage()
                if (uri != null) {
                    var path: String?
                    var file: File
                    val uriStr = uri.toString()
                    if (uriStr.startsWith("file://")) {
                        path = uri.toString().replace("file://", "")
                        file = File(path)
                    } else {
                        path = ImageUtil.getPath(context, uri)
                        path = path ?: ""
                        file = File(path)
                    }
                    // The single captured image goes through the same list-based call as the
                    // picker.
                    val paths: ArrayList<String>? = ArrayList()
                    paths?.add(file.path)

                    presenter?.sendImageMsgs(conversationId, conversation?.user_id, paths)
                }
            }
        }
    }

    /**
     * Init arguments
     *
     * 参数传递
     */
    private fun initArguments() {
        // Reads the serialized conversation, its id, the sync flag and the quick-match flag. The
        // presenter is created before either branch because both branches use it.
        arguments.let {
            conversation = it?.getSerializable("conversation") as? ConversationBean
            conversationId = it?.getString("conversation_id")
            isSync = it?.getBoolean("conversation_sync", false)
            fromQuickMatchImmediately =
                it?.getBoolean("conversation_from_quick_match_immediately_chat", false) ?: false
        }
        presenter = ConversationPresenter(this)

        // A passed conversation wins: its id replaces conversation_id and setup runs now. Without
        // one, an empty id shows a toast and stops; otherwise the conversation is loaded, and
        // setup waits for onConversationLoaded.
        conversation?.let {
            conversationId = it.id

            setupConversation()
        } ?: run {
            if (StringUtils.isEmpty(conversationId)) {
                ToastUtils.showToast("会话不存在")
                return
            }
            presenter?.loadConversation(isSync, conversationId)
        }
    }

    /**
     * Show real name hint
     *
     * 显示实名认证提示
     */
    private fun showRealNameHint() {
        // Unless the signed-in member's real_status is 2, the verify panel takes the place of the
        // input view. With status 2 the input shows and the panel hides, which refreshAuthStatus
        // relies on after verification.
        if (currentUser?.real_status != 2) {
            binding?.layoutRealNameHint?.root?.visibility = View.VISIBLE

            binding?.messageInputView?.visibility = View.GONE

            val background = GradientDrawable()
            // cornerRadii takes x and y radii for top-left, top-right, bottom-right and
            // bottom-left in turn, so only the two top corners are rounded by 16 and the bottom
            // stays square.
            val radiusBg = floatArrayOf(
                DensityUtils.dpToPx(16).toFloat(),
                DensityUtils.dpToPx(16).toFloat(),
                DensityUtils.dpToPx(16).toFloat(),
                DensityUtils.dpToPx(16).toFloat(), 0f, 0f, 0f, 0f
            )
            background.cornerRadii = radiusBg
            background.setColor(Color.parseColor("#FFFFFF"))
            binding?.layoutRealNameHint?.root?.background = background

            binding?.layoutRealNameHint?.root?.setOnClickListener(object : DebouncedClickListener() {

                override fun onDebouncedClick(v: View?) {
                    val postcard = Router.build("/chat/auth/real_name")
                    // targetAvatar is the other member's avatar from getCurrentMember, which is
                    // null until onMemberLoaded has run.
                    postcard.withParam("targetAvatar", getCurrentMember()?.avatar)
                    postcard.navigate()
                }
            })
        } else {
            binding?.messageInputView?.visibility = View.VISIBLE
            binding?.layoutRealNameHint?.root?.visibility = View.GONE
        }
    }

    /**
     * Init real name hint
     *
     * 实名认证引导
     */
    private fun initRealNameHint() {
        // Assistant chats never show the panel. A real_status of 1 opens the real-name page as
        // soon as the chat opens, with the other member's avatar or an empty string; the panel is
        // then set up either way.
        if (conversation?.isAssistant() == true) {
            binding?.layoutRealNameHint?.root?.visibility = View.GONE
            return
        }
        if (currentUser?.real_status == 1) {
            val postcard = Router.build("/chat/auth/real_name")
            postcard.withParam("targetAvatar", conversation?.user?.avatar_url ?: "")
            postcard.navigate()
        }
        showRealNameHint()
    }

    /**
     * Init cheat tip
     *
     * 初始化防诈骗Tip
     */
    private fun initCheatTip() {
        // Shown only when the no-auth config's prevent_cheat_config.is_show_msg is true and the
        // chat is not an assistant's; otherwise the view keeps its layout visibility.
        val noAuthConfig = ConfigUtils.getNoAuthConfig()
        noAuthConfig?.run {
            if (prevent_cheat_config?.is_show_msg == true) {
                if (conversation?.isAssistant() != true) {
                    binding?.reportText?.visibility = View.VISIBLE
                    // LinkMovementMethod is what delivers taps to the ClickableSpan below.
                    binding?.reportText?.movementMethod = LinkMovementMethod.getInstance()

                    val spannableString =
                        SpannableString("凡提到投资理财、平台漏洞、炒币炒股的都是诈骗，请您避免发生钱财往来并立即举报")
                    // The last four characters carry the click, colour and bold spans; for a text
                    // of length L, all three cover L − 4 up to L. Tapping them opens the report
                    // center, as item 2 of the menu does.
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            conversation?.user_id?.let {
                                val postcard = Router.build("/msg/report_center")
                                postcard.withParam("memberId", it)
                                postcard.withParam("report_source", "3")
                                postcard.navigate()
                            }
                        }
                    }, spannableString.length - 4, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#36CFBA")),
                        spannableString.length - 4,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        spannableString.length - 4,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding?.reportText?.text = spannableString
                }
            }
        }
    }

    override fun onConversationDeleted(cid: String) {
        // Posts the removal and marks the page closed so that onDestroy posts no update, then
        // finishes the page and runs checkSexAndPost.
        EventBusHelper.post(ConversationRemovedEvent(cid))
        isConversationClosed = true
        AnalyticsUtil.finishPage()
        checkSexAndPost()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptMatchRequest(event: EventEnterRoom) {
        // Entering a room hides the pair-meet panel.
        binding?.layoutPairMeet?.root?.visibility = View.GONE
    }

    // 收到消息-处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: ReceiveMsgEvent) {
        event.msg?.run {
            MsgModule.getLogger().i(TAG, "receiveMsg :: $msgType")
            // Messages whose conversationId differs from this page's are ignored.
            if (conversationId == this@ConversationFragment.conversationId) {
                // The flag is set for each message of this conversation, before the duplicate
                // check. handleBack reads it.
                hasReceivedMsg = true
                if (msgIds.contains(msgId)) {
                    MsgModule.getLogger().i(TAG, " 消息已经存在")
                    return
                }
                // The id goes into msgIds before handleNewMsg runs, so even a message it drops,
                // such as a ControlCommand, counts as seen next time.
                msgIds.add(msgId)
                handleNewMsg(this)
            }
        }
    }

    private fun handleNewMsg(msg: MsgBeanImpl) {
        msg.run {
            // A second duplicate check uses the adapter's id-to-position map. The message then
            // goes to index 0, the conversation's msg_user_id becomes the sender's member id, and
            // valid_rounds takes the message's count (0 when missing) before intimacy is redrawn.
            val key = msgAdapter?.getMsgIdToPosition()
            if (key != null && key.containsKey(msgId)) {
                MsgModule.getLogger().i(TAG, "onNewMsg :: id map contains key new msg id!")
                return
            }
            if (msgType == "ControlCommand") {
                return
            }
            if (msgType == "Text") {
                MsgModule.getLogger().i(TAG, "msg.getText()?.content = ${text?.content}")
            }
            msgs.add(0, this)
            conversation?.msg_user_id = data.member_id
            // Only messages from someone other than the signed-in member report event code 1.
            if (currentUser?.id != data.member_id) {
                presenter?.reportChatEvent(this@ConversationFragment.conversationId, conversation?.user_id, 1)
            }
            conversation?.valid_rounds = validRounds ?: 0

            updateIntimacy()
            // msgs.sort uses MsgBeanImpl's own ordering, so the insert at index 0 is not
            // necessarily the final place.
            msgs.sort()
            // The map records position 0 for the new id, whatever place sorting gave it; the check
            // above uses the map only to find ids.
            msgAdapter?.getMsgIdToPosition()?.put(msgId, 0)
            // The message is saved only when its id is non-empty and not "0", its type is neither
            // ControlCommand nor Empty, and its data and that data's conversation are present. The
            // write goes through AppDatabase.withDatabase.
            if (!StringUtils.isEmpty(msgId) && "0" != msgId && msgType != "ControlCommand" && msgType != "Empty"
                && data != null && data.conversation != null
            ) {
                // 保存消息到本地数据库
                AppDatabase.withDatabase { it.getMsgDao().insertMsg(data) }
            }
            // After the redraw, position 0 is scrolled to offset 0, which puts the newest item at
            // the bottom edge of the reversed list.
            msgAdapter?.notifyDataSetChanged()
            (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)

            // An EssayQuestion arrival hides the request-question panel if it is showing.
            if (msgType == "EssayQuestion") {
                if (binding?.layoutRequestQuestion?.root?.visibility == View.VISIBLE) {
                    binding?.layoutRequestQuestion?.root?.visibility = View.GONE
                }
            }
        }
    }

    // 消息状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsgStatus(event: MsgStatusEvent) {
        // Status changes for messages are passed straight to the input status tracker.
        statusTracker?.onMsgStatusEvent(event)
    }

    // 对方状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsgUserStatus(event: MsgUserStatusEvent) {
        // The other member's status goes to the same tracker.
        statusTracker?.onUserStatus(event.status)
    }

    fun getCurrentMember(): Member? {
        // Returns the other member loaded in onMemberLoaded, not the signed-in user; sends and the
        // real-name page use its avatar.
        return member
    }

    fun getHandler(): Handler {
        // Gives callers the handler the adapter was bound to.
        return handler
    }

    // 刷新认证信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAuthStatus(event: AuthStatusEvent?) {
        LogUtil.d(TAG, "refreshAuthStatus -> ${event?.type}")
        // Only realName events act. After 500 ms the member is fetched again. With a result,
        // currentUser is re-read, the verify panel and risk hint are redrawn, and a user who is
        // now verified is passed to the adapter. A null result changes nothing, and exceptions
        // inside are caught and dropped.
        if (event?.type == "realName") {
            Handler().postDelayed({
                AppSession.getInstance().fetchMember(BaseMemberBean::class.java) { bean ->
                    if (bean != null) {
                        try {
                            currentUser = AppSession.getInstance().getCurrentMember()
                            showRealNameHint()
                            updateRiskHint(getCurrentMember())
                            if (currentUser?.isRealName() == true) {
                                msgAdapter?.setCurrentUser(currentUser)
                                msgAdapter?.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }, 500)
        }
    }

    // 录音回调
    private val recordListener = object : AudioRecordButton.OnRecordListener {

        override fun onTouchAction(touchAction: AudioRecordButton.TouchAction) {
        }

        override fun onRecordFinished(uri: Uri, duration: Int) {
            var file: File?
            if (uri != null) {
                if (uri.toString().startsWith("file://")) {
                    file = File(uri.toString().replace("file://", ""))
                } else {
                    file = File(uri.path)
                }
                presenter?.sendAudioMsg(conversationId, conversation?.user_id, file, duration.toString())
            }
        }
    }

    // 发起首次聊天
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendFirstChatMsg(firstChatEvent: FirstChatEvent?) {
        // Nothing is sent without content. A link-up event sends typed text with FIRST_CHAT_TYPE
        // through sendTypedTextMsg; any other event sends plain type-0 text. Both use a fresh tag
        // and the other member's avatar.
        LogUtil.d(TAG, "sendFirstChatMsg::firstChatEvent=$firstChatEvent")
        firstChatEvent?.run {
            val msg = content
            msg?.let {
                if (firstChatEvent.isLinkUp()) {
                    val giftId = MsgUtils.createTag(conversationId)
                    presenter?.let {
                        it.sendTypedTextMsg(
                            conversationId,
                            conversation?.user_id,
                            msg,
                            giftId,
                            FIRST_CHAT_TYPE,
                            member?.avatar
                        )
                    }
                } else {
                    val giftId = MsgUtils.createTag(conversationId)
                    presenter?.let {
                        it.sendTextMsg(conversationId, conversation?.user_id, msg, giftId, 0, member?.avatar)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePage(closeEvent: ClosePageEvent?) {
        LogUtil.d(TAG, "closePage::")
        val event = closeEvent?.action
        // Only the onBack action closes the page; other actions are ignored.
        if (event == "onBack") {
            AnalyticsUtil.finishPage()
        }
    }

    // 收藏表情刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectionEmojiRefresh(emojiEvent: EmojiCollectEvent?) {
        // A collected emoji url is inserted into the input, not sent.
        if (emojiEvent != null && !TextUtil.isEmpty(emojiEvent.url)) {
            val url = emojiEvent.url
            binding?.messageInputView?.insertEmoji(url)
        }
    }

    /**
     * Receive give up chat event
     *
     * 放弃聊天事件
     * @param event
     */
    @Subscribe
    fun receiveGiveUpChatEvent(event: GiveUpChatEvent?) {
        // With no threadMode, this runs on the posting thread. Only events whose source is this
        // class's TAG and whose type is 2 act, unmatching and blocking with the current
        // quick-match flag.
        LogUtil.d(TAG, "receiveGiveUpChatEvent :: event = $event")
        if (event?.source == TAG) {
            if (event.type == 2) {
                presenter?.let {
                    val hasChatSource = conversation?.chat_source?.let { source -> ChatSourceUtils.isQuickMatch(source) }
                        ?: false
                    it.unmatchAndBlock(conversationId, conversation?.user_id, hasChatSource)
                }
            }
        }
    }

    /**
     * Update harassment msg
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHarassmentMsg(event: HarassmentMsgEvent) {
        // Finds the first message with the event's id and copies the event image's risk_content
        // into it (null when the event has no image). It then rewrites the data content from the
        // image's string form. The list is redrawn even when no id matches.
        if (msgs.isEmpty()) {
            return
        }
        for (msg in msgs) {
            if (msg.msgId == event.msgId) {
                msg.image?.run {
                    val image = event.image

                    risk_content = image?.risk_content
                }
                msg.data.content = msg.image?.toString()
                break
            }
        }
        msgAdapter?.notifyDataSetChanged()
    }

    //  初始化bottomPanel实名认证提示
    private fun showInviteAuth() {
        // Shows the other member's avatar, with wording chosen by isFemale. Closing only hides the
        // panel; inviting hides it and sends a fixed type-0 text message to that member.
        binding?.layoutPairAuth?.root?.visibility = View.VISIBLE
        ImageLoader.load(binding?.layoutPairAuth?.imageAvatar, conversation?.user?.avatar_url, 0, true)
        if (member?.isFemale() == true) {
            binding?.layoutPairAuth?.textRequestAuth?.text = "她实名认证后才能发消息给你"
            binding?.layoutPairAuth?.inviteAuth?.text = "邀请她实名认证"
        } else {
            binding?.layoutPairAuth?.textRequestAuth?.text = "他实名认证后才能发消息给你"
            binding?.layoutPairAuth?.inviteAuth?.text = "邀请他实名认证"
        }
        binding?.layoutPairAuth?.imageClose?.setOnClickListener {
            binding?.layoutPairAuth?.root?.visibility = View.GONE
        }
        binding?.layoutPairAuth?.inviteAuth?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                binding?.layoutPairAuth?.root?.visibility = View.GONE
                val giftId = MsgUtils.createTag(conversationId)
                presenter?.let {
                    it.sendTextMsg(conversationId, conversation?.user_id, "快完成实名认证和我聊天吧！", giftId, 0, getCurrentMember()?.avatar)
                }
            }
        })
    }

    /** Deletes the conversation through the screen's presenter, as its menu's delete does. */
    internal fun deleteConversation(id: String) = presenter?.deleteConversation(id)

    /** Follows the other member; the answer is the new follow type. */
    internal fun requestFollow() = conversationPresenter?.loadScene(conversation?.user_id, 1, "chat") { type ->
        type?.let { targetMember?.follow_type = it }
    }

    /**
     * Hands the show flag and the tap action straight to the title bar.
     */
    internal fun showFollow(show: Boolean, clickAction: () -> Unit) = binding?.titleBar?.showFollow(show, clickAction)

    /** Shows the add-playmate button: a tap asks for the relation with playmateId and opens the bind-playmate dialog. */
    internal fun showAddPlaymateButton(playmateId: String) =
        binding?.titleBar?.showAddPlaymate(true, ConversationRemoveAction(playmateId, this))

    /** The chat's gift panel and gift effects, in the screen's gift layer. */
    internal val mChatGiftController: QuadeLioController? by lazy {
        // Built on first access, which reads childFragmentManager and so needs the fragment to be
        // attached; the panel and the effects share msg_gift_container.
        QuadeLioController().apply { bindContainers(childFragmentManager, R.id.msg_gift_container, R.id.msg_gift_container) }
    }

    /** Opens the gift panel for the other member; a sent gift reloads the messages. */
    internal fun showQuadeLio() =
        mChatGiftController?.showQuadeLio(targetMember, conversationId ?: "") { SendGiftSuccessAction(this).invoke() }

    // The member-id presenter's reports (ChatView). The invite state, risk hint, chat bubble and AI
    // contents have no place on this screen and stay unshown.
    override fun setConversationId(conversationId: String) { this.conversationId = conversationId }
    /**
     * Stores the member that requestFollow and showQuadeLio use.
     */
    override fun loadMemberInfo(member: RelationMember) { targetMember = member }
    override fun updateInviteState(invite: Boolean) {}
    override fun notifyHighRiskHint(member: RelationMember) {}
    /**
     * Both forward to this page's own handlers, so ChatPresenter's reports drive the same input
     * view.
     */
    override fun sendButtonEnable(enable: Boolean) = setSendEnable(enable)
    override fun attachConversation(conversation: RelationConversationBean) {}
    /**
     * The reported list is ignored, and messages reload from cursor "0" through
     * ConversationPresenter instead.
     */
    override fun loadConversationMsg(totalLoadNow: Boolean, msgList: List<RelationMsgBeanImpl>) {
        presenter?.loadMsgs(conversationId, "0")
    }
    override fun clearMessageInput() = clearInput()
    override fun onBindChatBubble(chatBubbleId: Int, specificChatBubbleId: Int) {}
    override fun updateMemberRelation(member: MemberRelation) { currentRelation = member }
    override fun notifyAiContents(isMyMsg: Boolean, entity: AiContentsResponseBean) {}
}
