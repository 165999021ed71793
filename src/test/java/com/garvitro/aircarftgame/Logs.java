/*
 * Turns Robolectric's ShadowLog into plain message lists for assertions. of collects one tag's
 * messages in logging order, and chartboostResults keeps only the outcome lines of the
 * "chartboost" tag.
 */
package com.garvitro.aircarftgame;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** The messages logged with one tag, in order. */
final class Logs {

	static List<String> of(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only the message text is kept; level and throwable are dropped, so tests compare
			// text alone.
			messages.add(item.msg);
		}
		return messages;
	}

	/** What the Chartboost delegate logged as done ("DID ..."). */
	static List<String> chartboostResults() {
		List<String> results = new ArrayList<String>();
		for (String message : of("chartboost")) {
			// "SHOULD ..." request checks and any other lines are dropped, so only outcomes are
			// compared.
			if (message.startsWith("DID ")) {
				results.add(message);
			}
		}
		return results;
	}
}
