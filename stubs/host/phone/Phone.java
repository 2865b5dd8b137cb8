package phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import splash.SplashServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone: starts the splash stand-in, points api_splash at it, opens the app as
 * the launcher would (the Application from the manifest, then the launcher activity) and prints
 * what the screen shows once the app list has come.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone
{
	@Test
	public void start() throws Exception
	{
		SplashServer server = new SplashServer(new File("stubs/splash"));
		System.setProperty("securekeys.api_splash", server.baseUrl());
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		RecyclerView list = (RecyclerView) activity.findViewById(renlevex.statusdownload.R.id.rv_apps);
		for (int i = 0; i < 100 && list.getChildCount() == 0; i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("\n=== " + activity.getTitle() + " (" + activity.getLocalClassName() + ") ===");
		print(activity.getWindow().getDecorView(), "");
		server.stop();
	}

	private static void print(View view, String indent)
	{
		if (view.getVisibility() != View.VISIBLE)
		{
			return;
		}
		if (view instanceof TextView && ((TextView) view).length() > 0)
		{
			String text = ((TextView) view).getText().toString();
			System.out.println(indent + (view instanceof Button ? "[ " + text + " ]" : text));
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				print(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "  " : indent);
			}
		}
	}
}
