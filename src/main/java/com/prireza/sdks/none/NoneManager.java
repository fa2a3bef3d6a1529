/*
 * Holds one NoneManager, created on the first sharedManager call and returned on later ones.
 */
package com.prireza.sdks.none;

public class NoneManager {

    private static NoneManager xamanager = null;

    public static NoneManager sharedManager() {
        if (xamanager == null) {
            xamanager = new NoneManager();
        }
        return xamanager;
    }
}
