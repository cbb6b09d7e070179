package com.project.WhiteCoat.presentation.fragment.tbtc;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.fullstory.instrumentation.InstrumentInjector;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.WCApp;
import com.project.WhiteCoat.constant.PermissionConstant;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.dialog.DialogPhoneCall;
import com.project.WhiteCoat.utils.PermissionUtils;
import com.project.WhiteCoat.utils.SharedManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

@Deprecated
public class ThinkWellFragment extends BaseFragmentNew {

    /**
     * Key under which newInstance stores the page address and onCreate reads it back.
     */
    private static final String URL_ARG = "url";
    private String thinkWellUrl;

    /**
     * This factory is the only place the arguments are set; onCreate calls requireArguments, which
     * throws if the fragment was built some other way.
     */
    public static ThinkWellFragment newInstance(String url) {
        Bundle args = new Bundle(1);
        args.putString(URL_ARG, url);

        ThinkWellFragment fragment = new ThinkWellFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Filled in onDestroyView and read first in onViewCreated, so a view rebuilt while this
     * fragment object lives resumes the same page instead of reloading; it lives only as long as
     * this instance.
     */
    private Bundle webViewState = null;
    private DialogPhoneCall dialogPhoneCall = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument gives an empty base, so the built address would start directly with
        // "?token=".
        String url = requireArguments().getString(URL_ARG, "");
        // The THINK_WELL_SHARE flag is reset right after it is read, so the booking id is added
        // only to the first address built after the flag was set. Example: flag true, booking id
        // 42 gives url?token=T&device_id=D&uuid=U&booking_id=42; with the flag false the same call
        // ends at &uuid=U.
        if(SharedManager.getInstance().getBoolean("THINK_WELL_SHARE", false)) {
            thinkWellUrl = url + "?token=" + getProfileInfo2().getAccessToken() + "&device_id=" + SharedManager.getInstance().getTempDeviceId() + "&uuid=" + WCApp.MIXPANEL_API.getDistinctId() + "&booking_id=" + SharedManager.getInstance().getString("THINK_WELL_BOOKING_ID");
            SharedManager.getInstance().putBoolean("THINK_WELL_SHARE", false);
        } else {
            thinkWellUrl = url + "?token=" + getProfileInfo2().getAccessToken() + "&device_id=" + SharedManager.getInstance().getTempDeviceId() + "&uuid=" + WCApp.MIXPANEL_API.getDistinctId();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the tab bar, menu bar, intro text and app bar while the page is shown;
        // onDestroyView brings the app bar back and onHiddenChanged hides it again when the
        // fragment is shown.
        setTabVisibility(false);

        setMenuBarBackground(false);
        setMenuVisibility(false, 0, "", 0);
        setHideIntroText();
        onHideAppbar();

        // The page relies on its own script and DOM storage; file access lets the web view open
        // local file URLs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new ThinkWellWebClient());
        webView.setWebChromeClient(new ThinkWellChromeClient());
        // Restore order is this instance's saved state first, then the system's saved bundle, and
        // only when neither exists is the URL loaded with the loading indicator shown.
        if (webViewState != null) {
            webView.restoreState(webViewState);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            onLoading(true);
            webView.loadUrl(thinkWellUrl);
        }
    }

    @Override
    public void onDestroyView() {
        // Captured while webView is still bound to the view being destroyed, so the history is
        // read before the view goes away.
        webViewState = new Bundle();
        webView.saveState(webViewState);

        onShowAppbar();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared only when the fragment itself is destroyed, not when just its view is torn down.
        SharedManager.getInstance().putBoolean("IS_THINKWELL", false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible acts here; becoming hidden leaves the app bar as it is.
        if (!hidden) {
            onHideAppbar();
        }
    }

    /**
     * Actions the page's special links ask for; getCallback looks for an implementation on the
     * parent fragment first, then on the activity.
     */
    public interface Callback {
        void bookAppointment(boolean isByMd);
        void shareMood();
        void backToLanding();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_think_well;
    }

    @Override
    public boolean onBackPressedIntercept() {
        // Back steps through the web view's history first; the fragment's own back handling runs
        // only once the page has no earlier entry.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onBackPressedIntercept();
    }

    /**
     * Returns true only when storage permission is already held; otherwise it starts a request and
     * returns false, so the share that asked does not run on this tap.
     */
    public boolean onCheckPermission() {
        if (!checkPermission()) {
            requestPermission();
            return false;
        }
        return true;
    }

    public class ThinkWellWebClient extends WebViewClient {

        /**
         * Matching is by substring, so extra text or a query around a marker still matches. The
         * Text_Based marker is tested before plain book_appointment because the latter is a prefix
         * of it and would also match; both pass true. Returning true stops the web view from
         * navigating; any other URL returns false and loads normally.
         */
        private boolean handleOverrideUrlLoading(WebView webView, String url) {
            if(url.contains("whitecoat://redirect_to_landing_page")) {
                getCallback().backToLanding();
                return true;
            } else if(url.contains("whitecoat://book_appointment_Text_Based")) {
                getCallback().bookAppointment(true);
                return true;
            } else if(url.contains("whitecoat://book_appointment")) {
                getCallback().bookAppointment(true);
                return true;
            } else if(url.contains("https://whitecoat//share_mood_button_click") || url.contains("whitecoat://share_mood_button_click")) {
                getCallback().shareMood();
                return true;
            } else if(url.contains("https://whitecoat//share_self_care_button_clicks") || url.contains("whitecoat://share_self_care_button_click")) {
                // Shares only when the link carries a query and storage permission is held; the
                // image address is taken from its url query parameter. The link is consumed even
                // when nothing is shared.
                if(Uri.parse(url).getQuery() != null && onCheckPermission()) {
                    new GetImageTask().execute(Uri.parse(url).getQueryParameter("url"));
                }
                return true;
            }

            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Both overloads feed the same matcher, so link handling is the same on every API
            // level.
            return handleOverrideUrlLoading(webView, request.getUrl().toString());
        }

        @Deprecated
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return handleOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the indicator that onViewCreated shows before the first load.
            onLoading(false);
        }
    }

    /**
     * Keeps the full-screen video view and the window settings it replaced so onHideCustomView can
     * put them back, plus the page's pending file-chooser callback.
     */
    private class ThinkWellChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private ValueCallback<Uri[]> filePathCallback;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is supplied unless a custom view is currently showing.
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(requireActivity().getApplicationContext().getResources(), R.drawable.icon_arrow_right);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            // Restores the UI flags and orientation recorded in onShowCustomView, then tells the
            // page the view is gone; it relies on onShowCustomView having stored the view and
            // callback first.
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            requireActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is up closes the current one and ignores the new
            // view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Recorded before the view is added and the flags change, so onHideCustomView can
            // restore them.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = requireActivity().getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive sticky fullscreen for the custom (video) view
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        /**
         * Window of the hosting activity; requireActivity throws once the fragment is detached.
         */
        private Window getWindow() {
            return requireActivity().getWindow();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            InstrumentInjector.log_d("TAG", "onShowFileChooser() called with: webView = [" + webView + "], filePathCallback = [" + filePathCallback + "], fileChooserParams = [" + fileChooserParams + "]");
            // Starts the system picker built from the page's chooser parameters and keeps the
            // callback; returning true tells the web view the answer will arrive through it later.
            fileLauncher.launch(fileChooserParams.createIntent());
            this.filePathCallback = filePathCallback;
            return true;
        }

        ActivityResultLauncher<Intent> fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The result, including a cancel, is parsed into URIs (possibly null) and
                    // handed to the stored callback once, then cleared so the page is not answered
                    // twice.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(FileChooserParams.parseResult(result.getResultCode(), result.getData()));
                        filePathCallback = null;
                    }
                });
        
    }

    /**
     * Writes the bitmap as a quality-100 PNG to a new uniquely named file in the app's external
     * Pictures directory; an IOException is rethrown unchecked.
     */
    private File saveImage(Bitmap image) {
        File tempFile;
        ContextWrapper cw = new ContextWrapper(WCApp.getContext());

        try {
            tempFile = File.createTempFile("whitecoat_img",".png",cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES));

            FileOutputStream fos = new FileOutputStream(tempFile);

            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return tempFile;
    }

    private void sendImageToExternalApp(File imageFile) {
        // The authority string has to match a FileProvider registered for the app, otherwise
        // getUriForFile throws.
        Uri fileLocation = FileProvider.getUriForFile(
                WCApp.getContext(),
                "com.project.WhiteCoat.android.provider",
                imageFile);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, fileLocation);
        Intent chooser = Intent.createChooser(intent, "Share File");

        // Grants read and write access on the file URI to every package resolved for the chooser
        // intent, on top of the read flag already on the intent.
        List<ResolveInfo> resInfoList =
                getActivity().getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            getActivity().grantUriPermission(
                    packageName, fileLocation, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        startActivity(chooser);
    }

    /**
     * Downloads the image off the main thread and hands the bitmap to onPostExecute, which saves
     * and shares it.
     */
    private class GetImageTask extends AsyncTask<String, Void , Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            String url = strings[0];
            Bitmap bitmap = null;
            // A failed download logs the error and leaves the bitmap null, and decodeStream also
            // returns null for data it cannot decode; either way onPostExecute shares nothing.
            try {
                URL imageUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) InstrumentInjector.urlconnection_wrapInstance(imageUrl.openConnection());
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The page may have been left while the image downloaded; then there is nothing to share from.
            if (bitmap != null && isAdded()) {
                File imageFile = saveImage(bitmap);
                sendImageToExternalApp(imageFile);
            }
        }
    }

    private boolean checkPermission() {
        return PermissionUtils.hasPermissions(getContext(), PermissionConstant.STORAGE);
    }

    private void requestPermission() {
        // Asks for location and storage together, under request code 1004.
        PermissionUtils.grantPermissions(requireActivity(), 1004, PermissionConstant.LOCATION, PermissionConstant.STORAGE);
    }

    /**
     * The parent fragment wins over the activity; when neither implements Callback the link
     * handler throws.
     */
    private Callback getCallback() {
        if (getParentFragment() instanceof Callback) {
            return (Callback)getParentFragment();
        }

        if (getActivity() instanceof Callback) {
            return (Callback)getActivity();
        }

        throw new RuntimeException("No callback found");
    }
}
