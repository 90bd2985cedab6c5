/*
 * Edit field that groups a card number into blocks of four separated by dashes, with no trailing
 * dash and no length cap. Its TextWatcher works like the expiry field's. onTextChanged sets the
 * cursor target and collapses a deletion that removed only a dash. afterTextChanged reformats with
 * formatNumber, rewrites and repositions the text when it changed, then reports to the
 * NumberTextChangeListener.
 */
package com.lanreza.paysdk.pay.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CardNumberEditView extends AppCompatEditText {

    /**
     * Last formatted text; deletions in onTextChanged compare their remaining digits against it.
     */
    public String formattedText;
    public int cursorPosition;
    public NumberTextChangeListener textChangeListener;

    public CardNumberEditView(Context context) {
        super(context);
        setupTextWatcher();
    }

    public CardNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }
    public CardNumberEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTextWatcher();
    }

    public final void setupTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, final int count) {
                // A multi-character change at position 0 with the cursor at 0, such as a full text
                // replacement, keeps the previous cursor target.
                if(start == 0 && count > 1 && getSelectionStart() == 0){
                    return;
                }
                String value = getTextTrim();
                if(TextUtils.isEmpty(value)) {
                    return;
                }
                if(before > 0 && count == 0) {//删除
                    cursorPosition = start;
                    if(TextUtils.isEmpty(formattedText)){
                        return;
                    }
                    // If only a dash was deleted, the digits still match the last formatted text
                    // and the dash would come back, so the preceding digit is removed instead.
                    // Example: deleting the dash in "1234-5" at start 4 removes index 3, leaving
                    // "123-5", which is reformatted to "1235".
                    if(value.equals(formattedText.replaceAll("-", ""))){//重复处理
                        StringBuilder builder = new StringBuilder(formattedText);
                        --cursorPosition;
                        builder.deleteCharAt(cursorPosition);
                        setText(builder.toString());
                    }
                } else {//新增
                    // Positions 5, 10 and 15 follow a dash inserted after a block, so an insert
                    // ending there moves the cursor one further. Example: typing the fifth digit
                    // into "1234" at start 4 gives 5, so the cursor goes to 6 in "1234-5".
                    cursorPosition = (count + start) % 5 == 0 ? count + start + 1 : count + start;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = getText().toString();
                if(TextUtils.isEmpty(value)) {
                    if(textChangeListener != null) {
                        textChangeListener.onFormatted("");
                    }
                    return;
                }
                String newValue = formatNumber(CardNumberEditView.this, value);
                formattedText = newValue;
                if(!newValue.equals(value)){
                    setText(newValue);
                    // Clamped because the recorded target can lie past the end of the rewritten,
                    // possibly shorter text.
                    int position = Math.min(cursorPosition, newValue.length());
                    setSelection(position);
                }
                if(textChangeListener != null) {
                    textChangeListener.onFormatted(newValue);
                }
            }
        });
    }

    public static String formatNumber(CardNumberEditView editText, String value) {
        String ret;
        if(!TextUtils.isEmpty(value)) {
            String raw = value.replaceAll("-", "");
            if (!TextUtils.isEmpty(raw)) {
                StringBuilder builder = new StringBuilder();
                for (int i = 1; i <= raw.length(); i++) {
                    // A dash follows every fourth digit except the last one, so "12345678" becomes
                    // "1234-5678" and "12345" becomes "1234-5".
                    if ((i % 4 == 0) && (i != raw.length())) {
                        builder.append(raw.charAt(i - 1) + "-");
                    } else {
                        builder.append(raw.charAt(i - 1));
                    }
                }
                ret = builder.toString();
            } else {
                ret = "";
            }
        } else {
            ret = "";
        }
        return ret;
    }

    public String getTextTrim() {
        return getText().toString().replaceAll("-", "");
    }

    public void setTextChangeListener(NumberTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public interface NumberTextChangeListener {
        void onFormatted(String formattedText);
    }
}
