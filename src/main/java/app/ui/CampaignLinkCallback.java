package app.ui;

import android.content.Intent;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;
import com.quanoria.phot.NavigationActivity;

import dispatch.MainDispatcher;

import java.util.function.Consumer;

import scope.ScopeFactory;

/**
 * Takes the deferred campaign link on the main thread: no link opens the game; a link opens the
 * web page, after asking about the ad ID when there is one.
 */
public final class CampaignLinkCallback implements Consumer<String> {
    public final MainActivity activity;
    public final String adId;

    public CampaignLinkCallback(MainActivity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void accept(String link) {
        MainDispatcher.INSTANCE.execute(() -> onLink(link));
    }

    private void onLink(String link) {
        if (link == null) {
            activity.startActivity(new Intent(activity, NavigationActivity.class));
            activity.finish();
        } else if (adId.isEmpty()) {
            activity.currentUrl = activity.baseUrl;
            ParamChecks.launch(ScopeFactory.create(MainDispatcher.INSTANCE), new LoadWebCoroutine(activity, null));
        } else {
            ParamChecks.launch(ScopeFactory.create(MainDispatcher.INSTANCE), new ShowPermissionDialogCoroutine(activity, adId, null));
        }
    }
}
