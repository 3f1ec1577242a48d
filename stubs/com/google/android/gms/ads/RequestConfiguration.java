// Stand-in for the ads SDK (not served here): settings for every ad request.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    /**
     * Kept but never read, so no device gets test ads.
     */
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private List<String> testDeviceIds;

        public Builder setTestDeviceIds(List<String> ids) {
            this.testDeviceIds = ids;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
