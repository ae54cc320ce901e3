/*
 * Shows emoji choices from the nullable list in a popup, one image per cell. Each bound cell loads
 * the entry's url, or a placeholder when there is none. A tap reports the position and entry to
 * the listener, then dismisses the popup.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.util7.dp2px
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.MomentLikeEmojiBean

class EmojiPopupMenuListAdapter(
  var context: Context,
  var menuList: List<MomentLikeEmojiBean>?,
  var popupWindow: PopupWindow?
) : RecyclerView.Adapter<EmojiPopupMenuListAdapter.MenuViewHolder>() {

  private val tag: String = EmojiPopupMenuListAdapter::class.java.simpleName
  /**
   * The explicit setListener below has the same JVM signature as this property's setter, so the
   * setter is renamed to avoid the clash.
   */
  @set:JvmName("setListenerValue") var listener: OnItemClickListener? = null

  interface OnItemClickListener {
    fun onItemClick(position: Int, bean: MomentLikeEmojiBean?)
  }

  fun setListener(listener: OnItemClickListener?) {
    this.listener = listener
  }

  override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
    val entry = menuList?.get(position)
    val shouldShow = entry?.is_shouldShow_big_svga
    "EmojiPopupMenuListAdapter entry $entry, shouldShow = $shouldShow"
    // This is also true when the entry itself is null, so a null entry shows the placeholder.
    if (entry?.url.isNullOrEmpty()) {
      holder.imageView.setImageResource(AvatarResources.emojiPlaceholder)
    } else {
      ImageLoader.loadImage(holder.imageView, entry?.url, AvatarResources.emojiPlaceholder)
    }
    // The position and entry are captured at bind time. With no listener set, a tap still
    // dismisses the popup.
    holder.imageView.setOnClickListener {
      listener?.onItemClick(position, entry)
      popupWindow?.dismiss()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    // The margins are reset on every bind because holders are reused. For three items, position 0
    // gets 12dp start and 6dp end, and position 2 gets 6dp start and 12dp end. A single item gets
    // 12dp on both sides.
    val marginStart = if (position == 0) dp2px(12) else dp2px(6)
    val marginEnd = if (position == (menuList?.size ?: 0) - 1) dp2px(12) else dp2px(6)
    (holder.imageView.layoutParams as? RelativeLayout.LayoutParams)?.marginStart = marginStart
    (holder.imageView.layoutParams as? RelativeLayout.LayoutParams)?.marginEnd = marginEnd
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
    val itemView = LayoutInflater.from(context).inflate(R.layout.emoji_popup_menu_item, parent, false)
    return MenuViewHolder(itemView)
  }

  override fun getItemCount(): Int {
    return menuList?.size ?: 0
  }

  class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.emojiImage)
  }
}
