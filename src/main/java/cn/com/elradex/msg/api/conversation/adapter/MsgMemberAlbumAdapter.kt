/*
 * Shows one tappable thumbnail per URL in photos and reports the tapped index to clickListener.
 * photos and context must be set before the adapter is used, because getItemCount and
 * onCreateViewHolder read these lateinit properties, which throw when unset.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modules.feature.msg.common.conversation.listener.AlbumClickListener
import app.image2.ImageLoader
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.conversation.viewholder.MemberAlbumHolder
import cn.com.elradex.msg.api.databinding.MsgViewItemMemberAlbumBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MsgMemberAlbumAdapter : RecyclerView.Adapter<MemberAlbumHolder>() {
    lateinit var photos: ArrayList<String>
    lateinit var context: Context
    var clickListener: AlbumClickListener? = null

    private fun bindPhoto(holder: MemberAlbumHolder, photoUrl: String?, position: Int) {
        ImageLoader.load(holder.binding.cover, photoUrl)
        // The listener reports the position captured at bind time, not the holder's current
        // adapter position.
        holder.binding.root.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // With no listener set, the tap is only tracked.
                clickListener?.onItemClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun onBindViewHolder(holder: MemberAlbumHolder, position: Int) {
        bindPhoto(holder, photos[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberAlbumHolder {
        // Inflates from the stored context rather than the parent's context.
        val binding = MsgViewItemMemberAlbumBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.msg_view_item_member_album, parent, false)
        )
        return MemberAlbumHolder(binding)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position, so ids follow list order, not photo content.
        return position.toLong()
    }
}
