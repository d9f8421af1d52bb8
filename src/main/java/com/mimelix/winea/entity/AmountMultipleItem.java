/*
 * Wraps one AmountInfo row as a MultiItemEntity so a list adapter can mix it with other row kinds.
 */
package com.mimelix.winea.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimelix.winea.model.AmountInfo;

public class AmountMultipleItem extends MultiItemEntity {

    /**
     * Type codes 1000 to 1003 are distinct from one another; nothing here ties a code to the data
     * held.
     */
    public static final int F_RANK = 1000;
    public static final int S_RANK = 1001;
    public static final int T_RANK = 1002;
    public static final int TEXT = 1003;


    private AmountInfo.DatasBean data;

    public AmountInfo.DatasBean getData() {
        return data;
    }

    public void setData(AmountInfo.DatasBean data) {
        this.data = data;
    }
}
