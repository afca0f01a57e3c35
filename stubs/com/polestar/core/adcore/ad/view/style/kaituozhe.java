/*
 * Stand-in for the com.polestar.core ad framework's rendered native ad (obfuscated name "kaituozhe").
 */
package com.polestar.core.adcore.ad.view.style;

public class kaituozhe {
}
