/*
 * Holds one user account: login name and password, names with their Roman forms, identity
 * document, profile, club membership, contact and address, VIP level, chip and point balances,
 * sign-in platform, ids in linked systems, winning rates and lucky counters. Apart from
 * isSocialAccount, every method only stores or returns a field. isSocialAccount reads the platform
 * field and answers true for exactly two values, so whatever setPlatform stores decides how the
 * account is classed.
 */
package com.renmefen.poker.fans.domain;

import java.util.List;

public class PokerUser extends BaseEntity {

	private static final long serialVersionUID = 1969851115157068186L;

	private Long id;
	private String username;
	private String password;
	private String firstName;
	private String lastName;
	/**
	 * fullName is stored on its own and is not built from firstName and lastName; the same holds
	 * for fullNameRoman.
	 */
	private String fullName;
	private String firstNameRoman;
	private String lastNameRoman;
	private String fullNameRoman;
	private String identifyType;
	private String identifyNo;
	private String gender;
	/**
	 * Dates such as birthdate and vipExpiration are Strings, so no format is parsed or checked
	 * here.
	 */
	private String birthdate;
	private String country;
	private String nickname;
	private String imageUrl;
	/**
	 * myClubId and myClub are set separately, and nothing here keeps the id equal to the club's
	 * own id.
	 */
	private Long myClubId;
	private PokerClub myClub;
	private String email;
	private String mobile;
	private int vipLevel;
	private String vipExpiration;
	/**
	 * Balances are longs starting at 0, with no check against negative values when set.
	 */
	private long chipBalance;
	private long pointBalance;
	/**
	 * This is the value isSocialAccount tests; it must be exactly "FACEBOOK" or "LINE", in upper
	 * case, for the account to count as social.
	 */
	private String platform;
	private String platformUserId;
	/**
	 * The ids in linked systems are boxed Longs that stay null until set, while fansPokerChips is
	 * a primitive that reads 0 when unset.
	 */
	private Long renmefenPokerUserId;
	private Long fansPokerUserId;
	private long fansPokerChips;
	private Long ajpcUserId;
	private boolean studentVerified;
	/**
	 * myClubs is not initialised, so getMyClubs returns null until setMyClubs is called.
	 */
	private List<PokerClub> myClubs;
	private String socialName;
	private String region;
	private String city;
	private String address;
	private String zip;
	/**
	 * The three winning rates are kept regardless of hideMyRate; the getters return them even when
	 * the hide flag is true.
	 */
	private float winningRate1;
	private float winningRate2;
	private float winningRate3;
	private boolean hideMyRate;
	/**
	 * maxFreeLucky and luckyCounter are independent ints; nothing here stops the counter from
	 * passing the maximum.
	 */
	private int maxFreeLucky;
	private int luckyCounter;

	private String localeString;

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAjpcUserId(Long ajpcUserId) {
		this.ajpcUserId = ajpcUserId;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public void setChipBalance(long chipBalance) {
		this.chipBalance = chipBalance;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFansPokerChips(long fansPokerChips) {
		this.fansPokerChips = fansPokerChips;
	}

	public void setFansPokerUserId(Long fansPokerUserId) {
		this.fansPokerUserId = fansPokerUserId;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFirstNameRoman(String firstNameRoman) {
		this.firstNameRoman = firstNameRoman;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setFullNameRoman(String fullNameRoman) {
		this.fullNameRoman = fullNameRoman;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHideMyRate(boolean hideMyRate) {
		this.hideMyRate = hideMyRate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdentifyNo(String identifyNo) {
		this.identifyNo = identifyNo;
	}

	public void setIdentifyType(String identifyType) {
		this.identifyType = identifyType;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLastNameRoman(String lastNameRoman) {
		this.lastNameRoman = lastNameRoman;
	}

	public void setLocaleString(String localeString) {
		this.localeString = localeString;
	}

	public void setLuckyCounter(int luckyCounter) {
		this.luckyCounter = luckyCounter;
	}

	public void setMaxFreeLucky(int maxFreeLucky) {
		this.maxFreeLucky = maxFreeLucky;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMyClub(PokerClub myClub) {
		this.myClub = myClub;
	}

	public void setMyClubId(Long myClubId) {
		this.myClubId = myClubId;
	}

	public void setMyClubs(List<PokerClub> myClubs) {
		this.myClubs = myClubs;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setPlatformUserId(String platformUserId) {
		this.platformUserId = platformUserId;
	}

	public void setPointBalance(long pointBalance) {
		this.pointBalance = pointBalance;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setSocialName(String socialName) {
		this.socialName = socialName;
	}

	public void setStudentVerified(boolean studentVerified) {
		this.studentVerified = studentVerified;
	}

	public void setRenmefenPokerUserId(Long renmefenPokerUserId) {
		this.renmefenPokerUserId = renmefenPokerUserId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVipExpiration(String vipExpiration) {
		this.vipExpiration = vipExpiration;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setWinningRate1(float winningRate1) {
		this.winningRate1 = winningRate1;
	}

	public void setWinningRate2(float winningRate2) {
		this.winningRate2 = winningRate2;
	}

	public void setWinningRate3(float winningRate3) {
		this.winningRate3 = winningRate3;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
	public Long getId() {
		return id;
	}
	public String getUsername() {
		return username;
	}
	public String getPassword() {
		return password;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getFullName() {
		return fullName;
	}
	public String getFirstNameRoman() {
		return firstNameRoman;
	}
	public String getLastNameRoman() {
		return lastNameRoman;
	}
	public String getFullNameRoman() {
		return fullNameRoman;
	}
	public String getIdentifyType() {
		return identifyType;
	}
	public String getIdentifyNo() {
		return identifyNo;
	}
	public String getGender() {
		return gender;
	}
	public String getBirthdate() {
		return birthdate;
	}
	public String getCountry() {
		return country;
	}
	public String getNickname() {
		return nickname;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public Long getMyClubId() {
		return myClubId;
	}
	public PokerClub getMyClub() {
		return myClub;
	}
	public String getEmail() {
		return email;
	}
	public String getMobile() {
		return mobile;
	}
	public int getVipLevel() {
		return vipLevel;
	}
	public String getVipExpiration() {
		return vipExpiration;
	}
	public long getChipBalance() {
		return chipBalance;
	}
	public long getPointBalance() {
		return pointBalance;
	}
	public String getPlatform() {
		return platform;
	}
	public String getPlatformUserId() {
		return platformUserId;
	}
	public Long getRenmefenPokerUserId() {
		return renmefenPokerUserId;
	}
	public Long getFansPokerUserId() {
		return fansPokerUserId;
	}
	public long getFansPokerChips() {
		return fansPokerChips;
	}
	public Long getAjpcUserId() {
		return ajpcUserId;
	}
	public boolean isStudentVerified() {
		return studentVerified;
	}
	public List<PokerClub> getMyClubs() {
		return myClubs;
	}
	public String getSocialName() {
		return socialName;
	}
	public float getWinningRate1() {
		return winningRate1;
	}
	public float getWinningRate2() {
		return winningRate2;
	}
	public float getWinningRate3() {
		return winningRate3;
	}
	public boolean isHideMyRate() {
		return hideMyRate;
	}
	public int getMaxFreeLucky() {
		return maxFreeLucky;
	}
	public int getLuckyCounter() {
		return luckyCounter;
	}
	public String getZip() {
		return zip;
	}
	public String getRegion() {
		return region;
	}
	public String getCity() {
		return city;
	}
	public String getAddress() {
		return address;
	}

	public String getLocaleString() {
		return localeString;
	}

	/**
	 * 是否是社交类型的用户
	 */
	public boolean isSocialAccount() {
		// A null platform gives false at once; the constant-first equals calls below would also
		// return false for null without throwing.
		if (this.platform == null) {
			return false;
		}

		// The match is exact and case-sensitive: "LINE" or "FACEBOOK" returns true, while "Line",
		// "facebook" or any other value returns false.
		if ("FACEBOOK".equals(this.platform) || "LINE".equals(this.platform)) {
			return true;
		} else {
			return false;
		}
	}
}
