// Stand-in for AndroidX's Fragment, on the platform Fragment, under the member names this app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {
    // Set by each lifecycle callback that ran through to its end.
    public boolean H;

    public final Context N() {
        return getContext();
    }

    public final Activity M() {
        return getActivity();
    }

    public final String n(int resId) {
        return getString(resId);
    }

    // onDestroyView's hook.
    public void z() {
        this.H = true;
    }

    // onPause's hook.
    public void H() {
        this.H = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        z();
    }

    @Override
    public void onPause() {
        super.onPause();
        H();
    }
}
