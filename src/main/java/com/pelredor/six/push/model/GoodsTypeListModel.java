package com.pelredor.six.push.model;

/**
 * A product type of the coin store (selGoodsTypeList).
 */
public class GoodsTypeListModel {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
