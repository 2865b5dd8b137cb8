/*
 * Binds media files into a RecyclerView as images or videos, depending on the mode string, and
 * handles taps on each item. A tap on an image opens ImageSliderFragment over MainActivity with
 * the whole list. A tap on a video hands a content URI to an external player. A long press or the
 * item's menu button opens a popup to save, share or delete the file. An interstitial ad is
 * created and loaded in the constructor, shown after an item opens and reloaded after each
 * dismissal.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import renlevex.statusdownload.MainActivity;
import renlevex.statusdownload.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ItemViewHolder>
{
	private Context context;
	private ArrayList<File> files;
	/**
	 * Mode value that means images; any other mode is treated as video.
	 */
	private String imagesLabel = "IMAGES";
	private String mode;
	/**
	 * True when listing already saved files; it picks the popup menu and is passed to the slider
	 * to hide its save button.
	 */
	private boolean saved;
	private InterstitialAd interstitialAd;

	public ImagesAdapter(Context ctx, ArrayList<File> files, String mode, boolean saved)
	{
		this.context = ctx;
		this.files = files;
		this.mode = mode;
		this.saved = saved;
		// Creating the ad before loading matters: loadInterstitialAd does nothing while the field
		// is null.
		createInterstitialAd(ctx);
		loadInterstitialAd();
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Listeners are attached once per holder here, not per bind, and they read
		// getAdapterPosition at click time.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
		final ItemViewHolder holder = new ItemViewHolder(view);

		view.setOnClickListener(new View.OnClickListener()
		{
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v)
			{
				// Both branches show the interstitial only after opening the item; the video
				// branch skips it when no player exists.
				if (mode.equals(imagesLabel))
				{
					Bundle bundle = new Bundle();
					// The slider receives the full list and the tapped index, so it can page
					// through every file.
					bundle.putSerializable("images", files);
					bundle.putInt("position", holder.getAdapterPosition());
					bundle.putBoolean("saved", saved);
					// The cast requires the adapter's context to be a MainActivity.
					FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
					ImageSliderFragment imageFragment = ImageSliderFragment.newInstance();
					imageFragment.setArguments(bundle);
					imageFragment.show(transaction, "slideshow");

					showInterstitialAd();
				}
				else
				{
					Uri videoUri = FileProvider.getUriForFile(context, "renlevex.statusdownload.provider", files.get(holder.getAdapterPosition()));
					try
					{
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setDataAndType(videoUri, "video/*");
						// The read grant lets the receiving player open the content URI from this
						// app's FileProvider.
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						context.startActivity(intent);
						showInterstitialAd();
					}
					catch (ActivityNotFoundException e)
					{
						Toast.makeText(context, "No video player found", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		view.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				showPopupMenu(v, holder.getAdapterPosition());
				// Returning true consumes the long press so no click follows.
				return true;
			}
		});

		return holder;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onBindViewHolder(final ItemViewHolder holder, final int position)
	{
		File file = files.get(position);
		// The video icon overlay shows only in video mode.
		holder.videoIcon.setVisibility(mode.equals(imagesLabel) ? View.GONE : View.VISIBLE);
		if (file != null)
		{
			if (mode.equals(imagesLabel))
			{
				// The placeholder follows the night-mode preference: NightMode style when it is
				// on, AppTheme otherwise, read through the main_placeholder_image attribute.
				TypedArray typedArray = context.getTheme().obtainStyledAttributes(new AppPreferences(context).isNightMode() ? R.style.NightMode : R.style.AppTheme, new int[] { R.attr.main_placeholder_image });
				int attributeResourceId = typedArray.getResourceId(0, 0);
				typedArray.recycle();

				// Images load by path with a half-size thumbnail first, no fade, and disk caching
				// of all data.
				Glide.with(context).load(file.getAbsolutePath()).thumbnail(0.5f).dontAnimate().placeholder(ContextCompat.getDrawable(context, attributeResourceId)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumbnail);
			}
			else
			{
				TypedArray typedArray = context.getTheme().obtainStyledAttributes(new AppPreferences(context).isNightMode() ? R.style.NightMode : R.style.AppTheme, new int[] { R.attr.main_placeholder_video });
				int attributeResourceId = typedArray.getResourceId(0, 0);
				typedArray.recycle();

				// Videos load from a file URI with the video placeholder and Glide's default
				// caching.
				Glide.with(context).load(Uri.fromFile(file)).thumbnail(0.5f).placeholder(ContextCompat.getDrawable(context, attributeResourceId)).into(holder.thumbnail);
			}
		}

		// Set on every bind, replacing the previous listener on a recycled holder.
		holder.menuButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showPopupMenu(v, holder.getAdapterPosition());
			}
		});
	}

	/**
	 * The position is fixed when the popup opens, and each menu action reads files at that index.
	 */
	private void showPopupMenu(View view, final int position)
	{
		PopupMenu popup = new PopupMenu(context, view);
		popup.inflate(!saved ? R.menu.options_menu : R.menu.options_menu2);
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
		{

			@SuppressLint("WrongConstant")
			@Override
			public boolean onMenuItemClick(MenuItem item)
			{
				File mediaFile = files.get(position);

				switch (item.getItemId())
				{
					case R.id.action_save:
						// Copies under the same name into the statuses folder, as the slider's
						// save button does.
						String toFile = MediaFileUtils.StatusPaths.statusesPath + File.separator + MediaFileUtils.getFileName(mediaFile.getAbsolutePath());
						try
						{
							MediaFileUtils.copyFile(mediaFile, new File(toFile));
							if (new File(toFile).exists())
							{
								Toast.makeText(context, "Status saved", Toast.LENGTH_SHORT).show();
							}
						}
						catch (IOException e)
						{
							e.printStackTrace();
							Toast.makeText(context, "Error saving", Toast.LENGTH_SHORT).show();
						}
						break;
					case R.id.action_share:
						Uri uri = FileProvider.getUriForFile(context, "renlevex.statusdownload.provider", mediaFile);

						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType(MediaFileUtils.getMimeType(mediaFile.getAbsolutePath()));
						share.putExtra(Intent.EXTRA_STREAM, uri);
						// The chooser title uses the MIME type's first part, so a video/mp4 file
						// gives "Share video using".
						context.startActivity(Intent.createChooser(share, "Share " + MediaFileUtils.getMimeType(mediaFile.getAbsolutePath()).split("/")[0] + " using"));
						break;
					case R.id.action_delete:
						if (mediaFile.exists())
						{
							if (mediaFile.delete())
							{
								// Removing from files changes the caller's list too, since the
								// adapter holds that same object; notifyDataSetChanged then
								// rebinds every row.
								files.remove(position);
								notifyDataSetChanged();
								Toast.makeText(context, "Deleted successfully", Toast.LENGTH_SHORT).show();
							}
							else
							{
								Toast.makeText(context, "Error deleting", Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
						}
						break;
				}

				// Returning false reports the click as not consumed; all actions have already run.
				return false;
			}
		});
		popup.show();
	}

	@Override
	public int getItemCount()
	{
		return files.size();
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder
	{
		final ImageView thumbnail;
		final ImageButton menuButton;
		final ImageView videoIcon;

		public ItemViewHolder(View view)
		{
			super(view);
			thumbnail = (ImageView) view.findViewById(R.id.iv_image);
			menuButton = (ImageButton) view.findViewById(R.id.three_dot);
			videoIcon = (ImageView) view.findViewById(R.id.video_ic);
		}
	}

	private void createInterstitialAd(Context ctx)
	{
		// The placement ID comes from the fb_inter string resource.
		interstitialAd = new InterstitialAd(ctx, ctx.getResources().getString(R.string.fb_inter));
		// Of these callbacks, only onInterstitialDismissed starts another load and onError logs
		// the error. The rest are empty.
		interstitialAd.setAdListener(new InterstitialAdListener()
		{
			@Override
			public void onAdClicked(Ad ad)
			{
			}

			@Override
			public void onAdLoaded(Ad ad)
			{
			}

			@Override
			public void onInterstitialDismissed(Ad ad)
			{
				loadInterstitialAd();
			}

			@Override
			public void onError(Ad ad, AdError adError)
			{
				Log.e("adserror", " " + adError.getErrorMessage());
			}

			@Override
			public void onLoggingImpression(Ad ad)
			{
			}

			@Override
			public void onInterstitialDisplayed(Ad ad)
			{
			}
		});
	}

	private void loadInterstitialAd()
	{
		// The null check covers calls made before createInterstitialAd has run.
		if (interstitialAd != null) interstitialAd.loadAd();
	}

	public void showInterstitialAd()
	{
		// Shown only when one is loaded.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) interstitialAd.show();
	}
}
