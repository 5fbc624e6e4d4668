/*
 * Holds one platform-and-version record of switches: an id, platform and version strings, and five
 * boolean flags, each with a plain getter and setter and no checks. The flags read false, and the
 * id and strings null, until a setter is called.
 */
package com.renmefen.poker.fans.domain;

public class RemoteFansConfig extends BaseEntity {

	/**
	 * Fixed version stamp for Java serialization; changing it would stop instances stored under
	 * the old value from reading back.
	 */
	private static final long serialVersionUID = -4585083501803984418L;
	private Long id;
	private String platform;
	private String version;
	private boolean ajpcRequired;
	private boolean disableRegister;
	private boolean updateRequired;
	private boolean showAdvertise;
	private boolean canAppPay;
	

	public void setAjpcRequired(boolean ajpcRequired) {
		this.ajpcRequired = ajpcRequired;
	}
	public void setCanAppPay(boolean canAppPay) {
		this.canAppPay = canAppPay;
	}
	public void setDisableRegister(boolean disableRegister) {
		this.disableRegister = disableRegister;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	
	public void setShowAdvertise(boolean showAdvertise) {
		this.showAdvertise = showAdvertise;
	}
	public void setUpdateRequired(boolean updateRequired) {
		this.updateRequired = updateRequired;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getPlatform() {
		return platform;
	}
	
	public String getVersion() {
		return version;
	}
	
	public boolean isCanAppPay() {
		return canAppPay;
	}

	
	public boolean isShowAdvertise() {
		return showAdvertise;
	}

	public boolean isDisableRegister() {
		return disableRegister;
	}
	
	public boolean isUpdateRequired() {
		return updateRequired;
	}
	public boolean isAjpcRequired() {
		return ajpcRequired;
	}
}
