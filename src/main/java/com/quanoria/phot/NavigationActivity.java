package com.quanoria.phot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.ui.DialogClickListener;

import com.quanoria.phot.ui.dashboard.DashboardFragment;
import com.quanoria.phot.ui.home.HomeFragment;

/**
 * The game's screens: Home first, and two buttons that switch between Home and the game.
 */
public final class NavigationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        findViewById(R.id.navHome).setOnClickListener(view -> show(new HomeFragment()));
        findViewById(R.id.navGame).setOnClickListener(view -> show(new DashboardFragment()));
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.navHostFragment, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        askExit(new DialogClickListener(0));
    }

    /** Asks whether to leave the app: yes closes it, no runs the given listener. */
    public final void askExit(DialogInterface.OnClickListener no) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_question)
                .setPositiveButton(R.string.yes, (dialog, which) -> finishAffinity())
                .setNegativeButton(R.string.no, no)
                .show();
    }
}
