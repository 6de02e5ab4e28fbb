/*
 * Six-digit code entry made of six one-character numeric EditTexts in a horizontal row. Each box's
 * text watcher moves focus forward after input and checks whether all six boxes are filled. Each
 * box's key listener handles delete on an empty box by clearing and focusing the previous box.
 * getVerificationCode joins the boxes in order, and the listener fires every time a change leaves
 * all six filled.
 */
package anda.travel.passenger.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码输入框：一排 6 个单字输入框，输满一个自动跳到下一个，
 * 空格内按删除回到上一个；6 位输满时回调 CodeInputListener
 */
public class CodeInputView extends LinearLayout {

    private static final int CODE_LENGTH = 6;

    public interface CodeInputListener {
        void onInputFinished();
    }

    private final EditText[] editTexts = new EditText[CODE_LENGTH];
    private CodeInputListener listener;

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            EditText editText = new EditText(context);
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Limits each box to one character, so the joined code is six characters long only
            // when every box holds one.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Captured per box so the watcher and the key listener know their position.
            final int index = i;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onCodeChanged(index, s);
                }
            });
            editText.setOnKeyListener((v, keyCode, event) -> onKey(index, keyCode, event));
            editTexts[i] = editText;
            // Zero width with weight 1 gives the six boxes equal shares of the row.
            addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onCodeChanged(int index, Editable s) {
        // A cleared box, for example from the delete handling, neither moves focus nor triggers
        // the listener.
        if (s.length() == 0) {
            return;
        }
        // The last box has no next box, so focus stays there.
        if (index < CODE_LENGTH - 1) {
            editTexts[index + 1].requestFocus();
        }
        // Checks the whole code rather than just this box, so boxes filled out of order still
        // finish once the sixth one is filled.
        if (getVerificationCode().length() == CODE_LENGTH && listener != null) {
            listener.onInputFinished();
        }
    }

    private boolean onKey(int index, int keyCode, KeyEvent event) {
        // Acts only on key down, so one press clears one box, and only when this box is already
        // empty and is not the first.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && editTexts[index].length() == 0 && index > 0) {
            // Clearing fires the previous box's watcher, which returns early on empty text.
            editTexts[index - 1].setText("");
            editTexts[index - 1].requestFocus();
            return true;
        }
        // All other keys fall through to normal handling.
        return false;
    }

    public void setCodeInputListener(CodeInputListener listener) {
        this.listener = listener;
    }

    /**
     * 已输入的验证码
     */
    public String getVerificationCode() {
        StringBuilder code = new StringBuilder();
        for (EditText editText : editTexts) {
            code.append(editText.getText());
        }
        return code.toString();
    }

    /**
     * 当前有焦点的输入框（都没有焦点时是第一个）
     */
    public EditText getCurrentEditText() {
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return editText;
            }
        }
        return editTexts[0];
    }
}
