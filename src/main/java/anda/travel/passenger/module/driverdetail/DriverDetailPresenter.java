package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.module.vo.DriverDetailVO;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.b.a_2;

public class DriverDetailPresenter extends BasePresenter implements DriverDetailContract.Presenter {

    private final OrderRepository dataSource;

    private DriverDetailContract.View2 view;

    private String orderUuid;

    private int page = 1;

    @a_2
    public DriverDetailPresenter(DriverDetailContract.View2 view, OrderRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public void hideLoadingView() {
        if (!active) {
            return;
        }
        disposables.a(dataSource.getDriverDetail(orderUuid)
                .r(DriverDetailVO::createFrom)
                .a(RxSchedulers.applySchedulers())
                .b(vo -> showDriverDetail(vo), e -> onDriverDetailError(e)));

        // first page of evaluations; the next page is loaded by loadEvaluations()
        disposables.a(dataSource.getDriverEvaluations(orderUuid, page)
                .o(DriverDetailPresenter::toIterableFirst)
                .r(OrderEvaluationVO::createFrom)
                .G()
                .a(RxSchedulers.applySchedulers())
                .b(() -> hideLoading())
                .f(this::showEmptyState)
                .f(() -> onFirstPageLoaded())
                .b(list -> showEvaluations(list), e -> onEvaluationError(e)));
    }

    private void showDriverDetail(DriverDetailVO vo) {
        view.showDriverInfo(vo.getUserInfo());
        view.showEvaluateCount(vo.getEvaluateCount());
    }

    private void onDriverDetailError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    private void hideLoading() {
        view.showLoading(false);
    }

    private void showEmptyState() {
        view.onLoadComplete();
    }

    private void onFirstPageLoaded() {
        page = 2;
    }

    private void showEvaluations(List list) {
        view.setEvaluationList(list);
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

    @Override
    public void loadEvaluations() {
        disposables.a(dataSource.getDriverEvaluations(orderUuid, page)
                .o(DriverDetailPresenter::toIterable)
                .r(OrderEvaluationVO::createFrom)
                .G()
                .a(RxSchedulers.applySchedulers())
                .b(() -> hideLoadingMore())
                .f(this::onLoadMoreEnd)
                .f(() -> incrementPage())
                .b(list -> appendEvaluations(list), e -> onLoadMoreError(e)));
    }

    private void hideLoadingMore() {
        view.showLoading(false);
    }

    private void onLoadMoreEnd() {
        view.onLoadComplete();
    }

    private void incrementPage() {
        page++;
    }

    private void appendEvaluations(List list) {
        view.addEvaluationList(list);
    }

    private void onLoadMoreError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    private static Iterable toIterableFirst(List list) {
        return list;
    }

    private static Iterable toIterable(List list) {
        return list;
    }
}
