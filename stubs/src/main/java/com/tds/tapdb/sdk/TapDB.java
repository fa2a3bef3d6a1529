package com.tds.tapdb.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the TapDB analytics SDK, which no package registry serves. It sends nothing: each
 * call is kept in {@link #calls}, with its values, in the order it came, where the SDK would send it.
 */
public class TapDB {

    public static final List<String> calls = new ArrayList<>();

    private static void keep(String method, Object... values) {
        calls.add(method + Arrays.toString(values));
    }

    public static void init(Context context, String appId, String channel, String gameVersion) {
        keep("init", appId, channel, gameVersion);
    }

    public static void closeFetchTapTapDeviceId() {
        keep("closeFetchTapTapDeviceId");
    }

    public static void setUser(String userId) {
        keep("setUser", userId);
    }

    public static void setName(String name) {
        keep("setName", name);
    }

    public static void setLevel(int level) {
        keep("setLevel", level);
    }

    public static void setServer(String server) {
        keep("setServer", server);
    }

    public static void onCharge(String orderId, String product, long amount, String currencyType, String payment) {
        keep("onCharge", orderId, product, amount, currencyType, payment);
    }
}
