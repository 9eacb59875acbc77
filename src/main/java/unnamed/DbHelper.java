package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The provider's database. The provider sets name and version and adds its tables before the
 * database is first opened. A new database gets every table and index; an older one goes through
 * the provider's onUpgrade, and when that does not report the upgrade done, every table is
 * created again if missing and given its own upgrade.
 */
public final class DbHelper {
	public String name;
	public int version;
	final ArrayList<BaseTable> tables = new ArrayList<BaseTable>();
	private final Context context;
	private final BaseProvider provider;
	private SQLiteOpenHelper openHelper;

	public DbHelper(Context context, BaseProvider provider) {
		this.context = context;
		this.provider = provider;
	}

	/** A second table of the same class replaces the first, so each table is listed once. */
	public void addTable(BaseTable table) {
		for (int i = 0; i < tables.size(); i++) {
			if (tables.get(i).getClass() == table.getClass()) {
				tables.set(i, table);
				return;
			}
		}
		tables.add(table);
	}

	synchronized SQLiteDatabase getDatabase() {
		if (openHelper == null) {
			openHelper = new SQLiteOpenHelper(context, name, null, version) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					for (BaseTable table : new ArrayList<BaseTable>(tables)) {
						table.createTable(db, context);
						table.createIndex(db, context);
					}
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					if (!provider.onUpgrade(db, oldVersion, newVersion, DbHelper.this)) {
						for (BaseTable table : new ArrayList<BaseTable>(tables)) {
							table.createTable(db, context);
							table.createIndex(db, context);
							table.upgrade(db, context);
						}
					}
				}
			};
		}
		return openHelper.getWritableDatabase();
	}
}
