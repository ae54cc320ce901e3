/*
 * Wraps one RecyclerView item view together with a nullable, reassignable Context for binding
 * code.
 */
package com.daltavia.core.uikit.view.recycleview.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UiKitBaseViewHolder(itemView: View, var context: Context?) : RecyclerView.ViewHolder(itemView)
