/*
 * Drives the status browser activity end to end under Robolectric. Each test seeds files into the
 * recent or saved status folder through Device, starts the activity with the "saved" extra, and
 * waits until the photo and video pages have listed and laid out those files. It then clicks
 * through grids, menus, popups, dialogs and the slider, and asserts on titles, toasts, started
 * intents and files on disk. setUp empties the folders and grants storage before every test, so
 * each test starts from empty folders. The helpers find a page by its fragment class, read its
 * info label, and look up the slider by its fragment tag.
 */
package renlevex.statusdownload;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ImageSliderFragment;
import unnamed.ImagesFragment;
import unnamed.VideosFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renlevex.statusdownload.Device.RECENT;
import static renlevex.statusdownload.Device.SAVED;
import static renlevex.statusdownload.Device.dialog;
import static renlevex.statusdownload.Device.idle;
import static renlevex.statusdownload.Device.waitFor;

@RunWith(RobolectricTestRunner.class)
public class StatusesTest
{
	private Application app;
	/**
	 * JUnit makes a new instance for each test, so now is fixed per test; file times are offsets
	 * from it, so newest-first order never depends on when the test runs.
	 */
	private final long now = System.currentTimeMillis();

	@Before
	public void setUp()
	{
		app = RuntimeEnvironment.getApplication();
		// Grants storage by default; the permission test calls reset(false) again to deny it.
		Device.reset(true);
	}

	private MainActivity start(boolean saved)
	{
		// setup() takes the activity through create, start, resume and visible, and idle then runs
		// one frame so that posted work and layout are done before any assertion.
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("saved", saved)).setup().get();
		idle();
		return main;
	}

	private static <T extends Fragment> T page(MainActivity main, Class<T> type)
	{
		// Returns the first attached fragment of that class in the manager's order, or null when
		// none is attached.
		for (Fragment fragment : main.getSupportFragmentManager().getFragments())
		{
			if (type.isInstance(fragment))
			{
				return type.cast(fragment);
			}
		}
		return null;
	}

	/** The page's grid once its files are listed and laid out. */
	private static RecyclerView grid(final Fragment page, final int count) throws Exception
	{
		final RecyclerView grid = (RecyclerView) page.getView().findViewById(R.id.grid);
		// Both counts must match: the listing runs on the app's own threads, and children exist
		// only after layout. If count is wrong, waitFor fails after its 200 tries instead of
		// hanging.
		waitFor(() -> grid.getAdapter().getItemCount() == count && grid.getChildCount() == count);
		return grid;
	}

	private static String info(Fragment page)
	{
		View info = page.getView().findViewById(R.id.tv_info);
		// Null means the label is hidden, which the waits read as "not shown yet".
		return info.getVisibility() == View.VISIBLE ? ((TextView) info).getText().toString() : null;
	}

	private ImageSliderFragment slider(MainActivity main)
	{
		// Runs pending transactions so that a slider added by a click is attached before the tag
		// lookup; once the slider is removed, the lookup gives null.
		main.getSupportFragmentManager().executePendingTransactions();
		idle();
		return (ImageSliderFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
	}

	/** Clicks the item of the popup menu that shows the title, and lists the titles it showed. */
	private List<String> popup(String title)
	{
		// The popup's content is read as a ListView whose adapter yields MenuItems, so titles come
		// back in menu order.
		ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
		ListAdapter items = list.getAdapter();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < items.getCount(); i++)
		{
			titles.add(((MenuItem) items.getItem(i)).getTitle().toString());
		}
		// With a null title the popup's titles are only listed and nothing is clicked.
		if (title != null)
		{
			list.performItemClick(null, titles.indexOf(title), 0);
		}
		return titles;
	}

	@Test
	public void titlesAndTabsKeptInStepWithThePager()
	{
		MainActivity main = start(false);
		assertEquals("Recent updates", main.getTitle().toString());
		TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
		ViewPager pager = (ViewPager) main.findViewById(R.id.container);
		assertEquals("Photos", tabs.getTabAt(0).getText().toString());
		assertEquals("Videos", tabs.getTabAt(1).getText().toString());
		assertEquals(2, pager.getAdapter().getCount());
		// Selecting tab 1 must move the pager, and moving the pager back must select tab 0, which
		// checks both directions of the link.
		tabs.getTabAt(1).select();
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		assertEquals(0, tabs.getSelectedTabPosition());

		assertEquals("Saved statuses", start(true).getTitle().toString());
	}

	@Test
	public void permissionDialogThenTheSavedPages() throws Exception
	{
		// With storage denied, the activity shows the grant dialog and leaves the pager without an
		// adapter.
		Device.reset(false);
		Device.file(SAVED, "s.jpg", 2000, now);
		MainActivity main = start(true);
		assertNull(((ViewPager) main.findViewById(R.id.container)).getAdapter());
		dialog().findViewById(R.id.grant_access).performClick();
		assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
		// Robolectric shows no system prompt, so the test grants in the shadow and then delivers
		// the result by hand as the user's answer on request code 101.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		main.onRequestPermissionsResult(101, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		idle();
		grid(page(main, ImagesFragment.class), 1);

		// A denied result on the same code toasts and finishes the activity.
		main.onRequestPermissionsResult(101, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals("App cannot run unless read/write permission is granted!", ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
	}

	@Test
	public void photosNewestFirstOpenTheSliderAtTheTappedOne() throws Exception
	{
		// Ages are a -3000, b -1000 and c -2000 ms, so newest first gives b, c, a. b.JPG checks
		// that an upper-case extension still counts as a photo, and v.mp4 is newest but belongs to
		// the videos page, so the photo grid holds 3.
		File a = Device.file(RECENT, "a.jpg", 2000, now - 3000);
		File b = Device.file(RECENT, "b.JPG", 2000, now - 1000);
		File c = Device.file(RECENT, "c.jpg", 2000, now - 2000);
		Device.file(RECENT, "v.mp4", 2000, now);
		MainActivity main = start(false);
		RecyclerView grid = grid(page(main, ImagesFragment.class), 3);
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.video_ic).getVisibility());
		// Child 1 is c, so the slider gets the whole list in the same order and opens at position
		// 1.
		grid.getChildAt(1).performClick();
		ImageSliderFragment slider = slider(main);
		assertEquals(Arrays.asList(b, c, a), slider.getArguments().getSerializable("images"));
		assertEquals(1, slider.getArguments().getInt("position"));
		assertFalse(slider.getArguments().getBoolean("saved"));
	}

	@Test
	public void noStatusesSayWhichAreMissing() throws Exception
	{
		// The recent folder exists but is empty; the messages name the page and whether it shows
		// recent or saved statuses.
		new File(RECENT).mkdirs();
		MainActivity main = start(false);
		waitFor(() -> info(page(main, ImagesFragment.class)) != null && info(page(main, VideosFragment.class)) != null);
		assertEquals("No recent Photos found", info(page(main, ImagesFragment.class)));
		assertEquals("No recent Videos found", info(page(main, VideosFragment.class)));
		MainActivity saved = start(true);
		waitFor(() -> info(page(saved, VideosFragment.class)) != null);
		assertEquals("No saved Photos found", info(page(saved, ImagesFragment.class)));
		assertEquals("No saved Videos found", info(page(saved, VideosFragment.class)));
	}

	@Test
	public void deleteAllBehindTheConfirmDialog() throws Exception
	{
		File photo = Device.file(RECENT, "a.jpg", 2000, now);
		File video = Device.file(RECENT, "v.mp4", 2000, now);
		MainActivity main = start(false);
		grid(page(main, ImagesFragment.class), 1);
		// Delete all acts on the photos tab only, so after confirming, the photo is gone and the
		// video stays.
		assertTrue(shadowOf(main).clickMenuItem(R.id.action_delete_all));
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> info(page(main, ImagesFragment.class)) != null);
		assertEquals("No recent Photos found", info(page(main, ImagesFragment.class)));
		assertFalse(photo.exists());
		assertTrue(video.exists());
		// With nothing listed, delete all toasts instead of asking.
		shadowOf(main).clickMenuItem(R.id.action_delete_all);
		assertEquals("No Photos to delete", ShadowToast.getTextOfLatestToast());
		ImagesFragment photos = page(main, ImagesFragment.class);
		Device.file(RECENT, "b.jpg", 2000, now);
		// Detaching and re-attaching rebuilds the page's view so that it lists the newly written
		// b.jpg; grid waits for that relisting.
		main.getSupportFragmentManager().beginTransaction().detach(photos).commitNow();
		main.getSupportFragmentManager().beginTransaction().attach(photos).commitNow();
		grid(photos, 1);
		shadowOf(main).clickMenuItem(R.id.action_delete_all);
		// With a photo listed again, the confirm dialog comes back; it is left unanswered.
		assertTrue(dialog().isShowing());

		((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
		idle();
		shadowOf(main).clickMenuItem(R.id.action_delete_all);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> !video.exists());
	}

	@Test
	public void videoTapStartsAPlayerOrSaysThereIsNone() throws Exception
	{
		File video = Device.file(SAVED, "v.mp4", 2000, now);
		MainActivity main = start(true);
		RecyclerView grid = grid(page(main, VideosFragment.class), 1);
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.video_ic).getVisibility());
		grid.getChildAt(0).performClick();
		// The player intent carries a content URI for the FileProvider authority plus the
		// read-grant flag, so another app can open the file.
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals("video/*", play.getType());
		assertEquals(FileProvider.getUriForFile(app, "renlevex.statusdownload.provider", video), play.getData());
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// checkActivities(true) makes starting an unresolvable intent throw, and the app answers
		// that with the "no player" toast.
		shadowOf(app).checkActivities(true);
		grid.getChildAt(0).performClick();
		assertEquals("No video player found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void popupMenuSavesSharesAndDeletes() throws Exception
	{
		File photo = Device.file(RECENT, "a.jpg", 2000, now);
		MainActivity main = start(false);
		RecyclerView grid = grid(page(main, ImagesFragment.class), 1);
		// The three-dot button and a long press open the same popup; recent photos offer Save,
		// Share and Delete.
		grid.getChildAt(0).findViewById(R.id.three_dot).performClick();
		assertEquals(Arrays.asList("Save", "Share", "Delete"), popup("Save"));
		assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
		// Save copies into the saved folder under the same name; the original stays until Delete
		// below.
		assertTrue(new File(SAVED, "a.jpg").exists());

		grid.getChildAt(0).performLongClick();
		popup("Share");
		// Share starts a chooser, and the share intent itself sits in its EXTRA_INTENT, with the
		// file as a content URI.
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", share.getType());
		assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

		grid.getChildAt(0).performLongClick();
		popup("Delete");
		assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
		assertFalse(photo.exists());
		// The adapter drops the deleted item at once, with no wait.
		assertEquals(0, grid.getAdapter().getItemCount());

		MainActivity saved = start(true);
		grid = grid(page(saved, ImagesFragment.class), 1);
		grid.getChildAt(0).findViewById(R.id.three_dot).performClick();
		// A saved status offers no Save, only Share and Delete.
		assertEquals(Arrays.asList("Share", "Delete"), popup(null));
	}

	@Test
	public void sliderPagesCounterButtonsAndControls() throws Exception
	{
		// c is newest, so the order is c, b, a; tapping child 1 opens b, and the 1-based counter
		// reads "2/3".
		Device.file(RECENT, "a.jpg", 2000, now - 2000);
		Device.file(RECENT, "b.jpg", 2000, now - 1000);
		Device.file(RECENT, "c.jpg", 2000, now);
		MainActivity main = start(false);
		grid(page(main, ImagesFragment.class), 3).getChildAt(1).performClick();
		ImageSliderFragment slider = slider(main);
		View view = slider.getView();
		TextView counter = (TextView) view.findViewById(R.id.lbl_count);
		ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
		assertEquals("2/3", counter.getText().toString());
		assertEquals(1, pager.getCurrentItem());
		// Page 2 is a.jpg, so Save and Share below act on that file.
		pager.setCurrentItem(2);
		assertEquals("3/3", counter.getText().toString());

		view.findViewById(R.id.ib_save).performClick();
		assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(SAVED, "a.jpg").exists());
		view.findViewById(R.id.ib_share).performClick();
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("a.jpg"));

		View photo = pager.getChildAt(0).findViewById(R.id.image_preview);
		// Tapping the photo hides the option bar and the counter, and a second tap shows them
		// again.
		photo.performClick();
		assertEquals(View.GONE, view.findViewById(R.id.ll_option).getVisibility());
		assertEquals(View.GONE, counter.getVisibility());
		photo.performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.ll_option).getVisibility());
		assertEquals(View.VISIBLE, view.findViewById(R.id.ib_back).getVisibility());

		view.findViewById(R.id.ib_back).performClick();
		// Back removes the slider fragment, so the tag lookup returns null.
		assertNull(slider(main));
	}

	@Test
	public void sliderOfOneSavedStatusHasNoCounterNorSave() throws Exception
	{
		Device.file(SAVED, "my status.jpg", 2000, now);
		MainActivity main = start(true);
		grid(page(main, ImagesFragment.class), 1).getChildAt(0).performClick();
		View view = slider(main).getView();
		// A single image has no counter, and a saved status has no Save button.
		assertEquals(View.GONE, view.findViewById(R.id.lbl_count).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.ib_save).getVisibility());
		view.findViewById(R.id.ib_share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		// Sharing goes through a chooser with this title and the JPEG share intent inside it.
		assertEquals("Share image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
	}
}
