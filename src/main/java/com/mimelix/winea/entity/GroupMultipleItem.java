/*
 * Holds one A2Team row for a multi-type list, alongside four row-type codes.
 */
package com.mimelix.winea.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimelix.winea.model.A2Team;

public class GroupMultipleItem extends MultiItemEntity {

    /**
     * Same 1000–1003 values as the other MultipleItem classes, so the codes mean the same number
     * across them.
     */
    public static final int F_RANK = 1000;
    public static final int S_RANK = 1001;
    public static final int T_RANK = 1002;
    public static final int TEXT = 1003;


    private A2Team.DatasBean data;

    public A2Team.DatasBean getData() {
        return data;
    }

    public void setData(A2Team.DatasBean data) {
        this.data = data;
    }
}
