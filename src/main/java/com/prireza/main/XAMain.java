/*
 * Routes a game Activity's startup and analytics events to registered managers. onCreate stores
 * the Activity in a static field, runs ManagerRegister, then visits managers in registration
 * order. upload later passes each event to every analytics manager whose inited returns true.
 */
package com.prireza.main;

import android.app.Activity;
import android.os.Bundle;

import com.prireza.interf.XALifeCycleInterf;
import com.prireza.interf.XAStatInterf;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 游戏 Activity 的入口: 传入配置, 生命周期和统计事件
 */
public class XAMain {

    public static Activity activity;

    /** 已注册的 Manager, 按注册顺序 */
    private static final Map<Integer, Object> managers = new LinkedHashMap<>();

    /**
     * Reusing an id replaces the earlier manager but keeps its first position in iteration order.
     */
    static void registerWorkManger(int id, Object manager) {
        managers.put(id, manager);
    }

    public static void onCreate(Activity activity, JSONObject settings, Bundle savedInstanceState) {
        XAMain.activity = activity;
        new ManagerRegister().registerMangerList();
        for (Object manager : managers.values()) {
            if (manager instanceof XAStatInterf) {
                XAStatInterf stat = (XAStatInterf) manager;
                // init runs only when initParams accepts the settings, and it runs before the same
                // manager's lifecycle onCreate.
                if (stat.initParams(settings)) {
                    stat.init(settings);
                }
            }
            if (manager instanceof XALifeCycleInterf) {
                ((XALifeCycleInterf) manager).onCreate(savedInstanceState);
            }
        }
    }

    public static void upload(JSONObject event) {
        for (Object manager : managers.values()) {
            if (manager instanceof XAStatInterf && ((XAStatInterf) manager).inited()) {
                ((XAStatInterf) manager).upload(event);
            }
        }
    }
}
