/*
 * Opens or creates the navi.db SQLite file at schema version 2 and builds four tables: a node
 * table, search history, route plan history and travel continuation nodes. Creation and upgrade
 * run the same CREATE TABLE IF NOT EXISTS statements, so an upgrade adds only absent tables and
 * leaves existing tables and their data unchanged. Errors are logged, not thrown.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class NaviDbHelper extends SQLiteOpenHelper {

    private static final int VERSION = 2;
    private static final String NAME = "navi.db";
    final NaviContentProvider provider;

    public NaviDbHelper(NaviContentProvider naviContentProvider, Context context) {
        super(context, NAME, null, VERSION);
        provider = naviContentProvider;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            createTables(db);
        } catch (Exception e) {

            AppLog.log("", e.toString());
        }
    }

    private void createTables(SQLiteDatabase db) {
        final String CREATE_TBL_NODE = "CREATE TABLE IF NOT EXISTS navi_node "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,node_name TEXT);";

        db.execSQL(CREATE_TBL_NODE);

        // input_string is the primary key, so each search text can be stored only once.
        final String CREATE_TBL_SEARCH = "CREATE TABLE IF NOT EXISTS search_history "
                + "(input_string TEXT PRIMARY KEY, called_count INTEGER NOT NULL);";
        db.execSQL(CREATE_TBL_SEARCH);
        
        final String CREATE_TBL_HISTORY = "CREATE TABLE IF NOT EXISTS route_plan_history "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT NOT NULL, " + "description TEXT, "
                + "longitude INTEGER DEFAULT 0, " +
                "latitude INTEGER DEFAULT 0, "
                + "is_from INTEGER DEFAULT 0);";
        db.execSQL(CREATE_TBL_HISTORY);

        final String CREATE_TRAVEL_NODE = "CREATE TABLE IF NOT EXISTS continue_navi_nodes_for_travel "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT NOT NULL, " + "description TEXT, " +
                "longitude INTEGER DEFAULT 0, " +
                "latitude INTEGER DEFAULT 0, " +
                "is_from INTEGER DEFAULT 0);";
        db.execSQL(CREATE_TRAVEL_NODE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising VERSION runs this on the next open. A downgrade goes to onDowngrade instead,
        // which SQLiteOpenHelper rejects by default.
        if (newVersion != oldVersion) {
            try {
                //create missing tables
                createTables(db);
            } catch (Exception e) {
                AppLog.log("", e.toString());
            }
        }
    }

}
