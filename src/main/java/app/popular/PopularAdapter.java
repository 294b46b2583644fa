/*
 * Binds popular-site items into card rows. Each bind looks up the item's drawable by name and
 * loads it with Glide, sets thumbnail padding and card color from the category id, shows the
 * title, and attaches a click listener that sends the activity to that category's site. Rows are
 * recycled, so each bind resets padding for every id but changes the card color only for ids "1"
 * through "12".
 */
package app.popular;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import model.PopularItem;

import java.util.ArrayList;

import nikhil.widi.R;
import nikhil.widi.WebCastActivity.WebCastActivity;

public final class PopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<PopularItem> items;

    /**
     * The context is always the WebCastActivity given here, since this constructor is the only
     * place the final field is set; SiteLinkClickListener relies on that when it casts it back.
     */
    public PopularAdapter(WebCastActivity context, ArrayList<PopularItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the layout's own layout params apply.
        return new PopularViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_popular, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopularViewHolder pvh = (PopularViewHolder) holder;
        PopularItem item = items.get(position);

        try {
            // getIdentifier returns 0 when no drawable named item.drawableName exists in this
            // package; any exception from the lookup or the Glide request is printed and binding
            // goes on, so the row still gets its padding, color, title and listener.
            int id = context.getResources().getIdentifier(item.drawableName, "drawable", context.getPackageName());
            ((RequestBuilder) Glide.with(context).load(id).i()).into(pvh.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only ids "3", "9" and "8" get extra thumbnail padding; a recycled row of another id loses
        // it. setPadding takes pixels, not dp.
        switch (item.categoryId) {
            case "3":
            case "9":
                pvh.thumbnail.setPadding(18, 18, 18, 18);
                break;
            case "8":
                pvh.thumbnail.setPadding(5, 5, 5, 5);
                break;
            default:
                pvh.thumbnail.setPadding(0, 0, 0, 0);
                break;
        }

        // An id outside "1" to "12" matches no case, so a recycled card keeps the background color
        // of the item it showed before.
        switch (item.categoryId) {
            case "1":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.blue_800));
                break;
            case "2":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.blue_500));
                break;
            case "3":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.red_900));
                break;
            case "4":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.brown_910));
                break;
            case "5":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.red_310));
                break;
            case "6":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.black_910));
                break;
            case "7":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.green_400));
                break;
            case "8":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_400));
                break;
            case "9":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.red_810));
                break;
            case "10":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.red_610));
                break;
            case "11":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.violet_410));
                break;
            case "12":
                pvh.popularCard.setCardBackgroundColor(context.getResources().getColor(R.color.blue_740));
                break;
        }

        pvh.titleText.setText(item.title);
        // A new listener is made on each bind so it holds the item now at this position; it is
        // attached to mainCard, so only taps on that card trigger it.
        pvh.mainCard.setOnClickListener(new SiteLinkClickListener(this, item));
    }

    /**
     * Holds the four views found once per inflated row, so binding doesn't repeat findViewById.
     */
    public static final class PopularViewHolder extends RecyclerView.ViewHolder {
        public CardView mainCard;
        public CardView popularCard;
        public ImageView thumbnail;
        public TextView titleText;

        public PopularViewHolder(View itemView) {
            super(itemView);
            mainCard = itemView.findViewById(R.id.cv_popular_main);
            popularCard = itemView.findViewById(R.id.cv_popular);
            thumbnail = itemView.findViewById(R.id.iv_popular);
            titleText = itemView.findViewById(R.id.tv_popular);
        }
    }
}
