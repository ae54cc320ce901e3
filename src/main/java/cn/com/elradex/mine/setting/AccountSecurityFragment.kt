/*
 * Account-cancellation screen that embeds a fixed logout web page in a child WebContentFragment.
 * The first time that page finishes loading, it disables the apply button for a countdown and
 * re-enables it at the end. Clicking the button asks the presenter to request logout. The
 * presenter answers through CancellationView: showLoading toggles the spinner and
 * showCancelAccount routes to CancelAccountFragment with the returned phone. The web listener, the
 * countdown and onDestroy share pageLoaded and disposable; onDestroy disposes a running countdown
 * and clears the binding.
 */
package cn.com.elradex.mine.setting

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.base.client.mine.setting.contract.AccountSecurityPresenter as CancellationPresenter
import app.base.client.mine.setting.contract.AccountSecurityView as CancellationView
import app.base.client.mine.setting.model.AccountSecurityModel as CancellationModel
import app.base.client.mine.setting.presenter.AccountSecurityPresenterImpl as CancellationPresenterImpl
import cn.com.elradex.mine.commom.base.LogoutRequestBean
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentAccountSecurityBinding
import com.daltavia.feature.webview.ui.WebContentFragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.router.config.Router
import com.daltavia.feature.webview.ui.WebViewListener
import java.util.concurrent.TimeUnit

class AccountSecurityFragment : MineBaseFragment<FragmentAccountSecurityBinding>(), CancellationView
{

    companion object
    {
        fun newInstance(): AccountSecurityFragment
        {
            return AccountSecurityFragment()
        }
    }

    // Holds the running countdown subscription so onDestroy can stop it before its callbacks touch
    // the view again.
    private var disposable: Disposable? = null
    // Set only when addWebFragment creates a new child; it stays null when the child manager
    // already holds a fragment under fragmentTag.
    private var webFragment: WebContentFragment? = null
    // Set after the first finished load, so later loads never start a second countdown that would
    // overwrite disposable.
    private var pageLoaded: Boolean = false
    // Built eagerly with this fragment as the view, so presenter callbacks land on this instance.
    var presenter: CancellationPresenter = CancellationPresenterImpl(this, CancellationModel())
    private val fragmentTag = "web_content"

    fun addWebFragment()
    {
        // Skips creation if a child with this tag already exists, so repeated calls never stack a
        // second web view in webviewDes.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null)
        {
            webFragment = WebContentFragment().apply {
                arguments = Bundle().apply {

                    putString("url", "https://h5.app.example/webview/page/landing/logout-md/logout.html")
                }
            }
            webFragment?.setWebListener(object : WebViewListener
            {
                override fun onPageStarted(view: WebView?,
                                           url: String?,
                                           favIcon: Bitmap?)
                {

                }

                override fun onPageFinished(view: WebView?,
                                            url: String?)
                {
                    // The countdown starts only once, on the first finished page load
                    if (!pageLoaded)
                    {
                        startCountdown()
                        pageLoaded = true
                    }
                }

                override fun onReceivedError(view: WebView?,
                                             errorCode: Int,
                                             description: String?,
                                             failingUrl: String?)
                {

                }
            })

            if (webFragment != null)
            {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.webviewDes, webFragment!!, fragmentTag)
                // Allows the add to go through even after state has been saved, at the risk that
                // it is not kept across a state restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun onLogoutRequestFailed()
    {

    }

    override fun showLoading(show: Boolean)
    {
        if (show)
        {
            getBinding()?.loading?.show()
        }
        else {
            getBinding()?.loading?.hide()
        }
    }

    override fun showCancelAccount(bean: LogoutRequestBean?)
    {
        // When bean is null, CancelAccountFragment.newInstance receives a null phone.
        Router.open(CancelAccountFragment.newInstance(bean?.phone))
    }

    override fun initData()
    {
        getBinding()?.apply {
            AccountSecurityTopBar.tvTitleRight.setOnClickListener(CancelClickListener)
            countdown.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The click itself does not disable the button, so each click triggers another
                    // requestLogout.
                    presenter.requestLogout()
                }
            })
        }
    }

    override fun initViews()
    {
        getBinding()?.apply {
            AccountSecurityTopBar.tvTitle.text = this@AccountSecurityFragment.getString(R.string.cancel_account)
            // Runs only when the binding exists, because it sits inside the apply block.
            addWebFragment()
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Stops a running countdown so doOnNext and doOnComplete no longer fire after destruction.
        disposable?.apply {
            if (!isDisposed) dispose()
        }
        if (getBinding() != null)
        {
            setBinding(null)
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountSecurityBinding {
        return FragmentAccountSecurityBinding.inflate(inflater, container, false)
    }

    private fun resetCountdown()
    {
        val binding = getBinding()
        if (binding != null && getBinding() != null)
        {
            binding.countdown.apply {
                isEnabled = true
                text = getString(R.string.apply_cancellation)
            }
        }
    }

    private fun startCountdown()
    {
        // Disabled before subscribing, so the button cannot be clicked while the countdown runs.
        getBinding()?.countdown?.isEnabled = false

        // Counts down 15 seconds, then enables the apply button again
        disposable = Flowable.intervalRange(0, 15, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (getBinding() != null)
                {
                    getBinding()?.countdown?.apply {
                        // intervalRange(0, 15, 0, 1s) emits 0 through 14, the first value at once.
                        // 15 - it therefore shows 15, 14, … 1, one step per second.
                        text = String.format(getString(R.string.apply_cancellation_countdown), 15 - it)
                    }
                }
            }
            .doOnComplete {
                // Runs right after the last tick (it = 14, label showing 1), restoring the enabled
                // state and the plain label.
                resetCountdown()
            }
            .subscribe()
    }
}
