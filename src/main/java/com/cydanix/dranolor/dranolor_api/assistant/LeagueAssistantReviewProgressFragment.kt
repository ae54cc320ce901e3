/*
 * Shows a read-only review-progress screen for one league form handed over through the router.
 * onCreate calls Router.inject, which fills mLeagueForm, and onCreateView then inflates the
 * binding once and fills every view from that form in initView. Role checkboxes appear only for
 * roles listed in the form's target_role and are always disabled. The form's images go into a
 * horizontal list that cannot delete them, and the status code picks the button label. Because
 * initView reads mLeagueForm only once, the form must be injected before the view is created, and
 * later changes to it are not shown.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.assistant.adapter.LeagueAssistantImageListAdapter
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantReviewProgressBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder
import router.Router
import router.withParam

class LeagueAssistantReviewProgressFragment : BaseFragment(false) {
    /**
     * Kept for the fragment's whole life, so a second onCreateView call reuses the same views
     * instead of building and filling them again.
     */
    private var mBinding: FragmentLeagueAssistantReviewProgressBinding? = null
    private val TAG = LeagueAssistantReviewProgressFragment::class.java.simpleName

    /**
     * Created on first use with deletion turned off, so this screen can only show the form's
     * pictures.
     */
    private val mPicAdapter: LeagueAssistantImageListAdapter<String> by lazy { LeagueAssistantImageListAdapter(false) }
    /**
     * Set by the injection class during onCreate; if it stays null the title is blank, every role
     * box is hidden and the button shows the default status label.
     */
    var mLeagueForm: LeagueFormBean? = null

    private fun initView() {
        mBinding?.let {
            mCheckRoleMap.clear()

            // Role id -> checkbox; only the roles targeted by the form are shown
            mCheckRoleMap[3] = it.fifthCheckBox
            mCheckRoleMap[7] = it.fourthCheckBox
            mCheckRoleMap[5] = it.secondCheckBox
            mCheckRoleMap[6] = it.firstCheckBox
            mCheckRoleMap[4] = it.thirdCheckBox
            // Example: with target_role holding 5 and 7, only secondCheckBox and fourthCheckBox
            // are visible; a null target_role hides all five. Every box is disabled so it only
            // displays the roles.
            for (roleEntry in mCheckRoleMap) {
                roleEntry.value.visibility =
                    if (mLeagueForm?.target_role?.let { it1 ->
                            it1.contains(roleEntry.key)
                        } == true) View.VISIBLE
                    else View.GONE
                roleEntry.value.isEnabled = false
            }

            it.titleBar.setMiddleTitle(mLeagueForm?.title?.toString() ?: "")
                .getLeftImg().setOnClickListener {
                    NavigatorHolder.popBack()
                }
            it.statusText.text = mLeagueForm?.title
            it.dateText.text = mLeagueForm?.content
            it.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.recyclerView.adapter = mPicAdapter
            mPicAdapter.setData(mLeagueForm?.images)
            mPicAdapter.itemClickListener = { url ->
                Router.buildRoute("/media/preview").withParam("imgList", listOf(url)).build()
            }
            // Status 1, a null status and any value other than 2 or 3 all get the same label.
            it.stateButton.text =
                when (mLeagueForm?.status) {
                    1 -> "审核中"
                    2 -> "已发送"
                    3 -> "驳回"
                    else -> "审核中"
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    /**
     * Maps each role id to its checkbox; it is filled in initView, which clears it first.
     */
    private val mCheckRoleMap = hashMapOf<Int, CheckBox>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating and calling initView only when no binding exists yet means a recreated view
        // keeps the state set up the first time.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantReviewProgressBinding.inflate(
                inflater, container, false
            )
            initView()
        }
        return mBinding?.root
    }

}
