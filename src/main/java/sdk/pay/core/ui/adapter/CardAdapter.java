/*
 * Lists saved cards for payment, with Card entries as value rows and any other HeaderListData as a
 * header. A Card flagged as the add-card entry shows its name with an add icon, while a normal
 * card shows its masked number with a card icon. Clicks and header rows are handled by
 * BaseListAdapter.
 */
package sdk.pay.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.Card;
import com.lanreza.paysdk.pay.model.HeaderListData;

import java.util.List;

public class CardAdapter extends BaseListAdapter {
    @Override
    public boolean isHeader(HeaderListData data) {
        // Anything that is not a Card, including null, counts as a header.
        return !(data instanceof Card);
    }

    @Override
    public CardViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.nemo_pay_native_list_value_item, parent, false);
        return new CardViewHolder(view);
    }

    public CardAdapter(List data) {
        super(data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, HeaderListData data) {
        CardViewHolder vh = (CardViewHolder) holder;
        // This cast holds because isHeader sends only Card instances to bindItem.
        Card card = (Card) data;

        // Both branches set the text and the icon, so a recycled row never keeps the other kind's
        // values.
        if (card.isAddCard()) {
            vh.valueText.setText(card.getName());
            vh.iconView.setImageResource(R.drawable.nemo_pay_ic_pay_native_add_card);
        } else {
            vh.valueText.setText(card.getMaskedCard());
            vh.iconView.setImageResource(R.drawable.nemo_pay_ic_pay_native_card);
        }
    }

    public class CardViewHolder extends BaseViewHolder {

        public TextView valueText;
        public ImageView iconView;

        public CardViewHolder(View view) {
            super(view);
            valueText = view.findViewById(R.id.pay_tv_value);
            iconView = view.findViewById(R.id.pay_iv_icon);
        }
    }
}
