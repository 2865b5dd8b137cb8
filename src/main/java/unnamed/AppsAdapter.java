/*
 * Shows a list of apps in a RecyclerView, each row with a name and an icon loaded by Glide.
 * Tapping the row or its get button opens the app's link with an ACTION_VIEW intent. A toast
 * appears when no activity can handle that intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import renlevex.statusdownload.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder>
{
	ArrayList<AppInfo> apps = new ArrayList<>();
	Context context;
	LayoutInflater inflater;

	public AppsAdapter(Context ctx, ArrayList<AppInfo> list)
	{
		this.context = ctx;
		// Keeps the caller's list itself, not a copy, so later changes to it appear once the
		// adapter is notified.
		this.apps = list;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.item_apps, parent, false);
		return new AppViewHolder(view);
	}

	@Override
	public void onBindViewHolder(AppViewHolder holder, int position)
	{
		holder.nameView.setText(apps.get(position).getName());
		// Glide loads the icon asynchronously into the recycled ImageView, replacing any earlier
		// request for that view.
		Glide.with(context).load(apps.get(position).getIconUrl()).into(holder.logo);
	}

	@Override
	public int getItemCount()
	{
		return apps.size();
	}

	class AppViewHolder extends RecyclerView.ViewHolder
	{
		ImageView logo;
		TextView nameView;
		LinearLayout getApkButton;
		LinearLayout appLayout;

		public AppViewHolder(View itemView)
		{
			super(itemView);

			logo = (ImageView) itemView.findViewById(R.id.applogo);
			nameView = (TextView) itemView.findViewById(R.id.appname);
			getApkButton = (LinearLayout) itemView.findViewById(R.id.getapk);
			appLayout = (LinearLayout) itemView.findViewById(R.id.ll_app);

			// Looks up the item with getAdapterPosition at click time, so the link matches the
			// row's current place rather than its place when the holder was built.
			getApkButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(getAdapterPosition()).getLink())));
					}
					catch (ActivityNotFoundException e)
					{
						Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
					}
				}
			});

			// Same action as the get button, so the whole row acts as one target.
			appLayout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(getAdapterPosition()).getLink())));
					}
					catch (ActivityNotFoundException e)
					{
						Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}
}
