/*
 * Plays back a random sequence of button highlights and wires four answer buttons plus a start
 * button. onCreateView binds the layout, loads the wobble animation and builds the buttons list
 * that sequence values index into. generateSequence fills sequence and calls playStep, which
 * wobbles the button for currentIndex and posts PlayStepTask on the main-looper handler 1400 ms
 * later, or, once past the end, re-enables Start and sets inputLocked to false. Because the
 * handler, binding and indices are shared, their use depends on lifecycle order: onPause cancels
 * every pending post and onDestroyView drops the binding.
 */
package com.quanoria.phot.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.dashboard.game.AnswerClickListener;
import app.dashboard.game.AnswerLongClickListener;
import app.dashboard.game.ElementSource;
import app.dashboard.game.FlingAnswerListener;
import app.dashboard.game.NextElement;
import app.dashboard.game.PlayStepTask;
import app.dashboard.game.SwipeTouchListener;
import app.util.Util;

import checks.ParamChecks;

import com.quanoria.phot.R;

import databinding.DashboardBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.random.Random;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TakeSequence;

import sequences.EmptySequence;
import sequences.GeneratorSequence;

public final class DashboardFragment extends Fragment {

    public DashboardBinding binding;

    public GestureDetector gestureDetector;
    public long lastTapTime;
    public final long doubleTapTimeout = 300L;
    /**
     * Read on each generateSequence call, so a change affects the next sequence; a negative value
     * makes that call throw IllegalArgumentException.
     */
    public int sequenceLength = 2;
    /**
     * playStep reads each element as a Number and uses it as an index into buttons, so every value
     * must lie in 0..buttons.size()-1 or an IndexOutOfBoundsException follows.
     */
    public ArrayList<Integer> sequence = new ArrayList<>();
    /**
     * playStep only reads this index; generateSequence resets it to 0 before each playback.
     */
    public int currentIndex;
    public Animation animForButtons;
    public int lastAnswer;

    /**
     * Bound to the main looper so posted playback steps touch views on the UI thread; onPause()
     * clears every pending post on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList<Button> buttons = new ArrayList<>();
    public int answerIndex;
    public final ArrayList<Integer> answers = new ArrayList<>();
    public int round = 1;
    /**
     * Starts true, and in this code only the end branch of playStep sets it to false.
     */
    public boolean inputLocked = true;

    /**
     * Sets binding, animForButtons, gestureDetector and buttons, all of which generateSequence and
     * playStep rely on; the layout is inflated without attaching it to container, and the returned
     * root is what gets attached.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ParamChecks.checkParameterNotNull("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // each required child view is looked up in turn; the first missing one is reported
        int id = R.id.btnClick;
        Button clickButton = (Button) Util.findChildViewById(view, R.id.btnClick);
        if (clickButton != null) {
            id = R.id.btnDoudleClick;
            Button doubleClickButton = (Button) Util.findChildViewById(view, R.id.btnDoudleClick);
            if (doubleClickButton != null) {
                id = R.id.btnHold;
                Button holdButton = (Button) Util.findChildViewById(view, R.id.btnHold);
                if (holdButton != null) {
                    id = R.id.btnStartGame;
                    Button startButton = (Button) Util.findChildViewById(view, R.id.btnStartGame);
                    if (startButton != null) {
                        id = R.id.btnSwipe;
                        Button swipeButton = (Button) Util.findChildViewById(view, R.id.btnSwipe);
                        if (swipeButton != null) {
                            id = R.id.linearLayout;
                            LinearLayout linearLayout = (LinearLayout) Util.findChildViewById(view, R.id.linearLayout);
                            if (linearLayout != null) {
                                id = R.id.tvCorrect;
                                TextView tvCorrect = (TextView) Util.findChildViewById(view, R.id.tvCorrect);
                                if (tvCorrect != null) {
                                    id = R.id.tvRound;
                                    TextView tvRound = (TextView) Util.findChildViewById(view, R.id.tvRound);
                                    if (tvRound != null) {
                                        // The inflated root is cast to ConstraintLayout, so a
                                        // layout with any other root type throws
                                        // ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new DashboardBinding(root, clickButton, doubleClickButton,
                                                holdButton, startButton, swipeButton, linearLayout, tvCorrect,
                                                tvRound);
                                        ParamChecks.checkExpressionNotNull("getRoot(...)", root);

                                        Animation animWobble = AnimationUtils.loadAnimation(this.requireContext(), R.anim.wobble);
                                        ParamChecks.checkExpressionNotNull("loadAnimation(...)", animWobble);
                                        animForButtons = animWobble;

                                        gestureDetector = new GestureDetector(this.requireActivity(), new FlingAnswerListener(this));
                                        final DashboardBinding db = binding;

                                        ParamChecks.checkNotNull(db);
                                        Button btnClick = db.btnClick;
                                        ParamChecks.checkExpressionNotNull("btnClick", btnClick);
                                        Button btnHold = db.btnHold;
                                        ParamChecks.checkExpressionNotNull("btnHold", btnHold);
                                        Button btnSwipe = db.btnSwipe;
                                        ParamChecks.checkExpressionNotNull("btnSwipe", btnSwipe);
                                        Button btnDoudleClick = db.btnDoudleClick;
                                        ParamChecks.checkExpressionNotNull("btnDoudleClick", btnDoudleClick);

                                        // The array order fixes the index mapping: 0 is the tap
                                        // button, 1 hold, 2 swipe and 3 double-click, so a
                                        // sequence value of 3 wobbles btnDoudleClick.
                                        buttons = ParamChecks.arrayListOf(
                                                new Button[] { btnClick, btnHold, btnSwipe, btnDoudleClick });

                                        // tap
                                        btnClick.setOnClickListener(new AnswerClickListener(0, db, this));

                                        // hold (long click)
                                        btnHold.setOnLongClickListener(new AnswerLongClickListener(db, this));

                                        // swipe
                                        btnSwipe.setOnTouchListener(new SwipeTouchListener(1, this));

                                        // double click
                                        btnDoudleClick.setOnClickListener(new AnswerClickListener(1, db, this));

                                        // start game
                                        db.actionButton.setOnClickListener(new AnswerClickListener(2, db, this));

                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, for example R.id.btnHold when the click and
        // double-click buttons exist but the hold button does not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a fresh sequence, resets currentIndex and answerIndex, then starts playback. Requires
     * onCreateView to have run, because playStep needs animForButtons and binding.
     */
    public final void generateSequence() {
        ElementSource source = ElementSource.instance;
        // Wrapping in ConstrainedOnceSequence makes any second iteration throw
        // IllegalStateException, so the generated values are consumed exactly once, by the loop
        // below.
        Sequence generated = new GeneratorSequence(source, new NextElement(4, source));
        if (!(generated instanceof ConstrainedOnceSequence)) {
            generated = new ConstrainedOnceSequence(generated);
        }

        int count = this.sequenceLength;
        if (count < 0) {
            String message = "Requested element count " + count + " is less than zero.";
            throw new IllegalArgumentException(message);
        }

        final Sequence limited;
        // A count of 0 yields no values, and the padding loop then adds one random index, so the
        // sequence holds a single step.
        if (count == 0) {
            limited = EmptySequence.INSTANCE;
        } else if (generated instanceof DropTakeSequence) {
            limited = ((DropTakeSequence) generated).take(count);
        } else {
            limited = new TakeSequence(generated, count);
        }
        ParamChecks.checkParameterNotNull("<this>", limited);

        ArrayList values = new ArrayList();
        Iterator iterator = limited.iterator();
        while (iterator.hasNext()) {
            values.add(iterator.next());
        }

        // The field gets a new list rather than clearing the old one, so a reference held
        // elsewhere keeps the previous values.
        sequence = values;

        // Pads until size exceeds sequenceLength: a take of 2 gives 2 values, then one more is
        // added, ending at 3. Each padding value is a button index too, so it lies in 0..3.
        while (sequence.size() <= sequenceLength) {
            int nextInt = Random.Default.nextInt(4);
            sequence.add(nextInt);
        }

        // Both indices return to 0 so each new sequence plays and is answered from its first step,
        // wherever the previous one stopped.
        this.currentIndex = 0;
        this.answerIndex = 0;
        // The first wobble starts within this call; later steps depend on the posted task.
        this.playStep(this.buttons);
    }

    /**
     * Shows the step at currentIndex by starting the wobble on that button, then posts
     * PlayStepTask to run 1400 ms later. Past the end, it re-enables Start and sets inputLocked to
     * false.
     */
    public final void playStep(final ArrayList<Button> buttons) {
        if (this.currentIndex < this.sequence.size()) {
            final Object get = this.sequence.get(this.currentIndex);
            ParamChecks.checkExpressionNotNull("get(...)", get);
            // The stored value picks the button, so it must be a valid index into the list passed
            // in.
            final Button button = buttons.get(((Number) get).intValue());
            final Animation animForButtons = this.animForButtons;
            // If onCreateView never set the animation, this branch ends the call with an
            // exception, either from throwUninitialized or from throw null.
            if (animForButtons == null) {
                ParamChecks.throwUninitialized("animForButtons");
                throw null;
            }

            button.startAnimation(animForButtons);
            this.handler.postDelayed(new PlayStepTask(this, 25, buttons), 1400L);
        } else {
            // After onDestroyView() has cleared binding, finishing playback fails this check.
            ParamChecks.checkNotNull(binding);
            binding.actionButton.setEnabled(true);
            this.inputLocked = false;
        }
    }

    // Releases the view binding.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Later calls to onPause() or to the end branch of playStep would fail their null checks on
        // binding.
        this.binding = null;
    }

    // Cancels pending playback steps and re-enables the start button.
    @Override
    public final void onPause() {
        super.onPause();
        // A null token removes every callback and message on this handler, including pending
        // PlayStepTask posts, so playback stops mid-sequence with currentIndex left where it was.
        this.handler.removeCallbacksAndMessages(null);
        DashboardBinding current = this.binding;
        ParamChecks.checkNotNull(current);
        // Start is enabled again even though playback never reached the end branch that normally
        // does this.
        current.actionButton.setEnabled(true);
    }
}
