/*
 * Each call builds a new NetworkQueue over a new UrlConnectionStack.
 */
package unnamed;

import android.content.Context;

public class QueueFactory
{
	public static NetworkQueue create(Context context)
	{
		return new NetworkQueue(new UrlConnectionStack());
	}
}
