/*
 * Contract for one schema upgrade step; returns whether it succeeded.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract interface DbUpgradeStep {
	public abstract boolean upgrade(DbHelper paramDbHelper, SQLiteDatabase paramSQLiteDatabase);
}
