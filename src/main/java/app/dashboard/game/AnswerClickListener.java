/*
 * Handles taps on the game's views, with mode choosing one of three behaviours: mode 0 judges a
 * single tap as answer code 0, mode 1 judges a double tap as answer code 3, and any other mode
 * restarts the game. Each answer is compared with the fragment's sequence entry at answerIndex. A
 * correct answer is appended to answers and moves the index on. A wrong one locks input, puts the
 * round back to 1 and clears answers. Later steps are posted on the fragment's handler:
 * DimViewRunnable fades the result text after 600 ms, and DimAndNextRunnable or NextRoundRunnable
 * call generateSequence after 1400 ms.
 */
package app.dashboard.game;

import android.view.View;
import android.widget.TextView;

import com.quanoria.phot.R;
import com.quanoria.phot.ui.dashboard.DashboardFragment;

import checks.ParamChecks;
import databinding.DashboardBinding;

/**
 * Each listener in this package reads and writes the fragment's inputLocked, answerIndex, answers,
 * round and sequenceLength fields, so a change made here affects how the next gesture is judged by
 * any of them.
 */
public final class AnswerClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;
    public final DashboardBinding views;
    /**
     * Selects the branch taken in onClick: 0 for single-tap answers, 1 for double-tap answers, any
     * other value for a restart.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DashboardFragment dashboardFragment = this.fragment;
                DashboardBinding binding = this.views;
                // Both captured objects are checked for null before any game state is touched.
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                ParamChecks.checkNotNullParameter("$this_apply", binding);
                // Answers are judged only while input is not locked, and every wrong or
                // round-ending branch locks it.
                if (!dashboardFragment.inputLocked) {
                    // lastAnswer is set before the check, so the value appended on a correct
                    // answer is this gesture's code, 0.
                    dashboardFragment.lastAnswer = 0;
                    // answerIndex indexes the expected answer for the current step. It only
                    // advances on a correct answer.
                    Integer num = dashboardFragment.sequence.get(dashboardFragment.answerIndex);
                    // A null entry counts as a miss, as does any code other than 0.
                    if (num == null || num.intValue() != 0) {
                        dashboardFragment.inputLocked = true;
                        // The lock and the disabled button are set before the delayed call is
                        // posted, so taps during the 1400 ms pause are ignored by the check above.
                        binding.actionButton.setEnabled(false);
                        binding.resultText.animate().alpha(1.0f).setDuration(200);
                        binding.resultText.setText(dashboardFragment.getString(R.string.wrong));
                        // A miss drops the round back to 1, and the label is rebuilt as "Round:
                        // 1".
                        dashboardFragment.round = 1;
                        TextView textView = binding.roundText;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Round: ");
                        sb.append(dashboardFragment.round);
                        String sb2 = sb.toString();
                        ParamChecks.checkExpressionValueIsNotNull(
                                "StringBuilder().apply(builderAction).toString()", sb2);
                        textView.setText(sb2);
                        // Answers are cleared so the next sequence is judged from an empty list.
                        dashboardFragment.answers.clear();
                        // After 1400 ms, DimAndNextRunnable mode 1 fades the result text and asks
                        // the fragment for a new sequence.
                        dashboardFragment.handler.postDelayed(new DimAndNextRunnable(1, binding, dashboardFragment), 1400);
                        return;
                    }
                    // On a hit, the answer is recorded and the result text is shown at full
                    // opacity.
                    dashboardFragment.answers.add(Integer.valueOf(dashboardFragment.lastAnswer));
                    binding.resultText.animate().alpha(1.0f).setDuration(200);
                    binding.resultText.setText(dashboardFragment.getString(R.string.correct));
                    // After 600 ms the text fades back to 0.3 alpha, so each correct answer
                    // flashes it briefly.
                    dashboardFragment.handler.postDelayed(new DimViewRunnable(binding, 1), 600);
                    // The index moves on only after the answer is recorded, so the next gesture is
                    // compared with the next expected code.
                    dashboardFragment.answerIndex++;
                    // The round ends only when the collected answers match the whole sequence. For
                    // example, with sequence [0, 3] and one tap made, answers is [0] and play goes
                    // on.
                    if (ParamChecks.sequencesMatch(dashboardFragment.answers, dashboardFragment.sequence)) {
                        dashboardFragment.inputLocked = true;
                        binding.actionButton.setEnabled(false);
                        dashboardFragment.answers.clear();
                        // Clearing a round adds one to both the sequence length and the round.
                        // Starting from the restart values of length 2 and round 1, a cleared
                        // round gives length 3 and round 2.
                        dashboardFragment.sequenceLength++;
                        dashboardFragment.round++;
                        TextView textView2 = binding.roundText;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("Round: ");
                        sb3.append(dashboardFragment.round);
                        String sb4 = sb3.toString();
                        ParamChecks.checkExpressionValueIsNotNull(
                                "StringBuilder().apply(builderAction).toString()", sb4);
                        textView2.setText(sb4);
                        // NextRoundRunnable mode 1 calls generateSequence after 1400 ms, which
                        // leaves the correct result on screen first.
                        dashboardFragment.handler.postDelayed(new NextRoundRunnable(dashboardFragment, 1), 1400);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DashboardFragment dashboardFragment2 = this.fragment;
                DashboardBinding binding2 = this.views;
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment2);
                ParamChecks.checkNotNullParameter("$this_apply", binding2);
                if (!dashboardFragment2.inputLocked) {
                    // The gap to the previous tap decides whether this tap finishes a double tap.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Only a second tap within the threshold counts as an answer
                    if (currentTimeMillis - dashboardFragment2.lastTapTime < dashboardFragment2.doubleTapTimeout) {
                        // Answer code 3 identifies a double tap.
                        dashboardFragment2.lastAnswer = 3;
                        Integer num2 = dashboardFragment2.sequence.get(dashboardFragment2.answerIndex);
                        if (num2 != null && 3 == num2.intValue()) {
                            dashboardFragment2.answers.add(Integer.valueOf(dashboardFragment2.lastAnswer));
                            binding2.resultText.animate().alpha(1.0f).setDuration(200);
                            binding2.resultText.setText(dashboardFragment2.getString(R.string.correct));
                            // Mode 2 of DimViewRunnable does the same 0.3 alpha fade as its other
                            // modes.
                            dashboardFragment2.handler.postDelayed(new DimViewRunnable(binding2, 2), 600);
                            dashboardFragment2.answerIndex++;
                            // When the sequence is complete, the steps match the single-tap
                            // branch, but NextRoundRunnable mode 2 is posted instead.
                            if (ParamChecks.sequencesMatch(dashboardFragment2.answers, dashboardFragment2.sequence)) {
                                dashboardFragment2.inputLocked = true;
                                binding2.actionButton.setEnabled(false);
                                dashboardFragment2.answers.clear();
                                dashboardFragment2.sequenceLength++;
                                dashboardFragment2.round++;
                                TextView textView22 = binding2.roundText;
                                StringBuilder sb32 = new StringBuilder();
                                sb32.append("Round: ");
                                sb32.append(dashboardFragment2.round);
                                String sb42 = sb32.toString();
                                ParamChecks.checkExpressionValueIsNotNull(
                                        "StringBuilder().apply(builderAction).toString()", sb42);
                                textView22.setText(sb42);
                                dashboardFragment2.handler.postDelayed(
                                        new NextRoundRunnable(dashboardFragment2, 2), 1400);
                            }
                        } else {
                            // A wrong double tap shows the wrong text, resets to round 1, locks
                            // input and clears answers, as a wrong single tap does.
                            binding2.resultText.animate().alpha(1.0f).setDuration(200);
                            binding2.resultText.setText(dashboardFragment2.getString(R.string.wrong));
                            dashboardFragment2.round = 1;
                            TextView textView3 = binding2.roundText;
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append("Round: ");
                            sb5.append(dashboardFragment2.round);
                            String sb6 = sb5.toString();
                            ParamChecks.checkExpressionValueIsNotNull(
                                    "StringBuilder().apply(builderAction).toString()", sb6);
                            textView3.setText(sb6);
                            dashboardFragment2.inputLocked = true;
                            binding2.actionButton.setEnabled(false);
                            dashboardFragment2.answers.clear();
                            // DimAndNextRunnable mode 2 fades and regenerates after 1400 ms.
                            dashboardFragment2.handler.postDelayed(new DimAndNextRunnable(2, binding2, dashboardFragment2), 1400);
                        }
                        currentTimeMillis = 0;
                    }
                    // The time is stored after every tap. A tap that answered stores 0, so the
                    // next tap starts a new double tap and three quick taps give one answer.
                    dashboardFragment2.lastTapTime = currentTimeMillis;
                    return;
                }
                return;
            default:
                // Restart the game from the first round
                DashboardFragment dashboardFragment3 = this.fragment;
                DashboardBinding binding3 = this.views;
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment3);
                ParamChecks.checkNotNullParameter("$this_apply", binding3);
                // A restart sets sequence length 2, answer position 0 and round 1 before a new
                // sequence is made.
                dashboardFragment3.sequenceLength = 2;
                dashboardFragment3.answerIndex = 0;
                dashboardFragment3.round = 1;
                TextView textView4 = binding3.roundText;
                StringBuilder sb7 = new StringBuilder();
                sb7.append("Round: ");
                sb7.append(dashboardFragment3.round);
                String sb8 = sb7.toString();
                ParamChecks.checkExpressionValueIsNotNull(
                        "StringBuilder().apply(builderAction).toString()", sb8);
                textView4.setText(sb8);
                // Input is locked and the button disabled before generateSequence runs; nothing in
                // this listener unlocks it.
                dashboardFragment3.inputLocked = true;
                binding3.actionButton.setEnabled(false);
                dashboardFragment3.answers.clear();
                dashboardFragment3.generateSequence();
                return;
        }
    }

    /**
     * The arguments are stored as given, and mode fixes which onClick branch runs for the
     * listener's lifetime.
     */
    public AnswerClickListener(int i, DashboardBinding binding, DashboardFragment dashboardFragment) {
        this.mode = i;
        this.fragment = dashboardFragment;
        this.views = binding;
    }
}
