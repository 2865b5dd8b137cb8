package renlevex.statusdownload;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.AppConfig;
import unnamed.MediaFileUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do on the phone: storage, files, waiting for the app's threads, finding views.
 */
public class Device
{
	public static final String RECENT = MediaFileUtils.StatusPaths.hiddenStatusesPath;
	public static final String SAVED = MediaFileUtils.StatusPaths.statusesPath;
	public static final String LEFTOVERS = MediaFileUtils.StatusPaths.picturesStatusesPath;
	public static final String CREATIONS = AppConfig.storageRoot + "/" + AppConfig.statusFolderName + "/";

	/**
	 * Empties the status folders, whose paths the app keeps for good, keeps external storage where
	 * they are, and grants or denies storage.
	 */
	public static void reset(boolean grantStorage)
	{
		for (String dir : new String[] {MediaFileUtils.StatusPaths.whatsAppDir, SAVED, LEFTOVERS, CREATIONS})
		{
			delete(new File(dir));
		}
		new File(AppConfig.storageRoot).mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.storageRoot));
		new File(MediaFileUtils.StatusPaths.picturesDir).mkdirs();
		if (grantStorage)
		{
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		else
		{
			shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
	}

	private static void delete(File file)
	{
		File[] children = file.listFiles();
		if (children != null)
		{
			for (File child : children)
			{
				delete(child);
			}
		}
		file.delete();
	}

	/** Writes a file of the given size, modified at the given time. */
	public static File file(String dir, String name, int size, long modified) throws IOException
	{
		new File(dir).mkdirs();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[size]);
		out.close();
		file.setLastModified(modified);
		return file;
	}

	/** Runs what the main thread has due, with one frame for layout. */
	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Runs the main thread until the condition holds, while the app's own threads work. */
	public static void waitFor(Callable<Boolean> condition) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			idle();
			if (condition.call())
			{
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out");
	}

	public static Dialog dialog()
	{
		return ShadowDialog.getLatestDialog();
	}

	/** The visible view that shows this text, or null. */
	public static View withText(View view, String text)
	{
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
		{
			return view;
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
