/*
 * Stand-in for the Baidu ad SDK's inner splash ad object (obfuscated name "dn").
 */
package com.baidu.mobads.sdk.internal;

public class dn {
}
