/*
 * Judges a fling as answer code 2 against the fragment's expected sequence, by the same rules as
 * the tap and long-press listeners. Unlike them, it reads the fragment's binding field at each use
 * and checks it for null each time. Every delayed step goes through NextRoundRunnable: mode 5
 * fades and regenerates after a miss, mode 3 fades after 600 ms on a hit, and mode 4 regenerates
 * after a completed round.
 */
package app.dashboard.game;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quanoria.phot.R;
import com.quanoria.phot.ui.dashboard.DashboardFragment;

import databinding.DashboardBinding;
import checks.ParamChecks;

public final class FlingAnswerListener extends GestureDetector.SimpleOnGestureListener {

    public final DashboardFragment fragment;

    public FlingAnswerListener(DashboardFragment dashboardFragment) {
        super();
        this.fragment = dashboardFragment;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        // Only the end event is checked; neither event nor either velocity is read below.
        ParamChecks.checkNotNullParameter("p1", motionEvent2);
        DashboardFragment dashboardFragment = this.fragment;
        if (!dashboardFragment.inputLocked) {
            dashboardFragment.lastAnswer = 2;
            Integer num = dashboardFragment.sequence.get(dashboardFragment.answerIndex);
            // The null test comes first because the comparison unboxes num.
            if (num == null || 2 != num) {
                dashboardFragment.inputLocked = true;
                DashboardBinding binding = dashboardFragment.binding;
                ParamChecks.checkNotNull(binding);
                binding.actionButton.setEnabled(false);
                DashboardBinding binding2 = dashboardFragment.binding;
                ParamChecks.checkNotNull(binding2);
                binding2.resultText.animate().alpha(1.0f).setDuration(200);
                DashboardBinding binding3 = dashboardFragment.binding;
                ParamChecks.checkNotNull(binding3);
                binding3.resultText.setText(dashboardFragment.getString(R.string.wrong));
                // A miss resets the round label to 1 and empties answers, as in the other
                // listeners.
                dashboardFragment.round = 1;
                DashboardBinding binding4 = dashboardFragment.binding;
                ParamChecks.checkNotNull(binding4);
                TextView textView = binding4.roundText;
                StringBuilder sb = new StringBuilder();
                sb.append("Round: ");
                sb.append(dashboardFragment.round);
                String sb2 = sb.toString();
                ParamChecks.checkExpressionValueIsNotNull("StringBuilder().apply(builderAction).toString()", sb2);
                textView.setText(sb2);
                dashboardFragment.answers.clear();
                // NextRoundRunnable mode 5 both fades the result text and generates a new
                // sequence.
                dashboardFragment.handler.postDelayed(new NextRoundRunnable(dashboardFragment, 5), 1400);
            } else {
                dashboardFragment.answers.add(Integer.valueOf(dashboardFragment.lastAnswer));
                DashboardBinding binding5 = dashboardFragment.binding;
                ParamChecks.checkNotNull(binding5);
                binding5.resultText.animate().alpha(1.0f).setDuration(200);
                DashboardBinding binding6 = dashboardFragment.binding;
                ParamChecks.checkNotNull(binding6);
                binding6.resultText.setText(dashboardFragment.getString(R.string.correct));
                // Mode 3 only fades, undoing the full-opacity flash of a correct answer.
                dashboardFragment.handler.postDelayed(new NextRoundRunnable(dashboardFragment, 3), 600);
                dashboardFragment.answerIndex++;
                // When the answers cover the whole sequence, input is locked, the length and the
                // round each grow by one, and a new sequence follows after 1400 ms.
                if (ParamChecks.sequencesMatch(dashboardFragment.answers, dashboardFragment.sequence)) {
                    dashboardFragment.inputLocked = true;
                    DashboardBinding binding7 = dashboardFragment.binding;
                    ParamChecks.checkNotNull(binding7);
                    binding7.actionButton.setEnabled(false);
                    dashboardFragment.answers.clear();
                    dashboardFragment.sequenceLength++;
                    dashboardFragment.round++;
                    DashboardBinding binding8 = dashboardFragment.binding;
                    ParamChecks.checkNotNull(binding8);
                    TextView textView2 = binding8.roundText;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Round: ");
                    sb3.append(dashboardFragment.round);
                    String sb4 = sb3.toString();
                    ParamChecks.checkExpressionValueIsNotNull("StringBuilder().apply(builderAction).toString()", sb4);
                    textView2.setText(sb4);
                    dashboardFragment.handler.postDelayed(new NextRoundRunnable(dashboardFragment, 4), 1400);
                }
            }
        }
        // Returning true tells the GestureDetector that the fling was handled, even when input was
        // locked.
        return true;
    }
}
