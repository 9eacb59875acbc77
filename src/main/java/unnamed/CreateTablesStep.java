package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class CreateTablesStep extends DbUpgradeHelper implements DbUpgradeStep {

	@Override
	public final boolean upgrade(DbHelper dbHelper, SQLiteDatabase sqliteDatabase) {

		try {

			// The table is registered with the helper before its table, index and upgrade are
			// created. An exception is logged and false is returned.
			UserMapInfoTable userMapInfo = new UserMapInfoTable(dbHelper);
			dbHelper.addTable(userMapInfo);
			userMapInfo.createTable(sqliteDatabase, null);
			userMapInfo.createIndex(sqliteDatabase, null);
			userMapInfo.upgrade(sqliteDatabase, null);
		} catch (Exception e) {
			try {
				Logger.log("hss", e.toString());
			} catch (Exception e2) {
				Logger.log("hss", "ERROR:" + e2.toString());
				return false;
			}
			return false;
		}
		return true;
	}
}
