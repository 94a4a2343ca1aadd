package com.tencent.stat;

/**
 * Stand-in for the Tencent MTA SDK, which no registry serves: thrown when statistics can't start.
 */

public class MtaSDkException extends Exception {
	public MtaSDkException(String message) {
		super(message);
	}
}
