package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * MainActivity's pages: the Photos tab's ImagesFragment and the Videos tab's VideosFragment, each
 * told whether it lists saved statuses.
 */
public class StatusPagerAdapter extends FragmentStatePagerAdapter
{
	private final int tabCount;
	private final boolean saved;

	public StatusPagerAdapter(FragmentManager fm, int tabCount, boolean saved)
	{
		super(fm);
		this.tabCount = tabCount;
		this.saved = saved;
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = position == 0 ? new ImagesFragment() : new VideosFragment();
		Bundle args = new Bundle();
		args.putBoolean("saved", saved);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount()
	{
		return tabCount;
	}
}
