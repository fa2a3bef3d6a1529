/*
 * XAMain calls init only when initParams accepts the settings, and calls upload only while inited.
 */
package com.prireza.interf;

import org.json.JSONObject;

/**
 * 统计类 Manager 接口
 */
public interface XAStatInterf {

    boolean inited();

    boolean initParams(JSONObject sJson);

    void init(JSONObject sJson);

    void lifeCycle(int lifeCycle);

    void upload(JSONObject sJson);
}
