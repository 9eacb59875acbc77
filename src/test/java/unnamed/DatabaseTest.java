package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.obdenix.android.surfingeyes.SurfingProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	/**
	 * Authority under which the provider is registered for each test.
	 */
	private static final String AUTHORITY = "com.obdenix.android.surfingeyes.PROVIDER_AUTHORITY";

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Lists every table in sqlite_master; callers use containsAll, so tables such as Android's
	 * metadata table do not upset the check.
	 */
	private static List<String> tables(SQLiteDatabase db) {
		List<String> names = new ArrayList<String>();
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
		while (c.moveToNext()) {
			names.add(c.getString(0));
		}
		c.close();
		return names;
	}

	private static List<String> columns(SQLiteDatabase db, String table) {
		List<String> names = new ArrayList<String>();
		Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
		while (c.moveToNext()) {
			names.add(c.getString(1));
		}
		c.close();
		return names;
	}

	private SQLiteDatabase openDb() {
		return SQLiteDatabase.openDatabase(context.getDatabasePath("surfing.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Test
	public void providerCreatesVersion7WithItsTables() {
		Robolectric.setupContentProvider(SurfingProvider.class, AUTHORITY);
		// A query through UserDao makes the provider open, and so create, the file before it is
		// opened directly.
		new UserDao(context).listUsers();
		SQLiteDatabase db = openDb();
		assertEquals(7, db.getVersion());
		assertTrue(tables(db).containsAll(
				Arrays.asList("user", "business_ctnt", "usermapinfo", "userlikeinfo", "wifi")));
		db.close();
	}

	@Test
	public void savedAccountsAreListedNewestFirst() {
		Robolectric.setupContentProvider(SurfingProvider.class, AUTHORITY);
		UserDao dao = new UserDao(context);
		// In these records url holds the account and path the password, as the assertions below
		// read them back.
		TimedFileInfo older = new TimedFileInfo();
		older.url = "13800000001";
		older.path = "secret1";
		// Start and end times are equal in each record, so the 1000-before-2000 order holds
		// whichever of the two listUsers sorts by.
		older.startTime = 1000L;
		older.endTime = 1000L;
		TimedFileInfo newer = new TimedFileInfo();
		newer.url = "13800000002";
		newer.path = "secret2";
		newer.startTime = 2000L;
		newer.endTime = 2000L;
		assertTrue(dao.insertUser(older));
		assertTrue(dao.insertUser(newer));

		ArrayList<TimedFileInfo> users = dao.listUsers();
		assertEquals(2, users.size());
		assertEquals("13800000002", users.get(0).url);
		assertEquals("secret2", users.get(0).path);
		assertEquals("13800000001", users.get(1).url);
	}

	@Test
	public void version2DatabaseGetsBothUpgradeSteps() {
		// Builds the old user table by hand before the provider first opens the file, so it finds
		// an existing database instead of creating one.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
				context.getDatabasePath("surfing.db"), null);
		old.execSQL("CREATE TABLE user(account VARCHAR(50) PRIMARY KEY NOT NULL,"
				+ " password VARCHAR(50) NOT NULL, md5_password VARCHAR(100),"
				+ " lasttime BIGINT NOT NULL, createtime BIGINT NOT NULL)");
		old.execSQL("INSERT INTO user VALUES('13800000003', 'pw', NULL, 5, 5)");
		// The stored version 2 is what sends the provider down its upgrade path to 7 rather than
		// its create path.
		old.setVersion(2);
		old.close();

		Robolectric.setupContentProvider(SurfingProvider.class, AUTHORITY);
		// The row written under version 2 must still be readable after the upgrade.
		assertEquals("13800000003", new UserDao(context).listUsers().get(0).url);

		SQLiteDatabase db = openDb();
		assertEquals(7, db.getVersion());
		assertTrue(tables(db).containsAll(Arrays.asList("usermapinfo", "userlikeinfo", "wifi")));
		assertTrue(columns(db, "usermapinfo").containsAll(Arrays.asList("account", "id", "mpId")));
		db.close();
	}
}
