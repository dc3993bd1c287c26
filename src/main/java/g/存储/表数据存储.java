/*
 * Sets up a table store on disk and runs hand-written insert, update, delete and query checks
 * against it, timing some of them. Every store operation goes through the single 存储文件程序结构 held in
 * dataDB. The methods that take filePath and databaseName join them as filePath + "/" +
 * databaseName before passing the path on. 创建数据存储 has to run on an empty or missing directory
 * before a store can be opened. The test methods then create tables, add rows in the same order as
 * the table's columns, and change or delete rows by matching values.
 */
package g.存储;

import g.存储.全局.全局数据;
import g.存储.存储程序结构.存储文件程序结构;
import g.存储.数据结构.列结构2;
import g.存储.数据结构.表信息结构;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import 通用.复用;

/**
 * Wraps one 存储文件程序结构 and builds each store path as filePath + "/" + databaseName before passing it
 * on. Running main creates an instance and then runs runDatabaseTest, so the test folder must be
 * empty or absent, otherwise the test throws.
 */
public class 表数据存储 {
    /**
     * Set by 创建数据存储 to the joined store directory, not its parent.
     */
    File dirFile;
    public String 文件 = "";
    /**
     * The only store handle, shared by every method here, so tables created in one call stay
     * visible through later calls on the same instance.
     */
    存储文件程序结构 dataDB = new 存储文件程序结构();

    public 表数据存储() {
    }

    public static void main(String args[]) {
        表数据存储 ts = new 表数据存储();
        ts.runDatabaseTest();
    }


    //测试循环添加1000w数据
    private void runBulkInsertTest() {
        // Creates store hh3 with a one-column table b1, then hands 10,000,000 Integers (0 to
        // 9,999,999) to 添加数据到表末尾行3 in a single call, so the whole list is held in memory first.
        String filePath = "D:\\其它";
        String dbName = "hh3";
        创建数据存储(filePath, dbName);
        List<列结构2> colums = new ArrayList<>();
        colums.add(new 列结构2("数字", 1));
        创建表("b1", colums);
        // The timer starts after the store and table exist, so the reported time covers only
        // building the list and the one insert call.
        long startTime = System.currentTimeMillis();
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < 10000000; i++) {
            data.add(i);
        }
        dataDB.添加数据到表末尾行3("b1", data);
        复用.sc("花费时间：" + (System.currentTimeMillis() - startTime) + "毫秒");
    }


    public boolean 表是否创建了(String tableName) {
        // The path is dataDB.目录位置 + "/表/" + tableName, so the answer depends on whatever directory
        // dataDB currently holds.
        return new File(dataDB.目录位置 + "/表/" + tableName).exists();
    }


    /**
     * The store is created and then reopened inside runCrudBenchmark at the same joined path.
     */
    private void runDatabaseTest() {
        String filePath = "E:\\未处理\\数据库测试";
        String dbName = "hh";
        创建数据存储(filePath, dbName);
        runCrudBenchmark(filePath, dbName);
    }

    /**
     * Creates the store 测试表 and then runs the two-table scenario in 打开数据存储 against it.
     */
    private void runTableTest() {
        String filePath = "E:\\未处理\\数据库测试";
        String dbName = "测试表";
        创建数据存储(filePath, dbName);
        打开数据存储(filePath, dbName);
    }

    public void 数据库是否创建(String filePath, String databaseName) {
        filePath = filePath + "/" + databaseName;
        new File(filePath).exists();
    }

    public void 创建数据存储(String filePath, String databaseName) {
        // Example: "E:\未处理\数据库测试" and "hh" give "E:\未处理\数据库测试/hh"; on Windows, java.io.File
        // accepts the mixed separators.
        filePath = filePath + "/" + databaseName;
        dirFile = new File(filePath);
        File[] filesAndDirs = dirFile.listFiles();
        // An existing directory with even one entry throws, so running a test twice against the
        // same folder stops here.
        if (dirFile.exists()) {
            if (dirFile.list().length > 0) {
                throw new RuntimeException("创建数据库的目录必须要为空");
            }
        } else {
            // mkdirs also creates any missing parent directories.
            dirFile.mkdirs();
        }

        dataDB.创建数据存储(dirFile, databaseName);
    }

    private void initDataStore(String filePath, String databaseName) {
        // Opens an existing store without the empty-directory check that creation does.
        dataDB.打开数据库文件(filePath + "/" + databaseName, databaseName);
    }

    public void 创建表(String tableName, List<列结构2> columnStructs) {
        dataDB.创建表(tableName, columnStructs);
    }

    private void runCrudBenchmark(String filePath, String databaseName) {
        // Opens the store just created at the same path, then builds table ccc with an int-valued
        // column and a float-valued column.
        dataDB.打开数据库文件(filePath + "/" + databaseName, databaseName);
        List<列结构2> columnStructs = new ArrayList<>();
        columnStructs.add(new 列结构2("整型", 1));
        columnStructs.add(new 列结构2("浮点型", 1.05f));
        dataDB.创建表("ccc", columnStructs);
        long currentTimeMillis = System.currentTimeMillis();
        List<List<Object>> datas = new ArrayList<>();


        int addData = 1000000;
        复用.sc("插入1百万增改数据测试");
        for (int i = 0; i < addData; i++) {
            List<Object> addVal = new ArrayList<>();
            Integer val = Integer.valueOf(1);
            addVal.add(val);
            addVal.add(2.08f);
            datas.add(addVal);
            // For i = 0 this is true, so a one-row batch is written at once; i never reaches
            // 10,000,000 again below 1,000,000, so no other flush happens inside the loop.
            if (i % 10000000 == 0) {
                dataDB.添加多行数据("ccc", datas);
                datas.clear();
            }
        }
        // Writes the remaining 999,999 rows in one call.
        dataDB.添加多行数据("ccc", datas);
        // Integer division truncates, so 1,999 ms is reported as 1 second.
        复用.sc("添加数据花费时间：" + (System.currentTimeMillis() - currentTimeMillis) / 1000 + "秒");
        List<Object> conditions = new ArrayList<>();
        // Every row inserted above holds 1 in its first position; newVals supplies 22, which the
        // delete below then uses as its key.
        conditions.add(1);
        currentTimeMillis = System.currentTimeMillis();
        List<Object> newVals = new ArrayList<>();
        newVals.add(22);

        dataDB.表条件修改信息2("ccc", newVals, conditions);
        复用.sc("修改数据花费时间：" + (System.currentTimeMillis() - currentTimeMillis) / 1000 + "秒");
        currentTimeMillis = System.currentTimeMillis();
        List<Object> primaryKey = new ArrayList<>();
        primaryKey.add(22);
        dataDB.删除表数据("ccc", primaryKey);

        复用.sc("删除数据花费时间：" + (System.currentTimeMillis() - currentTimeMillis) / 1000 + "秒");
        dataDB.查表全部数据("ccc");
    }

    /**
     * Opens the store, creates table 哈哈哈哈 with seven columns and table jjlvm with ten, then adds,
     * changes and deletes rows in jjlvm and prints the outcome.
     */
    public void 打开数据存储(String filePath, String databaseName) {
        dataDB.打开数据库文件(filePath + "/" + databaseName, databaseName);
        List<列结构2> columnTypes = new ArrayList<>();
        short pp = (short) 1;
        byte cc = (byte) 1;
        Integer vv = 1;
        columnTypes.add(new 列结构2("标识：", vv));
        Long nn = 1L;
        columnTypes.add(new 列结构2("姓名：", nn));
        columnTypes.add(new 列结构2("年龄：", cc));
        columnTypes.add(new 列结构2("身高：", 1));
        columnTypes.add(new 列结构2("体重：", pp));
        columnTypes.add(new 列结构2("自我介绍：", "1"));
        byte[] by = new byte[0];
        columnTypes.add(new 列结构2("照片：", by));
        dataDB.创建表("哈哈哈哈", columnTypes);
        复用.sc("创建第二张表");
        List<列结构2> columnTypes2 = new ArrayList<>();
        columnTypes2.add(new 列结构2("标识：", vv));
        Long nn2 = 99L;
        columnTypes2.add(new 列结构2("姓名：", nn2));
        columnTypes2.add(new 列结构2("姓名：", nn2));
        columnTypes2.add(new 列结构2("年龄：", cc));
        columnTypes2.add(new 列结构2("身高：", 1));
        columnTypes2.add(new 列结构2("体重：", pp));
        columnTypes2.add(new 列结构2("自我介绍：", "1"));
        byte[] by2 = new byte[0];
        columnTypes2.add(new 列结构2("照片：", by2));
        Float f2 = 3.6f;
        columnTypes2.add(new 列结构2("照片2：", f2));
        Double d2 = 3.67787;
        columnTypes2.add(new 列结构2("照片3：", d2));
        dataDB.创建表("jjlvm", columnTypes2);
        // Values follow columnTypes2's order: Integer, Long, Long, byte, Integer, short, String,
        // byte[3], Float, Double.
        List<Object> rowData = new ArrayList<>();
        rowData.add(vv);
        Long nn4 = 99L;
        rowData.add(nn4);
        Long nn3 = 96L;
        rowData.add(nn3);
        byte cc3 = (byte) 66;
        rowData.add(cc3);
        Integer ff = 11;
        rowData.add(ff);
        short rr = (short) 22;
        rowData.add(rr);
        String bb = "添加数据";
        rowData.add(bb);
        byte[] columnData = new byte[3];
        rowData.add(columnData);
        Float f1 = 4.61f;
        rowData.add(f1);
        Double d1 = 4.6468116;
        rowData.add(d1);
        // Two steps: the row is first encoded into a buffer, and only the following 添加数据提交保存 call
        // hands that buffer back for saving.
        ByteArrayOutputStream byteArrayOutputStream = dataDB.添加数据到表末尾行3_缓存区("jjlvm", rowData);
        dataDB.添加数据提交保存("jjlvm", byteArrayOutputStream);

        // This row and rowData6 start with 2 and 67; those first values are what the later delete
        // and change use as conditions.
        List<Object> rowData5 = new ArrayList<>();
        Integer ff5 = 2;
        rowData5.add(ff5);
        Long nn5 = 3L;
        rowData5.add(nn5);
        Long nn6 = 4L;
        rowData5.add(nn6);
        byte cc6 = (byte) 5;
        rowData5.add(cc6);
        rowData5.add(6);
        short rr7 = (short) 7;
        rowData5.add(rr7);
        String bb7 = "地二行";
        rowData5.add(bb7);
        byte[] columnData7 = new byte[3];
        rowData5.add(columnData7);
        Float f71 = 4.62f;
        rowData5.add(f71);
        Double d71 = 4.7468116;
        rowData5.add(d71);

        List<Object> rowData6 = new ArrayList<>();
        Integer ff6 = 67;
        rowData6.add(ff6);
        Long nn8 = 199L;
        rowData6.add(nn8);
        Long nn7 = 916L;
        rowData6.add(nn7);
        byte cc8 = (byte) 6;
        rowData6.add(cc8);
        rowData6.add(111);
        short rr8 = (short) 221;
        rowData6.add(rr8);
        String bb8 = "根据顾客看过";
        rowData6.add(bb8);
        byte[] columnData2 = new byte[3];
        rowData6.add(columnData2);
        Float f72 = 4.6f;
        rowData6.add(f72);
        Double d72 = 4.5468116;
        rowData6.add(d72);
        List<List<Object>> datas = new ArrayList<>();
        datas.add(rowData5);
        datas.add(rowData6);
        // Both rows go in with one call.
        dataDB.添加多行数据("jjlvm", datas);

        long currentTimeMillis = System.currentTimeMillis();

        List<Object> rowData3 = new ArrayList<>();
        // Positions 0, 1, 4, 5 and 7 are null; new values are given only at 2, 3, 6, 8 and 9.
        rowData3.add(null);
        rowData3.add(null);
        Long nn32 = 91L;
        rowData3.add(nn32);
        byte cc32 = (byte) 66;
        rowData3.add(cc32);
        rowData3.add(null);
        rowData3.add(null);
        String bb22 = "修改";
        rowData3.add(bb22);
        rowData3.add(null);
        Float f32 = 2.22f;
        rowData3.add(f32);
        Double d32 = 3.33;
        rowData3.add(d32);
        List<Object> condition = new ArrayList<>();
        // 67 is the first value of rowData6, so that row is the one the condition names.
        condition.add(ff6);
        dataDB.改一行某处数据("jjlvm", rowData3, condition);

        List<Object> dddandd = new ArrayList<>();
        // 2 is the first value of rowData5.
        dddandd.add(ff5);
        dataDB.删除表数据("jjlvm", dddandd);

        List<List<Object>> addBatch = new ArrayList<>();
        // Twenty rows that all start with 88 and differ only in the String column ("添加0" to
        // "添加19"), so one condition value matches the whole batch.
        for (int i = 0; i < 20; i++) {
            List<Object> rowData4 = new ArrayList<>();
            rowData4.add(88);
            rowData4.add(nn4);
            rowData4.add(nn3);
            rowData4.add(cc3);
            rowData4.add(ff);
            rowData4.add(rr);
            rowData4.add("添加" + i);
            rowData4.add(new byte[3]);
            rowData4.add(f72);
            rowData4.add(4.546);
            addBatch.add(rowData4);
        }
        dataDB.添加多行数据("jjlvm", addBatch);

        List<Object> rowData2 = new ArrayList<>();
        // Same null layout as rowData3, but sent through 表条件修改信息 with condition 88 to cover all
        // twenty batch rows.
        rowData2.add(null);
        rowData2.add(null);
        Long nn2Test = 33L;
        rowData2.add(nn2Test);
        byte cc2 = (byte) 22;
        rowData2.add(cc2);
        rowData2.add(null);
        rowData2.add(null);
        String bb2 = "批量修改了";
        rowData2.add(bb2);
        rowData2.add(null);
        Float f2Test = 5.5f;
        rowData2.add(f2Test);
        Double d2Test = 6.666;
        rowData2.add(d2Test);
        List<Object> dsda = new ArrayList<>();
        dsda.add(88);
        dataDB.表条件修改信息("jjlvm", rowData2, dsda);

        复用.sc("_______直线删除————————");
        List<Object> dd = new ArrayList<>();
        // Deletes by the same value 88, then dumps jjlvm and the result of 查文件3回收的全部文件.
        dd.add(88);
        dataDB.删除表数据("jjlvm", dd);
        dataDB.查表全部数据("jjlvm");
        dataDB.查文件3回收的全部文件();
    }

    private void printAllTablesAndColumns() {
        // Runs before the loop so that 全局数据.表信息 has been filled from the store.
        dataDB.查表所有表();
        全局数据.表信息.forEach(new BiConsumer<String, 表信息结构>() {
            @Override
            public void accept(String s, 表信息结构 tableInfo) {
                复用.sc("表：" + s + ",占用大小：" + tableInfo.列总大小);
                for (int i = 0; i < tableInfo.列类型结构.size(); i++) {
                    列结构2 colm = tableInfo.列类型结构.get(i);
                    // Column entries are written on one line with System.out.print, as name[占用大小].
                    System.out.print(colm.列名 + "[" + colm.占用大小 + "] ");
                }
                复用.sc("");
                复用.sc("______________");
            }
        });
    }

    /**
     * Builds 1,000,000 identical rows in jjlvm's column order and passes them all to 添加多行数据 at
     * once, so cName must name a table with that layout; the time reported includes building the
     * list.
     */
    private void runBulkAddTest(String cName) {
        long currentTimeMillis = System.currentTimeMillis();
        List<List<Object>> rowDatas = new ArrayList<>();
        for (int i = 0; i < 1000000; i++) {
            List<Object> rowData = new ArrayList<>();
            Integer ff = 1;
            rowData.add(ff);
            Long nn = 99L;
            rowData.add(nn);
            Long nn1 = 96L;
            rowData.add(nn1);
            byte cc = (byte) 66;
            rowData.add(cc);
            rowData.add(11);
            short rr = (short) 22;
            rowData.add(rr);
            String bb = "添加数据";
            rowData.add(bb);
            byte[] columnData = new byte[3];
            rowData.add(columnData);
            Float f1 = 4.61f;
            rowData.add(f1);
            Double d1 = 4.6468116;
            rowData.add(d1);
            rowDatas.add(rowData);
        }
        dataDB.添加多行数据(cName, rowDatas);
        // Same truncating seconds division as in runCrudBenchmark.
        复用.sc("添加数据花费时间：" + (System.currentTimeMillis() - currentTimeMillis) / 1000 + "秒");
    }


}
