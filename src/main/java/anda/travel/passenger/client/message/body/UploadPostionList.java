/*
 * Wraps a list of position samples as a message body. createFrom builds a list with one element.
 */
package anda.travel.passenger.client.message.body;

import anda.travel.passenger.client.message.Body;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传坐标列表
 */
public class UploadPostionList implements Body {

    private List<UploadPostion> positions;

    public UploadPostionList() {
    }

    /**
     * The list is stored as given, without a copy.
     */
    public UploadPostionList(List<UploadPostion> positions) {
        this.positions = positions;
    }

    public List<UploadPostion> getPositions() {
        return positions;
    }

    public void setPositions(List<UploadPostion> positions) {
        this.positions = positions;
    }

    /**
     * 上传单条坐标点
     *
     * @param postion postion
     * @return UploadPostionList
     */
    public static UploadPostionList createFrom(UploadPostion postion) {
        ArrayList<UploadPostion> postions = new ArrayList<>();
        // The passed position itself is flagged as present before it is added, so the caller's
        // object changes too.
        postion.isPresent = true;
        postions.add(postion);
        return new UploadPostionList(postions);
    }
}
