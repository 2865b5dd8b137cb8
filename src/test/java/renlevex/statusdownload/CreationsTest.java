/*
 * Robolectric tests for MyCreationActivity, the screen listing saved files, and for HowToUse. Each
 * test puts files of chosen sizes into the CREATIONS folder with Device.file, starts the screen
 * and waits for its rows. It then clicks the thumbnail, share and delete views. The checks cover
 * the intents started, the dialogs and toasts shown, and the static imagePaths and gifPath fields,
 * which are read right after the action under test.
 */
package renlevex.statusdownload;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import renlevex.statusdownload.activity.MyCreationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renlevex.statusdownload.Device.CREATIONS;
import static renlevex.statusdownload.Device.dialog;
import static renlevex.statusdownload.Device.idle;
import static renlevex.statusdownload.Device.waitFor;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest
{
	private Application app;

	@Before
	public void setUp()
	{
		app = RuntimeEnvironment.getApplication();
		Device.reset(true);
	}

	private MyCreationActivity start()
	{
		MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
		idle();
		return activity;
	}

	/** The row of the list once it is laid out. */
	private static View row(MyCreationActivity activity, int position) throws Exception
	{
		final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_mycreation);
		// Rows exist only after layout, so this waits for one child view per item. getChildAt
		// counts visible children, which match adapter positions only while every row fits on
		// screen.
		waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
		return list.getChildAt(position);
	}

	private static Intent shared(MyCreationActivity activity)
	{
		// Sharing goes through a chooser, so the share intent itself is the chooser's
		// EXTRA_INTENT.
		return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void listsSavedMediaOverOneKilobyte() throws Exception
	{
		Device.file(CREATIONS, "b.mp4", 2000, 0);
		Device.file(CREATIONS, "a.jpg", 2000, 0);
		Device.file(CREATIONS, "c.gif", 2000, 0);
		// A file of exactly 1024 bytes is left out, so a file must be larger than 1024 bytes to be
		// listed.
		Device.file(CREATIONS, "d.png", 1024, 0);
		// A .txt file is left out even at 2000 bytes.
		Device.file(CREATIONS, "notes.txt", 2000, 0);
		MyCreationActivity activity = start();
		// The expected order a, b, c differs from the order the files were written in, which put
		// b.mp4 first.
		assertEquals(Arrays.asList(CREATIONS + "a.jpg", CREATIONS + "b.mp4", CREATIONS + "c.gif"),
				MyCreationActivity.imagePaths);
		assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_mycreation)).getAdapter().getItemCount());
		assertEquals(View.GONE, activity.findViewById(R.id.noimage).getVisibility());
		activity.findViewById(R.id.iv_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noSavedMediaShowsTheText()
	{
		MyCreationActivity activity = start();
		// With no files, the empty text shows and the list is hidden.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.noimage).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.rv_mycreation).getVisibility());
	}

	@Test
	public void tapOpensZoomOrPlayer() throws Exception
	{
		Device.file(CREATIONS, "a.jpg", 2000, 0);
		Device.file(CREATIONS, "b.mp4", 2000, 0);
		Device.file(CREATIONS, "c.gif", 2000, 0);
		MyCreationActivity activity = start();
		row(activity, 0).findViewById(R.id.iv_thumbnail).performClick();
		// An image tap opens a dialog holding iv_creationzoom instead of starting an activity.
		assertNotNull(dialog().findViewById(R.id.iv_creationzoom));
		assertTrue(dialog().isShowing());
		dialog().dismiss();

		row(activity, 1).findViewById(R.id.iv_thumbnail).performClick();
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals("video/*", play.getType());
		assertEquals("file://" + CREATIONS + "b.mp4", play.getData().toString().replace("%20", " "));

		row(activity, 2).findViewById(R.id.iv_thumbnail).performClick();
		assertNotNull(dialog().findViewById(R.id.iv_creationzoom));
		assertTrue(dialog().isShowing());
		// A GIF also opens the zoom dialog and records its path in the static gifPath.
		assertEquals(CREATIONS + "c.gif", MyCreationActivity.gifPath);
	}

	@Test
	public void shareByKindAndDeleteBehindConfirm() throws Exception
	{
		File photo = Device.file(CREATIONS, "a.jpg", 2000, 0);
		Device.file(CREATIONS, "b.mp4", 2000, 0);
		File gif = Device.file(CREATIONS, "c.gif", 2000, 0);
		MyCreationActivity activity = start();
		row(activity, 0).findViewById(R.id.iv_share).performClick();
		assertEquals("image/*", shared(activity).getType());
		row(activity, 1).findViewById(R.id.iv_share).performClick();
		assertEquals("video/*", shared(activity).getType());
		row(activity, 2).findViewById(R.id.iv_share).performClick();
		assertEquals("image/gif", shared(activity).getType());
		assertEquals(2000, gif.length());

		row(activity, 0).findViewById(R.id.iv_delete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button keeps the file. After the positive one, the file is gone and its
		// path is removed from imagePaths, so b.mp4 and c.gif move to rows 0 and 1.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(photo.exists());
		row(activity, 0).findViewById(R.id.iv_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(photo.exists());
		assertEquals(Arrays.asList(CREATIONS + "b.mp4", CREATIONS + "c.gif"), MyCreationActivity.imagePaths);
		for (int i = 0; i < 2; i++)
		{
			row(activity, 0).findViewById(R.id.iv_delete).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}
		// Deleting the last two files through row 0 empties the list, and that final delete shows
		// this toast.
		assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nativeAdOnlyWithANetwork()
	{
		MyCreationActivity activity = start();
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.llAdView)).getChildCount());
		// With the default active network, one native ad view is added to llAdView. Clearing the
		// active network makes the next start add none.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity = start();
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.llAdView)).getChildCount());
	}

	@Test
	public void howToUseUpArrowMailAndVideo()
	{
		HowToUse howTo = Robolectric.buildActivity(HowToUse.class).setup().get();
		assertTrue((howTo.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		View root = howTo.getWindow().getDecorView();
		Device.withText(root, "Mail us").performClick();
		assertEquals("mailto:" + app.getString(R.string.dev_email_id),
				shadowOf(howTo).getNextStartedActivity().getDataString());
		Device.withText(root, "Watch the video").performClick();
		assertEquals("Comimg soon... this video", ShadowToast.getTextOfLatestToast());
		// checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
		// resolves, so the same tap now ends in the "not found" toast.
		shadowOf(app).checkActivities(true);
		Device.withText(root, "Mail us").performClick();
		assertEquals("not found", ShadowToast.getTextOfLatestToast());

		// The declared parent of HowToUse is Dashboard, which is where its up arrow leads.
		assertEquals(Dashboard.class.getName(), NavUtils.getParentActivityIntent(howTo).getComponent().getClassName());
	}
}
