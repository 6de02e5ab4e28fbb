/*
 * Holds two public KinshipEntity lists, read and written directly since no accessors exist.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

public class KinshipListEntity {
    public List<KinshipEntity> listPayForMe;

    public List<KinshipEntity> listPayFor;
}
