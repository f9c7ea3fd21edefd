/*
 * Per-session holder of the PicFile DAO. It clones the shared config from DaoMaster so each
 * session gets its own identity scope of the requested type, builds PicFileDao on that copy, and
 * registers it under PicFile for the base session's generic entity calls. clear empties only that
 * copy's cached entities.
 */
package com.norrivia.hspaintproject.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.norrivia.hspaint.bean.PicFile;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig picFileDaoConfig;

    private final PicFileDao picFileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        picFileDaoConfig = daoConfigMap.get(PicFileDao.class).clone();
        picFileDaoConfig.initIdentityScope(type);

        picFileDao = new PicFileDao(picFileDaoConfig, this);

        registerDao(PicFile.class, picFileDao);
    }

    public void clear() {
        picFileDaoConfig.clearIdentityScope();
    }

    public PicFileDao getPicFileDao() {
        return picFileDao;
    }

}
