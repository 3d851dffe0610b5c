/*
 * Runs 1400 ms after a wrong answer: it fades the result text to 0.3 alpha over 200 ms and then
 * asks the fragment to generate a new sequence. All three mode values take the same steps. The
 * mode only shows which listener posted it: 0 for the long press, 1 for the single tap, 2 for the
 * double tap.
 */
package app.dashboard.game;

import com.quanoria.phot.ui.dashboard.DashboardFragment;

import databinding.DashboardBinding;
import checks.ParamChecks;

public final class DimAndNextRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final DashboardBinding views;
    public final int mode;

    @Override
    public final void run() {
        DashboardFragment dashboardFragment;
        DashboardBinding binding;
        switch (this.mode) {
            case 0:
                binding = this.views;
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("$this_apply", binding);
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                binding.resultText.animate().alpha(0.3f).setDuration(200);
                // The animation starts without blocking, so generateSequence runs while the fade
                // is still in progress.
                dashboardFragment.generateSequence();
                return;
            case 1:
                binding = this.views;
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("$this_apply", binding);
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                binding.resultText.animate().alpha(0.3f).setDuration(200);
                dashboardFragment.generateSequence();
                return;
            default:
                binding = this.views;
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("$this_apply", binding);
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                binding.resultText.animate().alpha(0.3f).setDuration(200);
                dashboardFragment.generateSequence();
                return;
        }
    }

    /**
     * Unlike DimViewRunnable, mode comes first in the argument order here.
     */
    public DimAndNextRunnable(int i, DashboardBinding binding, DashboardFragment dashboardFragment) {
        this.mode = i;
        this.views = binding;
        this.fragment = dashboardFragment;
    }
}
