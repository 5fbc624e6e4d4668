/*
 * Describes one club product sold for points. It holds the owning club's id and name, the product
 * name, a quality seal, category and subcategory, a description, a hot flag, the point price and
 * cost, and a sale flag. It also keeps the unit name and quantity meant for per-unit pricing. All
 * members are plain setters and getters; nothing here computes an ordering or a unit price.
 */
package com.renmefen.poker.fans.domain;

public class PokerItem extends BaseEntity {

    private static final long serialVersionUID = 6278617727982540341L;

    private Long id;

    // 产品所属的俱乐部ID和俱乐部名字
    private Long clubId;
    /**
     * Stored beside clubId as separate text; the class does not keep the two in step.
     */
    private String clubName;
    
    private String name;

    // 产品实体质量、类别，将会以质量效用来在线商品排序，例如：精品 > 普通 > 劣质
    private String seal;
    private String category;
    private String subCategory;
    
    private String description;

    // 该商品是否是热销推荐商品
    private boolean hot;

    // 价格，该价格是积分价格，也即该商品是积分支付型商品
    private long price;
    
    // 成本价
    private long cost;

    // 是否在售
    private boolean onSale;

    // 商品计量单位（如：个）
    private String unitName;

    // 商品计量数量，用于商品价格的单位化计算
    private Long unitQuantity;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both hot and onSale default to false, so a new item is neither recommended nor on sale until
     * set.
     */
    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    /**
     * Prices are whole points held as a long; nothing checks that price is non-negative or at
     * least cost.
     */
    public void setPrice(long price) {
        this.price = price;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * A wrapper Long that may be null. For example, price 300 with unitQuantity 3 works out to 100
     * points per unit, so a caller dividing by it has to handle null and 0 first.
     */
    public void setUnitQuantity(Long unitQuantity) {
        this.unitQuantity = unitQuantity;
    }

    public Long getId() {
        return id;
    }

    public Long getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public String getName() {
        return name;
    }

    public String getSeal() {
        return seal;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHot() {
        return hot;
    }

    public long getPrice() {
        return price;
    }

    public long getCost() {
        return cost;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public String getUnitName() {
        return unitName;
    }

    public Long getUnitQuantity() {
        return unitQuantity;
    }

}
