/*
 * Connects the app to TapDB analytics. initParams copies JSON settings into fields, and init
 * raises the enabled flag. onCreate then resolves the app id, channel and version and starts
 * TapDB. upload turns incoming event JSON into TapDB calls. One shared instance holds these
 * settings between calls, so initParams must run before onCreate for its values to take precedence
 * over string resources.
 */
package com.prireza.sdks.tapdb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tds.tapdb.sdk.TapDB;
import com.prireza.interf.XALifeCycleInterf;
import com.prireza.interf.XAStatInterf;
import com.prireza.main.XAMain;
import com.prireza.util.XALog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TapDB 统计接入
 */
public class TapDBManager implements XAStatInterf, XALifeCycleInterf {

    /**
     * Created on the first sharedManager call and reused afterwards.
     */
    private static TapDBManager xamanager = null;

    public static TapDBManager sharedManager() {
        if (xamanager == null) {
            xamanager = new TapDBManager();
            // The activity is captured only when the instance is first built; a later change to
            // XAMain.activity needs an explicit setActivity call.
            xamanager.setActivity(XAMain.activity);
        }
        return xamanager;
    }

    /**
     * Set only by init and read only by inited; onCreate and upload do not consult it.
     */
    private boolean _enabled = false;
    private Activity activity;
    private String appId;
    private String channel;
    private String gameVersion;
    private boolean requestPermission;
    /**
     * Gates charge events in upload; stays false unless TapDBUWD equals 1.
     */
    private boolean uploadWorkData = false;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getAppid() {
        return appId;
    }

    public void setAppid(String appid) {
        this.appId = appid;
    }

    public String getChannel() {return channel;}

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getGameVersion() {return gameVersion;}

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public boolean getRequestPermission() {return requestPermission;}

    public void setRequestPermission(boolean requestPermission) {
        this.requestPermission = requestPermission;
    }

    @Override
    public boolean inited() {
        return _enabled;
    }

    @Override
    public boolean initParams(JSONObject sJson) {
        // The result is true only when TapDBAppId is present; the other keys are optional and fall
        // back to defaults.
        boolean ret = false;
        try {
            /** 需要 sJson 中有一个"TapDBAppId"的字段 */
            if (sJson.has("TapDBAppId")) {
                setAppid(sJson.getString("TapDBAppId"));
                /** 设置渠道 */
                if(sJson.has("TapDBChannel")) {
                    setChannel(sJson.getString("TapDBChannel"));
                } else {
                    // Because a default is always filled here once an app id exists, onCreate
                    // never reaches the TapDB_Channel resource in that case.
                    setChannel("android");
                }
                /** 设置 游戏版本信息 */
                if(sJson.has("TapDBVersion")) {
                    setGameVersion(sJson.getString("TapDBVersion"));
                } else {
                    setGameVersion("1.0");
                }
                /** 设置 请求 权限参数 */
                if(sJson.has("requestpermission")) {
                    setRequestPermission(sJson.getBoolean("requestpermission"));
                } else {
                    setRequestPermission(false);
                }
                if (sJson.has("TapDBUWD")) {
                    /** 设置 工作数据信息 */
                    uploadWorkData = sJson.getInt("TapDBUWD") == 1;
                }
                ret = true;
                // 打印到日志
                XALog.I("TapDBManager InitParams appId: " + getAppid());
            }
        } catch (JSONException e) {
            // A wrong-typed key lands here with ret still false, but any fields set before that
            // key stay set.
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void init(JSONObject sJson) {
        this._enabled = true;
    }

    @Override
    public void lifeCycle(int lifeCycle) {
    }

    /** 读取 string 资源, 不存在时返回 null */
    private static String tapdbString(Activity activity, String name) {
        // getIdentifier returns 0 when no string resource has that name, which is mapped to null.
        int id = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
        return id == 0 ? null : activity.getString(id);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Settings from initParams come first, string resources after them. An empty or missing
        // app id skips TapDB entirely.
        Activity activity = getActivity();
        // An app id from initParams wins even when it is empty: "" is not null, so the resource is
        // skipped and the check below returns early.
        String appId = getAppid() != null ? getAppid() : tapdbString(activity, "TapDB_AppId");
        if (appId == null || appId.length() == 0) {
            XALog.I("TapDBManager: 未配置 TapDB_AppId, 跳过初始化");
            return;
        }
        // Channel and version each resolve in order: config value, then string resource, then the
        // hardcoded default.
        String channel = getChannel() != null ? getChannel() : tapdbString(activity, "TapDB_Channel");
        String gameVersion = getGameVersion() != null ? getGameVersion() : tapdbString(activity, "TapDB_Version");
        if (channel == null) channel = "android";
        if (gameVersion == null) gameVersion = "1.0";
        TapDB.init(activity, appId, channel, gameVersion);
        TapDB.closeFetchTapTapDeviceId();
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void  onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void upload(JSONObject sJson) {
        XALog.I("TapDBManager upload: " + sJson);
        try {
            // A missing eventType throws here, so nothing is uploaded for that event.
            String eventType = sJson.getString("eventType");

            // complete_registration is handled like setUser; if userName is missing, setUser has
            // already run before setName throws.
            if (eventType.equals("setUser") || eventType.equals("complete_registration")) {
                TapDB.setUser(sJson.getString("userId"));
                TapDB.setName(sJson.getString("userName"));
            } else if (eventType.equals("setLevel")) {
                TapDB.setLevel(sJson.getInt("level"));
            } else if (eventType.equals("setServer")) {
                TapDB.setServer(sJson.getString("server"));
            }

            // User, level and server events above are sent regardless of this flag; only the
            // charge branch depends on it.
            if (uploadWorkData) {
            if (eventType.equals("onChargeRequest")) {

            } else if (eventType.equals("onChargeSuccess")) {
                // All five keys are required, with amount read as a long; any missing key throws
                // before onCharge is called, so no partial charge is recorded.
                TapDB.onCharge(
                        sJson.getString("orderId"),
                        sJson.getString("product"),
                        sJson.getLong("amount"),
                        sJson.getString("currencyType"),
                        sJson.getString("payment")
                );
            } else if (eventType.equals("onChargeFail")) {

            } else if (eventType.equals("onChargeOnlySuccess")) {

            }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
