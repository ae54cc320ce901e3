package cn.com.elradex.msg.api.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.databinding.MsgViewItemMemberAlbumBinding

/**
 * @desc 个人相册
 **/
class MemberAlbumHolder(val binding: MsgViewItemMemberAlbumBinding) : RecyclerView.ViewHolder(binding.root)
