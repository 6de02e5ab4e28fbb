/*
 * Contract between the rent-car fragment and its presenter: View2 receives a default store and
 * loaded text entries, while Presenter supplies times, interval text, login state and guide
 * handling.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.entity.TimeEntity;

import java.util.List;

public interface RentCarContract {


    interface View2 extends LoadingView<Presenter> {

        void onStoreSelected(RentCarStoreEntity addressEntity, String city);

        void onWordsLoaded(List<RentWordEntity> receiveList);


    }

    interface Presenter extends Callback {

        /**
         * The fragment calls this with 0 and 2 for the default start and end, reading the returned
         * time and a name it splits on one space.
         */
        TimeEntity getTime(int m);

        /**
         * The fragment strips "天" from the result and parses the rest as an int, so the text must
         * be digits followed only by that character.
         */
        String formatInterval(long startTime, long endTime);

        void loadData();

        boolean isLogin();

        void onGuideClicked();
    }

}
