/*
 * Edit field that formats typed digits as MM/YY, putting a slash after every second character and
 * cutting the text to five characters. A TextWatcher works in two steps. In onTextChanged it
 * records where the cursor should land, and when a deletion removed only a slash it also removes
 * the digit before it. In afterTextChanged it reformats via formatExpiry, rewrites the text if it
 * changed, restores the cursor and reports the result to the ExpiryTextChangeListener. getMonth
 * and getYear split the shown text on the slash.
 */
package com.lanreza.paysdk.pay.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanreza.paysdk.R;

public class CardExpiryEditView extends AppCompatEditText {

    /**
     * Last string produced by afterTextChanged; onTextChanged compares deletions against its
     * digits.
     */
    public String formattedText;
    /**
     * Cursor target set in onTextChanged and applied after setText in afterTextChanged, clamped to
     * the new text length.
     */
    public int cursorPosition;
    public ExpiryTextChangeListener textChangeListener;

    public CardExpiryEditView(Context context) {
        super(context);
        setupTextWatcher();
    }

    public CardExpiryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }
    public CardExpiryEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextWatcher();
    }

    public final void setupTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A multi-character change at position 0 while the cursor sits at 0, as when the
                // whole text is replaced, leaves cursorPosition untouched.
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
                    // Deleting only the slash leaves the same digits as the last formatted text,
                    // so reformatting would put the slash straight back. Instead the character
                    // before the deletion point is removed. Example: deleting the slash in "12/"
                    // at start 2 removes index 1, giving "1/", which afterTextChanged reformats to
                    // "1".
                    if(value.equals(formattedText.replaceAll("/", ""))){//重复处理
                        StringBuilder builder = new StringBuilder(formattedText);
                        --cursorPosition;
                        builder.deleteCharAt(cursorPosition);
                        setText(builder.toString());
                    }
                } else {//新增
                    // For inserts the cursor goes to the end of the inserted text, one further
                    // when that end is even so it lands past the slash added after a pair.
                    // Example: typing the second digit at start 1 gives 2, so the cursor goes to 3
                    // in "12/".
                    cursorPosition = (count + start) % 2 == 0 ? count + start + 1 : count + start;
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
                String newValue = formatExpiry(CardExpiryEditView.this, value);
                formattedText = newValue;
                if(!newValue.equals(value)){
                    setText(newValue);
                    int position = Math.min(cursorPosition, newValue.length());
                    setSelection(position);
                }
                if(textChangeListener != null) {
                    textChangeListener.onFormatted(newValue);
                }
            }
        });
    }

    /**
     * Each even-position digit is followed by a slash, then the result is cut to five characters.
     * For example "1234" becomes "12/34/" and then "12/34", and "123456" is also cut to "12/34".
     * Empty or slash-only input gives "".
     */
    public static String formatExpiry(CardExpiryEditView editText, String value) {
        String ret = "";
        if(!TextUtils.isEmpty(value)) {
            String raw = value.replaceAll("/", "");
            if (!TextUtils.isEmpty(raw)) {
                StringBuilder builder = new StringBuilder();
                for (int i = 1; i <= raw.length(); i++) {
                    if (i % 2 == 0) {
                        builder.append(raw.charAt(i - 1) + "/");
                    } else {
                        builder.append(raw.charAt(i - 1));
                    }
                }
                int length = builder.length();
                if (length > 5) {//MM/YY
                    ret = builder.substring(0, 5);
                } else {
                    ret = builder.toString();
                }
            }
        }
        return ret;
    }

    public String getTextTrim() {
        return getText().toString().replaceAll("/", "");
    }

    private String[] getTextParts() {
        // String.split drops trailing empty strings, so "12/" yields only ["12"]; the month and
        // year getters therefore need two parts.
        String value = super.getText().toString();
        if(TextUtils.isEmpty(value)) {
            return null;
        }
        return value.split("/");
    }

    public String getMonth() {
        String[] parts = getTextParts();
        // The month is returned only once a slash exists and the first part has exactly two
        // characters: "12/3" gives "12", "1" and "1/2" give null.
        if(parts == null || (parts.length <= 1)) {
            return null;
        }
        String ret = parts[0];
        if(ret != null && (ret.length() == 2)) {
            return ret;
        } else {
            return null;
        }
    }

    public String getYear() {
        String[] parts = getTextParts();
        if(parts == null || (parts.length <= 1)) {
            return null;
        }
        String ret = parts[1];
        // The two-digit year is inserted into the pay_card_year string resource, so the returned
        // text depends on that resource, not only on the typed digits.
        if(ret != null && (ret.length() == 2)) {
            return getResources().getString(R.string.pay_card_year, ret);
        } else {
            return null;
        }
    }

    public void setTextChangeListener(ExpiryTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public interface ExpiryTextChangeListener {
        void onFormatted(String formattedText);
    }

}
