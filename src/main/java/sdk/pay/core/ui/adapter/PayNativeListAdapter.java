/*
 * Shows the main payment-method list from PayNativeListData items, each carrying its own viewType.
 * Header items get the header layout and text only. All other types share the value layout with
 * text and an icon. Every row, header or not, gets a throttled click handler that casts clickHost
 * to PayMainFragment and passes the item to that fragment's listener. The public items list starts
 * empty, so rows exist only once a caller adds to it.
 */
package sdk.pay.core.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayNativeListData;

import pay.http.callback.AppHelper;
import do_.do_.do_.this_.try_.complete.HomeListPresenter;
import do_.do_.do_.this_.try_.complete.PayMainFragment;
import app.pay.class_.Throttle;

import java.util.ArrayList;
import java.util.List;

public class PayNativeListAdapter extends RecyclerView.Adapter {
    public List<PayNativeListData> items = new ArrayList<>();

    public Context context;
    public Resources resources;

    /**
     * Null turns clicks off. When it is set, the click handler casts it to PayMainFragment, so any
     * other implementation throws ClassCastException on the first click.
     */
    public ItemClickHost clickHost;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so any number of non-header types can
        // coexist, and all of them map to one layout.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_HEADER gets the header layout; every other viewType value falls through to the
        // value layout.
        if (viewType != PayNativeListData.TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.nemo_pay_native_list_value_item, parent, false);
            return new PayNativeValueViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.nemo_pay_naive_list_header_item, parent, false);
            return new PayNativeHeaderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The anonymous listener captures this item, so a click reports the item bound here even
        // if items changes afterwards.
        PayNativeListData item = items.get(position);

        // The listener is set before the type check, so header rows are clickable too and report
        // their own item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件被节流限制
                if (clickHost != null && !Throttle.isTooSoon()) {
                    // the host hands the clicked item to its selection listener
                    HomeListPresenter listener = ((PayMainFragment) clickHost).listener;
                    // The fragment's listener field may be null, and then the click is dropped.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            }
        });

        if (item.viewType != PayNativeListData.TYPE_HEADER) {
            PayNativeValueViewHolder vh = (PayNativeValueViewHolder) holder;
            vh.valueText.setText(item.data);

            // A ready drawable takes priority over iconUri.
            if (item.iconDrawable != null) {
                // Clearing the tag matters when the view is reused: without it, a recycled view
                // would keep the uri of a row bound earlier under tag_list_icon.
                vh.iconView.setTag(R.id.tag_list_icon, null);
                vh.iconView.setImageDrawable(item.iconDrawable);
            } else {
                // The uri is tagged on the view before the load starts, pairing the view with the
                // image it was last asked to show.
                vh.iconView.setTag(R.id.tag_list_icon, item.iconUri);
                AppHelper.loadImage(vh.iconView, item.iconUri, R.drawable.nemo_pay_ic_pay_native_wallets);
            }
        } else {
            PayNativeHeaderViewHolder vh = (PayNativeHeaderViewHolder) holder;
            // Header rows show only item.data as text, with no icon.
            vh.valueText.setText(item.data);
        }

    }

    public static class PayNativeValueViewHolder extends RecyclerView.ViewHolder {

        public TextView valueText;
        public ImageView iconView;

        /**
         * Binds the text and icon views by id from the value layout that every non-header type
         * shares.
         */
        public PayNativeValueViewHolder(View view) {
            super(view);
            valueText = view.findViewById(R.id.pay_tv_value);
            iconView = view.findViewById(R.id.pay_iv_icon);
            ImageView iconViewCard = view.findViewById(R.id.pay_iv_icon_card_tip);

            float iconWidth = view.getResources().getDimension(R.dimen.pay_native_list_icon_width);
        }
    }

    public static class PayNativeHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView valueText;

        public PayNativeHeaderViewHolder(View view) {
            super(view);
            valueText = view.findViewById(R.id.pay_tv_value);
        }
    }

    /**
     * Keeps the context and its Resources for the lifetime of the adapter.
     */
    public PayNativeListAdapter(Context ctx) {
        this.resources = ctx.getResources();
        this.context = ctx;
    }


    /**
     * A marker type with no methods. The click handler needs the PayMainFragment behind it.
     */
    public interface ItemClickHost {
    }
}
