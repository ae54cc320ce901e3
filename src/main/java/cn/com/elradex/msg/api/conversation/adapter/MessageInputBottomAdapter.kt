/*
 * Shows the icons under the message input as a fixed list and turns each debounced tap into a call
 * on MessageInputView.InputListener, picked by the item's type code. The camera item first asks
 * for camera permission through the permission module and reaches the listener only once
 * permission is granted.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.conversation.viewholder.MessageInputBottomViewHolder
import cn.com.elradex.msg.api.databinding.MsgViewItemMessageInputBottomBinding
import cn.com.elradex.msg.api.view.MessageInputView
import cn.com.elradex.msg.common.bean.MessageInputBottom
import cn.com.elradex.msg.api.R
import app.common3.ToastUtils
import app.permission.PermissionModule as PermissionManagerProvider
import app.view.click.DebouncedClickListener
/**
 * 输入框下方 icon
 *
 */
internal class MessageInputBottomAdapter(
    private val context: Context,
    private val items: List<MessageInputBottom>
) : RecyclerView.Adapter<MessageInputBottomViewHolder>() {

    private val TAG = MessageInputBottomAdapter::class.java.simpleName

    /**
     * Set by the owning input view; while it is null, taps have no effect, though the camera
     * permission prompt is still shown.
     */
    var inputListener: MessageInputView.InputListener? = null

    override fun onBindViewHolder(holder: MessageInputBottomViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: MessageInputBottomViewHolder, position: Int) {
        val item = items[position]
        holder.bindData(item)
        holder.binding.root.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Type codes map 0 to closing the panel, 1 to the camera, 2 to starting audio and
                // 3 to ending it; any other code does nothing.
                when (item.type) {
                    0 -> {
                        inputListener?.onPanelClosed()
                    }
                    1 -> {
                        // If permission is denied, a toast is shown and the listener is not
                        // called.
                        PermissionManagerProvider.getManager().requestPermissions(context, arrayOf("android.permission.CAMERA"))
                        {
                            onGranted {
                                inputListener?.onTakePhoto()
                            }
                            onDenied {
                                ToastUtils.showToast(R.string.upload_avatar_denied_camera_permission)
                            }
                        }
                    }
                    2 -> {
                        inputListener?.onAudioStart()
                    }
                    3 -> {
                        inputListener?.onAudioEnd()
                    }
                }
            }
        })
    }

    /**
     * items is fixed at construction, and the adapter has no method that changes it or sends a
     * notify.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageInputBottomViewHolder {
        val binding = MsgViewItemMessageInputBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageInputBottomViewHolder(binding)
    }

}
