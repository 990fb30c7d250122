/*
 * Lists menu entries in a RecyclerView, each row showing a name and a drawable resource taken from
 * its More_model. A tap on a row's container reports the row position to the owning More_fragment
 * through communicate, with true and an empty string as the other arguments.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.More_fragment;
import pelmemex.re2qa.com.olathepark.modle.More_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

public class More_adapter extends RecyclerView.Adapter<More_adapter.ViewHolder>{
    private ArrayList<More_model> more_modelArrayList;
    Context context;
    Activity activity;
    Fragment fragment;
    /**
     * The context argument is not stored; only the list and the fragment are kept, so the context
     * and activity fields stay null.
     */
    public More_adapter(Context context,ArrayList<More_model>more_modelArrayList,More_fragment fragment){
        this.more_modelArrayList=more_modelArrayList;
        this.fragment=fragment;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.more_fragement_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(more_modelArrayList.get(position).getName());
        // getImage supplies a resource id, so setImageResource loads a bundled drawable rather
        // than downloading anything.
        holder.imageView.setImageResource(more_modelArrayList.get(position).getImage());
        // The listener sits on the row container, not the whole item view. It captures the
        // position from this bind.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((More_fragment)fragment).communicate(position,true,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return more_modelArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private MTextView name,number;
        private ImageView imageView;
        private RelativeLayout   relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            name=(MTextView)itemView.findViewById(R.id.item);
            imageView=(ImageView)itemView.findViewById(R.id.icon);
            relativeLayout=(RelativeLayout)itemView.findViewById(R.id.lay1);
        }
    }
}
