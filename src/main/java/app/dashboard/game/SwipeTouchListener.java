package app.dashboard.game;

import android.view.MotionEvent;
import android.view.View;

import com.quanoria.phot.ui.dashboard.DashboardFragment;

/**
 * Hands the swipe button's touches to the fragment's GestureDetector, which reports flings.
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final DashboardFragment fragment;

    public SwipeTouchListener(int kind, DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return fragment.gestureDetector.onTouchEvent(event);
    }
}
