/*
 * Keeps the dashboard's views from the constructor's arguments. The root and the LinearLayout are
 * not stored. btnStartGame is stored as actionButton, tvCorrect as resultText and tvRound as
 * roundText.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_dashboard: the four answer buttons, Start, and the result and round texts.
 */
public final class DashboardBinding {
    public final Button btnClick;
    public final Button btnDoudleClick;
    public final Button btnHold;
    public final Button btnSwipe;
    public final Button actionButton;
    public final TextView resultText;
    public final TextView roundText;

    /**
     * The parameter order differs from the field order; callers must pass the Start button fifth
     * and the swipe button sixth.
     */
    public DashboardBinding(ConstraintLayout root, Button btnClick, Button btnDoudleClick, Button btnHold,
            Button btnStartGame, Button btnSwipe, LinearLayout linearLayout, TextView tvCorrect, TextView tvRound) {
        this.btnClick = btnClick;
        this.btnDoudleClick = btnDoudleClick;
        this.btnHold = btnHold;
        this.actionButton = btnStartGame;
        this.btnSwipe = btnSwipe;
        this.resultText = tvCorrect;
        this.roundText = tvRound;
    }
}
