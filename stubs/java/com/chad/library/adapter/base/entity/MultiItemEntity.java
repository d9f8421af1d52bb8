/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of the quick adapter library
 * (1.x API), which no registry serves. Written from this app's callers: the *MultipleItem entities
 * extend it and call setItemType.
 */
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter. The item type picks the layout registered with
 * addItemType.
 */
public abstract class MultiItemEntity {

    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
