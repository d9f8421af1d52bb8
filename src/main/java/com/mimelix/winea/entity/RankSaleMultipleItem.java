/*
 * Holds one RankSale row for a multi-type list, alongside four row-type codes.
 */
package com.mimelix.winea.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimelix.winea.model.RankSale;

public class RankSaleMultipleItem extends MultiItemEntity {
    /**
     * Codes 1000 to 1003 are distinct; nothing here ties a code to the data held.
     */
    public static final int F_RANK = 1000;
    public static final int S_RANK = 1001;
    public static final int T_RANK = 1002;
    public static final int TEXT = 1003;

    private RankSale.DatasBean data;

    public RankSale.DatasBean getData() {
        return data;
    }

    public void setData(RankSale.DatasBean data) {
        this.data = data;
    }
}
