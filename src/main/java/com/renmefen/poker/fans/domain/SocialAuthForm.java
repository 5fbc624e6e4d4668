/*
 * Adds the profile fields of a social-platform sign-in to the inherited UserAuthForm data: a
 * nickname, the platform name and that platform's user id, two Facebook id strings, an email and
 * an avatar URL. Every field is a String that starts as null and is stored exactly as given, with
 * no trimming or validation.
 */
package com.renmefen.poker.fans.domain;

public class SocialAuthForm extends UserAuthForm {
	private String nickname;
	private String platform;
	private String platformUserId;
	private String renmefenPokerFacebookId;
	private String fansPokerFacebookId;
	private String email;
	private String avatarUrl;

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFansPokerFacebookId(String fansPokerFacebookId) {
		this.fansPokerFacebookId = fansPokerFacebookId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	
	public void setPlatformUserId(String platformUserId) {
		this.platformUserId = platformUserId;
	}
	
	public void setRenmefenPokerFacebookId(String renmefenPokerFacebookId) {
		this.renmefenPokerFacebookId = renmefenPokerFacebookId;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public String getPlatform() {
		return platform;
	}
	
	public String getPlatformUserId() {
		return platformUserId;
	}
	
	public String getRenmefenPokerFacebookId() {
		return renmefenPokerFacebookId;
	}
	
	public String getFansPokerFacebookId() {
		return fansPokerFacebookId;
	}
	
	public String getEmail() {
		return email;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}
}
