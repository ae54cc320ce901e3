/*
 * Shows a bottom-sheet search dialog for schools or professions and returns the chosen or typed
 * name through `action`. Each edit of the text field queries the repository that matches `type`,
 * and `showResults` refills the shared `results` list that the adapter draws from. Picking a
 * school when `level` is "3" first submits it through the presenter, and only a positive
 * `onSchoolVerified` passes the name on. Views exist between `onCreateView` and `onDestroyView`,
 * so late repository callbacks are dropped once `_binding` is cleared.
 */
package cn.com.elradex.login.captcha.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.login.captcha.mvp.model.EducationModel as SearchModel
import app.login.captcha.module.search.mvp.model.SearchRepository
import app.login.captcha.module.search.mvp.presenter.SearchPresenter
import app.login.captcha.module.search.mvp.view.LoginSearchView
import cn.com.elradex.login.captcha.bean.SearchBean
import cn.com.elradex.login.captcha.bean.VeryEduSchoolResultBean
import cn.com.elradex.login.captcha.databinding.LoginDialogSearchSchoolBinding
import cn.com.elradex.login.captcha.mvp.adapter.SearchResultAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util7.ScreenUtils
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.util.StringUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.util7.dp2px
import app.util7.KeyboardUtils
import app.common3.showToast

class LoginSearchDialog(
    val type: String,
    level: String? = null,
    val action: (String?) -> Unit,
) : BaseBottomDialogFragment(), LoginSearchView {

    /**
     * Decides the school-pick path: "3" submits the school for verification, and any other value
     * returns the name at once.
     */
    var level: String? = level
        private set

    private var _binding: LoginDialogSearchSchoolBinding? = null
    private val binding: LoginDialogSearchSchoolBinding
        get() = _binding!!
    /**
     * This list is owned here and handed to the adapter, so it is changed in place and then
     * followed by a notify call, never replaced.
     */
    private val results = ArrayList<SearchBean>()
    private var adapter: SearchResultAdapter? = null
    val repository = SearchRepository()
    var presenter = SearchPresenter(this, SearchModel())
        private set
    /**
     * Set before `submitCollege` so that `onSchoolVerified` can report the same name once the
     * result arrives.
     */
    var selectedName: String? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val keyword = editable?.trim().toString()

            // A blank keyword sends no query: it hides the create prompt and the clear button and
            // empties the list.
            if (StringUtils.isBlank(keyword)) {
                binding.textCreate.isGone = true
                binding.clearImage.isGone = true
                results.clear()
                adapter?.notifyDataSetChanged()
                return
            }
            binding.clearImage.isVisible = true
            // Only "type_school" and "type_profession" query. Any other type shows the clear
            // button but never updates the list.
            if (type == "type_school") {
                repository.searchSchool(keyword) { succeed, list ->
                    showResults(succeed, list)
                }
            } else if (type == "type_profession") {
                repository.searchProfession(keyword) { succeed, list ->
                    showResults(succeed, list)
                }
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    private fun initView() {
        //设置背景左上、右上 20dp 其他 0dp
        setupBackground()
        setupRecyclerView()
        setEmptyText()
        //设置不同type 更新editText Hint
        setEditHint()
        initListener()
        showKeyboard()
        binding.editText.addTextChangedListener(textWatcher)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.let {
            val params = it.layoutParams
            // Integer math multiplies before dividing, so a 2000 px screen gives 2000*4/5 = 1600
            // px.
            params.height = ScreenUtils.getFullScreenHeight(context) * 4 / 5
            it.layoutParams = params
            adapter = SearchResultAdapter(context, results) { position ->
                //选择
                if (type == "type_school") {
                    // At level "3" the pick is not returned directly. It is submitted with
                    // is_college = 1, and the result comes back in `onSchoolVerified`.
                    if (level == "3") {
                        selectedName = results[position].name
                        val info = HashMap<String, Any>()
                        info["is_college"] = 1//是否大学生，1 是
                        info["school"] = selectedName.orEmpty()
                        presenter.submitCollege(info)
                    } else {
                        action.invoke(results[position].name)
                    }
                } else if (type == "type_profession") {
                    action.invoke(results[position].name)
                }
                // Runs for every type after the pick is handled. On the level "3" path this
                // happens before the verification reply.
                KeyboardUtils.hideKeyboard(activity, binding.editText)
                dismissAllowingStateLoss()
            }
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupBackground() {
        val gradientDrawable = GradientDrawable()

        val radius = 20
        // `cornerRadii` takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the two top corners get the 20 dp radius.
        val array = floatArrayOf(
            radius.dp2px().toFloat(), radius.dp2px().toFloat(),
            radius.dp2px().toFloat(), radius.dp2px().toFloat(),
            0f, 0f, 0f, 0f
        )
        gradientDrawable.cornerRadii = array
        gradientDrawable.setColor(Color.parseColor("#F6F6F6"))
        binding.rootLayout.background = gradientDrawable
    }

    private fun setEmptyText() {
        if (type == "type_school") {
            binding.textCreate.text = "没有匹配的学校，点击创建"
        } else if (type == "type_profession") {
            binding.textCreate.text = "没有匹配的职业，点击创建"
        }
    }

    private fun setEditHint() {
        if (type == "type_school") {
            binding.editText.hint = "请输入学校名称"
        } else if (type == "type_profession") {
            binding.editText.hint = "请输入职业名称"
        }
    }

    private fun showKeyboard() {
        val editText = binding.editText
        editText.requestFocus()
        // Focus is taken now, but the input method is asked to show only after 500 ms. The safe
        // cast makes this do nothing if the service is missing.
        editText.postDelayed({ (editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(editText, 0) }, 500)
    }

    private fun initListener() {
        binding.run {
            cancelText.setOnClickListener {
                dismissAllowingStateLoss()
            }
            clearImage.setOnClickListener {
                binding.editText.setText("")
            }
            textCreate.setOnClickListener {
                action.invoke(editText.text.trim().toString())
                KeyboardUtils.hideKeyboard(activity, binding.editText)
                dismissAllowingStateLoss()
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard each time a scroll of the results settles, so it no
                    // longer covers the list.
                    if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                        val inputMethodManager =
                            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(binding.editText.windowToken, 0)
                    }
                }
            })
        }
    }

    private fun showResults(succeed: Boolean, list: List<SearchBean>?) {
        // Repository callbacks can arrive after `onDestroyView`; this local copy skips them
        // instead of touching the `binding` getter, which would throw.
        val binding = _binding ?: return
        results.clear()
        // Any failure or empty list clears the results and shows the create prompt. For example,
        // `succeed` true with an empty list still shows "create".
        if (succeed && list.isNullOrEmpty().not()) {
            binding.textCreate.isGone = true
            results.addAll(list!!)
        } else {
            binding.textCreate.isVisible = true
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LoginDialogSearchSchoolBinding.inflate(inflater, container, false)

        // Must follow the inflate, because every helper in `initView` reads `binding`.
        initView()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. After this, only null-checked paths such as `showResults`
        // may run.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // The parent is the sheet container. `BottomSheetBehavior.from` throws when that view has
        // no bottom-sheet behavior, so `runCatching` keeps that case from crashing `onStart`.
        view?.parent?.let { parent ->
            if (parent is View) {
                runCatching {
                    BottomSheetBehavior.from(parent).setPeekHeight(ScreenMetrics.getPeekHeight())
                }
            }
        }
    }

    /**
     * A true `res` returns the name stored at selection. A false or missing result shows a toast
     * and `action` is not called.
     */
    override fun onSchoolVerified(result: VeryEduSchoolResultBean?) {
        //学校上传结果
        if (result?.res == true) {
            action.invoke(selectedName)
        } else {
            "学历和学校不匹配".showToast()
        }
    }

    override fun onStateChanged(succeed: Boolean) {
    }
}
