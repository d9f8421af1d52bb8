/*
 * Message carrying a product's edited fields (id, name, retail and wholesale price, year,
 * alcohol), all strings, fixed at construction with getters only.
 */
package com.mimelix.winea.event;

public class GoodEditEvent {
    private String hjp_id;
    private String name;
    private String retail;
    private String wholeSale;
    private String year;
    private String alcohol;

    /**
     * All six parameters are Strings, so swapping two arguments still compiles; keep the order id,
     * name, retail, wholesale, year, alcohol.
     */
    public GoodEditEvent(String hjp_id, String name, String retail, String wholeSale, String year, String alcohol) {
        this.hjp_id = hjp_id;
        this.name = name;
        this.retail = retail;
        this.wholeSale = wholeSale;
        this.year = year;
        this.alcohol = alcohol;
    }

    public String getHjp_id() {
        return hjp_id;
    }

    public String getName() {
        return name;
    }

    public String getRetail() {
        return retail;
    }

    public String getWholeSale() {
        return wholeSale;
    }

    public String getYear() {
        return year;
    }

    public String getAlcohol() {
        return alcohol;
    }
}
