/*
 * Lets the user pick a profession by searching as they type, then saves either a matched list
 * entry or their own text. Each text change is searched through one presenter. The results go into
 * a list that the adapter shares, and onProfessionsLoaded refills that list in place. Choosing an
 * entry, or pressing the right title button, sends an update through a second presenter: the
 * matched id goes under "identify", otherwise the raw text goes under "custom_identify". The name
 * passed to newInstance fills the field and starts a search once views are set up.
 */
package cn.com.elradex.mine.editInfo

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common3.ToastUtils as ToastUtil
import app.android.module.mine.edit.contract.ProfessionView
import app.android.module.mine.edit.contract.SchoolPresenter
import app.android.module.mine.edit.contract.SchoolView
import app.android.module.mine.edit.presenter.SchoolPresenterImpl
import app.android.module.mine.edit.presenter.SchoolSearchPresenter
import app.android.module.mine.edit.repository.SchoolRepository
import app.android.module.mine.edit.repository.SchoolSearchRepository
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
import app.common2.NetworkUtils as NetworkUtil
import library.shared.base.utils.device.ProgressDialogUtil
import app.util.StringUtils
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.editInfo.adapter.MineSchoolSearchListAdapter
import cn.com.elradex.mine.editInfo.bean.MineProfessionBean
import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBinding
import com.daltavia.core.uikit.view.UiKitEmptyDataView

/**
 * des:选择职业
 */
class MineSelectProfessionFragment : MineBaseFragment<MineFragmentSelectSchoolLayoutBinding>(), ProfessionView, SchoolView {

    /**
     * Holds the current choice: the argument, the name of a picked entry, or the trimmed field
     * text after every edit. Submit reads it.
     */
    var professionName: String? = null
    /**
     * Set only when an entry is picked or when matchProfessionId finds an entry with the same
     * name; otherwise it keeps its earlier value.
     */
    var professionId: Int? = null
    /**
     * Last keyword searched. The empty-state retry button reuses it.
     */
    var searchKeyword: String? = null
    /**
     * The adapter is built on this same instance, so results must be changed in place and the list
     * never reassigned.
     */
    private val schoolList = arrayListOf<MineSchoolListBean>()
    private var presenter = SchoolSearchPresenter(this, SchoolSearchRepository())
    private var professionPresenter: SchoolPresenter = SchoolPresenterImpl(this, SchoolRepository())
    private var adapter: MineSchoolSearchListAdapter? = null

    companion object {
        /**
         * The name is stored under "profession_name", which initArguments reads back, so the two
         * keys must match.
         */
        fun newInstance(professionName: String?): MineSelectProfessionFragment {
            val fragment = MineSelectProfessionFragment()
            fragment.arguments = Bundle().apply {
                putString("profession_name", professionName)
            }
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineFragmentSelectSchoolLayoutBinding {
        return MineFragmentSelectSchoolLayoutBinding.inflate(inflater, container, false)
    }

    override fun initArguments() {
        arguments?.run {
            professionName = getString("profession_name")
        }
    }

    override fun initViews() {
        binding?.run {
            MineSelectSchoolTopBar.tvTitle.text = "职业"
            MineSelectSchoolTopBar.tvTitleRight.text = "确定"
            MineSelectSchoolTopBar.tvTitleRight.visibility = View.VISIBLE
            // The text watcher is attached further down this method, so this setText starts no
            // search of its own; the explicit searchSchool call runs the first search.
            if (!StringUtils.isEmpty(professionName)) {
                etSchoolSearch.setText(professionName)
                // Puts the cursor after the last character; for example, a two-character name
                // gives selection 2.
                etSchoolSearch.setSelection(professionName?.length ?: 0)
                searchSchool(professionName ?: "")
            }

            etSchoolSearch.requestFocus()
            // The keyboard request comes 500 ms after focus is requested. The context lookup and
            // safe cast make it do nothing once the fragment has no context.
            etSchoolSearch.postDelayed(object : Runnable {
                override fun run() {
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(etSchoolSearch, 0)
                }

            }, 500)

            rvSchool.layoutManager = LinearLayoutManager(context)
            // Picking an entry sends its id at once as "identify", or an empty string if the id is
            // null. The setText that follows triggers the watcher, which searches again with the
            // chosen name.
            adapter = MineSchoolSearchListAdapter(context, schoolList, { schoolBean ->
                professionName = schoolBean.name
                professionId = schoolBean.id
                searchKeyword = schoolBean.name

                professionPresenter.updateInfo(hashMapOf("identify" to (professionId ?: "")))
                etSchoolSearch.setText(schoolBean.name)
                etSchoolSearch.setSelection(schoolBean.name.length)
                ProgressDialogUtil.hide(activity, null)
            })
            rvSchool.adapter = adapter

            // The search action searches the trimmed text, or shows a toast if it is empty, and
            // returns true to consume the action. Other actions return false so the default
            // handling runs.
            etSchoolSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = etSchoolSearch.text.toString().trim()
                    if (!StringUtils.isEmpty(searchKeyword)) {
                        ProgressDialogUtil.hide(activity, null)
                        searchSchool(searchKeyword ?: "")
                    } else {
                        ToastUtil.showToast("请输入关键词")
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Every edit searches with the trimmed text, including programmatic setText calls and
            // empty text. It also copies the text into professionName so submit can send it as a
            // custom value.
            etSchoolSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    searchKeyword = etSchoolSearch.text.toString().trim()
                    professionName = etSchoolSearch.text.toString().trim()
                    searchSchool(searchKeyword ?: "")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
    }

    override fun initData() {
        binding?.run {
            // Debounced submit. An empty name only shows a toast; otherwise matchProfessionId
            // decides which key is sent.
            MineSelectSchoolTopBar.tvTitleRight.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    if (StringUtils.isEmpty(professionName)) {
                        ToastUtil.showToast("职业不能为空")
                    } else {
                        val requestMap = hashMapOf<String, Any>()
                        // For example, typing "Teacher" with a loaded entry "Teacher" of id 5
                        // sends identify=5. Typing "Teach" with no entry of exactly that name
                        // sends custom_identify="Teach".
                        if (matchProfessionId()) {
                            requestMap["identify"] = professionId ?: ""
                        } else {
                            requestMap["custom_identify"] = professionName ?: ""
                        }
                        professionPresenter.updateInfo(requestMap)
                        ProgressDialogUtil.hide(activity, null)
                    }
                }
            })

            // Back hides any progress dialog, then leaves through AnalyticsUtil.exit.
            MineSelectSchoolTopBar.ivBack.setOnClickListener {
                ProgressDialogUtil.hide(activity, null)
                AnalyticsUtil.exit()
            }
        }
    }

    /**
     * 匹配相关职业ID
     */
    private fun matchProfessionId(): Boolean {
        // Compares whole strings with case-sensitive equality, and the first match overwrites
        // professionId. An empty list, or no match, returns false and leaves professionId as it
        // was.
        if (schoolList.size > 0) {
            schoolList.forEach {
                if (it.name == professionName) {
                    professionId = it.id
                    return true
                }
            }
        }
        return false
    }

    /**
     * Does nothing without a binding or a loading view.
     */
    override fun setLoading(isLoading: Boolean) {
        binding?.run {
            loadingView?.run {
                if (isLoading) {
                    show()
                } else {
                    hide()
                }
            }
        }
    }

    private fun searchSchool(searchKeyword: String) {
        presenter.search(searchKeyword)
    }

    /**
     * Shows loading for 200 ms. After the delay it hides loading only if the binding still exists,
     * but exits in either case. The no-argument Handler posts to the current thread's looper.
     */
    override fun flashLoading() {
        setLoading(true)
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (binding != null) {
                    setLoading(false)
                }
                AnalyticsUtil.exit()
            }
        }, 200L)
    }

    override fun onProfessionsLoaded(resultBean: MineProfessionBean?) {
        // The list is cleared first, so a null result or one with no professions leaves it empty
        // and shows the "no profession found" state.
        schoolList.clear()
        if (!resultBean?.professions.isNullOrEmpty() && resultBean != null) {
            resultBean.professions?.let { schoolList.addAll(it) }
        }
        // The adapter is notified in both branches; only the order against the empty state
        // differs.
        if (schoolList.isEmpty()) {
            adapter?.notifyDataSetChanged()
            showEmptyState(errorMessage = "未搜索到相关职业")
        } else {
            showEmptyState(View.GONE)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * When visibility is VISIBLE, fills the empty view. Being offline outranks errorMessage;
     * otherwise a non-empty errorMessage replaces the default title. The description is set only
     * when offline.
     */
    override fun showEmptyState(visibility: Int, errorMessage: String?) {
        binding?.run {
            if (visibility == View.VISIBLE) {
                getSafeContext()?.run {
                    var content = ""
                    var title = this.getString(R.string.uikit_empty_view_no_data)
                    var contentVisibility = View.GONE
                    var image = R.drawable.uikit_img_refresh_empty_data
                    if (!NetworkUtil.isConnected(this)) {
                        contentVisibility = View.VISIBLE
                        image = R.drawable.uikit_img_network_error
                        title = this.getString(R.string.uikit_empty_view_network_error)
                        content = this.getString(R.string.uikit_empty_view_network_error2)
                    } else if (!StringUtils.isEmpty(errorMessage)) {
                        title = errorMessage ?: ""
                    }

                    interestEmptyDataLl.run {
                        setImage(image)
                        setTitle(title)
                        setDescription(content)
                        // Retry reruns the search with the last keyword, or shows a toast if there
                        // is none.
                        setButtonListener(object : UiKitEmptyDataView.ClickListener {
                            override fun onClick(v: View?) {
                                if (!StringUtils.isEmpty(searchKeyword)) {
                                    ProgressDialogUtil.hide(activity, null)
                                    this@MineSelectProfessionFragment.searchSchool(searchKeyword ?: "")
                                } else {
                                    ToastUtil.showToast("请输入关键词")
                                }
                            }
                        })
                        setContentVisibility(contentVisibility)
                    }
                }
            }

            // The visibility is applied even when getSafeContext returns null and the view's
            // content was not refreshed.
            interestEmptyDataLl.visibility = visibility
        }
    }
}
