/*
 * Callback reporting an action on a list item by position and data.
 */
package anda.travel.base;

public interface OnItemActionListener {
    public void onAction(int position, Object data);
}
