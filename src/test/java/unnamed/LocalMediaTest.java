/*
 * Tests the photos section, which lists the pictures and videos kept under the app's cut, alarm
 * and download folders, one folder per account and device. files() writes real files into a device
 * folder before a tab is opened, and folder() then opens the photos page on a tab and its first
 * device folder, giving ThumbnailPage. From there the tests check which files are listed, paging
 * through pictures, deleting a selection, playing a video to its end, and the share dialog with
 * its QR code page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.AccountTest.click;
import static unnamed.AccountTest.page;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import com.obdenix.android.surfingeyes.FreshProcess;
import com.obdenix.android.surfingeyes.Host;
import com.obdenix.android.surfingeyes.LocalMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

@RunWith(FreshProcess.class)
public class LocalMediaTest {
	/**
	 * Name of the device folder every file here is written into.
	 */
	static final String DEVICE = "PU000000000000000101";

	/** Puts pictures (or a video) in the device's folder under one of the app's media folders. */
	static File[] files(String dir, String... names) throws Exception {
		// Files go in the device folder under the account folder, the layout the listing reads.
		File folder = new File(dir + "/13900000001/" + DEVICE);
		folder.mkdirs();
		File[] files = new File[names.length];
		for (int i = 0; i < names.length; i++) {
			files[i] = new File(folder, names[i]);
			FileOutputStream out = new FileOutputStream(files[i]);
			// Each .jpg gets a real 40 by 30 JPEG so thumbnails and the full view can decode it;
			// any other name gets 1024 zero bytes.
			if (names[i].endsWith(".jpg")) {
				Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else {
				out.write(new byte[1024]);
			}
			out.close();
		}
		return files;
	}

	/** A finger drawn from right to left across the view. */
	static void swipeLeft(Host host, android.view.View view) {
		long t = android.os.SystemClock.uptimeMillis();
		int width = view.getWidth();
		// Starts at 90% of the width and moves 10% left every 10 ms for eight steps, lifting at
		// 10% after 90 ms, a drag of 80% of the width that should turn the pager to the next page.
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, width * 0.9f, 100, 0));
		for (int i = 1; i <= 8; i++) {
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, width * (0.9f - i * 0.1f), 100, 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 90, android.view.MotionEvent.ACTION_UP, width * 0.1f, 100, 0));
		host.pump();
	}

	static int listed(Host host, int id) {
		// Unlike the list helpers, this counts every adapter item, as the grids here have no
		// header or footer views.
		return ((android.widget.AdapterView<?>) host.top().findViewById(id)).getAdapter().getCount();
	}

	/** The photos page on the given tab, its first folder opened. */
	static Host folder(Host host, int tab) {
		click(host, R.id.reside_photo);
		click(host, tab);
		ListView folders = (ListView) host.top().findViewById(R.id.media_source_list);
		// Row 0 of the folder list is the device folder written by files().
		folders.performItemClick(folders.getAdapter().getView(0, null, folders), 0, 0);
		host.pump();
		assertTrue(page(host) instanceof ThumbnailPage);
		return host;
	}

	/** Opens the first file of the thumbnails. */
	static Host openFirst(Host host) {
		GridView grid = (GridView) host.top().findViewById(R.id.thumbnail_grid);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		return host.pump();
	}

	@Test
	public void eachTabListsItsFiles() throws Exception {
		Host host = DevicesTest.home();
		// The cut folder holds two pictures and a text file; only the two pictures are expected to
		// be listed.
		files(AppSettings.cutDir, "150101_090000.jpg", "150101_090500.jpg", "notes.txt");
		files(AppSettings.alarmDir, "150101_100000.jpg");
		files(AppSettings.downloadDir, "150101_110000.jpg", "150101_110500.jpg", "150101_111000.jpg");
		// A picture directly under the account folder, outside any device folder, must neither be
		// listed nor removed.
		File loose = new File(AppSettings.cutDir + "/13900000001/150101_080000.jpg");
		loose.createNewFile();
		assertEquals(2, listed(folder(host, R.id.media_source_cut_rb), R.id.thumbnail_grid));
		assertTrue(loose.exists());
		host.top().onBackPressed();
		// pump lets back finish before the next tab is opened; the alarm folder holds one picture
		// and downloads three.
		assertEquals(1, listed(folder(host.pump(), R.id.media_source_alarm_rb), R.id.thumbnail_grid));
		host.top().onBackPressed();
		assertEquals(3, listed(folder(host.pump(), R.id.media_source_dowload_rb), R.id.thumbnail_grid));
	}

	@Test
	public void pictureOpensAndTheNextPagesIn() throws Exception {
		Host host = DevicesTest.home();
		files(AppSettings.cutDir, "150101_090000.jpg", "150101_090500.jpg");
		openFirst(folder(host, R.id.media_source_cut_rb));
		assertTrue(page(host) instanceof MediaShowPage);
		// The counter reads position over total, 1 of 2 when the first picture opens.
		assertEquals("1/2", ((TextView) host.top().findViewById(R.id.num_of_pic)).getText().toString());
		android.view.ViewGroup pager = (android.view.ViewGroup) host.top().findViewById(R.id.medial_view_page);
		uk.co.senab.photoview.PhotoView photo = (uk.co.senab.photoview.PhotoView) pager.getChildAt(0);
		// The first pager page is a PhotoView whose drawable must hold the decoded bitmap.
		assertTrue(((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap() != null);
		swipeLeft(host, host.top().findViewById(R.id.medial_view_page));
		assertEquals("2/2", ((TextView) host.top().findViewById(R.id.num_of_pic)).getText().toString());
	}

	@Test
	public void selectedFilesAreDeleted() throws Exception {
		Host host = DevicesTest.home();
		File[] pictures = files(AppSettings.cutDir, "150101_090000.jpg", "150101_090500.jpg", "150101_091000.jpg");
		folder(host, R.id.media_source_cut_rb);
		// The title's right button switches the grid into selection mode, so the item clicks below
		// select instead of open.
		click(host, R.id.common_title_right_txt);
		GridView grid = (GridView) host.top().findViewById(R.id.thumbnail_grid);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		host.pump();
		click(host, R.id.thumbnail_bottom_delete_txt);
		// The delete button asks for confirmation; OK in the dialog removes the files.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		host.pump();
		// Two of three files were selected, so one must be left on disk and in the grid.
		assertEquals(1, new File(AppSettings.cutDir + "/13900000001/" + DEVICE).list().length);
		assertEquals(1, listed(host, R.id.thumbnail_grid));
	}

	@Test
	public void videoPlaysToItsEnd() throws Exception {
		Host host = DevicesTest.home();
		files(AppSettings.cutDir, "150101_090000.mp4");
		GridView grid = (GridView) folder(host, R.id.media_source_cut_rb).top().findViewById(R.id.thumbnail_grid);
		// A video item shows the play icon on its thumbnail.
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.thumbnai_item_video_play_img).getVisibility());
		openFirst(host);
		click(host, R.id.media_show_video_play);
		LocalMediaPlayActivity player = host.top(LocalMediaPlayActivity.class);
		// The player's title is the file name without its extension.
		assertEquals("150101_090000", ((TextView) player.findViewById(R.id.common_title_center_txt)).getText().toString());
		assertTrue(host.until(() -> LocalMediaPlayActivity.getProgressSeekBar(player).getProgress() > 0));
		// Playback ends by itself and closes the player, with the bar at its maximum.
		assertTrue(host.until(() -> player.isFinishing()));
		assertEquals(LocalMediaPlayActivity.getProgressSeekBar(player).getMax(), LocalMediaPlayActivity.getProgressSeekBar(player).getProgress());
	}

	@Test
	public void shareOffersItsChoicesAndTheQrPageShowsACode() {
		Host host = DevicesTest.home();
		click(host, R.id.reside_setting);
		click(host, R.id.setting_share);
		android.app.Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share instanceof ShareDialog);
		// The first share choice only toasts the no-app message.
		share.findViewById(R.id.share_item1).performClick();
		assertEquals(host.top().getString(R.string.no_wechat), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		share.findViewById(R.id.share_item2).performClick();
		host.pump();
		// The second share choice opens the QR code page.
		assertTrue(page(host) instanceof QrCodePage);
		android.graphics.drawable.BitmapDrawable code = (android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) host.top().findViewById(R.id.qrcode_img)).getDrawable();
		// The code bitmap on that page is 450 pixels wide.
		assertEquals(450, code.getBitmap().getWidth());
	}
}
