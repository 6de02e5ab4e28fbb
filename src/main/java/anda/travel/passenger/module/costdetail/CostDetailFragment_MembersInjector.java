/*
 * Sets CostDetailFragment's presenter field from a presenter provider; each injection asks the
 * provider again, and the component's provider builds a new presenter each time.
 */
package anda.travel.passenger.module.costdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostDetailFragment_MembersInjector implements MembersInjector<CostDetailFragment> {
    private final Provider<CostDetailPresenter> presenterProvider;

    public CostDetailFragment_MembersInjector(Provider<CostDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CostDetailFragment instance) {
        // A null target fails fast with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<CostDetailFragment> create(Provider<CostDetailPresenter> presenterProvider) {
        return new CostDetailFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static form of the same assignment, without the null check.
     */
    public static void injectPresenter(CostDetailFragment instance, Provider<CostDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
