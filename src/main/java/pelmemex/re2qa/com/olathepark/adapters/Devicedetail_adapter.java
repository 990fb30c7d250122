/*
 * Shows device entries in a RecyclerView, one row per element of the given list, with the device
 * name and the manufacturer in two text views. onCreateViewHolder inflates the row and ViewHolder
 * finds its views once. onBindViewHolder then copies the two fields of the entry at that position.
 * The list is kept by reference, so a caller that changes it must call the adapter's notify
 * methods.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Devicedetail_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

public class Devicedetail_adapter extends RecyclerView.Adapter<Devicedetail_adapter.ViewHolder>{
    private ArrayList<Devicedetail_model.Devices> arrayList;
    Context context;
    Fragment fragment;
    Activity activity;
    public  Devicedetail_adapter(ArrayList<Devicedetail_model.Devices> arrayList,Context context){
        this.arrayList=arrayList;
        this.fragment=fragment;
        this.context=context;

    }



    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.device_detail_list_item, parent,false);
        return new ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.devicename.setText(arrayList.get(i).getName());
        viewHolder.manufecturer.setText(arrayList.get(i).getManufecturer());

    }

    @Override
    public int getItemCount() {
        // Follows the current size of the kept list.
        return arrayList.size();
    }
    public  class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayout;
        private MTextView devicename,manufecturer;
        public ViewHolder(View view) {
            super(view);

            // Views are looked up once per holder, so binding only sets text.
            devicename=(MTextView)view.findViewById(R.id.name_detail);
            manufecturer=(MTextView)view.findViewById(R.id.manfdetail);
            relativeLayout=(RelativeLayout)view.findViewById(R.id.lay1);
        }
    }
}
