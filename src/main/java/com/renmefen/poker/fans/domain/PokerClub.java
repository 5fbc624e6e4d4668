/*
 * Holds a club's profile and its point and chip settings as one record, extending
 * ContactInformation. Besides identity, name, type and images, it carries the club's point naming,
 * currency rate, exchange permission and per-operation limit. It also holds the chip naming and
 * the default union's id, name, point and chip names. Social handles, a recruiting flag, an
 * online-pay restriction and a map position complete it. Every member is a plain setter or getter
 * with no checks or derived values.
 */
package com.renmefen.poker.fans.domain;

/**
 * 该类是核心俱乐部业务实体！俱乐部一个非常重要的业务功能就是积分管理和兑换功能，因此该类的很多字段也是围绕这些功能细节而设。
 */
public class PokerClub extends ContactInformation {

    private static final long serialVersionUID = -7050987268198978194L;

    /**
     * id and fansPokerClubId are separate Long fields; nothing here requires them to match, and
     * either can be null.
     */
    private Long id;
    
    // 未必是Poker族俱乐部
    private Long fansPokerClubId;
    
    /**
     * Distinct from defaultUnionId; the two are stored independently.
     */
    private Long founderUnionId;

    /* 默认势力Id/Name是指用户在创建账号后，自动加入的一个势力，默认的势力具有集中积分、积分操作审核、比赛审核等功能
     * 
     *  A. 俱乐部在创建比赛时，可以选择将默认势力的积分兑换比例、双方筹码兑换比例等作为兑换比例，也可以进行自定义。
     *  
     *  B. 一些公益性的默认势力可以允许用户在俱乐部间相互兑换。
     *  
     *  C. 在操作俱乐部积分的时候，默认势力可以进行一些审核，从而保护一些用户的利益。
     */
    private Long defaultUnionId;
    
    // 默认势力的名称
    private String defaultUnionName;
    
    private String name;
    private String description;

    // UNION - 势力
    // BAR - 娱乐场（水果机等娱乐）
    // PLAYGROUND - 玩乐城 （整体的店铺信息，各种娱乐项目的汇总）
    // DIVISION - 分部信息
    // CHAIN - 连锁
    // CLUB - 驻店（无单独开设宣讲等）
    // AGENT - 代理
    // LEAGUE - 联盟、IG？
    // TOURNAMENT - 独立锦标赛
    // INTERNATION_TOURNAMENT - 国际大赛
    // GOLDEN_MOUNTAIN = 黄金赛
    // CUSTOM - 自定义
    private String clubType;

    /**
     * Two image URLs kept separately; neither falls back to the other here.
     */
    private String smallImageUrl;
    private String bigImageUrl;

    // 俱乐部积分的名字
    private String pointName;

    // 俱乐部积分的单位，指社会积分是以自然单位来计算，还是几元币等货币形式来计量
    private String pointUnit;

    // 积分与单位货币的兑换比例，在语义上描述为 X分 : 1元 中的X
    // 该字段的数据只有在积分拥有明确的单位名称时才有意义，当积分单位为荣誉时，该字段的值没有丝毫意义
    private float pointRate;
    
    // 是否允许直接兑换、直接合并俱乐部积分
    private boolean pointExchangeable;
    
    // 单次操作积分变动的最大数量
    private long pointOnceLimit;
    
    // 该俱乐部筹码的名字（如：债券、游戏币、荣誉等）
    private String chipName;
    
    // 该俱乐部筹码的单位
    private String chipUnit;

    // 该俱乐部是否正在积极招募会员
    private boolean recruiting;

    /**
     * Handles for three social services, stored as plain strings with no format check.
     */
    private String facebook;
    private String twitter;
    private String line;
    
    private String clubDetail;
    
    // 默认势力的积分和筹码名称
    private String unionPointName;
    /**
     * Like unionPointName, held on the club next to defaultUnionId and defaultUnionName; nothing
     * here keeps these names in step with that union.
     */
    private String unionChipName;
    
    /**
     * Primitive, so a club that never had it set reads as false rather than unknown.
     */
    private boolean restrictOnlinePay;
    
    /**
     * Primitive doubles default to 0.0, so a club whose position was never set reads as latitude
     * 0, longitude 0 instead of null.
     */
    private double latitude;
    private double longitude;
    
    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setChipName(String chipName) {
        this.chipName = chipName;
    }

    public void setChipUnit(String chipUnit) {
        this.chipUnit = chipUnit;
    }

    public void setClubDetail(String clubDetail) {
        this.clubDetail = clubDetail;
    }

    /**
     * Stored as free text; the type names listed on the field are not enforced, so any string
     * passes through.
     */
    public void setClubType(String clubType) {
        this.clubType = clubType;
    }

    public void setDefaultUnionId(Long defaultUnionId) {
        this.defaultUnionId = defaultUnionId;
    }

    public void setDefaultUnionName(String defaultUnionName) {
        this.defaultUnionName = defaultUnionName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setFansPokerClubId(Long fansPokerClubId) {
        this.fansPokerClubId = fansPokerClubId;
    }

    public void setFounderUnionId(Long founderUnionId) {
        this.founderUnionId = founderUnionId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointExchangeable(boolean pointExchangeable) {
        this.pointExchangeable = pointExchangeable;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    /**
     * Caps how many points one operation may move; the value is a long and this setter accepts any
     * number, including zero or negatives, without checking.
     */
    public void setPointOnceLimit(long pointOnceLimit) {
        this.pointOnceLimit = pointOnceLimit;
    }

    /**
     * Stores the X of "X points to 1 currency unit": with a rate of 100, 500 points stand for 5
     * units. As a float it keeps about seven significant digits, so very large or finely
     * fractional rates lose precision.
     */
    public void setPointRate(float pointRate) {
        this.pointRate = pointRate;
    }

    public void setPointUnit(String pointUnit) {
        this.pointUnit = pointUnit;
    }
    
    public void setRestrictOnlinePay(boolean restrictOnlinePay) {
		this.restrictOnlinePay = restrictOnlinePay;
	}
    
    public void setRecruiting(boolean recruiting) {
        this.recruiting = recruiting;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setUnionChipName(String unionChipName) {
        this.unionChipName = unionChipName;
    }

    public void setUnionPointName(String unionPointName) {
        this.unionPointName = unionPointName;
    }

    public Long getId() {
        return id;
    }

    public Long getFansPokerClubId() {
        return fansPokerClubId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getClubType() {
        return clubType;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public String getPointName() {
        return pointName;
    }

    public String getPointUnit() {
        return pointUnit;
    }

    /**
     * Returns the raw rate; per the field note it only has meaning when pointUnit names a
     * currency, and the getter does not check that.
     */
    public float getPointRate() {
        return pointRate;
    }

    public boolean isPointExchangeable() {
        return pointExchangeable;
    }

    public long getPointOnceLimit() {
        return pointOnceLimit;
    }

    public String getChipName() {
        return chipName;
    }

    public String getChipUnit() {
        return chipUnit;
    }

    public boolean isRecruiting() {
        return recruiting;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getLine() {
        return line;
    }

    public String getClubDetail() {
        return clubDetail;
    }

    public Long getFounderUnionId() {
        return founderUnionId;
    }

    public Long getDefaultUnionId() {
        return defaultUnionId;
    }

    public String getDefaultUnionName() {
        return defaultUnionName;
    }

    public String getUnionChipName() {
        return unionChipName;
    }
    
    public String getUnionPointName() {
        return unionPointName;
    }
    
    public boolean isRestrictOnlinePay() {
		return restrictOnlinePay;
	}
    
    public double getLatitude() {
    	return latitude;
    }
    
    public double getLongitude() {
    	return longitude;
    }
    
}
