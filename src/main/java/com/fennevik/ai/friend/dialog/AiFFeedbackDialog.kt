/*
 * Shows a bottom-sheet dialog that lists feedback options for one message and submits the ones the
 * user picks. Once the view exists, the dialog gets its ViewModel and subscribes to it, then asks
 * it to load the options. Each options list that arrives through reportOptions is reset to
 * unselected and handed to the adapter. The submit button sends msgId with the adapter's
 * selection, and a feedbackSuccess emission shows a toast and closes the dialog.
 */
package com.fennevik.ai.friend.dialog

import app.router.config.Router as AutoInjector
import app.util.MainHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennevik.ai.friend.adapter.AifFeedbackAdapter
import com.fennevik.ai.friend.databinding.AifDialogFeedbackBinding
import com.fennevik.ai.friend.viewmodel.AiFViewModel
import com.cydanix.feature.config.bean.AiReportOptionBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.common3.ToastUtils as ToastUtil

class AiFFeedbackDialog:BaseBottomDialogFragment() {

    private var binding: AifDialogFeedbackBinding? = null
    private var adapter:AifFeedbackAdapter? = null
    private var aifViewModel:AiFViewModel?  = null

    /**
     * Stays null unless something assigns it, and a null value is passed as is to submitFeedback.
     */
    var msgId:Long?              = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so a second onCreateView returns the same root and
        // skips the window setup.
        if (binding == null){
            binding = AifDialogFeedbackBinding.inflate(inflater, container, false)
            this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.dialog?.setCancelable(true)
            this.dialog?.setCanceledOnTouchOutside(true)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the ViewModel is created here, and loadData would do nothing if it ran
        // first while aifViewModel is still null.
        initViewModelObserver()
        initView()
        loadData()
    }

    private fun initView(){
        binding?.apply {
            adapter = AifFeedbackAdapter()
            val linearLayoutManager = LinearLayoutManager(context)
            rvMessage.layoutManager = linearLayoutManager
            rvMessage.adapter = adapter
            btnSubmit.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    val selectedTypes = adapter?.getSelectedTypes()
                    // Only a null selection is refused; an empty one still goes to submitFeedback.
                    if (selectedTypes == null) {
                        ToastUtil.showToast("请选择反馈内容")
                        return
                    }
                    aifViewModel?.submitFeedback(msgId, selectedTypes)
                }
            })
        }
    }

    private fun initViewModelObserver() {
        if (aifViewModel == null) {
            // Scoped to this dialog fragment rather than its activity.
            aifViewModel = ViewModelProvider(this).get(AiFViewModel::class.java)
        }
        aifViewModel?.feedbackSuccess?.observe(false, viewLifecycleOwner){
            MainHandler.runDelayed {
                ToastUtil.showToast("反馈成功")
                dismissAllowingStateLoss()
            }
        }
        aifViewModel?.reportOptions?.observe(false, viewLifecycleOwner){
            MainHandler.runDelayed {
                onBindData(it)
            }
        }

    }

    private fun loadData(){
        aifViewModel?.loadReportOptions()
    }

    private fun onBindData(list: List<AiReportOptionBean>?) {
        // Every incoming option is reset to unselected so earlier picks do not carry over; a null
        // list skips the reset and reaches setData as null.
        list?.forEach { it.selected = false }
        adapter?.setData(list)
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal does nothing unless the fragment is still added and has a fragment manager,
        // since the success callback is run through MainHandler.runDelayed rather than at once.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}
