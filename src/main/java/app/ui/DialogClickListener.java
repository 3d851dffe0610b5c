package app.ui;

import android.content.DialogInterface;

public final class DialogClickListener
implements DialogInterface.OnClickListener {
    public final int variant;

    public DialogClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // "No" keeps the app open: the dialog closes itself, and the screen has nothing more to do.
    }
}
