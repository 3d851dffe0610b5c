/*
 * Coroutine body that stores the activity's current URL under "mDom" in preferences and then sets
 * up the game WebView; it does what HideAdAndLoadWebCoroutine does but leaves the ad dialog alone.
 */
package app.ui;

import android.webkit.WebView;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;

import continuation.Continuation;

import databinding.MainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import prefs.PrefStore;

import scope.CoroutineScope;

import suspending.SuspendLambda;

public final class LoadWebCoroutine
extends SuspendLambda
implements Function2 {
    public final MainActivity activity;

    public LoadWebCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainActivity mainActivity = this.activity;
        LoadWebCoroutine loadWebCoroutine = new LoadWebCoroutine(mainActivity, continuation);
        return loadWebCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Runs the body at once on a fresh instance; with no suspension point it completes before
        // invoke returns.
        LoadWebCoroutine coroutine = (LoadWebCoroutine)this.create((CoroutineScope)receiver, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ParamChecks.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        String currentUrl = mainActivity.currentUrl;
        // Saved before setup, so a later LoadUrlCoroutine finds this URL.
        PrefStore.instance.put("mDom", currentUrl);
        MainBinding binding = mainActivity.binding;
        // Throws if the activity's binding has not been set yet.
        if (binding == null) {
            ParamChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webView = binding.wbJogo;
        // The view is checked for null before it is handed to setupWebView.
        ParamChecks.checkNotNullExpressionValue("wbJogo", webView);
        mainActivity.setupWebView(webView);
        return Unit.INSTANCE;
    }
}
