/*
 * Hosts the audio room list as a child fragment, with a back button and a create-room button that
 * call into AnalyticsUtil. onCreateView builds the binding, the child fragment and the listeners
 * once, and later calls reuse the same view tree.
 */
package com.briderix.square_peoplesearch.live_audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briderix.square_peoplesearch.R
import com.briderix.square_peoplesearch.create_room.fragment.CreateAudioRoomFragment
import com.briderix.square_peoplesearch.databinding.FragmentRecomAudioRoomBinding
import com.daltavia.core.uikit.containers.BaseFragment
import core.app.common.base.navigation.AnalyticsUtil

class RecomAudioRoomFragment : BaseFragment() {
    var binding: FragmentRecomAudioRoomBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so initView runs only the first time and the list
        // fragment is not replaced or rewired again.
        if (binding == null) {
            binding = FragmentRecomAudioRoomBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    fun initView() {
        showRoomList()
        initListener()
    }

    fun initListener() {
        binding?.run {
            ivBack.setOnClickListener {
                AnalyticsUtil.refresh()
            }
            buttonCreateRoom.setOnClickListener {
                AnalyticsUtil.openFragment(CreateAudioRoomFragment())
            }
        }
    }

    fun showRoomList() {
        childFragmentManager.beginTransaction().let { ft ->
            val fragment = AudioRoomListFragment.newInstance()
            // The list fragment goes into flFragmentRoot tagged with its class's simple name, so
            // it can be looked up by that tag in childFragmentManager.
            ft.replace(R.id.flFragmentRoot, fragment, AudioRoomListFragment::class.java.simpleName)
            ft.commit()
        }
    }

}
