/*
 * Turns a list of GhazalObject into rows that show each title and its index, reusing inflated rows
 * through a ViewHolder stored in the view's tag.
 */
package com.garvetra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GhazalTitleAdapter extends BaseAdapter {

    ArrayList<GhazalObject> ghazalList;
    Context mcontext;

    private LayoutInflater mInflater;

    public GhazalTitleAdapter(Context context, ArrayList<GhazalObject> values) {
        this.mcontext = context;
        this.ghazalList = values;

        mInflater = LayoutInflater.from(this.mcontext);

    }

    @Override
    public int getCount() {
        // The list must not be null, since there is no empty fallback here.
        return ghazalList.size();
    }

    @Override
    public Object getItem(int position) {
        return ghazalList.get(position);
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

		holder.titleTv = (TextView) view.findViewById(R.id.ghazalTitle);
		holder.indexTv = (TextView) view.findViewById(R.id.ghazalIndex);

		view.setTag(holder);

	} else {

		holder = (ViewHolder) view.getTag();
	}

	GhazalObject ghazal = ghazalList.get(position);

	// A non-empty type is added in parentheses, so title "X" with type "Y" shows "X(Y)", while an
	// empty type shows just "X".
	holder.titleTv.setText(ghazal.getTitle() + (ghazal.getType().equals("") ? "" : ("(" + ghazal.getType() + ")")));
	// The index comes from the object itself, not the row position, with a dash in front.
	holder.indexTv.setText("- " + ghazal.getIndex());


	return view;
    }



    static class ViewHolder {
	TextView indexTv;
	TextView titleTv;
    }

}
