/*
 * Registers each integrated manager with XAMain under its own integer key, one call per manager;
 * numbers 201, 60 and 0 pair with TapDB, Quick and None.
 */
package com.prireza.main;

import com.prireza.sdks.none.NoneManager;
import com.prireza.sdks.quick.QuickManager;
import com.prireza.sdks.tapdb.TapDBManager;

/**
 * Manager 注册类
 * 凡是接入的 Manager 都会在此注册
 */
class ManagerRegister {

    protected ManagerRegister()  {
    }

    /**
     * Each call passes the shared singleton, so registration creates the manager instances as a
     * side effect.
     */
    protected final void registerMangerList() {
        XAMain.registerWorkManger(201, TapDBManager.sharedManager());

        XAMain.registerWorkManger(60, QuickManager.sharedManager());

        XAMain.registerWorkManger(0, NoneManager.sharedManager());
    }

}
