/*
 * Keeps the view passed at construction and supplies it wherever the taxi graph needs a
 * TaxiContract.View2.
 */
package anda.travel.passenger.module.home.taxi;

import dagger.Module;
import dagger.Provides;

@Module
public class TaxiModule {

	private TaxiContract.View2 view;

	public TaxiModule(TaxiContract.View2 view) {
		this.view = view;
	}

	@Provides
	TaxiContract.View2 view() {
		return view;
	}
}
