/*
 * Stand-in for the com.polestar.core ad framework's ID configuration of one ad source.
 */
package com.polestar.core.adcore.ad.loader.config;

public class AdSourceIDConfig {
}
