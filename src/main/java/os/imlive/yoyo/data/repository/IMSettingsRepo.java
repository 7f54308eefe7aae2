/*
 * Stores a single IM settings record through the database DAO. save() deletes every row before
 * inserting, and load() returns the first row, or null when the list is null or empty. Each method
 * fetches the DAO again from DatabaseFactory before using it.
 */
package os.imlive.yoyo.data.repository;

import java.util.List;

import os.imlive.yoyo.data.db.DatabaseFactory;
import os.imlive.yoyo.data.db.dao.IMSettingsDao;
import os.imlive.yoyo.data.model.IMSettings;

/**
 * IM设置
 */
public class IMSettingsRepo {
    public IMSettingsDao mDao;

    public IMSettingsRepo() {
        mDao = DatabaseFactory.create().imSettingsDao();
    }

    public IMSettings load() {
        mDao = DatabaseFactory.create().imSettingsDao();
        List<IMSettings> settings = mDao.loadAll();
        return settings != null && !settings.isEmpty() ? settings.get(0) : null;
    }

    public void deleteAll() {
        mDao = DatabaseFactory.create().imSettingsDao();
        mDao.deleteAll();
    }

    public void save(IMSettings settings) {
        mDao = DatabaseFactory.create().imSettingsDao();
        mDao.deleteAll();
        mDao.insert(settings);
    }
}
