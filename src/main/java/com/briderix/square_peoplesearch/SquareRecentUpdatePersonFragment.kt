/*
 * Shows one pager page as a vertical list of members. The page's position comes from the fragment
 * arguments set by `newInstance`. The list is filled once from
 * `SquareRecommendFragment.getRecentPersonsIfAny(position)`, and the adapter is notified
 * afterwards.
 */
package com.briderix.square_peoplesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elradex.member.bean.BaseMemberBean
import com.briderix.square_peoplesearch.adapter.SquareRecentPersonAdapter
import com.briderix.square_peoplesearch.databinding.SquareRecentUpdatePersonFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment

class SquareRecentUpdatePersonFragment : BaseFragment() {
    companion object {
        const val PARAMS_POSITION = "item_position"
        /**
         * Stores the position under `PARAMS_POSITION` so `readArguments` can read it back.
         */
        fun newInstance(position: Int): SquareRecentUpdatePersonFragment {
            return SquareRecentUpdatePersonFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAMS_POSITION, position)
                }
            }
        }
    }

    private val TAG: String = this.javaClass.simpleName

    /**
     * This class never resets the binding to null, so setup happens only on the first
     * `onCreateView`.
     */
    private var _binding: SquareRecentUpdatePersonFragmentBinding? = null
    private val binding: SquareRecentUpdatePersonFragmentBinding?
        get() = _binding
    private var position: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setStatusColor(-0x1)
        if (_binding == null) {
            _binding =
                SquareRecentUpdatePersonFragmentBinding.inflate(inflater, container, false)
            // This must run before `initView`, because the list lookup uses `position`.
            readArguments()
            initView()
        }
        return binding?.root
    }

    private var adapter: SquareRecentPersonAdapter? = null
    /**
     * The adapter receives this list, which is filled afterwards and then the adapter is notified.
     */
    private val items: ArrayList<BaseMemberBean> = arrayListOf()

    fun initView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = SquareRecentPersonAdapter(context, items)
        binding?.recyclerView?.adapter = adapter

        // Items are added only while the list is empty, so repeated setup does not duplicate them.
        // A null result adds nothing.
        if (items.isEmpty()) {
            items.addAll(SquareRecommendFragment.getRecentPersonsIfAny(position) ?: emptyList())
            adapter?.notifyDataSetChanged()
        }
    }

    private fun readArguments() {
        val args = arguments
        if (args != null) {
            // If the key is absent, `getInt` returns 0, which is the same value as the default.
            position = args.getInt(PARAMS_POSITION)
        }
    }
}
