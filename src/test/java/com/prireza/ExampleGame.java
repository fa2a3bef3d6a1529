/*
 * Runs the entry point end to end under Robolectric. It builds an Activity, starts XAMain with
 * TapDB settings, sends four game events through upload, and then prints every call TapDB
 * recorded. Log output is routed to System.out, so log lines show in the console.
 */
package com.prireza;

import android.app.Activity;

import com.prireza.main.XAMain;
import com.tds.tapdb.sdk.TapDB;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays a game's Activity: run with mvn -B test -Dtest=ExampleGame */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A manager that never went through init records no TapDB call on upload in
        // XAMainTest.uploadRules.
        XAMain.onCreate(activity, new JSONObject("{\"TapDBAppId\":\"game-42\",\"TapDBUWD\":1}"), null);
        XAMain.upload(new JSONObject("{\"eventType\":\"setUser\",\"userId\":\"u1001\",\"userName\":\"Hero\"}"));
        XAMain.upload(new JSONObject("{\"eventType\":\"setLevel\",\"level\":7}"));
        XAMain.upload(new JSONObject("{\"eventType\":\"setServer\",\"server\":\"s1\"}"));
        // The amount 600 reaches TapDB.onCharge as a long.
        XAMain.upload(new JSONObject("{\"eventType\":\"onChargeSuccess\",\"orderId\":\"o-1\",\"product\":\"gems\","
                + "\"amount\":600,\"currencyType\":\"CNY\",\"payment\":\"alipay\"}"));
        System.out.println("TapDB got:");
        // Each entry is a method name followed by its bracketed argument list, in the order the
        // calls came.
        for (String call : TapDB.calls) {
            System.out.println("  " + call);
        }
    }
}
