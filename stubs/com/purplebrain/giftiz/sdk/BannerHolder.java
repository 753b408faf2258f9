// Stand-in for the Giftiz SDK's pending banner holder.
package com.purplebrain.giftiz.sdk;

public final class BannerHolder {
}
