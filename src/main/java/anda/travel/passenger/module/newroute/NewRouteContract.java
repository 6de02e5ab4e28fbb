/*
 * Links the route screen's view, which shows a list of businesses, with a presenter whose
 * loadAdCode starts loading them.
 */
package anda.travel.passenger.module.newroute;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.BusinessEntity;

import java.util.List;

public interface NewRouteContract {
  interface View2 extends LoadingView<Presenter> {
    void showBusinesses(List<BusinessEntity> businesses);
  }

  interface Presenter extends Callback {
    void loadAdCode();
  }
}
