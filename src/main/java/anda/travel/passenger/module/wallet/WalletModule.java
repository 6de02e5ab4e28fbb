/*
 * Dagger module that supplies the wallet view, which the fragment passes in as itself, to the
 * component.
 */
package anda.travel.passenger.module.wallet;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletModule {
    private WalletContract.WalletContractView view;

    public WalletModule(WalletContract.WalletContractView view){
        this.view = view;
    }

    /**
     * Returns the same instance each time; it is non-null as long as the constructor received one.
     */
    @Provides
    WalletContract.WalletContractView provideView(){
        return view;
    }

}
