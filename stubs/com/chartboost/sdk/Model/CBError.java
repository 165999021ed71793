/* Stand-in for Chartboost's error types (no ad service here). */
package com.chartboost.sdk.Model;

public final class CBError {

	public enum CBImpressionError {
		/**
		 * The only impression error in this stub; the Chartboost SDK defines many more.
		 */
		NO_AD_FOUND
	}

	public enum CBClickError {
	}
}
