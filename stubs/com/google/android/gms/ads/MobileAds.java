// Stand-in for Google Mobile Ads (not served here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** No ad network runs here: initialize is done at once and reports this stand-in as the only adapter. */
public class MobileAds {

    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final Map<String, AdapterStatus> statusMap =
                Collections.singletonMap(MobileAds.class.getName(), (AdapterStatus) new ReadyStatus());
        listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return statusMap;
            }
        });
    }

    private static class ReadyStatus implements AdapterStatus {
        @Override
        public String getDescription() {
            return "ready";
        }

        @Override
        public int getLatency() {
            return 0;
        }
    }
}
