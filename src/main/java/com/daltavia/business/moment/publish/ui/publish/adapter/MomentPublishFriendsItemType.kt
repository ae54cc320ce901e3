/*
 * A recycler item that binds one Member into a friend row with avatar, nickname and checkbox. It
 * limits selection to two through the shared selectedMembers map. The checked state is read from
 * member_rank, and binding puts a checked member into the map under its id. A row tap toggles the
 * checkbox. The checkbox listener writes member_rank back as 1 or 0 and hands the checkbox and
 * member to the callback.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter


import com.daltavia.business.moment.R
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.moment.listener.ViewResultCallback
import app.recycler.base.RecyclerItem
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import java.util.HashMap

class MomentPublishFriendsItemType(data: Member?, selectedMapMembers: HashMap<String, Member>?, listener: ViewResultCallback<Member?>?) : RecyclerItem<Member?, RecyclerView.ViewHolder>(data) {

    val selectedMembers = selectedMapMembers
    private val listener = listener

    override fun getItemViewType() = R.layout.friends_item_layout

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val avatarImage = holder.itemView.findViewById<ImageView>(R.id.avatarImage)
        val nicknameText = holder.itemView.findViewById<TextView>(R.id.nicknameText)
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.checkBox)
        val root = holder.itemView.findViewById<View>(R.id.itemLayoutRoot)

        ImageLoader.loadUrl(avatarImage, data?.avatar_url, R.drawable.moment_avatar_placeholder, true)

        val nicknameStr: String = data?.nickname ?: ""
        nicknameText.text = nicknameStr

        // member_rank holds the selection: null or 0 means unchecked, and any other value means
        // checked.
        val mSelected = (data?.member_rank ?: 0) != 0

        // Removing the old listener before setting isChecked stops a recycled row from firing it
        // with the previous row's member.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = mSelected
        if (mSelected) {
            if(data?.id != null) {
                // The member is put only when its id is absent, so rebinding leaves an existing
                // entry alone.
                if(selectedMembers?.containsKey(data!!.id!!)?.not() == true) {
                    selectedMembers?.put(data!!.id!!, data!!)
                }
            }
        }

        root.setOnClickListener(object:NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                val mChecked = checkBox.isChecked
                // With two entries already in the map, tapping an unchecked row shows the limit
                // toast instead of checking it. A checked row can always be unchecked.
                if (!mChecked && selectedMembers?.size ?: 0 >= 2) {
                    ToastUtils.showResToast(R.string.moment_publish_friends_max_tip)
                }
                else {
                    checkBox.isChecked = !mChecked
                }
            }

        })

        checkBox.setOnCheckedChangeListener { v, isChecked ->
            if (isChecked && (selectedMembers?.size ?: 0) >= 2) {
                ToastUtils.showResToast(R.string.moment_publish_friends_max_tip)
                checkBox.isChecked = false
                return@setOnCheckedChangeListener
            }

            data?.member_rank = if (isChecked) 1 else 0
            listener?.onResult(checkBox, data)
        }
    }
}
