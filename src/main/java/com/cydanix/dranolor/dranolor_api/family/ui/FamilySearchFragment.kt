/*
 * A search screen for families. Each edit of the search field asks
 * FamilySearchViewModel.getFamilySquareList for matches, and the fragment collects two flows from
 * that view model to show the results and apply outcomes. onCreateView creates the binding once,
 * then initView wires the views and observeFlowData starts the collectors. That order matters
 * because both use the binding. The click listeners and the collectors share one adapter, which
 * receives list replacements, join-request marks and the current family id.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilySearchBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyCommonListAdapter
import com.cydanix.dranolor.dranolor_api.family.viewmodel.FamilySearchViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.family.role.FamilyTagHolder
import kotlinx.coroutines.launch
import router.Router
import router.addParameter
import app.session.AuthSession
import util.isNullish

class FamilySearchFragment: BaseImmersiveFragment() {

    private val mViewModel by viewModels<FamilySearchViewModel>()
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so later calls
     * return the same root view.
     */
    private var mBinding: FragmentFamilySearchBinding? = null
    private var mSearchAdapter: FamilyCommonListAdapter? = null

    private fun initView() {
        mBinding?.apply {
            contentLayout.isVisible = false
            //recyclerView
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter stays null if the fragment has no context yet, and every later use goes
            // through safe calls.
            mSearchAdapter = context?.let { FamilyCommonListAdapter(it, false, mutableListOf()) }
            // If the user has no family, toString turns the null id into the text "null".
            mSearchAdapter?.setCurrentFamilyId(AuthSession.session().user.family?.id.toString())
            recyclerView.adapter = mSearchAdapter

            mSearchAdapter?.setItemClickListener(object : FamilyCommonListAdapter.OnItemClickListener {

                // Only self-created families react to a tap, by navigating to their info route
                // with the room id; other rows do nothing here.
                override fun onItemClick(bean: DranoLorRoom?) {
                    if (bean?.ext?.isSelfCreateFamily == true) {
                        //跳转到个人创建页面
                        Router.buildRoute("/self/create/family/info")
                            .addParameter("room_id", bean?.id)
                            .build()
                    }
                }

                override fun onApplyClick(roomBean: DranoLorRoom?) {
                    // orEmpty sends an empty id when the room or its id is null.
                    mViewModel.applyJoinFamily(roomBean?.id.orEmpty())
                }

            })
            //清空搜索
            clearIcon.setOnClickListener {
                mBinding?.searchEdit?.setText("")
            }
            //搜索
            searchEdit.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {//自动触发
                    // This fires on every change, including clearIcon's setText(""), so clearing
                    // the field also requests a search with an empty query.
                    mViewModel.getFamilySquareList(s.toString())
                }

            })

            emptyText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    //手动触发
                    mBinding?.searchEdit?.text.toString().takeIf { !it.isNullish() }?.apply {
                       mViewModel.getFamilySquareList(this)
                    }

                }

            })

        }
    }
    private fun observeFlowData() {
        lifecycleScope.launch {
            launch {
                mViewModel.squareRooms.collect {roomList->
                    // 更新 UI
                    mBinding?.contentLayout?.isVisible = roomList.isNullOrEmpty()
                    mSearchAdapter?.replaceData(roomList)
                }
            }
            launch {
                // State 1 marks the family as requested in the adapter and adds its id to
                // FamilyTagHolder.tags. State -1 makes that family the adapter's current one. Any
                // other state or a null result changes nothing.
                mViewModel.applyResult.collect {
                    //state:1申请成功 -1：已经在这个家族
                    it?.takeIf { it.state == 1 }?.let { result ->
                        mSearchAdapter?.markJoinRequested(result.family_id)
                        FamilyTagHolder.tags.add(result.family_id.orEmpty())
                    }
                    it?.takeIf { it.state == -1 }?.let { result ->
                        mSearchAdapter?.setCurrentFamilyId(result.family_id)
                    }

                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilySearchBinding.inflate(inflater, container, false)
            initView()
            // The collectors run in the fragment's lifecycleScope rather than the view's, and this
            // block runs only once per binding, so they start once.
            observeFlowData()

        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the fragment resumes, without changing the adapter's data.
        mSearchAdapter?.notifyDataSetChanged()
    }
}
