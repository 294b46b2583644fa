/*
 * Shows a list of FaqItem entries in a RecyclerView, one item_faq row per entry. Each Holder looks
 * up its two text views once, when its row is inflated, and onBindViewHolder copies the question
 * and answer at a position into them. The list is kept by reference, so the row count always
 * follows the caller's list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import models.FaqItem;

import nikhil.widi.R;

public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.Holder> {
    public final Context context;
    public final ArrayList<FaqItem> items;

    public FaqAdapter(Context context, ArrayList<FaqItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params, and attachToRoot false leaves adding the row
        // to RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.question.setText(items.get(position).question);
        holder.answer.setText(items.get(position).answer);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding a recycled row costs no further lookups.
         */
        public final TextView question, answer;

        public Holder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.tv_faq_question);
            answer = itemView.findViewById(R.id.tv_faq_answer);
        }
    }
}
