/*
 * Stand-in for the ad service's publisher request. It carries nothing; no ad ever loads.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
