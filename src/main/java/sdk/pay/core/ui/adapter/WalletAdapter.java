/*
 * Lists wallet payment options, with Wallets entries as value rows and anything else as a header
 * row from BaseListAdapter. Each wallet row shows its name and an icon loaded with
 * AppHelper.loadImage from getIcon(). The wallet code is first stored as a tag on the icon view.
 */
package sdk.pay.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.Wallets;

import pay.http.callback.AppHelper;

import java.util.List;

public class WalletAdapter extends BaseListAdapter {
    @Override
    public boolean isHeader(HeaderListData data) {
        // Only Wallets instances are value rows; null counts as a header.
        return !(data instanceof Wallets);
    }

    @Override
    public WalletViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.nemo_pay_native_list_value_item, parent, false);
        return new WalletViewHolder(view);
    }

    public WalletAdapter(Context context, List data) {
        // Copies data into the base class's own list.
        super(data);
        float iconWidth = context.getResources().getDimension(R.dimen.pay_native_list_icon_width);
    }

    @Override
    public void bindItem(BaseViewHolder holder, HeaderListData data) {
        WalletViewHolder vh = (WalletViewHolder) holder;
        Wallets wallets = (Wallets) data;

        // Written before loadImage, so the view's tag always names the wallet bound last,
        // including after recycling.
        vh.iconView.setTag(R.id.tag_list_icon, wallets.getCode());
        // The same wallets drawable resource is passed as the third argument for every row.
        AppHelper.loadImage(vh.iconView, wallets.getIcon(), R.drawable.nemo_pay_ic_pay_native_wallets);

        // Set on every bind, so a recycled row shows this wallet's name rather than an earlier
        // one.
        vh.valueText.setText(wallets.getName());

    }

    public class WalletViewHolder extends BaseViewHolder {

        public TextView valueText;
        public ImageView iconView;

        public WalletViewHolder(final View itemView) {
            super(itemView);
            this.valueText = itemView.findViewById(R.id.pay_tv_value);
            this.iconView = itemView.findViewById(R.id.pay_iv_icon);

        }
    }
}
