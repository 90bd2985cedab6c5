/*
 * Lists UPI client apps: UpiClient entries are value rows showing the client's name and icon, and
 * every other entry is a header handled by BaseListAdapter. Unlike the wallet and bank adapters,
 * the icon comes straight from the model as a Drawable, with no loading step.
 */
package sdk.pay.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.UpiClient;

import java.util.List;

public class UpiClientAdapter extends BaseListAdapter {

    public UpiClientAdapter(List data) {
        // The base constructor copies data into the adapter's own list.
        super(data);
    }

    @Override
    public boolean isHeader(HeaderListData data) {
        // Null and any item that is not a UpiClient are treated as headers.
        return !(data instanceof UpiClient);
    }

    @Override
    public UpiClientViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.nemo_pay_native_list_value_item, parent, false);
        return new UpiClientViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder holder, HeaderListData data) {
        UpiClientViewHolder vh = (UpiClientViewHolder) holder;
        UpiClient upiClient = (UpiClient) data;

        vh.valueText.setText(upiClient.getName());
        // Setting the drawable on every bind replaces whatever icon a recycled row showed. A null
        // drawable leaves the view empty.
        vh.iconView.setImageDrawable(upiClient.getIcon());
    }

    public class UpiClientViewHolder extends BaseViewHolder {

        public TextView valueText;
        public ImageView iconView;

        public UpiClientViewHolder(View view) {
            super(view);
            valueText = view.findViewById(R.id.pay_tv_value);
            iconView = view.findViewById(R.id.pay_iv_icon);
        }
    }

}
