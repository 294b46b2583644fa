/*
 * Shows a list of FeedbackItem entries in a RecyclerView, one item_feedback row per entry. Each
 * Holder looks up its name and text views once, when its row is inflated, and onBindViewHolder
 * copies the values at a position into them. The list is kept by reference, so the row count
 * always follows the caller's list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import models.FeedbackItem;

import nikhil.widi.R;

public final class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.Holder> {
    public final Context context;
    public final ArrayList<FeedbackItem> items;

    public FeedbackAdapter(Context context, ArrayList<FeedbackItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params, and attachToRoot false leaves adding the row
        // to RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(items.get(position).name);
        holder.text.setText(items.get(position).text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding a recycled row costs no further lookups.
         */
        public final TextView name, text;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_feedback_name);
            text = itemView.findViewById(R.id.tv_feedback_text);
        }
    }
}
