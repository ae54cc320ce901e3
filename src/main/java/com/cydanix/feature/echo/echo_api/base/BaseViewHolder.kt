package com.cydanix.feature.echo.echo_api.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The class is final and its constructor protected, so only its own members can create one.
 */
class BaseViewHolder protected constructor() :
    RecyclerView.ViewHolder(null as View)
