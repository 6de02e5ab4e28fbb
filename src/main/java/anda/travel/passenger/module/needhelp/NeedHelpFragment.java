/*
 * Lets a passenger file a complaint about an order and follow its handling. onResume asks the
 * presenter for the order's comment; showComment then either shows the existing complaint with its
 * status and result, or, when there is none or its status is 4, shows a tag list plus a free-text
 * "other" reason and asks for tags. Submitting requires at least one reason and text for a checked
 * "other", then passes orderUuid, the selected tag names and the text to the presenter. The
 * hotline row opens a confirm dialog that dials serverPhone.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.module.needhelp.adapter.NeedHelpTagAdapter;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.util.MaxLengthFilter;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

/**
 * 接待帮助页面
 */

public class NeedHelpFragment extends BaseFragment implements NeedHelpContract.View2 {
    /**
     * Assigned by NeedHelpActivity right after the fragment is added, before onResume uses it.
     */
    public String orderUuid;


    @Inject
    NeedHelpPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_processing)
    TextView tvProcessing;
    @BindView(R.id.img_processing)
    ImageView imgProcessing;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(R.id.tv_company_result)
    TextView tvCompanyResult;
    @BindView(R.id.ll_compain_has_been_processed)
    LinearLayout llCompainHasBeenProcessed;

    private NeedHelpTagAdapter tagAdapter;

    /**
     * These live in the list header rather than the fragment layout, so they are found by hand
     * instead of being bound.
     */
    private CheckBox otherCheckBox;
    private EditText otherEditText;
    /**
     * Number shown in tvNumber and dialed by callHotline; chosen once in initViews.
     */
    private String serverPhone;


    public static NeedHelpFragment newInstance() {
        Bundle args = new Bundle();
        NeedHelpFragment fragment = new NeedHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        rootView = inflater.inflate(R.layout.fragment_needhelp, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // Falls back to the app's string resource when the system config has no server phone.
        if (SysConfigManager.getInstance().getSysConfig().getServerPhone() != null) {
            serverPhone = SysConfigManager.getInstance().getSysConfig().getServerPhone();
            tvNumber.setText(serverPhone);
        } else {
            serverPhone = getString(R.string.app_config_contact_us_phone);
            tvNumber.setText(serverPhone);
        }

        tagAdapter = new NeedHelpTagAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with the RecyclerView as parent but not attached, so it gets the list's layout
        // params; the adapter then shows it as a header above the tags.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_other_edit, recyclerView, false);
        otherCheckBox = (CheckBox) header.findViewById(R.id.check_other);
        otherEditText = (EditText) header.findViewById(R.id.edit_complain);

        otherCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onOtherReasonChecked(buttonView, isChecked));
        header.findViewById(R.id.otherReason_ll).setOnClickListener(v -> toggleOtherReason(v));

        tagAdapter.addHeaderView(header);
        recyclerView.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener((position, view, tag) -> onTagSelected(position, view, tag));

        // Caps the free-text reason through MaxLengthFilter with a limit of 200.
        otherEditText.setFilters(new InputFilter[]{
                new MaxLengthFilter(200)
        });
    }

    /**
     * "Other" and the tags exclude each other: checking "other" clears every tag and redraws the
     * list, and the text box is visible only while "other" is checked.
     */
    private void onOtherReasonChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            tagAdapter.resetChecked();
            tagAdapter.notifyDataSetChanged();

            otherEditText.setVisibility(View.VISIBLE);
        } else
            otherEditText.setVisibility(View.GONE);
    }

    /**
     * Tapping anywhere on the header row flips the checkbox, which then runs onOtherReasonChecked
     * through its listener.
     */
    private void toggleOtherReason(View v) {
        otherCheckBox.setChecked(!otherCheckBox.isChecked());
    }

    /**
     * Unchecks "other" first, hiding the text box if it was checked, then lets the adapter flip
     * this tag's state.
     */
    private void onTagSelected(int position, View view, TagVO tagVO) {
        otherCheckBox.setChecked(false);
        tagAdapter.toggleChecked(position, view, tagVO);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onResume, so presenter is ready when the comment
        // is loaded.
        DaggerNeedHelpComponent.builder()
                .appComponent(Application.getAppComponent())
                .needHelpModule(new NeedHelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
        // Reloads the comment on every resume, so coming back to the screen refreshes the
        // complaint status.
        presenter.loadComment(orderUuid);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @OnClick({R.id.btn_commit, R.id.ll_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contract:
                // The dialog text embeds serverPhone; the positive button dismisses and dials, the
                // negative one only dismisses.
                new ConfirmDialog(getContext(), getString(R.string.call_customer_hot, serverPhone), null)
                        .setNegativeListener(dialog -> dialog.dismissDialog())
                        .setPositiveListener(dialog -> callHotline(dialog)).show();
                break;
            case R.id.btn_commit:

                String selectedTagNames = tagAdapter.getSelectedTagNames();
                // Example: no tag and "other" unchecked stops here; one tag with "other" unchecked
                // passes even with an empty text box, since the text is checked only when "other"
                // is on.
                if (selectedTagNames.isEmpty() && !otherCheckBox.isChecked()) {
                    showToast(R.string.least_one_tag);
                    return;
                }

                if (otherCheckBox.isChecked() && otherEditText.getText().toString().isEmpty()) {
                    showToast(R.string.input_complain_reason);
                    return;
                }

                // The presenter gets the tag names as one string built by the adapter, plus the
                // raw text of the edit box.
                presenter.submitComment(orderUuid, selectedTagNames, otherEditText.getText().toString());
                break;
        }
    }

    private void callHotline(BaseDialog dialog) {
        dialog.dismissDialog();
        PhoneUtils.callPhone(getContext(), serverPhone);
    }

    /**
     * Shows the tag list, hides the processing panel, and replaces the adapter's items through
     * setAll.
     */
    @Override
    public void showTags(List<TagVO> list) {
        recyclerView.setVisibility(View.VISIBLE);
        llProcessing.setVisibility(View.GONE);
        tagAdapter.setAll(list);
    }

    @Override
    public void showComment(CommentEntity commentEntity) {
        // no complaint yet is treated as status 4
        int status = commentEntity == null ? 4 : commentEntity.getStatus();
        // commentEntity is non-null in the branches below, since null was mapped to 4. Statuses 1
        // and 2 show the complaint as in progress, with the text falling back to remark when
        // contents is empty; any status outside 1 to 4 leaves the views as they are.
        if (status == 1 || status == 2) {

            tvCompanyTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llCompainHasBeenProcessed.setVisibility(View.GONE);
            tvComplaint.setText(TextUtils.isEmpty(commentEntity.getContents()) ? commentEntity.getRemark() : commentEntity.getContents());
            tvProcessing.setText(getString(R.string.complain_status_doing));

            btnCommit.setVisibility(View.GONE);
        } else if (status == 3) {

            // Status 3 swaps in the handled icon, reveals the result panel and fills the company's
            // result, using an empty string when it is null.
            imgProcessing.setImageResource(R.drawable.help_yichuli);
            tvCompanyTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llCompainHasBeenProcessed.setVisibility(View.VISIBLE);
            tvProcessing.setText(getString(R.string.complain_status_done));
            tvComplaint.setText(TextUtils.isEmpty(commentEntity.getContents()) ? commentEntity.getRemark() : commentEntity.getContents());
            tvCompanyResult.setText(commentEntity.getResult() == null ? "" : commentEntity.getResult());

            btnCommit.setVisibility(View.GONE);
        } else if (status == 4) {
            // Status 4 reopens the form with the submit button and asks the presenter for the tags
            // to choose from.
            tvCompanyTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            llProcessing.setVisibility(View.GONE);
            tvCompanyResult.setVisibility(View.GONE);

            btnCommit.setVisibility(View.VISIBLE);
            presenter.loadTags();
        }
    }

    /**
     * Switches to the in-progress panel with the given message as the complaint text and hides the
     * form and submit button.
     */
    @Override
    public void showMessage(String message) {
        recyclerView.setVisibility(View.GONE);
        llProcessing.setVisibility(View.VISIBLE);
        tvProcessing.setText(getString(R.string.complain_status_doing));
        tvComplaint.setText(message);
        btnCommit.setVisibility(View.GONE);
        showToast(R.string.receive_complain);
    }

    /**
     * showLoading and hideLoading forward to BaseFragment's loading view.
     */
    @Override
    public void showLoading(boolean cancelable) {
        showLoadingView2(cancelable);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
