/*
 * Loads the businesses for the current location. loadAdCode takes the ad code from the location
 * repository and requests that area's businesses. It passes them to the view's showBusinesses, or
 * reports a network error through showErrorRes. The subscription is kept in the inherited
 * disposables container.
 */
package anda.travel.passenger.module.newroute;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class NewRoutePresenter extends BasePresenter implements NewRouteContract.Presenter {
  private NewRouteContract.View2 view;
  private OrderRepository commentRepository;
  private anda.travel.passenger.data.repository.PassengerRepository businessRepository;
  private LocationRepository locationRepository;

  /**
   * Receives its arguments from NewRoutePresenter_Factory, which runs the members injector on the
   * instance after construction.
   */
  @Inject
  public NewRoutePresenter(NewRouteContract.View2 view, PassengerRepository routeRepository,
                           OrderRepository commentRepository,
                           anda.travel.passenger.data.repository.PassengerRepository businessRepository,
                           LocationRepository locationRepository) {
    this.view = view;
    this.commentRepository = commentRepository;
    this.businessRepository = businessRepository;
    this.locationRepository = locationRepository;
  }


  @Override
  public void loadAdCode() {
    disposables.add(
      businessRepository.getBusinesses(locationRepository.getLocation().getAdCode())
        .compose(RxSchedulers.ioToMain())
        .subscribe(
          businessEntities -> {
            onBusinessesLoaded(businessEntities);
          },
          throwable -> {
           onLoadError(throwable);
          }));
  }

  private void onBusinessesLoaded(List<BusinessEntity> businessEntities) {
    view.showBusinesses(businessEntities);
  }

  private void onLoadError(Throwable throwable) {
    // Uses the network_error string resource for every failure of the business request.
    showErrorRes(throwable, R.string.network_error, view);
  }

}
