/*
 * Handles clicks on the home screen for three actions chosen by kind. Kind 0 fades the rules text
 * between 0.3 and full opacity. Kind 1 shows or hides the policy WebView and loads the policy
 * page. Any other kind sets the OneSignal external user id, builds an ad-tagged URL on the
 * activity and launches a coroutine. payload and target hold the objects each action casts to, so
 * constructor arguments that don't match the kind make onClick throw ClassCastException. Each
 * toggle flips its ShownState, so the next click does the opposite.
 */
package home.listeners;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.HideAdAndLoadWebCoroutine;

import checks.ParamChecks;

import com.onesignal.OneSignal;
import com.quanoria.phot.MainActivity;
import com.quanoria.phot.ui.home.HomeFragment;

import databinding.HomeBinding;

import dispatch.MainDispatcher;

import scope.ScopeFactory;

import state.ShownState;

public final class HomeClickHandler implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    // Selects which click action this listener performs.
    public final int kind;

    /**
     * For kind 0, pass the ShownState as obj and the HomeFragment as obj2. For any kind other than
     * 0 and 1, pass the MainActivity as obj and the ad id String as obj2.
     */
    public HomeClickHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Fixes kind at 1; the fragment goes to target and the state to payload, in the reverse order
     * of the generic constructor's argument positions.
     */
    public HomeClickHandler(HomeFragment homeFragment, ShownState shownState) {
        this.kind = 1;
        this.target = homeFragment;
        this.payload = shownState;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean shown;
        switch (this.kind) {
            case 0:
                final ShownState rulesShown = (ShownState) this.payload;
                final HomeFragment homeFragment = (HomeFragment) this.target;
                ParamChecks.checkParameterNotNull("$rulesShown", rulesShown);
                ParamChecks.checkParameterNotNull("this$0", homeFragment);
                // A shown rules text fades to 0.3 rather than 0, so it stays faintly visible; the
                // flag is written only after the chosen branch starts its 200 ms animation.
                if (rulesShown.shown) {
                    HomeBinding binding = homeFragment.binding;
                    ParamChecks.checkNotNull(binding);
                    binding.textViewRules.animate().alpha(0.3f).setDuration(200L);
                    shown = false;
                } else {
                    HomeBinding binding2 = homeFragment.binding;
                    ParamChecks.checkNotNull(binding2);
                    binding2.textViewRules.animate().alpha(1.0f).setDuration(200L);
                    shown = true;
                }
                rulesShown.shown = shown;
                return;
            case 1:
                final HomeFragment homeFragment2 = (HomeFragment) this.target;
                final ShownState wbShown = (ShownState) this.payload;
                ParamChecks.checkParameterNotNull("this$0", homeFragment2);
                ParamChecks.checkParameterNotNull("$wbShown", wbShown);
                HomeBinding binding3 = homeFragment2.binding;
                ParamChecks.checkNotNull(binding3);
                WebView webView = binding3.wbPolicy;
                ParamChecks.checkExpressionNotNull("wbPolicy", webView);
                // Alpha 0 only makes the WebView transparent; it is not removed from layout or set
                // invisible.
                if (wbShown.shown) {
                    webView.animate().alpha(0.0f).setDuration(200L);
                    wbShown.shown = false;
                } else {
                    webView.animate().alpha(1.0f).setDuration(200L);
                    wbShown.shown = true;
                }
                // These settings and loadUrl run on both the show and the hide click, so the page
                // is requested again each time.
                webView.getSettings().setJavaScriptEnabled(true);
                // A cached copy is used when present.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.getSettings().setUseWideViewPort(false);
                webView.loadUrl("https://site.example/privacypolicy.html");
                return;
            default:
                // Reached for every kind other than 0 and 1, so a wrong kind lands here and fails
                // on the MainActivity cast.
                final MainActivity mainActivity = (MainActivity) this.payload;
                final String adId = (String) this.target;
                ParamChecks.checkParameterNotNull("this$0", mainActivity);
                ParamChecks.checkParameterNotNull("$aiStr", adId);
                OneSignal.setExternalUserId(mainActivity.externalUserId, null);
                // With adId "abc", currentUrl becomes baseUrl followed by "?ad_id=abc".
                mainActivity.currentUrl = mainActivity.baseUrl + "?ad_id=" + adId;
                // Launched after currentUrl is assigned, and the coroutine receives mainActivity.
                ParamChecks.launch(ScopeFactory.create(MainDispatcher.INSTANCE), new HideAdAndLoadWebCoroutine(mainActivity, null));
                return;
        }
    }
}
