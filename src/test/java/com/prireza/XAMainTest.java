/*
 * Tests XAMain and TapDBManager through TapDB.calls, which records each SDK call as its name plus
 * its arguments. Before each test a fresh Activity is built, the record is cleared, and
 * XAMain.onCreate runs with app id app-1 and TapDBUWD 1. Every test therefore starts with TapDB
 * set up. Tests clear the record again when only their later calls matter.
 */
package com.prireza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prireza.main.XAMain;
import com.prireza.sdks.tapdb.TapDBManager;
import com.tds.tapdb.sdk.TapDB;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class XAMainTest {

    @Before
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The record is cleared before onCreate, so afterward it holds only the calls this setup
        // made.
        TapDB.calls.clear();
        XAMain.onCreate(activity, new JSONObject("{\"TapDBAppId\":\"app-1\",\"TapDBUWD\":1}"), null);
    }

    @Test
    public void onCreateRegistersAndStartsTapDB() {
        // onCreate gives exactly two SDK calls, in order. The first is init with the app id, the
        // default channel android and version 1.0. The second is closeFetchTapTapDeviceId.
        assertEquals(Arrays.asList("init[app-1, android, 1.0]", "closeFetchTapTapDeviceId[]"), TapDB.calls);
        assertTrue(TapDBManager.sharedManager().inited());
        // getAppid returns the TapDBAppId value read from the settings.
        assertEquals("app-1", TapDBManager.sharedManager().getAppid());
    }

    @Test
    public void uploadSendsEventsToTapDB() throws Exception {
        // The setup calls are dropped so only the calls from these uploads are compared.
        TapDB.calls.clear();
        // One complete_registration event becomes two calls, setUser then setName, using userId
        // and userName.
        XAMain.upload(new JSONObject("{\"eventType\":\"complete_registration\",\"userId\":\"u1\",\"userName\":\"Ann\"}"));
        XAMain.upload(new JSONObject("{\"eventType\":\"setLevel\",\"level\":3}"));
        XAMain.upload(new JSONObject("{\"eventType\":\"setServer\",\"server\":\"s2\"}"));
        // 5000000000 exceeds the int maximum of 2147483647, and the expected record shows it
        // reaches onCharge intact as a long.
        XAMain.upload(new JSONObject("{\"eventType\":\"onChargeSuccess\",\"orderId\":\"o\",\"product\":\"p\","
                + "\"amount\":5000000000,\"currencyType\":\"CNY\",\"payment\":\"card\"}"));
        assertEquals(Arrays.asList("setUser[u1]", "setName[Ann]", "setLevel[3]", "setServer[s2]",
                "onCharge[o, p, 5000000000, CNY, card]"), TapDB.calls);
    }

    @Test
    public void settingsRules() throws Exception {
        // A new TapDBManager is used, not the shared instance, so these checks leave the manager
        // set up in start untouched.
        TapDBManager manager = new TapDBManager();
        // Settings without TapDBAppId are rejected even when other keys are present.
        assertFalse(manager.initParams(new JSONObject("{\"TapDBChannel\":\"c\"}")));
        assertTrue(manager.initParams(new JSONObject("{\"TapDBAppId\":\"a\"}")));
        // With only an app id, the channel defaults to android, the version to 1.0, and the
        // permission request to false.
        assertEquals("android", manager.getChannel());
        assertEquals("1.0", manager.getGameVersion());
        assertFalse(manager.getRequestPermission());
    }

    @Test
    public void uploadRules() throws Exception {
        JSONObject charge = new JSONObject("{\"eventType\":\"onChargeSuccess\",\"orderId\":\"o\",\"product\":\"p\","
                + "\"amount\":1,\"currencyType\":\"CNY\",\"payment\":\"card\"}");
        // upload is called on this manager directly, so XAMain's inited check is bypassed, and
        // init is never called.
        TapDBManager manager = new TapDBManager();
        TapDB.calls.clear();
        manager.initParams(new JSONObject("{\"TapDBAppId\":\"a\"}"));
        manager.upload(charge);
        manager.initParams(new JSONObject("{\"TapDBAppId\":\"a\",\"TapDBUWD\":2}"));
        manager.upload(charge);
        manager.upload(new JSONObject("{\"level\":3}"));
        // None of the three uploads reached TapDB: one with no TapDBUWD, one with TapDBUWD 2, and
        // one event lacking eventType.
        assertTrue(TapDB.calls.isEmpty());
    }
}
