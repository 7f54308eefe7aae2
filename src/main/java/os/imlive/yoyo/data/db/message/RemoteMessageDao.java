package os.imlive.yoyo.data.db.message;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.util.AppUtil;

public class RemoteMessageDao {

    public static int DeleteMessageByLocalMsgId(String localMsgId) {
        try {
            return FloatingApplication.getInstance().getSqliteInstance().delete("messages_remote", "localMsgId=?", new String[]{localMsgId});
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
            return 0;
        }
    }

    public static int DeleteSecretaryMessage() {
        try {
            return FloatingApplication.getInstance().getSqliteInstance().delete("messages_remote", "payLoadType=?", new String[]{PayloadType.SECRETARY.toString()});
        } catch (Exception e) {
            return 0;
        }
    }

    public static int DeleteSystemMessage() {
        try {
            return FloatingApplication.getInstance().getSqliteInstance().delete("messages_remote", "payLoadType=?", new String[]{PayloadType.OFFICIAL.toString()});
        } catch (Exception e) {
            return 0;
        }
    }

    public static void UpdateMessageByUid(long uid) {
        try {
            FloatingApplication.getInstance().getSqliteInstance().execSQL("update messages set unreadCount=? where payLoadType in(?,?,?,?) and uid=?", new Object[]{0, PayloadType.USER_TEXT_LINK.toString(), PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), uid});
        } catch (Exception e) {
        }
    }

    public static void UpdateMessageState(String localMsgId) {
        try {
            FloatingApplication.getInstance().getSqliteInstance().execSQL("update messages_remote set unreadCount=? where localMsgId=? ", new Object[]{0, localMsgId});
        } catch (Exception e) {
        }
    }

    public static void UpdateSecretaryMessageUnreadCount() {
        try {
            FloatingApplication.getInstance().getSqliteInstance().execSQL("update messages set unreadCount=? where payLoadType=?", new Object[]{0, PayloadType.SECRETARY.toString()});
        } catch (Exception e) {
        }
    }

    public static void UpdateSystemMessageUnreadCount() {
        try {
            FloatingApplication.getInstance().getSqliteInstance().execSQL("update messages set unreadCount=? where payLoadType=?", new Object[]{0, PayloadType.OFFICIAL.toString()});
        } catch (Exception e) {
        }
    }

    public static void checkChattingMessageByUid(YoYoChatMsg yoYoChatMsg) {
        yoYoChatMsg.setUnreadCount(0);
        Cursor cursor = null;
        try {
            cursor = FloatingApplication.getInstance().getSqliteInstance().rawQuery("select  * from messages_remote where payLoadType in(?,?,?,?) and uid=?", new String[]{PayloadType.USER_TEXT_LINK.toString(), PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), yoYoChatMsg.getUid() + ""});
            if (cursor == null || cursor.getCount() <= 0) {
                insertMessage(yoYoChatMsg);
            } else {
                cursor.moveToFirst();
                yoYoChatMsg.setUnreadCount(0);
                deleteSurplusChatMessage(yoYoChatMsg.getUid());
                insertMessage(yoYoChatMsg);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void checkChattingMessageByUidFrom(YoYoChatMsg yoYoChatMsg, boolean countUnread) {
        Cursor cursor = null;
        try {
            cursor = FloatingApplication.getInstance().getSqliteInstance().rawQuery("select  * from messages_remote where payLoadType in(?,?,?,?) and uid=?", new String[]{PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), PayloadType.USER_TEXT_LINK.toString(), yoYoChatMsg.getUid() + ""});
            if (cursor == null || cursor.getCount() <= 0) {
                if (countUnread) {
                    yoYoChatMsg.setUnreadCount(yoYoChatMsg.getDirection() == 0 ? 1 : 0);
                } else {
                    yoYoChatMsg.setUnreadCount(0);
                }
                insertMessage(yoYoChatMsg);
            } else {
                cursor.moveToFirst();
                int unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
                if (countUnread) {
                    yoYoChatMsg.setUnreadCount(yoYoChatMsg.getDirection() == 0 ? unreadCount + 1 : unreadCount);
                } else {
                    yoYoChatMsg.setUnreadCount(0);
                }
                deleteSurplusChatMessage(yoYoChatMsg.getUid());
                insertMessage(yoYoChatMsg);
            }
        } catch (Exception e) {
            System.out.println("error1" + AppUtil.getErrorStack(e, -1));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void checkSecretaryMessage(YoYoChatMsg yoYoChatMsg) {
        Cursor cursor = null;
        try {
            yoYoChatMsg.setFollow(true);
            cursor = FloatingApplication.getInstance().getSqliteInstance().rawQuery("select  * from messages_remote where payLoadType=? ", new String[]{PayloadType.SECRETARY.toString()});
            if (cursor == null || cursor.getCount() <= 0) {
                yoYoChatMsg.setUnreadCount(1);
                insertMessage(yoYoChatMsg);
            } else {
                cursor.moveToFirst();
                yoYoChatMsg.setUnreadCount(cursor.getInt(cursor.getColumnIndex("unreadCount")) + 1);
                DeleteSecretaryMessage();
                insertMessage(yoYoChatMsg);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void checkSystemMessage(YoYoChatMsg yoYoChatMsg, boolean countUnread) {
        Cursor cursor = null;
        try {
            yoYoChatMsg.setFollow(true);
            cursor = FloatingApplication.getInstance().getSqliteInstance().rawQuery("select  * from messages_remote where payLoadType=? ", new String[]{PayloadType.OFFICIAL.toString()});
            if (cursor == null || cursor.getCount() <= 0) {
                yoYoChatMsg.setUnreadCount(countUnread ? 1 : 0);
                insertMessage(yoYoChatMsg);
            } else {
                cursor.moveToFirst();
                int unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
                yoYoChatMsg.setUnreadCount(countUnread ? unreadCount + 1 : 0);
                yoYoChatMsg.setFollow(true);
                DeleteSystemMessage();
                insertMessage(yoYoChatMsg);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static YoYoChatMsg cursorToOneMessage(Cursor cursor) {
        YoYoChatMsg yoYoChatMsg = new YoYoChatMsg();
        yoYoChatMsg.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
        yoYoChatMsg.setLocalMsgId(cursor.getString(cursor.getColumnIndex("localMsgId")));
        yoYoChatMsg.setFollow(cursor.getInt(cursor.getColumnIndex("isFollow")) > 0);
        yoYoChatMsg.setDirection(cursor.getInt(cursor.getColumnIndex("direction")));
        yoYoChatMsg.setUid(cursor.getLong(cursor.getColumnIndex("uid")));
        yoYoChatMsg.setShortId(cursor.getLong(cursor.getColumnIndex("shortId")));
        yoYoChatMsg.setState(cursor.getInt(cursor.getColumnIndex("state")));
        yoYoChatMsg.setName(cursor.getString(cursor.getColumnIndex("name")));
        yoYoChatMsg.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        yoYoChatMsg.setGender(cursor.getString(cursor.getColumnIndex("gender")));
        yoYoChatMsg.setHead(cursor.getString(cursor.getColumnIndex("head")));
        yoYoChatMsg.setHeadwear(cursor.getString(cursor.getColumnIndex("headwearUrl")));
        yoYoChatMsg.setPayLoadType(cursor.getString(cursor.getColumnIndex("payLoadType")));
        yoYoChatMsg.setRemoteContent(cursor.getString(cursor.getColumnIndex("remoteContent")));
        yoYoChatMsg.setContent(cursor.getString(cursor.getColumnIndex("content")));
        yoYoChatMsg.setLabels(cursor.getString(cursor.getColumnIndex("labels")));
        yoYoChatMsg.setLabelList();
        yoYoChatMsg.setVipLevel(cursor.getString(cursor.getColumnIndex("vipLevel")));
        yoYoChatMsg.setUnreadCount(cursor.getInt(cursor.getColumnIndex("unreadCount")));
        return yoYoChatMsg;
    }

    public static void deleteSurplusChatMessage(long uid) {
        try {
            FloatingApplication.getInstance().getSqliteInstance().delete("messages_remote", "payLoadType in(?,?,?,?) and uid=?", new String[]{PayloadType.USER_TEXT_LINK.toString(), PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), uid + ""});
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        }
    }

    public static synchronized HashMap<Integer, List<YoYoChatMsg>> getMessages() {
        HashMap<Integer, List<YoYoChatMsg>> hashMap = new HashMap<>();
        Cursor cursor = null;
        ArrayList<YoYoChatMsg> followMessages = new ArrayList<>();
        ArrayList<YoYoChatMsg> unFollowMessages = new ArrayList<>();
        try {
            cursor = FloatingApplication.getInstance().getSqliteInstance().rawQuery("select * from messages_remote  where payLoadType in(?,?,?,?,?,?) order by time DESC", new String[]{PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), PayloadType.OFFICIAL.toString(), PayloadType.SECRETARY.toString(), PayloadType.USER_TEXT_LINK.toString()});
            if (cursor != null && cursor.getCount() != 0) {
                int count = cursor.getCount();
                cursor.moveToFirst();
                for (int i = 0; i < count; i++) {
                    YoYoChatMsg message = cursorToOneMessage(cursor);
                    // Official and secretary messages always go to the followed list
                    if (message.isFollow() || message.getPayLoadType().equals(PayloadType.OFFICIAL.toString()) || message.getPayLoadType().equals(PayloadType.SECRETARY.toString())) {
                        if (message.getPayLoadType().equals(PayloadType.OFFICIAL.toString())) {
                            message.setSortIndex(3);
                        } else if (message.getPayLoadType().equals(PayloadType.SECRETARY.toString())) {
                            message.setSortIndex(2);
                        }
                        followMessages.add(message);
                    } else {
                        unFollowMessages.add(message);
                    }
                    cursor.moveToNext();
                }
                System.out.println("messageList" + followMessages.size() + "messageList_unFollow" + unFollowMessages.size());
            }
            hashMap.put(1, followMessages);
            hashMap.put(0, unFollowMessages);
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
            hashMap.put(1, followMessages);
            hashMap.put(0, unFollowMessages);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return hashMap;
    }

    public static synchronized List<YoYoChatMsg> getUnFollowMessages() {
        ArrayList<YoYoChatMsg> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = FloatingApplication.getInstance().getSqliteInstance().rawQuery("select * from messages_remote  where payLoadType in(?,?,?,?) and isFollow=? order by time DESC", new String[]{PayloadType.USER_TEXT_LINK.toString(), PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), "0"});
            int count = cursor.getCount();
            cursor.moveToFirst();
            for (int i = 0; i < count; i++) {
                arrayList.add(cursorToOneMessage(cursor));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public static synchronized int getUnreadCount() {
        Cursor cursor = null;
        try {
            cursor = FloatingApplication.getInstance().getSqliteInstance().rawQuery("select sum(unreadCount) from messages_remote where payLoadType in(?,?,?,?,?,?)", new String[]{PayloadType.USER_TEXT_LINK.toString(), PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), PayloadType.OFFICIAL.toString(), PayloadType.SECRETARY.toString()});
            if (cursor == null || cursor.getCount() <= 0) {
                return 0;
            }
            cursor.moveToFirst();
            return cursor.getInt(0);
        } catch (Exception e) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static synchronized int getUnreadCountFollowCount() {
        Cursor cursor = null;
        try {
            cursor = FloatingApplication.getInstance().getSqliteInstance().rawQuery("select sum(unreadCount) from messages_remote where payLoadType in(?,?,?,?,?,?) and isFollow=?", new String[]{PayloadType.USER_TEXT_LINK.toString(), PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), PayloadType.OFFICIAL.toString(), PayloadType.SECRETARY.toString(), "1"});
            if (cursor == null || cursor.getCount() <= 0) {
                return 0;
            }
            cursor.moveToFirst();
            return cursor.getInt(0);
        } catch (Exception e) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void ignoreUnread() {
        try {
            FloatingApplication.getInstance().getSqliteInstance().execSQL("update messages_remote set unreadCount=? where payLoadType in(?,?,?,?,?,?)", new Object[]{0, PayloadType.USER_TEXT_LINK.toString(), PayloadType.USER_TEXT.toString(), PayloadType.USER_IMG.toString(), PayloadType.USER_GIFT.toString(), PayloadType.OFFICIAL.toString(), PayloadType.SECRETARY.toString()});
        } catch (Exception e) {
        }
    }

    public static long insertMessage(YoYoChatMsg yoYoChatMsg) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("msgId", Long.valueOf(yoYoChatMsg.getMsgId()));
            contentValues.put("localMsgId", yoYoChatMsg.getLocalMsgId());
            contentValues.put("remoteContent", yoYoChatMsg.getRemoteContent());
            contentValues.put("content", yoYoChatMsg.getContent());
            contentValues.put("head", yoYoChatMsg.getHead());
            contentValues.put("headwearUrl", yoYoChatMsg.getHeadwear());
            contentValues.put("name", yoYoChatMsg.getName());
            contentValues.put("uid", Long.valueOf(yoYoChatMsg.getUid()));
            contentValues.put("shortId", Long.valueOf(yoYoChatMsg.getShortId()));
            contentValues.put("gender", yoYoChatMsg.getGender());
            contentValues.put("time", Long.valueOf(yoYoChatMsg.getTime()));
            contentValues.put("direction", Integer.valueOf(yoYoChatMsg.getDirection()));
            contentValues.put("labels", yoYoChatMsg.getLabels());
            contentValues.put("isFollow", Integer.valueOf(yoYoChatMsg.isFollow() ? 1 : 0));
            contentValues.put("state", Integer.valueOf(yoYoChatMsg.getState()));
            contentValues.put("payLoadType", yoYoChatMsg.getPayLoadType());
            contentValues.put("unreadCount", Integer.valueOf(yoYoChatMsg.getUnreadCount()));
            contentValues.put("vipLevel", yoYoChatMsg.getVipLevel());
            return FloatingApplication.getInstance().getSqliteInstance().insert("messages_remote", null, contentValues);
        } catch (Exception e) {
            System.out.println("error2" + AppUtil.getErrorStack(e, -1));
            return 0L;
        }
    }

    public static synchronized void updateMessageRelation(long uid, int isFollow) {
        try {
            FloatingApplication.getInstance().getSqliteInstance().execSQL("update messages_remote set isFollow=? where uid=?", new Object[]{Integer.valueOf(isFollow), Long.valueOf(uid)});
        } catch (Exception e) {
        }
    }

    public static void UpdateMessageState(int state, String localMsgId) {
        try {
            FloatingApplication.getInstance().getSqliteInstance().execSQL("update messages_remote set state=? where localMsgId=?", new Object[]{Integer.valueOf(state), localMsgId});
        } catch (Exception e) {
        }
    }
}
