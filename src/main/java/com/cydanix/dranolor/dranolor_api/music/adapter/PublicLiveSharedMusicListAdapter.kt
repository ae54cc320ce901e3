/*
 * Lists shared songs in a RecyclerView, one row per SharedMusic, with single selection and a
 * per-row action. Each bind fills the index, cover, song title and an owner line in which the
 * owner's name is a tappable span. Tapping a row moves the isCheck flag so that only the tapped
 * item is checked, redraws every row and reports through onItemCheckListener. The more icon
 * reports through onItemClickListener. Selection state is kept in the isCheck field of the
 * SharedMusic objects themselves.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusic
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemShareMusicListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.router.config.Router

/**
 * A null musicList gives zero rows.
 */
class PublicLiveSharedMusicListAdapter(var context: Context, var musicList: List<SharedMusic>?) :
    RecyclerView.Adapter<PublicLiveSharedMusicListAdapter.MusicItemViewHolder>() {
    /**
     * Called with the newly checked item after a row tap changes the selection; the item is null
     * if the row's position has no entry in musicList.
     */
    var onItemCheckListener: ((SharedMusic?) -> Unit)? = null
    /**
     * Called with the row's item when its more icon is tapped.
     */
    var onItemClickListener: ((SharedMusic?) -> Unit)? = null

    /**
     * Shows [content] in [tv] and turns the first occurrence of [clickContent] into a link
     * that opens the member page of [clickId].
     */
    private fun setLinkText(tv: TextView, content: String?, clickContent: String?, clickId: String?) {
        // Empty content or empty link text clears the view instead of showing unlinked text.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(clickContent)) {
            tv.text = ""
            return
        }
        val spannableString = SpannableString(content)
        // Only the first occurrence is linked; for content "xxAnnyy" and clickContent "Ann", start
        // is 2 and end is 5.
        val start = content?.indexOf(clickContent.toString()) ?: 0
        val end = start + (clickContent?.length ?: 0)
        if (start == end) {
            tv.text = content ?: ""
            return
        }
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Builds the member info route with clickId as the "id" parameter.
                Router.buildRoute("/member/info").create("id", clickId).build()
            }

            // Styles the link with a fixed color, with no underline and no shadow.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#D13A09")
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannableString
        // Without LinkMovementMethod, taps on the span would not reach onClick.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.public_live_item_share_music_list, parent, false)
        return MusicItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        // getOrNull yields null for a position outside the list, and every field below is read
        // null-safely.
        val share = musicList?.getOrNull(position)
        holder.binding?.run {
            // Set on every bind, because recycled views keep the background of the item they
            // showed before.
            holder.itemView.setBackgroundColor(if (share?.isCheck == true) Color.parseColor("#1AFFFFFF") else Color.TRANSPARENT)
            // Shows the 1-based position, so position 0 shows "1".
            duration_text_id?.text = "${position + 1}"
            ImageLoader.loadUrl(play_icon_id, share?.song_menu_info?.logo)
            title_text_id.text = share?.song_info?.name
            var showText = "来自" + share?.song_menu_info?.owner?.name +
                    "的" +
                    share?.song_menu_info?.name
            // The owner name is the link text; when it is null this is empty, so setLinkText
            // clears text_id.
            var userName = share?.song_menu_info?.owner?.name ?: ""
            setLinkText(text_id, showText, userName, share?.song_menu_info?.owner?.id)
            artist_text_id.visibility = View.GONE

            // Repeat taps within 1000 ms are ignored.
            moreIcon.setOnClickListener(object : NoDoubleClickListener(1000) {
                override fun onNoDoubleClick(v: View?) {
                    onItemClickListener?.let { it(share) }
                }
            })
        }

        // Tapping the row that is already checked does nothing. Otherwise all flags are cleared,
        // this one is set, every row is redrawn, and then the listener is told.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener(1500) {
            override fun onNoDoubleClick(v: View?) {
                if (share?.isCheck == true) return
                musicList?.forEach { it.isCheck = false }
                share?.isCheck = true
                // A full refresh is used because the previously checked row's position is not
                // tracked.
                notifyDataSetChanged()
                onItemCheckListener?.let { it(share) }
            }
        })
    }

    override fun getItemCount(): Int {
        return musicList?.size ?: 0
    }

    class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder, when the holder is created.
         */
        var binding: PublicLiveItemShareMusicListBinding? = PublicLiveItemShareMusicListBinding.bind(itemView)
    }
}
