/*
 * Converts a RouteEntity into two lists of OrderVO, one for trips in progress and one for finished
 * trips. Each source order goes through OrderVO.createFrom, and the lists keep the source order.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.RouteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Route的视图对象
 */
public class RouteVO {
    /**
     * 正在进行的行程
     */
    private List<OrderVO> orderDoing;

    /**
     * 已经完成的行程
     */
    private List<OrderVO> orderDone;

    /**
     * 工厂方法，转换
     */
    public static RouteVO createFrom(RouteEntity entity) {
        // Both lists are created before any null check, so a null source list yields an empty
        // list, never null.
        RouteVO routeVO = new RouteVO();
        routeVO.orderDoing = new ArrayList<>();
        routeVO.orderDone = new ArrayList<>();
        if (entity.getOrderDoings() != null) {
            // The index loop calls the entity getter on each pass, so every pass reads whatever
            // list the getter returns at that moment.
            for (int i = 0; i < entity.getOrderDoings().size(); i++) {
                OrderVO orderVO = OrderVO.createFrom(entity.getOrderDoings().get(i));
                routeVO.orderDoing.add(orderVO);
            }
        }
        // Same null-to-empty handling as above, applied to finished trips.
        if (entity.getOrderDones() != null) {
            for (int i = 0; i < entity.getOrderDones().size(); i++) {
                OrderVO orderVO = OrderVO.createFrom(entity.getOrderDones().get(i));
                routeVO.orderDone.add(orderVO);
            }
        }
        return routeVO;
    }

    /**
     * Get {@link #orderDone}
     *
     * @return orderDone
     */
    public List<OrderVO> getOrderDone() {
        return orderDone;
    }

    /**
     * 设置orderDone
     */
    public void setOrderDone(List<OrderVO> orderDone) {
        this.orderDone = orderDone;
    }

    /**
     * Get {@link #orderDoing}
     *
     * @return orderDoing
     */
    public List<OrderVO> getOrderDoing() {
        return orderDoing;
    }

    /**
     * 设置orderDoing
     */
    public void setOrderDoing(List<OrderVO> orderDoing) {
        this.orderDoing = orderDoing;
    }

}
