/*
 * Shows a screen where the user picks up to MAX_COUNT tags from groups that a presenter loads,
 * then passes the chosen list to a callback from the caller and pops the screen. The fragment
 * creates MaleTagsPresenterImpl once, on the first view creation. The presenter drives the loading
 * state and the data back through the MaleTagsView methods, and the fragment posts each of those
 * updates through Threads.runOnMainDelayed. Confirm passes the selected tags, system back passes
 * an empty list, and the close icon leaves without calling the callback.
 */
package com.cydanix.feature.member.tags

import app.analytics.LoginRegisterTracker
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.tags.adapter.MaleUserTagsAdapter
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.cydanix.feature.member.tags.databinding.MaleTagsFragmentBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import member.register.tags.RegisterTagsRepository
import app.session.AuthSession
import app.task3.Threads

class MaleTagsFragment : BaseImmersiveFragment(), MaleTagsView {

    private var presenter: MaleTagsPresenter? = null

    private var mAdapter: MaleUserTagsAdapter? = null
    /**
     * Receives the final tag list; create sets it and exit invokes it before the screen pops.
     */
    private var mOnExit: ((tags: List<UserTag>) -> Unit)? = null
    fun setOnExitListener(listener: ((tags: List<UserTag>) -> Unit)? = null) {
        mOnExit = listener
    }

    /**
     * Posts to the main thread, then calls the callback first and pops navigation second, so the
     * caller still gets the tags when no context is attached; in that case only the pop is
     * skipped.
     */
    fun exit(tags: List<UserTag>) {
        Threads.runOnMainDelayed {

            mOnExit?.invoke(tags)
            this.context?.let {
                NavigatorHolder
                    .getNavigator(it)
                    .popBack()
            }
        }
    }

    private var _binding: MaleTagsFragmentBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView inflates the layout throws.
     */
    private val binding get() = _binding!!

    fun exitFragment() {
        // Intentionally empty.
    }

    private fun initView() {
        binding.textView2.text = "想在${AppGlobals.getAppName()}找哪种搭子？"
        val str = "最多选择${MAX_COUNT}个标签"
        val spannableString = SpannableString(str)
        // Colors only index 4, the character right after the four-character prefix. With MAX_COUNT
        // = 5 that is the digit 5, but a two-digit count such as 10 would leave its second digit
        // uncolored.
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#35DCC5")
            ),
            4,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textView.text = spannableString
        binding.button.setOnClickListener {

            LoginRegisterTracker.trackLoginRegisterClick("tag_page", "confirm")

            // Falls back to an empty list if loadTags has not built the adapter yet.
            val tags = mAdapter?.getSelectedTags() ?: listOf()
            exit(tags)
        }

        // Closing through this icon pops without calling mOnExit, unlike confirm and back.
        binding.imageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@MaleTagsFragment.context?.let {
                    NavigatorHolder
                        .getNavigator(it)
                        .popBack()
                }
            }

        })

        // Back still goes through exit, so the caller receives an empty list rather than no call
        // at all.
        setOnBackListener { exit(listOf()) }
    }

    companion object {
        /**
         * Builds the fragment with its exit callback already attached.
         */
        fun create(onExit: (tags: List<UserTag>) -> Unit): MaleTagsFragment {
            val fragment = MaleTagsFragment()
            fragment.setOnExitListener(onExit)
            return fragment
        }

        /**
         * Selection cap, passed to the adapter and shown in the hint text.
         */
        const val MAX_COUNT = 5
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding survives view recreation, so initView and the presenter setup run only on
        // the first call; later calls return the same root.
        if (_binding == null) {
            _binding = MaleTagsFragmentBinding.inflate(inflater, container, false)

            initView() // init view
            // Gender falls back to 0 when the session has no member.
            presenter =
                MaleTagsPresenterImpl(
                    this,
                    AuthSession.getStore().member?.sex ?: 0,
                    RegisterTagsRepository(),
                )
            presenter?.loadData()
        }
        return _binding?.root
    }

    override fun loadTags(tags: List<UserTagGroup>) {
        Threads.runOnMainDelayed {
            val list = arrayListOf<Pair<Int, UserTagGroup>>()
            tags.forEach {
                // Each group is added twice, tagged 1 and 2, so three groups yield six adapter
                // items.
                list.addAll(listOf(1 to it, 2 to it))
            }
            mAdapter = MaleUserTagsAdapter(MAX_COUNT, list)
            // Confirm stays enabled only while at least one tag is selected.
            mAdapter?.setOnSelectedTagsChangedListener { binding.button.isEnabled = it.isNotEmpty() }
            binding.recyclerView.adapter = mAdapter
        }
    }

    override fun setContentLoading(loading: Boolean) {
        Threads.runOnMainDelayed {
            if (loading) {
                binding.contentLoadingView.show()
            } else {
                binding.contentLoadingView.hide()
            }
        }
    }

    fun setSubmitLoading(loading: Boolean) {
        Threads.runOnMainDelayed {
            if (loading) {
                binding.submitLoadingView.show()
            } else {
                binding.submitLoadingView.hide()
            }
        }
    }

    override fun showMsg(msg: String) {
        // Blank messages show no toast.
        if (msg.isNotBlank()) ToastUtils.showToast(msg)
    }

}
