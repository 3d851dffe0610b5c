/*
 * Coroutine body that loads into the game WebView the URL last saved under "mDom", the key that
 * LoadWebCoroutine and HideAdAndLoadWebCoroutine write.
 */
package app.ui;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;

import continuation.Continuation;

import databinding.MainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import prefs.PrefStore;

import scope.CoroutineScope;

import suspending.SuspendLambda;

public final class LoadUrlCoroutine
extends SuspendLambda
implements Function2 {
    public final MainActivity activity;

    public LoadUrlCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainActivity mainActivity = this.activity;
        LoadUrlCoroutine loadUrlCoroutine = new LoadUrlCoroutine(mainActivity, continuation);
        return loadUrlCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Creates a fresh instance and runs its body straight away with Unit; the body never
        // suspends.
        LoadUrlCoroutine coroutine = (LoadUrlCoroutine)this.create((CoroutineScope)receiver, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ParamChecks.throwOnFailure(result);
        // Falls back to an empty string when nothing has been saved yet, and that value goes to
        // loadUrl as it is.
        String url = PrefStore.get("mDom", "");
        MainBinding binding = this.activity.binding;
        // The activity's binding must be set first, or this throws.
        if (binding == null) {
            ParamChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.wbJogo.loadUrl(url);
        return Unit.INSTANCE;
    }
}
