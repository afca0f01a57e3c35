/*
 * Stand-in for the GDT (Tencent) ad SDK's entry: the buyer id that a server-to-server bid sends (one per
 * install), and the setting of the price (eCPM, in cents) that its ads are filled at; -1, no price, until set.
 */
package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

public class GDTAdSdk {
    private static final Manager MANAGER = new Manager();
    private static int ecpm = -1;

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static void setEcpm(int cents) {
        ecpm = cents;
    }

    public static int getEcpm() {
        return ecpm;
    }

    public static class Manager {
        private final String buyerId = UUID.randomUUID().toString();

        public String getBuyerId(Map<String, Object> extra) {
            return buyerId;
        }
    }
}
