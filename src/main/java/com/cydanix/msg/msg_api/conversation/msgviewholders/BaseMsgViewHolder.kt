/*
 * Shared RecyclerView.ViewHolder base that each message holder shown here extends.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
