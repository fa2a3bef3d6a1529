/*
 * Holds one QuickManager, created on the first sharedManager call and returned on later ones.
 */
package com.prireza.sdks.quick;

public class QuickManager {

    private static QuickManager xamanager = null;

    public static QuickManager sharedManager() {
        if (xamanager == null) {
            xamanager = new QuickManager();
        }
        return xamanager;
    }
}
