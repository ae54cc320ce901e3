/*
 * Shows a bottom sheet listing either games or areas for the user to pick, depending on the scene
 * set through setScene. When the view is first created, initView sets the title and fills the list
 * from the remote configuration, or from three built-in items when that configuration is missing.
 * The confirm button runs submitData, which reads the selected items back from the adapter and
 * hands them to submitCallback. setScene has to be called before the view is created, because
 * initView reads the scene only once.
 */
package com.cydanix.dranolor.dranolor_api.fleet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.AreaItem
import com.cydanix.feature.config.bean.GameItem
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomFleetSelectGameBinding
import com.cydanix.dranolor.dranolor_api.fleet.adapter.PublicLiveFleetGameSelectAdapter
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.config6.ConfigManager
import app.common3.ToastUtils

/**
 * 功能：选择游戏弹框
 */
class PublicLiveFleetSelectGameDialog : BaseBottomDialogFragment() {
    /**
     * The binding is held across onCreateView calls, so the list and its adapter are built only
     * once per fragment instance.
     */
    private var binding: DialogPublicLiveBottomFleetSelectGameBinding? = null

    // 页面类型
    private var scene = "select_area"
    /**
     * This is invoked only with a non-empty selection, right before the dialog dismisses itself.
     */
    var submitCallback: ((list: List<Any>?) -> Unit)? = null

    private fun initView() {
        binding?.let { content ->
            // 标题
            content.textView.text = when (scene) {
                "select_game" -> "请选择"
                "select_area" -> "分区"
                else -> "请选择"
            }

            // 关闭
            content.imageView.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // 确定
            content.stateTextView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    submitData()
                }
            })

            // RecyclerView
            content.recyclerView.layoutManager = LinearLayoutManager(context)
            // For any scene other than these two, the list gets no adapter, and confirming just
            // dismisses the dialog.
            if (scene == "select_game") {
                val adapter = PublicLiveFleetGameSelectAdapter<GameItem>(false, 3)
                content.recyclerView.adapter = adapter
                // 查询数据
                val configuration = ConfigManager.getConfiguration().get() as AppConfiguration?
                // 默认数据
                val data = configuration?.tt_ab_switch?.car_queue?.game_list ?: listOf(
                    GameItem().apply { game_name = "王者荣耀" },
                    GameItem().apply { game_name = "和平精英" },
                    GameItem().apply { game_name = "金铲铲" }
                )
                adapter.setData(data)
            } else if (scene == "select_area") {
                val adapter = PublicLiveFleetGameSelectAdapter<AreaItem>(true)
                content.recyclerView.adapter = adapter
                // 查询数据
                val configuration = ConfigManager.getConfiguration().get() as AppConfiguration?
                // 默认数据
                val data = configuration?.tt_ab_switch?.car_queue?.area_list ?: listOf(
                    AreaItem().apply { area_name = "微信" },
                    AreaItem().apply { area_name = "QQ" },
                    AreaItem().apply { area_name = "双区" }
                )
                adapter.setData(data)
            }
        }
    }

    private fun submitData() {
        if (scene == "select_game") {
            // Generic types are erased at runtime, so this cast checks only the adapter class; a
            // missing adapter yields null here.
            val list = (binding?.recyclerView?.adapter as? PublicLiveFleetGameSelectAdapter<GameItem>)?.getSelectedItems()
            // On a null or empty selection the user gets a toast and the method returns early, so
            // the dialog stays open.
            if (list.isNullOrEmpty()) {
                ToastUtils.showToast("请先选择数据")
                return
            }
            submitCallback?.invoke(list)
        } else if (scene == "select_area") {
            val list = (binding?.recyclerView?.adapter as? PublicLiveFleetGameSelectAdapter<AreaItem>)?.getSelectedItems()
            if (list.isNullOrEmpty()) {
                ToastUtils.showToast("请先选择数据")
                return
            }
            submitCallback?.invoke(list)
        }
        // This is reached after the callback for either scene, or straight away when the scene
        // matches neither.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The guard makes initView run once; a later view creation reuses the existing root and
        // its listeners.
        if (binding == null) {
            binding = DialogPublicLiveBottomFleetSelectGameBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * After the view exists, a new scene changes only the submitData branch, not the title or the
     * adapter.
     */
    fun setScene(s: String) {
        scene = s
    }
}
