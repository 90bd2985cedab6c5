/*
 * Lists net banking options, with NetBanking entries as value rows and everything else as headers.
 * Each bank row shows its name and loads its icon through AppHelper.loadImage from getIcon(). The
 * bank code is first stored as a tag on the icon view.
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
import com.lanreza.paysdk.pay.model.NetBanking;

import pay.http.callback.AppHelper;

import java.util.List;

public class NetBankingAdapter extends BaseListAdapter {
    @Override
    public boolean isHeader(HeaderListData data) {
        // Only NetBanking instances are value rows; null and all other types fall to the header
        // path.
        return !(data instanceof NetBanking);
    }

    @Override
    public NetBankingViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nemo_pay_native_list_value_item, parent, false);
        return new NetBankingViewHolder(view);
    }

    public NetBankingAdapter(Context ctx, List data) {
        // The base constructor copies data into the adapter's own list.
        super(data);
        float iconWidth = ctx.getResources().getDimension(R.dimen.pay_native_list_icon_width);
    }

    @Override
    public void bindItem(BaseViewHolder holder, HeaderListData data) {
        NetBankingViewHolder vh = (NetBankingViewHolder) holder;
        NetBanking netBanking = (NetBanking) data;

        // The tag is written before the load starts. By the time loadImage runs, the view carries
        // this bank's code rather than the code of a row it showed before recycling.
        vh.iconView.setTag(R.id.tag_list_icon, netBanking.getCode());
        // The same drawable resource is passed as the third argument for every bank.
        AppHelper.loadImage(vh.iconView, netBanking.getIcon(), R.drawable.nemo_pay_ic_pay_native_net_telratro);

        // The name is set on every bind, replacing any name left over from a recycled row.
        vh.valueText.setText(netBanking.getName());
    }

    public class NetBankingViewHolder extends BaseViewHolder {

        public TextView valueText;
        public ImageView iconView;

        public NetBankingViewHolder(View itemView) {
            super(itemView);
            this.valueText = itemView.findViewById(R.id.pay_tv_value);
            this.iconView = itemView.findViewById(R.id.pay_iv_icon);
        }
    }

}
