// Stand-in for AndroidX's Fragment, on the platform Fragment, with the members this app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {

    public final Context requireContext() {
        return getContext();
    }

    public final Activity requireActivity() {
        return getActivity();
    }
}
