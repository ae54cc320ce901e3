/*
 * Shows a member's real-name state and wires its rows to navigation, dialogs or toasts.
 * onCreateView inflates the binding once and calls initView, which reads the session member and
 * picks badge text and click actions by real_status. onResume registers one member observer per
 * fragment instance through a weak reference, and later resumes call onMemberChanged directly.
 * That method rebuilds the view and pops back when status becomes 0 or 1.
 */
package com.cydanix.feature.member.delete.view

import android.os.Bundle
import java.lang.ref.WeakReference
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.delete.databinding.FragmentRealNameDetailBinding
import com.cydanix.feature.member.delete.dialog.UnbindAuthTipsDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder as Navigator
import router.Router
import app.session.AuthSession as AppSession
import app.common.util.isNullish
import app.common3.ToastUtils

class RealNameDetailFragment : BaseFragment() {

    /**
     * Kept across view recreation, so onCreateView reuses it rather than inflating again.
     */
    private var mBinding: FragmentRealNameDetailBinding? = null
    /**
     * Set on the first resume so observeMember is called only once per fragment instance.
     */
    private var memberObserved = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentRealNameDetailBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    private fun initView() {
        if (!this.isAdded && !this.isDetached) {
            return
        }
        val member = AppSession.instance.member
        mBinding?.apply {
            statusText.text = "实名认证"
            arrowIcon.setOnClickListener { Navigator.popBack() }
            when (member.real_status) {
                1, 2 -> {
                    // The badge shows the fetched body, and a nullish body falls back to the fixed
                    // verified label.
                    AppSession.instance.store.fetchRealName { body ->
                        if (body.isNullish()) {
                            idItem.setBadge("已认证")
                        } else {
                            idItem.setBadge(body)
                        }
                    }
                    idItem.setOnClickListener {
                        // Read from the session at click time, not from the member captured when
                        // the view was built.
                        if (AppSession.instance.member.real_unbundle) {
                            Navigator.showDialog(UnbindAuthTipsDialog())
                        } else {
                            ToastUtils.showToast("您的账号处于封禁或处罚中状态，无法解绑")
                        }
                    }
                }

                else -> {
                    idItem.setBadge("未实名")
                    idItem.setOnClickListener {
                        Router.navigate("/auth/start?scene=RPBioOnly")
                    }
                }
            }
            nameItem.setOnClickListener {
                Router.navigate("/auth/start?scene=fvbioonly")
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // One observer for the page's life; a later resume re-checks the member itself.
        if (memberObserved) {
            onMemberChanged()
            return
        }
        memberObserved = true
        // The observer keeps only a weak reference to the fragment, so once the fragment is
        // collected its callbacks do nothing.
        val fragmentRef = WeakReference(this)
        AppSession.instance.store.observeMember { member ->
            fragmentRef.get()?.onMemberChanged()
        }
    }

    private fun onMemberChanged() {
        // Changes that arrive while paused are dropped, because the next onResume calls this
        // method itself.
        if (!isResumed) {
            return
        }
        // Rebuilds badges and listeners from the latest member before deciding whether to leave.
        initView()
        val newMember = AppSession.instance.member
        // Leave the page when the refreshed real-name status is 1 or 0
        when (newMember.real_status) {
            1 -> {
                Navigator.popBack()
            }

            0 -> {
                Navigator.popBack()
            }
        }
    }

}
