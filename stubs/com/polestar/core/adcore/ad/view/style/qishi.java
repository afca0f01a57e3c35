/*
 * Stand-in for the com.polestar.core ad framework's native ad data of a feed ad (obfuscated name "qishi").
 */
package com.polestar.core.adcore.ad.view.style;

public class qishi {
}
