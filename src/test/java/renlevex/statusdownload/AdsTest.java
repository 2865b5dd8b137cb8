/*
 * Robolectric tests of when ads load and when the Controller application counts an ad quota as
 * done. Each test resets the device and writes ad switches and counts into the shared preference
 * file named after the package. It then starts Dashboard or MainActivity. Finally it reads a
 * banner's private "loaded" field through Device.field, or asks an interstitial whether it
 * isLoaded.
 */
package renlevex.statusdownload;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ImageSliderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renlevex.statusdownload.Device.RECENT;
import static renlevex.statusdownload.Device.field;
import static renlevex.statusdownload.Device.idle;
import static renlevex.statusdownload.Device.waitFor;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	private Application app;
	private Controller controller;

	@Before
	public void setUp()
	{
		app = RuntimeEnvironment.getApplication();
		// The test application is cast to Controller, so the app must run with Controller as its
		// Application class.
		controller = (Controller) app;
		Device.reset(true);
	}

	private void set(int key, Object value)
	{
		SharedPreferences.Editor editor = app.getSharedPreferences(app.getPackageName(), 0).edit();
		// Booleans are stored with putBoolean and every other value is cast to Integer, so passing
		// any other type throws ClassCastException.
		if (value instanceof Boolean)
		{
			editor.putBoolean(app.getString(key), (Boolean) value);
		}
		else
		{
			editor.putInt(app.getString(key), (Integer) value);
		}
		// commit writes before it returns, so the next screen started reads the new value.
		editor.commit();
	}

	private Dashboard dashboard()
	{
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		idle();
		return dashboard;
	}

	private MainActivity main()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
		idle();
		return main;
	}

	private static boolean bannerLoaded(android.app.Activity activity) throws Exception
	{
		return field(activity.findViewById(R.id.adView), "loaded");
	}

	@Test
	public void dashboardInterstitialIsShownAndCountsAUntilItsCountIsDone() throws Exception
	{
		set(R.string.dash_count, 2);
		controller.onCreate();
		Dashboard first = dashboard();
		assertTrue(bannerLoaded(first));
		assertFalse(first.interstitialAd.isLoaded());
		assertFalse(controller.isFinishedDash());
		// The second launch reaches the count of 2 stored above, so the quota reads finished. The
		// third launch keeps it finished and again leaves the interstitial unloaded.
		dashboard();
		assertTrue(controller.isFinishedDash());
		Dashboard third = dashboard();
		assertFalse(third.interstitialAd.isLoaded());
		assertTrue(controller.isFinishedDash());
	}

	@Test
	public void dashboardAdsOffByTheirPreferences() throws Exception
	{
		set(R.string.dashboard_banner, false);
		set(R.string.dashboard_inter, false);
		Dashboard dashboard = dashboard();
		assertFalse(bannerLoaded(dashboard));
		assertFalse(dashboard.interstitialAd.isLoaded());
		// With both switches off, the launch does not count toward the dashboard quota.
		assertFalse(controller.isFinishedDash());
	}

	@Test
	public void mainInterstitialCountsBAndItsPreferenceTurnsItOff() throws Exception
	{
		set(R.string.main_activity_inter, false);
		assertFalse(main().adManager.isLoaded());
		assertFalse(controller.isFinishedMain());
		set(R.string.main_activity_inter, true);
		// The earlier launch, with the switch off, counted nothing. One launch with the switch on
		// then finishes the main quota at its default count.
		main();
		assertTrue(controller.isFinishedMain());
		MainActivity after = main();
		assertFalse(after.adManager.isLoaded());
		assertTrue(controller.isFinishedMain());
	}

	@Test
	public void pageBannersFollowTheirPreference() throws Exception
	{
		MainActivity main = main();
		// Fragment 0 is the first page, and its banner follows main_activity_banner.
		assertTrue(field(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.adView), "loaded"));
		set(R.string.main_activity_banner, false);
		main = main();
		assertFalse(field(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.adView), "loaded"));
	}

	@Test
	public void sliderBannerAndInterstitialGoAsItsCodeSays() throws Exception
	{
		// A single 2000-byte image gives the grid exactly one cell to tap.
		Device.file(RECENT, "a.jpg", 2000, 0);
		set(R.string.main_activity_inter, false);
		for (boolean on : new boolean[] {false, true})
		{
			set(R.string.slideshow_banner, on);
			set(R.string.slideshow_inter, on);
			MainActivity main = main();
			RecyclerView grid = (RecyclerView) main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.grid);
			waitFor(() -> grid.getChildCount() == 1);
			grid.getChildAt(0).performClick();
			// The click commits a fragment transaction, and running it now lets findFragmentByTag
			// see the slider.
			main.getSupportFragmentManager().executePendingTransactions();
			idle();
			ImageSliderFragment slider = (ImageSliderFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
			assertEquals(on, field(slider.getView().findViewById(R.id.adView), "loaded"));
			// In both rounds the slider's interstitial is not loaded after the slider opens, while
			// its banner and the slide quota follow the two switches.
			assertFalse(Device.<InterstitialAd>field(slider, "interstitialAd").isLoaded());
			assertEquals(on, controller.isFinishedSlide());
		}
	}

	@Test
	public void audienceNetworkInterstitialAfterNavigationThenReloaded() throws Exception
	{
		Dashboard dashboard = dashboard();
		com.facebook.ads.InterstitialAd ad = field(dashboard, "fbInterstitialAd");
		assertTrue(ad.isAdLoaded());
		dashboard.openSaved(null);
		// Opening the saved list leaves the Audience Network interstitial unloaded, and a new load
		// completes once the pending work runs.
		assertFalse(ad.isAdLoaded());
		idle();
		assertTrue(ad.isAdLoaded());
	}
}
