/*
 * Hosts a tabbed song screen. The play-list tab is always present, and a share-song tab is added
 * only when MicPermission lets the current user manage members. onCreateView builds the binding
 * once and sets up the background, tabs and listeners in that order. The tab positions recorded in
 * initTabLayout let the page listener keep references to the child fragments and show or hide the
 * clear button. That button acts only for the room owner and hands the work to the play-list
 * fragment. An EventBus subscription, held from onCreate to onDestroy, lets an IndexEvent switch
 * to the share-song tab.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.image.RoomBackgroundResolver
import app.event.bus.EventBusProxy
import app.event4.IndexEvent
import app.image2.ImageLoader
import app.live.mic.MicPermission
import app.router.config.Router
import app.session.AuthSession
import app.dranolor.state.DranoLorState
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicPlayTabBinding
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.tablayout.UiKitTabLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 点歌
class MusicPlayTabFragment : BaseImmersiveFragment() {
    private val TAG = MusicPlayTabFragment::class.java.simpleName

    //构造
    companion object {
        fun newInstance(): MusicPlayTabFragment {
            return MusicPlayTabFragment()
        }
    }

    //UI
    private var mBinding: FragmentMusicPlayTabBinding? = null
    private var mPlayListFragment: MusicPlayListFragment? = null
    private var mShareSongFragment: MusicShareListFragment? = null

    //其他
    private var mTabLayoutManager: UiKitTabLayoutManager? = null
    private var mPlayListTitle = "播放列表"
    private var mShareSongTitle = "TA们在听"
    /**
     * Each position stays -1 until initTabLayout records it, and falls back to -1 if the tab
     * manager is null then.
     */
    private var mPlayListPosition: Int = -1
    private var mShareSongPosition: Int = -1
    private var mCurrentPosition: Int = -1

    //变量
    private var mIsRoomOwner: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received for the fragment's
        // whole lifetime, not only while its view exists.
        EventBusProxy.register(this)
        NetPageUtil.observePage(this, "public_live_music_set_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Router.inject(this)
        // The binding is never cleared, so setup runs only on the first onCreateView. Later calls
        // return the same root, and ownership and tab setup are not run again.
        if (mBinding == null) {
            mBinding = FragmentMusicPlayTabBinding.inflate(inflater, container, false)
            initBackground()
            initTabLayout()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    private fun initBackground() {
        ImageLoader.loadUrlDefault(mBinding?.imageView2, RoomBackgroundResolver.getRoomBackground())
    }

    /**
     * 初始化监听
     */
    private fun initListeners() {
        //关闭
        mBinding?.let { binding ->
            binding.imageView?.run {
                setOnClickListener {
                    NavigatorHolder.popBack()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        //音乐搜索
        mBinding?.let { binding ->
            binding.stateLinearLayout?.run {
                setOnClickListener {
                    NavigatorHolder.navigateTo(
                        MusicSearchFragment.newInstance(MusicSearchFragment.PageSource.PLAY_LIST)
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        //清空播放列表
        mBinding?.let { binding ->
            binding.linearLayout?.run {
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // mIsRoomOwner is null when there is no current room, and the == true
                        // check treats that as not owner, so nothing is cleared.
                        if (mIsRoomOwner == true) {
                            mPlayListFragment?.clearAllSongs()
                        }
                    }
                })
            }
        }
    }

    /**
     * 初始化tab
     */
    private fun initTabLayout() {
        //适配器
        mTabLayoutManager = UiKitTabLayoutManager(context)

        //添加tab
        mTabLayoutManager?.addTab(mPlayListTitle)
        mTabLayoutManager?.addFragment(MusicPlayListFragment::class.java)
        // Ownership is read once, during the one-time tab setup, and compared against the
        // logged-in user id.
        mIsRoomOwner = DranoLorState.getCurrentRoom()?.checkIsOwner(AuthSession.getUserId())
        // The share-song tab is added only for users allowed to manage members, so for others that
        // tab and its fragment never exist.
        if (MicPermission.canManageMember(AuthSession.getUserId().orEmpty())) {
            mTabLayoutManager?.addTab(mShareSongTitle)
            mTabLayoutManager?.addFragment(MusicShareListFragment::class.java)
        }

        //记录位置
        mPlayListPosition = mTabLayoutManager?.indexOfTab(mPlayListTitle) ?: -1
        // Positions are looked up after all tabs are added, so they match the final tab order: 0
        // for the play list and 1 for share-song when it is present.
        mShareSongPosition = mTabLayoutManager?.indexOfTab(mShareSongTitle) ?: -1

        //默认列表页
        mCurrentPosition = mPlayListPosition

        //页面监听
        mTabLayoutManager?.setPageListener(object : UiKitTabLayoutManager.PageListener {

            override fun onFragmentInit(fragment: Fragment, position: Int) {
                // The init position is matched against the recorded indexes to keep a reference to
                // each page. The as? cast leaves the field null if the fragment is not of the
                // expected type.
                if (position == mPlayListPosition) {
                    mPlayListFragment = fragment as? MusicPlayListFragment
                } else if (position == mShareSongPosition) {
                    mShareSongFragment = fragment as? MusicShareListFragment
                }
            }

            override fun onPageSelected(position: Int) {
                // For owners the clear button is shown on the play-list page and hidden on the
                // share-song page. For non-owners its visibility is never changed here.
                if (position == mPlayListPosition) {
                    if (mIsRoomOwner == true) {
                        mBinding?.linearLayout?.visibility = View.VISIBLE
                    }
                } else if (position == mShareSongPosition) {
                    if (mIsRoomOwner == true) {
                        mBinding?.linearLayout?.visibility = View.GONE
                    }
                }
            }
        })

        //默认缓存2
        mTabLayoutManager?.setOffscreenPageLimit(2)

        //设置颜色
        mTabLayoutManager?.setDefaultTextColor("#90FFFFFF")
        mTabLayoutManager?.setSelectedTextColor("#FFFFFF")

        //默认选中
        mTabLayoutManager?.selectTab(mPlayListPosition, true)

        //设置自定义UI
        mBinding?.let { binding ->
            binding.tabLayout?.setCustomTabView(null)
        }

        //清空按钮显示
        if (mIsRoomOwner == true) {
            // This matches the play-list tab, which is selected by default above.
            mBinding?.linearLayout?.visibility = View.VISIBLE
        }

        //设置view
        mTabLayoutManager?.setTabMode("scale")
        mTabLayoutManager?.setTabSize(14f, 14f)
        // Runs last, after the tabs, listener and styling are configured, and binds the pages to
        // the view pager through the child fragment manager.
        mTabLayoutManager?.setupWithViewPager(childFragmentManager, mBinding?.viewPager, mBinding?.tabLayout)
    }

    /**
     * tab切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChange(event: IndexEvent) {
        // Only index 1 is handled. It switches to the share-song tab when that tab exists.
        if (event.index == 1) { //跳到tab在听tab
            // A negative position means there is no share-song tab, so the event is ignored.
            if (mShareSongPosition >= 0) {
                mTabLayoutManager?.setCurrentTab(mShareSongPosition)
            }
        }
    }
}
