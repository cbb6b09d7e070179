/*
 * Shows a web page in a WebView, loaded from the URL given to newInstance, and checks each
 * navigation for fixed card-adding or payment result patterns, calling onBackPressed when one
 * matches. onDestroyView saves the WebView state into webViewState and onViewCreated restores it,
 * so a view rebuilt from the back stack resumes the page. Only when there is no saved state is the
 * URL loaded afresh. The inner client dismisses the loading dialog opened in initUI and passes
 * non-http(s) URLs to other apps.
 */
package com.project.WhiteCoat.presentation.fragment.zalo_web_view

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import com.project.WhiteCoat.databinding.FragmentPaymentWebViewBinding
import com.project.WhiteCoat.eventbus.GetActiveRebuyMedsEvent
import com.project.WhiteCoat.presentation.fragment.PaymentWebViewFragment
import com.project.WhiteCoat.utils.SharedManager

import org.greenrobot.eventbus.EventBus

class ZaloWebViewFragment: PaymentWebViewFragment() {

    private lateinit var binding: FragmentPaymentWebViewBinding

    /**
     * Empty until onCreate copies the argument, and stays empty if the argument is missing or
     * null.
     */
    private var zaloWebViewUrl = ""

    /**
     * Outlives the view but not the fragment instance, so it covers back-stack returns;
     * onViewCreated prefers it over savedInstanceState.
     */
    private var webViewState: Bundle? = null

    companion object {
        private const val URL_ARG = "url"

        /**
         * The URL goes into arguments so it is still present when the system recreates the
         * fragment.
         */
        fun newInstance(url: String): ZaloWebViewFragment {
            Log.d("TAG", "newInstance: webview")
            val fragment = ZaloWebViewFragment()
            val args = Bundle()
            args.putString(URL_ARG, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so instances should
        // come from newInstance.
        zaloWebViewUrl = requireArguments().getString(URL_ARG, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setFragmentActivity(context as FragmentActivity)
        binding = FragmentPaymentWebViewBinding.inflate(inflater, container, false)
        // Must follow the inflate, since initUI configures binding.webView.
        initUI()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuVisibility(true, 1, "", 0)
        setMenuBarBackground(true)
    }

    override fun initUI() {
        // Stays open until ZaloWebViewClient.onPageFinished dismisses it.
        loadingDialog()
        binding.webView.settings.run {
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            builtInZoomControls = true
        }
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // Set before onViewCreated loads anything, so redirects and page-finished events of the
        // first load reach this client.
        binding.webView.webViewClient = ZaloWebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restore order: state kept from this instance's last view, then the system's saved state,
        // else a fresh load.
        webViewState?.also { outState ->
            binding.webView.restoreState(outState)
        } ?: run {
            savedInstanceState?.let {
                binding.webView.restoreState(it)
            } ?: run {
                // A fresh load starts with no cached pages and no back history in the WebView.
                binding.webView.clearCache(true)
                binding.webView.clearHistory()
                binding.webView.loadUrl(zaloWebViewUrl)
            }
        }
    }

    override fun onDestroy() {
        // Posted sticky, so a subscriber that registers after this fragment is gone still receives
        // the event.
        EventBus.getDefault().postSticky(GetActiveRebuyMedsEvent())
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webViewState = Bundle()
        webViewState?.also {
            binding.webView.saveState(it)
        }
    }

    inner class ZaloWebViewClient: WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            // Both overloads route into one handler, so either callback gets the same handling.
            return handleOverrideUrlLoading(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Runs after every finished page, redirects included, so the dialog closes on the
            // first one.
            dismissDialog()
        }

        private fun appInstalledOrNot(uri: String): Boolean {
            val pm: PackageManager = requireActivity().packageManager
            return try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d("TAG", "appInstalledOrNot: " + e.message)
                false
            }
        }

        /**
         * Returning true stops the WebView loading the URL; false lets it load. Patterns are
         * substring checks tried in order: ".../whitecoat?type=addcard&result=CARDEXIST&id=7" sets
         * key_is_add_zalo_card_success and goes back, while result=FAIL only goes back.
         */
        private fun handleOverrideUrlLoading(view: WebView?, uri: String): Boolean {
            Log.d("ZaloWebView", "handleOverrideUrlLoading: $uri")
            if (uri.contains("whitecoat?type=addcard&result=SUCCESS")) {
                SharedManager.getInstance().putBoolean("key_is_add_zalo_card_success", true)
                onBackPressed()
                return true
            }else if (uri.contains("whitecoat?type=addcard&result=FAIL")){
                onBackPressed()
                return true
            }
            else if (uri.contains("whitecoat?type=addcard&result=CARDEXIST")){
                SharedManager.getInstance().putBoolean("key_is_add_zalo_card_success", true)
                onBackPressed()
                return true
            }
            else if (uri.contains("whitecoat?type=addcard&result=UNDEFINED")){
                onBackPressed()
                return true
            } else if (uri.contains("whitecoat?type=pay&result=SUCCESS")){
                onBackPressed()
                return true
            }else if (uri.contains("whitecoat?type=pay&result=FAIL")){
                onBackPressed()
                return true
            }
            else {
                // Non-web schemes are handed to an external app
                if(uri != null)
                    // A custom-scheme URL is opened with ACTION_VIEW; http and https return false
                    // and load inside the WebView.
                    if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            return true
                        } catch (ex: Exception) {
                            // If no app can open it, the error is logged and true is still
                            // returned, so the WebView does not load the scheme itself.
                            Log.i("TAG","shouldOverrideUrlLoading Exception:$ex")
                            return true
                        }
                    }else return false
            }

            return true
        }
    }
}
