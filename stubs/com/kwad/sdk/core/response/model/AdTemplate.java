/*
 * Stand-in for the Kuaishou (KS) ad SDK's answer of one request: its ads' facts.
 */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
