/*
 * Stand-in for the com.polestar.core ad framework's group of loaders tried together, with its time limit.
 */
package com.polestar.core.adcore.ad.loader;

public class AdLoaderStratifyGroup {
    private boolean groupTimeOut;

    public void setGroupTimeOut(boolean groupTimeOut) {
        this.groupTimeOut = groupTimeOut;
    }

    public boolean isGroupTimeOut() {
        return groupTimeOut;
    }
}
