/*
 * Fades the result text to 0.3 alpha over 200 ms, 600 ms after a correct answer flashed it to full
 * opacity; every mode value does the same.
 */
package app.dashboard.game;

import databinding.DashboardBinding;
import checks.ParamChecks;

public final class DimViewRunnable implements Runnable {

    public final DashboardBinding views;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DashboardBinding binding = this.views;
                ParamChecks.checkNotNullParameter("$this_apply", binding);
                binding.resultText.animate().alpha(0.3f).setDuration(200);
                return;
            case 1:
                DashboardBinding binding2 = this.views;
                ParamChecks.checkNotNullParameter("$this_apply", binding2);
                binding2.resultText.animate().alpha(0.3f).setDuration(200);
                return;
            default:
                DashboardBinding binding3 = this.views;
                ParamChecks.checkNotNullParameter("$this_apply", binding3);
                binding3.resultText.animate().alpha(0.3f).setDuration(200);
                return;
        }
    }

    /**
     * The argument order is binding first, then mode.
     */
    public DimViewRunnable(DashboardBinding binding, int i) {
        this.mode = i;
        this.views = binding;
    }
}
