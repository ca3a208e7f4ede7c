package com.garvetra;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Database helper class used to manage the creation and upgrading of your database. This class also usually provides
 * the DAOs used by the other classes.
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    // name of the database file holding the favorites
    private static final String DATABASE_NAME = "favghazals.db";

    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 3;

    // the DAO object we use to access the favorites table
    private Dao<FavGhazalObject, Integer> favGhazalDao = null;

    private final String TAG = this.getClass().getName();

    /**
     * One helper is shared by every caller so all favorites reads and writes go through the same
     * connection source.
     */
    private static volatile DataBaseHelper databaseHelper = null;
    
    private DataBaseHelper(Context context) {
    	super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    /**
     * Synchronized so two threads cannot each build a helper. The helper keeps the application
     * context, not the caller's, so no activity is held after it is destroyed.
     */
    public static synchronized DataBaseHelper getInstance(Context context) {
    	if (databaseHelper == null) {
    		databaseHelper = new DataBaseHelper(context.getApplicationContext());
    	}
    	return databaseHelper;
    }
    

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {

            // A failure here is only logged, so the table can be missing and later DAO calls will
            // fail.
            TableUtils.createTable(connectionSource, FavGhazalObject.class);
        } catch (SQLException e) {
            Log.e(TAG, "Could not create new table for Thing", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            // An upgrade keeps the favorites table and its saved rows; it is only created if missing.
            TableUtils.createTableIfNotExists(connectionSource, FavGhazalObject.class);
        } catch (SQLException e) {
            Log.e(TAG, "Unable to upgrade database from version " + oldVer + " to new "
                + newVer, e);
        }
    }

    /**
     * The DAO is looked up once and then reused for the helper's lifetime.
     */
    public Dao<FavGhazalObject, Integer> getFavGhazalDao() throws SQLException {
        if (favGhazalDao == null) {
            favGhazalDao = getDao(FavGhazalObject.class);
        }
        return favGhazalDao;
    }
}
