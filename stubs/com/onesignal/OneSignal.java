// Stand-in for the push service: records the external user ID it is given.
package com.onesignal;

public final class OneSignal {
    public static volatile String externalUserId;

    private OneSignal() {
    }

    public static void setExternalUserId(String userId, Object completionHandler) {
        externalUserId = userId;
    }
}
