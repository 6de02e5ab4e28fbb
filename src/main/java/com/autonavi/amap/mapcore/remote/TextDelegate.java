/*
 * Text overlay contract on top of OverlayBase: text content, font size, style, color and typeface,
 * plus stroke and background colors.
 */
package com.autonavi.amap.mapcore.remote;

import android.graphics.Typeface;
import android.os.RemoteException;

public interface TextDelegate extends OverlayBase {

    void setBackgroundColor(int alignX, int alignY) throws RemoteException;

    void setFontColor(int color) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setText(String text) throws RemoteException;

    void setTypeface(Typeface typeface) throws RemoteException;

    void setFontSize(int size) throws RemoteException;

    String getText() throws RemoteException;

    int getFontSize() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    /**
     * Uses android.graphics.Typeface, set and read as a whole object.
     */
    Typeface getTypeface() throws RemoteException;

    int getFontColor() throws RemoteException;

    /**
     * Font style has a getter but no setter in this interface.
     */
    int getFontStyle() throws RemoteException;

    int getBackgroundColor() throws RemoteException;

}
