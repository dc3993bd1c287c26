package common.data.crypto;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import basic.XorNotCrypto;
import crypto.XorCrypto;

/**
 * 对称加解密：用密码异或再取反，同样的操作再做一次就还原，所以加密和解密是同一个过程
 */
public class SymmetricCrypto {

    XorCrypto xorCrypto = new XorCrypto();
    XorNotCrypto xorNotCrypto = new XorNotCrypto();

    /**
     * 直接在原文件上加密或解密
     */
    public void 加解密文件(String path, String password, boolean encrypt) {
        byte[] key = password.getBytes(StandardCharsets.UTF_8);
        byte[] buf = new byte[1024 * 1024];
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            long 位置 = 0;
            int size;
            while ((size = file.read(buf)) != -1) {
                byte[] data = buf;
                if (size < buf.length) {
                    data = new byte[size];
                    System.arraycopy(buf, 0, data, 0, size);
                }
                xorCrypto.加解密数据(data, key);
                xorNotCrypto.反码加密数据(data);
                file.seek(位置);
                file.write(data, 0, size);
                位置 += size;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // UncheckedIOException needs API 24; minSdk is 21
            throw new RuntimeException(e);
        }
    }
}
