/*
 * A company picker screen: the user types or picks a company name, matching companies are searched
 * and listed, and the chosen name is saved. Typing, the keyboard search action and the empty-view
 * retry all call searchCompany, which hands the keyword to presenter. Results come back through
 * onCompanyListLoaded and refill the companies list, which the adapter shares. The confirm button
 * and list taps save through companyPresenter. The confirm button sends the name under "company"
 * when it exactly matches a listed result, and under "custom_company" otherwise.
 */
package cn.com.elradex.mine.editInfo

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean
import cn.com.elradex.mine.editInfo.adapter.MineSchoolSearchListAdapter
import cn.com.elradex.mine.editInfo.bean.MineProfessionBean
import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBinding
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import app.common3.ToastUtils as ToastUtil
import app.android.module.mine.edit.contract.ProfessionView
import app.android.module.mine.edit.contract.SchoolPresenter
import app.android.module.mine.edit.contract.SchoolView
import app.android.module.mine.edit.repository.SchoolRepository
import app.android.module.mine.edit.repository.SchoolSearchRepository
import app.android.module.mine.edit.presenter.SchoolPresenterImpl
import app.android.module.mine.edit.presenter.SchoolSearchPresenter
import app.util.StringUtils
import app.common2.NetworkUtils as NetworkUtil
import library.shared.base.utils.device.ProgressDialogUtil
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
class MineSelectCompanyFragment : MineBaseFragment<MineFragmentSelectSchoolLayoutBinding>(), ProfessionView, SchoolView {

    /**
     * Created in initViews and null before then, so the null-safe notify calls in
     * onCompanyListLoaded do nothing if results arrive earlier.
     */
    private var adapter: MineSchoolSearchListAdapter? = null
    private val presenter: SchoolSearchPresenter = SchoolSearchPresenter(this, SchoolSearchRepository())
    private val companyPresenter: SchoolPresenter = SchoolPresenterImpl(this, SchoolRepository())
    /**
     * The adapter holds this same list instance, and onCompanyListLoaded changes it in place, so
     * reassigning the field would leave the adapter showing a stale list.
     */
    private val companies: ArrayList<MineSchoolListBean> = arrayListOf()
    /**
     * The last keyword used for a search from typing, the search action or a list pick; the
     * empty-view retry searches it again.
     */
    private var searchKeyword: String? = null
    /**
     * The value the confirm button saves. It starts from the "company_name" argument and is
     * overwritten by every text change and every list pick.
     */
    private var companyName: String? = null


    companion object {

        /**
         * A null companyName is allowed; initArguments then reads back null and initViews skips
         * the prefill.
         */
        fun newInstance(companyName: String?): MineSelectCompanyFragment {
            val fragment = MineSelectCompanyFragment()
            fragment.arguments = Bundle().apply {
                putString("company_name", companyName)
            }
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineFragmentSelectSchoolLayoutBinding {
        return MineFragmentSelectSchoolLayoutBinding.inflate(inflater, container, false)
    }

    override fun initArguments() {
        arguments?.apply {
            companyName = getString("company_name")
        }
    }

    override fun initViews() {
        binding?.apply {
            MineSelectSchoolTopBar.tvTitle.text = "公司"
            MineSelectSchoolTopBar.tvTitleRight.text = "确定"
            MineSelectSchoolTopBar.tvTitleRight.visibility = View.VISIBLE

            // The prefill sets the text before the TextWatcher is attached further down, so no
            // watcher search fires here and the search is started explicitly. setSelection puts
            // the cursor at the end of the text.
            if (!StringUtils.isEmpty(companyName)) {
                etSchoolSearch.setText(companyName)
                etSchoolSearch.setSelection(companyName?.length ?: 0)
                searchCompany(companyName ?: "")
            }

            etSchoolSearch.requestFocus()
            // The keyboard is requested 400 ms after focus, through ShowKeyboardRunnable.
            etSchoolSearch.postDelayed(ShowKeyboardRunnable(this, this@MineSelectCompanyFragment), 400)

            rvSchool.layoutManager = LinearLayoutManager(context)
            adapter = MineSchoolSearchListAdapter(context, companies, CompanySelectListener(this, this@MineSelectCompanyFragment))
            rvSchool.adapter = adapter

            // Both listeners are attached after the prefill, so the initial setText does not start
            // a second search.
            etSchoolSearch.setOnEditorActionListener(SearchEditorActionListener(this, this@MineSelectCompanyFragment))
            etSchoolSearch.addTextChangedListener(SearchTextWatcher(this, this@MineSelectCompanyFragment))
        }
    }

    override fun initData() {

        binding?.apply {
            MineSelectSchoolTopBar.tvTitleRight.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Example: if the last results contain "Acme Ltd", typing "Acme Ltd" saves
                    // {"company": "Acme Ltd"}, while "Acme" saves {"custom_company": "Acme"}.
                    if (StringUtils.isEmpty(companyName)) {
                        ToastUtil.show("公司不能为空")
                        return
                    }
                    val params = HashMap<String, String>()
                    if (hasExactMatch()) {
                        params["company"] = companyName ?: ""
                    } else {
                        params["custom_company"] = companyName ?: ""
                    }
                    companyPresenter.saveInfo(params)
                    // The progress dialog is hidden right after saveInfo is called; nothing here
                    // waits for the save result.
                    ProgressDialogUtil.hide(activity, null)
                }
            })

            MineSelectSchoolTopBar.ivBack.setOnClickListener {
                ProgressDialogUtil.hide(activity, null)
                AnalyticsUtil.onBack()
            }
        }
    }


    private class ShowKeyboardRunnable(private val binding: MineFragmentSelectSchoolLayoutBinding,
                                       private val fragment: MineSelectCompanyFragment) : Runnable {
        override fun run() {
            // If the fragment has no context when the delayed run happens, the safe cast yields
            // null and the keyboard is not shown.
            val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.etSchoolSearch, 0)
        }
    }

    private class SearchEditorActionListener(private val binding: MineFragmentSelectSchoolLayoutBinding,
                                             private val fragment: MineSelectCompanyFragment) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the search action is consumed, by returning true; other actions return false so
            // the default editor handling still applies. A blank keyword gets a toast instead of a
            // search.
            return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.searchKeyword = binding.etSchoolSearch.text.toString().trim()
                if (!StringUtils.isEmpty(fragment.searchKeyword)) {
                    ProgressDialogUtil.hide(fragment.activity, null)
                    fragment.searchCompany(fragment.searchKeyword ?: "")
                } else {
                    ToastUtil.show("请输入关键词")
                }
                true
            } else {
                false
            }
        }
    }

    private class SearchTextWatcher(private val binding: MineFragmentSelectSchoolLayoutBinding,
                                    private val fragment: MineSelectCompanyFragment) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Every edit searches, even when the text trims to an empty string, unlike the search
            // action, which refuses blank input. companyName is updated too, so confirm saves
            // whatever is typed.
            fragment.searchKeyword = binding.etSchoolSearch.text.toString().trim()
            fragment.companyName = binding.etSchoolSearch.text.toString().trim()
            fragment.searchCompany(fragment.searchKeyword ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private class CompanySelectListener(private val binding: MineFragmentSelectSchoolLayoutBinding,
                                        private val fragment: MineSelectCompanyFragment) : (MineSchoolListBean) -> Unit {
        /**
         * A tap saves at once under "company", before the text is replaced. The following setText
         * fires SearchTextWatcher, which sets companyName and searchKeyword to the trimmed text
         * and runs one more search for it. setSelection uses the untrimmed name, matching the text
         * just set.
         */
        override fun invoke(item: MineSchoolListBean) {
            fragment.companyName = item.name
            fragment.searchKeyword = item.name
            val params = HashMap<String, String>().apply {
                this["company"] = fragment.companyName ?: ""
            }
            fragment.companyPresenter.saveInfo(params)
            binding.etSchoolSearch.setText(item.name)
            binding.etSchoolSearch.setSelection(item.name.length)
            ProgressDialogUtil.hide(fragment.activity, null)
        }
    }

    /**
     * A case-sensitive exact comparison against the latest results, which may come from an earlier
     * keyword than the current text. An empty list gives false.
     */
    private fun hasExactMatch(): Boolean {
        if (companies.size > 0) {
            for (temp in companies) {
                if (companyName == temp.name) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * This is the single route to presenter.search, so every search trigger passes through here.
     */
    private fun searchCompany(keyword: String) {
        presenter.search(keyword)
    }

    override fun onCompanyListLoaded(companyResponse: MineProfessionBean?) {
        // The list is cleared first. A null response, or a null or empty companys field, leaves it
        // empty, which shows the "no results" empty view.
        companies.clear()
        if (companyResponse != null && !companyResponse.companys.isNullOrEmpty()) {
            companyResponse.companys?.let { companies.addAll(it) }
        }
        // When results exist, the empty view is hidden before the list is refreshed.
        if (companies.isEmpty()) {
            adapter?.notifyDataSetChanged()
            showEmptyView(msg = "未搜索到相关公司")
        } else {
            showEmptyView(View.GONE)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showEmptyView(state: Int, msg: String?) {
        binding?.apply {
            // Content is set only when showing the view. A hidden state just applies visibility at
            // the end.
            if (state == View.VISIBLE) {
                val hostContext = getSafeContext()
                // With no host context the view is still made visible but keeps its previous
                // content.
                if (hostContext != null) {
                    var desc = ""
                    var title = ""
                    var icon = R.drawable.uikit_img_refresh_empty_data
                    var descVisible = View.GONE
                    val noNetwork = !NetworkUtil.isConnected(hostContext)
                    // A network failure overrides msg: it shows the network-error image, title and
                    // description, and the description area is made visible only in this case.
                    if (noNetwork) {
                        title = hostContext.getString(R.string.uikit_empty_view_network_error)
                        desc = hostContext.getString(R.string.uikit_empty_view_network_error2)
                        descVisible = View.VISIBLE
                        icon = R.drawable.uikit_img_network_error
                    } else {
                        // With no network problem, a blank msg falls back to the generic no-data
                        // title.
                        if (StringUtils.isEmpty(msg)) {
                            title = hostContext.getString(R.string.uikit_empty_view_no_data)
                        } else {
                            title = msg ?: ""
                        }
                    }

                    interestEmptyDataLl.setImage(icon)
                    interestEmptyDataLl.setTitle(title)
                    interestEmptyDataLl.setDescription(desc)
                    interestEmptyDataLl.setButtonListener(RetryClickListener(this, this@MineSelectCompanyFragment, state, msg))
                    interestEmptyDataLl.setContentVisibility(descVisible)
                }
            }
            // Applied last and always, whatever branch ran above, so a caller's state always
            // decides visibility.
            interestEmptyDataLl.visibility = state
        }
    }


    private class RetryClickListener(private val binding: MineFragmentSelectSchoolLayoutBinding,
                                     private val fragment: MineSelectCompanyFragment, private val state: Int, private val msg: String?) : UiKitEmptyDataView.ClickListener {
        /**
         * A retry repeats the last searchKeyword. If none has been set, it only toasts.
         */
        override fun onClick(view: View?) {
            if (!StringUtils.isEmpty(fragment.searchKeyword)) {
                ProgressDialogUtil.hide(fragment.activity, null)
                fragment.searchCompany(fragment.searchKeyword ?: "")
            } else {
                ToastUtil.show("请输入关键词")
            }
        }
    }


    override fun setLoading(isLoading: Boolean) {
        // If there is no binding or loading view, nothing happens.
        binding?.loadingView?.apply {
            if (isLoading) {
                show()
            } else {
                hide()
            }
        }
    }


    override fun showLoadingBriefly() {
        setLoading(true)
        // Handler() with no looper uses the calling thread's looper. After 200 ms the loader is
        // hidden and AnalyticsUtil.onBack is called, even if the binding is gone by then.
        Handler().postDelayed(fun() {
            binding?.apply {
                setLoading(false)
            }
            AnalyticsUtil.onBack()
        }, 200)
    }


    override fun onSchoolResult(schoolResultBean: VeryEduSchoolResultBean?) {
        // These overrides delegate to the interface default bodies. The super<...> qualifier picks
        // which interface's body runs; onSchoolListResult uses ProfessionView's.
        super<SchoolView>.onSchoolResult(schoolResultBean)
    }

    override fun onProfessionResult(professionResultBean: MineProfessionBean?) {
        super<ProfessionView>.onProfessionResult(professionResultBean)
    }

    override fun onSchoolListResult(schoolList: ArrayList<MineSchoolListBean>?) {
        super<ProfessionView>.onSchoolListResult(schoolList)
    }
}
