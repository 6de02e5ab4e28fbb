/*
 * Compound input row for address search, with an icon, a city label, a text field, a loading
 * indicator, a clear button and a cancel label, all inflated from one layout. It watches the text
 * field and reports every trimmed text change to an optional listener. Clicks on the clear button,
 * cancel label and city label become listener callbacks. Callers set the hint, icon and city text
 * through setters and reach the text field through the public input field.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewAddressInputView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private View rootView;
    private ImageView iconView;
    private TextView cityView;
    /**
     * Public so the owning fragment can set a focus listener, clear focus and reset the text
     * directly.
     */
    public EditText input;
    private View loadingView;
    private View cleanButton;
    private TextView cancelView;

    private OnActionListener actionListener;

    public NewAddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setOnActionListener(OnActionListener onActionListener){
        this.actionListener = onActionListener;
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout's children here, so findViewById on
        // rootView finds them.
        rootView = LayoutInflater.from(context).inflate(R.layout.lay_select_address_input_new, this);
        iconView = (ImageView) rootView.findViewById(R.id.iv_select_address_icon);
        cityView = (TextView) rootView.findViewById(R.id.tv_select_address_city);
        input = (EditText) rootView.findViewById(R.id.et_select_address_input);
        loadingView = rootView.findViewById(R.id.pb_select_address_loading);
        cleanButton = rootView.findViewById(R.id.iv_select_address_clean_input);
        cancelView = (TextView) rootView.findViewById(R.id.tv_select_address_cancel);
        input.addTextChangedListener(this);

        cleanButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        cityView.setOnClickListener(this);
    }

    public void setHint(int resId) {
        input.setHint(resId);
    }

    public void setImgIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public String getCity() {
        return cityView.getText().toString();
    }

    /**
     * isNetLocation has no effect; only the label text changes.
     */
    public void setCity(String city, boolean isNetLocation) {
        cityView.setText(city);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace is trimmed first, so "  " counts as empty: the loader hides, the clear button
        // becomes INVISIBLE but keeps its space, and the listener still gets the empty keyword. A
        // non-empty keyword shows both and is forwarded as well.
        String keyword = s.toString().trim();
        if (keyword.length() == 0) {
            loadingView.setVisibility(View.GONE);
            cleanButton.setVisibility(View.INVISIBLE);
            notifyTextChanged(keyword);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            cleanButton.setVisibility(View.VISIBLE);
            notifyTextChanged(keyword);
        }
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_select_address_clean_input) {
            // Clearing the text fires afterTextChanged with an empty keyword first, so the
            // listener sees onTextChange("") before onClean.
            input.getEditableText().clear();
            onCleanClicked();
        } else if (v.getId() == R.id.tv_select_address_cancel) {
            onCancelClicked();
        } else if (v.getId() == R.id.tv_select_address_city) {
            onCityClicked();
        }
    }

    private void onCleanClicked() {
        if (actionListener != null) {
            actionListener.onClean();
        }
    }

    private void onCancelClicked() {
        if (actionListener != null) {
            actionListener.onCancel();
        }
    }

    private void onCityClicked() {
        if (actionListener != null) {
            actionListener.onCityClick();
        }
    }

    /**
     * With no listener set, text changes only update the loader and the clear button.
     */
    private void notifyTextChanged(String keyword) {
        if (actionListener != null) {
            actionListener.onTextChange(keyword);
        }
    }

    public interface OnActionListener {

        void onCityClick();

        void onTextChange(String keyword);

        void onCancel();

        void onClean();
    }
}
