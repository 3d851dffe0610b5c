/*
 * Decides which links the WebView loads itself: mail and phone links go to a chooser and the
 * dialer, the activity's invite URL and any other non-web link go to external apps, and only http
 * or https links are left to the WebView. When a page finishes, the loading views are swapped for
 * the WebView.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;

import databinding.MainBinding;

import text.StringOps;

public final class WebClient
extends WebViewClient {
    public final MainActivity activity;
    public final WebView webView;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // String.valueOf turns a null request into the string "null", never a null URL.
        String url = String.valueOf(request != null ? request.getUrl() : null);
        // Both overloads pass the WebView given at construction, not the view argument.
        return this.handleUrl(this.webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        ParamChecks.checkNotNullParameter("url", url);
        return this.handleUrl(this.webView, url);
    }

    public WebClient(MainActivity mainActivity, WebView webView) {
        this.activity = mainActivity;
        this.webView = webView;
    }

    public final boolean handleUrl(WebView view, String url) {
        MainActivity mainActivity = this.activity;
        Intent intent;
        // The checks run in this order and the first match wins; returning true keeps the WebView
        // from loading the URL.
        if (StringOps.contains(url, mainActivity.mailtoScheme)) {
            Intent shareIntent = mainActivity.shareIntent;
            shareIntent.setType("plain/text");
            // The recipient is the URL with the mail scheme text removed; shareIntent is reused,
            // so each call overwrites its type and extra.
            shareIntent.putExtra("android.intent.extra.EMAIL", new String[]{StringOps.replace(url, mainActivity.mailtoScheme, "")});
            intent = Intent.createChooser(shareIntent, "Mail to Support");
            mainActivity.startActivity(intent);
            return true;
        } else if (StringOps.contains(url, mainActivity.telScheme)) {
            intent = mainActivity.dialIntent;
            intent.setData(Uri.parse(url));
            mainActivity.startActivity(intent);
            return true;
        } else if (!StringOps.contains(url, mainActivity.telegramInviteUrl)) {
            if (StringOps.contains(url, mainActivity.httpScheme) || StringOps.contains(url, mainActivity.httpsScheme)) {
                // Web links return false, so the WebView loads them in place.
                return false;
            }
        } else {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            mainActivity.startActivity(intent);
            return true;
        }
        // Any other URL is offered to an external app; every exception is swallowed and true is
        // still returned, so the WebView never loads it.
        try {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            view.getContext().startActivity(viewIntent);
        }
        catch (Exception exception) {
            // ignored when no app can open the link
        }
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Runs after every page load, not only the first; the activity's binding must be set, or
        // this throws. GONE views also give up their layout space.
        super.onPageFinished(view, url);
        MainBinding binding = this.activity.binding;
        if (binding == null) {
            ParamChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.progressBar.setVisibility(View.GONE);
        binding.tvLoading.setVisibility(View.GONE);
        binding.tvWait.setVisibility(View.GONE);
        binding.wbJogo.setVisibility(View.VISIBLE);
    }
}
