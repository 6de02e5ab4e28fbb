package anda.travel.passenger.client.message.body;

/**
 * 上传的坐标点
 */
public class UploadPostion {

    /**
     * 是否为实时坐标（非补传）
     */
    public boolean isPresent;
}
