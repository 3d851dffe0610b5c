/*
 * Checks MainActivity's startup choices and its WebView under Robolectric. A new user with no
 * campaign link is sent on to NavigationActivity. A campaign link leads to the ad-ID dialog and
 * then a page load whose URL is saved under mDom, and a saved mDom loads at once. The WebView
 * tests call the registered WebViewClient, WebChromeClient and download listener directly. The
 * campaign link is a static field on BackgroundTask, and the saved URL is kept through the
 * PrefStore stub.
 */
package com.quanoria.phot;

import static com.quanoria.phot.Launch.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adid.AdIdClient;

import app.ui.CampaignLinkCallback;

import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import prefs.PrefStore;

import tasks.BackgroundTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The page every campaign user is sent to; when allowed, the ad ID is added as an ad_id query
     * parameter.
     */
    private static final String BASE_URL = "https://site.example/";

    @After
    public void clearCampaignLink() {
        // deferredLink is static, so without this reset one test's link would reach the next
        // test's startup.
        BackgroundTask.deferredLink = null;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Saving mDom before start makes the activity take the returning-user path; idle then runs
     * what start posted, including the page load.
     */
    private static MainActivity returningUser(String url) {
        PrefStore.init(RuntimeEnvironment.getApplication());
        PrefStore.instance.put("mDom", url);
        MainActivity main = start();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ShadowWebView page(MainActivity main) {
        // Robolectric's shadow of the activity's WebView records what was loaded and which clients
        // were set.
        return shadowOf(main.binding.wbJogo);
    }

    @Test
    public void newUserWithoutCampaignGetsTheGameHomeScreen() throws Exception {
        MainActivity main = start();
        // The next activity is started from background work, so the test waits for it instead of
        // idling once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        Activity game = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.findViewById(R.id.btnReadRules).isShown());
        assertTrue(game.findViewById(R.id.btnExitApp).isShown());
    }

    private static MainActivity campaignUserAtDialog() throws Exception {
        // Set before start, so startup finds a campaign link and goes on to the ad-ID dialog
        // instead of the game.
        BackgroundTask.deferredLink = "https://campaign.example/deferred";
        MainActivity main = start();
        waitFor(() -> main.adDialog != null && main.adDialog.isShowing());
        return main;
    }

    @Test
    public void allowingTheAdIdLoadsTheBaseUrlWithIt() throws Exception {
        MainActivity main = campaignUserAtDialog();
        // The stub hands out one ID per process, so this matches the ID MainActivity reads.
        String adId = AdIdClient.getInfo(main).id;

        main.adDialog.findViewById(R.id.allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Allowing sends the ID to the push stub and puts it in the URL, which is kept as
        // currentUrl, saved under mDom and loaded.
        String expected = BASE_URL + "?ad_id=" + adId;
        assertEquals(adId, OneSignal.externalUserId);
        assertEquals(expected, main.currentUrl);
        assertEquals(expected, PrefStore.get("mDom", ""));
        assertEquals(expected, page(main).getLastLoadedUrl());
        assertFalse(main.adDialog.isShowing());
    }

    @Test
    public void refusingTheAdIdLoadsTheBaseUrlAlone() throws Exception {
        MainActivity main = campaignUserAtDialog();

        main.adDialog.findViewById(R.id.dontAllow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Refusing leaves the base URL without the query, still saved and loaded.
        assertEquals(BASE_URL, PrefStore.get("mDom", ""));
        assertEquals(BASE_URL, page(main).getLastLoadedUrl());
        assertFalse(main.adDialog.isShowing());
    }

    @Test
    public void campaignLinkWithoutAdIdLoadsTheBaseUrlWithoutDialog() throws Exception {
        MainActivity main = start();
        // Consumes the game-screen start, so the final check sees only what the callback starts.
        waitFor(() -> shadowOf(main).getNextStartedActivity() != null);

        // The callback is called directly, with an empty second argument; the expected result is
        // the base URL, no dialog and no new activity.
        new CampaignLinkCallback(main, "").accept("https://campaign.example/deferred");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BASE_URL, PrefStore.get("mDom", ""));
        assertEquals(BASE_URL, page(main).getLastLoadedUrl());
        assertNull(main.adDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void returningUserGetsTheSavedPageAtOnce() throws Exception {
        MainActivity main = returningUser("https://site.example/saved");
        assertEquals("https://site.example/saved", page(main).getLastLoadedUrl());
        assertTrue(main.binding.wbJogo.getSettings().getJavaScriptEnabled());
        assertTrue(main.binding.wbJogo.getSettings().getDomStorageEnabled());

        // Gives any background work time to post before idling, so the checks below see its
        // effects.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.adDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void finishedPageReplacesTheLoadingScreen() {
        MainActivity main = returningUser(BASE_URL);
        // The page stays hidden behind the loading views until the client reports that it
        // finished.
        assertEquals(View.GONE, main.binding.wbJogo.getVisibility());

        page(main).getWebViewClient().onPageFinished(main.binding.wbJogo, BASE_URL);

        assertEquals(View.GONE, main.binding.progressBar.getVisibility());
        assertEquals(View.GONE, main.binding.tvLoading.getVisibility());
        assertEquals(View.GONE, main.binding.tvWait.getVisibility());
        assertEquals(View.VISIBLE, main.binding.wbJogo.getVisibility());
    }

    @Test
    public void linksOpenTheirAppsAndWebLinksStay() {
        MainActivity main = returningUser(BASE_URL);
        WebView view = main.binding.wbJogo;
        WebViewClient client = page(main).getWebViewClient();

        // mailto links open a chooser around an email intent, with the address as the recipient.
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:help@site.example"));
        Intent mail = started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"help@site.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        assertTrue(client.shouldOverrideUrlLoading(view, "tel:+123456"));
        assertEquals(Uri.parse("tel:+123456"), started(main, Intent.ACTION_DIAL).getData());

        // This https link is still handed to another app, unlike the site's own http and https
        // pages, which load in the WebView and start nothing.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://t.me/joinchat/abc"));
        assertEquals(Uri.parse("https://t.me/joinchat/abc"), started(main, Intent.ACTION_VIEW).getData());

        assertFalse(client.shouldOverrideUrlLoading(view, "https://site.example/page"));
        assertFalse(client.shouldOverrideUrlLoading(view, "http://site.example/page"));
        assertNull(shadowOf(main).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=x"));
        assertEquals(Uri.parse("market://details?id=x"), shadowOf(main).getNextStartedActivity().getData());
        // nothing installed can open it: the link is dropped, not thrown
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, Robolectric's startActivity throws ActivityNotFoundException
        // for an unresolved intent, so this passes only if the client catches it.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=x"));
    }

    @Test
    public void fileChooserHandsThePickedFileToThePage() {
        MainActivity main = returningUser(BASE_URL);
        WebChromeClient chrome = page(main).getWebChromeClient();
        Uri[][] received = new Uri[2][];
        boolean[] called = new boolean[2];
        // Each callback records whether it ran and what it got: slot 0 for the first chooser, slot
        // 1 for the second.
        ValueCallback<Uri[]> pending = value -> { called[0] = true; received[0] = value; };
        ValueCallback<Uri[]> current = value -> { called[1] = true; received[1] = value; };

        chrome.onShowFileChooser(main.binding.wbJogo, pending, new NoParams());
        // Drops the first chooser's intent, so the intent read below belongs to the second
        // chooser.
        shadowOf(main).clearNextStartedActivities();
        chrome.onShowFileChooser(main.binding.wbJogo, current, new NoParams());

        // Opening a second chooser answers the pending callback with null before replacing it.
        assertTrue(called[0]);
        assertNull(received[0]);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertTrue(content.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("*/*", content.getType());

        Uri file = Uri.parse("content://files/1");
        // Delivers the pick through onActivityResult; the page's callback gets the one URI, and
        // the stored callback is cleared.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, received[1]);
        assertNull(main.filePathCallback);
    }

    @Test
    public void downloadOpensItsUrl() {
        MainActivity main = returningUser(BASE_URL);
        // Only the URL is checked; the other arguments are placeholders.
        page(main).getDownloadListener().onDownloadStart("https://site.example/file.apk", "agent", "", "", 10);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://site.example/file.apk"), view.getData());
        // nothing installed can open it: the download is dropped, not thrown
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Uses the same activity checks as the links test, and passes only if the failed start is
        // caught.
        page(main).getDownloadListener().onDownloadStart("https://site.example/file.apk", "agent", "", "", 10);
    }

    /** The one intent that the link started, which has this action. */
    private static Intent started(MainActivity main, String action) {
        Intent found = shadowOf(main).getNextStartedActivity();
        assertNotNull(action, found);
        assertEquals(action, found.getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        return found;
    }

    /**
     * Minimal chooser parameters: open mode, no accept types, no capture and a null createIntent,
     * so the chooser intent checked above is one the app builds.
     */
    private static final class NoParams extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[0];
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }
}
