// Stand-in for the attribution SDK's settings: its context, the app ID from the manifest and the
// executor its background work runs on.
package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SdkConfig {
    private static final Executor executor = Executors.newCachedThreadPool();
    private static Context context;

    private SdkConfig() {
    }

    public static void sdkInitialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Executor getExecutor() {
        return executor;
    }
}
