/*
 * Stand-in for the AppLog analytics SDK's event without content (obfuscated name "machi").
 */
package ca.da.ca.ia;

public class machi extends huren {
}
