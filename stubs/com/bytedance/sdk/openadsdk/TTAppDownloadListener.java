/*
 * Stand-in for the CSJ (Pangle) ad SDK's listener of an app download that an ad starts; the stand-in
 * downloads nothing, so it calls none.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
