/*
 * Encrypts and decrypts files with AES-128 in CBC mode with PKCS5 padding, using one random key
 * held in a static field. createKey must run before encryptFile or decryptFile, since both build
 * their key spec from that field. main generates a key, encrypts a file, then decrypts the result
 * with the same key. Each encrypted file starts with a fresh random 16-byte IV followed by the
 * ciphertext, and decryptFile reads that prefix back before decrypting the rest.
 */
package builtin;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Java AES加密解密类
 */
public class AES128Crypto {

    public AES128Crypto() {

    }

    private static final int IV_LENGTH = 16;
    /**
     * Raw key bytes set by createKey. The field stays null until then, and SecretKeySpec rejects a
     * null key.
     */
    private static byte[] key;

    public static void main(String[] args) {
        // A new key is made on every run and is not written out, so only files encrypted in this
        // same run can be decrypted.
        createKey();

        try {
            encryptFile("C:\\Users\\demo\\Desktop\\SerurityUtil.java", "C:\\Users\\demo\\Desktop\\1.java");
            decryptFile("C:\\Users\\demo\\Desktop\\1.java", "C:\\Users\\demo\\Desktop\\2.java");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 生成AES加密的密钥
     */
    private static void createKey() {

        KeyGenerator keyGen;
        try {
            keyGen = KeyGenerator.getInstance("AES");
            SecureRandom sr = new SecureRandom();

            //设置密钥长度为128位
            keyGen.init(128, sr);
            // A 128-bit key encodes to 16 raw bytes.
            key = keyGen.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件加密
     *
     * @param srcPath 要加密的文件路径
     * @param desPath 目的文件路径
     */
    private static void encryptFile(String srcPath, String desPath) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IOException {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        //"算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // The IV is one AES block long, 16 bytes. Drawing a new random IV per file makes identical
        // plaintexts encrypt to different output.
        byte[] ivBytes = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(ivBytes);
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);

        try (FileInputStream in = new FileInputStream(srcPath);
             CipherInputStream cipherIn = new CipherInputStream(in, cipher);
             FileOutputStream out = new FileOutputStream(desPath)) {
            // The IV goes in clear ahead of the ciphertext so decryptFile can recover it. Without
            // it, the first block could not be decrypted.
            out.write(ivBytes);
            byte[] cache = new byte[1024];
            int nRead = 0;
            // CipherInputStream encrypts as it is read and adds the padded final block at end of
            // stream. A 20-byte file becomes 16 IV bytes plus 32 ciphertext bytes, 48 in all.
            while ((nRead = cipherIn.read(cache)) != -1) {
                out.write(cache, 0, nRead);
                out.flush();
            }
            cipherIn.close();
            out.close();
        }
    }

    /**
     * 文件解密
     *
     * @param srcPath 解密的文件路径
     * @param desPath 目的文件路径
     */
    private static void decryptFile(String srcPath, String desPath) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IOException {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        try (FileInputStream in = new FileInputStream(srcPath)) {
            byte[] ivBytes = new byte[IV_LENGTH];
            // readFully takes exactly the 16-byte prefix, or throws EOFException if the file is
            // shorter. This leaves `in` positioned at the first ciphertext byte for the loop
            // below.
            new DataInputStream(in).readFully(ivBytes);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);

            try (FileOutputStream out = new FileOutputStream(desPath);
                 CipherOutputStream cipherOut = new CipherOutputStream(out, cipher)) {

                byte[] cache = new byte[1024];
                int nRead = 0;
                // Raw ciphertext is read directly from `in` and pushed through CipherOutputStream,
                // which decrypts on write.
                while ((nRead = in.read(cache)) != -1)

                {
                    cipherOut.write(cache, 0, nRead);
                }
                in.close();
                // Closing cipherOut finishes the cipher, writing the last block with its padding
                // removed. Without the close, the tail of the plaintext would be missing.
                cipherOut.close();
            }
        }
    }
}
