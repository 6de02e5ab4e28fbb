/*
 * Pairs the certification screen with its presenter: the view calls certify, and the presenter
 * calls initSnackbar back once the request succeeds.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;

public interface CertContract {

    interface Presenter extends Callback{

        //实名认证
        void certify();
    }

    interface View2 extends LoadingView<Presenter>{

        void initSnackbar();
    }

}
