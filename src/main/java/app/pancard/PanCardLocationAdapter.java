/*
 * Shows location entries as rows with an icon and a label and keeps one selection. Each item's
 * selected flag, together with the adapter's selectedItem and selectedHolder, records the chosen
 * row. Binding restores each row's look from the flag and takes over the selection references when
 * the item is selected. A tap clears the previous item and holder, marks the tapped row, and
 * reports its position and item to the listener. A holder must be bound, which sets its item,
 * before it is tapped or before select or deselect runs, since both dereference the item.
 */
package app.pancard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.R;

import pay.sdk.core.pancard.location.PanCardLocationItem;

import java.util.List;

public class PanCardLocationAdapter extends RecyclerView.Adapter {
    public List<PanCardLocationItem> items;
    public Activity activity;

    public PanCardLocationAdapter(Activity activity, List<PanCardLocationItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * RecyclerView reuses holders, so item is replaced on every bind.
     */
    public class StateViewHolder extends RecyclerView.ViewHolder {
        public ImageView stateIcon;
        public TextView stateLabel;
        public PanCardLocationItem item;

        public StateViewHolder(View stateView) {
            super(stateView);
            stateIcon = stateView.findViewById(R.id.state_location_ic);
            stateLabel = stateView.findViewById(R.id.state_location_tx);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old item's flag is cleared directly because its holder may since have
                    // been rebound to a different row, in which case deselect on that holder would
                    // not reach the old item.
                    if (selectedItem != null) {
                        selectedItem.selected = false;
                    }
                    if (selectedHolder != null){
                        selectedHolder.deselect();//上一个选中状态恢复未选中
                    }
                    // Holder and item are recorded before select() so that the next tap can find
                    // and undo them.
                    selectedHolder = StateViewHolder.this;
                    selectedItem = item;
                    select();
                    if (listener != null) {
                        // Hand the chosen state over to the hosting fragment
                        PanCardLocationItem selected = item;
                        if (selected != null) {
                            // getAdapterPosition returns NO_POSITION (-1) when the holder is not
                            // currently bound to a position.
                            listener.onItemSelected(getAdapterPosition(), selected);
                        }
                    }
                }
            });
        }

        /**
         * Updates the flag and icon every time, but sets the label color only when an activity is
         * available.
         */
        public final void select() {
            item.selected = true;
            stateIcon.setImageResource(R.drawable.nemo_pay_ic_pan_card_state_selected);
            if (activity != null) {
                stateLabel.setTextColor(activity.getResources().getColor(R.color.pan_card_upload));
            }
        }

        public final void deselect() {
            item.selected = false;
            stateIcon.setImageResource(R.drawable.nemo_pay_ic_pan_card_state_unselected);
            if (activity != null) {
                stateLabel.setTextColor(activity.getResources().getColor(R.color.color_343434));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.nemo_pay_item_pan_card_location_state, parent, false);
        return new StateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StateViewHolder stateViewHolder = (StateViewHolder) holder;
        // A null list or an out-of-range position leaves the holder showing its previous content.
        if (items == null || position >= items.size()) {
            return;
        }
        PanCardLocationItem item = items.get(position);
        stateViewHolder.stateLabel.setText(item.name);
        stateViewHolder.item = item;
        // A selected item re-adopts the holder that now shows it, so after scrolling the tracked
        // holder follows the selected row.
        if (item.selected) {
            stateViewHolder.select();
            selectedItem = item;
            selectedHolder = stateViewHolder;
        } else {
            stateViewHolder.deselect();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Null until the first tap or until a selected item is bound; the inner holders read and write
     * these fields.
     */
    public PanCardLocationItem selectedItem;
    public StateViewHolder selectedHolder;

    public interface OnItemSelectedListener {
        void onItemSelected(int position, PanCardLocationItem item);
    }

    /**
     * Optional; when null, taps change only the visuals.
     */
    public OnItemSelectedListener listener;
}
