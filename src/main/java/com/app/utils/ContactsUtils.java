/*
 * Builds a text listing of contacts, one line per name with its mobile and home numbers. One query
 * walks the structured-name rows. For each row, two more queries fetch the first mobile number and
 * the first home number of the same raw contact, so N names cost 2N+1 queries. Lines go into one
 * buffer, which also serves for the duplicate check.
 */
package com.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

/*
关于联系人的数据处理
 */
public class ContactsUtils {

    private static String readContacts(Context context) {//context 是传过来的上下文context
        StringBuilder sb = new StringBuilder();

        // For StructuredName rows DATA1 holds the display name; the MIME type filter keeps phone,
        // email and other data rows out.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.DATA1, ContactsContract.Data.RAW_CONTACT_ID}, //查询姓名和id两列
                ContactsContract.Data.MIMETYPE + "= ?",//查询条件
                new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},//指定条件值
                null);

        //raw_contact_id为通讯录的唯一标识id

        cursor.moveToFirst();
        // With no rows, moveToFirst leaves the cursor after the last row, so the loop is skipped
        // and "" is returned.
        while (!cursor.isAfterLast()) {
            String name = cursor.getString(0);//得到姓名
            int rawContactID = cursor.getInt(1);

            // For Phone rows DATA2 holds the phone type, so this selects only mobile numbers of
            // this raw contact; only the first match is read.
            Cursor mobileCursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.DATA1},
                    ContactsContract.Data.RAW_CONTACT_ID + " = " + rawContactID
                            + " AND " +
                            ContactsContract.Data.DATA2 + " = " +
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                            + " AND " + ContactsContract.Data.MIMETYPE + " = ?",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);

            mobileCursor.moveToFirst();
            String phoneNumber;
            if (!mobileCursor.isAfterLast()) {
                phoneNumber = mobileCursor.getString(0);
            } else {
                // An empty string rather than null lets the equals checks and the concatenation
                // below work when there is no mobile number.
                phoneNumber = "";
            }
            mobileCursor.close();  //读取电话号码

            /***************************************************************/
            Cursor homeCursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.DATA1},
                    ContactsContract.Data.RAW_CONTACT_ID + " = " + rawContactID
                            + " AND " +
                            ContactsContract.Data.DATA2 + " = " +
                            ContactsContract.CommonDataKinds.Phone.TYPE_HOME//家庭电话的类型
                            + " AND " + ContactsContract.Data.MIMETYPE + " = ?",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
            homeCursor.moveToFirst();

            String phoneHOME;
            if (!homeCursor.isAfterLast()) {
                phoneHOME = homeCursor.getString(0);
            } else {
                phoneHOME = "";
            }
            homeCursor.close();
            /*****************************************************************/

            if (name != null && !name.equals("")) {
                name = name + "    ";
                if (phoneNumber.equals("")) {
                    name = name + "           ";//占11个字符的位置
                } else {
                    name = name + phoneNumber;
                }
                name = name + "    " + phoneHOME;
                // Example: name A with mobile 12345678901 and no home number gives "A
                // 12345678901    \n".
                name = name + "\n";

                String contactsName = sb.toString();

                // The line is skipped if the exact same line is already in the text, or if its
                // non-empty mobile number already appears anywhere in it; contains matches
                // substrings, so two names sharing one mobile keep only the first.
                if (!contactsName.contains(name) && (phoneNumber.equals("") || !contactsName.contains(phoneNumber))) {
                    sb.append(name);
                }
            }
            cursor.moveToNext();
        }

        cursor.close();
        return sb.toString();
    }
}
