/*
 * Shows six tab images that switch a child list fragment between categories, with each tab sending
 * its own numeric code to the child. initView creates the child once, seeds it with code 200 and
 * highlights the matching image4 tab. Every click goes through selectTab, which resets all six
 * tabs to their normal look, then highlights the clicked one and calls changeData. The child is
 * placed into its container in onResume rather than in onCreateView. refresh returns the page to
 * the image4 tab, and bindData only stores the pet info passed in.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.DressConfig
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCpSpaceCatShowSkinBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.log6.LogFacade

class TabCatShowSkinFragment : BaseFragment() {

    private val TAG = "TabCatShowSkinFragment"

    private var mBinding: FragmentTabCpSpaceCatShowSkinBinding? = null

    private var mSpinePetInfo: SpinePetInfo? = null
    private var mSelectItem: DressConfig? = null

    /**
     * The child is created once and kept for this fragment's lifetime, so it outlives view
     * recreation and is the same instance that onResume attaches.
     */
    private var mFragment: TabCatShowDressListFragment? = null

    private fun initView() {
        mBinding?.let {
            LogFacade.info(TAG, "initView")
            if (mFragment == null) {
                mFragment = TabCatShowDressListFragment()
            }
            // Code 200 matches the image4 tab selected on the next line, so the initial data and
            // the highlight agree.
            mFragment?.bindData(200)
            selectTab(it.image4)

            // All six listeners route to selectTab, which tells the tabs apart by view id.
            it.image4.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })
            it.image3.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })
            it.image1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })
            it.image2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })
            it.image5.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })
            it.image6.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })
        }
    }

    private fun selectTab(v: View?) {
        val it = mBinding ?: return
        // Every tab is reset first so only the matched tab stays highlighted afterwards;
        // background 0 removes the highlight drawable.
        it.image4.apply {
            setImageResource(ResourceIds.tab4Normal)
            setBackgroundResource(0)
        }
        it.image3.apply {
            setImageResource(ResourceIds.tab3Normal)
            setBackgroundResource(0)
        }
        it.image1.apply {
            setImageResource(ResourceIds.tab1Normal)
            setBackgroundResource(0)
        }
        it.image2.apply {
            setImageResource(ResourceIds.tab2Normal)
            setBackgroundResource(0)
        }
        it.image5.apply {
            setImageResource(ResourceIds.tab5Normal)
            setBackgroundResource(0)
        }
        it.image6.apply {
            setImageResource(ResourceIds.tab6Normal)
            setBackgroundResource(0)
        }

        // Tab to code mapping: image4 200, image3 301, image1 302, image2 300, image5 303, image6
        // 304. A null view, or an id that matches none, leaves all tabs normal and sends nothing
        // to the child. Example: tapping image1 resets all six, then sets tab1Selected with the
        // highlight background and calls changeData(302).
        when (v?.id) {
            DranoLorApiConstants.image4Id -> {
                it.image4.setImageResource(ResourceIds.tab4Selected)
                it.image4.setBackgroundResource(ResourceIds.tabSelectedBackground)
                mFragment?.changeData(200)
            }
            DranoLorApiConstants.image3Id -> {
                it.image3.setImageResource(ResourceIds.tab3Selected)
                it.image3.setBackgroundResource(ResourceIds.tabSelectedBackground)
                mFragment?.changeData(301)
            }
            DranoLorApiConstants.image1Id -> {
                it.image1.setImageResource(ResourceIds.tab1Selected)
                it.image1.setBackgroundResource(ResourceIds.tabSelectedBackground)
                mFragment?.changeData(302)
            }
            DranoLorApiConstants.image2Id -> {
                it.image2.setImageResource(ResourceIds.tab2Selected)
                it.image2.setBackgroundResource(ResourceIds.tabSelectedBackground)
                mFragment?.changeData(300)
            }
            DranoLorApiConstants.image5Id -> {
                it.image5.setImageResource(ResourceIds.tab5Selected)
                it.image5.setBackgroundResource(ResourceIds.tabSelectedBackground)
                mFragment?.changeData(303)
            }
            DranoLorApiConstants.image6Id -> {
                it.image6.setImageResource(ResourceIds.tab6Selected)
                it.image6.setBackgroundResource(ResourceIds.tabSelectedBackground)
                mFragment?.changeData(304)
            }
        }
    }

    fun bindData(spinePetInfo: SpinePetInfo?) {
        mSpinePetInfo = spinePetInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated and wired only once; mBinding is never cleared in this class, so later
        // onCreateView calls return the same root view.
        if (mBinding == null) {
            mBinding = FragmentTabCpSpaceCatShowSkinBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LogFacade.info(TAG, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Puts the same child into the container on every resume; commit is asynchronous, so the
        // child is attached after this method returns.
        mFragment?.let {
            childFragmentManager.beginTransaction().replace(DranoLorApiConstants.fragmentContainerId, it).commit()
        }
    }

    fun refresh() {
        // Passing image4 makes selectTab highlight it and call changeData(200), matching the
        // initial state.
        selectTab(mBinding?.image4)
    }
}
