/* Stand-in for AdMob's ad size (no ad service here). */
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Carries no dimensions here; AdMob's BANNER is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
