/*
 * Carries one flag saying whether a remark was deleted; the constructor always overwrites the
 * false default.
 */
package com.symezo.gml.event;

public class RemarkDeleteEvent {
    private boolean mIsDelete = false;

    public RemarkDeleteEvent(boolean isDelete) {
        mIsDelete = isDelete;
    }

    public boolean isDelete() {
        return mIsDelete;
    }

    public void setIsDelete(boolean isDelete) {
        mIsDelete = isDelete;
    }
}
