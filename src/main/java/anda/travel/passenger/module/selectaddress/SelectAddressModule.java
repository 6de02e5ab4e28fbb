/*
 * Hands the View2 given at construction to the graph, so every presenter this module feeds gets
 * that same view.
 */
package anda.travel.passenger.module.selectaddress;

@dagger.Module
public class SelectAddressModule {

  private SelectAddressContract.View2 view;

  public SelectAddressModule(SelectAddressContract.View2 view) {
    this.view = view;
  }

  @dagger.Provides
  SelectAddressContract.View2 provideView() {
    return view;
  }
}
