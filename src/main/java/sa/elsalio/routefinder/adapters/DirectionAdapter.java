/*
 * Adapts a list of Route objects to rows of turn-by-turn text, each row with an arrow or pin icon
 * chosen from the route's toString text.
 */
package sa.elsalio.routefinder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.googledirection.model.Route;

import java.util.List;

import sa.elsalio.routefinder.R;

public class DirectionAdapter extends BaseAdapter{
	Context context;
	List<Route> directionList;		
    private LayoutInflater mInflater;
	public DirectionAdapter(Context context,List<Route> directionList) {
		this.context=context;
		this.directionList=directionList;
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return directionList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the Route; callers that need the route must
		// index directionList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so these ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Inflates a new row on each call and fills a local ViewHolder that is not attached to the
		// view. The icon checks run in order and the first match wins, so text containing both
		// "Turn  left" and "Destination" gets the left icon, and text matching none gets the up
		// arrow.
		convertView = mInflater.inflate(R.layout.turnbyturndirection, null);  
        ViewHolder holder = new ViewHolder();
        holder.imageViewDirection = convertView.findViewById(R.id.imageViewDirection);
        holder.address = convertView.findViewById(R.id.textViewDirection);


		// Pick the turn icon from the route text
		if(directionList.get(position).toString().contains("Turn  left"))
			holder.imageViewDirection.setImageResource(R.drawable.direction_left);
		else if(directionList.get(position).toString().contains("Turn  right"))
			holder.imageViewDirection.setImageResource(R.drawable.direction_right);
		else if(directionList.get(position).toString().contains("Destination"))
			holder.imageViewDirection.setImageResource(R.drawable.direction_pin);
		else
			holder.imageViewDirection.setImageResource(R.drawable.direction_up);
			
		holder.address.setText(directionList.get(position).toString());
		return convertView;
	}
	
	static class ViewHolder {
        TextView address;
        ImageView imageViewDirection;
    }

}
