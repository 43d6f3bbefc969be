/*
 * Enumerates seven product attributes, each paired with a private int code from 0 to 6.
 */
package org.valnomex.service.shopping;

public enum ProductAttribute {
    RETAILPRICE(0),
    PRODUCTNAME(1),
    SHORTDESP(2),
    CATEGORYNAME(3),
    KEYWORD(4),
    DATE(5),
    RATING(6);
    private final int code;

    ProductAttribute(int code) {
        this.code = code;
    }
}
