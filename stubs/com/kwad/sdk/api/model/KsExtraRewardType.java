/*
 * Stand-in for the Kuaishou (KS) ad SDK's kinds of extra reward.
 */
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
