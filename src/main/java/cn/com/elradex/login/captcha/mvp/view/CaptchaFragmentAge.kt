/*
 * Lets the user pick a birth date, shows it with its constellation and a gender label, and submits
 * the birthday to the presenter. The first onCreateView inflates the binding and calls initView,
 * which wires the date picker and the confirm button; later view creations only reset the back
 * action. The birthday string is the shared state: the picker overwrites it, and the confirm click
 * derives the age from it and sends it.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaAgeBinding
import cn.com.elradex.login.captcha.view.DatePickerView
import com.daltavia.core.uikit.containers.BaseFragment
import cn.com.elradex.login.captcha.model.CaptchaModel as CaptchaAgeModel
import feature.login.captcha.register.core.mvp.contract.CaptchaAgePresenter
import feature.login.captcha.register.core.mvp.contract.CaptchaAgeView
import feature.login.captcha.register.core.mvp.presenter.CaptchaAgePresenterImpl
import feature.login.captcha.register.core.utils.constellation.ConstellationHelper
import feature.login.captcha.register.core.utils.date.AgeCalculator
import app.log6.LogUtil
import app.storage2.StorageManager
import lib.core.base.storage.config.prefs.SpHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
import member.util.EventTracker
/**
 * 1. 输入年龄
 * 2. 计算星座
 */
class CaptchaFragmentAge : BaseFragment(), CaptchaAgeView {

    private var binding: LoginFragmentCaptchaAgeBinding? = null
    private var age: Int? = null
    private val tag = "CaptchaFragmentAge"
    private var presenter: CaptchaAgePresenter = CaptchaAgePresenterImpl(this, CaptchaAgeModel())
    /**
     * Default picker date; the initial label in setupDatePicker hard-codes month 1 and day 31 for
     * the constellation, so changing this value means changing that call too.
     */
    private var birthday = "1999-01-31"

    fun resetPicker(){
        // Replaces the back action with a no-op each time the view is created.
        setOnBackListener(EmptyAgeAction)
    }

    fun setupDatePicker() {

        // Read once at setup and captured by the listener, so later changes to "register_sex" are
        // not shown; 0 gives 男生, any other value 女生.
        val gender = SpHelper.getInt(StorageManager.getPreferences(), "register_sex")
        binding?.datePickerView?.setView(birthday)
        binding?.datePickerView?.setOnDateSelectedListener(object:  DatePickerView.OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int) {

                // Stored unpadded: 2001, 3, 5 gives "2001-3-5", while the label pads to
                // "2001.03.05".
                birthday = "$year-${month}-$day"

                val selectedMonth = if (month <= 9) "0$month" else "$month"
                val selectedDay = if (day <= 9) "0$day" else "$day"
                val showText = "$year.$selectedMonth.$selectedDay ${ConstellationHelper.getConstellation(month, day)}${if (gender == 0) "男生" else "女生"}"
                binding?.constellationText?.text = showText
                LogUtil.d(tag, "jdoe:: age -> ${AgeCalculator.calculateAge(birthday)}")
            }
        })

        // Before any selection the label shows the default string as is, with dashes.
        val showText = "$birthday ${ConstellationHelper.getConstellation(1, 31)}${if (gender == 0) "男生" else "女生"}"
        binding?.constellationText?.text = showText
    }

    override fun goToLastStep() {
        AnalyticsUtil.openPage(CaptchaFragmentLastStep())
    }

    fun initView() {
        setupDatePicker()

        binding?.let {

            it.buttonNext.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    EventTracker.track("page_age_filling","button_confirm")
                    // Recomputed on each confirm so it follows the latest selection, and saved
                    // under "register_age" before the birthday goes to the presenter.
                    age = AgeCalculator.calculateAge(birthday)
                    StorageManager.getPreferences().putInt("register_age", age)

                    val params = hashMapOf<String,String>()
                    params["birthday"] = birthday
                    presenter.submit(params)
                }
            })
        }

    }

    private object EmptyAgeAction : (() -> Unit) {
        override fun invoke() {
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, so listeners are attached only on first creation.
        if (binding == null) {
            binding = LoginFragmentCaptchaAgeBinding.inflate(inflater, container, false)
            initView()
        }
        resetPicker()
        return binding?.root
    }


}
