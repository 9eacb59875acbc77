/*
 * Runs the schema upgrade steps by old version: below 3 the tables are created, and below 4
 * columns are added.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DbUpgradeHelper {
	private static void log(String message) {
		Logger.log("hss", message);
	}

	private static boolean upgrade(DbHelper dbHelper, SQLiteDatabase sqliteDatabase, int oldV, int newV) {
		log("数据库升级：oldv=" + oldV + " newv=" + newV);
		boolean result = false;
		if (oldV < 3) {
			result = new CreateTablesStep().upgrade(dbHelper, sqliteDatabase);
		}
		// When both steps run, only the second step's result is returned.
		if (oldV < 4)
			result = new AddColumnsStep().upgrade(dbHelper, sqliteDatabase);
		log("数据库升级结果：" + result);
		return result;
	}
}
