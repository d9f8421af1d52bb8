/*
 * Wraps one RankProduct row as a MultiItemEntity so a list adapter can mix it with other row
 * kinds.
 */
package com.mimelix.winea.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimelix.winea.model.RankProduct;

public class RankProductMultipleItem extends MultiItemEntity {
    /**
     * Four distinct codes, 1000 to 1003, identical in value to those in the other MultipleItem
     * classes.
     */
    public static final int F_RANK = 1000;
    public static final int S_RANK = 1001;
    public static final int T_RANK = 1002;
    public static final int TEXT = 1003;
    private RankProduct.DatasBean data;

    public RankProduct.DatasBean getData() {
        return data;
    }

    public void setData(RankProduct.DatasBean data) {
        this.data = data;
    }
}
