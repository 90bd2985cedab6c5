/*
 * Shows a RecyclerView list that mixes header rows with value rows of type E. Each position goes
 * through isHeader. Header items get view type 1, a shared header layout and their getName() text.
 * All other items get view type 2, a holder from createItemViewHolder, a throttled click handler
 * that reports to clickListener, and then bindItem. Subclasses supply those three abstract
 * methods.
 */
package sdk.pay.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HeaderListData;

import app.pay.class_.Throttle;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<VH extends BaseListAdapter.BaseViewHolder, E extends HeaderListData> extends RecyclerView.Adapter {
    /**
     * Filled by copying the constructor's list into a new ArrayList, so later changes to the
     * caller's list do not reach this one, though the elements themselves are shared.
     */
    public List<E> items = new ArrayList<>();

    /**
     * Null by default, in which case clicks on value rows do nothing.
     */
    public OnItemClickListener clickListener;

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(VH holder, E data);

    /**
     * Must give the same answer for an item every time, because both the view type chosen in
     * getItemViewType and the cast in onBindViewHolder depend on it.
     */
    public abstract boolean isHeader(HeaderListData data);

    public BaseListAdapter(List<E> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a header and 2 a value row; onCreateViewHolder only tests for 1.
        if (isHeader(this.items.get(position))) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.nemo_pay_naive_list_header_item, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // viewType can only be 2 here, since getItemViewType returns just 1 or 2, and it is
            // passed on unchanged.
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderListData data = this.items.get(position);
        if (isHeader(data)) {
            // The cast holds because isHeader put this item in view type 1, whose holder is always
            // a HeaderViewHolder.
            HeaderViewHolder hh = (HeaderViewHolder) holder;
            hh.titleText.setText(data.getName());
        } else {
            // The listener is replaced on every bind, so a recycled holder never keeps the
            // listener from a row it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击事件被节流限制
                    if (clickListener != null && !Throttle.isTooSoon()) {
                        // Reads items again at click time, using the position captured when the
                        // row was bound.
                        clickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });

            // Unchecked casts: createItemViewHolder must return a VH, and every non-header item
            // must be an E.
            bindItem((VH) holder, (E)data);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public HeaderViewHolder(View view) {
            super(view);
            // The header layout's title uses the same pay_tv_value id that the value layout uses.
            titleText = view.findViewById(R.id.pay_tv_value);
        }
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<E extends HeaderListData> {
        void onItemClick(View view, E data, int position);
    }
}
