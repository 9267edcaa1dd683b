/*
 * Exposes three SQLite tables through content URIs. A static matcher maps each path to code 0, 1
 * or 2, tableNameOf turns the code into a table name, and query, insert and delete run on the
 * helper's database for that table. An unknown URI yields no table, so those operations return 0
 * or null without touching the database. update always returns 0 and changes nothing, and getType
 * returns null. The helper is built in onCreate, which the platform runs before the other
 * callbacks.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * 功能：内容提供器，与DBHelper配合使用，为导航提供数据库服务
 */
public class NaviContentProvider extends ContentProvider{
    public static final Uri SEARCH_HISTORY_URI = Uri.parse("content://com.baidu.navi/search_history");

    public static final Uri ROUTE_PLAN_HISTORY_URI = Uri.parse("content://com.baidu.navi/route_plan_history");

    public static final Uri CONTINUE_NAVI_URI = Uri.parse("content://com.baidu.navi/continue_navi_nodes_for_travel");

    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI("com.baidu.navi", "search_history", 0);
        URI_MATCHER.addURI("com.baidu.navi", "route_plan_history", 1);
        URI_MATCHER.addURI("com.baidu.navi", "continue_navi_nodes_for_travel", 2);
       
    }
    /**
     * Example: a URI whose path is exactly route_plan_history matches code 1 and gives that table.
     * A path with an extra segment, or a different authority, matches nothing and gives null.
     */
    private String tableNameOf(Uri uri) {
        String name = null;

        switch (URI_MATCHER.match(uri)) {
        case 0:
            name = "search_history";
        break;

        case 1:
            name = "route_plan_history";
        break;
        case 2:
            name = "continue_navi_nodes_for_travel";
        break;
        default:
            break;
        }

        return name;
    }

    private NaviDbHelper dbHelper;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int ret = 0;
        String tableName = tableNameOf(uri);
        if (tableName != null) {
            ret = dbHelper.getWritableDatabase().delete(tableName, selection, selectionArgs);
        }

        return ret;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri ret = null;
        String tableName = tableNameOf(uri);
        if (tableName != null) {
            long rowId = dbHelper.getWritableDatabase().insert(tableName, null, values);
            // The returned URI has the new row id appended, so row 7 gives
            // .../route_plan_history/7. SQLiteDatabase.insert reports a failure as -1, and that
            // value is appended the same way.
            ret = Uri.parse(uri.toString() + "/" + rowId);
        }
        return ret;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new NaviDbHelper(this, getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        String tableName = tableNameOf(uri);
        if (tableName != null) {
            cursor = dbHelper.getWritableDatabase().query(tableName, projection, selection, selectionArgs, null, null,
                    sortOrder);
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
