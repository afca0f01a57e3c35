package com.zx.a.runtime;

/**
 * The SDK's configuration, which its native code builds.
 */
public class SdkConfig {
}
