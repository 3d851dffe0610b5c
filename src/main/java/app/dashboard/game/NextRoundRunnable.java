/*
 * Runs delayed game steps on the fragment, chosen by mode. Modes 0, 1, 2 and 4 only generate a new
 * sequence and are posted after a completed round. Mode 3 only fades the result text to 0.3 alpha.
 * Any other mode, such as the 5 posted after a wrong fling, fades the text and then generates a
 * sequence.
 */
package app.dashboard.game;

import com.quanoria.phot.ui.dashboard.DashboardFragment;

import databinding.DashboardBinding;
import checks.ParamChecks;

public final class NextRoundRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final int mode;

    @Override
    public final void run() {
        DashboardFragment dashboardFragment;
        switch (this.mode) {
            case 0:
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                dashboardFragment.generateSequence();
                return;
            case 1:
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                dashboardFragment.generateSequence();
                return;
            case 2:
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                dashboardFragment.generateSequence();
                return;
            case 3:
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                // The fading cases read the binding from the fragment when they run, rather than
                // capturing it when posted.
                DashboardBinding binding = dashboardFragment.binding;
                ParamChecks.checkNotNull(binding);
                binding.resultText.animate().alpha(0.3f).setDuration(200);
                return;
            case 4:
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                dashboardFragment.generateSequence();
                return;
            default:
                dashboardFragment = this.fragment;
                ParamChecks.checkNotNullParameter("this$0", dashboardFragment);
                DashboardBinding binding2 = dashboardFragment.binding;
                ParamChecks.checkNotNull(binding2);
                binding2.resultText.animate().alpha(0.3f).setDuration(200);
                // Generation starts while the 200 ms fade is still running.
                dashboardFragment.generateSequence();
                return;
        }
    }

    /**
     * The argument order is fragment first, then mode.
     */
    public NextRoundRunnable(DashboardFragment dashboardFragment, int i) {
        this.mode = i;
        this.fragment = dashboardFragment;
    }
}
