package androidx.appcompat.widget;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of activity_main: the loading indicator and texts, and the web view wbJogo.
 */
public final class x_2 {
    public final ProgressBar c;
    public final TextView d;
    public final TextView e;
    public final WebView f;

    public x_2(ProgressBar progressBar, TextView loadingText, TextView waitText, WebView wbJogo) {
        this.c = progressBar;
        this.d = loadingText;
        this.e = waitText;
        this.f = wbJogo;
    }
}
