/*
 * Dialog fragment that shows the rewards held in data, which Router.inject fills in during
 * onCreate. onCreateView inflates the binding once and sizes the window. onViewCreated then picks
 * a layout. A single reward shows as one icon with a name-and-count line. Any other count,
 * including none or a null list, goes to a vertical list adapter. Tapping the title dismisses the
 * dialog.
 */
package com.fennevik.skill.dilaog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennevik.skill.adapter.SkillRewardListAdapter
import com.fennevik.skill.bean.SkillRewardBean
import com.fennevik.skill.skill_main.databinding.DialogSkillRewardBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import router.Router

open class SkillRewardDialog : BaseDialogFragment() {

    private var mBinding: DialogSkillRewardBinding? = null
    private var adapter: SkillRewardListAdapter? = null

    var data: SkillRewardBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before the view exists, because initView reads data and expects it
        // already set.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across calls, so a later onCreateView returns the same root instead
        // of inflating again.
        if (mBinding == null) {
            mBinding = DialogSkillRewardBinding.inflate(inflater, container, false)
            dialog?.window?.apply {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
                // content.
                setLayout(-1, -2)
            }
        }
        return mBinding?.root
    }

    override fun dismissAllowingStateLoss() {
        // Does nothing when the fragment is not attached or has no manager, so a late tap cannot
        // dismiss a detached dialog.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Returns without setting up any views when there is no context.
        val context = context ?: return
        mBinding?.apply {
            // Only a list of exactly one entry takes this branch; sizes 0 or 3, or a null list,
            // all go to the list branch, which hands the list to the adapter as it is.
            if (data?.rewards?.size == 1) {
                val reward = data?.rewards?.firstOrNull()
                rewardList.visibility = View.GONE
                leftIcon.visibility = View.VISIBLE
                descText.visibility = View.VISIBLE
                if (reward != null) {
                    ImageLoader.loadUrl(leftIcon, reward.icon_url)
                    // For example, name Rose with count 3 shows as "Rosex3"; the lint suppression
                    // covers this built string.
                    descText.text = "${reward.name}x${reward.count}"
                }
            } else {
                rewardList.visibility = View.VISIBLE
                leftIcon.visibility = View.GONE
                descText.visibility = View.GONE
                rewardList.layoutManager = LinearLayoutManager(context)
                // A new adapter is created each time initView runs.
                adapter = SkillRewardListAdapter()
                adapter?.setData(data?.rewards)
                rewardList.adapter = adapter
            }
            titleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Returns empty extras instead of the fragment's default, so view model factories get no
     * default arguments or saved-state entries from it.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }
}
