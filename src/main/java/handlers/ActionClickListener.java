package handlers;

import android.view.View;

import app.ui.DialogClickListener;
import app.ui.HideAdAndLoadWebCoroutine;

import checks.ParamChecks;

import com.quanoria.phot.MainActivity;
import com.quanoria.phot.NavigationActivity;
import com.quanoria.phot.ui.home.HomeFragment;

import dispatch.MainDispatcher;

import scope.ScopeFactory;

/**
 * Kind 6: the ad-ID dialog's "don't allow" on a MainActivity, which loads the base URL alone.
 * Kind 7: the home screen's exit button on a HomeFragment, which asks whether to exit.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.currentUrl = mainActivity.baseUrl;
                ParamChecks.launch(ScopeFactory.create(MainDispatcher.INSTANCE), new HideAdAndLoadWebCoroutine(mainActivity, null));
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                ((NavigationActivity) homeFragment.requireActivity()).askExit(new DialogClickListener(1));
                return;
        }
    }
}
