/*
 * Backs a list of contacts where each row shows a name, a contact text, a photo and a toggle whose
 * state is written into the row's Contact_model.box field. getView inflates or recycles a row
 * through ViewHolder, binds the model at that position and installs a toggle listener that finds
 * its model again through the position stored in the toggle's tag. getBox then collects the models
 * whose box is set. getFilter swaps contactmodels for a matching subset, keeping the first list it
 * saw in arraylist so that later queries search that list and not the previous result.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Contact_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

public class Contact_adapter extends ArrayAdapter<Contact_model> {
    private Context context;
    /**
     * Unfiltered source for filtering. It stays null until the first performFiltering call, which
     * points it at whatever list contactmodels holds at that moment.
     */
    ArrayList<Contact_model> arraylist;

    private LayoutInflater layoutInflater;
    /**
     * getItem, getCount and getBox all read this list. publishResults replaces it with each filter
     * result, so positions index the list that is currently shown.
     */
    List<Contact_model> contactmodels;
    boolean[] checkeditem ;

    /**
     * The list also goes to ArrayAdapter, but the overrides below read the contactmodels field
     * instead, and the filter later replaces that field.
     */
    public Contact_adapter(Context context, List<Contact_model> contactmodels) {
        super(context, 0, contactmodels);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.contactmodels = contactmodels;
        // Sized once from the initial list. Filtering does not resize it.
        checkeditem = new boolean[contactmodels.size()];
    }

    @Override
    public Contact_model getItem(int pos) {
        return contactmodels.get(pos);
    }

    @Override
    public int getCount() {
        return contactmodels.size();
    }
    public static class ViewHolder {
        public final RelativeLayout rootView;
        public final MTextView name;
        public final MTextView phoneno;
        public final ToggleButton checkBox;
        public final CircleImageView imageView;

        private ViewHolder(RelativeLayout rootView, MTextView name, MTextView phoneno,
                           ToggleButton checkBox, CircleImageView imageView) {
            this.rootView = rootView;
            this.name = name;
            this.phoneno = phoneno;
            this.checkBox = checkBox;
            this.imageView=imageView;
        }


        /**
         * Finds the child views once for each inflated row. getView stores the holder as the row's
         * tag, so recycled rows skip these lookups.
         */
        public static ViewHolder create(RelativeLayout rootView) {
            MTextView name = (MTextView) rootView.findViewById(R.id.contact_name);
            MTextView phoneno = (MTextView) rootView.findViewById(R.id.email);
            ToggleButton  checkbox = (ToggleButton) rootView.findViewById(R.id.checkbox);
            CircleImageView image_profile = (CircleImageView) rootView.findViewById(R.id.profile_image);
            return new ViewHolder(rootView, name, phoneno, checkbox, image_profile);
        }
    }
    @TargetApi(16)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself. The parent is passed
            // so the row's layout params resolve against it.
            RelativeLayout itemLayout = (RelativeLayout) layoutInflater.inflate(R.layout.contact_list_item, parent, false);
            holder = ViewHolder.create(itemLayout);
            itemLayout.setTag(holder);
        } else {
            // recycle existing view
            holder = (ViewHolder) convertView.getTag();

        }

// populate the view
        ContentResolver contentResolver=context.getContentResolver();
        final Contact_model model = getItem(position);
        holder.name.setText(model.getName());
        holder.phoneno.setText(model.getContact());
        // The listener reads this tag when the toggle changes, so it always resolves the model for
        // the row's current position.
        holder.checkBox.setTag(position);
        // This runs before the new listener replaces the old one, so a recycled row's old listener
        // may fire. The tag already holds the new position, though, so that listener writes
        // model.box back into the same model and leaves it unchanged.
        holder.checkBox.setChecked(model.box);
        String uri=getItem(position).getImag_uri();
        // A null URI, or a photo that can't be loaded, shows the default drawable. The bitmap is
        // decoded on the calling thread at every bind.
        if(uri!=null){
            Bitmap bitmap= null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver,Uri.parse(uri));
                holder.imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                holder.imageView.setImageResource(R.drawable.profile_image);
            }
        }else {
            holder.imageView.setImageResource(R.drawable.profile_image);
        }

        // A fresh listener is set on each bind. Toggling writes the new state into the model, so
        // the state survives recycling and is what getBox reads.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getProduct((Integer) buttonView.getTag()).box=isChecked;
            }
        });
        // return rowview
        return holder.rootView;
    }
    /**
     * Scans the list that is currently shown. After a filter, only checked models among the
     * matches are returned.
     */
    public ArrayList<Contact_model> getBox() {
        ArrayList<Contact_model> box = new ArrayList<Contact_model>();
        for (Contact_model p :contactmodels) {
            if (p.box)
                box.add(p);
        }
        return box;
    }
    public Contact_model getProduct(int position) {

        return getItem(position);
    }
    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread.
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publish results
                contactmodels = (ArrayList<Contact_model>) results.values;

                // Runs after the swap, so getCount and getView see the new list when the rows
                // redraw.
                notifyDataSetChanged();
            }
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<Contact_model> filterdata = new ArrayList<>();
                // With 10 contacts, a query that matches 3 shrinks contactmodels to 3, but the
                // next query still scans all 10 here.
                if (arraylist == null) {
                    arraylist = (ArrayList<Contact_model>) contactmodels;
                }
                // A null constraint leaves results.values unset.
                if(constraint!= null)
                {
                    if(arraylist != null && arraylist.size()>0)
                    {
                        for (Contact_model m_data : arraylist) {
                            // Case is ignored: "ann", "Ann" and "ANN" all match "Anna" through the
                            // lowercase forms of name and query.
                            String filterableString = m_data.getName();
                            // match against the lowercase or the uppercase form of the name
                            if (filterableString.toLowerCase().contains(constraint.toString().toLowerCase())
                                    || filterableString.toUpperCase().contains(constraint.toString())) {
                                filterdata.add(m_data);
                            }

                        }

                    }
                    // An empty query matches every name because every string contains "", so the
                    // full source list comes back.
                    results.values = filterdata;
                }
                return results;
            }
        };
        return filter;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions in the current list, so after filtering the same id can refer to a
        // different contact.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
