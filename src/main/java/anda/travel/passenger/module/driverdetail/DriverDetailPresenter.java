/*
 * Loads a driver's profile and paged evaluations for one order and pushes them to a View2.
 * loadDriver only records the order uuid, so it must run before hideLoadingView, which starts the
 * profile request and the first evaluation page; loadEvaluations then fetches further pages. The
 * shared page counter links the two evaluation requests: page 1 is requested first, a successful
 * first load sets it to 2, and each successful later load increments it. Every subscription is
 * added to the inherited disposables container.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.module.vo.DriverDetailVO;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class DriverDetailPresenter extends BasePresenter implements DriverDetailContract.Presenter {

    private final OrderRepository dataSource;

    private DriverDetailContract.View2 view;

    private String orderUuid;

    /**
     * Next evaluation page to request; it starts at 1 and advances only after a successful load,
     * so a failed request is retried with the same page number.
     */
    private int page = 1;

    @Inject
    public DriverDetailPresenter(DriverDetailContract.View2 view, OrderRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    /**
     * Does nothing when the inherited active flag is false. Both requests use the orderUuid stored
     * by loadDriver and are separate subscriptions, so one can fail without stopping the other.
     */
    @Override
    public void hideLoadingView() {
        if (!active) {
            return;
        }
        disposables.add(dataSource.getDriverDetail(orderUuid)
                .map(DriverDetailVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(vo -> showDriverDetail(vo), e -> onDriverDetailError(e)));

        // first page of evaluations; the next page is loaded by loadEvaluations()
        disposables.add(dataSource.getDriverEvaluations(orderUuid, page)
                .flatMapIterable(DriverDetailPresenter::toIterableFirst)
                .map(OrderEvaluationVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> hideLoading())
                .doOnTerminate(this::showEmptyState)
                .doOnNext(list -> onFirstPageLoaded())
                .subscribe(list -> showEvaluations(list), e -> onEvaluationError(e)));
    }

    /**
     * Splits the converted profile into two view calls: the user info goes to showDriver and the
     * evaluate count goes to showTags.
     */
    private void showDriverDetail(DriverDetailVO vo) {
        view.showDriver(vo.getUserInfo());
        view.showTags(vo.getEvaluateCount());
    }

    private void onDriverDetailError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    private void hideLoading() {
        view.showLoading(false);
    }

    /**
     * Runs from doOnTerminate, so the view's onLoadComplete fires when the first-page request
     * either completes or errors.
     */
    private void showEmptyState() {
        view.onLoadComplete();
    }

    /**
     * Assigns 2 instead of incrementing, so after the first page succeeds the next loadEvaluations
     * call requests page 2.
     */
    private void onFirstPageLoaded() {
        page = 2;
    }

    private void showEvaluations(List list) {
        view.showEvaluations(list);
    }

    private void onEvaluationError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void loadDriver(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * Requests the current page, appends the result and advances the counter on success. For
     * example, page 2 loads, the view appends it and page becomes 3. An empty page still emits an
     * empty list from toList, so page advances in that case too.
     */
    @Override
    public void loadEvaluations() {
        disposables.add(dataSource.getDriverEvaluations(orderUuid, page)
                .flatMapIterable(DriverDetailPresenter::toIterable)
                .map(OrderEvaluationVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> hideLoadingMore())
                .doOnTerminate(this::onLoadMoreEnd)
                .doOnNext(list -> incrementPage())
                .subscribe(list -> appendEvaluations(list), e -> onLoadMoreError(e)));
    }

    private void hideLoadingMore() {
        view.showLoading(false);
    }

    /**
     * Called from doOnTerminate, so the view's load-complete state is reached on both success and
     * error.
     */
    private void onLoadMoreEnd() {
        view.onLoadComplete();
    }

    private void incrementPage() {
        page++;
    }

    private void appendEvaluations(List list) {
        view.appendEvaluations(list);
    }

    private void onLoadMoreError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    /**
     * Identity conversion that lets flatMapIterable flatten the repository's List into single
     * items, each mapped to OrderEvaluationVO and then regathered by toList.
     */
    private static <T> Iterable<T> toIterableFirst(List<T> list) {
        return list;
    }

    private static <T> Iterable<T> toIterable(List<T> list) {
        return list;
    }
}
