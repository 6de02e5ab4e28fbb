package anda.travel.passenger.module.selectaddress;

@a.f
public class SelectAddressModule {

  private SelectAddressContract.View2 view;

  public SelectAddressModule(SelectAddressContract.View2 view) {
    this.view = view;
  }

  @a.h
  SelectAddressContract.View2 provideView() {
    return view;
  }
}
