/*
 * Coroutine body that builds and shows a full-width dialog anchored at the bottom from the
 * ad_id_permission_dialog layout and wires its allow and dontAllow buttons. The new dialog goes
 * into the activity's adDialog field, replacing any earlier one, which is the reference
 * HideAdAndLoadWebCoroutine later dismisses. The message given at construction is handed on to the
 * allow button's handler.
 */
package app.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;
import com.quanoria.phot.R;

import continuation.Continuation;

import handlers.ActionClickListener;

import home.listeners.HomeClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

import suspending.SuspendLambda;

public final class ShowPermissionDialogCoroutine
extends SuspendLambda
implements Function2 {
    public final MainActivity activity;
    public final String message;

    public ShowPermissionDialogCoroutine(MainActivity mainActivity, String message, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainActivity mainActivity = this.activity;
        String message = this.message;
        ShowPermissionDialogCoroutine showPermissionDialogCoroutine = new ShowPermissionDialogCoroutine(mainActivity, message, continuation);
        return showPermissionDialogCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Runs the body at once on a fresh instance; nothing suspends, so the dialog is shown
        // before invoke returns.
        ShowPermissionDialogCoroutine coroutine = (ShowPermissionDialogCoroutine)this.create((CoroutineScope)receiver, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ParamChecks.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        (mainActivity.adDialog = new Dialog(mainActivity)).setContentView(R.layout.ad_id_permission_dialog);
        Dialog dialog = mainActivity.adDialog;
        if (dialog == null) {
            ParamChecks.throwUninitializedPropertyAccessException("adDialog");
            throw null;
        }
        Window window = dialog.getWindow();
        // getWindow may return null, in which case this window setting is skipped and the dialog
        // is still shown.
        if (window != null) {
            // Full width, with height wrapping the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog = mainActivity.adDialog;
        if (dialog == null) {
            ParamChecks.throwUninitializedPropertyAccessException("adDialog");
            throw null;
        }
        window = dialog.getWindow();
        if (window != null) {
            // Replaces the default window background with a transparent one.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog = mainActivity.adDialog;
        if (dialog == null) {
            ParamChecks.throwUninitializedPropertyAccessException("adDialog");
            throw null;
        }
        // Back presses and outside taps do not close the dialog, so it stays until something
        // dismisses it from code.
        dialog.setCancelable(false);
        dialog = mainActivity.adDialog;
        if (dialog == null) {
            ParamChecks.throwUninitializedPropertyAccessException("adDialog");
            throw null;
        }
        window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog = mainActivity.adDialog;
        if (dialog == null) {
            ParamChecks.throwUninitializedPropertyAccessException("adDialog");
            throw null;
        }
        // The layout must contain views with ids allow and dontAllow; if either is missing,
        // findViewById returns null and setting its listener throws.
        View allowButton = dialog.findViewById(R.id.allow);
        dialog = mainActivity.adDialog;
        if (dialog == null) {
            ParamChecks.throwUninitializedPropertyAccessException("adDialog");
            throw null;
        }
        View dontAllowButton = dialog.findViewById(R.id.dontAllow);
        // Both listeners are attached before show, so neither button can be tapped without one.
        allowButton.setOnClickListener(new HomeClickHandler(mainActivity, 2, this.message));
        dontAllowButton.setOnClickListener(new ActionClickListener(6, mainActivity));
        dialog = mainActivity.adDialog;
        if (dialog == null) {
            ParamChecks.throwUninitializedPropertyAccessException("adDialog");
            throw null;
        }
        dialog.show();
        return Unit.INSTANCE;
    }
}
