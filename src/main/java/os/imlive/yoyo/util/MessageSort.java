package os.imlive.yoyo.util;

import java.util.Comparator;

import os.imlive.yoyo.data.model.YoYoChatMsg;

/**
 * Orders the message list: higher sortIndex first (official 3, secretary 2), then newest first.
 */
public class MessageSort implements Comparator<YoYoChatMsg> {

    @Override
    public int compare(YoYoChatMsg o1, YoYoChatMsg o2) {
        if (o1.getSortIndex() != o2.getSortIndex()) {
            return Integer.compare(o2.getSortIndex(), o1.getSortIndex());
        }
        return Long.compare(o2.getTime(), o1.getTime());
    }
}
