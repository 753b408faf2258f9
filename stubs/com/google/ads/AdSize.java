// Stand-in for the AdMob SDK's ad sizes.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
