/*
 * Holds one row of the five-level quote: a name, a price and a quantity. getPrice turns the price
 * into text and keeps zero as the literal "0".
 */
package zalnovex.com.huaranpayline.entity;

import zalnovex.com.huaranpayline.utils.NumberUtils;

/**
 * 五档的一行：名称（卖N/买N）、价格、数量
 */
public class DealLevelEntity {

    private String name;
    private float price;
    private int num;

    /**
     * @param flag 调用方传入的标记，界面不读取
     */
    public DealLevelEntity(String name, float price, int num, boolean flag) {
        this.name = name;
        this.price = price;
        this.num = num;
    }

    /**
     * Unboxes both values, so a null price or quantity throws; the name starts as null until
     * setName is called.
     */
    public DealLevelEntity(Float price, Integer num, boolean flag) {
        this(null, price, num, flag);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 价格为0时返回"0"，DealLevelView据此显示"--"
     */
    public String getPrice() {
        // Nonzero prices go through NumberUtils.doubleToString with 2 as its second argument.
        return price == 0 ? "0" : NumberUtils.doubleToString(price, 2);
    }

    public int getNum() {
        return num;
    }
}
