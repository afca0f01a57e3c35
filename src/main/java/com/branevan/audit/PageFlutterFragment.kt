/*
 * Bridges Flutter to native code: once the engine is configured it registers the generated
 * plugins, then listens on the sendMessage channel and maps each incoming method name to a
 * PrivacyCenter.Manager action or a log write. The manager is fetched on every call and, if it is
 * null, the safe call skips the action.
 */
package com.branevan.audit

import android.util.Log
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import unnamed.PrivacyCenter

class PageFlutterFragment : FlutterFragment() {


    private val TAG = PageFlutterFragment::class.java.simpleName
    private val CHANNEL = "sendMessage"
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        //方法名一定要和flutter定义的一样
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        // Runs once per Dart invocation. Tab actions fall through to the shared success(null)
        // below, while isPrivacyAgree replies early with the manager's value, or with null when no
        // instance exists. Names not listed return without touching result, so no reply is sent
        // for them.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)
            .setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
                when (call.method) {
                    "tab_user_agreement" -> PrivacyCenter.Manager.getInstance()?.showUserAgreement()
                    "tab_privacy_policy" -> PrivacyCenter.Manager.getInstance()?.showPrivacyPolicy()
                    "tab_sdk_setting" -> PrivacyCenter.Manager.getInstance()?.showSdkSetting()
                    "tab_logout" -> PrivacyCenter.Manager.getInstance()?.logout()
                    "tab_feed_back" -> PrivacyCenter.Manager.getInstance()?.showFeedback()
                    "isPrivacyAgree" -> return@setMethodCallHandler result.success(PrivacyCenter.Manager.getInstance()?.isPrivacyAgree())
                    "logcat" -> {
                        Log.i(TAG, "logcat")
                        // Tag and message are read from the call's map arguments under the keys
                        // tag and msg.
                        Log.i(
                            call.argument<String>("tag"),
                            call.argument<String>("msg")
                        )
                    }
                    else -> return@setMethodCallHandler
                }
                // Dart awaits every call: a tab action or a log line is answered once it is done.
                result.success(null)

            }
    }
}
