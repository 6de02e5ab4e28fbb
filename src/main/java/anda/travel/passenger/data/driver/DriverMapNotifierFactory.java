/*
 * Dagger factory held in a single enum constant; each get builds a new DriverMapNotifier and keeps
 * no instance.
 */
package anda.travel.passenger.data.driver;

import dagger.internal.Factory;

public enum DriverMapNotifierFactory implements Factory<DriverMapNotifier> {
  INSTANCE;

  @Override
  public DriverMapNotifier get() {
    return new DriverMapNotifier();
  }

  public static Factory<DriverMapNotifier> create() {
    return INSTANCE;
  }
}
