/*
 * Shows the account cancellation screen: a child web fragment loads a fixed page, and the first
 * time that page finishes loading, the countdown view is disabled and counts down for 15 seconds
 * before it is enabled again with the apply text. Clicking the countdown view asks the presenter
 * to request logout. The presenter answers through showLoading and showCancelAccount, and
 * showCancelAccount opens CancelAccountFragment with the phone from the returned bean. The timer
 * subscription is kept in a field so onDestroy can stop it before the binding is cleared.
 */
package cn.com.elradex.mine.setting

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.base.client.mine.setting.contract.AccountSecurityPresenter
import app.base.client.mine.setting.contract.AccountSecurityView
import app.base.client.mine.setting.model.AccountSecurityModel
import app.base.client.mine.setting.presenter.AccountSecurityPresenterImpl
import cn.com.elradex.mine.commom.base.LogoutRequestBean
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentAccountSecurityBinding
import com.daltavia.feature.webview.ui.WebContentFragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import core.app.common.base.navigation.AnalyticsUtil
import com.daltavia.feature.webview.ui.WebViewListener as WebLoadListener
import java.util.concurrent.TimeUnit

/**
 * 功能：账户安全
 */
class MineAccountSecurityFragment : MineBaseFragment<FragmentAccountSecurityBinding>(), AccountSecurityView {
    /**
     * The presenter is built with this fragment as its view, so its results come back through
     * showLoading, showCancelAccount and onLogoutRequestFailed.
     */
    private var presenter: AccountSecurityPresenter = AccountSecurityPresenterImpl(this, AccountSecurityModel())
    private var webContentFragment: WebContentFragment? = null
    /**
     * This flag makes only the first finished page load start the countdown, so later loads or
     * redirects inside the web view do not restart it.
     */
    private var pageLoaded = false
    /**
     * The same tag is used to add the web fragment and to look it up, so a fragment the child
     * manager already holds is not added a second time.
     */
    private val webContentTag = "web_content"
    /**
     * This is the number of ticks. intervalRange emits 0 to 14, so the label shows 15 down to 1.
     */
    private val countdownSecond = 15

    private var countdownDisposable: Disposable? = null

    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.popFragment()
        }
    }

    override fun initViews() {
        binding?.run {
            AccountSecurityTopBar.tvTitle.text = getString(R.string.cancel_account)

            addWebContent()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccountSecurityBinding {
        return FragmentAccountSecurityBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        binding?.run {
            AccountSecurityTopBar.ivBack.setOnClickListener(BackClickListener)

            countdown.setOnClickListener {
                presenter.requestLogout()
            }
        }
    }

    override fun onLogoutRequestFailed() {}

    private fun resetCountdownView() {
        binding?.run {
            countdown.isEnabled = true
            countdown.text = getString(R.string.apply_cancellation)
        }
    }

    private fun addWebContent() {
        // When a fragment with this tag already exists, nothing here runs, webContentFragment
        // stays null, and no listener is attached from this method.
        if (childFragmentManager.findFragmentByTag(webContentTag) == null) {
            webContentFragment = WebContentFragment().apply {
                this?.apply {
                    val bundle = Bundle()
                    bundle.putString("url", "https://h5.app.example/webview/page/landing/logout-md/logout.html")
                    arguments = bundle
                }
            }

            // The listener is set before the add transaction, so it is in place before the page
            // can report that it has finished.
            webContentFragment?.let { fragment ->
                fragment.setWebListener(object : WebLoadListener {
                    /**
                     * 加载完成，开始计时
                     */
                    override fun onPageFinished(view: WebView?, url: String?) {
                        if (!pageLoaded) {
                            startCountdown()
                            pageLoaded = true
                        }
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                    }

                    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

                    }
                })
            }

            if (webContentFragment != null) {
                childFragmentManager.beginTransaction().also {
                    it.add(R.id.webviewDes, webContentFragment!!, webContentTag)
                    // commitAllowingStateLoss lets the add go through even after the state has
                    // been saved, although the add may then be missing after a later state
                    // restore.
                    it.commitAllowingStateLoss()
                }
            }
        }
    }

    private fun startCountdown() {
        // The view stays disabled while counting, so its click cannot reach requestLogout until
        // the count completes.
        binding?.countdown?.isEnabled = false

        // The first tick fires at once and the rest follow one second apart on an io thread. They
        // are observed on the main thread, so the text updates run on the UI thread. For example,
        // tick 0 shows 15 and tick 14 shows 1.
        countdownDisposable =
            Flowable.intervalRange(0, countdownSecond.toLong(), 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (binding != null && binding?.countdown != null) {
                        binding?.countdown?.text = String.format(getString(R.string.apply_cancellation_countdown), countdownSecond - it)
                    }
                }.doOnComplete {
                    // After the fifteenth tick the view is enabled again and shows the apply text.
                    resetCountdownView()
                }.subscribe()
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            binding?.loading?.show()
        } else {
            binding?.loading?.hide()
        }
    }

    override fun showCancelAccount(bean: LogoutRequestBean?) {
        // When bean is null, null is passed as the phone.
        AnalyticsUtil.startFragment(CancelAccountFragment.newInstance(bean?.phone))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops any ticks still pending, so neither doOnNext nor doOnComplete runs after
        // this point.
        countdownDisposable?.run {
            if (!isDisposed) dispose()
        }
        // With binding cleared, later callbacks skip their view updates through the null checks.
        if (binding != null) {
            binding = null
        }
    }

    companion object {
        fun create(): MineAccountSecurityFragment {
            return MineAccountSecurityFragment()
        }
    }

}
