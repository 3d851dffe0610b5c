/*
 * Coroutine body that saves the activity's current URL in preferences under "mDom", sets up the
 * game WebView and then dismisses the ad dialog. invoke runs the body at once with no suspension
 * point, so all of it finishes on the calling thread before invoke returns.
 */
package app.ui;

import android.app.Dialog;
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

public final class HideAdAndLoadWebCoroutine
extends SuspendLambda
implements Function2 {
    public final MainActivity activity;

    public HideAdAndLoadWebCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainActivity mainActivity = this.activity;
        HideAdAndLoadWebCoroutine hideAdAndLoadWebCoroutine = new HideAdAndLoadWebCoroutine(mainActivity, continuation);
        return hideAdAndLoadWebCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        HideAdAndLoadWebCoroutine coroutine = (HideAdAndLoadWebCoroutine)this.create((CoroutineScope)receiver, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ParamChecks.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        String currentUrl = mainActivity.currentUrl;
        // Stored before the WebView is set up; LoadUrlCoroutine reads the same key to load the
        // page.
        PrefStore.instance.put("mDom", currentUrl);
        MainBinding binding = mainActivity.binding;
        // The activity's binding must be set first; otherwise this throws instead of going on.
        if (binding == null) {
            ParamChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webView = binding.wbJogo;
        ParamChecks.checkNotNullExpressionValue("wbJogo", webView);
        mainActivity.setupWebView(webView);
        // adDialog must already exist, as ShowPermissionDialogCoroutine creates it; dismissing
        // comes last, so the dialog stays up until the WebView is set up.
        Dialog dialog = mainActivity.adDialog;
        if (dialog == null) {
            ParamChecks.throwUninitializedPropertyAccessException("adDialog");
            throw null;
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
