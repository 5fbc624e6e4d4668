package com.renmefen.poker.fans.domain;

/**
 * A ranking board of a club. Serializable so it travels in intent extras.
 */
public class Ranking extends BaseEntity {

	private static final long serialVersionUID = 4426711593075826361L;

	private Long id;
	private String name;
	private String hostName;
	private String bigImageUrl;
	private int prizeWinners;
	private int slotNumber;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHostName() {
		return hostName;
	}

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public int getPrizeWinners() {
		return prizeWinners;
	}

	public int getSlotNumber() {
		return slotNumber;
	}
}
