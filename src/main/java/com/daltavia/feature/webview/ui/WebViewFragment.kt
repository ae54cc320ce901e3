/*
 * Builds the web screen in two steps. onCreate binds the route parameters and settles the URL, and
 * onCreateView then shows or hides the title bar and puts a WebContentFragment in the container.
 * That child gets the fields as its arguments and reports page events back to this fragment. The
 * title text follows each finished page's title, and a close request from the page acts like the
 * back key.
 */
package com.daltavia.feature.webview.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.router.config.Router
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.webview.databinding.WebviewFragmentBinding

/**
 * The full-page web screen of the route "/webview": a title bar over a [WebContentFragment] that
 * loads [url]. Route parameters are filled in by [WebViewFragmentInjection].
 */
class WebViewFragment : BaseFragment() {

    private val TAG = "WebViewFragment"

    var url: String? = null
    var page_url: String? = null
    var show_title_bar: Boolean = true
    var js_enable: Boolean = true
    var post_data: String? = null
    var is_transparent: Boolean = false

    private var binding: WebviewFragmentBinding? = null
    private var content: WebContentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The url fallback below reads the fields this binding fills, so it has to come after this
        // call.
        Router.bind(this)
        // page_url is the older name of the same parameter.
        if (url.isNullOrEmpty()) {
            url = page_url
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = WebviewFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.title.container.visibility = if (show_title_bar) View.VISIBLE else View.GONE
        binding.title.backIcon.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // If the container already holds a WebContentFragment, for example one the fragment
        // manager restored, it is reused and keeps its own arguments; only a newly created one
        // receives the current fields.
        val content = (childFragmentManager.findFragmentById(binding.container.id) as? WebContentFragment)
            ?: WebContentFragment().also {
                it.arguments = Bundle().apply {
                    putString("url", url)
                    putBoolean("js_enable", js_enable)
                    putString("post_data", post_data)
                    putBoolean("is_transparent", is_transparent)
                }
                // commitNow adds the child at once instead of on a later pass of the main thread.
                childFragmentManager.beginTransaction().replace(binding.container.id, it).commitNow()
            }
        this.content = content
        content.setWebListener(object : WebViewListener {
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

            override fun onPageFinished(view: WebView?, url: String?) {
                // Goes through the field rather than the local binding, so a page that finishes
                // after onDestroyView finds null and changes nothing.
                this@WebViewFragment.binding?.title?.titleText?.text = view?.title
            }

            override fun onClose() {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
