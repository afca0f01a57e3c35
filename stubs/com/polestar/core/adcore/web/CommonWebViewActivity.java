/*
 * Stand-in for the com.polestar.core ad framework's web page activity: the framework is not to be had here.
 */
package com.polestar.core.adcore.web;

import android.app.Activity;

public class CommonWebViewActivity extends Activity {
}
