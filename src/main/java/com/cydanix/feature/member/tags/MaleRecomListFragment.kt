/*
 * Shows a list of recommended members fetched from MemberApi and reports the user's choice through
 * an exit callback. The binding is inflated only once, and that first inflation both wires the
 * title click and starts the fetch; the response then fills the RecyclerView. An item click stores
 * the selection, while a title click leaves it unset. Both paths go through exit, which passes a
 * Member built from the selection, or null, to the listener and then pops the navigator.
 */
package com.cydanix.feature.member.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.LoginRegisterTracker
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import task.postDelayed as runAfter
import app.util7.isContextAlive
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.tags.adapter.RecomMemberListAdapter
import com.cydanix.feature.member.tags.bean.RegisterRecomMember
import com.cydanix.feature.member.tags.databinding.LoginGuideChoiceFriendBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import member.register.tags.MemberApi

class MaleRecomListFragment : BaseImmersiveFragment() {
    private var mSelectedMember: RegisterRecomMember? = null
    private var _binding: LoginGuideChoiceFriendBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!
    private var mOnExit: ((Member?) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reusing the kept binding on later onCreateView calls avoids running initView and the
        // fetch a second time.
        if (_binding == null) {
            _binding = LoginGuideChoiceFriendBinding.inflate(inflater, container, false)
            initView()
            getRecomMemberList()
        }
        return _binding?.root
    }

    private fun getRecomMemberList() {
        RetrofitProvider.instance.getInstanceForClass(MemberApi::class.java)
            .fetchRecommendMembers()
            .enqueue {
                onResponse { isCache, response ->
                    runAfter {
                        // The response may arrive after the fragment has lost its context, so this
                        // returns early before requireContext or binding could throw.
                        if (!context.isContextAlive()) {
                            return@runAfter
                        }
                        binding.recyclerView.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        val adapter =
                            RecomMemberListAdapter(requireContext(), response.data as? List<RegisterRecomMember>)
                        binding.recyclerView.adapter = adapter
                        adapter.setOnItemClickListener {
                            mSelectedMember = it
                            LoginRegisterTracker.trackLoginRegisterClick("choose_friend", "choose")
                            exit()
                        }
                    }
                }
            }
    }

    private fun initView() {
        binding.emptyText.text = "以下老玩家希望和你一起\n玩转${AppGlobals.getAppName()}"
        binding.titleText.setOnClickListener {
            LoginRegisterTracker.trackLoginRegisterClick("choose_friend", "refuse")
            exit()
        }
        setOnBackListener {
        }
    }

    fun exit() {
        runAfter {
            // The listener receives the chosen member, or null when none was picked, before
            // popBack runs; requireContext below throws if the fragment is detached by the time
            // this block executes.
            mOnExit?.invoke(if (mSelectedMember != null) Member().apply {
                id = mSelectedMember?.user_id
                nickname = mSelectedMember?.nickname
                avatar_url = mSelectedMember?.avatar_url
            } else null)
            NavigatorHolder.instance.getNavigator(requireContext()).popBack()
        }
    }

    /**
     * Calling this with no argument clears the listener.
     */
    fun setOnExitListener(mOnExit: ((Member?) -> Unit)? = null) {
        this.mOnExit = mOnExit
    }

    companion object
}
