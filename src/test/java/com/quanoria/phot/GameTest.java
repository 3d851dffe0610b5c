/*
 * Drives NavigationActivity's game screens under Robolectric with the main looper paused, so each
 * test moves time forward itself through idle. Helpers open the game, press Start and wait out the
 * playback, fake a swipe and answer the exit dialog. Tests then read or replace
 * DashboardFragment's fields (sequence, currentIndex, answerIndex, inputLocked, binding) directly.
 * The timings assume each sequence step takes 1400 ms and a round-one sequence holds three
 * entries.
 */
package com.quanoria.phot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import com.quanoria.phot.ui.dashboard.DashboardFragment;
import com.quanoria.phot.ui.home.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Built afresh before each test, so no screen state carries over from one test to the next.
     */
    private NavigationActivity activity;

    @Before
    public void openGameScreens() {
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Runs whatever setup posted to the main looper, without moving the clock.
        idle(0);
    }

    /**
     * Advances the paused main looper's clock by millis and runs every message due by then;
     * idle(0) only flushes what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The fragment now in the navHostFragment container: HomeFragment at start, DashboardFragment
     * after navGame.
     */
    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expects the exit dialog to be open, clicks the given button and checks that the dialog
     * closed, whichever button it was.
     */
    private void answerExitDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    /** Opens the game, presses Start and lets the sequence play to its end. */
    private DashboardFragment startRound() {
        activity.findViewById(R.id.navGame).performClick();
        idle(0);
        DashboardFragment game = (DashboardFragment) shown();
        activity.findViewById(R.id.btnStartGame).performClick();
        // Three 1400 ms steps take 4200 ms; the extra 100 ms makes sure the last step's timer has
        // fired, so input is open.
        idle(3 * 1400 + 100);
        return game;
    }

    /**
     * One horizontal drag over the swipe button: down at x 10, a move to 110, up at 210, over 20
     * ms, with y fixed at 10.
     */
    private void swipe() {
        long down = SystemClock.uptimeMillis();
        Button button = activity.findViewById(R.id.btnSwipe);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 110, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 210, 10, 0));
    }

    @Test
    public void buttonsSwitchScreensAndBackAsksBeforeExiting() {
        assertTrue(shown() instanceof HomeFragment);
        activity.findViewById(R.id.navGame).performClick();
        idle(0);
        assertTrue(shown() instanceof DashboardFragment);
        activity.findViewById(R.id.navHome).performClick();
        idle(0);
        assertTrue(shown() instanceof HomeFragment);

        // Back does not finish the activity at once but opens the exit dialog, where Negative
        // keeps the activity and Positive finishes it.
        activity.onBackPressed();
        answerExitDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answerExitDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeTogglesRulesAndPolicyAndAsksBeforeExiting() {
        TextView rules = activity.findViewById(R.id.textViewRules);
        activity.findViewById(R.id.btnReadRules).performClick();
        // 300 ms lets the fade finish before alpha is read; the rules toggle between 1.0 and 0.3,
        // the policy view between 1.0 and 0.0.
        idle(300);
        assertEquals(1.0f, rules.getAlpha(), 0.01f);
        activity.findViewById(R.id.btnReadRules).performClick();
        idle(300);
        assertEquals(0.3f, rules.getAlpha(), 0.01f);

        android.webkit.WebView policy = activity.findViewById(R.id.wbPolicy);
        activity.findViewById(R.id.btnPolicy).performClick();
        idle(300);
        assertEquals(1.0f, policy.getAlpha(), 0.01f);
        assertEquals("https://site.example/privacypolicy.html", shadowOf(policy).getLastLoadedUrl());
        activity.findViewById(R.id.btnPolicy).performClick();
        idle(300);
        assertEquals(0.0f, policy.getAlpha(), 0.01f);

        activity.findViewById(R.id.btnExitApp).performClick();
        answerExitDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnExitApp).performClick();
        answerExitDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startPlaysTheSequenceStepByStepThenOpensInput() {
        activity.findViewById(R.id.navGame).performClick();
        idle(0);
        DashboardFragment game = (DashboardFragment) shown();
        Button start = activity.findViewById(R.id.btnStartGame);
        start.performClick();

        // There is no idle after the click, so the first step is expected to play at once, with
        // round 1 shown and Start disabled.
        assertEquals("Round: 1", text(R.id.tvRound));
        assertEquals(3, game.sequence.size());
        assertFalse(start.isEnabled());
        for (int step = 0; step < 3; step++) {
            assertEquals(step, game.currentIndex);
            int index = (Integer) game.sequence.get(step);
            assertTrue(index >= 0 && index < 4);
            int wobbles = 0;
            for (Button button : game.buttons) {
                wobbles += shadowOf(button).getAnimations().size();
            }
            // Wobble animations add up across the buttons: once step k has played, k+1 are
            // recorded, and the latest is on the button the sequence names.
            assertEquals(step + 1, wobbles);
            assertTrue(shadowOf(game.buttons.get(index)).getAnimations().contains(game.animForButtons));
            assertTrue(game.inputLocked);
            // One step's time; after the third step, input opens and Start is enabled again.
            idle(1400);
        }
        assertTrue(start.isEnabled());
        assertFalse(game.inputLocked);
    }

    @Test
    public void allFourGesturesAnswerAndAWholeSequenceWinsTheRound() {
        DashboardFragment game = startRound();
        // Replaced after playback so that the answers below are known: 0 click, 1 hold, 2 swipe, 3
        // double click.
        game.sequence = new ArrayList<>(Arrays.asList(0, 1, 2, 3));

        activity.findViewById(R.id.btnClick).performClick();
        assertEquals("Correct", text(R.id.tvCorrect));
        activity.findViewById(R.id.btnHold).performLongClick();
        swipe();
        activity.findViewById(R.id.btnDoudleClick).performClick();
        // The first tap of a double click is not yet an answer, so answerIndex still points at the
        // fourth entry; the second tap answers it and completes the round.
        assertEquals(3, game.answerIndex);
        activity.findViewById(R.id.btnDoudleClick).performClick();

        assertEquals("Round: 2", text(R.id.tvRound));
        assertEquals(3, game.sequenceLength);
        // The new sequence arrives after one step's wait and is one longer than sequenceLength,
        // here 3 and 4.
        idle(1400);
        assertEquals(4, game.sequence.size());
        assertEquals(0, game.currentIndex);
    }

    @Test
    public void aWrongAnswerRestartsRoundOneWithTheSameLength() {
        DashboardFragment game = startRound();
        game.sequence = new ArrayList<>(Arrays.asList(1, 1, 1));

        // A click answers 0, which does not match the first entry, 1.
        activity.findViewById(R.id.btnClick).performClick();

        assertEquals("Wrong", text(R.id.tvCorrect));
        assertEquals("Round: 1", text(R.id.tvRound));
        assertTrue(game.inputLocked);
        idle(1400);
        // Round one restarts with sequenceLength 2 and a fresh sequence of three entries, the same
        // size as before.
        assertEquals(3, game.sequence.size());
        assertEquals(2, game.sequenceLength);
    }

    @Test
    public void aLoneTapOnDoubleClickIsNoAnswer() {
        DashboardFragment game = startRound();
        game.sequence = new ArrayList<>(Arrays.asList(3, 3, 3));

        activity.findViewById(R.id.btnDoudleClick).performClick();

        // A single tap leaves no answer, no verdict text, and answerIndex at 0.
        assertEquals(0, game.answerIndex);
        assertTrue(game.answers.isEmpty());
        assertEquals("", text(R.id.tvCorrect));
    }

    @Test
    public void leavingTheGameStopsPlaybackAndDropsTheBinding() {
        activity.findViewById(R.id.navGame).performClick();
        idle(0);
        DashboardFragment game = (DashboardFragment) shown();
        Button start = activity.findViewById(R.id.btnStartGame);
        start.performClick();
        // One step's time, so exactly one step has played and currentIndex is 1.
        idle(1400);

        activity.findViewById(R.id.navHome).performClick();
        idle(0);
        assertTrue(start.isEnabled());
        assertNull(game.binding);
        // A further three steps' time still leaves currentIndex at 1, which shows that leaving the
        // screen stopped playback.
        idle(3 * 1400);
        assertEquals(1, game.currentIndex);
    }
}
