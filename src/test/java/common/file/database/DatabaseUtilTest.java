package common.file.database;

import static org.junit.Assert.*;

import common.MainRun;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatabaseUtilTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Connection settings from the config, table made, rows inserted and listed. */
    @Test
    public void jdbcRowsSavedAndListed() throws Exception {
        MainRun.write(tmp.getRoot(), "配置.properties", "连接=jdbc:h2:" + tmp.getRoot() + "/db\n用户名=sa\n");
        DatabaseUtil gj = new DatabaseUtil();
        gj.配置 = tmp.getRoot() + "/配置.properties";
        DatabaseUtil.pzwj.clear();
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            gj.create表("examstudent", "id int,name varchar(20)");
            gj.instr增删改数据("insert into examstudent values(?,?);", Arrays.asList(1, "张三"));
            out.reset();
            gj.select所有数据();
        } finally {
            System.setOut(old);
        }
        assertEquals("ID\tNAME\t\n1\t张三\t\n\n", out.toString("UTF-8"));
    }

    /** A wrong password stops the write with the login error. */
    @Test
    public void wrongPasswordThrowsTheLoginError() throws Exception {
        DatabaseUtil gj = new DatabaseUtil();
        DatabaseUtil.pzwj.clear();
        DatabaseUtil.pzwj.put("连接", "jdbc:h2:" + tmp.getRoot() + "/db");
        DatabaseUtil.pzwj.put("用户名", "sa");
        try {
            gj.create表("t", "id int");
            DatabaseUtil.pzwj.put("密码", "wrong");
            gj.instr增删改数据("insert into t values(?);", Arrays.asList(1));
            fail();
        } catch (RuntimeException e) {
            assertEquals(28000, ((java.sql.SQLException) e.getCause()).getErrorCode());
        } finally {
            DatabaseUtil.pzwj.clear();
        }
    }

    /** demo_2's main runs an empty exercise and prints nothing. */
    @Test
    public void demoMainPrintsNothing() throws Exception {
        assertEquals("", MainRun.run(tmp.getRoot(), "common.file.database.demo_2"));
    }
}
