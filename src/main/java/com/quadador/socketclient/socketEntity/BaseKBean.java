/*
 * Holds one K-line bar: the price, volume and time values as strings from the parsed message, plus
 * indicator results stored after they are calculated. All fields start null, and it implements
 * BaseKImpl by returning itself.
 */
package com.quadador.socketclient.socketEntity;

/**
 * 一根K线：价格和时间都是字符串，指标值由KLineBeans算好后写入
 */
public class BaseKBean implements BaseKImpl {

    /**
     * Prices and volumes are strings, so any arithmetic must parse them first; a null or
     * non-numeric value fails at that step.
     */
    private String time;
    private String timeString;
    private String open;
    private String high;
    private String low;
    private String close;
    private String preclose;
    private String amount;
    private String volumn;
    private String hsl;

    /**
     * These indicator values are stored as Object, so a reader must cast to whatever type the
     * caller stored; a wrong cast fails only at run time.
     */
    private Object AVGVal;
    private Object macdVal;
    private Object KDJVal;
    private Object bollVal;
    /**
     * Boxed Double, null until set; unboxing a null into a double throws NullPointerException.
     */
    private Double rsi6;
    private Double rsi12;
    private Double rsi24;

    /**
     * Returns the same instance, so code that holds a BaseKImpl reaches the bean without a cast,
     * and changes made through it change this bar.
     */
    @Override
    public BaseKBean getKBean() {
        return this;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getPreclose() {
        return preclose;
    }

    public void setPreclose(String preclose) {
        this.preclose = preclose;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public String getHsl() {
        return hsl;
    }

    public void setHsl(String hsl) {
        this.hsl = hsl;
    }

    public Object getAVGVal() {
        return AVGVal;
    }

    public void setAVGVal(Object AVGVal) {
        this.AVGVal = AVGVal;
    }

    public Object getMacdVal() {
        return macdVal;
    }

    public void setMacdVal(Object macdVal) {
        this.macdVal = macdVal;
    }

    public Object getKDJVal() {
        return KDJVal;
    }

    public void setKDJVal(Object KDJVal) {
        this.KDJVal = KDJVal;
    }

    public Object getBollVal() {
        return bollVal;
    }

    public void setBollVal(Object bollVal) {
        this.bollVal = bollVal;
    }

    public Double getRsi6() {
        return rsi6;
    }

    public void setRsi6(Double rsi6) {
        this.rsi6 = rsi6;
    }

    public Double getRsi12() {
        return rsi12;
    }

    public void setRsi12(Double rsi12) {
        this.rsi12 = rsi12;
    }

    public Double getRsi24() {
        return rsi24;
    }

    public void setRsi24(Double rsi24) {
        this.rsi24 = rsi24;
    }
}
