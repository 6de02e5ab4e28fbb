/*
 * Carries nine captured values into an RxJava Func1. Its call method casts the emitted value to
 * AddressEntity[] and passes it, with the captured values, to a static method on HomePresenter,
 * returning that method's result.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.data.entity.AddressEntity;

import rx.functions.Func1;

public final class _$$Lambda$i$1GKcaErjc5HfhYoHVCvK9P9YTWo implements Func1 {
    private final  HomePresenter presenter;
    private final  String remark;
    private final  double startLat;
    private final  double startLng;
    private final  long startTime;
    private final  long endTime;
    private final  boolean flag;
    private final  int carType;
    private final  int passengerCount;

    public _$$Lambda$i$1GKcaErjc5HfhYoHVCvK9P9YTWo(HomePresenter presenter, String space, double x, double x1, long x2, long x3, boolean space1, int label, int label1) {
        this.presenter = presenter;
        this.remark = space;
        this.startLat = x;
        this.startLng = x1;
        this.startTime = x2;
        this.endTime = x3;
        this.flag = space1;
        this.carType = label;
        this.passengerCount = label1;
    }

    @Override
    public final  Object call(Object addresses) {
        return HomePresenter._lambda$1GKcaErjc5HfhYoHVCvK9P9YTWo(presenter, remark, startLat, startLng, startTime, endTime, flag, carType, passengerCount, (AddressEntity[]) addresses);
    }
}
