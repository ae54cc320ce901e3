/*
 * Shows a family's home page: header info, rank and asset entries, upgrade and recall buttons, a
 * member list with search, pending join requests and a join button. onCreateView inflates the
 * binding once, creates the presenter, builds every view from whatever bean is held (null on the
 * first pass), then asks the presenter to load the family. onFetchFamilyInfo stores the result and
 * reruns initView, so every init step reads the bean null-safely and can run more than once.
 * Search state lives in fields, so a reload keeps the current filter, and the presenter callbacks
 * either patch views in place or trigger another load.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInfoBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoApplyJoinAdapter
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInfoEditDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyUpgradeDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

import app.family.presenter.FamilyInfoPresenter
import app.family.view.FamilyApplyView
import app.family.view.FamilyManagePresenter
import app.family.role.FamilyRoleTable
import app.family2.FamilyServiceProvider
import app.session.AuthSession
import app.storage2.StorageManager
import app.common3.ToastUtils
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.image2.ImageLoader
import app.config6.ConfigManager
import app.dranolor.state.RoomRepository

/**
 * Receives presenter results through the FamilyApplyView callbacks below. mRoomId is only read
 * here; when it is null, the load and every request send an empty string.
 */
class FamilyInfoFragment : BaseImmersiveFragment(), FamilyApplyView {

    private val TAG = FamilyInfoFragment::class.java.simpleName
    /**
     * Kept across onCreateView calls, so later calls reuse the same views instead of inflating
     * them again.
     */
    private var mBinding: FragmentFamilyInfoBinding? = null
    var mPresenter: FamilyManagePresenter? = null
    var mRoomId: String? = null
    /**
     * Null until the first successful fetch, so the first initView pass shows defaults such as
     * level 1, zero ranks and zero assets.
     */
    private var mFamilyInfoBean: FamilyInfoBean? = null
    /**
     * Filled by the upgrade-condition observer and handed to the upgrade dialog; it stays null
     * until the observer first reports.
     */
    private var mFamilyUpgradeCondition: FamilyUpgradeConditionBean? = null
    private var mMemberListAdapter: FamilyInfoMemberListAdapter? = null
    private var mApplyJoinAdapter: FamilyInfoApplyJoinAdapter? = null

    // 搜索相关
    private var mSearchKeyword: String = ""
    /**
     * Unfiltered members, copied from the bean on each initMemberList; searches filter from it and
     * clearing a search restores it.
     */
    private var mOriginMemberList: List<Member>? = null
    /**
     * Kept so the next initSearchView can remove the previous watcher before adding a new one;
     * otherwise each reload would stack another listener on the same EditText.
     */
    private var mSearchWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.initRouter(this)
        // Binding and presenter are created only once, but refreshInfo still runs on every call,
        // so the data reloads each time the view is requested.
        if (mBinding == null) {
            mBinding = FragmentFamilyInfoBinding.inflate(inflater, container, false)
            mPresenter = FamilyInfoPresenter(this)
            initView()
        }
        refreshInfo()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than with the view, because the binding and presenter
        // outlive individual onCreateView calls.
        mPresenter?.onDestroy()
    }

    /**
     * Runs with a null bean from onCreateView and again after each successful fetch.
     * initMemberList must run after initSearchView has had a chance to keep mSearchKeyword,
     * because it reapplies that keyword.
     */
    private fun initView() {
        initTitleBar()
        initBg()
        initFamilyInfo()
        initSearchView()
        initApplyList()
        initMemberList()
        initApplyJoin()
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("家族主页")
        mBinding?.titleBar?.leftImg?.setImageResource(R.drawable.ic_back_black)
        mBinding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        mBinding?.titleBar?.middleTxt?.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        // The manage entry is shown only when the current user id appears in member_list. With no
        // bean, or when the user is not a member, the right text is cleared and the method returns
        // before the drawable is set up.
        mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() } ?: run {
            mBinding?.titleBar?.setRightText(null)
            return
        }
        mBinding?.titleBar?.setRightText(" 管理")
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have zero size.
        val drawable: Drawable = resources.getDrawable(R.drawable.ic_family_manage)
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        mBinding?.titleBar?.rightTxt?.setCompoundDrawables(drawable, null, null, null)
        mBinding?.titleBar?.rightTxt?.setTextColor(Color.parseColor("#333333"))
        mBinding?.titleBar?.rightTxt?.setOnClickListener {
            // Passes the room id as family_id; it is null while the bean has no room.
            Router.buildRoute("/public/live/family/manage")
                .withParam("family_id", mFamilyInfoBean?.room?.id).build()
        }
    }

    private fun initBg() {
        // Unknown levels fall back to 1. The level becomes a string key into the config map, so
        // level 3 looks up the entry "3".
        val fightingLevel =
            (mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level) ?: 1
        // Uses the fixed image URL whenever the config, the level entry or its family_bg is
        // missing.
        val bgUrl =
            (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get(
                fightingLevel.toString()
            )?.family_bg
                ?: "https://img.family-app.example/upload/files/202305/2023050516012138299679.png"
        // The third argument is the route result when it is an Int, otherwise 0.
        ImageLoader.loadUrlWithOptions(
            mBinding?.imageFirst,
            bgUrl,
            Router.buildRoute("/cydanix/top/bg").build() as? Int ?: 0
        )
    }

    private fun initFamilyInfo() {

        // avatar
        ImageLoader.loadUrlWithOptions(mBinding?.avatarImage, mFamilyInfoBean?.room?.family_avatar_url)
        // name
        mBinding?.textViewNinth?.text = mFamilyInfoBean?.room?.title_theme
        // id
        mBinding?.textViewSeventh?.text = "ID:${mFamilyInfoBean?.room?.id}"
        // 所属联盟
        mBinding?.textViewFourth?.text = "所属联盟：${mFamilyInfoBean?.room?.ext?.league?.name}"
        // 勋章
        mBinding?.textViewTenth?.text = mFamilyInfoBean?.room?.ext?.family_nameplates
        // 挂件
        val fightingLevel = (mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level) ?: 1
        // Same level key as the background. A missing or empty name_plate shows the bundled
        // default nameplate instead.
        val pendantUrl =
            (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get(
                fightingLevel.toString()
            )?.name_plate
        if (!pendantUrl.isNullOrEmpty()) {
            ImageLoader.loadUrlWithOptions(mBinding?.imageFourth, pendantUrl)
        } else {
            mBinding?.imageFourth?.setImageResource(R.drawable.ic_family_nameplate_default)
        }
        // 等级图标
        mBinding?.imageFifth?.setImageResource(FamilyRoleTable.getLevelIcon(mFamilyInfoBean?.room?.ext?.family_grade?.grade ?: 0))
        // 日榜周榜排名
        val dayRank = mFamilyInfoBean?.room?.ext?.family_rank_day ?: 0
        val weekRank = mFamilyInfoBean?.room?.ext?.family_rank_week ?: 0
        // A rank of 0 or a missing rank both show "未排名"; any other value is shown as the number,
        // e.g. 5 shows "5".
        mBinding?.textViewEleventh?.text = if (dayRank == 0) "未排名" else "$dayRank"
        mBinding?.textViewFourteenth?.text = if (weekRank == 0) "未排名" else "$weekRank"
        val familyAssets = mFamilyInfoBean?.room?.ext?.family_assets ?: 0L
        mBinding?.textViewSecond?.text = "$familyAssets"
        // 日榜周榜
        mBinding?.textViewTwelfth?.setOnClickListener {
            // The label forwards its tap to the value view, so both share one double-tap-guarded
            // handler.
            mBinding?.textViewEleventh?.performClick()
        }
        mBinding?.textViewEleventh?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The config is read at click time, so a config change after layout is picked up.
                // A missing URL makes the tap do nothing.
                val dayRankUrl =
                    (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_h5?.family_day_rank
                        ?: return
                // Day and week links share tab=3 and differ only in data=1 and data=2.
                val url = "${dayRankUrl}?tab=3&room_id=${mFamilyInfoBean?.room?.id}&data=1"
                Router.buildRoute("/webview").withParam("url", url).build()
            }
        })

        mBinding?.textViewThirteenth?.setOnClickListener {
            mBinding?.textViewFourteenth?.performClick()
        }
        mBinding?.textViewFourteenth?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val weekRankUrl =
                    (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_h5?.family_week_rank
                        ?: return
                val url = "${weekRankUrl}?tab=3&room_id=${mFamilyInfoBean?.room?.id}&data=2"
                Router.buildRoute("/webview").withParam("url", url).build()
            }
        })

        // 家族成员可查看家族资产详情
        val self = mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() }
        // The arrow suffix marks the entry as tappable and uses the same member test as the click
        // handler below.
        if (self != null) {
            mBinding?.textViewThird?.text = "家族资产 >"
        } else {
            mBinding?.textViewThird?.text = "家族资产"
        }

        mBinding?.textViewThird?.setOnClickListener {
            mBinding?.textViewSecond?.performClick()
        }
        mBinding?.textViewSecond?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Non-members return here, so the asset page opens only for users found in
                // member_list.
                mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() }
                    ?: return
                val assetUrl =
                    (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_h5?.family_asset
                        ?: return
                // The asset value shown in the header is passed along as the value query
                // parameter, 0 when unknown.
                val url = "${assetUrl}?value=${mFamilyInfoBean?.room?.ext?.family_assets ?: 0L}"
                Router.buildRoute("/webview").withParam("url", url).build()
            }
        })

        // 升级按钮点击
        mBinding?.frameLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Permission is checked through FamilyRoleTable with code 11 against
                // selfFamilyRole; failing the check shows a toast and no dialog.
                if (!FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 11)) {
                    ToastUtils.showToast("只有家族长可以操作升级")
                    return
                }
                // The dialog gets whichever condition the observer last delivered, which may still
                // be null.
                val dialog = FamilyUpgradeDialog()
                dialog.bindData(mFamilyInfoBean, mFamilyUpgradeCondition)
                NavigatorHolder.showDialog(dialog)
            }
        })
        // 召回按钮
        checkCallbackCanClick()
        // 升级按钮
        FamilyServiceProvider.getInstance().observeUpgradeCondition(mRoomId) { _, condition ->
            mFamilyUpgradeCondition = condition as? FamilyUpgradeConditionBean
            // The button is shown only when is_can_click is exactly true; null, false, or a
            // condition that is not a FamilyUpgradeConditionBean all hide it.
            if (mFamilyUpgradeCondition?.is_can_click == true) {
                mBinding?.frameLayout?.visibility = View.VISIBLE
            } else {
                mBinding?.frameLayout?.visibility = View.GONE
            }
        }
    }

    private fun initSearchView() {
        val self = mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() }
        val role = self?.family_role ?: 0
        // Roles 4 and 6 get the search bar; any other role, including 0 for non-members, hides it.
        val hasManagePermission = (role == 4 || role == 6)

        mBinding?.stateLinearLayout?.visibility = if (hasManagePermission) View.VISIBLE else View.GONE

        // Without permission no search listeners are attached.
        if (!hasManagePermission) return

        // 搜索按钮
        mBinding?.textViewFifteenth?.setOnClickListener {
            performSearch()
        }

        // 搜索文本变化监听
        mSearchWatcher?.let { mBinding?.editText?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the setText("") calls made by the clear button and
                // by clearSearch.
                val hasText = !s.isNullOrEmpty()
                mBinding?.imageThird?.visibility = if (hasText) View.VISIBLE else View.GONE
                mBinding?.imageSixth?.setImageResource(if (hasText) R.drawable.ic_family_search_active else R.drawable.ic_family_search_normal)

                // 文本清空时恢复原始列表
                if (!hasText && mSearchKeyword.isNotEmpty()) {
                    // Restores the list only when a search was active. For example, after
                    // searching "ab", deleting all the text resets the keyword, shows the full
                    // list again and hides the empty state. Typing new text does not refilter
                    // until a search is triggered.
                    mSearchKeyword = ""
                    mMemberListAdapter?.setData(mOriginMemberList)
                    mBinding?.linearLayoutThird?.visibility = View.GONE
                    mBinding?.recyclerViewSecond?.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        mSearchWatcher = watcher
        mBinding?.editText?.addTextChangedListener(watcher)

        // 清空按钮
        mBinding?.imageThird?.setOnClickListener {
            // setText("") already triggers the watcher's restore when a keyword was set.
            // clearSearch then repeats the restore unconditionally and hides the keyboard.
            mBinding?.editText?.setText("")
            clearSearch()
        }

        // 搜索框键盘回车搜索
        mBinding?.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returns true to consume the search action; other actions return false so the
                // default handling still runs.
                performSearch()
                hideKeyboard()
                true
            } else {
                false
            }
        }
    }

    private fun performSearch() {
        // The keyword is trimmed, so input of only spaces counts as empty and clears the search.
        val keyword = mBinding?.editText?.text?.toString()?.trim() ?: ""
        // Stored before filtering so that a later initMemberList reapplies the same filter to
        // freshly loaded data.
        mSearchKeyword = keyword

        if (keyword.isEmpty()) {
            clearSearch()
            return
        }

        val filteredList = filterMemberList(mOriginMemberList, keyword)
        mMemberListAdapter?.setData(filteredList)
        updateEmptyState(filteredList)
        // Hides the keyboard even when the search is started by the button rather than by the
        // keyboard action.
        hideKeyboard()
    }

    private fun filterMemberList(members: List<Member>?, keyword: String): List<Member>? {
        // A null or empty list is returned unchanged, and an empty keyword returns the full list.
        if (members.isNullOrEmpty() || keyword.isEmpty()) {
            return members
        }

        // A member matches on an exact id, member_id or pretty_id, or on a case-insensitive
        // nickname substring. For example, "li" matches the nickname "Alice", while "12" matches
        // an id only if it equals "12" exactly.
        return members.filter { member ->
            // 按用户ID匹配
            val matchesId = member.id == keyword || member.member_id == keyword || member.pretty_id == keyword
            // 按昵称匹配（包含关键词，忽略大小写）
            val matchesNickname = member.nickname?.contains(keyword, ignoreCase = true) == true

            matchesId || matchesNickname
        }
    }

    private fun clearSearch() {
        mSearchKeyword = ""
        // This setText triggers the watcher, but mSearchKeyword is already empty, so the watcher
        // skips its restore and the lines below do it instead.
        mBinding?.editText?.setText("")
        mBinding?.imageSixth?.setImageResource(R.drawable.ic_family_search_normal)
        mMemberListAdapter?.setData(mOriginMemberList)
        mBinding?.linearLayoutThird?.visibility = View.GONE
        mBinding?.recyclerViewSecond?.visibility = View.VISIBLE
        hideKeyboard()
    }

    private fun updateEmptyState(filteredList: List<Member>?) {
        // Both a null result and an empty result show the empty-state layout in place of the list.
        val isEmpty = filteredList.isNullOrEmpty()

        if (isEmpty) {
            mBinding?.linearLayoutThird?.visibility = View.VISIBLE
            mBinding?.recyclerViewSecond?.visibility = View.GONE
        } else {
            mBinding?.linearLayoutThird?.visibility = View.GONE
            mBinding?.recyclerViewSecond?.visibility = View.VISIBLE
        }
    }

    private fun hideKeyboard() {
        // Does nothing once the fragment has no context, because the cast yields null.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mBinding?.editText?.windowToken, 0)
    }

    private fun initApplyList() {
        // Role comes from the user's entry in member_list, 0 when the user is not listed.
        val role = mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() }?.family_role ?: 0
        val count = mFamilyInfoBean?.apply_list?.size ?: 0
        // Builds a fresh adapter on each call. It is invoked only for roles 4 or 6 when at least
        // one request exists.
        fun init() {
            mBinding?.linearLayoutFirst?.visibility = View.VISIBLE
            // The count reflects apply_list at bind time; it is updated by the reload that follows
            // each handled request.
            mBinding?.textViewFirst?.text = "申请加入（$count）"
            mApplyJoinAdapter = FamilyInfoApplyJoinAdapter()

            mBinding?.recyclerViewFirst?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerViewFirst?.adapter = mApplyJoinAdapter
            mApplyJoinAdapter?.setData(mFamilyInfoBean?.apply_list)
            mApplyJoinAdapter?.setOnItemClickListener(object :
                FamilyInfoApplyJoinAdapter.ApplyJoinListener {
                override fun onAvatarClick(member: Member) {
                    Router.buildRoute("/member/info").withParam("id", member.id).build()
                }

                override fun onAcceptClick(member: Member) {
                    // Acting on a request checks code 4 through FamilyRoleTable against
                    // selfFamilyRole, separately from the member_list role that decides whether
                    // the section is shown.
                    if (!FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 4)) {
                        ToastUtils.showToast("无权限操作")
                        return
                    }
                    // true marks an accept; the outcome comes back through onHandleApplyJoin.
                    mPresenter?.submitApply(
                        mRoomId.orEmpty(),
                        member.id.orEmpty(),
                        member.request_id.toString(),
                        true
                    )
                }

                override fun onMoreClick(member: Member) {
                    if (!FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 4)) {
                        ToastUtils.showToast("无权限操作")
                        return
                    }
                    // Same call with false, sent from the more action.
                    mPresenter?.submitApply(mRoomId.orEmpty(), member.id.orEmpty(), member.request_id.toString(), false)
                }
            })
        }
        if (role == 4 || role == 6) {
            if (count > 0) {
                init()
            } else {
                mBinding?.linearLayoutFirst?.visibility = View.GONE
            }

        } else {
            mBinding?.linearLayoutFirst?.visibility = View.GONE
        }

    }

    private fun initMemberList() {
        // 保存原始列表数据
        mOriginMemberList = mFamilyInfoBean?.member_list
        // 家族成员人数
        mBinding?.textViewFifth?.let {
            // Counts come from family_grade rather than from the list size; missing data shows
            // 0/0.
            val memberNum = mFamilyInfoBean?.room?.ext?.family_grade?.cur_member_count ?: 0
            val maxMemberNum = mFamilyInfoBean?.room?.ext?.family_grade?.up_member_count ?: 0
            it.text = "家族成员：${memberNum}/${maxMemberNum}"
        }
        // 本周贡献
        mBinding?.textViewSixth?.let {
            // Sums week_contribution over the members currently loaded, not over the filtered
            // list.
            val contribution = mFamilyInfoBean?.member_list?.sumOf { member -> member.week_contribution }
            it.text = contribution.toString()
        }
        // Created once and reused across reloads, unlike the apply adapter, which is rebuilt.
        if (mMemberListAdapter == null) {
            mMemberListAdapter = FamilyInfoMemberListAdapter()
            mBinding?.recyclerViewSecond?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerViewSecond?.adapter = mMemberListAdapter
        }
        // 根据当前搜索状态设置数据
        if (mSearchKeyword.isNotEmpty()) {
            // Reapplies an active search to the new data, including the empty-state toggle.
            val filteredList = filterMemberList(mOriginMemberList, mSearchKeyword)
            mMemberListAdapter?.setData(filteredList)
            updateEmptyState(filteredList)
        } else {
            // With no search the full list is shown; the empty-state visibility is left as it is.
            mMemberListAdapter?.setData(mFamilyInfoBean?.member_list)
        }
        // Profiles open only when the current user is in member_list; taps by anyone else return
        // without effect.
        mMemberListAdapter?.setListener(object : FamilyInfoMemberListAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                // 判断自己是否是家族成员
                mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() }
                    ?: return
                Router.buildRoute("/member/info").withParam("id", member.id).build()
            }
        })
    }

    private fun initApplyJoin() {
        // Users whose session already has a family never see the join area.
        if (AuthSession.getStore().getUser().family != null) {
            mBinding?.applyJoinContainer?.visibility = View.GONE
            return
        }
        // 已申请状态
        if (mFamilyInfoBean?.room?.ext?.request_join_id != null) {
            // Any non-null request_join_id is treated as an existing application and disables the
            // button.
            mBinding?.stateTextView?.isEnabled = false
            mBinding?.stateTextView?.text = "已申请"
        } else {
            mBinding?.stateTextView?.isEnabled = true
            mBinding?.stateTextView?.text = "申请加入"
        }

        mBinding?.applyJoinContainer?.visibility = View.VISIBLE
        mBinding?.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                mPresenter?.dismissFamily(mFamilyInfoBean?.room?.id.orEmpty())
            }
        })
    }

    private fun refreshInfo() {
        // Sends an empty string when mRoomId is null.
        mPresenter?.loadFamilyInfo(mRoomId.orEmpty())
    }

    override fun onFetchFamilyInfo(familyInfoBean: FamilyInfoBean?, success: Boolean) {
        // A failed fetch keeps the previous bean and views unchanged.
        if (success) {
            mFamilyInfoBean = familyInfoBean
            initView()
        }
    }

    override fun onApplyJoin(isCancel: Boolean, roomID: Int) {
        // On true, the button switches to the applied state, the current room in RoomRepository
        // (if any) gets a request_join_id, and the session store is refreshed. Otherwise only a
        // failure toast appears.
        if (isCancel) {
            mBinding?.stateTextView?.isEnabled = false
            mBinding?.stateTextView?.text = "已申请"
            RoomRepository.getCurrentRoom()?.ext?.request_join_id = 1
            AuthSession.getStore().refresh()
        } else {
            ToastUtils.showToast("申请失败")
        }
    }

    override fun onSummonMembers(successful: Boolean) {
        if (successful) {
            ToastUtils.showToast("召回成功")
            // Re-evaluates the recall button; because the timestamp was written at click time,
            // this normally dims it.
            checkCallbackCanClick()
        }
    }

    override fun onHandleApplyJoin(
        toRoomId: String?,
        applyList: String?,
        isAccept: Boolean,
        successful: Boolean
    ) {
        if (successful) {
            // Drops the handled request from the apply adapter first, then reloads so the counts
            // and lists match the server.
            mApplyJoinAdapter?.removeMember(isAccept, applyList)
            refreshInfo()
        }
    }

    private fun checkCallbackCanClick() {
        val self = mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() }
        // The icon is shown only to members, but the listeners below are attached either way.
        mBinding?.imageSecond?.visibility = if (self != null) View.VISIBLE else View.GONE
        // The last recall time is read from notClearStorage and is 0 when the button has never
        // been clicked.
        val familyLastTime = StorageManager.notClearStorage.getLong("last_click_family_callback_at", 0L)
        // 5 * 60 * 1000 = 300000 ms. A click 120000 ms ago gives a dimmed button, while a stored 0
        // always gives a difference far larger, so the button stays active.
        val isFive = System.currentTimeMillis() - familyLastTime < 5 * 60 * 1000L
        // The state is fixed at bind time; the button does not re-enable itself after five minutes
        // until checkCallbackCanClick runs again, on reload or on onSummonMembers.
        if (isFive) {
            mBinding?.imageSecond?.alpha = 0.6f
            mBinding?.imageSecond?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    ToastUtils.showToast("5分钟内仅可召回一次")
                }
            })
        } else {
            mBinding?.imageSecond?.alpha = 1f
            mBinding?.imageSecond?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The cooldown starts when the dialog opens, even if it is then dismissed,
                    // although this listener stays attached until the next re-evaluation.
                    StorageManager.notClearStorage.putLong("last_click_family_callback_at", System.currentTimeMillis())
                    val dialog = FamilyInfoEditDialog()
                    dialog.setDefaultText("赶快回家族打欧尼啦～赶快回家族打欧尼啦～")
                    // The recall text is limited to 20 characters.
                    dialog.setMaxEditNum(20)
                    dialog.setPositiveAction {
                        // The confirmed text goes to editFamily, with an empty string when it is
                        // null.
                        mPresenter?.editFamily(mRoomId.orEmpty(), it.orEmpty())
                    }
                    NavigatorHolder.showDialog(dialog)
                }
            })
        }
    }
}
