package anda.travel.passenger.module.bankcard.input.di;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.scope.BindingScope;

/**
 * 银行卡输入
 */
@BindingScope
@Component(modules = CardInputModule.class, dependencies = AppComponent.class)
public interface CardInputComponent {
    /**
     * Inject
     */
    void inject(CardInputActivity activity);
}
