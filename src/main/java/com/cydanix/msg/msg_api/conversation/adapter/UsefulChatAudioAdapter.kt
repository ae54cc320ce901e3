/*
 * Shows a list of saved audio clips whose rows swipe open to show delete and share actions, with a
 * playback view in each row. setData and removeItem change the backing list and redraw every row.
 * Binding creates one AudioPlayer from the context of the first bound row and passes it to each
 * row's audio view. Row taps go to caller-set listeners along with that row's bean. releasePlayer
 * destroys the shared player, so the next bind creates a new one.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.msg.util.AudioPlayer
import com.cydanix.msg.msg_api.databinding.MsgItemUsefulChatAudioBinding
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class UsefulChatAudioAdapter : RecyclerView.Adapter<UsefulChatAudioAdapter.ItemViewHolder>() {
    /**
     * This is public and can also be set through setShareListener; when it is null, share taps do
     * nothing.
     */
    var onShareListener: ((CommonUseAudioBean) -> Unit)? = null
    var onDeleteListener: ((CommonUseAudioBean) -> Unit)? = null
    private var onContentClickListener: ((CommonUseAudioBean) -> Unit)? = null

    /**
     * It is created on the first bind and cleared by releasePlayer; null means no player exists
     * yet.
     */
    private var mediaPlayer: AudioPlayer? = null

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(item: CommonUseAudioBean) {
        // indexOf matches by equals, so the first equal bean is the one removed.
        val indexOf = items.indexOf(item)
        items.removeAt(indexOf)
        notifyDataSetChanged()
    }

    /**
     * getList returns this same list object, so callers see later changes to it.
     */
    private var items = ArrayList<CommonUseAudioBean>()

    fun getList(): List<CommonUseAudioBean> {
        return items
    }

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        val data = items[i]
        // One player is shared by all items
        if (null == mediaPlayer) {
            mediaPlayer = AudioPlayer(holder.rootView.context)
        }
        holder.binding.apply {
            thirdText.text = data.title
            audioLongView.setMediaPlayer(this@UsefulChatAudioAdapter.mediaPlayer)
            audioLongView.setUrl(data.audio)
            // Integer division by 1000 truncates: 65400 becomes 65, and a null duration becomes 0.
            audioLongView.setAudioDuration((data.audio_duration ?: 0) / 1000)
            firstText.setOnClickListener {
                revealLayout.close(true)
                onDeleteListener?.invoke(data)
            }
            secondText.setOnClickListener {
                onShareListener?.invoke(data)
            }
            audioLongView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The listener is read when the view is tapped, so a listener set after
                    // binding still applies.
                    val contentClickListener = getContentClickListener()
                    if (null != contentClickListener) {
                        contentClickListener(data)
                    }
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {
        val binding = MsgItemUsefulChatAudioBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ItemViewHolder(binding.root)
    }


    class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var binding: MsgItemUsefulChatAudioBinding = MsgItemUsefulChatAudioBinding.bind(rootView)
    }

    fun releasePlayer() {
        // Setting this back to null makes the next onBindViewHolder create a new player.
        mediaPlayer?.destroy()
        mediaPlayer = null
    }

    fun setDeleteListener(listener: ((CommonUseAudioBean) -> Unit)?) {
        onDeleteListener = listener
    }

    fun setContentClickListener(listener: ((CommonUseAudioBean) -> Unit)?) {
        onContentClickListener = listener
    }

    fun setShareListener(listener: ((CommonUseAudioBean) -> Unit)?) {
        onShareListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CommonUseAudioBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getContentClickListener(): ((CommonUseAudioBean) -> Unit)? {
        return onContentClickListener
    }
}
