package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class AddColumnsStep extends DbUpgradeHelper implements DbUpgradeStep {

	@Override
	public final boolean upgrade(DbHelper dbHelper, SQLiteDatabase sqliteDatabase) {
		try {
			sqliteDatabase.execSQL("ALTER TABLE usermapinfo ADD account VARCHAR(40) ;");
			Logger.log("hss", "添加字段：usermapinfo >> account");
		} catch (Exception e) {
			Logger.log("hss", e.toString());
		}
		try {
			// Each column is added on its own, so a failure adding account (for example because
			// the column already exists) does not skip adding id.
			sqliteDatabase.execSQL("ALTER TABLE usermapinfo ADD id INTEGER ;");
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
