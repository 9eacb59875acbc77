package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class AddColumnsStep extends DbUpgradeHelper implements DbUpgradeStep {

	@Override
	public final boolean upgrade(DbHelper dbHelper, SQLiteDatabase sqliteDatabase) {
		try {
			// If the first ALTER fails, for example because the column already exists, the second
			// is skipped and true is still returned.
			sqliteDatabase.execSQL("ALTER TABLE usermapinfo ADD account VARCHAR(40) ;");
			sqliteDatabase.execSQL("ALTER TABLE usermapinfo ADD id INTEGER ;");
			Logger.log("hss", "添加字段：usermapinfo >> account");
			Logger.log("hss", "添加字段：usermapinfo >> id");
		} catch (Exception e) {
			try {
				Logger.log("hss", e.toString());
			} catch (Exception e2) {
				Logger.log("hss", "ERROR:" + e2.toString());
				return false;
			}
		}
		return true;
	}
}
