/*
 * Holds a single saved-list entry: a numeric id plus the code string it was made from, with plain
 * getters, setters and two constructors for the persistence layer to fill.
 */
package com.quadador.smartfacility.greendao.daoEntity;

/**
 * 自选股Entity
 */

public class OptionalEntity {

    long id;

    String mCode;

    public String getMCode() {
        return mCode;
    }

    public void setMCode(String mCode) {
        this.mCode = mCode;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public OptionalEntity(long id,String mCode) {
        this.id = id;
        this.mCode = mCode;
    }

    public OptionalEntity() {
    }


}
