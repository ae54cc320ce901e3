/*
 * Shows the people-search screen in this tab's frame container when the view is first created.
 * onCreateView inflates the binding once and calls initView, which takes the activity's fragment
 * manager and passes the screen to switchFragment; that adds it if needed, shows it, hides any
 * other attached fragment from the list, commits, and logs any exception.
 */
package com.briderix.square_api

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.briderix.square_api.databinding.TabSquareFragmentLayoutBinding
import com.briderix.square_peoplesearch.SquarePeopleSearchFragment
import com.daltavia.core.uikit.containers.BaseFragment
import app.log6.LogFacade

class TabSquareFragment : BaseFragment() {

    private val tag: String = javaClass.simpleName
    private val peopleSearchFragment = SquarePeopleSearchFragment()
    /**
     * switchFragment hides the added entries of this list other than the one shown; with a single
     * entry, nothing else is hidden.
     */
    private val fragments = listOf(peopleSearchFragment)
    private var binding: TabSquareFragmentLayoutBinding? = null
    /**
     * Null until showPeopleSearch runs or when there is no activity; every transaction call is
     * then skipped.
     */
    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null

    fun showPeopleSearch() {
        fragmentManager = activity?.supportFragmentManager
        fragmentTransaction = fragmentManager?.beginTransaction()
        switchFragment("peopleSearch", peopleSearchFragment)
    }

    fun switchFragment(tag: String, fragment: BaseFragment) {
        fragmentTransaction = fragmentManager?.beginTransaction()
        try {
            if (!fragment.isAdded) { // 判断 fragment 是否添加
                fragmentTransaction?.add(R.id.flayot_square, fragment, tag)
                fragmentTransaction?.show(fragment)
            } else {
                fragmentTransaction?.show(fragment)
            }
            // hide every other fragment that is already attached
            fragments.forEach {
                if (it !== fragment && it.isAdded) {
                    fragmentTransaction?.hide(it)
                }
            }
            // Commits even after state is saved, so the change can be lost on restore.
            fragmentTransaction?.commitAllowingStateLoss()
        } catch (e: Exception) {
            // this.tag is the class-name field, since the parameter shadows it.
            LogFacade.error(this.tag, e.toString())
        }
    }

    fun initView() {
        showPeopleSearch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setStatusColor(Color.WHITE)
        // A kept binding skips initView, so the screen is only added on the first view creation.
        if (binding == null) {
            binding = TabSquareFragmentLayoutBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
