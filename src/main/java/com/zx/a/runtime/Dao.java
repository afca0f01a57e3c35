package com.zx.a.runtime;

/**
 * A data access object of one of the SDK's databases.
 */
public interface Dao {
}
