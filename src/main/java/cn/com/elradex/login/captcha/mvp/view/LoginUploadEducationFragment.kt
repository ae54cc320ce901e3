/*
 * Runs the education step of a registration flow: the user picks an education option from a
 * two-column grid and, for most options, a school from a search dialog, then moves on to the work
 * step. The adapter's click callback, the presenter's onSchoolResult and updateNextButtonState
 * share the selection fields. For id "3" with a school already chosen, the tap is parked in
 * pendingPosition and applied only when the presenter reports a match. The next button saves
 * education and school into RegisterFlow before opening LoginUploadWorkFragment.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.bean.VeryEduSchoolResultBean
import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadEducationBinding
import cn.com.elradex.login.captcha.dialog.LoginSearchDialog
import cn.com.elradex.login.captcha.event.PageAboutMeEvent
import cn.com.elradex.login.captcha.mvp.adapter.EducationSelectAdapter
import cn.com.elradex.login.captcha.mvp.contract.EducationView
import cn.com.elradex.login.captcha.mvp.model.EducationModel
import cn.com.elradex.login.captcha.mvp.presenter.EducationPresenter
import cn.com.elradex.login.captcha.storage.RegisterFlow
import member.util.EventTracker
import com.luck.picture.lib.decoration.GridDividerItemDecoration
import app.util.StringUtils
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import com.daltavia.core.common.bean.SelectInfoBean
import core.app.common.base.navigation.AnalyticsUtil
import base.kit.common.core.util.NoAuthConfigHelper
import app.common3.ToastUtils
import com.daltavia.core.uikit.containers.BaseFragment
import app.view.click.DebouncedClickListener
class LoginUploadEducationFragment : BaseFragment(), EducationView {
    private var binding: LoginFragmentUploadEducationBinding? = null
    /**
     * The presenter holds this fragment as its view, so the school check started in initAdapter
     * answers through onSchoolResult.
     */
    private val presenter = EducationPresenter(this, EducationModel())

    private var adapter: EducationSelectAdapter? = null
    private var selectBeans: ArrayList<SelectInfoBean>? = null

    private var educationId: String? = null
    private var schoolName: String? = null
    /**
     * Holds the tapped position while the school check runs; onSchoolResult applies it only if the
     * check succeeds.
     */
    private var pendingPosition: Int = 0
    /**
     * -1 means nothing is selected yet; the selection code relies on this to avoid indexing the
     * list with -1.
     */
    private var selectedIndex: Int = -1

    /**
     * Throws if called between onDestroyView and the next onCreateView, since binding is null
     * there.
     */
    private fun requireBinding() = binding!!

    fun setPendingPosition(position: Int) {
        pendingPosition = position
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * INVISIBLE rather than GONE keeps the school views' space, so the layout does not shift when
     * they toggle.
     */
    private fun setSchoolViewsVisible(visible: Boolean) {
        if (visible) {
            requireBinding().textSchool.visibility = View.VISIBLE
            requireBinding().textSchoolDes.visibility = View.VISIBLE
            requireBinding().buttonSearchSchool.visibility = View.VISIBLE
        } else {
            requireBinding().textSchool.visibility = View.INVISIBLE
            requireBinding().textSchoolDes.visibility = View.INVISIBLE
            requireBinding().buttonSearchSchool.visibility = View.INVISIBLE
        }
    }

    private fun initAdapter() {
        // If the config or its list is null, the adapter gets null and the callback's safe calls
        // do nothing.
        selectBeans = NoAuthConfigHelper.getConfig()?.educationSelectBeans
        val binding = requireBinding()
        adapter = EducationSelectAdapter(context, selectBeans) { position ->
            setPendingPosition(position)
            val label = selectBeans?.get(position)?.id
            // Education "3" with a chosen school is verified before it is selected
            if (label == "3" && !StringUtils.isEmpty(schoolName)) {
                val map: MutableMap<String, Any?> = HashMap()
                map["is_college"] = 1
                map["school"] = schoolName ?: ""
                presenter.searchSchool(map)
            } else {
                if (position == selectedIndex) {
                    return@EducationSelectAdapter
                }
                // On the first pick, e.g. position 1, selectedIndex goes from -1 to 1; the next
                // lines clear and then set item 1, so no -1 index is read.
                if (selectedIndex == -1) {
                    setSelectedIndex(position)
                }
                selectBeans?.get(selectedIndex)?.isSeclect = false
                setSelectedIndex(position)
                selectBeans?.get(selectedIndex)?.isSeclect = true
                adapter?.notifyDataSetChanged()
                educationId = selectBeans?.get(selectedIndex)?.id
                updateNextButtonState()
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(GridDividerItemDecoration(12, 12))
    }

    /**
     * Id "2" clears the school, hides the school views and resets the search button to its icon,
     * and Next then needs only an education id; any other id needs both an education id and a
     * school name.
     */
    private fun updateNextButtonState() {
        val isNoEducation = educationId == "2"
        if (isNoEducation) {
            schoolName = ""
            setSchoolViewsVisible(false)
            requireBinding().buttonSearchSchool.text = ""
            requireBinding().buttonSearchSchool.setCompoundDrawablesRelativeWithIntrinsicBounds(
                context?.getDrawable(R.drawable.login_ic_upload_edu_search), null, null, null
            )
            requireBinding().buttonNext.isEnabled = !StringUtils.isEmpty(educationId)
        } else {
            setSchoolViewsVisible(true)
            requireBinding().buttonNext.isEnabled =
                    !StringUtils.isEmpty(schoolName) && !StringUtils.isEmpty(educationId)
        }
    }

    override fun onSchoolResult(bean: VeryEduSchoolResultBean?) {
        if (bean?.res == true) {
            // Tapping the already selected item again leaves the state unchanged.
            if (pendingPosition == selectedIndex) {
                return
            }

            // Same selection steps as the adapter callback, except that the position comes from
            // pendingPosition, and they run only once the result's res is true.
            if (selectedIndex == -1) {
                setSelectedIndex(pendingPosition)
            }
            selectBeans?.get(selectedIndex)?.isSeclect = false
            setSelectedIndex(pendingPosition)
            selectBeans?.get(selectedIndex)?.isSeclect = true
            adapter?.notifyDataSetChanged()
            educationId = selectBeans?.get(selectedIndex)?.id
            updateNextButtonState()
        } else {
            // On a failed match the selection stays as it was, and pendingPosition keeps the
            // rejected tap until the next click.
            ToastUtils.showToast("学历和学校不匹配")
        }
    }

    private fun initView() {
        requireBinding().customProgressBar.setView(2)
        initAdapter()
        setSchoolViewsVisible(false)
        // The fields outlive the view, so when onCreateView re-inflates after onDestroyView, the
        // saved school name and button state are shown again.
        if (!StringUtils.isEmpty(schoolName)) {
            requireBinding().buttonSearchSchool.text = schoolName
            requireBinding().buttonSearchSchool.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }
        if (!StringUtils.isEmpty(educationId)) {
            updateNextButtonState()
        }
        requireBinding().buttonSearchSchool.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The dialog passes the picked school back here; storing it and re-running
                // updateNextButtonState may enable Next.
                val callback: (String?) -> Unit = {
                    requireBinding().buttonSearchSchool.text = it
                    requireBinding().buttonSearchSchool.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, null
                    )
                    schoolName = it
                    updateNextButtonState()
                }
                // The current educationId is passed to the dialog together with the search type.
                val schoolDialog = LoginSearchDialog("type_school", educationId, callback)
                AnalyticsUtil.show(schoolDialog)
            }
        })

        requireBinding().buttonNext.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Education and school are written and saved, and the step is set to 2, before the
                // next fragment starts.
                val storage = RegisterFlow.storageInfo()
                storage.education = educationId
                storage.school = schoolName
                RegisterFlow.save()
                RegisterFlow.setStep(2)
                AnalyticsUtil.start(LoginUploadWorkFragment())
                EventTracker.track("education_information_page", "next_step")
            }
        })
        setOnBackListener {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and wires the view only once per view lifecycle, since onDestroyView resets
        // binding to null.
        if (binding == null) {
            binding = LoginFragmentUploadEducationBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStateChanged(state: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // Sends a page event named "page_education" on every resume, not just on the first
        // display.
        AnalyticsRegistry.get(AnalyticsTracker::class.java)
            ?.track(PageAboutMeEvent().apply { setPageName("page_education") })
    }
}
