/*
 * Dagger module that supplies the application Context, one AppSettings built from it, and seven
 * Retrofit API interfaces, all scoped @Singleton. Each API provider passes RetrofitUtil.getService
 * the stored context, the interface class, a URL read from AppComponentHolder and the injected
 * AppSettings.
 */
package anda.travel.passenger.common;

import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.api.AppComponentHolder;
import anda.travel.passenger.api.BusApi;
import anda.travel.passenger.api.IntercityOrderApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.api.PayApi;
import anda.travel.passenger.api.RentCarApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.utils.AppSettings;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 添加全局Module
 */

@Module
public class AppModule {

    /**
     * Holds the context given at construction, which is the Application itself. provideContext
     * returns it as the Context binding.
     */
    private Context context;

    public AppModule(Context context){
        this.context = context;
    }

    @Provides @Singleton
    public Context provideContext(){
        return context;
    }

    @Provides @Singleton
    public AppSettings provideLocationHelper(Context context) {
        return new AppSettings(context);
    }

    @Provides @Singleton
    public PassengerApiService provideApiService(AppSettings appSettings) {
        // AppComponentHolder is queried when this provider runs, not when the module is built.
        return RetrofitUtil.getService(context, PassengerApiService.class, AppComponentHolder.getPassengerApiUrl(), appSettings, false);
    }

    @Provides @Singleton
    public BusApi provideOrderService(AppSettings appSettings) {
        return RetrofitUtil.getService(context, BusApi.class, AppComponentHolder.getBusApiUrl(), appSettings, false);
    }

    @Provides @Singleton
    public OrderApi providePayService(AppSettings appSettings) {
        return RetrofitUtil.getService(context, OrderApi.class, AppComponentHolder.getOrderApiUrl(), appSettings, false);
    }

    @Provides @Singleton
    public UserApi provideCarService(AppSettings appSettings) {
        return RetrofitUtil.getService(context, UserApi.class, AppComponentHolder.getUserApiUrl(), appSettings, false);
    }

    @Provides @Singleton
    public PayApi provideTripService(AppSettings appSettings) {
        return RetrofitUtil.getService(context, PayApi.class, AppComponentHolder.getPayApiUrl(), appSettings, false);
    }

    @Provides @Singleton
    public RentCarApi provideUserService(AppSettings appSettings) {
        return RetrofitUtil.getService(context, RentCarApi.class, AppComponentHolder.getRentCarApiUrl(), appSettings, false);
    }

    @Provides @Singleton
    public IntercityOrderApi provideMessageService(AppSettings appSettings) {
        return RetrofitUtil.getService(context, IntercityOrderApi.class, AppComponentHolder.getIntercityApiUrl(), appSettings, false);
    }
}
