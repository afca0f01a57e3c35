/*
 * Stand-in for the plugin registrant that Flutter's build generates for an app: this app's Flutter
 * module has no plugins to register.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
