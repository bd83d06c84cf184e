/*
 * Binds a list of NearPlacesItems to grid cells. onCreateViewHolder inflates near_by_item, and its
 * ViewHolder looks up the image and title views once; onBindViewHolder fills them from the item at
 * that position. A click anywhere on the cell goes to nearByInterface.onCompleteMessage with that
 * item. The list is kept by reference, not copied, so changes to it appear only after the adapter
 * is notified.
 */
package sa.elsalio.routefinder.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import sa.elsalio.routefinder.R;
import sa.elsalio.routefinder.interfaces.NearByInterface;
import sa.elsalio.routefinder.models.NearPlacesItems;

/**
 * Shows each item as a cell with its thumbnail and title; a tap hands that item to the NearByInterface.
 */
public class NearByRecyclerViewAdapter extends RecyclerView.Adapter<NearByRecyclerViewAdapter.ViewHolder> {
	Context context;
	ArrayList<NearPlacesItems> itemList;
	NearByInterface nearByInterface;

	public NearByRecyclerViewAdapter(Context context, ArrayList<NearPlacesItems> itemList, NearByInterface nearByInterface) {
		this.context = context;
		this.itemList = itemList;
		this.nearByInterface = nearByInterface;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With attachToRoot false, RecyclerView adds the cell itself; the parent only supplies the
		// layout parameters.
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.near_by_item, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The click listener captures this final item. Each bind replaces the listener, so a
		// recycled cell always reports the item it currently shows.
		final NearPlacesItems item = itemList.get(position);
		holder.imageViewNearBy.setImageResource(item.getThumbnail_Image());
		holder.textViewNearBy.setText(item.getTitle());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nearByInterface.onCompleteMessage(item);
			}
		});
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView imageViewNearBy;
		TextView textViewNearBy;

		ViewHolder(View itemView) {
			super(itemView);
			imageViewNearBy = itemView.findViewById(R.id.imageViewNearBy);
			textViewNearBy = itemView.findViewById(R.id.textViewNearBy);
		}
	}
}
