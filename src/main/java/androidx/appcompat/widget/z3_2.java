package androidx.appcompat.widget;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_home.
 */
public final class z3_2 {
    public final ConstraintLayout d;
    public final Button e;
    public final Button g;
    public final Button h;
    public final TextView f;
    public final TextView i;
    public final WebView j;

    public z3_2(ConstraintLayout root, Button btnExitApp, Button btnPolicy, Button btnReadRules, TextView textView3,
            TextView textViewRules, WebView wbPolicy) {
        this.d = root;
        this.e = btnExitApp;
        this.g = btnPolicy;
        this.h = btnReadRules;
        this.f = textView3;
        this.i = textViewRules;
        this.j = wbPolicy;
    }
}
