package com.renmefen.poker.fans.domain;

/**
 * Body of a sign-in. The credentials travel in the Basic header; the form carries the device
 * token so the server can send pushes to this device.
 */
public class UserAuthForm {

	private String deviceToken;

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
}
