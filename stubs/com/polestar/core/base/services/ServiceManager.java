/*
 * Stand-in for the com.polestar.core ad framework's service registry: the framework's modules
 * register their services here; the user, module and SDK config services are there from the start.
 */
package com.polestar.core.base.services;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(IUserService.class, new UserService());
        SERVICES.put(IModuleSceneAdService.class, new ModuleSceneAdService());
        SERVICES.put(ISdkConfigService.class, new SdkConfigService());
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static <T> void registerService(Class<T> type, T service) {
        SERVICES.put(type, service);
    }
}
