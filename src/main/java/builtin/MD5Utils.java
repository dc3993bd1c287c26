/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters. It
 * returns an empty string if MD5 is unavailable.
 */
package builtin;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5Utils {
    public static String MD5(String content) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text can hash differently
            // on different machines.
            messageDigest.update(content.getBytes());


            byte[] byteArray = messageDigest.digest(); // 获取密文
            StringBuffer md5StrBuff = new StringBuffer();

            for (int i = 0; i < byteArray.length; i++) {
                // Masking with 0xFF turns a negative byte into its unsigned value. toHexString
                // omits leading zeros, so 0x0A gives "a" and is padded to "0a".
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
            return "";
        }
    }
}
