/*
 * Shows one ActivityCenterEntity in full: title, formatted push time, and content rendered from
 * HTML. The entity travels through the fragment's arguments from newInstance to onCreateView,
 * while onAttach injects the presenter before any view exists. The presenter is used only to hide
 * its loading view on resume and to cancel its work on pause.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.sql.Date;

import javax.inject.Inject;

public class MessageDetailFragment extends BaseFragment implements MessageDetailContract.View2 {


    @Inject
    MessageDetailPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;


    /**
     * The entity must be Serializable; the same key is read back in onCreateView.
     */
    public static MessageDetailFragment newInstance(ActivityCenterEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_PASSENGER_ENTITY", entity);

        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        rootView = inflater.inflate(R.layout.fragment_message_detail, container, false);
        // Expects the fragment to be created through newInstance, the only place here that sets
        // the arguments Bundle; a missing entity yields null.
        ActivityCenterEntity entity = (ActivityCenterEntity)
                getArguments().getSerializable("KEY_PASSENGER_ENTITY");
        // Views must be bound before bindEntity, which writes to tvTitle, tvTime and tvContent.
        ButterKnife.bind(this, rootView);
        bindEntity(entity);
        return rootView;
    }

    /**
     * A null entity leaves all three views at their layout defaults; a null title or content
     * leaves only that view untouched.
     */
    private void bindEntity(ActivityCenterEntity entity) {
        if (entity != null) {
            if (entity.getTitle() != null) {
                tvTitle.setText(entity.getTitle());
            }
            tvTime.setText(TimeUtils.formatDate(new Date(entity.getPushTime()), "M月d日 HH:mm"));
            if (entity.getContent() != null) {
                // From Android N, fromHtml takes a flags argument; 0 is the legacy mode, matching
                // the single-argument call used on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent.setText(Html.fromHtml(entity.getContent(), 0));
                } else {
                    tvContent.setText(Html.fromHtml(entity.getContent()));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, so presenter is set before onResume and onPause call it.
        DaggerMessageDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new MessageDetailModule(this))
                .build().inject(this);
    }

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
    public void onDestroyView() {
        super.onDestroyView();
    }
}
