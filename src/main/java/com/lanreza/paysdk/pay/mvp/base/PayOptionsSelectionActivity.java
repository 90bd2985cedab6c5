/*
 * Base for screens that list selectable HeaderListData items. onCreate runs initViews once the
 * base class has set the selection layout, wiring a vertical list to an empty-state view whose
 * text comes from getEmptyTextResId. setAmount then fills the amount label.
 */
package com.lanreza.paysdk.pay.mvp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.widget.EmptyRecyclerView;

abstract public class PayOptionsSelectionActivity<E extends HeaderListData> extends AbstractBasePayActivity {

    public EmptyRecyclerView recyclerView;
    public TextView amountView;

    @Override
    public int getLayoutId() {
        return R.layout.nemo_pay_act_selection;
    }

    public void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        View emptyView = findViewById(R.id.pay_layout_empty);
        TextView emptyText = findViewById(R.id.pay_iv_empty);
        // Subclasses supply the empty-state text resource; the pay_iv_empty view has to exist in
        // the layout for this call.
        emptyText.setText(getEmptyTextResId());
        amountView = findViewById(R.id.pay_tv_amount);
        setTitleText(R.string.pay_native_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PayOptionsSelectionActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setEmptyView(emptyView);
    }

    @StringRes
    public abstract int getEmptyTextResId();

    public void setAmount(String amount) {
        // A null or empty amount, or a call made before initViews, leaves the label unchanged.
        if (amountView != null && !TextUtils.isEmpty(amount)) {
            amountView.setText(amount);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so findViewById in initViews sees nemo_pay_act_selection.
        initViews();
    }
}
