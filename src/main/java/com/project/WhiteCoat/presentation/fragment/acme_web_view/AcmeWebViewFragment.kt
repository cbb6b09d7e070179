/*
 * Shows a payment page in a WebView and turns the page's navigation into app flow. newInstance
 * packs the url, layer id and booking data into arguments, and onCreate reads them back.
 * onCreateView configures the WebView and its client. onViewCreated then restores earlier web
 * state or loads the url fresh. When a navigated url carries the success marker, the client clears
 * the booking's timers, schedules receipt generation, pops the fragment stack and shows a
 * completion dialog that picks the next screen. The failure marker triggers a back press instead,
 * and downloads are saved to the image directory once storage permission is held.
 */
package com.project.WhiteCoat.presentation.fragment.acme_web_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.project.WhiteCoat.R
import com.project.WhiteCoat.connection.ConnectionAsyncTask
import com.project.WhiteCoat.constant.APIConstants
import com.project.WhiteCoat.constant.PermissionConstant
import com.project.WhiteCoat.databinding.FragmentPaymentWebViewBinding
import com.project.WhiteCoat.eventbus.GetActiveRebuyMedsEvent
import com.project.WhiteCoat.presentation.dialog.DialogOK
import com.project.WhiteCoat.presentation.dialog.DialogOK2
import com.project.WhiteCoat.presentation.fragment.PaymentWebViewFragment
import com.project.WhiteCoat.presentation.fragment.complete_consultation.CompleteConsultationFragment
import com.project.WhiteCoat.presentation.fragment.confirm_art.ConfirmART
import com.project.WhiteCoat.presentation.fragment.consult_history_detail.ConsultFeedbackFragment
import com.project.WhiteCoat.presentation.fragment.history.HistoryFragment
import com.project.WhiteCoat.remote.BookingInfo
import com.project.WhiteCoat.remote.RefillMedicineInfo
import com.project.WhiteCoat.remote.response.history.HistoryBookingInfo
import com.project.WhiteCoat.tracking.EventProperty
import com.project.WhiteCoat.utils.MasterDataUtils
import com.project.WhiteCoat.utils.PermissionUtils
import com.project.WhiteCoat.utils.SharedManager
import com.project.WhiteCoat.utils.Utility
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class AcmeWebViewFragment : PaymentWebViewFragment(), AcmeWebViewContract.View {

    private lateinit var binding: FragmentPaymentWebViewBinding
    /**
     * Kept from onAttach so goToSummaryPage can still build dialogs after popupAllFragments has
     * removed this page. onCreateView casts it to FragmentActivity, so the host must be one.
     */
    private lateinit var context: Context

    /**
     * Read from arguments in onCreate and loaded only when no saved web state exists.
     */
    private var acmeWebViewUrl = ""
    private lateinit var layerId: String
    private lateinit var bookingInfo: BookingInfo
    private var refillMedicineInfo: RefillMedicineInfo? = null
    private var typeBooking: String? = null
    /**
     * Built by runnableGenerateReceipt and cancelled by goToGenerateReceipt before each new post.
     */
    private var generateReceiptAsyncTask: ConnectionAsyncTask? = null
    private var historyInfo: HistoryBookingInfo? = null
    /**
     * Created in onCreateView; the safe calls in goToGenerateReceipt make it a no-op before then.
     */
    private var handler: Handler? = null
    private var hasConsultEventProperty: EventProperty? = null
    /**
     * Filled in onDestroyView and preferred over savedInstanceState in onViewCreated. A view
     * rebuilt from the back stack therefore returns to the same page instead of reloading the url.
     */
    private var webViewState: Bundle? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance's arguments.
        this.acmeWebViewUrl = requireArguments().getString(URL_ARG, "")
        this.layerId = requireArguments().getString(LAYER_ID_ARG, "")
        // A missing booking fails this non-null cast. A missing history is allowed, and
        // callBackPopup treats a null history as the open consulting flow.
        this.bookingInfo = requireArguments().getSerializable(BOOKING_INFO_ARG) as BookingInfo
        this.historyInfo = requireArguments().getSerializable(HISTORY_INFO_ARG) as HistoryBookingInfo?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setFragmentActivity(this.context as FragmentActivity)
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here.
        handler = Handler()
        binding = FragmentPaymentWebViewBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    override fun onDestroy() {
        // Posted sticky, so a subscriber that registers after this fragment is gone still receives
        // it.
        EventBus.getDefault().postSticky(GetActiveRebuyMedsEvent())
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still set here, so the page's back/forward state can be copied into a
        // fresh Bundle.
        webViewState = Bundle().also { binding.webView.saveState(it) }
    }

    override fun initUI() {
        // This stays visible until the client's onPageFinished calls dismissDialog.
        loadingDialog()
        val webSettings = binding.webView.settings
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true

        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.webViewClient = AcmeWebViewClient()
        // Only the url is used. If permission is missing it is requested, and this download is not
        // resumed, so the user has to start it again.
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            if (onCheckPermission()) {
                saveImage(url)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restore order is this fragment's own Bundle, then the system's saved state, else a fresh
        // load. A fresh load clears cache and history first so nothing from an earlier visit is
        // kept.
        if (webViewState != null) {
            binding.webView.restoreState(webViewState!!)
        } else if (savedInstanceState != null)
            binding.webView.restoreState(savedInstanceState)
        else {
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
            binding.webView.loadUrl(acmeWebViewUrl)
        }
    }

    inner class AcmeWebViewClient : WebViewClient() {

        /**
         * Both overloads feed one handler; the String form is the one older API levels call.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleOverrideUrlLoading(view, request.url.toString())
        }

        // The payment result page is recognised by a status marker in its url
        private fun handleOverrideUrlLoading(view: WebView?, url: String) : Boolean {
            // Success is checked first, so a url with both markers counts as success. Returning
            // true stops the WebView from loading the marker url, while any other url returns
            // false and loads normally.
            if (url.contains("SUCCEEDED")) {
                receiptDone()
                return true
            } else if (url.contains("FAILED")) {
                onBackPressed()
                return true
            }

            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        override fun onPageFinished(view: WebView, url: String) {
            dismissDialog()
        }
    }

    private fun receiptDone() {
        // Clears the keys by storing empty strings. For example, booking id 123 resets
        // "TIME_UP_BUY_MEDICINE123" and "3MIN_ALERT_123".
        SharedManager.getInstance().putString("TIME_UP_BUY_MEDICINE" + bookingInfo.bookingId, "")
        SharedManager.getInstance().putString("3MIN_ALERT_" + bookingInfo.bookingId, "")

        // goToGenerateReceipt only posts the runnable, so it runs after this call, once
        // goToSummaryPage has popped the stack. That is why it reads the context kept in onAttach.
        goToGenerateReceipt()
        goToSummaryPage()
    }

    private var runnableGenerateReceipt: Runnable = Runnable {
        // jsonBody is created before put, so a JSONException leaves an empty object rather than
        // null.
        var jsonBody: JSONObject? = null
        try {
            jsonBody = JSONObject()
            jsonBody.put("booking_id", bookingInfo.bookingId)
        } catch (exception: JSONException) {
        }

        generateReceiptAsyncTask = ConnectionAsyncTask(
            this.context, 1, APIConstants.API_GENERATE_RECEIPT,
            jsonBody, this, APIConstants.ID_GENERATE_RECEIPT, false, 2
        )
    }

    override fun callbackJson(data: Any?, processID: Int, index: Int, view: View) {
    }

    override fun goToGenerateReceipt() {
        // Cancelling the old task and removing any queued runnable before posting keeps at most
        // one receipt request pending.
        generateReceiptAsyncTask?.cancel(true)
        handler?.removeCallbacks(runnableGenerateReceipt)
        handler?.post(runnableGenerateReceipt)
    }

    override fun goToSummaryPage() {
        try {
            popupAllFragments()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // The layer is set before the dialog so the next push lands on the completed-consultation
        // layer.
        setCurrentLayer("CONSULTED_COMPLETE")

        // This page has been popped above, so its strings come from the context kept in onAttach.
        if(bookingInfo.serviceType != 4) {
            DialogOK(
                this.context, context.getString(R.string.payment_complete),
                context.getString(R.string.payment_card_complete), this, APIConstants.POPUP_SHOW_SUMMARY, false
            ).show()
        } else {
            DialogOK2.DialogBuilder(context, 0)
                .setTitle(context.getString(R.string.payment_complete))
                .setContent(context.getString(R.string.payment_card_complete_art))
                .setDialogListener {
                    pushFragment(
                        ConfirmART.newInstance(true), "LAYER_BOOKING_Art Confirm", 0, true, false
                    )
                }
                .setPositive(context.getString(R.string.ok))
                .showWithImage(R.drawable.icon_success)
        }
    }

    override fun callBackPopup(data: Any, processID: Int, index: Int, obj: Any) {

        // Other popup ids fall through to the parent's handling.
        if (processID == APIConstants.POPUP_SHOW_SUMMARY) {
            // Indonesian users always go to CompleteConsultationFragment.
            if (MasterDataUtils.getInstance().isIndonesianUser) {
                pushFragment(
                    "CONSULTED_COMPLETE",
                    CompleteConsultationFragment.newInstance(layerId, bookingInfo), "CONSULTED_COMPLETE Payment Complete", 0, true, false
                )
            } else {
                // Other users are in the open consulting flow when no history was passed. Feedback
                // is shown only in that flow when medication is not reset. With a history, for
                // example, HistoryFragment is pushed with isOpenConsultingFlow false.
                val isOpenConsultingFlow = historyInfo == null

                if (isOpenConsultingFlow && !bookingInfo.isResetMedication)
                    pushFragment(
                        "CONSULTED_COMPLETE",
                        ConsultFeedbackFragment.newInstance(this.bookingInfo), "$layerId Payment Complete", 0, true, false
                    )
                else
                    pushFragment(
                        HistoryFragment.newInstance("CONSULTED_COMPLETE", isOpenConsultingFlow, bookingInfo), "CONSULTED_COMPLETE_Payment Complete", 0, true, false
                    )
            }

        } else {
            super.callBackPopup(data, processID, index, obj)
        }
    }

    /**
     * Returns true only when storage permission is already held. Otherwise it asks for it with
     * request code 1004 and returns false.
     */
    fun onCheckPermission(): Boolean {
        if (!checkPermission()) {
            requestPermission()
            return false
        }
        return true
    }

    private fun checkPermission(): Boolean {
        return PermissionUtils.hasPermissions(getContext(), PermissionConstant.STORAGE)
    }

    private fun requestPermission() {
        PermissionUtils.grantPermissions(requireActivity(), 1004, PermissionConstant.STORAGE)
    }

    private fun saveImage(url: String) {
        val downloadedImage: CustomTarget<File> = object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // Writes under a fixed file name on the io scheduler, then shows the success or
                // error dialog on the main thread.
                Utility.saveFileToImageDirectory(getContext()?.contentResolver, resource, "whitecoat_paynow_qr.png")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .subscribe(
                        {
                            DialogOK2.DialogBuilder(requireContext())
                                .setTitle("")
                                .setContent(getString(R.string.lbl_success_saved_photo))
                                .setShowIcon(false)
                                .showWithoutLogo()
                        },
                        {
                            DialogOK2.DialogBuilder(requireContext())
                                .setTitle(getString(R.string.oops))
                                .setContent(getString(R.string.something_went_wrong2))
                                .setShowIcon(false)
                                .showWithoutLogo()
                        })
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        // Glide fetches the url into a local File and hands it to onResourceReady above.
        GlideApp.with(context).download(url).into(downloadedImage)
    }

    companion object {
        private const val URL_ARG = "url"
        private const val LAYER_ID_ARG = "layer_id"
        private const val BOOKING_INFO_ARG = "booking_info"
        private const val HISTORY_INFO_ARG = "history_info"
        fun newInstance(
            url: String,
            typeBooking: String,
            layerId: String,
            bookingInfo: BookingInfo,
            refillMedicineInfo: RefillMedicineInfo?,
            hasConsultEventProperty: EventProperty,
            historyInfo: HistoryBookingInfo?
        ) = AcmeWebViewFragment().apply {
            // Only the url, layer id, booking and history go into arguments. The other fields are
            // set on the instance directly, so they are not restored when the system recreates the
            // fragment.
            this.arguments = Bundle(4).apply {
                putString(URL_ARG, url)
                putString(LAYER_ID_ARG, layerId)
                putSerializable(BOOKING_INFO_ARG, bookingInfo)
                putSerializable(HISTORY_INFO_ARG, historyInfo)
            }
            this.hasConsultEventProperty = hasConsultEventProperty
            this.typeBooking = typeBooking
            this.refillMedicineInfo = refillMedicineInfo
        }
    }
}
