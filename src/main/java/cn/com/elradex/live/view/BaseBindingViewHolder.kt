/*
 * Plain view holder that only wraps an inflated item view; BaseBindingAdapter reads the binding
 * back from that view.
 */
package cn.com.elradex.live.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
