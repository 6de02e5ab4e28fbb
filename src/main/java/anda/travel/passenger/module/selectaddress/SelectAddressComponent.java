package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@a.b_2(a = SelectAddressModule.class, b = AppComponent.class)
public interface SelectAddressComponent {

  void inject(SelectAddressFragment fragment);
}
