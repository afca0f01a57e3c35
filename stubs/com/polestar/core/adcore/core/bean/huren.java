/*
 * Stand-in for the com.polestar.core ad framework's bean of an extra reward (obfuscated name "huren").
 */
package com.polestar.core.adcore.core.bean;

public class huren {
}
