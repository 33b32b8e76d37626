// Stand-in for the ad SDK's error report, com.bytedance.sdk.openadsdk.CSJAdError.
package com.bytedance.sdk.openadsdk;

/**
 * Code and message of a failed ad load or render.
 */
public final class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
