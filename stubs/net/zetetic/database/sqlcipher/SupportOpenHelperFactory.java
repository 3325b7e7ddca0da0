/*
 * Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android, SupportOpenHelperFactory):
 * SQLCipher's native library does not load on the JVM (Robolectric), so this factory hands the
 * open helper on to the framework's SQLite. The database is NOT encrypted: the passphrase is
 * taken and not used. Only the members the SDK calls.
 */
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
