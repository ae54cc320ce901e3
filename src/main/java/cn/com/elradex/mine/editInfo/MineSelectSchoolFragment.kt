/*
 * Lets the user search for a school and save it to their profile. Typed or submitted text goes to
 * SchoolSearchPresenter, and results come back in onSchoolsLoaded, which refills the list the
 * adapter shows. The confirm button or a picked row saves the name through SchoolPresenter. The
 * keyword and schoolName fields are mutable state that the helper listener classes read and write
 * through the getters and setters. For college education the save takes two steps: verifyEduSchool
 * first, then updateInfo from onEduCheckResult only when the check passes. initViews uses the
 * schoolName that initArguments reads, so the arguments must be loaded before the views.
 */
package cn.com.elradex.mine.editInfo

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean
import cn.com.elradex.mine.editInfo.adapter.MineSchoolSearchListAdapter
import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.common2.NetworkUtils as NetworkUtil
import library.shared.base.utils.device.ProgressDialogUtil
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils
import app.view.click.DebouncedClickListener
import app.common3.ToastUtils as ToastUtil
import app.android.module.mine.edit.contract.ProfessionView
import app.android.module.mine.edit.contract.SchoolPresenter
import app.android.module.mine.edit.contract.SchoolView
import app.android.module.mine.edit.presenter.SchoolPresenterImpl
import app.android.module.mine.edit.presenter.SchoolSearchPresenter
import app.android.module.mine.edit.repository.SchoolRepository
import app.android.module.mine.edit.repository.SchoolSearchRepository
import java.util.ArrayList
import java.util.HashMap

class MineSelectSchoolFragment : MineBaseFragment<MineFragmentSelectSchoolLayoutBinding>(), ProfessionView, SchoolView {
    /**
     * Created in initViews and null before that, so any notify call made earlier is skipped.
     */
    private var adapter: MineSchoolSearchListAdapter? = null
    /**
     * Handed to the adapter by reference. onSchoolsLoaded replaces its contents in place and then
     * notifies the adapter, so it must stay the same instance.
     */
    private val schoolList = ArrayList<MineSchoolListBean>()
    /**
     * Trimmed search text, written by the text watcher, the search action and a row pick. The
     * retry button reads it.
     */
    private var keyword: String? = null
    /**
     * The school that will be saved. It starts from the argument, then follows every edit of the
     * search field and every picked row.
     */
    private var schoolName: String? = null
    /**
     * Education level from the arguments; the value 大专 routes saves through school verification
     * first.
     */
    private var educationName: String? = null
    private val searchPresenter = SchoolSearchPresenter(this, SchoolSearchRepository())
    /**
     * Public so that SchoolSelectedListener can save through the same presenter.
     */
    val schoolPresenter: SchoolPresenter = SchoolPresenterImpl(this, SchoolRepository())

    companion object {
        // Either value may be null; it is stored as null in the bundle and read back as null by
        // initArguments.
        fun newInstance(schoolName: String? = null, educationName: String? = null): MineSelectSchoolFragment {
            val mineSelectSchoolFragment = MineSelectSchoolFragment()
            val bundle = Bundle()
            bundle.putString("school_name", schoolName)
            bundle.putString("education_name", educationName)
            mineSelectSchoolFragment.arguments = bundle
            return mineSelectSchoolFragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineFragmentSelectSchoolLayoutBinding {
        val binding = MineFragmentSelectSchoolLayoutBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initViews() {
        getBinding()?.let { mineFragmentSelectSchoolLayoutBinding ->
            mineFragmentSelectSchoolLayoutBinding.MineSelectSchoolTopBar.tvTitle.setText("学校")
            mineFragmentSelectSchoolLayoutBinding.MineSelectSchoolTopBar.tvTitleRight.setText("确定")
            mineFragmentSelectSchoolLayoutBinding.MineSelectSchoolTopBar.tvTitleRight.setVisibility(View.VISIBLE)
            // A school passed in prefills the field, puts the cursor at its end and searches right
            // away. The text watcher is only added at the end of this block, so this setText does
            // not start a second search.
            if (!StringUtils.isEmpty(schoolName)) {
                mineFragmentSelectSchoolLayoutBinding.etSchoolSearch.setText(this.schoolName)
                mineFragmentSelectSchoolLayoutBinding.etSchoolSearch.setSelection(this.schoolName?.length ?: 0)
                requestSchoolSearch(schoolName ?: "")
            }
            mineFragmentSelectSchoolLayoutBinding.etSchoolSearch.requestFocus()
            mineFragmentSelectSchoolLayoutBinding.etSchoolSearch.postDelayed(ShowKeyboardRunnable(mineFragmentSelectSchoolLayoutBinding, this), 500)
            mineFragmentSelectSchoolLayoutBinding.rvSchool.setLayoutManager(LinearLayoutManager(context))
            // The adapter shares schoolList and reports row picks to SchoolSelectedListener.
            adapter = MineSchoolSearchListAdapter(context, schoolList, SchoolSelectedListener(mineFragmentSelectSchoolLayoutBinding, this))
            mineFragmentSelectSchoolLayoutBinding.rvSchool.setAdapter(adapter)
            mineFragmentSelectSchoolLayoutBinding.etSchoolSearch.setOnEditorActionListener(SearchActionListener(mineFragmentSelectSchoolLayoutBinding, this))
            mineFragmentSelectSchoolLayoutBinding.etSchoolSearch.addTextChangedListener(SearchTextWatcher(mineFragmentSelectSchoolLayoutBinding, this))
        }
    }

    fun getEducationName(): String? {
        return this.educationName
    }

    fun getSchoolName(): String? {
        return this.schoolName
    }

    fun getKeyword(): String? {
        return this.keyword
    }

    /**
     * True only when a loaded result's name equals schoolName exactly. For example, schoolName "X"
     * with results [X, Y] gives true, and "X " or "x" gives false. The confirm button uses this to
     * choose between a listed school and a custom one.
     */
    fun hasMatchingSchool(): Boolean {
        if (this.schoolList.size > 0) {
            for (school in schoolList) {
                if (school.name == schoolName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Passes the text straight to the presenter, so callers decide whether empty text is allowed;
     * the text watcher sends it even when empty.
     */
    fun requestSchoolSearch(str: String) {
        searchPresenter.searchSchool(str)
    }

    fun setSchoolName(str: String?) {
        this.schoolName = str
    }

    fun setKeyword(str: String?) {
        this.keyword = str
    }

    /**
     * Missing arguments leave both fields null, so no prefill or search happens in initViews.
     */
    override fun initArguments() {
        (arguments)?.let { bundle ->
            schoolName = bundle.getString("school_name")
            educationName = bundle.getString("education_name")
        }
    }

    /**
     * Shows the loading view for 200 ms, then leaves the page. The hide is skipped if the binding is
     * gone by then.
     */
    override fun showLoadingBriefly() {
        setLoading(true)
        // Handler() uses the calling thread's looper, so this must be called on a thread that has
        // one, such as the main thread.
        Handler().postDelayed({
            if (getBinding() != null) {
                setLoading(false)
            }
            // The page leave is reported even when the binding is already gone.
            AnalyticsUtil.onPageLeave()
        }, 200)
    }

    /**
     * Does nothing when the binding or its loading view is null.
     */
    override fun setLoading(loading: Boolean) {
        getBinding()?.loadingView?.let {
            if (loading) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    override fun initData() {
        getBinding()?.let { mineFragmentSelectSchoolLayoutBinding ->
            mineFragmentSelectSchoolLayoutBinding.MineSelectSchoolTopBar.tvTitleRight.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // The confirm button needs a non-empty school name. After any edit, that name
                    // is the trimmed field text.
                    if (!StringUtils.isEmpty(getSchoolName())) {
                        val map = HashMap<String, Any>()
                        // A name found among the current results is saved as school; any other
                        // name is saved as custom_school.
                        val hasMatchingSchool = hasMatchingSchool()
                        if (hasMatchingSchool) {
                            // college education is verified against the school before saving
                            if (getEducationName() == "大专") {
                                val collegeMap = HashMap<String, Any>()
                                collegeMap["is_college"] = 1
                                val txt = getSchoolName() ?: ""
                                collegeMap["school"] = txt
                                // Only the verification request is sent here; onEduCheckResult
                                // performs the save when the check passes.
                                schoolPresenter.verifyEduSchool(collegeMap)
                            } else {
                                val txt = getSchoolName() ?: ""
                                map["school"] = txt
                                schoolPresenter.updateInfo(map)
                            }
                        } else {
                            val txt = getSchoolName() ?: ""
                            // A college-level user with a custom school skips verification and is
                            // saved directly.
                            map["custom_school"] = txt
                            schoolPresenter.updateInfo(map)
                        }
                        ProgressDialogUtil.dismiss(activity, null)
                    } else {
                        ToastUtil.show("学校名称不能为空")
                    }
                }
            })
            // Back button: dismisses the progress dialog, reports the page leave and tracks the
            // click. It does not pop the fragment itself.
            mineFragmentSelectSchoolLayoutBinding.MineSelectSchoolTopBar.ivBack.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    ProgressDialogUtil.dismiss(activity, null)
                    AnalyticsUtil.onPageLeave()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }

    override fun showEmptyState(visibility: Int, message: String?) {
        getBinding()?.let { mineFragmentSelectSchoolLayoutBinding ->
            // the empty view content is only filled in when it is shown
            if (visibility == View.VISIBLE) {
                // With no context the content is left unchanged, but the visibility is still
                // applied at the end.
                getSafeContext()?.let { context ->
                    var title = context.getString(R.string.uikit_empty_view_no_data)
                    val isConnected = NetworkUtil.isConnected(context)
                    var description = ""
                    val image: Int
                    var contentVisibility: Int
                    // Offline shows the network error image, title and description. Online shows
                    // the empty-data image with the description hidden, and uses a non-empty
                    // message as the title instead of the default one.
                    if (!isConnected) {
                        image = R.drawable.uikit_img_network_error
                        title = context.getString(R.string.uikit_empty_view_network_error)
                        val errorDescription = context.getString(R.string.uikit_empty_view_network_error2)
                        description = errorDescription
                        contentVisibility = View.VISIBLE
                    } else {
                        image = R.drawable.uikit_img_refresh_empty_data
                        contentVisibility = View.GONE
                        if (!StringUtils.isEmpty(message)) {
                            title = message ?: ""
                        }
                    }
                    mineFragmentSelectSchoolLayoutBinding.interestEmptyDataLl.setImage(image)
                    mineFragmentSelectSchoolLayoutBinding.interestEmptyDataLl.setTitle(title)
                    mineFragmentSelectSchoolLayoutBinding.interestEmptyDataLl.setDescription(description)
                    // The retry button reruns the search with the current keyword rather than the
                    // message shown.
                    mineFragmentSelectSchoolLayoutBinding.interestEmptyDataLl.setButtonListener(EmptyRetryListener(mineFragmentSelectSchoolLayoutBinding, this, visibility, message))
                    mineFragmentSelectSchoolLayoutBinding.interestEmptyDataLl.setContentVisibility(contentVisibility)
                }
            }
            mineFragmentSelectSchoolLayoutBinding.interestEmptyDataLl.setVisibility(visibility)
        }
    }

    /**
     * A null result is handled the same as an empty list.
     */
    override fun onSchoolsLoaded(arrayList: ArrayList<MineSchoolListBean>?) {
        schoolList.clear()
        if (arrayList != null) {
            schoolList.addAll(arrayList)
        }
        if (schoolList.isEmpty()) {
            adapter?.notifyDataSetChanged()
            // Empty results show the empty state with the "no matching school found" message,
            // after the adapter has already been told the list is empty.
            showEmptyState(message = "未搜索到相关学校")
        } else {
            showEmptyState(View.GONE)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Second step of the college save. Only a result with res == true saves the school; a null
     * result or false shows a toast saying the education and school do not match.
     */
    override fun onEduCheckResult(veryEduSchoolResultBean: VeryEduSchoolResultBean?) {
        if (veryEduSchoolResultBean?.res == true) {
            var map: HashMap<String, Any> = HashMap<String, Any>()
            // Reads the current schoolName, not the name that was sent for verification, so an
            // edit in between changes what gets saved.
            var txt: String = schoolName ?: ""

            map["school"] = txt
            schoolPresenter.updateInfo(map)
        } else {
            ToastUtils.showToast("学历和学校不匹配")
        }
    }

}
