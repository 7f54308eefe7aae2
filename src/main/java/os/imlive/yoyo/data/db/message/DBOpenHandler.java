package os.imlive.yoyo.data.db.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One message database per user: "messages" holds the chat history read by MessageDao, and
 * "messages_remote" the latest message of each conversation read by RemoteMessageDao.
 */
public class DBOpenHandler extends SQLiteOpenHelper {
    private static final String COLUMNS = "k_id INTEGER PRIMARY KEY AUTOINCREMENT, msgId INTEGER, localMsgId TEXT,"
            + " isFollow INTEGER, direction INTEGER, uid INTEGER, shortId INTEGER, state INTEGER, name TEXT,"
            + " time INTEGER, gender TEXT, head TEXT, headwearUrl TEXT, payLoadType TEXT, vipLevel TEXT,"
            + " remoteContent TEXT, content TEXT, labels TEXT, unreadCount INTEGER DEFAULT 0";

    public DBOpenHandler(Context context, String uid) {
        super(context, "message_" + uid + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE messages (" + COLUMNS + ", image TEXT, giftContent TEXT, giftTitle TEXT,"
                + " giftIcon TEXT, systemTitle TEXT, systemContent TEXT, systemUrl TEXT, button TEXT)");
        db.execSQL("CREATE TABLE messages_remote (" + COLUMNS + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
