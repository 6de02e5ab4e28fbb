/*
 * Shows help topics in a list, with rows for feedback and for calling support. onAttach injects
 * the presenter through DaggerCustomComponent and passes this fragment in as the view. onResume
 * asks the presenter to fetch the list, and the result comes back through showCustoms into the
 * adapter. onPause calls onCancel2. Tapping an item opens an H5 page with that item's link.
 * Tapping call asks for confirmation before dialing.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.module.custom.adapter.ProblemAdapter;
import anda.travel.passenger.module.custom.feedback.FeedbackActivity;
import anda.travel.passenger.module.vo.CustomVO;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.view.dialog.BaseDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class CustomFragment extends BaseFragment implements CustomContract.View2 {

    public static CustomFragment newInstance() {
        Bundle args = new Bundle();
        CustomFragment fragment = new CustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initRecyclerView. It must exist before initListeners attaches the item click
     * listener.
     */
    private ProblemAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_custom, container, false);
        ButterKnife.bind(this, rootView);

        // This order is required: initListeners dereferences the adapter that initRecyclerView
        // creates.
        initRecyclerView();

        initListeners();

        return rootView;
    }

    private void initRecyclerView() {
        adapter = new ProblemAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener((position, view, model) -> onItemClick(position, view, model));
    }

    /**
     * Only the model's link URL is used. The position and view are ignored.
     */
    private void onItemClick(int position, View view, CustomVO model) {
        // 查看问题详情
        H5Activity.startWithType(getContext(), HelpTopic.COMMON_PROBLEMS, model.getLinkUrl());
    }

    /**
     * Filled in onAttach, which runs before onCreateView and onResume use it.
     */
    @Inject
    CustomPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module receives this fragment as View2, so the presenter's callbacks land here.
        DaggerCustomComponent.builder().appComponent(Application.getAppComponent())
                .module(new CustomModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Calling the presenter's hideLoadingView starts the list request. Running it in each
        // onResume reloads the list whenever the screen returns to the front.
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onResume: each time the screen leaves the front, the presenter's onCancel2
        // runs.
        presenter.onCancel2();
    }

    @OnClick({R.id.ll_feedback, R.id.ll_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                //意见反馈
                FeedbackActivity.start(getContext());

                break;
            case R.id.ll_call:
                //使用系统拨号
                String contactPhone = getString(R.string.app_config_contact_us_phone);
                if(SysConfigManager.getInstance().getSysConfig().getServerPhone() != null) {
                    contactPhone = SysConfigManager.getInstance().getSysConfig().getServerPhone();
                }
                // A final copy is needed because the lambda below cannot capture contactPhone,
                // which is reassigned above.
                final String phone = contactPhone;
                // The prompt shows the number. Confirming dials it and closes the dialog, and
                // cancelling only closes the dialog.
                new ConfirmDialog(getContext(), null, getString(R.string.whether_call, contactPhone))
                        .setPositiveListener(dialog -> callPhone(phone, dialog))
                        .setNegativeListener(Dialog::dismiss)
                        .show();

                break;
        }
    }

    /**
     * Closes the dialog only after the dial request has been handed to PhoneUtils.
     */
    private void callPhone(String tel, BaseDialog dialog) {
        PhoneUtils.callPhone(getContext(), tel);
        dialog.dismiss();
    }


    @Override
    public void showCustoms(List<CustomVO> entities) {
        // Replaces the adapter contents with the delivered list.
        adapter.setAll(entities);
    }
}
