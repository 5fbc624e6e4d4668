package com.renmefen.poker.fans.domain;

/**
 * The server's plain answer to a request that returns no entity, such as a password reset.
 */
public class ErrorDetail {

	private String message;

	public String getMessage() {
		return message;
	}
}
