/*
 * Stand-in for the com.polestar.core ad framework's route destination type: a page that a route path opens.
 */
package com.polestar.core.base.common;

public interface RouteTarget {
}
