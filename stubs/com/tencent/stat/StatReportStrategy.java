package com.tencent.stat;

/**
 * Stand-in for the Tencent MTA SDK, which no registry serves: when events are reported.
 */

public enum StatReportStrategy {
	/** 实时发送: each event is reported as it is tracked */
	INSTANT
}
