// Stand-in for the AdMob SDK's ad sizes (a = the banner).
package com.google.ads;

public final class f {
	public static final f a = new f();
}
