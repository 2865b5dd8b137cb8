/*
 * Shows a set of media files full screen in a swipeable pager dialog, with save, share and back
 * controls and ad units. ImagesAdapter supplies the list, start page and saved flag as arguments.
 * onCreateView reads them, builds the pager and jumps to the start page, and the page listener
 * keeps the counter label in step. Tapping a photo toggles the controls. The banner follows the
 * fragment lifecycle through onPause, onResume and onDestroy, and an interstitial, if allowed,
 * shows as soon as it loads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import renlevex.statusdownload.Controller;
import renlevex.statusdownload.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import uk.co.senab.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSliderFragment extends DialogFragment
{
	private String tag = ImageSliderFragment.class.getSimpleName();
	private ViewPager viewPager;
	private PhotoPagerAdapter pagerAdapter;
	private TextView countLabel;
	private ImageButton saveButton;
	private ImageButton shareButton;
	private ImageButton backButton;
	private LinearLayout optionLayout;
	private boolean saved = false;
	private int position = 0;
	/**
	 * Value handed to setControlsVisible on the next tap, then flipped; starting false, the first
	 * tap hides the controls and the second shows them.
	 */
	private boolean controlsVisible = false;
	/**
	 * Taken from the "images" argument; page i shows files.get(i).
	 */
	private ArrayList<File> files;
	private Controller controller;
	private AppPreferences preferences;
	private AdView adView;
	InterstitialAd interstitialAd;

	public static ImageSliderFragment newInstance()
	{
		return new ImageSliderFragment();
	}

	@SuppressLint("WrongConstant")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_image_slider, container, false);
		controller = Controller.getInstance();
		adView = (AdView) view.findViewById(R.id.adView);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		countLabel = (TextView) view.findViewById(R.id.lbl_count);
		saveButton = (ImageButton) view.findViewById(R.id.ib_save);
		shareButton = (ImageButton) view.findViewById(R.id.ib_share);
		backButton = (ImageButton) view.findViewById(R.id.ib_back);
		optionLayout = (LinearLayout) view.findViewById(R.id.ll_option);
		preferences = new AppPreferences(getActivity());
		// Created here but loaded only by loadAds, which also decides whether it is shown.
		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
		loadAds();

		// Copies the current page's file into the statuses folder under the same file name. The
		// toast appears only if the target exists afterwards. An IOException shows an error toast.
		saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Uses the pager's current item, so the file saved is the one on screen, not the
				// start position.
				String filePath = files.get(viewPager.getCurrentItem()).getAbsolutePath();
				String destination = MediaFileUtils.StatusPaths.statusesPath + File.separator + MediaFileUtils.getFileName(filePath);

				try
				{
					MediaFileUtils.copyFile(new File(filePath), new File(destination));
					if (new File(destination).exists())
					{
						Toast.makeText(getActivity(), "Status saved", Toast.LENGTH_SHORT).show();
					}
				} catch (IOException e)
				{
					e.printStackTrace();
					Toast.makeText(getActivity(), "Error saving", Toast.LENGTH_SHORT).show();
				}
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String filePath = files.get(viewPager.getCurrentItem()).getAbsolutePath();
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType(getMimeType(filePath));
				// The authority string has to match a FileProvider declared in the manifest, or
				// getUriForFile throws IllegalArgumentException.
				shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), "renlevex.statusdownload.provider", new File(filePath)));
				// The chooser title takes the part of the MIME type before the slash, so
				// image/jpeg gives "Share image using".
				getActivity().startActivity(Intent.createChooser(shareIntent, "Share " + getMimeType(filePath).split("/")[0] + " using"));
			}
		});

		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		// Arguments must hold "images", "position" and "saved". A single file hides the counter
		// for good, since setControlsVisible also skips it when the size is 1.
		files = (ArrayList<File>) getArguments().getSerializable("images");
		if (files != null && files.size() == 1)
		{
			countLabel.setVisibility(View.GONE);
		}

		position = getArguments().getInt("position");
		saved = getArguments().getBoolean("saved");
		saveButton.setVisibility(saved ? View.GONE : View.VISIBLE);
		pagerAdapter = new PhotoPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(pageListener);
		// Passing true makes the pager draw pages in reverse order while SlidePageTransformer
		// runs.
		viewPager.setPageTransformer(true, new SlidePageTransformer());
		// Moves to the start page without animation and sets the counter from the position field,
		// which equals the argument just read.
		showPage(position);

		return view;
	}

	/**
	 * Counter visibility is left alone for a single file so it stays hidden; the back button and
	 * option bar always follow the flag.
	 */
	private void setControlsVisible(boolean visible)
	{
		if (files.size() != 1) countLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
		backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		optionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Each interstitial actually shown calls decrementSlide on the controller. Nothing happens if
	 * none is loaded.
	 */
	private void showInterstitialAd()
	{
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
			controller.decrementSlide();
		}
	}

	private String getMimeType(String path)
	{
		return MediaFileUtils.getMimeType(path);
	}

	/**
	 * The counter uses the position field, not the parameter; they agree on the only call, made
	 * right after the field is assigned.
	 */
	private void showPage(int position)
	{
		viewPager.setCurrentItem(position, false);
		updateCounter(this.position);
	}

	private void updateCounter(int page)
	{
		// Shows a 1-based page number over the total: page 2 of a 5-file list reads "3/5".
		countLabel.setText((page + 1) + "/" + files.size());
	}

	/**
	 * Only page selection matters here; it updates the counter for each swipe.
	 */
	ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{

		}

		@Override
		public void onPageSelected(int position)
		{
			updateCounter(position);
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Normal style with a full-screen black no-title theme makes the dialog cover the whole
		// screen.
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	public class PhotoPagerAdapter extends PagerAdapter
	{
		private LayoutInflater inflater;

		@SuppressLint("WrongConstant")
		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// Each page inflates its own layout, adds it to the container and returns that view as
			// the page key, which isViewFromObject and destroyItem rely on.
			inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View viewLayout = inflater.inflate(R.layout.image_fullscreen_preview, container, false);
			PhotoView previewImage = (PhotoView) viewLayout.findViewById(R.id.image_preview);
			previewImage.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					setControlsVisible(controlsVisible);
					controlsVisible = !controlsVisible;
				}
			});

			// The placeholder comes from the main_placeholder_image attribute of the NightMode
			// style; getResourceId falls back to 0 if the attribute is missing.
			TypedArray a = getActivity().getTheme().obtainStyledAttributes(R.style.NightMode, new int[] { R.attr.main_placeholder_image });
			int attributeResourceId = a.getResourceId(0, 0);
			a.recycle();

			// A half-size thumbnail shows first, then the full image, and Glide caches both
			// original and transformed data on disk.
			Glide.with(getActivity()).load(files.get(position).getAbsoluteFile()).thumbnail(0.5f).dontAnimate().placeholder(ContextCompat.getDrawable(getActivity(), attributeResourceId)).diskCacheStrategy(DiskCacheStrategy.ALL).into(previewImage);

			container.addView(viewLayout);

			return viewLayout;
		}

		@Override
		public int getCount()
		{
			return files.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Removes the page's view so the pager can drop pages that have left the screen.
			container.removeView((View) object);
		}

		@Override
		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause()
	{
		// The banner is paused before the fragment pauses, resumed after it resumes, and destroyed
		// before the superclass onDestroy.
		if (adView != null) adView.pause();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null) adView.resume();
	}

	@Override
	public void onDestroy()
	{
		if (adView != null) adView.destroy();
		super.onDestroy();
	}

	/**
	 * The banner loads only when enabled in preferences. The interstitial loads only when enabled
	 * and controller.isFinishedSlide() is false.
	 */
	private void loadAds()
	{
		if (preferences.isSlideshowBannerEnabled()) adView.loadAd(new AdRequest.Builder().build());
		if (preferences.isSlideshowInterEnabled())
			if (!controller.isFinishedSlide())
			{
				interstitialAd.loadAd(new AdRequest.Builder().build());
				// The listener is set just after loadAd; when the ad loads it is shown at once.
				interstitialAd.setAdListener(new AdListener()
				{
					@Override
					public void onAdLoaded()
					{
						showInterstitialAd();
					}
				});
			}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Runs here because the dialog and its window exist by the time the activity is created;
		// it sets the enter and exit animations.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
	}
}
