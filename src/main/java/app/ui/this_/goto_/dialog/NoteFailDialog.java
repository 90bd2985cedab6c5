package app.ui.this_.goto_.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanreza.paysdk.R;

/**
 * Shows a failure notice with an OK button that dismisses it.
 */
public class NoteFailDialog extends BaseDialog {
    public String content;
    public TextView contentText;

    public NoteFailDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        View contentView = this.dialog.getLayoutInflater().inflate(R.layout.nemo_pay_dialog_note_fail, null);
        this.contentText = (TextView) contentView.findViewById(R.id.dialog_content);

        // This runs inside the super constructor before content can be assigned, so content is
        // null here. Text set later has to go through contentText.
        this.contentText.setText(this.content);
        ((Button) contentView.findViewById(R.id.dialog_ok_Btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while the context is valid and the dialog is showing.
                NoteFailDialog.this.dismissDialog();
            }
        });
        return contentView;
    }
}
