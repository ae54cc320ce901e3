/*
 * Shows the current user's own family card above a paged list of family rooms, and serves as the
 * view that FamilyJoinPresenter calls back into. Pull-to-refresh, load-more and onResume call
 * loadFamilyList. Results arrive in showFamilyList, which binds the own-family card on page 1 and
 * then fills or extends the adapter. mCurrentPage is the shared cursor: refreshData resets it to
 * 1, each delivered result advances it by one, and load-more requests whatever page it then holds.
 * Join taps go to applyJoin, whose outcome arrives in onApplyJoin; row taps, the own-family card
 * and a -1 join result all lead into the live room.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.config6.ConfigManager
import app.family.view.FamilyListView
import app.family.role.FamilyRoleTable
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import app.family.presenter.FamilyJoinPresenter
import router.Router
import app.util7.ScreenUtils
import app.display.dpToPx
import app.common3.ToastUtils
import app.dranolor.mic.LiveTrackReporter

class FamilyListFragment : BaseImmersiveFragment(), FamilyListView {

    private var mBinding: FragmentFamilyListBinding? = null
    private var mPresenter: FamilyJoinPresenter? = null

    private var mAdapter: FamilyListAdapter? = null
    /**
     * Next page to request. After the first result it already points one past the page shown, so
     * load-more asks for page 2.
     */
    private var mCurrentPage = 1

    /// 初始化监听器
    private fun initListeners() {
        // 刷新
        mBinding?.refreshLayout?.setListener(
            {
                refreshData()
            },
            {
                // Load-more does not change the counter itself; showFamilyList advances it once
                // the page arrives.
                mPresenter?.loadFamilyList(mCurrentPage)
            }
        )

        // The create button logs a click event before opening the creation-condition dialog, and
        // repeated quick taps are filtered out.
        mBinding?.firstButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                LiveTrackReporter.trackAppClick("family_list", "click_family_in_create")
                NavigatorHolder.showDialog(FamilyCreateConditionDialog())
            }
        })
    }

    /// 初始化
    private fun initView() {
        // 标题栏
        mBinding?.titleBar
            ?.setMiddleTitle("家族")
            ?.getLeftImg()
            ?.setOnClickListener {
                NavigatorHolder.popBack()
            }

        mBinding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        mBinding?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)

        // 宽高
        val finalWidth =
            ScreenUtils.getScreenWidth(context) - dpToPx(10) * 2
        // The card spans the screen width minus 10dp on each side.
        mBinding?.backImage?.layoutParams?.width = finalWidth
        // Keeps a 340:158 ratio; for example, a 1040px width gives 1040 / 340 * 158 = 483.29,
        // which is truncated to 483px.
        mBinding?.backImage?.layoutParams?.height =
            (finalWidth / 340.0f * 158).toInt()

        // 背景
        mBinding?.searchImage?.setImageResource(
            Router.getInstance("/cydanix/top/bg").route() as? Int ?: 0
        )

        mBinding?.refreshLayout?.setRefreshEnable(true)
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
    }

    /// 刷新数据
    private fun refreshData() {
        // Resetting to 1 makes showFamilyList rebind the own-family card and replace the adapter's
        // rows instead of appending to them.
        mCurrentPage = 1
        mPresenter?.loadFamilyList(mCurrentPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new presenter is made every time the view is created, while the binding below is
        // reused when the fragment already holds one.
        mPresenter = FamilyJoinPresenter(this)

        // The guard runs initView and initListeners only once per binding, so listeners are not
        // added again when the view is recreated.
        if (mBinding == null) {
            mBinding = FragmentFamilyListBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }

        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 every time the fragment returns to the foreground, for example after
        // leaving a family room.
        refreshData()
    }

    // 绑定自己的家族信息
    private fun bindSelfFamily(selfFamily: DranoLorRoom?) {
        // Null means the user has no family, so the join area is shown and the own-family card is
        // hidden; otherwise the reverse happens and the card is filled in.
        if (selfFamily == null) {
            // 无家族状态
            mBinding?.backImage?.visibility = View.VISIBLE
            mBinding?.containerLayout?.visibility = View.VISIBLE
            mBinding?.emptyLayout?.visibility = View.GONE
        } else {
            // 有家族状态
            mBinding?.backImage?.visibility = View.GONE
            mBinding?.containerLayout?.visibility = View.GONE
            mBinding?.emptyLayout?.visibility = View.VISIBLE

            ImageLoader.loadUrl(mBinding?.avatarImage, selfFamily.family_avatar_url)

            /// 家族等级
            val ext = selfFamily.ext
            // Missing grade data falls back to level 1. The level, as a string key such as "1",
            // selects the background and nameplate entries from the cached app configuration.
            val familyLevel = ext?.family_grade?.fighting_level ?: 1

            // A fixed image URL is used when the configuration has no background for this level.
            val familyBg = (ConfigManager.getConfigCache().get() as AppConfiguration?)
                ?.family_app_config
                ?.family_fighting_level_res?.get(familyLevel.toString())?.family_bg
                ?: "https://img.cdn.example/upload/files/202305/2023050516012138299679.png"

            ImageLoader.loadUrl(
                mBinding?.bannerImage,
                familyBg,
                Router.getInstance("/cydanix/top/bg").route() as? Int ?: 0
            )

            /// 家族昵称
            mBinding?.statusText?.text = ext?.family_nameplates

            val nameplate = (ConfigManager.getConfigCache().get() as AppConfiguration?)
                ?.family_app_config
                ?.family_fighting_level_res?.get(familyLevel.toString())?.name_plate

            /// 家族称号
            if (!nameplate.isNullOrEmpty()) {
                // Falls back to a bundled nameplate drawable when the configured one is null or
                // empty.
                ImageLoader.loadUrl(mBinding?.shareImage, nameplate)
            } else {
                mBinding?.shareImage?.setImageResource(R.drawable.icon_sf_family_list_familyname_bg)
            }

            /// 家族联盟
            val league = ext?.league?.name ?: ""
            mBinding?.subtitleText?.text = "联盟：${league}"

            /// 家族标题
            mBinding?.timeText?.text = selfFamily.title_theme

            /// 家族等级图标
            val contribution = ext?.family_grade?.grade ?: 0
            val levelIcon = FamilyRoleTable.getLevelIcon(contribution)
            // A zero resource id means the table has no icon for this grade, so a generic badge
            // with "Lv." text is shown instead.
            if (levelIcon != 0) {
                mBinding?.countText?.visibility = View.GONE
                mBinding?.inviteImage?.setImageResource(levelIcon)
            } else {
                mBinding?.countText?.visibility = View.VISIBLE
                mBinding?.inviteImage?.setImageResource(R.drawable.icon_sf_family_list_level_bg)
                mBinding?.countText?.text = "Lv.${ext?.family_grade?.grade}"
            }

            val member = ext?.family_grade?.cur_member_count ?: 0
            mBinding?.nameText?.text = member.toString()

            // 家族性别标签
            val typeType = ext?.sex_more
            // 1 shows the male tag, 2 shows the female tag, and any other value or null hides it.
            if (typeType == 1){
                mBinding?.closeImage?.visibility = View.VISIBLE
                mBinding?.closeImage?.setImageResource(R.drawable.icon_sf_family_list_male_bg)
            } else if (typeType == 2){
                mBinding?.closeImage?.visibility = View.VISIBLE
                mBinding?.closeImage?.setImageResource(R.drawable.icon_sf_family_list_female_bg)
            } else {
                mBinding?.closeImage?.visibility = View.GONE
            }

            mBinding?.footerLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    enterFamilyRoom(selfFamily)
                }
            })
        }
    }

    override fun showFamilyList(
        selfFamily: DranoLorRoom?,
        rooms: List<DranoLorRoom>?
    ) {
        // Both indicators are stopped because the same callback answers both refreshes and
        // load-more requests.
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        mBinding?.titleText?.visibility = View.VISIBLE

        if (mCurrentPage == 1) {
            bindSelfFamily(selfFamily)
        }

        // The adapter is built only on the first result. If context is null it stays null, and the
        // next result tries again. The as? cast passes null when rooms is not a MutableList.
        if (mAdapter == null) {
            mAdapter = context?.let {
                FamilyListAdapter(
                    it,
                    selfFamily != null,
                    rooms as? MutableList<DranoLorRoom>
                )
            }

            mAdapter?.setItemClickListener(object : FamilyListAdapter.OnItemClickListener {
                override fun onItemClick(room: DranoLorRoom?) {
                    enterFamilyRoom(room)
                }

                override fun onJoinClick(room: DranoLorRoom?) {
                    LiveTrackReporter.trackAppClick("family_list", "click_family_in_apply")
                    mPresenter?.applyJoin(room)
                }
            })

            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            mBinding?.recyclerView?.adapter = mAdapter
        } else {
            // Page 1 replaces the rows and the joined flag; later pages are appended.
            if (mCurrentPage == 1) {
                mAdapter?.setHasJoinFamily(selfFamily != null)
                mAdapter?.setRooms(rooms)
            } else {
                mAdapter?.addData(rooms)
            }
        }

        // Advances after every delivered result, including the first, so the counter always names
        // the next page to fetch.
        mCurrentPage++
    }

    override fun onApplyJoin(success: Boolean, code: Int, room: DranoLorRoom?) {
        // Code 1 means the request was sent: the row is marked applied by its numeric id, or by 0
        // when the id is not numeric. Code -1 enters the room directly. Any other code does
        // nothing.
        when (code) {
            1 -> {
                // 申请已发送，标记为已申请
                mAdapter?.markApplied(room?.id?.toIntOrNull() ?: 0)
                ToastUtils.showToast("申请发送成功，等待通过")
            }

            -1 -> {
                // 直接进入家族房间
                enterFamilyRoom(room)
            }
        }
    }

    // 进入家族
    private fun enterFamilyRoom(room: DranoLorRoom?) {
        // Null rooms, which can come from adapter callbacks or join results, are ignored.
        if (room == null) return

        Router.getInstance("/friend/live")
            .addParameter(
                "live_params",
                LiveParamsBean().apply {
                    // A non-numeric id gives a null room_id instead of throwing an exception.
                    this.room_id = room.id?.toIntOrNull()
                    this.n_type = 1
                    this.room_type = room.room_type
                    this.enter_type = "family_list"
                }
            )
            .route()
    }
}
