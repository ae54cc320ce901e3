/*
 * Shows a recommended-room popup with the room member's avatar, nickname and age next to a gender
 * icon, the room tags, up to three on-mic avatars and an on-mic count. bindData stores the info
 * and fills the binding. setListener supplies the close and join callbacks, and join receives
 * whichever info was bound most recently. getCloseTextView hands the close label to the host.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image2.ImageLoader
import app.msg.cpspace.Type08Ids
import app.msg.cpspace.Type0CIds
import com.cydanix.msg.msg_api.databinding.TopHallMatchLiveRoomBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.common.listeners.NoDoubleClickListener

class TopMatchHallRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: TopHallMatchLiveRoomBinding? = TopHallMatchLiveRoomBinding.bind(View.inflate(context, Type0CIds.id0C_062, this))
    private var popInfo: RecomRoomPopInfo? = null
    private var close: (() -> Unit)? = null
    /**
     * Called with the stored popInfo at click time, so it receives null if bindData was given
     * null.
     */
    private var join:((RecomRoomPopInfo?) -> Unit)? = null
    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * A null member hides the slot. A present member shows the slot and loads the image.
     */
    private fun setOnlineMember(view: ImageView?, member: RecomRoomPopInfo.RoomMember?) {
        if (member == null) {
            view?.visibility = View.GONE
            return
        }
        view?.visibility = View.VISIBLE
        ImageLoader.load(view, member.avatar_url, isCircle = true)
    }

    fun bindData(popInfo: RecomRoomPopInfo?) {
        this.popInfo = popInfo
        binding?.let { it ->
            ImageLoader.load(it.imageFirst, popInfo?.member?.realAvatar, isCircle = true)
            it.textSecond.text = popInfo?.member?.nickname
            it.textStateFirst.text = popInfo?.member?.age_str
            // Female members get Type08Ids.id08_35. Everyone else, including a null member, gets
            // id08_33.
            val drawable = BitmapDrawable(
                context?.resources, BitmapFactory.decodeResource(
                    context?.getResources(), if (popInfo?.member?.isFemale == true) {
                        Type08Ids.id08_35
                    } else Type08Ids.id08_33
                )
            )
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its intrinsic size; without them the icon would not show.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            it.textStateFirst.setCompoundDrawables(drawable, null, null, null)
            // Tags are joined with " | ", so ["music", "chat"] becomes "music | chat". A null list
            // gives null text.
            it.textThird.text = popInfo?.room_tags?.joinToString(" | ")
            // Only the first three on-mic members get avatar slots. An index past the list's end
            // returns null, which hides that slot.
            setOnlineMember(it.imageSecond, popInfo?.on_mic_members?.getOrNull(0))
            setOnlineMember(it.imageThird, popInfo?.on_mic_members?.getOrNull(1))
            setOnlineMember(it.imageFourth, popInfo?.on_mic_members?.getOrNull(2))
            // The count uses the full list size, so five members show three avatars but the text
            // "5人正在聊".
            val count = popInfo?.on_mic_members?.size ?: 0
            it.textStateThird.text = "${count.toString()}人正在聊"
            it.textFirst?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    close?.invoke()
                }
            })
            it.textStateSecond?.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(view: View?) {
                    // Reads the field rather than a captured parameter, so the click reports the
                    // latest bound info.
                    join?.invoke(this@TopMatchHallRoomView.popInfo)
                }
            })
        }
    }

    fun getCloseTextView(): TextView? = binding?.textFirst

    fun setListener(close: () -> Unit, join:(popInfo: RecomRoomPopInfo?) -> Unit){
        this.close = close
        this.join = join
    }
}
