/*
 * Fragment where the user picks one reason for cancelling an order and submits it. onAttach
 * injects the presenter, onCreateView binds the views and builds the list with a header, each
 * onResume asks the presenter for tags and onPause calls its onCancel2; the presenter answers
 * through showTags and finish2. The tapped reason's name is kept in selectedReason, and submitting
 * is refused with a toast while it is null.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.widget.HeadView;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CancelOrderReasonFragment extends BaseFragment implements CancelOrderReasonContract.View2 {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rv_cancel_order_reason_list)
    RecyclerView mRvCancelOrderReasonList;
    private CancelOrderReasonAdapter adapter;
    @Inject
    CancelOrderReasonPresenter presenter;
    /**
     * Starts empty so a tap before any tags arrive changes no flags; showTags swaps in the
     * presenter's list.
     */
    private List<TagVO> tags = new ArrayList<>();
    private String selectedReason;
    private String orderUuid;


    public static CancelOrderReasonFragment newInstance(String orderUuid, int subStatus) {

        Bundle args = new Bundle();
        CancelOrderReasonFragment fragment = new CancelOrderReasonFragment();
        args.putString("KEY_ORDER_UUID", orderUuid);
        args.putInt("KEY_SUBSTATUS", subStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cancel_order_reason, container, false);
        ButterKnife.bind(this, rootView);
        orderUuid = getArguments().getString("KEY_ORDER_UUID");
        adapter = new CancelOrderReasonAdapter(getContext());
        mRvCancelOrderReasonList.setAdapter(adapter);
        mRvCancelOrderReasonList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with the list as parent for its layout params but not attached, because the
        // adapter adds it as a header row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lay_cancel_order_header, mRvCancelOrderReasonList, false);
        adapter.addHeaderView(view);
        adapter.setOnItemClickListener(this::onTagSelected);
        return rootView;
    }

    /**
     * Marks only the tapped position as selected and clears the rest, then records the tapped
     * item's name; for example, tapping index 1 of 3 leaves the flags false, true, false. With an
     * empty list the loop never runs and selectedReason keeps its old value.
     */
    private void onTagSelected(int position, View view, TagVO item) {
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).setSelected(i == position);
            selectedReason = item.getTagName();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onResume and onClick can use presenter; the module hands
        // this fragment to the presenter as its view.
        DaggerCancelOrderReasonComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CancelOrderReasonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tags are requested on every resume, so returning to the screen reloads the list.
        presenter.loadTags();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: each load started on resume is followed by onCancel2 on pause.
        presenter.onCancel2();
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        if (selectedReason == null) {
            showToast(R.string.not_select_reason_hint);
            return;
        }
        presenter.submit(orderUuid, selectedReason);
    }

    @Override
    public void showTags(List<TagVO> tags) {
        this.tags = tags;
        adapter.setData(tags);
    }

    @Override
    public void finish2() {
        getActivity().finish();
    }
}
