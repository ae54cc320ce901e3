/*
 * Shows a floating action menu above a chat message and carries out the chosen action.
 * showPopupMenu reuses one inflated popup binding, has setupMenuItems fill its horizontal
 * RecyclerView with labels picked by message type, measures the result and places a PopupWindow
 * centred above the tapped view. ItemAdapter click handlers dispatch on the label text to
 * copyText, deleteMessage or saveImage, then dismiss the shared popupWindow. Deletion enqueues a
 * request whose callback removes the row from the local database, while image saving asks for
 * storage permissions and then posts an AddEmojiEvent.
 */
package cn.com.elradex.msg.api.manager

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgViewItemMenuPopupBinding
import cn.com.elradex.msg.api.databinding.MsgViewPopupBinding
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import app.core.msg.log.MsgLogger
import app.msg.contract.MsgListCallback as MessageCallback
import app.msg.util.ChatPageConfig
import im.chat.message.feature.api.session.EmojiManager
import app.msg.util.MsgSyncManager as P2PChatManager
import im.chat.message.feature.common.event.AddEmojiEvent
import android.Manifest
import app.permission.PermissionModule
import app.util7.ScreenUtils as DensityUtils
import app.event.bus.EventBusProxy as EventBusHelper
import app.common3.ToastUtils

class MsgPopupMenuManager {
    private val TAG = MsgPopupMenuManager::class.java.simpleName
    /**
     * The window currently on screen; adapter click handlers and dismissPopup read this field, so
     * they always close the latest one.
     */
    private var popupWindow: PopupWindow? = null
    private val copyLabel = "msg_copy"
    /**
     * Inflated lazily on the first show and reused for every later menu, so items are rebound
     * rather than re-inflated.
     */
    private var popupBinding: MsgViewPopupBinding? = null

    @SuppressLint("InflateParams")
    fun showPopupMenu(context: Context?, view: View?, message: MsgBeanImpl?, userInfo: ConversationBean?, isVip: Boolean) {
        if (popupBinding == null) {
            popupBinding = MsgViewPopupBinding.bind(View.inflate(context, R.layout.msg_view_popup, null))
        }
        // The old window is closed before a new one is built, because both would wrap the same
        // reused root view.
        popupWindow?.dismiss()
        setupMenuItems(context, popupBinding, message, userInfo, isVip)
        // Measuring with 0, 0 (an unspecified spec) gives the content's natural size, which
        // depends on the items just bound.
        popupBinding?.root?.measure(0, 0)
        val popupWidth = popupBinding?.root?.measuredWidth ?: 0
        val popupHeight = popupBinding?.root?.measuredHeight ?: 0
        MsgLogger.get().i(TAG, "showPopupMenu popupHeight = $popupHeight")
        val location = Rect()
        view?.getGlobalVisibleRect(location)
        // The menu sits above the message; non-text messages get an extra 4dp gap
        var offsetY: Int
        if (message?.msgType == "Text") {
            offsetY = location.top - popupHeight
        } else {
            offsetY =
                location.top - popupHeight - DensityUtils.dpToPx(4f)
        }
        // Width is fixed to the measured value. For a view whose rect spans x 100 to 500 and a
        // 200px-wide menu, x is 300 - 100 = 200, so the menu is centred over the message.
        popupWindow = PopupWindow(popupBinding?.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            showAtLocation(view?.rootView, Gravity.NO_GRAVITY, location.centerX() - popupWidth / 2, offsetY)
        }
    }

    /**
     * A null or unmatched message type produces an empty list. Each label added here must match a
     * branch in onBindViewHolder exactly, because the click handler dispatches on this text.
     */
    fun setupMenuItems(context: Context?, binding: MsgViewPopupBinding?, message: MsgBeanImpl?, userInfo: ConversationBean?, isVip: Boolean) {
        val items = ArrayList<String>()
        if (message?.msgType == "Image") {
            // The add-to-emoji entry appears only when EmojiManager accepts the image URL.
            if (EmojiManager.get().isAddable(message.image?.url)) {
                items.add("添加到表情")
            }
        } else if (message?.msgType == "Text") {
            items.add("复制")
        } else if (message?.msgType == "Audio") {
        }
        val adapter = ItemAdapter(context, items, message, userInfo)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter.notifyDataSetChanged()
    }

    inner class ItemAdapter(val context: Context?, private val lists: ArrayList<String>, val message: MsgBeanImpl?, userInfo: ConversationBean?) :
            RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemBinding = MsgViewItemMenuPopupBinding.bind(View.inflate(context, R.layout.msg_view_item_menu_popup, null))
            return ItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val text = lists[position]
            holder.view.textView.text = text
            holder.view.textView.setOnClickListener {
                // The shown text picks the action. A label with no matching branch does nothing
                // and leaves the popup open.
                holder.view.textView.text.apply {
                    when (this) {
                        "复制" -> {
                            copyText(context, message?.text?.content)
                            popupWindow?.dismiss()
                        }
                        "删除" -> {
                            deleteMessage(message?.msgId)
                            popupWindow?.dismiss()
                        }
                        "撤回" -> {
                        }
                        "添加到表情" -> {
                            saveImage(context, message?.image?.url)
                            popupWindow?.dismiss()
                        }
                    }
                }
            }
            // The divider is hidden on the last item so separators appear only between entries.
            // With one item, no divider shows.
            if (position == lists.size - 1) {
                holder.view.viewDivider.visibility = View.GONE
            } else {
                holder.view.viewDivider.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class ItemViewHolder(val view: MsgViewItemMenuPopupBinding) : RecyclerView.ViewHolder(view.root)
    }

    /**
     * Returns without asking for permissions when context or url is null.
     */
    fun saveImage(context: Context?, url: String?) {
        if (context == null || url == null) {
            return
        }
        PermissionModule.get().requestPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The callback is registered through onGranted, so the event is posted only after the
            // permissions are granted.
            onGranted(SaveImageCallback(context, url))
        }
    }

    // Posts the add-emoji event once the permission is granted
    private class SaveImageCallback(context: Context, private val url: String) : (List<String>) -> Unit {
        override fun invoke(permissions: List<String>) {
            // The granted permission list is ignored, and the event carries only the image URL.
            EventBusHelper.post(AddEmojiEvent(url))
        }
    }

    /**
     * Does nothing if no popup has been created yet.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    fun copyText(mContext: Context?, copyText: String?) {
        // Null or empty text leaves the clipboard unchanged and shows no toast.
        if (copyText.isNullOrEmpty()) {
            return
        }
        val cmb = mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // The clip is tagged with the shared copyLabel.
        cmb.setPrimaryClip(ClipData.newPlainText(copyLabel, copyText))
        ToastUtils.showToast("已复制")
    }

    fun deleteMessage(msgId: String?) {
        // A null or empty id returns before any request is enqueued.
        if (msgId.isNullOrEmpty()) {
            return
        }
        // The local row is removed only when the queued request reports back through
        // DeleteMessageCallback.
        val deleteRequestParam = ChatPageConfig("0", "", DeleteMessageCallback(msgId), null)
        P2PChatManager.enqueue(deleteRequestParam)
    }

    private class DeleteMessageCallback(private val msgId: String) : MessageCallback {
        /**
         * The loaded msgs argument is not used. The delete is keyed only by the msgId captured at
         * construction.
         */
        override fun onMsgsLoaded(msgs: List<com.cydanix.msg.msg_common.msg.bean.MsgBean>?) {
            AppDatabase.withDatabase { appDatabase ->
                run {
                    appDatabase.getMsgDao().deleteByMsgId(msgId)
                }
            }
        }
    }
}
