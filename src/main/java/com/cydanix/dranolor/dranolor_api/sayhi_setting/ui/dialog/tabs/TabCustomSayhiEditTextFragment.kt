/*
 * Lets the user edit a custom text greeting for one category and target sex, and saves it through
 * a view model shared with the hosting activity. It fills the field with the stored text whenever
 * the setting flow emits. bindData sets the category and sex used both by the upload request and
 * by the collector's lookup, so until it runs both are sent and matched as null. A successful
 * upload asks the view model to fetch the setting again.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.dialog.tabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.common.util.isNullish
import app.common3.ToastUtils
import common.launchOnLifecycle
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabSayhiEditTextBinding
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiSettingBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayhiRequestBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.vm.SayHiSettingViewModel
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class TabCustomSayhiEditTextFragment : BaseFragment() {

    // Shared with the hosting activity
    private val mViewModel by createViewModelLazy(
        SayHiSettingViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Null until bindData sets it.
     */
    private var mCategory: Int? = null
    private var mTargetSex: Int? = null
    private var mBinding: FragmentTabSayhiEditTextBinding? = null
    /**
     * Both the request's msg_type and the filter that picks the stored entry use this value, so
     * the greeting saved is the one read back.
     */
    private val mMsgType = "text"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so the listeners and the collector are set
        // up once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentTabSayhiEditTextBinding.inflate(inflater, container, false)
            initView()
            initData()
        }

        return mBinding?.root
    }

    private fun initData() {
        launchOnLifecycle {
            launch {
                // Each emission is handled by SayhiTextUpdater, which reads the fragment's current
                // category and sex at that moment.
                mViewModel.settingFlow.collect(SayhiTextUpdater(this@TabCustomSayhiEditTextFragment))
            }
        }
    }

    private fun initView() {
        mBinding?.run {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing "hello" shows "5/15"; the text is not limited here, only counted.
                    val length = editText.text.length
                    textView.text = "$length/15"
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            tvSave.setOnNoDoubleClickListener {
                submit()
            }
        }
    }

    private fun submit() {
        // An empty field is rejected by the isNullish check before any request is built.
        val content = mBinding?.editText?.text.toString()
        if (isNullish(content)) {
            ToastUtils.showToast("请输入内容")
            return
        }
        mBinding?.loadingView?.show()
        val uploadBean = CustomSayhiRequestBean().apply {
            msg_type = mMsgType
            category = mCategory
            target_sex = mTargetSex
            text = content
        }
        // The callback hides the loader whether or not the upload succeeded; only success shows a
        // toast and refreshes the setting.
        mViewModel.uploadCustomSayHi(uploadBean) { isSuccess, bean ->
            mBinding?.loadingView?.hide()
            if (isSuccess) {
                ToastUtils.showToast("保存成功")
                mViewModel.getCustomSayHiSetting()
            }
        }
    }

    fun bindData(category: Int?, targetSex: Int?) {
        mCategory = category
        mTargetSex = targetSex
    }

    private class SayhiTextUpdater(private val fragment: TabCustomSayhiEditTextFragment) :
        FlowCollector<CustomSayHiSettingBean?> {
        override suspend fun emit(value: CustomSayHiSettingBean?) {
            // A null setting or no matching list leaves textBean null, and setText(null) empties
            // the field.
            val list = value?.findListByCategoryAndSex(fragment.mCategory, fragment.mTargetSex)
            // Of several entries with the text message type, only the first is shown.
            val textBean = list?.firstOrNull {
                it.msg_type == fragment.mMsgType
            }
            fragment.mBinding?.let {
                it.editText.setText(textBean?.content)
            }
        }
    }
}
