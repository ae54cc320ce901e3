/*
 * Centered dialog that shows an avatar above a vertical list of labels and asks the user to pick
 * one. The adapter reports each tapped row index into selectedIndex. The confirm button passes
 * that index to click and dismisses, or shows a toast when nothing has been picked. onViewCreated
 * sizes the dialog, makes it cancelable, then builds the views through initView, which relies on
 * binding already being set.
 */
package cn.com.elradex.live.common.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.live.common.R
import cn.com.elradex.live.common.adapter.LiveSetLabelsAdapter
import cn.com.elradex.live.common.bean.TopicLabelBean
import cn.com.elradex.live.common.databinding.LiveSelectLabelDialogBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.image2.ImageLoader
import app.common3.ToastUtils
/**
 * 选择标签dialog
 */
class SelectLabelDialog(
    private val mContext: Context,
    private val avatarUrl: String,
    private var label_list: ArrayList<TopicLabelBean>,
    var click: (index: Int) -> Unit
) :
    BaseDialogFragment() {

    private var binding: LiveSelectLabelDialogBinding? = null

    /**
     * Throws if read while binding is null, so it is only usable between onCreateView and
     * onDestroyView.
     */
    val viewBinding: LiveSelectLabelDialogBinding get() = binding!!

    /**
     * -1 means no label has been tapped yet, and it stays -1 until the adapter callback fires.
     */
    private var selectedIndex: Int = -1

    fun initView() {
        ImageLoader.loadImage(
            viewBinding.ivAvatar, avatarUrl, R.drawable.live_call_icon_live_avatar_bg,
            true
        )
        viewBinding.rvLabels.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            adapter = LiveSetLabelsAdapter(label_list, mContext) {
                selectedIndex = it
            }
        }
        viewBinding.tvConfirm.setOnClickListener {
            // Confirming without a choice keeps the dialog open, so click only ever receives an
            // index the adapter reported.
            if (selectedIndex != -1) {
                click(selectedIndex)
                // Uses the state-loss variant so the dismiss still happens if the host has already
                // saved its state.
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showToast("请选择标签")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveSelectLabelDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Width is 80% of the screen, truncated; for example, a screenWidth of 1080 gives 864.0
        // and then 864.
        viewBinding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        isCancelable = true
        initView()
    }

}
