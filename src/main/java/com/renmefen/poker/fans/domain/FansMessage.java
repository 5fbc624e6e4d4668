/*
 * Carries one notification between clubs and users as a flat record: sender club and user,
 * recipient club and user, an optional extra user, a topic id, the message type, and the title,
 * body, read flag and date. Parties are stored as numeric ids, with display names kept only for
 * the sender, so the sender's name can be read from the message alone. Getters and setters copy
 * values in and out with no checks.
 */
package com.renmefen.poker.fans.domain;

public class FansMessage extends BaseEntity {

    private static final long serialVersionUID = -3752816079024479832L;

    private Long id;
    
    private Long topicId;
    
    private MessageType messageType;
    
    // PAYMENT_NOTICE: A.积分账户/充值操作通知
    // B.比赛的积分/筹码兑换操作通知
    private Long fromClubId;
    /**
     * Plain text stored next to fromClubId; the class does not keep the name in step with the id,
     * and the same holds for fromUserNickname.
     */
    private String fromClubName;
    
    // A.UserClubActivity.id
    // B.进行兑换操作的UserClubActivity.id
    private Long fromUserId;
    private String fromUserNickname;
    
    // 进入该比赛的票的发行俱乐部和持票人
    private Long toClubId;
   	/**
   	 * Recipient ids are wrapper Longs, so an unset recipient reads as null rather than 0.
   	 */
   	private Long toUserId;
   	
   	// 发件消息的account，在页面上没有直接显示，而是进行其他操作是该字段非空，程序可以更新发件用户的通知
   	// 1.转赠门票时，ccUserId-接受门票的userId
   	// 2.派彩分数时，ccUserId-待派彩的userId
   	private Long ccUserId;
   	
   	public void setCcUserId(Long ccUserId) {
		this.ccUserId = ccUserId;
	}

	/**
	 * Field declarations resume after the ccUserId setter; where a member sits in the class has no
	 * effect on behaviour.
	 */
	private String title;
    private String detail;

    /**
     * A new message starts unread because the primitive defaults to false.
     */
    private boolean read;
    /**
     * Kept as a string, so no date parsing or ordering happens in this class.
     */
    private String messageDate;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFromClubId(Long fromClubId) {
        this.fromClubId = fromClubId;
    }

    public void setFromClubName(String fromClubName) {
        this.fromClubName = fromClubName;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToClubId(Long toClubId) {
        this.toClubId = toClubId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Long getId() {
		return id;
	}

	public Long getTopicId() {
        return topicId;
    }
	
    public MessageType getMessageType() {
        return messageType;
    }

    public Long getFromClubId() {
        return fromClubId;
    }

    public String getFromClubName() {
        return fromClubName;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public Long getToClubId() {
		return toClubId;
	}

	public Long getToUserId() {
		return toUserId;
	}
    
    public Long getCcUserId() {
		return ccUserId;
	}

	public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isRead() {
        return read;
    }

    public String getMessageDate() {
        return messageDate;
    }

}
