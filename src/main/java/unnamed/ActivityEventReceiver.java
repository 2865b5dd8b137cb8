/*
 * Forwards every received broadcast to the screen given at construction, which handles it through
 * onBroadcastReceived.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import renlevex.statusdownload.apppackage.EnterActivity;
import renlevex.statusdownload.apppackage.ExitActivity;

public class ActivityEventReceiver extends WakefulBroadcastReceiver
{
	Context context;
	public ActivityEventReceiver()
	{
		
	}

	public ActivityEventReceiver(Context ctx)
	{
		this.context = ctx;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Uses the stored context, not the one passed in; with the no-arg constructor it is null
		// and both checks fail, so nothing is forwarded.
		if(this.context instanceof EnterActivity)
			((EnterActivity)this.context).onBroadcastReceived();
		if(this.context instanceof ExitActivity)
			((ExitActivity)this.context).onBroadcastReceived();
	}
}
