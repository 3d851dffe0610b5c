// Stand-in for the push service: records the external user ID it is given.
package com.onesignal;

public final class v3_2 {
    public static volatile String externalUserId;

    private v3_2() {
    }

    public static void S(String userId, Object completionHandler) {
        externalUserId = userId;
    }
}
