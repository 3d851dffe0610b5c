package databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of activity_main: the loading indicator and texts, and the web view wbJogo.
 */
public final class MainBinding {
    public final ProgressBar progressBar;
    public final TextView tvLoading;
    public final TextView tvWait;
    public final WebView wbJogo;

    public MainBinding(ProgressBar progressBar, TextView tvLoading, TextView tvWait, WebView wbJogo) {
        this.progressBar = progressBar;
        this.tvLoading = tvLoading;
        this.tvWait = tvWait;
        this.wbJogo = wbJogo;
    }
}
