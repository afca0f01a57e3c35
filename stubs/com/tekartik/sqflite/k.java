/*
 * Stand-in for the sqflite plugin's SQL command (its obfuscated name "k"): a statement and its
 * arguments.
 */
package com.tekartik.sqflite;

import java.util.List;

public class k {
    private final String sql;
    private final List<Object> arguments;

    public k(String sql, List<Object> arguments) {
        this.sql = sql;
        this.arguments = arguments;
    }
}
