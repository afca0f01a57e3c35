/*
 * Stand-in for the com.polestar.core ad framework's parameters of one ad request.
 */
package com.polestar.core.adcore.core;

public class AdWorkerParams {
}
