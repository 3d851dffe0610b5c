/*
 * Answers a page's file request by parking the pending WebView callback on the activity and
 * launching a chooser, built from the preset intents, for a result.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;

public final class ChromeClient
extends WebChromeClient {
    public final MainActivity activity;
    public final Intent chooserIntent;
    public final Intent contentIntent;
    public final Intent[] initialIntents;

    public ChromeClient(MainActivity mainActivity, Intent intent, Intent intent2, Intent[] intentArray) {
        this.activity = mainActivity;
        this.contentIntent = intent;
        this.chooserIntent = intent2;
        this.initialIntents = intentArray;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback callback, WebChromeClient.FileChooserParams fileChooserParams) {
        ParamChecks.checkNotNullParameter("view", webView);
        ParamChecks.checkNotNullParameter("filePath", callback);
        ParamChecks.checkNotNullParameter("fileChooserParams", fileChooserParams);
        MainActivity mainActivity = this.activity;
        ValueCallback previousCallback = mainActivity.filePathCallback;
        // A callback still waiting from an earlier request is answered with null first, so that
        // page is not left waiting once it is replaced.
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        // The activity field now holds this callback, and the next file request will answer it
        // with null if it is still set.
        mainActivity.filePathCallback = callback;
        Intent contentIntent = this.contentIntent;
        // The same intent objects are reused on every call; adding the category again is harmless
        // because categories form a set, and the putExtra calls below overwrite earlier values.
        contentIntent.addCategory("android.intent.category.OPENABLE");
        contentIntent.setType("*/*");
        Intent chooserIntent = this.chooserIntent;
        chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
        chooserIntent.putExtra("android.intent.extra.TITLE", "Select Option:");
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[])this.initialIntents);
        mainActivity.startActivityForResult(chooserIntent, MainActivity.requestCode);
        // Returning true tells WebView that the callback will be handled.
        return true;
    }
}
