/*
 * Shows one advertisement image as a pager page. newInstance stores the entity in the fragment
 * arguments, and onCreateView reads it back. onCreateView then loads the entity's picture with
 * Glide and makes a tap open the entity's link in H5Activity, titled with the app name. After that
 * tap the hosting activity closes.
 */
package anda.travel.passenger.module.ad;

import anda.travel.passenger.R;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.HomeAdEntity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

public class AdFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.adImg)
    ImageView adImg;


    public static AdFragment newInstance(HomeAdEntity entity) {
        Bundle bundle = new Bundle();
        // Arguments survive re-creation of the fragment, so the entity is read back from here
        // rather than kept in a field.
        bundle.putSerializable("KEY_AD_INFO", entity);
        AdFragment adFragment = new AdFragment();
        adFragment.setArguments(bundle);
        return adFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_ad, container, false);
        final HomeAdEntity entity = (HomeAdEntity) getArguments().getSerializable("KEY_AD_INFO");
        if (entity != null) {
            // Views are bound only when an entity exists; otherwise the inflated layout is
            // returned with no image and no click handler.
            unbinder = ButterKnife.bind(this, view);
            Glide.with(getContext())
                    .load(entity.getImgUrl())
                    .placeholder(R.drawable.ad__banner_placeholder)
                    .into(adImg);

            adImg.setOnClickListener(view1 -> onAdClick(entity, view1));
        }

        return view;
    }


    private void onAdClick(HomeAdEntity entity, View view) {
        H5Activity.startWithTitle(getContext(), getString(R.string.app_name), entity.getHref());
        // Finishing the host closes the whole advertisement pop-up, not only this page.
        getActivity().finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
