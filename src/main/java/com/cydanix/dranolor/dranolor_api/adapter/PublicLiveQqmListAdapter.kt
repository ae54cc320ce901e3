/*
 * Lists members, each showing a circular avatar, a nickname, a ttl line and two state buttons.
 * members may be null, which counts as an empty list. Assigning members does not notify the
 * adapter by itself. Taps on the avatar, the primary button and the secondary button each go
 * through a NoDoubleClickListener to the matching QqmListener method, along with the member bound
 * to that row.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateButton

class PublicLiveQqmListAdapter(
    private val context: Context,
    var members: List<QiaomenMember>?
) :
    RecyclerView.Adapter<PublicLiveQqmListAdapter.QqmHolder>() {

    var listener: QqmListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QqmHolder {
        return QqmHolder(
            LayoutInflater.from(context).inflate(
                R.layout.dranolor_api_item_public_live_qqm_member,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never called for it.
        return members?.size ?: 0
    }

    override fun onBindViewHolder(holder: QqmHolder, position: Int) {
        // The list is non-null whenever a row is bound, but the element type allows a null member,
        // so every later access stays null-aware.
        val member: QiaomenMember? = members?.get(position)
        ImageLoader.loadImage(holder.avatar, member?.avatar_url, circle = true)
        holder.nickname.text = member?.nickname
        // The ttl is written once per bind with a fixed suffix. Nothing in this adapter refreshes
        // it as time passes.
        holder.countdown.text = "${member?.ttl}秒后失效"
        // The listener is looked up at tap time. If none is set, the tap is ignored.
        holder.avatar.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(member)
            }

        })
        holder.primaryButton.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                listener?.onPrimaryButtonClick(member)
            }

        })

        holder.secondaryButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onSecondaryButtonClick(member)
            }

        })
    }

    class QqmHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.avatar)
        val nickname: TextView = view.findViewById(R.id.nickname)
        val countdown: TextView = view.findViewById(R.id.countdown)
        val primaryButton: StateButton = view.findViewById(R.id.primary_button)
        val secondaryButton: StateButton = view.findViewById(R.id.secondary_button)
    }

    /**
     * Each callback receives the member captured when the row was last bound, which may be null.
     */
    interface QqmListener {
        fun onAvatarClick(member: QiaomenMember?)
        fun onPrimaryButtonClick(member: QiaomenMember?)
        fun onSecondaryButtonClick(member: QiaomenMember?)
    }
}
