/*
 * Stand-in for the com.polestar.core ad framework's ad position event (its obfuscated name "yongshi").
 */
package com.polestar.core.adcore.ad.statistics.bean;

public class yongshi {
}
