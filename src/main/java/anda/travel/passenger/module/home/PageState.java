/*
 * Home screen stages; showPage changes the header layout for each value.
 */
package anda.travel.passenger.module.home;

public enum PageState {
    HOME,
    CONFIRM, WAITING,

}
