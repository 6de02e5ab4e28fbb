/*
 * Lets an activity pick a contact from the system contacts and read back its display name and one
 * phone number. pickContact starts the system picker under REQUEST_PICK_CONTACT. readContact takes
 * the Uri returned by that pick, reads the contact row, then looks up its phones by contact id in
 * the Phone table.
 */
package anda.travel.passenger.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactPicker {

    // 请求码
    public final static int REQUEST_PICK_CONTACT = 1;

    /**
     * 选择通讯录联系人
     */
    public static void pickContact(Activity activity) {
        // The pick result comes back to the activity's onActivityResult tagged with
        // REQUEST_PICK_CONTACT.
        activity.startActivityForResult(new Intent(
                        //调用选择联系人
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI),
                REQUEST_PICK_CONTACT);
    }

    /**
     * 获取联系人姓名和电话
     * @param activity
     *            Context
     * @param uri
     *            从Intent返回获取的Uri
     * @return 联系人姓名 + 电话名
     */
    public static String[] readContact(Activity activity, Uri uri) {
        String phoneNumber = null;
        String contactName = null;
        // 去得联系人解析者
        ContentResolver cr = activity.getContentResolver();
        // Queries every column of the picked contact. A null cursor sends the method to the else
        // branch, which returns null.
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row of the contact cursor is read.
            cursor.moveToFirst();
            // 取得联系人名字
            contactName = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // 取得联系人id
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // 根据id获取联系人电话,并获取游标
            Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds
                            .Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{contactId}, null);
            // 判断游标
            if (phoneCursor != null) {
                // When a contact has several numbers, only the first is taken. With none,
                // phoneNumber stays null and the result is {name, null}.
                if (phoneCursor.moveToFirst()) {
                    // 取得电话号码(可能存在多个号码)
                    phoneNumber = phoneCursor
                            .getString(phoneCursor
                                    .getColumnIndex(ContactsContract
                                            .CommonDataKinds.Phone.NUMBER));
                }
                // Both cursors are closed before the method returns, which releases their query
                // resources.
                phoneCursor.close();
            }
            cursor.close();

            // Index 0 holds the name and index 1 the phone number.
            return new String[]{contactName, phoneNumber};
        } else {
            return null;
        }

    }
}
