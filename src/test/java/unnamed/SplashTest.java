/*
 * Tests the splash app list against a local SplashServer that serves stub replies from a folder.
 * setUp starts a server and puts its base URL in the "securekeys.api_splash" system property, and
 * tearDown stops it. Tests drive the enter and exit activities, SplashLoader through a Callback
 * context, and the request queue against a throwaway HttpServer that answers with the status code
 * named in its path. They check the lists, the JSON cached in PrefsHelper, the started intents,
 * retry timing and how errors are classed. Every asynchronous result is awaited with
 * Device.waitFor, and the callbacks assert they run on the main looper.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import renlevex.statusdownload.Dashboard;
import renlevex.statusdownload.R;
import renlevex.statusdownload.apppackage.EnterActivity;
import renlevex.statusdownload.apppackage.ExitActivity;
import splash.SplashServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static renlevex.statusdownload.Device.idle;
import static renlevex.statusdownload.Device.waitFor;

@RunWith(RobolectricTestRunner.class)
public class SplashTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Application app;
	private SplashServer server;

	@Before
	public void setUp() throws IOException
	{
		app = RuntimeEnvironment.getApplication();
		server = new SplashServer(new File("stubs/splash"));
		// Tests that replace the server set this property again to the new server's base URL.
		System.setProperty("securekeys.api_splash", server.baseUrl());
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	/** The context that SplashLoader answers, as the activities are. */
	static class Callback extends ContextWrapper implements SplashLoader.AppsCallback
	{
		boolean called;
		ArrayList<AppInfo> apps;

		Callback(Context base)
		{
			super(base);
		}

		@Override
		public void onAppsLoaded(ArrayList<AppInfo> apps)
		{
			// Delivery must happen on the main looper; a call from any other thread fails here.
			assertSame(Looper.getMainLooper(), Looper.myLooper());
			this.called = true;
			this.apps = apps;
		}
	}

	private Callback fetch(String type) throws Exception
	{
		final Callback callback = new Callback(app);
		new SplashLoader().fetchSplash(callback, type, false);
		// called marks delivery; apps is null on failure and an empty list for an empty reply, so
		// the two cases differ.
		waitFor(() -> callback.called);
		return callback;
	}

	private static RecyclerView apps(Activity activity, int count) throws Exception
	{
		final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_apps);
		// Waits for an adapter and for the laid-out rows, since the list arrives from a background
		// fetch.
		waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
		return list;
	}

	@Test
	public void launcherShowsTheAppsFromTheServerAndCachesTheReply() throws Exception
	{
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher intent resolves to EnterActivity, so the splash screen is the entry point.
		assertEquals(EnterActivity.class.getName(), launch.getComponent().getClassName());
		EnterActivity enter = Robolectric.buildActivity(EnterActivity.class, launch).setup().get();
		RecyclerView list = apps(enter, 3);
		assertEquals("Photo Collage Maker", ((TextView) list.getChildAt(0).findViewById(R.id.appname)).getText().toString());
		assertEquals("https://renlevex.example/privacy", AppConfig.privacyLink);
		assertEquals("https://renlevex.example/about", AppConfig.acLink);
		// The whole reply is cached under "splash_json", and its data array holds the 3 apps
		// shown.
		JSONObject cached = new JSONObject(PrefsHelper.getInstance(app).getPref("splash_json"));
		assertEquals(3, cached.getJSONArray("data").length());

		// A row tap and its get button both start a view intent for that app's store page.
		list.getChildAt(1).performClick();
		Intent open = shadowOf(enter).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=renlevex.videostatus", open.getDataString());
		list.getChildAt(2).findViewById(R.id.getapk).performClick();
		assertTrue(shadowOf(enter).getNextStartedActivity().getDataString().endsWith("renlevex.stickers"));
		// Once unresolvable intents throw, the get button toasts instead of opening the store.
		shadowOf(app).checkActivities(true);
		list.getChildAt(0).findViewById(R.id.getapk).performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

		// Start opens Dashboard and finishes the splash screen.
		enter.findViewById(R.id.btn_start).performClick();
		assertEquals(Dashboard.class.getName(), shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
		assertTrue(enter.isFinishing());
	}

	@Test
	public void exitScreenShowsItsAppsThenLeavesTheApp() throws Exception
	{
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		apps(exit, 2);
		// The exit screen caches its own reply under "exit_json", apart from the splash one.
		assertEquals(2, new JSONObject(PrefsHelper.getInstance(app).getPref("exit_json")).getJSONArray("data").length());
		exit.findViewById(R.id.btn_exit).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void connectivityChangeLoadsTheListAgain() throws Exception
	{
		// With no server the first fetch fails, and the list keeps no adapter; the sleep gives the
		// loader's thread time to fail.
		server.stop();
		EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
		Thread.sleep(500);
		idle();
		assertNull(((RecyclerView) enter.findViewById(R.id.rv_apps)).getAdapter());
		server = new SplashServer(new File("stubs/splash"));
		System.setProperty("securekeys.api_splash", server.baseUrl());
		// A connectivity broadcast makes the open activity fetch again, this time from the new
		// server.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		apps(enter, 3);
	}

	@Test
	public void anyFailureEndsInNoList() throws Exception
	{
		// The stubs cover a reply with no data array, an entry holding only a name and a link, and
		// an empty data array.
		File data = folder.newFolder();
		Files.write(new File(data, "nodata.json").toPath(),
				"{\"privacy_link\":\"p\",\"ac_link\":\"a\"}".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(data, "noicon.json").toPath(), ("{\"privacy_link\":\"p\",\"ac_link\":\"a\",\"data\":"
				+ "[{\"application_name\":\"n\",\"application_link\":\"l\"}]}").getBytes(StandardCharsets.UTF_8));
		Files.write(new File(data, "empty.json").toPath(),
				"{\"privacy_link\":\"p\",\"ac_link\":\"a\",\"data\":[]}".getBytes(StandardCharsets.UTF_8));
		server.stop();
		server = new SplashServer(data);
		System.setProperty("securekeys.api_splash", server.baseUrl());

		// An empty array gives an empty list, while a malformed reply, a stub this folder lacks
		// ("splash") and a stopped server all give null.
		assertEquals(0, fetch("empty").apps.size());
		assertNull(fetch("nodata").apps);
		assertNull(fetch("noicon").apps);
		assertNull(fetch("splash").apps);
		server.stop();
		assertNull(fetch("empty").apps);
	}

	@Test
	public void backoffRetryPolicyGrowsTheTimeoutAndThrowsPastItsLastRetry()
	{
		BackoffRetryPolicy policy = new BackoffRetryPolicy();
		ApiError error = new ApiError();
		// By default each retry adds timeout times 1: 2500 becomes 5000 after one attempt, and the
		// second retry, past the last allowed, rethrows the same error with the timeout already at
		// 10000.
		assertEquals(2500, policy.getTimeoutMs());
		try
		{
			policy.retry(error);
			assertEquals(5000, policy.getTimeoutMs());
			assertEquals(1, policy.getAttempts());
			policy.retry(error);
			fail("no attempt left");
		}
		catch (ApiError thrown)
		{
			assertSame(error, thrown);
			assertEquals(10000, policy.getTimeoutMs());
		}

		// With multiplier 0.5, 1000 becomes 1500 and then 2250, and both retries are within the
		// limit of 2.
		policy = new BackoffRetryPolicy(1000, 2, 0.5f);
		try
		{
			policy.retry(error);
			policy.retry(error);
			assertEquals(2250, policy.getTimeoutMs());
		}
		catch (ApiError thrown)
		{
			fail("two retries allowed");
		}
	}

	@Test
	public void queueRetriesOnceThenDeliversTheErrorByKind() throws Exception
	{
		final AtomicInteger hits = new AtomicInteger();
		// Port 0 takes a free loopback port; each hit is counted, and the reply is the status
		// parsed from the path, with no body (-1).
		HttpServer status = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		status.createContext("/", exchange -> {
			hits.incrementAndGet();
			exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), -1);
			exchange.close();
		});
		status.start();
		String base = "http://127.0.0.1:" + status.getAddress().getPort() + "/";
		try
		{
			// A 401 is tried twice, one retry, before it becomes a CredentialsException; a 500
			// becomes a RequestException that keeps the status, bringing hits to 4.
			assertTrue(send(base + "401") instanceof CredentialsException);
			assertEquals(2, hits.get());
			ApiError error = send(base + "500");
			assertTrue(error instanceof RequestException);
			assertEquals(500, error.response.statusCode);
			assertEquals(4, hits.get());
		}
		finally
		{
			status.stop(0);
		}
		// With the server stopped the connection fails, and that is classed as a
		// ConnectionException.
		assertTrue(send(base + "200") instanceof ConnectionException);
	}

	private ApiError send(String url) throws Exception
	{
		final ApiError[] error = new ApiError[1];
		// Each send builds a new queue, and only the error listener records anything; the one-slot
		// array lets the callback hand the error back to the waiting test.
		QueueFactory.create(app).add(new JsonApiRequest(0, url, new JSONObject(), null, new Listeners.ErrorListener()
		{
			@Override
			public void onErrorResponse(ApiError e)
			{
				assertSame(Looper.getMainLooper(), Looper.myLooper());
				error[0] = e;
			}
		}));
		waitFor(() -> error[0] != null);
		return error[0];
	}
}
