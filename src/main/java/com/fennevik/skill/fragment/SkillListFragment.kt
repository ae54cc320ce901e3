/*
 * Shows a target's skills in a four-column grid, loading them through SkillViewModel for the
 * targetId that Router.inject fills in during onCreate. The fragment is registered on the event
 * bus from onCreate until onDestroy, so any SkillUpgradeEvent in that window triggers a reload.
 * Results go from the view model's live data, through AsyncRunner, into onBindSkillData, which
 * shows either the grid or an empty-state scroll view. Tapping a skill opens an upgrade dialog,
 * but only when the target is the signed-in user.
 */
package com.fennevik.skill.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.bus.EventBusProxy
import router.Router
import app.session.AuthSession as AppSession
import app.util.MainHandler as AsyncRunner
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.event.SkillUpgradeEvent
import com.fennevik.skill.skill_main.databinding.FragmentSkillListBinding
import com.fennevik.skill.viewmodel.SkillViewModel
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import parameter.ParameterType

/**
 * 技能列表
 *
 */
open class SkillListFragment : BaseImmersiveFragment() {

    /**
     * Never reset to null, so if the view is recreated, onCreateView returns the same inflated
     * root.
     */
    private var binding: FragmentSkillListBinding? = null

    private var skillViewModel: SkillViewModel? = null

    var targetId: String? = null

    private var listAdapter: SkillListAdapter? = null

    private var upgradeDialog : BaseDialogFragment? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This must run before onViewCreated, because loadData does nothing while targetId is
        // null.
        Router.inject(this)
        EventBusProxy.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FragmentSkillListBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The observer and the adapter are set up before the request is started.
        initViewModelObserver()
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // Dismissing allowing state loss avoids an exception if the fragment's state has already
        // been saved.
        if (upgradeDialog?.dialog?.isShowing == true){
            upgradeDialog?.dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        val ctx = context ?: return
        binding?.apply {
            val layoutManager = GridLayoutManager(ctx, 4, RecyclerView.VERTICAL, false)
            skillRecyclerView.layoutManager = layoutManager
            listAdapter = SkillListAdapter(0)
            listAdapter?.attachSpanSizeLookup(layoutManager)
            skillRecyclerView.adapter = listAdapter
            listAdapter?.setItemClickListener { t, _ ->
                onSKillClicked(t)
            }
        }
    }

    private fun initViewModelObserver() {
        if (skillViewModel == null) {
            skillViewModel = ViewModelProvider(this).get(SkillViewModel::class.java)
        }
        skillViewModel?.skillWrapperLiveData?.observeSelectively(false, viewLifecycleOwner, Observer { data ->
            AsyncRunner.runDelayed {
                onBindSkillData(data?.skillList, data?.currentCpLv)
            }
        })
    }

    private fun loadData() {
        val targetId = targetId ?: return
        skillViewModel?.requestSkillsByTarget(targetId)
    }

    private fun onBindSkillData(data: ArrayList<SkillBean>?, selfLv: Int?) {
        // The deferred call may run after the binding is gone, and then it is dropped.
        if (binding == null) {
            return
        }
        val skillSize = data?.size ?: 0
        // For example, a null list gives a size of 0, so the grid is hidden and the empty-state
        // scroll view is shown.
        if (skillSize <= 0) {
            binding?.skillRecyclerView?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
        } else {
            binding?.skillRecyclerView?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
            listAdapter?.setSkills(data, selfLv)
        }
    }

    /**
     * 点击技能，弹出升级弹窗
     */
    private fun onSKillClicked(skillBean: SkillBean) {
        // A null targetId is compared too, so skills are editable only when targetId equals the
        // current user id.
        if (AppSession.getUserId() != targetId) {
            //若当前技能不是自己的，直接返回
            return
        }

        if (!isAdded) {
            return
        }
        // If the route does not build a BaseDialogFragment, upgradeDialog becomes null and nothing
        // is shown.
        upgradeDialog = Router.buildRoute("route://skill/upgrade/preview").addParameter("skill_bean", skillBean, ParameterType.JSON).addOptionalParameter("target_id", targetId)
            .build() as? BaseDialogFragment
        upgradeDialog?.show(childFragmentManager,"skill_upgrade")
    }

    /**
     * Runs on the main thread, so loadData is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkillUpgrade(event: SkillUpgradeEvent) {
        //技能升级之后需要重新拉取列表
        loadData()
    }
}
