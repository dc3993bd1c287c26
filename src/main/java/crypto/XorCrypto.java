/*
 * XORs a byte array in place with a repeating key, so a second run with the same key restores the
 * data.
 */
package crypto;

public class XorCrypto {

    public XorCrypto() {
    }

    public void 加解密数据(byte[] data, byte[] key)
    {
        for (int i = 0; i < data.length; i++) {
            // With a 3-byte key, data index 4 uses key[1]. An empty key throws ArithmeticException
            // on the first byte.
            int keyIndex = i % key.length;
            data[i] ^= key[keyIndex];
        }
    }


    public void 加密文件(byte[] data, String in, String out)
    {

    }
}
