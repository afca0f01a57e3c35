/*
 * Stand-in for the com.polestar.core ad framework's typed value base: a type number.
 */
package com.polestar.core.base.common;

public class BaseType {
    /** The type number. */
    protected final int type;

    public BaseType(int type) {
        this.type = type;
    }
}
