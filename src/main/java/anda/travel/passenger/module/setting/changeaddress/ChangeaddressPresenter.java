/*
 * Loads the user's saved addresses from the repository and passes them to the view.
 * hideLoadingView subscribes to repository.getAddresses and keeps the subscription in disposables.
 * On success the raw list is converted to AddressVO items for showAddressList; on failure the
 * error goes to showErrorRes with the network error string. onCancel2 simply calls the
 * BasePresenter version.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChangeaddressPresenter extends BasePresenter implements ChangeaddressContract.Presenter {


    private ChangeaddressContract.View2 view;
    private AddressRepositoryImpl repository;


    @Inject
    public ChangeaddressPresenter(ChangeaddressContract.View2 view, AddressRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;

    }


    // Loads the saved addresses and hands them to the view
    @Override
    public void hideLoadingView() {
        disposables.add(
                repository.getAddresses()
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::onAddressesLoaded, this::onLoadError));

    }



    private void onAddressesLoaded(ArrayList addresseList) {
        ArrayList<AddressVO> addressVOS = AddressVO.createFrom(addresseList);
        view.showAddressList(addressVOS);
    }

    private void onLoadError(Throwable throwable) {

        showErrorRes(throwable, R.string.network_error, view);

    }


    @Override
    public void onCancel2() {
        super.onCancel2();
    }


}
