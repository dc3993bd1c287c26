/*
 * Encrypts a file by XOR-ing every byte with a repeating key, reading and writing it in 2 MiB
 * chunks. It also offers an in-place bitwise inversion of a byte array.
 */
package basic;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class XorNotCrypto {

    public static void 全量加密(String in, String out, byte[] key) {
        try (FileInputStream fis = new FileInputStream(in);
             FileOutputStream fos = new FileOutputStream(out)) {

            byte[] buf = new byte[1024 * 1024 * 2];

            int size;
            // keyIndex is kept outside the read loop so the key position carries on across chunk
            // boundaries. Resetting it per chunk would make the output depend on how the reads
            // split the file. An empty key fails on the first byte.
            int keyIndex = 0;
            int buffSize = key.length;

            while ((size = fis.read(buf)) != -1) {
                for (int i = 0; i < size; i++) {
                    buf[i] ^= key[keyIndex];
                    keyIndex += 1;
                    keyIndex %= buffSize;
                }
                fos.write(buf, 0, size);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 反码加密数据(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            // ~0 has every bit set, so the XOR flips all bits of each byte, and a second call
            // restores the data.
            data[i] ^= ~0;
        }
    }
}
