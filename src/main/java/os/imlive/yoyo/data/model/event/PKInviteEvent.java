/*
 * Pairs an invite list with a position index; neither is checked, so a null list or an
 * out-of-range index is stored as given.
 */
package os.imlive.yoyo.data.model.event;

import os.imlive.yoyo.data.model.PKInviteList;

/**
 * 邀请接口时发生的邀请数据更新
 */
public class PKInviteEvent {

    public PKInviteList mPKInviteList;
    public int mPosition;

    public PKInviteEvent(PKInviteList pkInviteList, int position) {
        this.mPKInviteList = pkInviteList;
        this.mPosition = position;
    }

}
