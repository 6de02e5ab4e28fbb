/*
 * A compound search bar for entering an address: a city label, an icon, a text field with a
 * loading spinner and a clear button, and a cancel button. It inflates its own layout into itself,
 * then routes user actions to a single OnActionListener. Text edits are trimmed and reported as
 * keywords, and taps on clear, cancel and the city label become listener callbacks. The host sets
 * the listener, hint, icon and city, and calls showLoading and hideLoading while it searches.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AddressInputView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private View rootView;
    private ImageView iconView;
    private TextView cityView;
    private EditText inputView;
    private View loadingView;
    private View cleanView;
    private TextView cancelView;
    private OnActionListener listener;

    /**
     * Only the XML-inflation constructor exists, so this view has to be created from a layout.
     */
    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    private void initViews(Context context) {
        // Passing this as the root attaches the inflated layout to this LinearLayout, so rootView
        // is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.lay_select_addrees_input, this);
        iconView = (ImageView) rootView.findViewById(R.id.iv_select_address_icon);
        cityView = (TextView) rootView.findViewById(R.id.tv_select_address_city);
        inputView = (EditText) rootView.findViewById(R.id.et_select_address_input);
        loadingView = rootView.findViewById(R.id.pb_select_address_loading);
        cleanView = rootView.findViewById(R.id.iv_select_address_clean_input);
        cancelView = (TextView) rootView.findViewById(R.id.tv_select_address_cancel);

        // This view is its own TextWatcher and click listener, and onClick tells the three
        // clickable children apart by their ids.
        inputView.addTextChangedListener(this);
        cleanView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        cityView.setOnClickListener(this);
    }

    public void setHint(int hint) {
        inputView.setHint(hint);
    }

    public void setImgIcon(int id){
        iconView.setImageResource(id);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_address_clean_input) {
            // Clearing the text fires afterTextChanged first, which hides the clear button and
            // reports an empty keyword before the confirm callback below runs.
            inputView.getEditableText().clear();
            onCleanClicked();
        } else if (view.getId() == R.id.tv_select_address_cancel) {
            onCancelClicked();
        } else if (view.getId() == R.id.tv_select_address_city) {
            onCityClicked();
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.listener = onActionListener;
    }

    /**
     * An empty or null city shows a fixed placeholder label instead.
     */
    public void setCity(String city, boolean isCityAvailable) {
        if (!TextUtils.isEmpty(city)) {
            cityView.setText(city);
        } else {
            cityView.setText("选择城市");
        }
    }

    /**
     * Returns whatever the label shows, so the placeholder text is returned when no city has been
     * set.
     */
    public String getCity() {
        return cityView.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so whitespace-only input counts as empty: typing "  " hides the
        // clear button and reports "".
        String text = s.toString().trim();

        // Both branches notify the listener, and only the clear button's visibility differs.
        // INVISIBLE keeps the button's space in the layout.
        if (text.length() == 0) {
            cleanView.setVisibility(INVISIBLE);
            notifyInputChanged(text);
            return;
        }

        cleanView.setVisibility(VISIBLE);
        notifyInputChanged(text);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    private void onCityClicked() {
        if (listener != null) {
            listener.onCityClicked();
        }
    }

    private void notifyInputChanged(String keyword) {
        if (listener != null) {
            listener.onInputChanged(keyword);
        }
    }

    /**
     * The clear button is reported to the host through onConfirmClicked.
     */
    private void onCleanClicked() {
        if (listener != null) {
            listener.onConfirmClicked();
        }
    }

    private void onCancelClicked() {
        if (listener != null) {
            listener.onBackClicked();
        }
    }

    /**
     * Each callback is skipped while no listener is set, because every notify method checks for
     * null first.
     */
    public interface OnActionListener {
        void onCityClicked();

        void onInputChanged(String keyword);

        void onBackClicked();

        void onConfirmClicked();
    }
}
