package os.imlive.yoyo.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import os.imlive.yoyo.data.model.User;

@Dao
public interface UserDao {
    @Query("SELECT * FROM user")
    List<User> loadAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Update
    void update(User user);

    @Query("DELETE FROM user")
    void deleteAll();
}
