/*
 * Shows a two-column grid of wall messages loaded through MatchWallService, dropping messages
 * whose content should be hidden and showing an empty tip when none remain. initView attaches a
 * LiveData observer, click listeners and the teen-mode cover. Each time the fragment becomes
 * visible it asks the service to reload, and the observer filters the result and passes it to
 * initTtWall. The fragment stays on the event bus from onCreate to onDestroy and re-checks the
 * teen cover on every TeenModelEvent. Opening a message or the publish dialog first passes through
 * the do-not-disturb check.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.core.base.utils.text.shouldHideContent
import app.event.bus.EventBusProxy as EventBusManager
import app.session.AuthSession as MemberSession
import core.app.common.base.navigation.AnalyticsUtil as Navigator
import app.router.config.Router
import com.daltavia.core.uikit.component.hintDialog
import app.dranolor.dialog.NavigatorHolder
import app.event2.TeenEventNoneC as TeenModelEvent
import com.cydanix.feature.echo.echo_api.ui.MatchWallService

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.adapter.TtWallAdapter
import com.cydanix.feature.echo.echo_api.adapter.TtWallTouristWrapAdapter
import com.cydanix.feature.echo.echo_api.base.BaseCommonFragment
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoxAndCardFragment : BaseCommonFragment(true) {

    private val TAG = "YoungUserMatchMainFragment"
    private var mTtWallAdapter: TtWallTouristWrapAdapter? = null
    val service: MatchWallService = MatchWallService()
    /**
     * Kept as one instance and refilled in place by initTtWall; this is the list handed to
     * TtWallAdapter when the adapter is first built.
     */
    private val mTtWallList = mutableListOf<YoungUserMatchMainBean.Data>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy, so teen-mode events reach this fragment for its
        // whole lifetime, even while its view is hidden.
        EventBusManager.register(this)
        NetPageUtil.observePage(this, "cydanix_wall_page")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.echo_fragment_blind_box
    }

    override fun initView() {
        super.initView()
        addDataObserver()
        initListeners()
        initLayoutVisible()
    }

    /**
     * The cover shows only when is_young is exactly true; false or null hides it.
     */
    private fun initLayoutVisible() {
        val createView = this.createView
        val member =
            MemberSession.getInstance().getMember()
        val teenCover = createView?.findViewById<RelativeLayout>(R.id.rl_teen_cover)
        if (member.is_young == true) {
            teenCover?.visibility = View.VISIBLE
        } else {
            teenCover?.visibility = View.GONE
        }
    }


    override fun onVisible() {
        super.onVisible()
        // Reloads on every visibility change, so returning to this screen refreshes the wall.
        service.loadWallList()
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onInvisible() {
        super.onInvisible()

    }

    private fun addDataObserver() {
        // Observation follows this fragment's lifecycle.
        service.getWallList().observe(this,mTtWallObserver)
    }
    private val mTtWallObserver: Observer<MutableList<YoungUserMatchMainBean.Data>> =
        Observer { list ->
            list?.iterator()?.run {
                while (hasNext()){
                    val next = next()
                    if(next.content.shouldHideContent()){
                        remove()
                    }
                }
            }
            initTtWall(list)
        }

    private fun initTtWall(list: List<YoungUserMatchMainBean.Data>?) {
        // A null or empty list only swaps the grid for the empty tip; any adapter built earlier is
        // left holding its previous items.
        if (list.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_empty_tip).visibility = View.VISIBLE
            requireView().findViewById<ViewGroup>(R.id.rv_tt_wall).visibility = View.GONE
            return
        }
        requireView().findViewById<TextView>(R.id.tv_empty_tip).visibility = View.GONE
        requireView().findViewById<ViewGroup>(R.id.rv_tt_wall).visibility = View.VISIBLE
        mTtWallList.clear()
        mTtWallList.addAll(list)
        // The first non-empty list builds the layout manager, adapter and click handler once;
        // later lists reuse them, scroll back to the top and redraw everything.
        if (mTtWallAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rv_tt_wall)?.layoutManager =
                GridLayoutManager(requireContext(), 2)
            mTtWallAdapter =
                TtWallTouristWrapAdapter(
                    requireContext(),
                    TtWallAdapter(requireContext(), mTtWallList)
                )
            requireView().findViewById<RecyclerView>(R.id.rv_tt_wall)?.adapter = mTtWallAdapter
            mTtWallAdapter?.setOnItemClickListener(object : TtWallAdapter.OnItemClickListener {
                // A null item still opens the dialog, with every field passed as null.
                override fun onItemClick(data: YoungUserMatchMainBean.Data?) {
                    checkIsNoDisturb {
                        val publicBarrageDialogUI = PublicBarrageDialogUI(
                            data?.msg_id,
                            data?.avatar_url,
                            data?.created_at,
                            data?.content,
                            data?.msg_type,
                            data?.member_id,
                            data?.nickname,
                        )
                        // The dialog goes to the child fragment manager of whatever fragment
                        // NavigatorHolder reports as current, which may not be this one.
                        NavigatorHolder.showDialog(
                            publicBarrageDialogUI,
                            NavigatorHolder.getCurrentFragment()?.childFragmentManager
                        )
                    }
                }
            })
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_tt_wall)?.scrollToPosition(0)
            mTtWallAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs [action] right away, or, when do-not-disturb mode is on, only after the user
     * confirms turning it off.
     */
    private fun checkIsNoDisturb(action:()->Unit){
        // The answer arrives in a callback. When do-not-disturb is on, the action runs only after
        // closeNoDisturb reports back; choosing cancel drops the action entirely.
        service.checkNoDisturb { isNoDisturb ->
            if(isNoDisturb){
                Navigator.showDialog(
                    hintDialog {
                        setTitle("您当前已开启免打扰模式")
                        setMessage("确认要进入功能并关闭免打扰模式吗")
                        setPositiveButton("确认") {
                            service.closeNoDisturb {
                                action()
                            }
                        }
                        setNegativeButton("取消") {}
                    })
            }else{
                action()
            }
        }
    }
    /**
     * 青少年模式切换监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenModelEvent) {
        // Reads the member from the session again, so the cover follows the latest teen-mode
        // state.
        initLayoutVisible()
    }

    private fun initListeners() {
        // Taps within 500 ms of the last handled one are ignored.
        requireView().findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(object :
            NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                Navigator.goBack()
            }
        })
        requireView().findViewById<LinearLayout>(R.id.ll_publish).setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                // Publishing goes through the same do-not-disturb gate as opening a message.
                checkIsNoDisturb {
                    Navigator.showDialog(
                        SendBarrageDialogUi()
                    )
                }
            }

        })

        // Unlike the two listeners above, this one uses NoDoubleClickListener's default interval.
        requireView().findViewById<TextView>(R.id.tv_close_teen_model).setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Turning teen mode off is handed to the teen password route with page_mode set to
                // mode_close_teen. The cover updates afterwards only through a TeenModelEvent.
                val request = Router.build("/member/setting/teen/password")
                request.withParam("page_mode", "mode_close_teen")
                request.navigate()
            }

        })
    }


}
