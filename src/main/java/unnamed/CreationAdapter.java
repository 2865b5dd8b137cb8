/*
 * Binds a list of file paths to rows inflated from item_creation. The adapter keeps the caller's
 * list itself, not a copy. A caller that adds or removes a path must also notify the adapter, or
 * the rows and positions fall out of step.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import renlevex.statusdownload.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A row a saved file: its thumbnail, which opens it, and its share and delete buttons. The taps go
 * to the ItemListener with the row's position.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder>
{
	private Context context;
	private ItemListener listener;
	private ArrayList<String> paths;

	public CreationAdapter(Context context, ItemListener listener, ArrayList<String> paths)
	{
		this.context = context;
		this.listener = listener;
		this.paths = paths;
	}

	@Override
	public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return new CreationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false));
	}

	@Override
	public void onBindViewHolder(CreationViewHolder holder, int position)
	{
		// Each bind starts a Glide load into the recycled ImageView, which replaces the load left
		// from the path that row showed before.
		Glide.with(context).load(new File(paths.get(position))).into(holder.thumbnail);
	}

	@Override
	public int getItemCount()
	{
		return paths.size();
	}

	public interface ItemListener
	{
		void onItemClick(int position);

		void onShareClick(int position);

		void onDeleteClick(int position);
	}

	class CreationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		ImageView thumbnail;
		ImageView share;
		ImageView delete;

		CreationViewHolder(View itemView)
		{
			super(itemView);
			thumbnail = (ImageView) itemView.findViewById(R.id.iv_thumbnail);
			share = (ImageView) itemView.findViewById(R.id.iv_share);
			delete = (ImageView) itemView.findViewById(R.id.iv_delete);
			thumbnail.setOnClickListener(this);
			share.setOnClickListener(this);
			delete.setOnClickListener(this);
		}

		/**
		 * One listener serves all three views: share and delete are matched by identity, and any
		 * other view counts as a thumbnail tap.
		 */
		@Override
		public void onClick(View v)
		{
			if (v == share)
			{
				// getAdapterPosition can be RecyclerView.NO_POSITION, which is -1, while a row is
				// being removed or before layout, and that value reaches the listener unchanged.
				listener.onShareClick(getAdapterPosition());
			}
			else if (v == delete)
			{
				listener.onDeleteClick(getAdapterPosition());
			}
			else
			{
				listener.onItemClick(getAdapterPosition());
			}
		}
	}
}
