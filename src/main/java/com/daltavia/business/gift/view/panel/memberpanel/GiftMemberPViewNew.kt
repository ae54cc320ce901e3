/*
 * Builds the recipient picker for the gift panel. setData copies the provider's waiting members
 * and relation data into four separate lists and creates a fresh adapter. setMultiMode then gives
 * one of those lists to the adapter and decides which of the list, the multi-select toggle and the
 * title text are visible. The provider and listener setters and setSubPMode only store values, so
 * they must run before setData and setMultiMode for those calls to see them. The adapter's change
 * listener reports each selection change to the MemberPanel listener and keeps the toggle in step
 * with whether every shown member is selected.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift.panel.MemberListProvider
import app.gift.panel.MemberPanel
import app.live.room.PlayPanelType
import app.session.AuthSession
import ralrirel.RalrirelFriendState
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.view.panel.adapter.GiftMembersAdapter
import com.daltavia.business.gift.view.panel.databinding.GiftViewMemberPanelNewBinding
import com.daltavia.business.gift.view.panel.view.GiftMultiSelectStateView

/**
 * Inflates its layout once in init; all list content is rebuilt on each setData.
 */
class GiftMemberPViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MemberPanel {

    /**
     * 提供麦上成员列表及关系数据
     */
    private var memberListProvider: MemberListProvider? = null
    /**
     * Receives the selected members after every adapter change; while null, changes are not
     * reported.
     */
    private var memberListener: MemberPanel.MemberPanelListener? = null

    /**
     * Null until the first setData and recreated on each initView, so setMultiMode before setData
     * only updates texts and visibility.
     */
    private var mMembersAdapter: GiftMembersAdapter? = null

    private var member: Member? = null

    /**
     * Filled by initView from the waiting members: mMultiList leaves out the current user,
     * mSingleList keeps everyone, and mCpList holds at most one entry.
     */
    private val mMultiList = mutableListOf<Member>()
    private val mSingleList = mutableListOf<Member>()
    private val mCpList = mutableListOf<Member>()

    /**
     * Waiting members whose id is also a key in the filtered relation map; shown by setMultiMode
     * in CERTIFICATION multi-select mode.
     */
    private val mRalrirelFriendList = mutableListOf<Member>()

    private var liveRoomCpInfo: RalrirelFriendState? = null
    /**
     * Relations left after dropping those with intimacy_relation equal to 1; setMultiMode checks
     * whether it is empty to pick the CERTIFICATION empty-state text.
     */
    private var mAllRelationsMap: HashMap<String, RalrirelFriendBean> = hashMapOf()

    /**
     * Read by setMultiMode and the adapter change listener; stays CLASSIC until setSubPMode is
     * called.
     */
    private var subPMode = PlayPanelType.CLASSIC


    /**
     * 初始化ViewBinding实例
     */

    private var _binding: GiftViewMemberPanelNewBinding? = null

    /**
     * Throws if read while _binding is null; init sets it before any other member can run.
     */
    private val binding get() = _binding!!

    init {
        // 初始化 ViewBinding
        _binding = GiftViewMemberPanelNewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initView() {

        // Clearing first makes repeated setData calls rebuild the lists instead of appending
        // duplicates.
        mMultiList.clear()
        mSingleList.clear()
        mCpList.clear()
        mRalrirelFriendList.clear()

        val myId = AuthSession.getUserId()
        // 生成多选列表，不包含自己
        memberListProvider?.getWaitingMembers<Member>()?.let { waitingList ->
            waitingList.forEach { member ->
                if (member.id != myId) {
                    // New Member objects are built, so selection flags changed by this panel sit
                    // on its own objects; if the provider returns null, both lists stay empty.
                    mMultiList.add(
                        Member().apply {
                            id = member.id
                            nickname = member.nickname
                            avatar = member.avatar
                            avatar_url = member.avatar_url
                            isOwner = member.isOwner
                            isSelected = member.isSelected
                        }
                    )
                }
                // Unlike mMultiList, the current user is kept here.
                mSingleList.add(
                    Member().apply {
                        id = member.id
                        nickname = member.nickname
                        avatar = member.avatar
                        avatar_url = member.avatar_url
                        isOwner = member.isOwner
                        isSelected = member.isSelected
                    }
                )
            }
        }

        liveRoomCpInfo = memberListProvider?.getRelationProvider()

        // 处理CP关系
        if (liveRoomCpInfo?.flagged == true) {
            // Only a flagged relation adds an entry, so a null state or null user leaves mCpList
            // empty; avatar is filled from avatar_url too.
            liveRoomCpInfo?.user?.let { user1 ->
                mCpList.add(
                    Member().apply {
                        id = user1.id
                        nickname = user1.nickname
                        avatar = user1.avatar_url
                        avatar_url = user1.avatar_url
                        isOwner = user1.isOwner
                    }
                )
            }
        }

        // 获取所有关系并过滤掉 intimacy_relation == 1 的关系
        val allRelationsMap = memberListProvider?.getRalrirelFriends() ?: hashMapOf()
        val filteredMap = allRelationsMap.filter {
            // Elvis binds tighter than !=, so a null intimacy_relation counts as 0 and that
            // relation is kept.
            it.value.intimacy_relation ?: 0 != 1
        }

        // 保存过滤后的关系到类成员变量
        mAllRelationsMap = HashMap(filteredMap)

        // 生成在麦上的密友列表，不包含自己
        // 首先获取所有麦位用户ID
        val micUserIds = memberListProvider?.getWaitingMembers<Member>()?.map { it.id }?.toSet() ?: emptySet()

        // HashMap iteration order is unspecified, so the order of this list is not stable between
        // calls. Every ralrirel friend starts selected.
        mAllRelationsMap.forEach { (userId, relation) ->
            if (micUserIds.contains(userId) && userId != AuthSession.getUserId()) {
                mRalrirelFriendList.add(
                    Member().apply {
                        // Fields come from relation.user, not from the map key, so a null user
                        // gives a Member whose fields are all null except isSelected.
                        id = relation.user?.id
                        nickname = relation.user?.nickname
                        avatar = relation.user?.avatar_url
                        avatar_url = relation.user?.avatar_url
                        isSelected = true
                    }
                )
            }
        }

        // 默认选中第一个
        if (mMultiList.none { it.isSelected }) {
            // Example: three members that are all unselected end with only the first selected.
            mMultiList.firstOrNull()?.isSelected = true
        }

        // Keeps a single selection: flags false, true, true become false, true, false, because
        // only the first selected member keeps its flag.
        val selectedSingle = mSingleList.firstOrNull { it.isSelected }
        if (selectedSingle != null) {
            mSingleList.forEach { it.isSelected = it === selectedSingle }
        } else {
            mSingleList.firstOrNull()?.isSelected = true
        }
        // Visibility here follows mMultiList only; setMultiMode resets it for the list it actually
        // shows.
        if (mMultiList.isEmpty()) {
            binding.recyclerView.visibility = GONE
            binding.multiSelectView.visibility = GONE
            binding.titleText.visibility = VISIBLE
        } else {
            binding.recyclerView.visibility = VISIBLE
            binding.multiSelectView.visibility = VISIBLE
            // The toggle turns on only when every member is selected, which after the default
            // above needs a one-member list or provider flags that are all true.
            binding.multiSelectView.enableMultiSelect(mMultiList.isNotEmpty() && mMultiList.all { it.isSelected })
            binding.titleText.visibility = GONE
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Starts on mMultiList; setMultiMode may give the adapter another list through setData.
        mMembersAdapter = GiftMembersAdapter(context, mMultiList)
        binding.recyclerView.adapter = mMembersAdapter

        binding.multiSelectView.setOnClickListener {
            // Each click flips between selecting and deselecting everything the adapter holds, and
            // sets the toggle state to match.
            if (binding.multiSelectView.getCurrentSate() == GiftMultiSelectStateView.MultiSelectState.CLOSE) {
                mMembersAdapter?.selectAll()
                binding.multiSelectView.enableMultiSelect(true)
            } else {
                mMembersAdapter?.deselectAll()
                binding.multiSelectView.enableMultiSelect(false)
            }
        }
        mMembersAdapter?.let { adapter ->
            adapter.setChangeListener {
                // 成员变化，通知listener更新选中的成员
                // 从adapter获取所有选中的成员
                val selectedMembers = mMembersAdapter?.getSelectedMembers()
                // An empty list is sent when the adapter returns no selection.
                memberListener?.onMembersChanged(selectedMembers ?: emptyList())
                if (binding.multiSelectView.visibility == VISIBLE) {
                    val selected = mMembersAdapter?.getSelectedMembers()
                    // Example: with 3 members shown and 2 selected the sizes differ and the toggle
                    // turns off; selecting the third turns it on.
                    val shownList = if (subPMode == PlayPanelType.CERTIFICATION) mRalrirelFriendList else mMultiList
                    binding.multiSelectView.enableMultiSelect(selected?.size == shownList.size)
                }
            }
        }

    }

    override fun hide() {
        visibility = GONE
    }

    fun hidePanelName() {
    }

    override fun <T : Member> setData(info: T) {
        // Rebuilds everything from the provider, so setMemberListProvider must come first;
        // otherwise every list stays empty.
        this.member = info
        initView()
    }

    fun setDesc(desc: String?) {
    }

    fun setListener(listener: MemberPanel.MemberPanelListener?) {
        // Only stored; the adapter change listener reads it on each selection change.
        memberListener = listener
    }

    fun setMemberListProvider(provider: MemberListProvider?) {
        // Only stored; initView reads it on the next setData.
        memberListProvider = provider
    }

    /**
     * 根据多选和单选的flag，ui处理区分
     */
    @SuppressLint("SetTextI18n")
    fun setMultiMode(mode: Boolean) {
        // Leaves the adapter untouched until setData has created it.
        mMembersAdapter?.setMultiSelect(mode)
        // This is the default empty-state text. The branches below only overwrite it for the
        // ralrirel-friend and CP cases.
        binding.titleText.text = "无人在麦，暂无送礼对象"
        // true shows mRalrirelFriendList in CERTIFICATION mode and mMultiList otherwise; false
        // shows mCpList in OFFICIAL_ANNOUNCEMENT mode and mSingleList otherwise.
        if (mode) {
            // 多选模式的UI处理
            if (subPMode == PlayPanelType.CERTIFICATION) {
                mMembersAdapter?.setData(mRalrirelFriendList)
                binding.recyclerView.visibility = if (mRalrirelFriendList.isNotEmpty()) VISIBLE else GONE
                binding.titleText.visibility =
                    if (mRalrirelFriendList.isEmpty()) {
                        VISIBLE
                    } else {
                        GONE
                    }
                binding.multiSelectView.visibility =
                    if (mRalrirelFriendList.isEmpty()) {
                        GONE
                    } else {
                        VISIBLE
                    }

                if (mRalrirelFriendList.isEmpty()) {
                    // Separates having no relations at all from having relations none of whom are
                    // among the waiting members.
                    val allRelationsIsEmpty = mAllRelationsMap.isEmpty()
                    if (allRelationsIsEmpty) {
                        binding.titleText.text = "你当前无密友关系"
                    } else {
                        binding.titleText.text = "你的密友当前不在房间"
                    }
                } else {
                    val size = mMembersAdapter?.getSelectedMembers()?.size ?: 0
                    // Ralrirel friends start selected, so right after initView this turns
                    // multi-select on whenever the list is non-empty.
                    binding.multiSelectView.enableMultiSelect(size == mRalrirelFriendList.size)
                }

            } else {
                mMembersAdapter?.setData(mMultiList)
                binding.recyclerView.visibility = if (mMultiList.isNotEmpty()) VISIBLE else GONE
                binding.titleText.visibility = if (mMultiList.isEmpty()) VISIBLE else GONE
                binding.multiSelectView.visibility =
                    if (mMultiList.isEmpty()) {
                        GONE
                    } else {
                        VISIBLE
                    }
                val size = mMembersAdapter?.getSelectedMembers()?.size
                // size is null when no adapter exists, which compares unequal and turns the toggle
                // off.
                binding.multiSelectView.enableMultiSelect(size == mMultiList.size)
            }
        } else {
            // 单选模式的UI处理
            if (subPMode == PlayPanelType.OFFICIAL_ANNOUNCEMENT) {
                // The toggle is hidden in both single-select branches.
                mMembersAdapter?.setData(mCpList)
                binding.recyclerView.visibility = if (mCpList.isNotEmpty()) VISIBLE else GONE
                binding.titleText.visibility = if (mCpList.isEmpty()) VISIBLE else GONE
                binding.multiSelectView.visibility = GONE

                if (mCpList.isEmpty()) {
                    // A null user picks one empty text and a present but unflagged user picks the
                    // other; in any other case the default text set above stays.
                    if (liveRoomCpInfo?.user == null) {
                        binding.titleText.text = "你暂时没有cp"
                    } else if (liveRoomCpInfo != null && !liveRoomCpInfo!!.flagged) {
                        binding.titleText.text = "cp暂时不在直播间"
                    }
                }
            } else {
                mMembersAdapter?.setData(mSingleList)
                binding.recyclerView.visibility = if (mSingleList.isNotEmpty()) VISIBLE else GONE
                binding.titleText.visibility = if (mSingleList.isEmpty()) VISIBLE else GONE
                binding.multiSelectView.visibility = GONE
            }
        }

        // Runs after either branch and overrides its visibility and text, so CP_BLIND_BOX shows
        // only the title in both modes.
        if (subPMode == PlayPanelType.CP_BLIND_BOX) {
            binding.multiSelectView.visibility = GONE
            binding.recyclerView.visibility = GONE
            binding.titleText.visibility = VISIBLE
            binding.titleText.text = "选择水晶礼物"
        }
    }

    /**
     * 设置member面板模式
     */
    fun setSubPMode(subPMode: PlayPanelType) {
        // Only stored; it takes effect at the next setMultiMode call or adapter change.
        this.subPMode = subPMode
    }

    /**
     * Counterpart of hide; both only switch this view's visibility.
     */
    fun show() {
        visibility = VISIBLE
    }
}
