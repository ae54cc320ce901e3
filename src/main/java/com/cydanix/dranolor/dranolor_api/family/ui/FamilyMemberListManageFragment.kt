/*
 * Shows a family's members grouped by category and lets the user open a member's profile, manage a
 * member through a dialog, and search locally. The presenter is built with this fragment as its
 * view. It fetches the list on every resume and after each dialog update, and the result arrives
 * in onFetchMemberList. That callback stores the unfiltered list in mOriginCategoryList. Search
 * filters that list into copies, and clearSearch puts the original back, so the adapter shows
 * either the full list or a filtered copy.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberListManageBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyMemberListManageAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyMemberManageDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.family.presenter.MemberListPresenter
import app.family.view.MemberListLoader
import app.family.view.MemberListView
import app.family.role.FamilyRoleTable
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.router.config.RequestBuilder
import app.router.config.Router

class FamilyMemberListManageFragment : BaseFragment(), MemberListView {
    private val TAG = FamilyMemberListManageFragment::class.java.simpleName
    private var mBinding: FragmentFamilyMemberListManageBinding? = null
    private var mAdapter: FamilyMemberListManageAdapter? = null
    private var mPresenter: MemberListLoader? = null
    /**
     * Unfiltered list from the last applied fetch. It is handed to the member dialog, so the
     * dialog sees every category even while a search is shown.
     */
    private var mCurrentList: List<FamilyCategoryItem>? = null

    // 原始的分类成员列表(未过滤), 用于搜索与恢复
    private var mOriginCategoryList: List<FamilyCategoryItem>? = null
    /**
     * Last submitted keyword, trimmed; empty means no filter. It changes only in performSearch and
     * clearSearch, so text that is typed but not submitted does not count.
     */
    private var mSearchKeyword: String = ""

    /**
     * Set from outside; when it is null, fetches pass an empty id.
     */
    var mFamilyId: String? = null

    /**
     * Read once by initSearchView when the view is first built, and again on every action click
     * for the permission check.
     */
    var mSelfFamilyRole = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called on every view creation and before initView, so anything it assigns is in place
        // when initSearchView reads mSelfFamilyRole.
        Router.inject(this)
        // The binding, presenter and listeners are built only once; a later onCreateView returns
        // the same root view.
        if (mBinding == null) {
            mBinding = FragmentFamilyMemberListManageBinding.inflate(inflater, container, false)
            mPresenter = MemberListPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        initTitleBar()
        initInviteList()
        initSearchView()
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("家族成员")
        mBinding?.titleBar?.leftImg?.setImageResource(ResourceIds.BACK_ICON)
        mBinding?.titleBar?.leftImg?.setOnClickListener { v: View? ->
            NavigatorHolder.popBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun initInviteList() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = FamilyMemberListManageAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setListener(object : FamilyMemberListManageAdapter.OnMemberActionListener {
            override fun onAvatarClick(member: Member?) {
                RequestBuilder.create(Router.buildRoute("/member/info"), "id", member?.id)
                    .build()
            }

            override fun onActionClick(member: Member?) {
                if (!FamilyRoleTable.hasPermission(mSelfFamilyRole, 1)) {
                    ToastUtils.show("无权限操作")
                    return
                }

                val dialog =
                    FamilyMemberManageDialog()
                dialog.setData(member, mFamilyId, mSelfFamilyRole, mCurrentList)
                // After the dialog changes a member, the list is fetched again, and
                // onFetchMemberList reapplies any submitted keyword.
                dialog.onUpdate = {
                    mPresenter?.fetchMemberList(mFamilyId.orEmpty())
                }
                NavigatorHolder.showDialog(dialog)
            }
        })
    }

    // --- 成员搜索 ---
    private fun initSearchView() {
        // Only roles 4 and 6 get the search bar; for any other role stateLayout is hidden and no
        // search listeners are attached.
        val hasRight = mSelfFamilyRole == 4 ||
                mSelfFamilyRole == 6
        mBinding?.stateLayout?.visibility = if (hasRight) View.VISIBLE else View.GONE
        if (!hasRight) return

        mBinding?.tipText?.setOnClickListener { v ->
            performSearch()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        mBinding?.searchEdit?.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@OnEditorActionListener true
            }
            false
        })

        mBinding?.searchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing alone never filters; it only swaps the icons. Once the trimmed text is
                // empty, clearSearch restores the full list, for example after deleting the last
                // letter or when only spaces remain.
                val keyword = (s?.toString() ?: "").trim()
                mBinding?.searchIcon?.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding?.clearIcon?.setImageResource(
                    if (keyword.isNotEmpty()) ResourceIds.CLEAR_ICON else ResourceIds.SEARCH_ICON
                )
                if (keyword.isEmpty()) {
                    clearSearch()
                }
            }
        })

        // searchIcon is visible only while the text is non-empty and acts as a clear button;
        // setText("") already triggers clearSearch through the watcher.
        mBinding?.searchIcon?.setOnClickListener { v ->
            mBinding?.searchEdit?.setText("")
            clearSearch()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun performSearch() {
        val keyword = (mBinding?.searchEdit?.text?.toString() ?: "").trim()
        mSearchKeyword = keyword
        hideKeyboard()

        if (keyword.isEmpty()) {
            clearSearch()
            return
        }

        val filtered = filterCategoryMemberList(mOriginCategoryList, keyword)
        mAdapter?.setData(filtered)
        updateEmptyState(filtered)
    }

    private fun clearSearch() {
        mSearchKeyword = ""
        // Restores the unfiltered list and hides the empty-state layout, whether or not that list
        // has members.
        mAdapter?.setData(mOriginCategoryList)
        mBinding?.contentLayout?.visibility = View.GONE
        mBinding?.recyclerView?.visibility = View.VISIBLE
    }

    // 按 id / nickname 搜索, 本地过滤.
    private fun filterCategoryMemberList(
        source: List<FamilyCategoryItem>?,
        keyword: String
    ): List<FamilyCategoryItem>? {
        // Returns the source list itself when nothing needs filtering. Otherwise it builds new
        // category copies, so mOriginCategoryList is never changed.
        if (source.isNullOrEmpty() || keyword.isEmpty()) return source
        val result = ArrayList<FamilyCategoryItem>()
        for (category in source) {
            // id, member_id and pretty_id must equal the keyword exactly, while nickname matches
            // as a case-insensitive substring: keyword "ann" matches nickname "Joanna" but not id
            // "ann1".
            val matched = category.member_list?.filter { member ->
                member.id == keyword
                        || member.member_id == keyword
                        || member.pretty_id == keyword
                        || (member.nickname != null && member.nickname!!.contains(keyword, true))
            }
            // Categories with no matching member are dropped, so a search with no hits returns an
            // empty list and shows the empty state.
            if (!matched.isNullOrEmpty()) {
                val copy = FamilyCategoryItem().apply {
                    family_role = category.family_role
                    name = category.name
                    cur_role_count = category.cur_role_count
                    up_role_count = category.up_role_count
                    rank = category.rank
                    member_list = matched
                }
                result.add(copy)
            }
        }
        return result
    }

    private fun updateEmptyState(list: List<FamilyCategoryItem>?) {
        val hasData = !list.isNullOrEmpty()
        mBinding?.contentLayout?.visibility = if (hasData) View.GONE else View.VISIBLE
        mBinding?.recyclerView?.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    private fun hideKeyboard() {
        // Does nothing when the fragment has no context; the token comes from searchEdit, whose
        // keyboard is the one hidden.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mBinding?.searchEdit?.windowToken, 0)
    }
    // --- /成员搜索 ---

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the list is reloaded whenever the fragment returns to the
        // foreground.
        mPresenter?.fetchMemberList(mFamilyId.orEmpty())
    }

    override fun onFetchMemberList(bean: FamilyCategoryMemberListBean?, isLoadMore: Boolean) {
        // Results are applied only when isLoadMore is true; any other result leaves the list,
        // mCurrentList and mOriginCategoryList unchanged.
        if (isLoadMore) {
            mCurrentList = bean?.list
            mOriginCategoryList = bean?.list
            // 若存在搜索关键词, 刷新列表时按当前关键词重新过滤
            if (mSearchKeyword.isNotEmpty()) {
                val filtered = filterCategoryMemberList(mOriginCategoryList, mSearchKeyword)
                mAdapter?.setData(filtered)
                updateEmptyState(filtered)
            } else {
                mAdapter?.setData(bean?.list)
            }
        }
    }
}
