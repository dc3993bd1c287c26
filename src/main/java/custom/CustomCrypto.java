/*
 * Scrambles a byte array with a password through several reversible steps and undoes them, with
 * encryption doubling the data's length. 加密文件 inverts the bytes and XORs them with the UTF-8
 * password, reverses the array, interleaves each byte with a filler byte, XORs again, then swaps
 * two marker values and inverts. 解密数据 undoes these steps in reverse order. Both methods overwrite
 * the array they are given. The constructor runs runSelfTest, so creating an instance reads and
 * writes fixed files on disk.
 */
package custom;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class CustomCrypto {

    byte[] password;
    String textPassword = "";
    int constant = 1024 * 1024 + 1024;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    CustomCrypto() {
        runSelfTest();
    }

    /**
     * Returns a new array twice the input length. buf itself is overwritten with the step-1 and
     * step-2 bytes along the way. Empty input throws when index 0 of the result is read.
     */
    public byte[] 加密文件(String pwd, byte[] buf) {
        byte[] earlySwap = null;
        byte[] middleSwap = null;
        byte[] lastSwap = null;

        byte A;
        byte B;
        int index;
        int bufLength = buf.length * 2;

        earlySwap = new byte[buf.length];
        middleSwap = new byte[bufLength];

        lastSwap = buf;

        int length = earlySwap.length;
        final int len = middleSwap.length;
        try {
            byte[] bytes = pwd.getBytes("utf-8");
            int keyIndex = 0;
            int keyLen = bytes.length;
            // Step 1 inverts each byte and XORs it with the next key byte. For example, 0x00 with
            // key byte 0x31 becomes 0xFF ^ 0x31 = 0xCE. An empty password fails on the first byte.
            for (index = 0; index < earlySwap.length; index++) {
                A = lastSwap[index];
                A = (byte) ~A;
                A ^= bytes[keyIndex];
                keyIndex += 1;
                keyIndex %= keyLen;
                lastSwap[index] = A;
            }


            // Step 2 reverses the array in place, swapping from both ends with bufLength reused as
            // the right index. The middle byte of an odd length stays put.
            for (index = 0, bufLength = lastSwap.length - 1; index < bufLength; index++, bufLength--) {
                A = lastSwap[index];
                lastSwap[index] = lastSwap[bufLength];
                lastSwap[bufLength] = A;
            }

            System.arraycopy(lastSwap, 0, earlySwap, 0, length);

            // 每个字节后插入该字节与下标之积，结果长度为原数据的两倍
            index = 0;
            for (int i = 0; i < earlySwap.length; i++) {
                middleSwap[index] = earlySwap[i];
                // The product is cut to a byte: 0x10 at i = 20 gives 320, stored as 0x40.
                // Decryption never reads these odd positions.
                middleSwap[index + 1] = (byte) (earlySwap[i] * i);
                index += 2;
            }
            keyIndex = 0;

            // Step 4 XORs all 2n bytes with the key, restarting the key at position 0.
            for (int i = 0; i < len; i++) {
                middleSwap[i] ^= bytes[keyIndex];
                keyIndex += 1;
                keyIndex %= keyLen;
            }


            // Step 5 leaves bytes 0 and 1 untouched as markers, so decryption can read them back.
            // From index 2 on, each occurrence of one marker is replaced by the other, then
            // inverted and XORed with the key restarted at index 2. If the two markers are equal,
            // the swap changes nothing.
            A = middleSwap[0];
            B = middleSwap[1];
            keyIndex = 0;
            for (int i = 2; i < len; i++) {
                if (middleSwap[i] == A) {
                    middleSwap[i] = B;
                } else if (middleSwap[i] == B) {
                    middleSwap[i] = A;
                }
                middleSwap[i] = (byte) (middleSwap[i] ^ 0xFF);
                middleSwap[i] ^= bytes[keyIndex];

                keyIndex++;
                keyIndex %= keyLen;
            }
            return middleSwap;

        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @param pwd 密码
     * @param buf 密文
     * @return 明文
     */
    public byte[] 解密数据(String pwd, byte[] buf) {
        byte A;
        byte B;
        byte[] bytes;

        // bytes aliases buf, so every step overwrites the caller's array. The returned array is
        // that same array, with the plaintext in its first buf.length / 2 bytes.
        bytes = buf;

        try {
            byte[] bytes1 = pwd.getBytes("utf-8");

            int keyIndex = 0;
            int arraySwapSize = 1;

            int bufLength = buf.length;
            int keyLen = bytes1.length;

            A = bytes[arraySwapSize - 1];
            B = bytes[arraySwapSize];

            // Undoes step 5: the XOR uses the key restarted at index 2 as in encryption, then the
            // byte is inverted, then the marker swap is undone, which works because the swap is
            // its own inverse.
            for (int i = arraySwapSize + 1; i < bufLength; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes1[keyIndex]);
                keyIndex += 1;
                keyIndex %= keyLen;
                bytes[i] = (byte) (~bytes[i]);
                if (bytes[i] == A) {
                    bytes[i] = B;
                } else if (bytes[i] == B) {
                    bytes[i] = A;
                }
            }

            keyIndex = 0;
            // Undoes step 4.
            for (int i = 0; i < bufLength; i++) {
                bytes[i] ^= bytes1[keyIndex];
                keyIndex += 1;
                keyIndex %= keyLen;
            }

            // Undoes step 3 by moving the even positions to the front. i starts at 1 because byte
            // 0 is already in place.
            int half = bytes.length / 2;
            for (int i = 1; i < half; i++) {
                bytes[i] = bytes[2 * i + 0];
            }


            bufLength = half;
            // Undoes step 2 on the first half only.
            for (int i = 0, j = bufLength - 1; i < j; i++, j--) {
                A = bytes[i];
                bytes[i] = bytes[j];
                bytes[j] = A;
            }

            keyIndex = 0;
            // Undoes step 1. Inversion is XOR with 0xFF, so the order does not matter: 0xCE ^ 0x31
            // = 0xFF, which inverts to 0x00.
            for (int i = 0; i < bufLength; i++) {
                bytes[i] ^= bytes1[keyIndex];
                keyIndex += 1;
                keyIndex %= keyLen;
                bytes[i] = (byte) ~bytes[i];
            }

            return bytes;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public void 加密数据(byte[] data) {
    }

    public void 内置数组复制(byte[] src, int offset, byte[] outBuffer, int size) {
        // System.arraycopy throws IndexOutOfBoundsException if either range runs past its array.
        System.arraycopy(src, offset, outBuffer, 0, size);
    }

    public void 加密文件(byte[] data, String fileIn, String fileOut) {
        try (FileInputStream fis = new FileInputStream(fileIn);
             FileOutputStream fos = new FileOutputStream(fileOut)) {

        } catch (IOException e) {
            throw new RuntimeException(e);
        }


    }

    public static void main(String[] args) {
        System.out.println(5);
        // Constructing an instance runs runSelfTest.
        CustomCrypto c = new CustomCrypto();
    }

    /**
     * Reads the encrypted file whole, decrypts it with a fixed password and writes the result.
     */
    private void runSelfTest() {
        File in = new File("E:\\未处理\\（加密）拼音匹配汉字.java");
        try (FileInputStream fis = new FileInputStream("E:\\未处理\\（加密）拼音匹配汉字.java")) {
            byte[] buf = new byte[(int) in.length()];

            fis.read(buf);

            byte[] decrypt = 解密数据("123456", buf);

            FileOutputStream fos = new FileOutputStream("E:\\未处理\\（解密）拼音匹配汉字.java");

            // Only the first half is written, because that is where 解密数据 leaves the plaintext.
            fos.write(decrypt, 0, decrypt.length / 2);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void 测试1() {
        try {
            FileOutputStream fos;
            FileInputStream fis;
            int len = (int) new File("E:\\未处理\\拼音匹配汉字.java").length();
            byte[] data1 = new byte[len];

            fis = new FileInputStream("E:\\未处理\\拼音匹配汉字.java");
            fos = new FileOutputStream("E:\\未处理\\（加密）拼音匹配汉字.java");

            fis.read(data1);
            fis.close();
            // The clone is taken first because 加密文件 overwrites data1 in place. Without it, the
            // check would compare against scrambled bytes.
            byte[] bytes1 = data1.clone();
            byte[] encrypt1 = 加密文件("123456", data1);
            fos.write(encrypt1);
            fos.flush();
            fos.close();
            byte[] decrypt = 解密数据("123456", encrypt1);

            boolean flag = true;
            // Only the first len bytes, the plaintext half, are compared, and the first
            // mismatching index is printed.
            for (int i = 0; i < len; i++) {
                if (bytes1[i] != decrypt[i]) {
                    System.out.println("数据不准确！" + i);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                System.out.println("数据解密完成！");
            }

        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
