/*
 * Hands each WebView download to another app by opening its URL with a view intent; only the URL
 * is passed on.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;

public final class DownloadHandler implements DownloadListener {
    public final MainActivity activity;

    public DownloadHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Context context = this.activity;
        ParamChecks.checkNotNullParameter("this$0", context);
        Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse(url));
        // If no installed app handles the URL, the exception is swallowed and nothing further
        // happens.
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException exception) {
            // ignored when no app can open the download
        }
    }
}
