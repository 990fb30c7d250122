/*
 * Shows a list of notifications in a RecyclerView, each row with a title, a posted date, a
 * description and a detail card that opens and closes. onCreateViewHolder inflates
 * notification_list_item, onBindViewHolder fills the row from the list entry at that position, and
 * the holder's click handler on show_more toggles the card and swaps the arrow in show_more1. The
 * list is kept by reference, so changes made to it elsewhere appear only after the adapter is
 * notified.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Notification_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;

public class Notification_adapters extends RecyclerView.Adapter<Notification_adapters.ViewHolder> {


    /**
     * The notifications to show, in display order; getItemCount and every bind read this same
     * list.
     */
    private ArrayList<Notification_model.Notification> arrayList;
    Context context;


    /**
     * Stores the caller's list itself, not a copy, together with the context that is later passed
     * to Staticfuntions.bottomsharedate.
     */
    public Notification_adapters(ArrayList<Notification_model.Notification> arrayList, Context context) {
        this.arrayList=arrayList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A row is filled only when both title and description are non-null and non-empty.
        // Otherwise its texts are cleared, so a recycled holder does not show another
        // notification. Every row starts closed.
        holder.cardView.setVisibility(View.GONE);
        // Keeps the arrow in step with the closed card, so a recycled holder that was left open
        // shows the down arrow again.
        holder.show_more1.setImageResource(R.drawable.arr_down);
        if ((arrayList.get(position).getNotification_title()!=null && !arrayList.get(position).getNotification_title().equals(""))&&
                (arrayList.get(position).getNotification_description()!=null && !arrayList.get(position).getNotification_description().equals("")))
        {
            holder.notification_title.setText(arrayList.get(position).getNotification_title());
            // The second title view gets the same title with a trailing newline added.
            holder.notification_title2.setText(arrayList.get(position).getNotification_title()+"\n");
            // The send date arrives as "yyyy-MM-dd". It is shown as abbreviated weekday, two-digit
            // day, abbreviated month and year, after the word "Posted ".
            String date=Staticfuntions.DateFormatter(arrayList.get(position).getSend_date(), "yyyy-MM-dd", "EEE, dd MMM yyyy");
            holder.notification_date.setText("Posted "+date);
            holder.notification_desc.setText(arrayList.get(position).getNotification_description());
            // Runs on every bind, so it is called again with this title and description each time
            // the row scrolls back into view.
            Staticfuntions.bottomsharedate(context,arrayList.get(position).getNotification_title(),arrayList.get(position).getNotification_description());
        }
        else
        {
            holder.notification_title.setText("");
            holder.notification_title2.setText("");
            holder.notification_date.setText("");
            holder.notification_desc.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including those without a title or description, which appear as
        // blank rows.
        return arrayList.size();
    }

    /**
     * An inner (non-static) class, so its click handler can write the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private MTextView notification_title;
        private MTextView notification_title2;
        private MTextView notification_date;
        private MTextView notification_desc;
        private ImageView show_more,show_more1;
        private CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            notification_title = (MTextView ) itemView.findViewById(R.id.notification_title);
            notification_title2 = (MTextView ) itemView.findViewById(R.id.notification_title2);
            notification_date = (MTextView ) itemView.findViewById(R.id.date);
            notification_desc = (MTextView ) itemView.findViewById(R.id.notification_des);
            show_more = (ImageView) itemView.findViewById(R.id.show_more);
            show_more1 = (ImageView) itemView.findViewById(R.id.show_more1);
            cardView = (CardView) itemView.findViewById(R.id.lay1);
            // Only show_more reacts to taps; show_more1 only displays the open or closed arrow.
            show_more.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            context=view.getContext();
            // The open state is read from the card's visibility and is not stored per position, so
            // an opened row closes again when it is rebound.
            if(cardView.getVisibility()==View.GONE){
                cardView.setVisibility(View.VISIBLE);
                show_more1.setImageResource(R.drawable.arr_up);
            }else {
                cardView.setVisibility(View.GONE);
                show_more1.setImageResource(R.drawable.arr_down);
            }
        }
    }

}
