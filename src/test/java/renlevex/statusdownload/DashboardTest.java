/*
 * Robolectric tests for Dashboard. Each test resets the device, creates files with chosen sizes
 * and modified times in the RECENT, SAVED or LEFTOVERS folders, and starts Dashboard. It then
 * checks the views, toasts, dialogs, started intents and the values kept in AppPreferences. The
 * cases cover the storage stats, the quick panel for the newest recent status, moving leftover
 * files into the saved folder and the storage permission flow. They also cover the drawer entries,
 * the update and rating prompts, night mode, the profile name and the buttons that open other
 * screens.
 */
package renlevex.statusdownload;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import renlevex.statusdownload.apppackage.ExitActivity;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renlevex.statusdownload.Device.LEFTOVERS;
import static renlevex.statusdownload.Device.RECENT;
import static renlevex.statusdownload.Device.SAVED;
import static renlevex.statusdownload.Device.dialog;
import static renlevex.statusdownload.Device.idle;
import static renlevex.statusdownload.Device.waitFor;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
	private Application app;
	private AppPreferences prefs;
	/**
	 * Fixed once per test, so file times set from it keep a known order: now - 1000 is newer than
	 * now - 3000.
	 */
	private final long now = System.currentTimeMillis();

	@Before
	public void setUp()
	{
		app = RuntimeEnvironment.getApplication();
		prefs = new AppPreferences(app);
		// Each test starts from Device.reset(true). The permission test switches to reset(false)
		// and then meets the grant dialog.
		Device.reset(true);
	}

	private Dashboard start()
	{
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		idle();
		return dashboard;
	}

	private static String text(Dashboard dashboard, int id)
	{
		return ((TextView) dashboard.findViewById(id)).getText().toString();
	}

	private Intent next(Dashboard dashboard)
	{
		return shadowOf(dashboard).getNextStartedActivity();
	}

	private static boolean select(Dashboard dashboard, int id)
	{
		NavigationView nav = (NavigationView) dashboard.findViewById(R.id.nav_view);
		// Calls the drawer handler directly with the menu item, so no drawer has to open, and
		// returns the handler's result.
		return dashboard.onNavigationItemSelected(nav.getMenu().findItem(id));
	}

	@Test
	public void statsOnResume() throws Exception
	{
		Device.file(RECENT, "a.jpg", 2048, now - 3000);
		Device.file(RECENT, "b.mp4", 1048576 + 10, now - 1000);
		// A .txt file counts as neither an image nor a video.
		Device.file(RECENT, "notes.txt", 10, now - 4000);
		Device.file(SAVED, "c.jpg", 524288, now - 2000);
		ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
		Dashboard dashboard = controller.get();
		assertEquals("1", text(dashboard, R.id.txt_recent_image_count));
		assertEquals("1", text(dashboard, R.id.txt_recent_video_count));
		assertEquals("1", text(dashboard, R.id.txt_saved_image_count));
		assertEquals("0", text(dashboard, R.id.txt_saved_video_count));
		// Recent media total 2048 + 1048586 = 1050634 bytes, about 1.002 MiB, shown as "1 MB", so
		// sizes use 1024-byte units and whole numbers. The 10-byte text file would not change
		// that. The saved 524288 bytes are exactly 512 KB.
		assertEquals("Recent updates : 1 MB", text(dashboard, R.id.txt_recent_space));
		assertEquals("Saved statuses : 512 KB", text(dashboard, R.id.txt_saved_space));
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_quick).getVisibility());
		// iv_video shows because the newest recent file, b.mp4 at now - 1000, is a video.
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.iv_video).getVisibility());

		for (File file : new File(RECENT).listFiles())
		{
			file.delete();
		}
		new File(SAVED, "c.jpg").delete();
		// Pausing and resuming after the files are gone drops the counts to 0, the sizes to "0 KB"
		// and hides the quick panel, so the figures are recomputed on resume.
		controller.pause().resume();
		assertEquals("0", text(dashboard, R.id.txt_recent_image_count));
		assertEquals("Recent updates : 0 KB", text(dashboard, R.id.txt_recent_space));
		assertEquals("Saved statuses : 0 KB", text(dashboard, R.id.txt_saved_space));
		assertEquals(View.GONE, dashboard.findViewById(R.id.ll_quick).getVisibility());
	}

	@Test
	public void quickPanelActsOnNewestRecentStatus() throws Exception
	{
		// With no recent files, the quick panel starts hidden.
		assertEquals(View.GONE, start().findViewById(R.id.ll_quick).getVisibility());
		File video = Device.file(RECENT, "new.mp4", 3000, now - 1000);
		Device.file(RECENT, "old.jpg", 3000, now - 5000);
		// A profile photo in the sibling folder carries the newest time, now. Even so, the panel
		// acts on new.mp4, and deleting it leaves the photo in place.
		File profile = Device.file(RECENT + "../WhatsApp Profile Photos/", "me.jpg", 3000, now);
		Dashboard dashboard = start();
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_quick).getVisibility());

		dashboard.findViewById(R.id.ib_share).performClick();
		Intent chooser = next(dashboard);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("video/mp4", share.getType());
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		// The stream is a content URI from the FileProvider authority, not a file path.
		assertEquals("renlevex.statusdownload.provider", uri.getAuthority());

		dashboard.findViewById(R.id.im_quick).performClick();
		Intent view = next(dashboard);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("video/*", view.getType());
		assertEquals(FileProvider.getUriForFile(app, "renlevex.statusdownload.provider", video), view.getData());
		// The view intent grants read access to that URI, so the receiving app can open it.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

		dashboard.findViewById(R.id.ib_save).performClick();
		assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
		assertEquals(3000, new File(SAVED, "new.mp4").length());
		assertTrue(video.exists());
		// Saving copies all 3000 bytes into SAVED, keeps the source and then hides the panel.
		assertEquals(View.GONE, dashboard.findViewById(R.id.ll_quick).getVisibility());

		dashboard.findViewById(R.id.ib_delete).performClick();
		assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
		assertFalse(video.exists());
		assertTrue(profile.exists());
		// Delete still targets new.mp4 after the panel is hidden, and the second tap finds it
		// gone.
		dashboard.findViewById(R.id.ib_delete).performClick();
		assertEquals("File not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quickImageOpensSliderOrSaysNoPlayer() throws Exception
	{
		Device.file(RECENT, "a.jpg", 3000, now);
		Dashboard dashboard = start();
		dashboard.findViewById(R.id.im_quick).performClick();
		// An image opens the slider fragment, and the pending transaction is run so the tag lookup
		// finds it.
		dashboard.getSupportFragmentManager().executePendingTransactions();
		assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag("slideshow"));

		Device.file(RECENT, "b.mp4", 3000, now + 1000);
		// b.mp4 at now + 1000 becomes the newest, so the tap looks for a video player, and with
		// checkActivities(true) none resolves.
		shadowOf(app).checkActivities(true);
		dashboard = start();
		dashboard.findViewById(R.id.im_quick).performClick();
		assertEquals("No video player found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leftoversMoveIntoSavedFolder() throws Exception
	{
		Device.file(LEFTOVERS, "x.jpg", 2000, now);
		Device.file(LEFTOVERS, "y.mp4", 4000, now);
		start();
		// The move ends after start returns, so the test polls until the emptied folder is
		// removed.
		waitFor(() -> !new File(LEFTOVERS).exists());
		assertEquals(2000, new File(SAVED, "x.jpg").length());
		assertEquals(4000, new File(SAVED, "y.mp4").length());
		// The first dialog shown is the progress dialog, which reads "2/2" after both files; the
		// latest dialog holds an okay button.
		Dialog progress = ShadowDialog.getShownDialogs().get(0);
		assertEquals("2/2", ((TextView) progress.findViewById(R.id.txt_count)).getText().toString());
		assertNotNull(dialog().findViewById(R.id.okay));

		File kept = Device.file(LEFTOVERS, "z.jpg", 2000, now);
		// A directory already named z.jpg in SAVED blocks the move, so the error toast appears and
		// the source keeps its 2000 bytes.
		new File(SAVED, "z.jpg").mkdirs();
		start();
		waitFor(() -> "Error deleting".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2000, kept.length());
	}

	@Test
	public void emptyLeftoverFolderIsDeleted()
	{
		new File(LEFTOVERS).mkdirs();
		start();
		// An existing but empty leftover folder is removed at start.
		assertFalse(new File(LEFTOVERS).exists());
	}

	@Test
	public void storagePermissionDialogAndResult() throws Exception
	{
		Device.reset(false);
		Device.file(LEFTOVERS, "x.jpg", 2000, now);
		Dashboard dashboard = start();
		// Without storage permission, the leftover folder is left alone.
		assertTrue(new File(LEFTOVERS).exists());
		dialog().findViewById(R.id.grant_access).performClick();
		// The grant button asks for the permission with request code 101, the same code the
		// results below pass back.
		assertEquals(101, shadowOf(dashboard).getLastRequestedPermission().requestCode);

		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		dashboard.onRequestPermissionsResult(101, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		// A granted result refreshes the stats at once, with saved space still at 0 KB, and then
		// the leftover move runs.
		assertEquals("Saved statuses : 0 KB", text(dashboard, R.id.txt_saved_space));
		waitFor(() -> new File(SAVED, "x.jpg").exists());

		dashboard.onRequestPermissionsResult(101, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals("App cannot run unless read/write permission is granted!", ShadowToast.getTextOfLatestToast());
		// A denied result shows the toast and finishes the screen.
		assertTrue(dashboard.isFinishing());
	}

	@Test
	public void drawerShareRateAboutAndHowToUse()
	{
		Dashboard dashboard = start();
		assertTrue(select(dashboard, R.id.nav_share));
		Intent share = next(dashboard).getParcelableExtra(Intent.EXTRA_INTENT);
		// The drawer share item wraps a text intent in a chooser, and the intent's text is the
		// share_message string.
		assertEquals(app.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));

		select(dashboard, R.id.nav_rate);
		assertEquals("https://play.google.com/store/apps/details?id=renlevex.statusdownload",
				next(dashboard).getDataString());
		// Moving the main looper 1200 ms ahead shows the rate hint, so it is posted with a delay
		// no longer than that.
		ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Scroll down to rate"));

		select(dashboard, R.id.nav_about);
		assertEquals("v1.0", ((TextView) dialog().findViewById(R.id.txt_version_name)).getText().toString());
		// The About dialog shows the version name, and its dismiss view closes it.
		dialog().findViewById(R.id.dismiss).performClick();
		assertFalse(dialog().isShowing());

		select(dashboard, R.id.nav_how_to_use);
		assertEquals(HowToUse.class.getName(), next(dashboard).getComponent().getClassName());
	}

	@Test
	public void letsChatChecksTheNumberThenOpensTheConversation()
	{
		Dashboard dashboard = start();
		select(dashboard, R.id.nav_chat);
		EditText code = (EditText) dialog().findViewById(R.id.et_code);
		EditText number = (EditText) dialog().findViewById(R.id.et_num);
		View chat = dialog().findViewById(R.id.lets_chat);
		chat.performClick();
		// Checks run in order: the country code first, then the number, then its length.
		assertEquals("Please enter country code", ShadowToast.getTextOfLatestToast());
		code.setText("+1");
		chat.performClick();
		assertEquals("Please enter number", ShadowToast.getTextOfLatestToast());
		number.setText(" 555 ");
		chat.performClick();
		// " 555 " has three digits and is too short, while "555 0100", with seven, passes.
		assertEquals("Number is too short", ShadowToast.getTextOfLatestToast());
		number.setText("555 0100");
		chat.performClick();
		Intent intent = next(dashboard);
		assertEquals("com.whatsapp.Conversation", intent.getComponent().getClassName());
		assertEquals("15550100@s.whatsapp.net", intent.getStringExtra("jid"));
		assertFalse(dialog().isShowing());
	}

	@Test
	public void checkForUpdate()
	{
		Dashboard dashboard = start();
		select(dashboard, R.id.nav_check_for_update);
		// With no stored latest version code, the check reports the app as current.
		assertEquals("Great! You have the latest version.", ShadowToast.getTextOfLatestToast());

		// The value is stored as a string, and "16" must exceed the installed version code for the
		// prompt to appear.
		app.getSharedPreferences(app.getPackageName(), 0).edit()
				.putString(app.getString(R.string.latest_version_code), "16").commit();
		select(dashboard, R.id.nav_check_for_update);
		dialog().findViewById(R.id.btn_get).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=renlevex.statusdownload",
				next(dashboard).getDataString());
		idle();
		// Opening the store through the get button marks the update prompt as shown.
		assertTrue(prefs.isUpdateDialogShown());
	}

	@Test
	public void updatePromptIsClearedOnAnotherDay()
	{
		// DAY_OF_WEEK runs from 1 to 7, and today % 7 + 1 is the next day, wrapping 7 to 1.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		prefs.setUpdateDialogShown(true);
		prefs.setDay(today);
		start();
		// A stored day equal to today keeps the shown flag.
		assertTrue(prefs.isUpdateDialogShown());
		prefs.setDay(today % 7 + 1);
		start();
		// A different stored day clears the flag and stores today; with no newer version, no
		// prompt opens.
		assertFalse(prefs.isUpdateDialogShown());
		assertEquals(today, prefs.getDay());
		assertNull(dialog());

		app.getSharedPreferences(app.getPackageName(), 0).edit()
				.putString(app.getString(R.string.latest_version_code), "16").commit();
		start();
		Dialog prompt = dialog();
		prompt.findViewById(R.id.btn_later).performClick();
		idle();
		assertNotNull(prompt.findViewById(R.id.btn_get));
		assertTrue(prefs.isUpdateDialogShown());
		start();
		// With the flag set on the same day, a new Dashboard opens no new dialog, so the latest
		// dialog is still the earlier prompt. A new day clears the flag and shows the prompt
		// again.
		assertSame(prompt, dialog());
		prefs.setDay(today % 7 + 1);
		start();
		assertTrue(dialog().isShowing());
		assertNotNull(dialog().findViewById(R.id.btn_get));
	}

	@Test
	public void nightModeTogglesAndRestarts()
	{
		Dashboard dashboard = start();
		NavigationView nav = (NavigationView) dashboard.findViewById(R.id.nav_view);
		select(dashboard, R.id.nav_night_mode);
		assertTrue(prefs.isNightMode());
		assertEquals("Normal mode", nav.getMenu().getItem(2).getTitle());
		assertEquals(Dashboard.class.getName(), next(dashboard).getComponent().getClassName());
		// Toggling stores night mode, retitles drawer item 2 "Normal mode", starts a new Dashboard
		// and finishes this one.
		assertTrue(dashboard.isFinishing());

		Dashboard night = start();
		MenuItem item = ((NavigationView) night.findViewById(R.id.nav_view)).getMenu().getItem(2);
		assertEquals("Normal mode", item.getTitle());
		select(night, R.id.nav_night_mode);
		assertFalse(prefs.isNightMode());
		// A Dashboard started in night mode shows "Normal mode" from the start. Toggling back
		// stores normal mode and retitles the item "Night mode".
		assertEquals("Night mode", item.getTitle());
	}

	@Test
	public void profileNameFromTheHeader()
	{
		Dashboard dashboard = start();
		NavigationView nav = (NavigationView) dashboard.findViewById(R.id.nav_view);
		TextView name = (TextView) nav.getHeaderView(0).findViewById(R.id.txt_user_name);
		nav.getHeaderView(0).findViewById(R.id.set_profile).performClick();
		((EditText) dialog().findViewById(R.id.my_name)).setText("  Ravi ");
		dialog().findViewById(R.id.btn_set).performClick();
		// The name is trimmed before it is shown and stored, so "  Ravi " becomes "Ravi".
		assertEquals("Ravi", name.getText().toString());
		assertEquals("Ravi", prefs.getName());

		nav.getHeaderView(0).findViewById(R.id.set_profile).performClick();
		((EditText) dialog().findViewById(R.id.my_name)).setText("   ");
		dialog().findViewById(R.id.btn_set).performClick();
		assertFalse(dialog().isShowing());
		// A blank name closes the dialog without replacing the stored name, and a new Dashboard
		// reads the stored name into the header.
		assertEquals("Ravi", prefs.getName());
		nav = (NavigationView) start().findViewById(R.id.nav_view);
		assertEquals("Ravi", ((TextView) nav.getHeaderView(0).findViewById(R.id.txt_user_name)).getText().toString());
	}

	@Test
	public void ratingDialogAtLaunchCountsFiveAndTen()
	{
		start();
		// Each launch adds 1 to the stored count; a stored count of 4 gives 5 and no dialog.
		assertEquals(1, prefs.getCount());
		assertNull(dialog());
		prefs.setCount(4);
		start();
		assertEquals(5, prefs.getCount());
		assertNull(dialog());

		Dashboard dashboard = start();
		// A stored count of 5 shows the rating dialog as the launch makes it 6, and Later adds one
		// more, giving 7.
		assertEquals(6, prefs.getCount());
		dialog().findViewById(R.id.btn_later).performClick();
		assertEquals(7, prefs.getCount());

		prefs.setCount(10);
		dashboard = start();
		dialog().findViewById(R.id.btn_awesome).performClick();
		// Awesome, from 11, and Share, from 6, both end at 31, so those buttons set a fixed count
		// rather than add to it; Awesome opens a view intent and Share a chooser.
		assertEquals(31, prefs.getCount());
		assertEquals(Intent.ACTION_VIEW, next(dashboard).getAction());

		prefs.setCount(5);
		dashboard = start();
		dialog().findViewById(R.id.btn_share).performClick();
		assertEquals(31, prefs.getCount());
		assertEquals(Intent.ACTION_CHOOSER, next(dashboard).getAction());
	}

	@Test
	public void openScreensWhatsAppAndOptionsMenu()
	{
		Dashboard dashboard = start();
		dashboard.openRecent(null);
		Intent recent = next(dashboard);
		assertEquals(MainActivity.class.getName(), recent.getComponent().getClassName());
		// openRecent and openSaved start MainActivity with "saved" set to false and to true.
		assertFalse(recent.getBooleanExtra("saved", true));
		dashboard.openSaved(null);
		assertTrue(next(dashboard).getBooleanExtra("saved", false));

		dashboard.openWhatsApp(null);
		// With no launcher entry for com.whatsapp, the button only shows a toast. Once a launcher
		// entry is registered, the started intent targets that package.
		assertEquals("Please download WhatsApp", ShadowToast.getTextOfLatestToast());
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp");
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo("com.whatsapp", "com.whatsapp.Main"));
		dashboard.openWhatsApp(null);
		assertEquals("com.whatsapp", next(dashboard).getPackage());

		// The options menu offers share, as a chooser, and rate, as a view intent.
		assertTrue(shadowOf(dashboard).clickMenuItem(R.id.share));
		assertEquals(Intent.ACTION_CHOOSER, next(dashboard).getAction());
		assertTrue(shadowOf(dashboard).clickMenuItem(R.id.rate));
		assertEquals(Intent.ACTION_VIEW, next(dashboard).getAction());

		dashboard.onBackPressed();
		// Back on Dashboard goes on to ExitActivity.
		assertEquals(ExitActivity.class.getName(), next(dashboard).getComponent().getClassName());
	}

	/**
	 * A minimal ResolveInfo with only the activity's package and class, which is enough for the
	 * package manager to resolve the launcher intent.
	 */
	private static android.content.pm.ResolveInfo resolveInfo(String pkg, String name)
	{
		android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		info.activityInfo.packageName = pkg;
		info.activityInfo.name = name;
		return info;
	}
}
