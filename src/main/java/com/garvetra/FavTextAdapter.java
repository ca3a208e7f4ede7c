/*
 * Shows saved favorites as numbered rows, each with a 1-based index and the trimmed title of one
 * FavGhazalObject, reusing inflated rows through a ViewHolder stored in the view's tag.
 */
package com.garvetra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class FavTextAdapter extends BaseAdapter {

    List<FavGhazalObject> adapterList;
    Context mcontext;

    private LayoutInflater mInflater;

    public FavTextAdapter(Context context, List<FavGhazalObject> values) {
	this.mcontext = context;
	this.adapterList = values;

	mInflater = LayoutInflater.from(this.mcontext);

    }

    @Override
    public int getCount() {
	// A null list counts as empty, so the adapter can be built before any favorites are loaded.
	return adapterList == null ? 0 : adapterList.size();
    }

    /**
     * Only swaps the reference; the list redraws when notifyDataSetChanged is called on this
     * adapter.
     */
    public void setItems(List<FavGhazalObject> values) {
	adapterList = values;
    }

    @Override
    public Object getItem(int position) {
	return adapterList.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

	ViewHolder holder = null;
	
	if (view == null) {
	    holder = new ViewHolder();
	    view = mInflater.inflate(R.layout.ghazal_rowview, null);

	    holder.indexTv = (TextView) view.findViewById(R.id.ghazalIndex);
	    holder.titleTv = (TextView) view.findViewById(R.id.ghazalTitle);

	    view.setTag(holder);

	} else {

	    holder = (ViewHolder) view.getTag();
	}
	
	// The index is shown 1-based, so position 0 displays "1".
	holder.indexTv.setText(position+1 + "");
	String title = adapterList.get(position).getTitle();
	holder.titleTv.setText(title.trim());
	

	return view;

    }

    static class ViewHolder {
	TextView indexTv;
	TextView titleTv;
    }

}
