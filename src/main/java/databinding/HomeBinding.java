/*
 * Stores every constructor argument, the root included, in a public final field of the same name,
 * so holders of a HomeBinding reach fragment_home's views without further lookups.
 */
package databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_home.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final Button btnExitApp;
    public final Button btnPolicy;
    public final Button btnReadRules;
    public final TextView textView3;
    public final TextView textViewRules;
    /**
     * The web view used to show the policy page.
     */
    public final WebView wbPolicy;

    public HomeBinding(ConstraintLayout root, Button btnExitApp, Button btnPolicy, Button btnReadRules, TextView textView3,
            TextView textViewRules, WebView wbPolicy) {
        this.root = root;
        this.btnExitApp = btnExitApp;
        this.btnPolicy = btnPolicy;
        this.btnReadRules = btnReadRules;
        this.textView3 = textView3;
        this.textViewRules = textViewRules;
        this.wbPolicy = wbPolicy;
    }
}
