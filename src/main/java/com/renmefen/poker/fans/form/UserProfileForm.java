/*
 * Collects the values of one personal-data update, each through its own setter. The class has no
 * getters and no checks, so every field keeps exactly what was last set, and a field whose setter
 * is never called stays null.
 */
package com.renmefen.poker.fans.form;

/**
 * Body of a personal-data update. Field names match PokerUser's; gender is MALE or FEMALE, the
 * identify type PASSPORT, DRIVER_LICENCE or ID_DOCUMENT, and a null country clears it.
 */
public class UserProfileForm {

    private String firstName;
    private String lastName;
    private String firstNameRoman;
    private String lastNameRoman;
    /**
     * Kept as a plain string and never parsed here, so its format is whatever the caller passes
     * in.
     */
    private String birthdate;
    private String identifyNo;
    private String email;
    private String mobile;
    private String zip;
    private String region;
    private String city;
    private String address;
    private String gender;
    private String identifyType;
    private String country;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstNameRoman(String firstNameRoman) {
        this.firstNameRoman = firstNameRoman;
    }

    public void setLastNameRoman(String lastNameRoman) {
        this.lastNameRoman = lastNameRoman;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setIdentifyNo(String identifyNo) {
        this.identifyNo = identifyNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Nothing here checks the value against MALE or FEMALE. Any string, or null, is stored as
     * given.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Like gender, the value is not checked against the three identify types before it is stored.
     */
    public void setIdentifyType(String identifyType) {
        this.identifyType = identifyType;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
