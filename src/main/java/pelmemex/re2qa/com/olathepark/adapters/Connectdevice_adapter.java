/*
 * Lists device names in rows. A row click builds a map holding the device name under
 * Keys.devicename and passes it, with that row's position and true, to the owning
 * Connectdevice_frgamenrt through COMUNICATWITMAP.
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
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Connectdevice_frgamenrt;
import pelmemex.re2qa.com.olathepark.modle.Connectdevice_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

public class Connectdevice_adapter extends RecyclerView.Adapter<Connectdevice_adapter.ViewHolder> {
    Context context;
    Fragment fragment;
    Activity activity;
    private ArrayList<Connectdevice_model> arrayList;

    /**
     * Unlike the other adapters, the context comes first; the fragment is stored as a plain
     * Fragment and cast back on click.
     */
    public Connectdevice_adapter(Context context, ArrayList<Connectdevice_model> arrayList, Connectdevice_frgamenrt connect_frgamenrt) {
        this.arrayList = arrayList;
        this.fragment = connect_frgamenrt;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.connect_device_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.devicename.setText(arrayList.get(position).getDevicenaem());
        // The listener sits on the whole row layout and captures the bind-time position.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> hashMap = new HashMap<String, String>();
                arrayList.get(position).getDevicenaem();
                // String.valueOf turns a null name into the text "null", so the map never holds a
                // null value for this key.
                hashMap.put(Keys.devicename, String.valueOf(arrayList.get(position).getDevicenaem()));
                ((Connectdevice_frgamenrt) fragment).COMUNICATWITMAP(position, true, hashMap);

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are list indexes, not device identities.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same position.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView devicename, number;
        private RelativeLayout relativeLayout;
        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            devicename = (MTextView) view.findViewById(R.id.devicename);
            // Only the name view and the clickable row layout are looked up.
            relativeLayout = (RelativeLayout) view.findViewById(R.id.lay1);

        }
    }
}
