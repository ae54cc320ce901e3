/*
 * Collects four registration fields from the user: sex, birthday, nickname and height. Sex comes
 * from two toggle layouts, height from a single-choice picker, nickname from a text watcher, and
 * birthday from the presenter, which calls back into showBirthday. Every input updates its field
 * and then calls updateNextButton, so Next is enabled only once all four are set. Pressing Next
 * copies the fields into the RegisterFlow storage bean, saves it, sets the step to 1 and shows the
 * education fragment.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadInfoBinding
import cn.com.elradex.mine.editInfo.dialog.PickerViewDialog
import feature.account.common.picker.date.model.DateItem
import cn.com.elradex.mine.editInfo.dialog.SinglePickerViewDialog

import com.daltavia.core.common.bean.SelectInfoBean
import com.daltavia.core.uikit.containers.BaseFragment

import cn.com.elradex.login.captcha.event.PageAboutMeEvent
import feature.account.common.login.captcha.mvp.contract.UploadInfoView
import feature.account.common.login.captcha.mvp.presenter.UploadInfoPresenter
import cn.com.elradex.login.captcha.storage.RegisterFlow

import member.util.EventTracker
import app.util.StringUtils
import library.shared.base.utils.device.ProgressDialogUtil
import app.storage2.StorageManager
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import platform.kit.core.common.select.SelectInfoHelper as SelectInfoUtils
import core.app.common.base.navigation.AnalyticsUtil
import base.kit.common.core.util.NoAuthConfigHelper as ConfigUtils
import app.view.click.DebouncedClickListener
/**
 * @Description:个人信息录入界面
 */
class LoginUploadInfoFragment : BaseFragment(), UploadInfoView {
    /**
     * The fragment passes itself as the UploadInfoView, so the presenter can deliver the chosen
     * birthday through showBirthday.
     */
    private val presenter = UploadInfoPresenter(this)
    private var binding: LoginFragmentUploadInfoBinding? = null

    private var birthday: String? = null
    /**
     * -1 means no choice yet, 0 is male and 1 is female; Next is disabled while the value is -1.
     */
    private var sex = -1
    private var nickname: String? = null
    private var height: String? = null


    private fun initView() {
        initListener()
        binding?.customProgressBar?.setView(1)
    }

    private fun initListener() {

    // 点击选择男性
        binding?.layoutSelectMale?.setOnClickListener {
            binding?.sexFemaleImage?.isSelected = false
            binding?.sexFemaleText?.isSelected = false
            binding?.sexIcon?.isSelected = true
            binding?.sexMaleText?.isSelected = true

            // Making the chosen layout unclickable means a repeat tap on it does nothing, while
            // the other option stays clickable so the user can switch.
            binding?.layoutSelectMale?.isClickable = false
            binding?.layoutSelectFemale?.isClickable = true

            sex = 0
            // The sex value is written to storage right away under "register_sex", separately from
            // the bean saved on Next.
            StorageManager.getInstance().putInt("register_sex", sex)
            updateNextButton()


            EventTracker.track("profile_page", "button_gender_male")
            ProgressDialogUtil.hide(activity, null)


        }

        // 选择女性
        binding?.layoutSelectFemale?.setOnClickListener {
            binding?.sexIcon?.isSelected = false
            binding?.sexMaleText?.isSelected = false
            binding?.sexFemaleImage?.isSelected = true
            binding?.sexFemaleText?.isSelected = true

            binding?.layoutSelectFemale?.isClickable = false
            binding?.layoutSelectMale?.isClickable = true

            // The value is stored before the field is set, but both end up as 1, so the order has
            // no effect.
            StorageManager.getInstance().putInt("register_sex", 1)
            sex = 1
            updateNextButton()

            EventTracker.track("profile_page", "button_gender_female")
            ProgressDialogUtil.hide(activity, null)
        }

        // 点击选择生日
        binding?.layoutBirthday?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                ProgressDialogUtil.hide(activity, null)
                EventTracker.track("profile_page", "age")
                context?.let {
                    val dialog = PickerViewDialog<DateItem, DateItem, DateItem>(it)
                    // If no birthday has been chosen, the picker opens on a fixed default date.
                    // The chosen value comes back through showBirthday, not through a return
                    // value.
                    presenter.showBirthdayPicker(birthday ?: "1997-05-29", dialog)
                }
            }
        })

        // 点击下一步
        binding?.buttonNext?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                RegisterFlow.apply {
                    // All four fields are overwritten on every press, and sex is stored as the
                    // string "0" or "1". The bean is saved before setStep(1) and before
                    // navigation, so the next page reads the updated data.
                    val registerStorageInfoBean = getStorageInfo()
                    registerStorageInfoBean.nickname = this@LoginUploadInfoFragment.nickname
                    registerStorageInfoBean.sex = sex.toString()
                    registerStorageInfoBean.birthday = this@LoginUploadInfoFragment.birthday
                    registerStorageInfoBean.height = this@LoginUploadInfoFragment.height
                    save()
                    setStep(1)
                    AnalyticsUtil.showFragment(LoginUploadEducationFragment())

                    EventTracker.track("basic_information_page", "next_step")
                }
            }
        })

        // 选择身高
        binding?.layoutHeight?.setOnClickListener(object : DebouncedClickListener() {

            override fun onDebouncedClick(view: View?) {
                ProgressDialogUtil.hide(activity, null)

                context?.let { mContext ->
                    val tempHeight = if (!StringUtils.isBlank(binding?.textHeightDesc?.text.toString())) {
                        binding?.textHeightDesc?.text.toString()
                    } else {
                        "165cm"
                    }
                    val index =
                        ConfigUtils.getNoAuthConfig()?.heightSelectBeans?.let { SelectInfoUtils.findIndex(it, tempHeight) } ?: 0
                    val simpleDataList = ConfigUtils.getNoAuthConfig()?.heightSelectBeans
                    SinglePickerViewDialog(
                        mContext,
                        simpleDataList,
                        index
                    ) {
                        // Only a SelectInfoBean is accepted. Its name is shown on screen and its
                        // id is stored, so the displayed text and the saved height can differ.
                        if (it is SelectInfoBean) {
                            binding?.textHeightDesc?.text = it.name
                            height = it.id
                            updateNextButton()
                        }
                    }.show()
                }
            }
        })

        // 昵称
        binding?.editTextNickname?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // A blank nickname after trimming uses the normal typeface and any other text is
                // bold. The nickname field itself keeps the untrimmed text.
                if (StringUtils.isBlank(p0?.trim().toString())) {
                    binding?.editTextNickname?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    binding?.editTextNickname?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                nickname = p0.toString()
                updateNextButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        setOnBackListener {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and reused when the view is created again, so the
        // listeners and current selections are kept and initView is not run twice.
        if (binding == null) {
            binding = LoginFragmentUploadInfoBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * For example, with sex 0, a birthday set, nickname "Ann" and height still null, the button
     * stays disabled until a height is picked.
     */
    private fun updateNextButton() {
        binding?.buttonNext.let {
            it?.isEnabled =
                !(sex == -1 || StringUtils.isBlank(birthday) || StringUtils.isBlank(nickname) || StringUtils.isBlank(
                    height
                ))
        }
    }

    override fun onResume() {
        super.onResume()
        // The page event is sent only when an AnalyticsTracker service is registered; otherwise
        // the resume is not tracked.
        AnalyticsRegistry.getService(AnalyticsTracker::class.java)?.let {
            val event = PageAboutMeEvent()
            event.setPageName("profile_page")
            it.track(event)
        }
    }

    /**
     * The birthday string is shown exactly as received, and the button state is recalculated
     * because the birthday is one of the four required fields.
     */
    override fun showBirthday(birthday: String?) {
        this.birthday = birthday
        binding?.textAgeDesc?.text = this.birthday
        updateNextButton()
    }

}
