/*
 * Provides an edit screen where the user enters a description and a name, attaches up to five
 * picked images and ticks one or more target roles before submitting them as a form. onCreateView
 * inflates the binding once, wires every listener in initView, then obtains
 * LeagueAssistantViewModel and subscribes to its submitResult. Text watchers and checkbox clicks
 * all funnel into checkSubmitEnabled, which gates the submit text. Confirming the submit dialog
 * calls submitMessage, which hands a LeagueFormUploadBean to the view model and locks the button.
 * The result comes back through handleSubmitResult, which unlocks the button and either leaves the
 * screen or reports failure.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import com.cydanix.dranolor.dranolor_api.R
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common3.ToastUtils
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.assistant.adapter.LeagueAssistantImageListAdapter
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormUploadBean
import com.cydanix.dranolor.dranolor_api.assistant.viewmodel.LeagueAssistantViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantEditBinding
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import java.io.File

class LeagueAssistantEditFragment : BaseFragment(false) {

    private val TAG = LeagueAssistantEditFragment::class.java.simpleName
    /**
     * Null until the first onCreateView; accesses go through ?. so that code reached without a
     * binding skips the view work.
     */
    private var mBinding: FragmentLeagueAssistantEditBinding? = null
    // Target role id mapped to its checkbox
    private val mCheckBoxRoleMap = hashMapOf<Int, CheckBox>()
    /**
     * Assigned in onCreateView after initView, so it is only read later, from observeData or from
     * a confirmed submit.
     */
    private lateinit var mViewModel: LeagueAssistantViewModel

    /**
     * The submit text is enabled only when both inputs are non-empty and at least one role
     * checkbox in mCheckBoxRoleMap is ticked; the select-all box is not in the map, so it counts
     * only through the role boxes it sets.
     */
    private fun checkSubmitEnabled() {
        val isDescInputValid = mBinding?.descInput?.text.toString().length > 0
        val isNameInputValid = mBinding?.nameInput?.text.toString().length > 0
        val isPicListValid = mPicAdapter.data?.isNotEmpty() ?: false
        val isCheckBoxValid =
            mCheckBoxRoleMap.filter { it.value.isChecked }.toMap().isNotEmpty()
        mBinding?.actionText?.isEnabled = isDescInputValid && isNameInputValid && isCheckBoxValid
    }

    private fun initView() {
        mBinding?.apply {
            // Cleared first so that a repeated call does not keep checkboxes from an earlier
            // binding.
            mCheckBoxRoleMap.clear()
            // Each role checkbox is keyed by the role id sent as target_role; for example, ticking
            // checkBox5 and checkBox4 submits the ids 7 and 4.
            checkBox6.let {
                mCheckBoxRoleMap[3] = it
            }
            checkBox5.let {
                mCheckBoxRoleMap[7] = it
            }
            checkBox3.let {
                mCheckBoxRoleMap[5] = it
            }
            checkBox2.let {
                mCheckBoxRoleMap[6] = it
            }
            checkBox4.let {
                mCheckBoxRoleMap[4] = it
            }

            titleBar.setMiddleTitle("编辑消息").getLeftImg()
                .setOnClickListener {
                    NavigatorHolder.popBack()
                }
            deleteImage.setOnClickListener {
                // Clears only the description; its text watcher then reruns checkSubmitEnabled,
                // which disables submit.
                descInput?.setText("")
            }
            descInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    checkSubmitEnabled()
                }

            })
            nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    checkSubmitEnabled()
                }

            })

            addImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Caps the total at five images: with five already listed the picker is not
                    // opened at all.
                    if ((mPicAdapter.data?.size ?: 0) >= 5) {
                        ToastUtils.showShortText("最多选择5张")
                        return
                    }
                    // The picker may return only the remaining slots, e.g. two images already
                    // listed gives a limit of 3.
                    val maxSelectCount = 5 - (mPicAdapter.data?.size ?: 0)
                    PickerDelegateFragment.PickerBuilder()
                        .setAutoCompress(true)
                        .setAutoConvert(true)
                        .setMaxSelectCount(maxSelectCount)
                        .setListener { pickResult ->
                            if (pickResult.isNullOrEmpty()) {
                                ToastUtils.showShortText(getString(R.string.no_photo_selected))
                            } else {
                                // Results without a file path, or whose File cannot be created,
                                // are dropped instead of failing the whole pick.
                                val selectPics = pickResult.mapNotNull { item ->
                                    item.filePath?.let { path ->
                                        try {
                                            File(path)
                                        } catch (e: Throwable) {
                                            null
                                        }
                                    }
                                }
                                // Picked files are appended to the adapter, whose data
                                // submitMessage later turns into file Uris.
                                mPicAdapter.addData(selectPics)
                            }
                        }
                        .launch(
                            this@LeagueAssistantEditFragment,
                            DranoLorApiConstants.PHOTO_PICK_REQUEST_CODE
                        )
                }
            })

            // Select-all checkbox
            checkBox1.setOnClickListener {
                // Copies the select-all state onto every role box; setting isChecked does not fire
                // their click listeners, so the enable check is rerun here.
                for (checkBox in mCheckBoxRoleMap) {
                    checkBox.value.isChecked = checkBox1.isChecked
                }
                checkSubmitEnabled()
            }

            for (checkBox in mCheckBoxRoleMap) {
                checkBox.value.setOnClickListener {
                    checkSubmitEnabled()
                    // Unticking any role clears select-all, while ticking the last remaining role
                    // does not set it again.
                    if (!checkBox.value.isChecked) {
                        checkBox1.isChecked = false
                    }
                }
            }

            actionText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Submission only happens after the user confirms this dialog; the negative
                    // button does nothing else.
                    NavigatorHolder.showDialog(hintDialog {
                        setTitle("确认提交")
                        setPositiveButton("确认") {
                            kotlin.run {
                                submitMessage()
                            }
                        }
                        setNegativeButton("取消") { }
                    })
                }
            })

            // Images are shown in a horizontal strip backed by the lazily created mPicAdapter.
            listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            listView.adapter = mPicAdapter
        }
    }

    private fun observeData() {
        // Each submit result emitted by the view model is routed to handleSubmitResult.
        mViewModel.submitResult.observeSelectively(false, this, {
            handleSubmitResult(it)
        })
    }

    private fun handleSubmitResult(it: Boolean?) {
        mBinding?.loadingView?.hide()
        // Re-enabled whether or not the submit succeeded, undoing the lock set in submitMessage; a
        // null result is treated as a failure.
        mBinding?.actionText?.isEnabled = true
        if (it == true) {
            ToastUtils.showShortText("提交成功")
            // On success the screen is popped off the navigation stack.
            NavigatorHolder.popBack()
        } else {
            ToastUtils.showShortText("提交失败")
        }
    }

    internal fun submitMessage() {
        mBinding?.apply {
            // The title is taken from descInput and the content from nameInput.
            val messageTitle = descInput.text.toString()
            val messageContent = nameInput.text.toString()
            val selectPics = mPicAdapter.data
            val selectRoles = mCheckBoxRoleMap
                .filter { it.value.isChecked }.toMap().keys.toList()
            mViewModel.submitForm(LeagueFormUploadBean().apply {
                this.content = messageContent
                // Each picked File becomes a file Uri; a null adapter list leaves fileList null.
                this.fileList = selectPics?.map { Uri.fromFile(it) }
                this.target_role = selectRoles.toMutableList()
                this.title = messageTitle
            })
            // The loading view and the disabled button stay until handleSubmitResult receives a
            // result.
            loadingView.show()
            actionText.isEnabled = false
            val reqString = """
                title = $messageTitle,
                content = $messageContent,
                selectPics = $selectPics,
                selectRoles = $selectRoles
            """.trimIndent()
            // Logs the submitted fields, including the image list and the role ids.
            LogFacade.info(TAG, "submit: $reqString")
        }
    }

    /**
     * Created on first use, which may be the listView assignment in initView or a tap on addImage.
     */
    internal val mPicAdapter by lazy { LeagueAssistantImageListAdapter<File>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding and view model are kept across view recreation; initView and observeData
        // run only with a fresh binding, so listeners and the observer are attached once.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantEditBinding.inflate(inflater, container, false)
            initView()
            // Scoped to this fragment as owner; observeData must run after this assignment because
            // it reads mViewModel.
            mViewModel = ViewModelProvider(this)[LeagueAssistantViewModel::class.java]
            observeData()
        }
        return mBinding?.root
    }
}
