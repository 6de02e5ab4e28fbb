/*
 * Lets the user build a short message by tapping tags in a three-column grid and sends it from the
 * header's right button. onAttach injects the presenter, onResume asks it to load tags, and
 * showTags fills the adapter. Tag selection lives in TagAdapter's static flag map; onTagClicked
 * toggles a flag and updateContent rebuilds the text and remaining-character count from all flags.
 * Sending passes the shown text to the presenter and closes the activity.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.sendword.adapter.TagAdapter;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SendwordFragment extends BaseFragment implements SendwordContract.View2 {

    /**
     * Characters still free out of 20; updateContent recomputes it from the selected tags and
     * onTagClicked checks new tags against it.
     */
    private int maxLength = 20;

    @Inject
    SendwordPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.rv_money)
    RecyclerView rvMoney;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_nums)
    TextView tvNums;

    private TagAdapter adapter;

    public static SendwordFragment newInstance() {
        Bundle bundle = new Bundle();
        SendwordFragment fragment = new SendwordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife must bind before setupAdapter and the header lookup, since both use the
        // bound views.
        rootView = inflater.inflate(R.layout.fragment_sendword, container, false);
        ButterKnife.bind(this, rootView);
        setupAdapter();
        headView.findViewById(R.id.tx_head_right).setOnClickListener(this::onSendClicked);
        return rootView;
    }

    /**
     * Sends whatever tvContent shows, which is the placeholder text when no tag is chosen, then
     * finishes the activity at once without waiting on the presenter.
     */
    private void onSendClicked(View view) {
        presenter.sendWord(tvContent.getText().toString());
        getActivity().finish();
    }

    private void setupAdapter() {
        adapter = new TagAdapter(getContext());
        rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMoney.setAdapter(adapter);
        adapter.setOnTagClickListener(this::onTagClicked);
    }


    /**
     * Deselecting always succeeds; selecting is refused with a toast when the tag is longer than
     * the characters left. With 20 free and tags of 3 and 5 already chosen, 12 remain, so a
     * 13-character tag is rejected.
     */
    private void onTagClicked(int i, View view, TagVO tag) {
        if (TagAdapter.getSelectedStates().get(i)) {
            TagAdapter.getSelectedStates().put(i, false);
        } else {
            if (maxLength < tag.getTagName().length()) {
                showToast(R.string.more_than_length);
                return;
            }
            TagAdapter.getSelectedStates().put(i, true);
        }
        adapter.notifyDataSetChanged();
        updateContent();
    }

    /**
     * Injection runs here so the presenter is set before onResume uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerSendwordComponent.builder()
                .appComponent(Application.getAppComponent())
                .sendwordModule(new SendwordModule(this))
                .build().inject(this);
    }

    /**
     * The presenter's hideLoadingView fetches the tag list, so tags reload each time the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @Override
    public void showTags(List<TagVO> tags) {
        adapter.setData(tags);
    }

    /**
     * Starts again from 20 and subtracts each selected tag's length while joining the names in
     * list order, with no separator.
     */
    private void updateContent() {

        maxLength = 20;

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TagAdapter.getSelectedStates().get(i)) {
                builder.append(adapter.getData().get(i).getTagName());
                maxLength = maxLength - adapter.getData().get(i).getTagName().length();
            }
        }
        // With nothing selected the placeholder text is shown and the count reads 20.
        if (!builder.toString().isEmpty()) {
            tvNums.setText(String.format(Locale.CHINA, "%d", maxLength));
            tvContent.setText(builder.toString());
        } else {
            tvContent.setText(getString(R.string.sendword_to_driver));
            tvNums.setText(String.format(Locale.CHINA, "%d", maxLength));
        }
    }
}
