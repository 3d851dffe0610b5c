package app.ui;

import android.content.DialogInterface;

import com.quanoria.phot.NavigationActivity;
import com.quanoria.phot.ui.home.HomeFragment;

public final class DialogClickListener
implements DialogInterface.OnClickListener {
    public final int variant;

    public DialogClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0: {
                int initMarker = NavigationActivity.initMarker;
                return;
            }
            default: {
                int initMarker = HomeFragment.defaultValue;
                return;
            }
        }
    }
}
