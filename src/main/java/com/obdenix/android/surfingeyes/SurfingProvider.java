/*
 * Configures the content provider's database for BaseProvider: its authority string, the file name
 * "surfing.db", version 7, and five table definitions registered on the DbHelper. onUpgrade runs
 * migration steps picked by the old version number and logs both versions and the outcome.
 */
package com.obdenix.android.surfingeyes;

import android.database.sqlite.SQLiteDatabase;

import unnamed.BaseProvider;
import unnamed.DbHelper;
import unnamed.CreateTablesStep;
import unnamed.AddColumnsStep;
import unnamed.BusinessCtntTable;
import unnamed.UserLikeInfoTable;
import unnamed.UserMapInfoTable;
import unnamed.UserTable;
import unnamed.WifiTable;
import unnamed.Logger;

public class SurfingProvider extends BaseProvider {

	@Override
	protected final String getAuthority() {
		return "com.obdenix.android.surfingeyes.PROVIDER_AUTHORITY";
	}

	@Override
	protected final void setupDatabase(DbHelper dbHelper) {

		dbHelper.name = "surfing.db";
		dbHelper.version = 7;

		// Tables are added in this order; DbHelper receives each one as built.
		dbHelper.addTable(new UserTable(dbHelper));

		dbHelper.addTable(new BusinessCtntTable(dbHelper));

		dbHelper.addTable(new UserMapInfoTable(dbHelper));
		UserLikeInfoTable userLikeInfoTable = new UserLikeInfoTable(dbHelper);
		dbHelper.addTable(userLikeInfoTable);
		dbHelper.addTable(new WifiTable(dbHelper));
	}

	@Override
	protected final boolean onUpgrade(SQLiteDatabase db, int oldv, int newv,
			DbHelper dbHelper) {
		Logger.log("hss", oldv + "==============" + newv);
		Logger.log("hss", "数据库升级：oldv=" + oldv + " newv=" + newv);
		boolean ret = false;

		// The steps add up by old version: from version 2 both run, from 3 only AddColumnsStep
		// runs, and from 4 to 6 neither does.
		if (oldv < 3) {
			ret = new CreateTablesStep().upgrade(dbHelper, db);
		}
		if (oldv < 4) {
			// ret holds only the last step's result, and it overwrites the first.
			ret = new AddColumnsStep().upgrade(dbHelper, db);
		}

		Logger.log("hss", "数据库升级结果：" + ret);

		// ret is used only for logging; the method returns false in every case.
		return false;
	}

	@Override
	public boolean onCreate() {
		return super.onCreate();
	}

}
