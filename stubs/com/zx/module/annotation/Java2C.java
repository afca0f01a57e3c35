/*
 * Stand-in for the device-id SDK's build annotation that marks methods its build turns into native
 * code.
 */
package com.zx.module.annotation;

public @interface Java2C {
    @interface Method2C {
    }
}
