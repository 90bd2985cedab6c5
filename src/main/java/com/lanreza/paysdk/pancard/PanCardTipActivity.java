/*
 * Shows a tip screen before the PAN card upload. The upload button hands this activity's own
 * launch intent, with its "mid" and "isDebug" extras, to the upload screen and then closes this
 * screen. The back icon first reports a null result to the listener stored in
 * ListenerHolder.instance, if one is set, and then closes this screen.
 */
package com.lanreza.paysdk.pancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreza.paysdk.PanCardInfoListener;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.base.BaseFragmentActivity;

import app.pay.class_.ListenerHolder;

public class PanCardTipActivity extends BaseFragmentActivity implements View.OnClickListener {

    public TextView uploadButton;
    public ImageView backIcon;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_go_to_upload) {
            // The launch intent is reused, so the upload screen receives the same extras without
            // copying them one by one.
            PanCardUploadActivity.start(this, getIntent());
            finish();
        } else if (view.getId() == R.id.back_ic) {
            final PanCardInfoListener panCardListener = ListenerHolder.instance.panCardListener;
            if (panCardListener != null) {
                // A null argument tells the listener that the user left without giving any info.
                // When no listener is registered, the screen simply closes.
                panCardListener.onGetInfo(null);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nemo_pay_act_pan_card_upload_tip);
        uploadButton = findViewById(R.id.btn_go_to_upload);
        backIcon = findViewById(R.id.back_ic);

        uploadButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    /**
     * Starts nothing when context is null or mid is null or empty; mid travels as "mid" and
     * debugMode as "isDebug".
     */
    public static void start(Context context, boolean debugMode, String mid) {
        if (context != null && !TextUtils.isEmpty(mid)) {
            Intent intent = new Intent(context, PanCardTipActivity.class);
            intent.putExtra("mid", mid);
            intent.putExtra("isDebug", debugMode);
            context.startActivity(intent);
        }
    }
}
