package os.imlive.yoyo.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import os.imlive.yoyo.data.model.IMSettings;

@Dao
public interface IMSettingsDao {
    @Query("SELECT * FROM im_settings")
    List<IMSettings> loadAll();

    @Insert
    void insert(IMSettings settings);

    @Query("DELETE FROM im_settings")
    void deleteAll();
}
