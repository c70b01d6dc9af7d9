/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration
{
    final List<String> testDeviceIds;
    public final String maxAdContentRating;

    RequestConfiguration(List<String> testDeviceIds, String maxAdContentRating)
    {
        this.testDeviceIds = testDeviceIds;
        this.maxAdContentRating = maxAdContentRating;
    }

    public Builder f()
    {
        return new Builder(this);
    }

    public static class Builder
    {
        private List<String> testDeviceIds;
        private String maxAdContentRating;

        Builder(RequestConfiguration from)
        {
            testDeviceIds = from.testDeviceIds;
            maxAdContentRating = from.maxAdContentRating;
        }

        public Builder e(List<String> testDeviceIds)
        {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public Builder b(String maxAdContentRating)
        {
            // Any string is kept here, unlike the SDK's rating setter, which ignores a value other
            // than G, PG, T, MA or empty.
            this.maxAdContentRating = maxAdContentRating;
            return this;
        }

        public RequestConfiguration a()
        {
            return new RequestConfiguration(testDeviceIds, maxAdContentRating);
        }
    }
}
