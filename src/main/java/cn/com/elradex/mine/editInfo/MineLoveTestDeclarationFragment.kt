/*
 * A fragment where the member writes a self-introduction of at least 50 characters, then submits
 * it through SchoolPresenter under the key "pledge". initArguments reads the starting text from
 * the arguments bundle. initViews shows that text and then replaces it with the pledge cached in
 * AppSession when one exists. A text watcher keeps the declaration field, the length counter and
 * the confirm button's background in step with the input. Once the update succeeds, the
 * presenter's saveDeclaration callback writes the text back to the cached member, posts
 * MemberUpdateEvent and leaves the page.
 */
package cn.com.elradex.mine.editInfo

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean
import cn.com.elradex.mine.editInfo.databinding.FragmentMineLoveTestDeclarationBinding
import app.common3.ToastUtils as ToastUtil
import app.android.module.mine.edit.contract.SchoolPresenter
import app.android.module.mine.edit.contract.SchoolView
import app.android.module.mine.edit.presenter.SchoolPresenterImpl
import app.android.module.mine.edit.repository.SchoolRepository
import app.session.AuthSession as AppSession
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.event.bus.EventBusProxy as EventBusHelper
import library.shared.core.base.event.MemberUpdateEvent
import library.shared.core.base.keyboard.KeyboardHelper
import app.router.config.Router
import app.view.click.DebouncedClickListener
class MineLoveTestDeclarationFragment : MineBaseFragment<FragmentMineLoveTestDeclarationBinding>(), SchoolView {

    companion object {

        /**
         * The text is stored under "declaration", the key that initArguments reads.
         */
        fun newInstance(declaration: String = ""): MineLoveTestDeclarationFragment {
            return MineLoveTestDeclarationFragment().apply {
                arguments = Bundle().apply {
                    putString("declaration", declaration)
                }
            }
        }
    }

    // Target of the "fromRouter" route parameter; the value is not used here.
    fun setFromRouter(fromRouter: Boolean) {}

    /**
     * Current text of the input, or null if the arguments bundle lacks "declaration". A null value
     * counts as length 0 in the confirm check.
     */
    private var declaration: String? = ""

    private val presenter: SchoolPresenter = SchoolPresenterImpl(this, SchoolRepository())

    private val tracker: KeyboardHelper = KeyboardHelper()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineLoveTestDeclarationBinding {
        return FragmentMineLoveTestDeclarationBinding.inflate(inflater, container, false)
    }

    override fun initArguments() {
        // Route parameters are injected before the bundle is read, so both are in place before
        // initViews runs.
        Router.inject(this)
        arguments?.run {
            this@MineLoveTestDeclarationFragment.declaration = getString("declaration")
        }
    }

    override fun initData() {
        val viewBinding = binding ?: return
        viewBinding.topBar.ivBack.setOnClickListener {
            tracker.hideKeyboard(viewBinding.root)
            AnalyticsUtil.onPageExit()
        }

        viewBinding.bottomLayout.confirmText.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Only this check enforces the minimum; for example, 49 characters shows the toast
                // and nothing is sent.
                if ((declaration?.length ?: 0) < 50) {
                    ToastUtil.show("关于我必须大于50个字")
                } else {
                    tracker.hideKeyboard(viewBinding.root)
                    presenter.updateMemberInfo(HashMap<String, String>().apply {
                        put("pledge", declaration ?: "")
                    })
                }
            }
        })
    }

    override fun initViews() {
        val viewBinding = binding ?: return
        viewBinding.topBar.tvTitle.text = "请真诚介绍自己"
        // The button starts disabled and updateConfirmButton enables it on the first text change.
        viewBinding.bottomLayout.confirmText.isEnabled = false
        viewBinding.bottomLayout.confirmText.setBackgroundResource(R.drawable.mine_countdown_bg_shape)

        viewBinding.declarationTitleText.text = "😊请写下最真诚的自我介绍获得最多的喜欢（至少50字，越多越好）"
        viewBinding.bottomLayout.rootLayout.setBackgroundColor(Color.WHITE)
        // Setting the text here does not update the counter, because the watcher is only attached
        // below.
        declaration?.run {
            if (isNotEmpty()) {
                viewBinding.declarationContent.setText(this)
            }
        }
        viewBinding.declarationContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The watcher runs on typing and on the session setText below, which also enables the
            // button.
            override fun afterTextChanged(editable: Editable?) {
                declaration = editable.toString()
                viewBinding.lengthText.text = "${editable.toString().length}/300"
                updateConfirmButton(editable?.length ?: 0)
            }
        })

        val myUser = AppSession.getInstance().loadMember()
        // A non-empty cached pledge takes priority over the text passed in the arguments.
        if (!StringUtils.isEmpty(myUser?.love?.pledge)) {
            viewBinding.declarationContent.setText(myUser?.love?.pledge)
            declaration = myUser?.love?.pledge
        }
        // Places the cursor after any prefilled text.
        viewBinding.declarationContent.setSelection(viewBinding.declarationContent.text.length)
        viewBinding.lengthText.text = "${viewBinding.declarationContent.text.length}/300"

        viewBinding.declarationContent.requestFocus()
        // The soft keyboard is requested 500 ms later rather than at once; if the fragment has no
        // context by then, nothing is shown.
        viewBinding.declarationContent.postDelayed({
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                showSoftInput(viewBinding.declarationContent, 0)
            }
        }, 500)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
    }

    override fun onVeryEduSchoolResult(bean: VeryEduSchoolResultBean?) {
        super.onVeryEduSchoolResult(bean)
    }

    /**
     * SchoolView callback. If the cached member or its love object is null, pledge is not set, but
     * saveMember and the event still run.
     */
    override fun saveDeclaration() {
        val myUser = AppSession.getInstance().loadMember()
        myUser?.apply {
            love?.apply {
                pledge = declaration
            }
        }
        AppSession.getInstance().saveMember(myUser)
        // 发送通知
        EventBusHelper.post(MemberUpdateEvent())
        AnalyticsUtil.onPageExit()
    }

    /**
     * Any length enables the button; the 50-character threshold only chooses the background, and
     * the click handler enforces the rule.
     */
    private fun updateConfirmButton(length: Int) {
        val viewBinding = binding ?: return
        viewBinding.bottomLayout.confirmText.isEnabled = true
        if (length < 50) {
            viewBinding.bottomLayout.confirmText.setBackgroundResource(R.drawable.mine_countdown_bg_shape)
        } else {
            viewBinding.bottomLayout.confirmText.setBackgroundResource(R.drawable.mine_countdown_bg_enable_shape)
        }
    }
}
