/*
 * Shows the launcher screen: a list of apps fetched through SplashLoader with the key "splash" and
 * false, plus a start button that opens Dashboard. The activity is its own SplashLoader callback,
 * so results arrive in onAppsLoaded. An ActivityEventReceiver built with this activity listens for
 * connectivity broadcasts. The receiver registered in onCreate is unregistered in onDestroy, and
 * the two calls must stay paired, since unregistering a receiver that was never registered throws
 * IllegalArgumentException.
 */
package renlevex.statusdownload.apppackage;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import renlevex.statusdownload.Dashboard;
import renlevex.statusdownload.R;
import unnamed.ActivityEventReceiver;
import unnamed.AppInfo;
import unnamed.AppsAdapter;
import unnamed.SplashLoader;

/**
 * The launcher: the app list from the splash server, loaded again on each connectivity change,
 * and the button that goes on to the Dashboard.
 */
public class EnterActivity extends AppCompatActivity implements SplashLoader.AppsCallback
{
	private RecyclerView appsList;
	private ActivityEventReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter);
		appsList = (RecyclerView) findViewById(R.id.rv_apps);
		appsList.setLayoutManager(new LinearLayoutManager(this));
		findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(EnterActivity.this, Dashboard.class));
				// Finishing removes this screen from the back stack, so Back on Dashboard does not
				// return here.
				finish();
			}
		});
		receiver = new ActivityEventReceiver(this);
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// Runs the first fetch at once instead of waiting for a connectivity broadcast.
		onBroadcastReceived();
	}

	public void onBroadcastReceived()
	{
		new SplashLoader().fetchSplash(this, "splash", false);
	}

	@Override
	public void onAppsLoaded(ArrayList<AppInfo> apps)
	{
		// A null list keeps any adapter already set, so the rows shown before stay on screen.
		if (apps != null)
		{
			appsList.setAdapter(new AppsAdapter(this, apps));
		}
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
