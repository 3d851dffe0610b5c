package app.dashboard.game;

import android.widget.Button;

import com.quanoria.phot.ui.dashboard.DashboardFragment;

import java.util.ArrayList;

/**
 * Posted by playStep: moves to the next step of the sequence and plays it.
 */
public final class PlayStepTask implements Runnable {
    public final DashboardFragment fragment;
    public final ArrayList<Button> buttons;

    public PlayStepTask(DashboardFragment fragment, int kind, ArrayList<Button> buttons) {
        this.fragment = fragment;
        this.buttons = buttons;
    }

    @Override
    public void run() {
        fragment.currentIndex++;
        fragment.playStep(buttons);
    }
}
