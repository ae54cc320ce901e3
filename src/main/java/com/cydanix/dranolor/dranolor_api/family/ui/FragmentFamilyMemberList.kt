/*
 * Shows a family's member list and, when the current user's family_role is 4 or 6, also shows a
 * member search box and a list of pending join applications. Data comes in through bindData or
 * bindDataAndInitView. initView renders it by running initSearchView, initApplyList and
 * initMemberList. onCreateView inflates the binding once, creates a FamilyApplyPresenter with this
 * fragment as its callback and calls initView. Search state is held in mSearchKeyword and
 * mOriginMemberList, and clearSearch, performSearch and the text watcher all restore the adapter
 * from that pair. Accept and reject clicks go to the presenter, and its result comes back through
 * onHandleApplyJoin.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common3.ToastUtils
import app.family.presenter.FamilyApplyPresenter
import app.family.role.FamilyRoleTable
import app.family.view.ApplyJoinHandlePresenter
import app.family.view.FamilyHandlePresenter
import router.Router
import app.session.AuthSession
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoApplyJoinAdapter
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class FragmentFamilyMemberList : BaseImmersiveFragment(), ApplyJoinHandlePresenter {

    private var mBinding: FragmentFamilyMemberListBinding? = null
    private var mPresenter: FamilyHandlePresenter? = null
    private var mApplyCallback: ((Boolean) -> Unit)? = null
    private var mFamilyInfo: FamilyInfoBean? = null
    private var mFamilyMemberAdapter: FamilyInfoMemberListAdapter? = null
    private var mApplyJoinAdapter: FamilyInfoApplyJoinAdapter? = null
    /**
     * Last submitted search term, where empty means no filter. Only performSearch sets it, so
     * typing alone never filters. It survives a rebind, so initMemberList can apply it again to
     * new data.
     */
    private var mSearchKeyword: String = ""
    /**
     * Unfiltered member list from the last bound FamilyInfoBean. Every filter and every reset
     * reads from this, never from the adapter's current contents.
     */
    private var mOriginMemberList: List<Member>? = null
    /**
     * Kept so initSearchView can remove the previous watcher before adding a new one. Otherwise
     * each rebind would stack another watcher on the same input.
     */
    private var mSearchWatcher: android.text.TextWatcher? = null
    private fun clearSearch() {
        // Cleared before setText, so the watcher fired by setText sees no active keyword and skips
        // its own reset branch, only updating the icons.
        mSearchKeyword = ""
        mBinding?.searchInput?.setText("")
        mBinding?.filterImage?.setImageResource(ResourceIds.ic_filter_normal)
        //不是用filterMemberList全量，因为已经清空了关键字，全部显示成员列表
        mFamilyMemberAdapter?.setData(mOriginMemberList)

        // 隐藏邀请布局，显示成员列表
        mBinding?.inviteLayout?.visibility = View.GONE
        mBinding?.memberList?.visibility = View.VISIBLE
        hideKeyboard()
    }

    /**
     * Returns the list unchanged when it is null or empty, or when the filter is empty. For
     * example, filter "ab" keeps a member with nickname "Abby" but drops one whose id is "ab1",
     * because id matching is exact.
     */
    private fun filterMemberList(list: List<Member>?, filter: String): List<Member>? {
        if (list.isNullOrEmpty() || filter.isEmpty()) return list
        return list.filter {
            // The id, member_id and pretty_id fields must match exactly. The nickname goes through
            // a case-insensitive contains, and a null nickname never matches.
            it.id == filter || it.member_id == filter || it.pretty_id == filter || (it.nickname?.let { it1 ->
                it1.contains(filter, ignoreCase = true)
            } ?: false)
        }
    }

    /**
     * Does nothing when the fragment has no context or the service lookup fails. A null window
     * token is passed through as is.
     */
    private fun hideKeyboard() {
        var imm: InputMethodManager? = null
        context?.let {
            imm =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        }
        imm?.hideSoftInputFromWindow(mBinding?.searchInput?.windowToken, 0)
    }

    /**
     * The role comes from the current user's own entry in member_list, matched by
     * AuthSession.getUserId(). If the user is not listed, the role falls back to 0 and the section
     * stays hidden. Example: role 6 with 3 applications makes the section visible with 3 in the
     * title. A new adapter and listener are built on every call.
     */
    private fun initApplyList() {
        val memberRole =
            mFamilyInfo?.member_list?.find { it1 -> it1.id == AuthSession.getUserId() }?.family_role
                ?: 0
        val size = mFamilyInfo?.apply_list?.size ?: 0
        if ((memberRole == 4 || memberRole == 6) && size > 0) {
            mBinding?.onlineLayout?.visibility = View.VISIBLE
            mBinding?.applyList?.visibility = View.VISIBLE
            mBinding?.titleText?.text = "申请加入（$size）"
            mApplyJoinAdapter = FamilyInfoApplyJoinAdapter()
            mBinding?.applyList?.layoutManager = LinearLayoutManager(context)
            mBinding?.applyList?.adapter = mApplyJoinAdapter
            mApplyJoinAdapter?.setData(mFamilyInfo?.apply_list)
            mApplyJoinAdapter?.setOnItemClickListener(object :
                FamilyInfoApplyJoinAdapter.ApplyJoinListener {
                override fun onAvatarClick(applyMember: Member) {
                    Router.buildRoute("/member/info").withParam("id", applyMember.id).build()
                }

                override fun onAcceptClick(applyMember: Member) {
                    // This check uses selfFamilyRole from the bean, not the role looked up from
                    // member_list that decided visibility, so the two can disagree.
                    if (FamilyRoleTable.hasPermission(mFamilyInfo?.selfFamilyRole, 4)) {
                        // true marks an acceptance. The outcome arrives later in
                        // onHandleApplyJoin.
                        mPresenter?.submitHandle(mFamilyInfo?.room?.id,
                            applyMember.id,
                            applyMember.request_id.toString(),
                            true)
                    } else {
                        ToastUtils.showToast("无权限操作")
                        return
                    }
                }

                // Same path as onAcceptClick but sends false, so this click rejects the
                // application.
                override fun onMoreClick(applyMember: Member) {
                    if (FamilyRoleTable.hasPermission(mFamilyInfo?.selfFamilyRole, 4)) {
                        mPresenter?.submitHandle(mFamilyInfo?.room?.id,
                            applyMember.id,
                            applyMember.request_id.toString(),
                            false)
                    } else {
                        ToastUtils.showToast("无权限操作")
                        return
                    }
                }
            })
        } else {
            mBinding?.onlineLayout?.visibility = View.GONE
            mBinding?.applyList?.visibility = View.GONE
        }
    }

    /**
     * The count text reads current/limit, for example "12/50", with 0 for any missing part. The
     * adapter is created once and reused, while the click listener is set again on each call.
     */
    private fun initMemberList() {
        mOriginMemberList = mFamilyInfo?.member_list
        mBinding?.countText?.text =
            "${mFamilyInfo?.room?.ext?.family_grade?.cur_member_count ?: 0}/${mFamilyInfo?.room?.ext?.family_grade?.up_member_count ?: 0}"
        mBinding?.memberList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (mFamilyMemberAdapter == null) {
            mFamilyMemberAdapter = context?.let { FamilyInfoMemberListAdapter() }
            mBinding?.memberList?.adapter = mFamilyMemberAdapter
        }
        // With an active keyword, new data is filtered again and the empty state updated. Without
        // one, the full list is shown and the invite layout's visibility is left as it was.
        if (mSearchKeyword.isNotEmpty()) {
            val filtered = filterMemberList(mOriginMemberList, mSearchKeyword)
            mFamilyMemberAdapter?.setData(filtered)
            updateEmptyState(filtered)
        } else {
            mFamilyMemberAdapter?.setData(mFamilyInfo?.member_list)
        }
        mFamilyMemberAdapter?.setListener(object :
            FamilyInfoMemberListAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                // The click does nothing unless the current user appears in member_list.
                val selfMember =
                    mFamilyInfo?.member_list?.find { it.id == AuthSession.getUserId() }
                        ?: return
                Router.buildRoute("/member/info").withParam("id", member.id).build()
            }
        })
    }

    /**
     * Other roles return early with the search box hidden, so no search listeners are attached for
     * them.
     */
    private fun initSearchView() {
        val memberRole =
            mFamilyInfo?.member_list?.find { it.id == AuthSession.getUserId() }?.family_role ?: 0
        val shouldShowSearchUI = memberRole == 4 || memberRole == 6
        mBinding?.searchLayout?.visibility = if (shouldShowSearchUI) View.VISIBLE else View.GONE
        if (!shouldShowSearchUI) return

        // 点击执行搜索
        mBinding?.emptyText?.setOnClickListener {
            performSearch()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 监听文本变化，控制清除按钮显示和筛选图标状态
        mSearchWatcher?.let { mBinding?.searchInput?.removeTextChangedListener(it) }
        val watcher = object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Emptying the box while a keyword is active leaves search mode at once, without
            // waiting for a search action. Non-empty text only updates the clear button and filter
            // icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val hasText = s != null && s.isNotEmpty()
                mBinding?.clearImage?.visibility = if (hasText) View.VISIBLE else View.GONE

                // 更新筛选图标状态
                mBinding?.filterImage?.setImageResource(
                    if (hasText) ResourceIds.ic_filter_selected else ResourceIds.ic_filter_normal
                )

                //检测搜索框文字是否为空并退出搜索状态
                if (!hasText && mSearchKeyword.isNotEmpty()) {
                    // 搜索框为空时退出搜索状态
                    mSearchKeyword = ""
                    mFamilyMemberAdapter?.setData(mOriginMemberList) // 恢复原始列表
                    mBinding?.inviteLayout?.visibility = View.GONE
                    mBinding?.memberList?.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        }
        mSearchWatcher = watcher
        mBinding?.searchInput?.addTextChangedListener(watcher)

        // 清除按钮点击事件
        mBinding?.clearImage?.setOnClickListener {
            // setText fires the watcher while mSearchKeyword is still set, so the watcher's reset
            // runs first. clearSearch then repeats the reset and also hides the keyboard.
            mBinding?.searchInput?.setText("")
            clearSearch()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 软键盘搜索回车事件
        mBinding?.searchInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action. Other actions return false so their
                // default handling goes on.
                performSearch()
                hideKeyboard()
                true
            } else {
                false
            }
        }
    }

    /**
     * Can run again on each rebind. Every step rebuilds its views from the current mFamilyInfo.
     */
    private fun initView() {
        initSearchView()
        initApplyList()
        initMemberList()
    }

    private fun performSearch() {
        // Input is trimmed before use, so "  Li " searches for "Li" and input of only spaces acts
        // like a clear.
        val inputText = mBinding?.searchInput?.text?.toString()?.let { it.trim().toString() } ?: ""
        mSearchKeyword = inputText

        // 如果输入为空，执行清除操作
        if (inputText.isEmpty()) {
            clearSearch()
            return
        }

        val filtered = filterMemberList(mOriginMemberList, inputText)
        mFamilyMemberAdapter?.setData(filtered)
        updateEmptyState(filtered)

        hideKeyboard()
    }

    /**
     * An empty or null result swaps the member list for the invite layout.
     */
    private fun updateEmptyState(filtered: List<Member>?) {
        val hasEmpty = filtered.isNullOrEmpty()
        if (hasEmpty) {
            mBinding?.inviteLayout?.visibility = View.VISIBLE
            mBinding?.memberList?.visibility = View.GONE
        } else {
            mBinding?.inviteLayout?.visibility = View.GONE
            mBinding?.memberList?.visibility = View.VISIBLE
        }
    }

    /**
     * Only stores the data without refreshing the view. Call it before onCreateView, or use
     * bindDataAndInitView to redraw.
     */
    fun bindData(mFamilyInfo: FamilyInfoBean?, mApplyCallback: ((Boolean) -> Unit)? = null) {
        this.mFamilyInfo = mFamilyInfo
        this.mApplyCallback = mApplyCallback
    }

    // 绑定数据并重新初始化视图
    fun bindDataAndInitView(mFamilyInfo: FamilyInfoBean?, mApplyCallback: ((Boolean) -> Unit)? = null) {
        this.mFamilyInfo = mFamilyInfo
        this.mApplyCallback = mApplyCallback
        // Every view access in initView is null-safe on mBinding, so before the view exists this
        // call changes only state.
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across onCreateView calls, so inflation, presenter creation and the
        // first initView happen once. Later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentFamilyMemberListBinding.inflate(inflater, container, false)
            mPresenter = FamilyApplyPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    override fun onHandleApplyJoin(
        accountId: String?,
        memberJoinId: String?,
        accepted: Boolean,
        state: Boolean
    ) {
        // Only a successful result removes the applicant from the apply adapter and reports true
        // to the bound callback. A failed result changes nothing here.
        if (state) {
            mApplyJoinAdapter?.removeMember(accepted, accountId)
            mApplyCallback?.invoke(true)
        }
    }
}
