package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublicEmojiAdapter
import com.daltavia.business.moment.publish.ui.publish.viewmodel.PublicEmojiModel
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * One emoticon tab of [PublicEmojiTypeFragment]: the emoticons under the tab's "publicEmoji_id",
 * four to a row; a tap opens the sticker page on that emoticon.
 */
class PublicEmojiFragment : BaseFragment(true) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        val model = ViewModelProvider(this)[PublicEmojiModel::class.java]
        model.emoticonsLiveData.observe(viewLifecycleOwner) { list.adapter = MomentPublicEmojiAdapter(requireContext(), it) }
        model.loadEmoticons(arguments?.getString("publicEmoji_id") ?: "0")
        return list
    }
}
