/*
 * Hosts the web view. onCreate binds activity_main, reads base_url and initialises PrefStore and
 * the SDK, and only then branches on the saved value. setupWebView attaches the web, chrome and
 * download clients, each given this activity, and only then starts LoadUrlCoroutine on the main
 * dispatcher. The public fields are state shared with those clients, coroutines and callbacks.
 * onActivityResult finishes a pending file choice through filePathCallback.
 */
package com.quanoria.phot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.ChromeClient;
import app.ui.DownloadHandler;
import app.ui.LoadUrlCoroutine;
import app.ui.StartupCoroutine;
import app.ui.WebClient;

import checks.ParamChecks;

import databinding.MainBinding;

import dispatch.DispatcherHolder;
import dispatch.MainDispatcher;

import prefs.PrefStore;

import scope.ScopeFactory;

import sdk.SdkConfig;

/**
 * The launcher. A returning user's saved page ("mDom") opens in wbJogo at once; a new user's first
 * start asks for the ad ID and the campaign link in the background (StartupCoroutine), and
 * CampaignLinkCallback then opens the web page or the game.
 */
public final class MainActivity extends Activity {
    // The file chooser's request code.
    public static final int requestCode = 1;

    /**
     * Set in onCreate before either branch can use it.
     */
    public MainBinding binding;
    public Dialog adDialog;
    /**
     * Empty until a campaign-link path or the dialog's refusal sets it to baseUrl.
     */
    public String currentUrl = "";
    public String baseUrl;
    public String externalUserId = "";
    /**
     * Held while the file chooser is open and cleared once answered, so each pending choice is
     * answered once.
     */
    public ValueCallback filePathCallback;
    public final String mailtoScheme = "mailto:";
    public final String telScheme = "tel:";
    public final String telegramInviteUrl = "t.me/joinchat";
    public final String httpScheme = "http://";
    public final String httpsScheme = "https://";
    public final Intent shareIntent = new Intent(Intent.ACTION_SEND);
    public final Intent dialIntent = new Intent(Intent.ACTION_DIAL);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainBinding(findViewById(R.id.progressBar), findViewById(R.id.tvLoading),
                findViewById(R.id.tvWait), findViewById(R.id.wbJogo));
        baseUrl = getString(R.string.base_url);
        // Must come before the PrefStore.get below.
        PrefStore.init(this);
        SdkConfig.sdkInitialize(this);
        // A non-empty saved page skips the startup coroutine and loads the web view directly.
        if (!PrefStore.get("mDom", "").isEmpty()) {
            setupWebView(binding.wbJogo);
        } else {
            ParamChecks.launch(ScopeFactory.create(DispatcherHolder.dispatcher), new StartupCoroutine(this, null));
        }
    }

    public final void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // The loaded pages get JavaScript and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebClient(this, webView));
        webView.setWebChromeClient(new ChromeClient(this, new Intent(Intent.ACTION_GET_CONTENT),
                new Intent(Intent.ACTION_CHOOSER), new Intent[0]));
        webView.setDownloadListener(new DownloadHandler(this));
        // The load is launched only after the clients are attached, so the page's events reach
        // them.
        ParamChecks.launch(ScopeFactory.create(MainDispatcher.INSTANCE), new LoadUrlCoroutine(this, null));
    }

    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        // Ignores other request codes and results that arrive with no pending callback.
        if (request != requestCode || filePathCallback == null) {
            return;
        }
        // A cancelled pick or a result without data yields null.
        Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
        // WebView's file callback takes either the chosen URIs or null for a cancelled choice.
        filePathCallback.onReceiveValue(picked == null ? null : new Uri[] {picked});
        filePathCallback = null;
    }
}
