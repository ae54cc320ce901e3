package com.cydanix.feature.echo.echo_api.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder of [BaseAdapter]: the inflated row and the adapter's context.
 */
class BaseViewHolder(itemView: View, val context: Context?) :
    RecyclerView.ViewHolder(itemView)
