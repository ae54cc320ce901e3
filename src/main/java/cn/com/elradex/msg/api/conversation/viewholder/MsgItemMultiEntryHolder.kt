/*
 * Declares a view holder with a protected no-argument constructor that wraps a new bare View.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MsgItemMultiEntryHolder protected constructor() : RecyclerView.ViewHolder(View(null))
