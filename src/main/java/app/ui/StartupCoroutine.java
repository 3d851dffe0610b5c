/*
 * Coroutine body that reads the device advertising ID into the activity's externalUserId and then
 * queues a background task on the SDK executor, giving it the application context, the app ID and
 * a CampaignLinkCallback that carries that ID.
 */
package app.ui;

import adid.AdIdClient;

import android.content.Context;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;

import continuation.Continuation;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

import sdk.SdkConfig;

import services.ServicesException;

import suspending.SuspendLambda;

import tasks.BackgroundTask;

public final class StartupCoroutine
extends SuspendLambda
implements Function2 {
    public final MainActivity activity;

    public StartupCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainActivity mainActivity = this.activity;
        StartupCoroutine startupCoroutine = new StartupCoroutine(mainActivity, continuation);
        return startupCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Runs the body directly on a fresh instance, so the ID lookup happens on whatever thread
        // calls invoke.
        StartupCoroutine coroutine = (StartupCoroutine)this.create((CoroutineScope)receiver, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ParamChecks.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        try {
            String advertisingId = AdIdClient.getInfo(mainActivity).id;
            // A null ID is stored as an empty string, so this path never sets externalUserId to
            // null.
            mainActivity.externalUserId = advertisingId == null ? "" : advertisingId;
        }
        catch (IOException | ServicesException exception) {
            exception.printStackTrace();
        }
        // Read after the try, so the callback gets either the new ID or the earlier value.
        String externalUserId = mainActivity.externalUserId;
        Context context = SdkConfig.getContext();
        CampaignLinkCallback callback = new CampaignLinkCallback(mainActivity, externalUserId);
        String appId = SdkConfig.getAppId();
        Context applicationContext = context.getApplicationContext();
        // The task is queued on the executor, so the coroutine returns without waiting for it.
        SdkConfig.getExecutor().execute(new BackgroundTask(applicationContext, appId, callback, 8, 0));
        return Unit.INSTANCE;
    }
}
