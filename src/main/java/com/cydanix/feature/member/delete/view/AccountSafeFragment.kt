/*
 * Builds the account security screen from the signed-in member and the remote configuration, and
 * wires each row to a route, a web page or a dialog. onCreateView inflates the binding once,
 * reuses it afterwards and then calls initView. initView reads AuthSession.store and fills the
 * rows. The WeChat row and the real-name badge are completed later, in callbacks from that store.
 * On the first resume, onResume registers one member observer that re-runs initView through a weak
 * reference; on later resumes it calls initView directly.
 */
package com.cydanix.feature.member.delete.view

import android.os.Bundle
import java.lang.ref.WeakReference
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.RouterCallback
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.log6.LogFacade
import app.member.logout.LogoutPage
import app.dranolor.dialog.NavigatorHolder as Navigator
import router.Router
import app.session.AuthSession
import app.common.util.isNullish
import web.urls.WebUrls
import com.cydanix.core.common.data.wechat.WxLoginVerifyResult
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.member.delete.databinding.ActivityAccountSafeBinding
import com.cydanix.feature.member.delete.dialog.UnbindAuthTipsDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment

class AccountSafeFragment : BaseFragment() {

    /**
     * Inflated only while null, so every later onCreateView returns the same root view and reuses
     * the same row widgets.
     */
    private var mBinding: com.cydanix.feature.member.delete.databinding.ActivityAccountSafeBinding? = null

    /**
     * Set on the first onResume so the member observer is registered only once for each fragment
     * instance.
     */
    private var mMemberObserved = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = ActivityAccountSafeBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    private fun initView() {
        if (!isAdded && !isDetached) {
            return
        }
        // Snapshot taken once per initView and used to pick the real-name branch; the click
        // handler further down reads the store again instead.
        val member = AuthSession.store.member
        mBinding?.titleText?.text = getString(R.string.account_safe)
        mBinding?.arrowIcon?.setOnClickListener {
            Navigator.popBack()
        }

        mBinding?.topLayout?.setOnClickListener {
            Router.navigateWithParams("/webview", Pair("url", LogoutPage.getLogoutUrl()))
        }

        mBinding?.fourthItem?.setOnClickListener {
            // The current time in milliseconds is appended to the security URL, so each open
            // produces a different URL string.
            Router.navigateWithParams("/webview", Pair("url", WebUrls.getSecurityUrl() + System.currentTimeMillis()))
        }
        mBinding?.secondItem?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.navigate2("/account/phone/bind")
            }
        })


        // A null config gives a null here, and any missing level of the switch chain falls back to
        // false, which hides the WeChat row. A non-null config of another type would make this
        // cast throw.
        val AppConfiguration =  ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        var wxEnable = AppConfiguration?.tt_ab_switch?.wx_enable_list_android?.get(AppGlobals.appContext.getPackageName()) ?: false

        if (wxEnable){
            // Shown before the fetch returns; the callback may then hide it again, depending on
            // can_modify.
            mBinding?.firstItem?.setVisibility(View.VISIBLE)
            AuthSession.store.fetchWxAuthInfo { wxAccount ->

                // can_modify 为false的时候代表不能更改
                if (wxAccount?.can_modify == false){
                    mBinding?.firstItem?.setVisibility(View.GONE)
                }else{
                    mBinding?.firstItem?.setVisibility(View.VISIBLE)
                }

                LogFacade.info("AccountSafeFragment", "getWxAccount::wxAccount="+wxAccount)
                // Bound means the auth info list is non-null and non-empty. Only its first entry
                // supplies the nickname, the avatar and the auth id.
                val hasBind = !wxAccount?.wx_auth_info.isNullOrEmpty()
                if (hasBind) {
                    mBinding?.firstItem?.setBadge(wxAccount?.wx_auth_info?.getOrNull(0)?.nickname)
                    mBinding?.firstItem?.setBadgeIcon(wxAccount?.wx_auth_info?.getOrNull(0)?.avatar_url)
                } else {
                    mBinding?.firstItem?.setBadge(null)
                    mBinding?.firstItem?.setBadgeIcon(null)
                }
                mBinding?.firstItem?.setMoreTitle(if (hasBind) "解绑微信" else "绑定微信")
                mBinding?.firstItem?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        if (hasBind) {
                            // A missing auth id or phone becomes an empty string, so the route is
                            // still built with all three parameters.
                            val authId = wxAccount?.wx_auth_info?.getOrNull(0)?.auth_id ?: ""
                            val phone = wxAccount?.phone ?: ""
                            Router.buildRoute("/account/wx/bind_auth")
                                .addParameter("action", "unbind")
                                .addParameter("auth_id", authId)
                                .addParameter("phone", phone)
                                .build()

                        } else {
                            (Router.buildRoute("/login/wechat/wx_auth")
                                .build() as RouterCallback<WxLoginVerifyResult>)
                                .enqueue { result ->
                                    LogFacade.info("AccountSafeFragment", "doChangeWxAccount::data="+result)
                                    if (result?.success == true) {
                                        // A successful authorization with no auth id is reported
                                        // as WeChat already bound to another account. A toast is
                                        // shown and no bind route is built.
                                        if (result?.loginBean?.auth_id.isNullOrEmpty()) {
                                            ToastUtils.showToast("微信已经绑定其他账号")
                                            return@enqueue
                                        }
                                        val authId = result?.loginBean?.auth_id ?: ""
                                        // The phone comes from the account captured by the outer
                                        // fetch callback, not from the authorization result.
                                        val phone = wxAccount?.phone ?: ""
                                        Router.buildRoute("/account/wx/bind_auth")
                                            .addParameter("action", "auth_bind")
                                            .addParameter("auth_id", authId)
                                            .addParameter("phone", phone)
                                            .build()
                                    } else {
                                        ToastUtils.showToast("绑定微信失败，请稍后再试")
                                    }
                                }
                        }

                    }
                })
            }
        }else{
            mBinding?.firstItem?.setVisibility(View.GONE)
        }

        // real_status 1 shows the verified name. 2 marks real-name done but face recognition not
        // done. Any other value is treated as unverified, and both of these cases open the same
        // auth start route.
        if (member.real_status == 1) {
            // A nullish name falls back to a fixed verified label, so the badge is never left
            // empty for a verified member.
            AuthSession.store.fetchRealName { name ->
                if (name.isNullish()) {
                    mBinding?.thirdItem?.setBadge("已认证")
                } else {
                    mBinding?.thirdItem?.setBadge(name)
                }
            }

            mBinding?.thirdItem?.setOnClickListener {
                // Reads the live member at click time, so real_unbundle reflects the current store
                // rather than the snapshot. If it is false, a toast says unbinding is blocked.
                if (AuthSession.store.member.real_unbundle) {
                    Navigator.showDialog(UnbindAuthTipsDialog())
                } else {
                    ToastUtils.showToast("您的账号处于封禁或处罚中状态，无法解绑")
                }

            }
        }else if(member.real_status == 2){
            mBinding?.thirdItem?.setBadge("已实名未人脸识别")
            mBinding?.thirdItem?.setOnClickListener {
                Router.navigate2("/auth/start?scene=RPBioOnly");
            }
        } else {
            mBinding?.thirdItem?.setBadge("未实名")

            mBinding?.thirdItem?.setOnClickListener {
                Router.navigate2("/auth/start?scene=RPBioOnly");
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mMemberObserved) {
            mMemberObserved = true
            // The observer holds the fragment only weakly, so once the fragment is collected the
            // callback does nothing instead of keeping it reachable.
            val fragmentRef = WeakReference(this)
            AuthSession.store.observeMember { member ->
                fragmentRef.get()?.initView()
            }
        } else {
            // The observer already exists on later resumes, so the rows are rebuilt directly from
            // the current store state.
            initView()
        }
    }
}
