/*
 * Stand-in for the com.polestar.core ad framework's start parameters: the keys of the device-id
 * service and the callback told of the CDID.
 */
package com.polestar.core.adcore.core;

import unnamed.CdidCallback;

public class AdCoreParams {
    private final String shuzilmKey;
    private final String queryKey;
    private final CdidCallback cdidCallback;

    public AdCoreParams(String shuzilmKey, String queryKey, CdidCallback cdidCallback) {
        this.shuzilmKey = shuzilmKey;
        this.queryKey = queryKey;
        this.cdidCallback = cdidCallback;
    }

    public String getShuzilmKey() {
        return shuzilmKey;
    }

    public String getQueryKey() {
        return queryKey;
    }

    /** The device's advertising id (OAID); none without the device's id service. */
    public String getOaid() {
        return null;
    }

    public CdidCallback getCdidCallback() {
        return cdidCallback;
    }
}
