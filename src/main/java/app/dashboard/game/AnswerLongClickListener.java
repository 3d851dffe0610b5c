/*
 * Judges a long press as answer code 1 against the fragment's expected sequence entry at
 * answerIndex, using the same steps as the single-tap branch of AnswerClickListener. A wrong press
 * locks input, resets the round to 1, clears answers and posts DimAndNextRunnable mode 0. A
 * correct one records the answer, fades the result text after 600 ms and, once the whole sequence
 * matches, starts the next round through NextRoundRunnable mode 0.
 */
package app.dashboard.game;

import android.view.View;
import android.widget.TextView;

import com.quanoria.phot.R;
import com.quanoria.phot.ui.dashboard.DashboardFragment;

import checks.ParamChecks;
import databinding.DashboardBinding;

public final class AnswerLongClickListener implements View.OnLongClickListener {

    public final DashboardFragment fragment;
    public final DashboardBinding views;

    public AnswerLongClickListener(DashboardBinding binding, DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
        this.views = binding;
    }

    @Override
    public final boolean onLongClick(View view) {
        DashboardFragment dashboardFragment = this.fragment;
        DashboardBinding binding = this.views;
        ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
        ParamChecks.checkNotNullParameter("$this_apply", binding);
        // While input is locked, presses are consumed without being judged.
        if (!dashboardFragment.inputLocked) {
            // The code is stored before the check so a correct press appends 1.
            dashboardFragment.lastAnswer = 1;
            Integer num = dashboardFragment.sequence.get(dashboardFragment.answerIndex);
            // A null entry, or any code other than 1, is a miss.
            if (num == null || 1 != num.intValue()) {
                dashboardFragment.inputLocked = true;
                binding.actionButton.setEnabled(false);
                binding.resultText.animate().alpha(1.0f).setDuration(200);
                binding.resultText.setText(dashboardFragment.getString(R.string.wrong));
                dashboardFragment.round = 1;
                TextView textView = binding.roundText;
                StringBuilder sb = new StringBuilder();
                sb.append("Round: ");
                sb.append(dashboardFragment.round);
                String sb2 = sb.toString();
                ParamChecks.checkExpressionValueIsNotNull("StringBuilder().apply(builderAction).toString()", sb2);
                textView.setText(sb2);
                dashboardFragment.answers.clear();
                dashboardFragment.handler.postDelayed(new DimAndNextRunnable(0, binding, dashboardFragment), 1400);
            } else {
                dashboardFragment.answers.add(Integer.valueOf(dashboardFragment.lastAnswer));
                binding.resultText.animate().alpha(1.0f).setDuration(200);
                binding.resultText.setText(dashboardFragment.getString(R.string.correct));
                dashboardFragment.handler.postDelayed(new DimViewRunnable(binding, 0), 600);
                // The index advances before the completion check, so the next gesture is compared
                // with the following expected code.
                dashboardFragment.answerIndex++;
                if (ParamChecks.sequencesMatch(dashboardFragment.answers, dashboardFragment.sequence)) {
                    dashboardFragment.inputLocked = true;
                    binding.actionButton.setEnabled(false);
                    dashboardFragment.answers.clear();
                    // A completed round lengthens the next sequence by one and adds one to the
                    // round.
                    dashboardFragment.sequenceLength++;
                    dashboardFragment.round++;
                    TextView textView2 = binding.roundText;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Round: ");
                    sb3.append(dashboardFragment.round);
                    String sb4 = sb3.toString();
                    ParamChecks.checkExpressionValueIsNotNull("StringBuilder().apply(builderAction).toString()", sb4);
                    textView2.setText(sb4);
                    dashboardFragment.handler.postDelayed(new NextRoundRunnable(dashboardFragment, 0), 1400);
                }
            }
        }
        // Returning true consumes the long press in every case, locked or not, so the view does
        // not also report a click for it.
        return true;
    }
}
