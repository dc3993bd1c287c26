/*
 * Streams a file through a 1 MiB buffer, replacing each byte b with 255 − b. Applying it twice
 * restores the original.
 */
package garrevo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ByteFlipCrypto {


    void flipBytes(byte[] data, int size) {
        for (int i = 0; i < size; i++) {
            // Subtraction binds tighter than &, so this computes (255 - data[i]) & 0xFF. Byte
            // 0xFF, read as -1, gives 256 & 0xFF = 0, and 0x10 gives 0xEF, which is the same as
            // inverting every bit.
            data[i] = (byte) (255 - data[i] & 0xFF);
        }

    }

    public void 字节上下对称加密文件(String in, String out) {
        try (FileInputStream is = new FileInputStream(in);
             FileOutputStream os = new FileOutputStream(out)) {


            byte[] buf = new byte[1024 * 1024];
            while (true) {
                int size = is.read(buf);
                // Only the first size bytes are flipped and written, because a read can fill less
                // than the whole buffer.
                if (size != -1) {
                    flipBytes(buf, size);
                    os.write(buf, 0, size);
                } else {
                    break;
                }
            }

        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void 双字节对称(String in, String out) {
    }
}
