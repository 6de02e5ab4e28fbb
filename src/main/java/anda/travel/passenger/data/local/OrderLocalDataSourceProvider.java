/*
 * Dagger factory held in a one-constant enum; each get() builds a fresh OrderLocalDataSource
 * through createLocalSource, so separate calls never share a cache.
 */
package anda.travel.passenger.data.local;

import dagger.internal.Factory;

public enum OrderLocalDataSourceProvider implements Factory<OrderLocalDataSource> {
    INSTANCE;

    public static Factory<OrderLocalDataSource> getInstance() {
        return INSTANCE;
    }

    public OrderLocalDataSource createLocalSource() {
        return new OrderLocalDataSource();
    }

    @Override
    public OrderLocalDataSource get() {
        return createLocalSource();
    }
}
