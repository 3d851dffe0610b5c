/*
 * Inflates the home screen, binds its six required child views and attaches click handlers to the
 * rules, policy and exit buttons. onCreateView either returns the bound root or throws an
 * exception naming the first missing view, and onDestroyView clears binding. Each handler receives
 * this fragment, and the rules and policy handlers each also get their own ShownState.
 */
package com.quanoria.phot.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.util.Util;

import checks.ParamChecks;

import com.quanoria.phot.R;

import databinding.HomeBinding;

import handlers.ActionClickListener;

import home.listeners.HomeClickHandler;

import state.ShownState;

public final class HomeFragment extends Fragment {

    /**
     * Non-null only between a successful onCreateView and the following onDestroyView.
     */
    public HomeBinding binding;

    /**
     * textView3, textViewRules and wbPolicy are bound here but get no listeners in this method;
     * the root is inflated without attaching it to container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ParamChecks.checkParameterNotNull("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // each required child view is looked up in turn; the first missing one is reported
        int id = R.id.btnExitApp;
        Button btnExitApp = (Button) Util.findChildViewById(view, R.id.btnExitApp);
        if (btnExitApp != null) {
            id = R.id.btnPolicy;
            Button btnPolicy = (Button) Util.findChildViewById(view, R.id.btnPolicy);
            if (btnPolicy != null) {
                id = R.id.btnReadRules;
                Button btnReadRules = (Button) Util.findChildViewById(view, R.id.btnReadRules);
                if (btnReadRules != null) {
                    id = R.id.textView3;
                    TextView textView3 = (TextView) Util.findChildViewById(view, R.id.textView3);
                    if (textView3 != null) {
                        id = R.id.textViewRules;
                        TextView textViewRules = (TextView) Util.findChildViewById(view, R.id.textViewRules);
                        if (textViewRules != null) {
                            id = R.id.wbPolicy;
                            WebView wbPolicy = (WebView) Util.findChildViewById(view, R.id.wbPolicy);
                            if (wbPolicy != null) {
                                // The inflated root is cast to ConstraintLayout, so a layout with
                                // another root type throws ClassCastException.
                                binding = new HomeBinding((ConstraintLayout) view, btnExitApp, btnPolicy, btnReadRules,
                                        textView3, textViewRules, wbPolicy);

                                final ConstraintLayout root = binding.root;
                                // The root is checked before any listener is attached, so a null
                                // root fails before the buttons are wired.
                                ParamChecks.checkExpressionNotNull("getRoot(...)", root);
                                // Each listener gets its own ShownState instance; the rules and
                                // policy handlers share no state.
                                final ShownState shownRules = new ShownState();
                                final HomeBinding db = binding;
                                ParamChecks.checkNotNull(db);
                                db.btnReadRules.setOnClickListener(new HomeClickHandler(shownRules, 0, this));

                                final ShownState shownPolicy = new ShownState();
                                final HomeBinding db2 = binding;
                                ParamChecks.checkNotNull(db2);
                                db2.btnPolicy.setOnClickListener(new HomeClickHandler(this, shownPolicy));

                                final HomeBinding db3 = binding;
                                ParamChecks.checkNotNull(db3);

                                Button button = db3.btnExitApp;
                                // The listener holds this fragment, so it may act after
                                // onDestroyView() has set binding to null.
                                button.setOnClickListener(new ActionClickListener(7, this));
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // id is the first view that was not found; if btnReadRules is absent, for example, the
        // message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Releases the view binding.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy
        // through binding.
        this.binding = null;
    }
}
