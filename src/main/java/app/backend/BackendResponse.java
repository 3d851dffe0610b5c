/*
 * Value object pairing a backend status, kept as an unboxed enum int, with how long to wait before
 * the next request; equality, hashing and printing go through the enum helpers, so two responses
 * match when both status and wait are equal.
 */
package app.backend;

import enums.UnboxedEnums;

import transport.StatusNames;

public final class BackendResponse {
    // status holds an unboxed enum value; 0 stands for a missing status
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // Zero marks a missing status, so it is rejected here and status is never 0 in a built
        // object.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            return true;
        }
        if (object instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse)object;
            int otherStatus = backendResponse.status;
            if (UnboxedEnums.equal(this.status, otherStatus)) {
                long waitMillis = this.nextRequestWaitMillis;
                long otherWaitMillis = backendResponse.nextRequestWaitMillis;
                if (waitMillis != otherWaitMillis) {
                    result = false;
                }
                return result;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.status;
        int statusHash = UnboxedEnums.hash(status);
        // The status hash is xor-ed with a fixed constant and multiplied before the wait value is
        // folded in.
        int mixed = (statusHash ^ 0xF4243) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        long highBits = waitMillis >>> 32;
        // The long wait becomes an int by xor-ing its high 32 bits onto its low bits: for
        // 0x100000005 the high part 1 xor the low part 5 gives 4.
        return mixed ^ (int)(waitMillis ^ highBits);
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + StatusNames.name(this.status) + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
