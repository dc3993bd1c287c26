package custom;

import static org.junit.Assert.*;

import basic.XorNotCrypto;
import builtin.MD5Utils;
import common.MainRun;
import crypto.XorCrypto;
import garrevo.ByteFlipCrypto;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import sun.misc.Unsafe;

public class CryptoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    static final byte[] PLAIN = "明文 plain text 123".getBytes();

    /** CustomCrypto's constructor runs its fixed-path self test, so the test takes an instance without it. */
    static CustomCrypto crypto() throws Exception {
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return (CustomCrypto) ((Unsafe) f.get(null)).allocateInstance(CustomCrypto.class);
    }

    byte[] twice(File in, java.util.function.BiConsumer<String, String> op) throws Exception {
        File mid = new File(tmp.getRoot(), in.getName() + ".x"), out = new File(tmp.getRoot(), in.getName() + ".y");
        op.accept(in.toString(), mid.toString());
        assertFalse(Arrays.equals(PLAIN, Files.readAllBytes(mid.toPath())));
        op.accept(mid.toString(), out.toString());
        return Files.readAllBytes(out.toPath());
    }

    /** XOR / flip twice give the original; 解密数据(加密文件(x)) begins with x; MD5 hex. */
    @Test
    public void cryptoRoundTrips() throws Exception {
        File in = tmp.newFile("in");
        Files.write(in.toPath(), PLAIN);
        assertArrayEquals(PLAIN, twice(in, (a, b) -> XorNotCrypto.全量加密(a, b, "key".getBytes())));
        assertArrayEquals(PLAIN, twice(in, (a, b) -> new ByteFlipCrypto().字节上下对称加密文件(a, b)));
        byte[] d = PLAIN.clone();
        new XorCrypto().加解密数据(d, "k".getBytes());
        new XorCrypto().加解密数据(d, "k".getBytes());
        assertArrayEquals(PLAIN, d);
        byte[] enc = crypto().加密文件("123456", PLAIN.clone());
        assertEquals(PLAIN.length * 2, enc.length);
        assertArrayEquals(PLAIN, Arrays.copyOf(crypto().解密数据("123456", enc), PLAIN.length));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.MD5("abc"));
    }

    /** AES128Crypto encrypts SerurityUtil.java to 1.java and decrypts it to 2.java. */
    @Test
    public void aesMain() throws Exception {
        File src = MainRun.write(tmp.getRoot(), "C:\\Users\\demo\\Desktop\\SerurityUtil.java", "class A { int x; }");
        MainRun.run(tmp.getRoot(), "builtin.AES128Crypto");
        assertFalse(Arrays.equals(Files.readAllBytes(src.toPath()), Files.readAllBytes(new File(tmp.getRoot(), "C:\\Users\\demo\\Desktop\\1.java").toPath())));
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(new File(tmp.getRoot(), "C:\\Users\\demo\\Desktop\\2.java").toPath()));
    }

    /** CustomCrypto prints 5 and decrypts the （加密） file to the （解密） one. */
    @Test
    public void customCryptoMain() throws Exception {
        Files.write(new File(tmp.getRoot(), "E:\\未处理\\（加密）拼音匹配汉字.java").toPath(), crypto().加密文件("123456", PLAIN.clone()));
        assertEquals("5\n", MainRun.run(tmp.getRoot(), "custom.CustomCrypto"));
        assertArrayEquals(PLAIN, Files.readAllBytes(new File(tmp.getRoot(), "E:\\未处理\\（解密）拼音匹配汉字.java").toPath()));
    }
}
