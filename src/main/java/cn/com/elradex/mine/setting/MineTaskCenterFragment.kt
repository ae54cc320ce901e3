/*
 * Task center screen built on a presenter: the fragment creates MineTaskPresenterImpl with itself
 * as MineTaskView, initViews asks it to load tasks, and the presenter answers through setLoading
 * and showTaskList. The member role arrives in the arguments set by createInstance and is read in
 * initArguments, and initViews relies on it having been read to pick one of two header titles.
 * Task rows live in one ArrayList shared with MineTaskListAdapter, so showTaskList refills that
 * list in place rather than building a new adapter.
 */
package cn.com.elradex.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.MineTaskBean
import cn.com.elradex.mine.commom.bean.TaskBean
import cn.com.elradex.mine.setting.adapter.MineTaskListAdapter
import cn.com.elradex.mine.setting.databinding.FragmentMineTaskCenterBinding
import feature.profile.mine.common.utils.ext.gone
import feature.profile.mine.common.utils.ext.visible
import feature.profile.mine.common.task.contract.MineTaskPresenter
import feature.profile.mine.common.task.contract.MineTaskView
import feature.profile.mine.common.task.repository.MineTaskRepository
import feature.profile.mine.common.task.presenter.MineTaskPresenterImpl
import app.view.click.DebouncedClickListener
class MineTaskCenterFragment : MineBaseFragment<FragmentMineTaskCenterBinding>(),MineTaskView {

    /**
     * Stays null until initArguments runs; only 1 and 2 change the header, and any other value
     * leaves the layout's default visibility.
     */
    private var memberRole: Int? = null

    private var presenter: MineTaskPresenter = MineTaskPresenterImpl(this,MineTaskRepository())

    /**
     * The same list object is handed to the adapter, so it must be cleared and refilled in place,
     * never replaced.
     */
    private var taskList: ArrayList<TaskBean> = ArrayList(16)

    private var adapter: MineTaskListAdapter? = null

    override fun initData() {
        binding?.run {
            TaskCenterTopBar.ivTitleRight.setOnClickListener(TaskHelpClickListener)
            TaskCenterTopBar.ivBack.setOnClickListener(TaskCenterBackClickListener)
            ivBanner.setOnClickListener(CarryCashClickListener)
            tvWhiteUserTitle.setOnClickListener(LockedToastClickListener )
            tvToLive.setOnClickListener(object : DebouncedClickListener(){
                override fun onDebouncedClick(v: View?) {
                    context?.let {

                    }
                }
            })
        }
    }

    override fun initViews() {
        binding?.run {

            TaskCenterTopBar.ivTitleRight.visible()
            TaskCenterTopBar.ivTitleRight.setImageResource(R.drawable.mine_iv_task_help)
            TaskCenterTopBar.tvTitle.text = "任务中心"

            rvTask.layoutManager = LinearLayoutManager(context)
            // requireContext throws if the fragment is not attached; the adapter is only created
            // here and is not yet set on rvTask.
            adapter = MineTaskListAdapter(taskList, requireContext())

            if (memberRole == 1) {
                llMengzhuTitle.visible()
                tvWhiteUserSingleTitle.gone()
            } else if (memberRole == 2) {
                llMengzhuTitle.gone()
                tvWhiteUserSingleTitle.visible()
            }

            presenter.loadTasks()
        }
    }

    /**
     * 类似简单工厂的方式，创建binding
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineTaskCenterBinding {
        return FragmentMineTaskCenterBinding.inflate(inflater, container, false)
    }

    override fun setLoading(isLoading: Boolean) {
        binding?.run {
            mineLoadingLl?.run {
                if (isLoading) {
                    show()
                } else {
                    hide()
                }
            }
        }
    }


    /**
     * 显示任务List
     */
    override fun showTaskList(taskList: MineTaskBean?) {
        // Null input or empty data leaves the old rows untouched; for example, data of three tasks
        // clears the shared list, adds those three, and sets the adapter on rvTask, which makes it
        // bind the refilled list since no notify call is made.
        if (taskList != null && (taskList?.data?.size ?: 0 > 0)) {
            this.taskList.clear()
            if(taskList.data != null){
                this.taskList.addAll(taskList.data!!)
            }
            binding?.run {
                rvTask.let {
                    it.adapter = adapter
                }
            }
        }
    }

    override fun initArguments() {
        arguments?.let {
            // Bundle.getInt returns 0 when member_role is absent, so neither header branch in
            // initViews runs.
            memberRole = it.getInt("member_role")
        }
    }

    companion object {
        fun createInstance(memberRole: Int): MineTaskCenterFragment {
            return MineTaskCenterFragment().apply {
                arguments = Bundle().apply {
                    putInt("member_role", memberRole)
                }
            }
        }
    }
}
