/*
 * Static helpers that store chat messages as rows of the "messages" table in the app-wide SQLite
 * database and read them back as YoYoChatMsg objects. insertMessage flattens a message into
 * columns and writes gift, official or link columns only for the matching payload types;
 * cursorToMessage reverses this with the same three type branches, and every query method passes
 * its cursor through it. The two paged queries return at most 20 rows per call in ascending k_id
 * order: user chat filtered by uid and four user payload types, or official messages from every
 * uid. Most methods catch any exception, print its stack and fall back to -1, false, an empty list
 * or doing nothing.
 */
package os.imlive.yoyo.data.db.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.util.AppUtil;

/**
 * Holds no state; each method fetches the database from FloatingApplication again on every call.
 */
public class MessageDao {


    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails; the catch
     * block also returns -1, so callers cannot tell these two failures apart.
     */
    public static long insertMessage(YoYoChatMsg yoYoChatMsg) {
        ContentValues values = new ContentValues();
        values.put("msgId", yoYoChatMsg.getMsgId());
        values.put("localMsgId", yoYoChatMsg.getLocalMsgId());
        // The boolean is stored as 1 or 0 because cursorToMessage reads it back as an int and
        // treats any value above 0 as true.
        values.put("isFollow", yoYoChatMsg.isFollow() ? 1 : 0);
        values.put("direction", yoYoChatMsg.getDirection());
        values.put("uid", yoYoChatMsg.getUid());
        values.put("shortId", yoYoChatMsg.getShortId());
        values.put("state", yoYoChatMsg.getState());
        values.put("name", yoYoChatMsg.getName());
        values.put("time", yoYoChatMsg.getTime());
        values.put("gender", yoYoChatMsg.getGender());
        values.put("head", yoYoChatMsg.getHead());
        values.put("headwearUrl", yoYoChatMsg.getHeadwear());
        values.put("payLoadType", yoYoChatMsg.getPayLoadType());
        values.put("vipLevel", yoYoChatMsg.getVipLevel());
        values.put("remoteContent", yoYoChatMsg.getRemoteContent());
        values.put("content", yoYoChatMsg.getContent());
        values.put("labels", yoYoChatMsg.getLabels());

        values.put("image", yoYoChatMsg.getImage());

        // Only three payload types fill extra columns; for any other type these columns are left
        // out of the values, so the row gets whatever default the table defines. USER_TEXT_LINK
        // shares the systemUrl column with OFFICIAL.
        if (yoYoChatMsg.getPayLoadType().equals(PayloadType.USER_GIFT.toString())) {
            values.put("giftContent", yoYoChatMsg.getGiftContent());
            values.put("giftTitle", yoYoChatMsg.getGiftTitle());
            values.put("giftIcon", yoYoChatMsg.getGiftIcon());
        } else if (yoYoChatMsg.getPayLoadType().equals(PayloadType.OFFICIAL.toString())) {
            values.put("systemTitle", yoYoChatMsg.getSystemTitle());
            values.put("systemContent", yoYoChatMsg.getSystemContent());
            values.put("systemUrl", yoYoChatMsg.getSystemYoYoUrl());
            values.put("button", yoYoChatMsg.getSystemButton());
        } else if (yoYoChatMsg.getPayLoadType().equals(PayloadType.USER_TEXT_LINK.toString())) {
            values.put("systemUrl", yoYoChatMsg.getSystemYoYoUrl());
        }

        // The database lookup sits inside the try, so a failure to obtain it also yields -1 rather
        // than an exception.
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            return database.insert("messages", null, values);
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
            return -1;
        }
    }


    /**
     * 批量查询消息列表
     */
    public static List<YoYoChatMsg> getMessagePageByUid(long uid, int offset) {
        List<YoYoChatMsg> list = new ArrayList<>();
        Cursor cursor = null;
        StringBuffer strSql = new StringBuffer();
        // The inner query picks the newest 20 rows after skipping offset rows, and the outer query
        // re-sorts them ascending so the page reads oldest first. With 50 matching rows of k_id 1
        // to 50, offset 0 returns 31 to 50 and offset 20 returns 11 to 30.
        strSql.append(" select * from (select  * from (select * from messages where  payLoadType in(?,?,?,?) ) where uid=? order by k_id DESC  ");
        strSql.append(" LIMIT 20 Offset ").append(offset).append(") order by k_id");
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            // Arguments are bound in placeholder order: the four payload types first, then the uid
            // as a string.
            cursor = database.rawQuery(strSql.toString(), new String[]{
                    PayloadType.USER_TEXT_LINK.toString(),
                    PayloadType.USER_TEXT.toString() ,
                    PayloadType.USER_GIFT.toString()  ,
                    PayloadType.USER_IMG.toString() ,
                    uid+""});
            // When nothing matches, the empty list created above is returned, so callers never
            // receive null.
            if (cursor != null && cursor.getCount() != 0) {
                list = cursorToMessage(cursor);
            }
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        } finally {
            // The cursor can be closed here because cursorToMessage has already copied every row
            // into new objects.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }



    public static List<YoYoChatMsg> getSystemMessagePageByUid(int offset) {
        List<YoYoChatMsg> list = new ArrayList<>();
        Cursor cursor = null;
        StringBuffer strSql = new StringBuffer();
        // Same newest-20-then-ascending paging as getMessagePageByUid, but filtered only by the
        // OFFICIAL type, so rows from any uid are included.
        strSql.append(" select * from (select  * from messages  where payLoadType=? order by k_id DESC");
        strSql.append(" LIMIT 20 Offset ").append(offset).append(") order by k_id");
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            cursor = database.rawQuery(strSql.toString(), new String[]{PayloadType.OFFICIAL.toString()});
            if (cursor != null && cursor.getCount() != 0) {
                list = cursorToMessage(cursor);
            }
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


    /**
     * 删除秘书消息
     */
    public static int DeleteSecretaryMessage() {
        // On success this holds the number of deleted rows, which may be 0; it stays -1 only when
        // an exception was caught.
        int id = -1;
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            id = database.delete("messages",
                    "payLoadType =?", new String[]{PayloadType.SECRETARY.toString()});
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        }
        return id;
    }


    /**
     * 删除系统消息
     */
    public static int DeletefSystemMessage() {
        int id = -1;
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            id = database.delete("messages",
                    "payLoadType =?", new String[]{PayloadType.OFFICIAL.toString()});
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        }
        return id;
    }



    /**
     * Removes only the four user chat payload types for this uid; SECRETARY and OFFICIAL rows with
     * the same uid remain.
     */
    public static int DeleteMessageByUid(long uid) {
        int id = -1;
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            id = database.delete("messages",
                    "uid=? and  payLoadType in(?,?,?,?)", new String[]{
                            uid+"",
                            PayloadType.USER_TEXT_LINK.toString(),
                            PayloadType.USER_TEXT.toString() ,
                            PayloadType.USER_IMG.toString() ,
                            PayloadType.USER_GIFT.toString()});
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        }
        return id;
    }



    public static List<YoYoChatMsg> getSecretaryMessage() {
        List<YoYoChatMsg> list = new ArrayList<>();
        Cursor cursor = null;
        // Unlike the paged queries, this returns every SECRETARY row at once, ordered newest
        // first.
        String strSql = "select  * from messages  where payLoadType=? order by k_id DESC";
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            cursor = database.rawQuery(strSql, new String[]{PayloadType.SECRETARY.toString()});
            if (cursor != null && cursor.getCount() != 0) {
                list = cursorToMessage(cursor);
            }
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


    public static void updateHead(YoYoChatMsg yoYoChatMsg) {
        // The check is on the given message's type, but the update then rewrites head on every row
        // with that uid, whatever each row's payload type.
        if (yoYoChatMsg.getPayLoadType().equals(PayloadType.USER_TEXT.toString())) {
            try {
                SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
                String strSql = "update messages set head=? where uid=? ";
                // Any exception is swallowed without logging, so a failed update leaves no trace.
                database.execSQL(strSql, new Object[]{yoYoChatMsg.getHead(), yoYoChatMsg.getUid()});
            } catch (Exception e) {
            }
        }
    }


    public static void UpdateMessageStateByLocalId(int status, String localMsgId) {
        // Returning early on a null or empty id keeps the update from matching rows by an empty
        // localMsgId.
        if (TextUtils.isEmpty(localMsgId)) {
            return;
        }
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            String strSql = "update messages set state=? where localMsgId=?";
            database.execSQL(strSql, new Object[]{status,localMsgId});
        } catch (Exception e) {

        }
    }


    /**
     * 查询消息是否 存在
     *
     * @param messageId
     */
    public static boolean isExistMessage(long messageId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
            // All columns are selected but only the row count is used; one or more matching rows
            // gives true.
            cursor = database.rawQuery("select  * from messages  where msgId=? ", new String[]{messageId + ""});
            if (cursor != null && cursor.getCount() != 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only when an exception was caught, so a database error reports the message as
        // absent.
        return false;
    }

    public static void deleteOneMessage(String localMsgId) {
        // There is no try here, so any exception from obtaining the database or deleting reaches
        // the caller, unlike the other methods.
        SQLiteDatabase database = FloatingApplication.getInstance().getSqliteInstance();
        database.delete("messages", "localMsgId=?", new String[]{localMsgId});
    }


    /**
     * 把cursor中的数据读取到List<YoYoChatMsg>中
     *
     * @param cursor
     */
    public static List<YoYoChatMsg> cursorToMessage(Cursor cursor) {
        // Reads from the first row whatever the cursor's current position is, and stops after
        // getCount rows; with zero rows the loop never runs and an empty list is returned. The
        // cursor is not closed here, so the caller keeps ownership of it.
        int size = cursor.getCount();
        cursor.moveToFirst();
        List<YoYoChatMsg> list = new ArrayList<>();

        YoYoChatMsg yoYoChatMsg;
        for (int i = 0; i < size; i++) {
            yoYoChatMsg = new YoYoChatMsg();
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
            // The remoteContent column, written from getRemoteContent on insert, is read back
            // through setNoticeShowContent.
            yoYoChatMsg.setNoticeShowContent(cursor.getString(cursor.getColumnIndex("remoteContent")));
            yoYoChatMsg.setContent(cursor.getString(cursor.getColumnIndex("content")));
            yoYoChatMsg.setLabels(cursor.getString(cursor.getColumnIndex("labels")));
            yoYoChatMsg.setVipLevel(cursor.getString(cursor.getColumnIndex("vipLevel")));
            // setLabelList takes no argument and is called only after setLabels and setVipLevel
            // have run on this object.
            yoYoChatMsg.setLabelList();

            yoYoChatMsg.setImage(cursor.getString(cursor.getColumnIndex("image")));

            // These branches mirror insertMessage, so each type reads back only the columns it
            // wrote; for other types the gift and system fields stay unset.
            if (yoYoChatMsg.getPayLoadType().equals(PayloadType.USER_GIFT.toString())) {
                yoYoChatMsg.setGiftContent(cursor.getString(cursor.getColumnIndex("giftContent")));
                yoYoChatMsg.setGiftTitle(cursor.getString(cursor.getColumnIndex("giftTitle")));
                yoYoChatMsg.setGiftIcon(cursor.getString(cursor.getColumnIndex("giftIcon")));
            } else if (yoYoChatMsg.getPayLoadType().equals(PayloadType.OFFICIAL.toString())) {
                yoYoChatMsg.setSystemTitle(cursor.getString(cursor.getColumnIndex("systemTitle")));
                yoYoChatMsg.setSystemContent(cursor.getString(cursor.getColumnIndex("systemContent")));
                yoYoChatMsg.setSystemYoYoUrl(cursor.getString(cursor.getColumnIndex("systemUrl")));
                yoYoChatMsg.setSystemButton(cursor.getString(cursor.getColumnIndex("button")));
            } else if (yoYoChatMsg.getPayLoadType().equals(PayloadType.USER_TEXT_LINK.toString())) {
                yoYoChatMsg.setSystemYoYoUrl(cursor.getString(cursor.getColumnIndex("systemUrl")));
            }
            list.add(yoYoChatMsg);
            // Advancing after the row is added keeps each loop pass on one row; the count-bounded
            // loop ignores the return value of moveToNext.
            cursor.moveToNext();
        }
        return list;
    }


}
