/*
 * Shows a popup menu of actions for one chat message, placed just above the view that was pressed,
 * and runs the action the user taps. showPopupMenu inflates the popup layout once and keeps it,
 * fills it through populateMenu, measures it and opens a new PopupWindow at a computed screen
 * position. populateMenu chooses labels by message type and hands them to ItemAdapter, which lays
 * them out in a horizontal row. Each tap is matched by its label text to copyText, deleteMessage,
 * recallMessage or addToEmoticons, and then the shared popupWindow is dismissed.
 */
package com.cydanix.msg.msg_api.manager

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.chat.ChatApi
import app.api4.RetrofitProvider as ApiClient
import app.common.util.isNullish
import app.msg.contract.MsgListCallback
import app.msg.cpspace.CpSpaceModule
import app.dranolor.dialog.NavigatorHolder
import app.msg.event.EmojiEvent
import app.msg.event.MsgTypeEvent
import app.event.bus.EventBusProxy
import app.msg.util.ChatPageConfig
import app.common2.NetworkUtils
import com.cydanix.msg.msg_api.R
import app.msg.util.MsgSyncManager
import network.enqueue
import app.session.AuthSession as AppSession
import app.storage2.StorageManager
import app.common3.ToastUtils
import com.cydanix.dp2px
import com.cydanix.msg.msg_api.databinding.MsgViewItemMenuPopupBinding
import com.cydanix.msg.msg_api.databinding.MsgViewPopupBinding
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.component.DialogFactory

class MsgPopupMenuManager {
    /**
     * Log tag for the popup-height line written in showPopupMenu.
     */
    private val TAG = MsgPopupMenuManager::class.java.simpleName
    /**
     * Label given to the ClipData that copyText puts on the clipboard.
     */
    private val clipLabel = "msg_copy"

    /**
     * Adapter for one popup's labels; msg supplies the text, id or image URL that each action
     * works on.
     */
    inner class ItemAdapter(
            val context: Context?,
            val lists: java.util.ArrayList<String>,
            val msg: MsgBeanImpl?,
            val conversation: ConversationBean?
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemAdapter.ItemViewHolder {
            // Inflated with no parent, so the row's root layout params come from the layout file,
            // not the RecyclerView.
            val view = View.inflate(context, R.layout.msg_view_item_menu_popup, null)
            view.run {
                return ItemViewHolder(MsgViewItemMenuPopupBinding.bind(view))
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = lists[position]
            holder.binding.itemText.text = item
            holder.binding.itemText.setOnClickListener {
                // Matches on the text just set from lists[position], so each label must equal,
                // character for character, a string that populateMenu adds; any other label falls
                // into the empty else and the tap does nothing.
                when (holder.binding.itemText.text) {
                    "复制" -> {
                        copyText(context, msg?.text?.content)
                        popupWindow?.dismiss()
                    }
                    "删除" -> {
                        deleteMessage(msg?.msgId)
                        popupWindow?.dismiss()
                    }
                    "撤回" -> {
                        recallMessage(msg?.msgId)
                        popupWindow?.dismiss()
                    }
                    "添加到表情" -> {
                        addToEmoticons(context, msg?.image?.url)
                        popupWindow?.dismiss()
                    }
                    else -> {}
                }
            }
            // The last item has no divider
            if (position == lists.size - 1) {
                holder.binding.anchorView.visibility = View.GONE
            } else {
                holder.binding.anchorView.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class ItemViewHolder(view: MsgViewItemMenuPopupBinding) : RecyclerView.ViewHolder(view.root) {
            val binding: MsgViewItemMenuPopupBinding = view
        }
    }

    /**
     * Shared by showPopupMenu and every action, so each action can close whichever popup is
     * showing now.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Inflated on the first showPopupMenu call and reused after that; populateMenu swaps in a new
     * adapter each time.
     */
    private var binding: MsgViewPopupBinding? = null

    fun showPopupMenu(context: Context?, anchorView: View?, msg: MsgBeanImpl?, conversation: ConversationBean?, isSelf: Boolean) {
        // Returns before any inflation when the context check fails.
        if (!NetworkUtils.isContextValid(context)) {
            return
        }
        if (binding == null) {
            binding = MsgViewPopupBinding.bind(View.inflate(context, R.layout.msg_view_popup, null))
        }
        // Closes any earlier popup before a new PopupWindow is built around the same reused root
        // view.
        popupWindow?.dismiss()

        populateMenu(context, binding, msg, conversation, isSelf)

        // Measured with no limits so its natural size is known before it is shown; the offsets
        // below depend on it.
        binding?.root?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = binding?.root?.measuredWidth ?: 0
        val popupHeight = binding?.root?.measuredHeight ?: 0
        CpSpaceModule.logger.i(TAG, "showPopupMenu popupHeight = $popupHeight")
        val location = Rect()
        // With a null anchor the Rect stays all zeros, so the popup is placed relative to the
        // screen origin.
        anchorView?.getGlobalVisibleRect(location)

        // Center the popup horizontally above the anchor
        val xOffset = location.centerX() - popupWidth / 2
        // Example: anchor spans left 100 to right 300 with top 500, and the popup measures 120 by
        // 60. Then xOffset = 200 - 60 = 140 and yOffset = 500 - 60 = 440 for TextDef. Other
        // message types sit a further 4dp higher.
        val yOffset = if (msg?.msgType == "TextDef") {
            location.top - popupHeight
        } else {
            location.top - popupHeight - 4f.dp2px()
        }
        // If there is neither an anchor nor an Activity window, the method returns without showing
        // anything.
        val parentView = anchorView?.rootView ?: (context as? Activity)?.window?.decorView ?: return
        popupWindow = PopupWindow(binding?.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.showAtLocation(parentView, Gravity.NO_GRAVITY, xOffset, yOffset)
    }

    fun populateMenu(context: Context?, binding: MsgViewPopupBinding?, msg: MsgBeanImpl?, conversation: ConversationBean?, isSelf: Boolean) {
        val items = ArrayList<String>()
        // Types other than the three listed get an empty list, so the popup opens with no items.
        when (msg?.msgType) {
            "ImageDef" -> {
                addDeleteItem(isSelf, msg, items)
                // The add-to-emoticons label appears only when ImageSizeHelper accepts the image
                // URL.
                if (ImageSizeHelper.getInstance().isWeshineImageUrl(msg?.image?.url)) {
                    items.add("添加到表情")
                }
            }
            "TextDef" -> {
                items.add("复制")
                addDeleteItem(isSelf, msg, items)
            }
            "AudioDef" -> {
                addDeleteItem(isSelf, msg, items)
            }
            else -> {

            }
        }
        val adapter = ItemAdapter(context, items, msg, conversation)
        binding?.itemList?.adapter = adapter
        binding?.itemList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter.notifyDataSetChanged()
    }

    fun addDeleteItem(isSelf: Boolean, msg: MsgBeanImpl?, items: ArrayList<String>) {
        items.add("删除")
    }

    /**
     * Posts the image URL as an EmojiEvent for some other part of the app to handle. It does
     * nothing if either the context or the URL is null.
     */
    fun addToEmoticons(context: Context?, url: String?) {
        if (context == null) {
            return
        }
        url ?: return
        EventBusProxy.post(EmojiEvent(url))
    }

    fun copyText(context: Context?, text: String?) {
        // Returns early when isNullish holds for the text, so the clipboard is left unchanged.
        if (text.isNullish()) {
            return
        }
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(clipLabel, text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast("已复制")
    }

    /**
     * The local delete is deferred. The config's callback removes the row from the message table
     * and then posts a type_delete MsgTypeEvent so listeners can drop it. This happens only when
     * MsgSyncManager calls onMsgsLoaded for the enqueued config.
     */
    fun deleteMessage(msgId: String?) {
        if (msgId.isNullish()) {
            return
        }
        val config =
            ChatPageConfig("0", "", object : MsgListCallback {
                override fun onMsgsLoaded(msgs: List<MsgBean>?) {
                    AppDatabase.withDatabase { appDatabase ->
                        //删除message数据
                        appDatabase.getMsgDao().deleteByMsgId(msgId)

                        EventBusProxy.post(MsgTypeEvent(msgId, "type_delete"))
                    }
                }
            }, null)
        MsgSyncManager.enqueue(config)
    }

    /**
     * Asks the server to recall the message, and returns if msgId is null.
     */
    fun sendRecallRequest(msgId: String?) {
        //发送撤回消息给服务器
        val request = ApiClient.getInstanceForClass(ChatApi::class.java).recallMessage(msgId ?: return)
        request.enqueue(true) {
            onSuccess { _, _ ->
            }
        }
    }

    fun recallMessage(msgId: String?) {
        if (msgId.isNullish()) {
            return
        }
        // The recall hint dialog is shown only the first time
        val localCount = StorageManager.defaultStorage.getInt("show_retreat_hint_count", 0)
        if (localCount < 1)  {
            NavigatorHolder.setEntryPoint(DialogFactory.hintDialog {
                setMessage("你可以撤回2分钟内发送的消息")
                setSingleButton("知道了") {
                    sendRecallRequest(msgId)
                }
            })
            popupWindow?.dismiss()
            StorageManager.defaultStorage.putInt("show_retreat_hint_count", localCount + 1)
        } else {
            sendRecallRequest(msgId)
            popupWindow?.dismiss()
        }


    }

    /**
     * Lets callers close the menu from outside, for example when the screen goes away.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
    }

}
