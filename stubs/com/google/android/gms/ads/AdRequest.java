/* Stand-in for AdMob's ad request (no ad service here): every request gets a test ad. */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static final class Builder {

		/**
		 * The id is ignored here; AdMob's builder records it so that device receives test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
