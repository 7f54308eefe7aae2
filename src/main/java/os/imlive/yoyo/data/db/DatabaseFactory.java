package os.imlive.yoyo.data.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.db.dao.IMSettingsDao;
import os.imlive.yoyo.data.db.dao.UserDao;
import os.imlive.yoyo.data.model.IMSettings;
import os.imlive.yoyo.data.model.User;

/**
 * The app's Room database, opened once; queries may run on the main thread, as the repos call it
 * there.
 */
@Database(entities = {User.class, IMSettings.class}, version = 1, exportSchema = false)
public abstract class DatabaseFactory extends RoomDatabase {
    private static DatabaseFactory sInstance;

    public abstract UserDao userDao();

    public abstract IMSettingsDao imSettingsDao();

    public static synchronized DatabaseFactory create() {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(FloatingApplication.getInstance(), DatabaseFactory.class, "yoyo.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }
}
