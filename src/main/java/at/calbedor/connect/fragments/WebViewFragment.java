package at.calbedor.connect.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * WebViewFragment
 */
public class WebViewFragment extends Fragment {
   private static final String TAG = "WebViewFragment";

   /**
    * Argument keys written by the factory methods; if both are present, the URL wins.
    */
   private static final String PARAM_URL = "paramUrl";
   private static final String PARAM_ASSET = "paramAsset";

   @BindView(R.id.webview)
   WebView webView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_webview, container, false);
      ButterKnife.bind(this, view);

      // Arguments must exist, so create this fragment only through a factory method. With neither
      // key set, nothing is loaded.
      if (getArguments().containsKey(PARAM_URL)) {
         String loadUrl = getArguments().getString(PARAM_URL);
         webView.loadUrl(loadUrl);
      } else if (getArguments().containsKey(PARAM_ASSET)) {
         String loadUrl = "file:///android_asset/" + getArguments().getString(PARAM_ASSET);
         webView.loadUrl(loadUrl);
      }

      webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // A failed image or script of the page leaves the page as it is.
            if (!request.isForMainFrame()) {
               return;
            }

            // Replaces the WebView's own error page with an empty one behind the dialog.
            webView.loadUrl("about:blank");

            // No dialog once the fragment has left its activity.
            if (!isAdded()) {
               return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
            builder.setTitle(R.string.COMMON___ERROR);
            builder.setMessage(R.string.no_internet_connection);
            // A null listener means the button only dismisses the dialog.
            builder.setNegativeButton(R.string.COMMON___CLOSE, null);
            builder.show();
         }
      });

      return view;

   }

   /**
    * Creates and returns a new instance of a webView loading an external url.
    *
    * @param url the remote url
    */
   public static WebViewFragment newInstanceWithUrl(String url) {
      WebViewFragment webViewFragment = new WebViewFragment();

      Bundle args = new Bundle();
      args.putString(PARAM_URL, url);
      webViewFragment.setArguments(args);
      return webViewFragment;

   }

   /**
    * Creates and returns a new instance of a webView loading an asset name.
    *
    * @param asset the asset name
    */
   public static WebViewFragment newInstanceWithAsset(String asset) {
      WebViewFragment webViewFragment = new WebViewFragment();

      Bundle args = new Bundle();
      args.putString(PARAM_ASSET, asset);
      webViewFragment.setArguments(args);
      return webViewFragment;

   }
}
