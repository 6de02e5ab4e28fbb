/*
 * EditText that, once setupInput is called, uppercases letters and keeps a space after every four
 * characters. The watcher rebuilds the grouped text from the space-free content on each change.
 * getRawText strips the spaces back out.
 */
package anda.travel.passenger.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 税号输入框：字母转大写，每 4 位之间显示一个空格；
 * getRawText() 取去掉空格的内容
 */
public class HPEditText extends AppCompatEditText {

    private static final int GROUP = 4;

    public HPEditText(Context context) {
        super(context);
    }

    public HPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始按税号格式输入
     */
    public void setupInput() {
        // Replaces any filters already set with the all-caps filter.
        setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatGroups(s);
            }
        });
    }

    private void formatGroups(Editable s) {
        // Rebuilds from the text without spaces, so spaces the user types or deletes are reapplied
        // consistently.
        String raw = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            // For example, ABCDEFGHI becomes ABCD EFGH I.
            if (i > 0 && i % GROUP == 0) {
                formatted.append(' ');
            }
            formatted.append(raw.charAt(i));
        }
        // Replacing the text retriggers this watcher; the equality check stops that second pass
        // from changing anything.
        if (!formatted.toString().equals(s.toString())) {
            s.replace(0, s.length(), formatted);
        }
    }

    /**
     * 去掉空格的输入内容
     */
    public String getRawText() {
        return getText().toString().replace(" ", "");
    }
}
