/*
 * Keeps a small file-based table store made of four kinds of files: a header file holding a
 * creation-time file id, a heap file (.2) for column names, column-info blocks, strings and byte
 * arrays, a recycle file (.3) of 17-byte records marking freed heap regions, and one fixed-width
 * row file per table under 表. 全局数据.表信息 caches each table's columns, row width and open handle, and
 * the file2/file3 handles are shared across methods, so 创建数据存储 or 打开数据库文件 must run first. Scans
 * read a row file in whole-row batches and pass decoded rows to a callback. Updates and deletes
 * rewrite rows in place and log the old heap regions, which 清空文件2回收数据 later cuts out while
 * shifting stored addresses.
 */
package g.存储.存储程序结构;

import g.存储.全局.全局数据;
import g.存储.回调.条件回调;
import g.存储.回调.查询表回调;
import g.存储.数据结构.列结构2;
import g.存储.数据结构.匹配行信息;
import g.存储.数据结构.文件3标记文件2回收地址;
import g.存储.数据结构.条件匹配结构1;
import g.存储.数据结构.查列数据信息存储;
import g.存储.数据结构.表信息结构;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import 通用.复用;
import 通用.数据处理.数字byte数组互转1;
import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import 通用.数据处理.数据结构算法.排序算法.排序比较;
import common.statics.TimeCalc;

public class 存储文件程序结构 {

    //关联所有文件的标识
    long fileId;
    /**
     * Row width of the table being deleted from; both 删除表数据 overloads set it from 列总大小 before
     * scanning and pass it on to batchDeleteRows.
     */
    long occupiedSize;
    public String 数据库名;
    public File 数据库文件位置;
    public String 文件1;
    /**
     * Handle on file 1; readFile1 opens a new one only when 创建文件1 has not already set it.
     */
    RandomAccessFile file1Access;

    /**
     * Heap handle shared by every read and write of names, column-info blocks, strings and byte
     * arrays; 清空文件2回收数据 closes and reopens it, so no code may hold its own reference across that
     * call.
     */
    RandomAccessFile file2;
    /**
     * Target of the compacted heap copy; after copying, the original heap file is deleted and this
     * file is renamed into its place.
     */
    String file2TempPath;
    String file2Path;
    /**
     * Loaded by readFile2 from heap header bytes 12..19, which 创建文件2 fills with eight zero bytes.
     */
    long file2UsedLength;//记录文件中实际使用长度。
    /**
     * Recycle log: a 12-byte header followed by 17-byte records (type byte, heap start, heap
     * length), appended by markFile2RegionRecycled and the delete callbacks and cut back to the
     * header after compaction.
     */
    RandomAccessFile file3;
    public String 目录位置;
    int version = 1;
    long file2StartPos = 12;

    @Deprecated
    byte[] file1Buffer = new byte[50 * 1024];
    /**
     * Serves both for the header read in readFile2 and as the chunk buffer when 清空文件2回收数据 copies
     * the heap, so one copy chunk is at most 51,200 bytes.
     */
    byte[] file2Buffer = new byte[50 * 1024];
    /**
     * Holds the recycle-record area during findFreeRegion, which swaps in a larger array once the
     * records outgrow 17,408 bytes (1,024 records) and keeps it afterwards.
     */
    byte[] file3Buffer = new byte[17 * 1024];
    byte[] file4Buffer = new byte[50 * 1024];
    /**
     * One reusable encode buffer shared by 添加多行数据 and 添加数据到表末尾行3_缓存区; each of them resets it
     * before encoding, so its contents only last until the next append.
     */
    ByteArrayOutputStream appendBuffer = new ByteArrayOutputStream();

    int file1MarkCountPos = 16;
    final int file3ReadPos = 4;
    /**
     * One recycle record: 1 type byte, an 8-byte heap start and an 8-byte heap length.
     */
    final int file3MarkSize = 17;
    /**
     * Row data start in a table file: 4-byte tag, 8-byte file id, 8-byte column-block start,
     * 8-byte column-block length, so row n begins at n × row width + 28.
     */
    final int file4DataStart = 12 + 8 + 8;
    /**
     * Recycle records begin right after the 12-byte header of file 3 (4-byte tag, 8-byte file id).
     */
    final long file3RecycleFilePos = 12;
    final int file1DataStart = 16;
    int file2DataStart = 20;
    int tableInfoLength = 5 * 8 + 1;

    byte[] readTableBuffer = new byte[41 * 1024];
    /**
     * Gathers the recycle records of one deleted row so they reach file 3 in a single append.
     */
    private ByteArrayOutputStream file3CacheStream = new ByteArrayOutputStream();

    public 存储文件程序结构(){

    }
    /**
     * 在指定位置建立一个存储结构
     * @param dbFile
     * @param pathName
     */
    public void 创建数据存储(File dbFile, String pathName){
        // The directory doubles as 目录位置, from which every later path (file 1, .2, .3 and
        // 表/<table>) is built.
        this.数据库文件位置 = dbFile;
        this.目录位置 = dbFile.toString();
        this.数据库名 = pathName;
        File file = new File(目录位置 + "/表");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Order matters: 创建文件1 sets fileId from the clock, and 创建文件2 and createFile3 then write
        // that value into their headers.
        创建文件1();
        创建文件2();
        createFile3();
    }

    //创建表文件
    private RandomAccessFile createTableFile(long tableId, String tableName, List<列结构2> columnTypeStructs) {
        // An id of -1 is refused with an exception; 创建表 passes the current time, so its calls get
        // past this check.
        if (tableId == -1) {
            throw new RuntimeException("");
        }
        // An already cached table of the same name wins: its open handle is returned and nothing
        // is written, so its existing rows and column info are kept.
        表信息结构 tableInfo = 全局数据.表信息.get(tableName);
        if (tableInfo != null) {
            return 全局数据.表信息.get(tableName).文件4;
        }
        RandomAccessFile tableFile = null;
        复用.sc(目录位置 + "/" + tableName);
        try {
            String filename = 目录位置 + "/表/" + tableName;
            tableFile = new RandomAccessFile(filename, "rw");
            // Header layout: a 4-byte tag ending in 4, the 8-byte file id, then the 8-byte start
            // and 8-byte length of the column-info block that saveColumnInfo appends to file 2;
            // rows follow from byte 28.
            tableFile.write(new byte[]{0, 0, 0, 4});
            tableFile.write(数字byte数组互转1.数字转byte数组(Long.valueOf(fileId)));
            // saveColumnInfo must run before the width sum below because it sets each column's
            // 占用大小 and 类型 from the runtime type of its 列值.
            long[] long2 = saveColumnInfo(columnTypeStructs);
            tableFile.writeLong(long2[0]);
            tableFile.writeLong(long2[1]);

            表信息结构 tableInfo1 = new 表信息结构(tableName);
            tableInfo1.文件4地址 = filename;
            tableInfo1.表 = tableName;
            tableInfo1.表标识 = tableId;
            tableInfo1.文件4 = tableFile;
            tableInfo1.列类型结构 = columnTypeStructs;
            tableInfo1.表信息位置开始 = long2[0];
            tableInfo1.表信息位置长度 = long2[1];

            // Row width is the sum of the column sizes; Integer, String and Double columns give 4
            // + 16 + 8 = 28 bytes per row.
            long totalColumn = 0;
            Iterator<列结构2> iterator = columnTypeStructs.iterator();
            while (iterator.hasNext()) {
                列结构2 next = iterator.next();
                totalColumn += next.占用大小;
            }
            tableInfo1.列总大小 = totalColumn;

            // Registering the entry makes the handle and width visible to the scan, append, update
            // and delete methods, which all find tables by name.
            全局数据.表信息.put(tableName, tableInfo1);
        } catch (FileNotFoundException e) {
            // On an I/O failure the stack trace is printed, the table is not registered and the
            // handle returned may be null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tableFile;
    }
    /**
     * @param file4 要读取信息的表文件
     * @param tableName 表文件对应的表名称
     * @return
     */
    public 表信息结构 读表结构信息(RandomAccessFile file4, String tableName){
        try{
            // Rebuilds a table's column list from its file: offsets 12 and 20 say where its
            // 25-byte column entries lie in file 2, and each entry points at the column name, also
            // in file 2. The result is returned without being put into 全局数据.表信息.
            表信息结构 tableInfo = new 表信息结构(tableName);
            tableInfo.文件4 = file4;
            tableInfo.列类型结构 = new ArrayList<>();

            //读取表文件的column信息起始位置和长度
            file4.seek(12);
            long columnPosStart = file4.readLong();
            long columnInfoPosLen = file4.readLong();

            tableInfo.表信息位置开始 = columnPosStart;
            tableInfo.表信息位置长度 = columnInfoPosLen;

            //每个column的信息占25个字节：名字位置8、名字长度8、类型1、占用大小8
            if (columnInfoPosLen % 25 != 0) {
                throw new RuntimeException("");
            }
            byte[] columnInfoBuffer = new byte[(int) columnInfoPosLen];
            file2.seek(columnPosStart);
            file2.read(columnInfoBuffer);

            // Entry m spans bytes 25m..25m+24: name position [25m, 25m+8), name length [25m+8,
            // 25m+16), type at 25m+16 and size [25m+17, 25m+25). startPos and endPos start at 0
            // and 8 and become 25 and 33 for m = 1.
            int columnInfoCount = (int) (columnInfoPosLen / 25);
            int endPos = 8;
            int startPos = 0;
            long totalColumnSize = 0;
            for (int m = 0; m < columnInfoCount; m++) {
                列结构2 columnStruct = new 列结构2();

                long column_start_position = 数字byte数组互转1.byte数组基本数字(columnInfoBuffer, startPos, endPos);
                int typePos = endPos + 8;

                long column_name_len = 数字byte数组互转1.byte数组基本数字(columnInfoBuffer, endPos, typePos);
                // Seeking file2 for each name does not disturb the entry parsing because the whole
                // block is already in columnInfoBuffer.
                file2.seek(column_start_position);
                byte[] bufferName = new byte[(int) column_name_len];
                file2.read(bufferName);
                String name = new String(bufferName, StandardCharsets.UTF_8);
                columnStruct.列名 = name;

                int sizeStart = endPos + 9;
                byte columnType = columnInfoBuffer[typePos];
                columnStruct.类型 = columnType;

                // startPos now points at the next entry (25 after m = 0), which is also the end of
                // this entry's size field.
                startPos = endPos + 17;
                long columnDataLen = 数字byte数组互转1.byte数组基本数字(columnInfoBuffer, sizeStart, startPos);
                columnStruct.占用大小 = columnDataLen;

                复用.sc("占用大学是：" + columnDataLen + " " + sizeStart + " " + startPos);
                totalColumnSize += columnDataLen;
                endPos += 25;

                tableInfo.列类型结构.add(columnStruct);
            }
            tableInfo.列总大小 = totalColumnSize;
            return tableInfo;
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    /**
     * 读取表文件
     * @param tableName
     * @return
     */
    public 表信息结构 读表结构信息(String tableName){
        // Cached tables are returned as they are; an uncached one is opened and parsed but not
        // cached, so every such call opens another handle.
        表信息结构 tableInfo = 全局数据.表信息.get(tableName);
        if (tableInfo == null) {
            try {
                RandomAccessFile file4 = new RandomAccessFile(目录位置 +"/表/" + tableName, "rw");
                return 读表结构信息(file4,tableName);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return tableInfo;
    }
    /**
     * 文件3，前4个字节是标识信息，接着8个字节是文件ID，之后是回收记录。
     */
    private void createFile3() {
        try {
            // After this 12-byte header the file length minus 12 must stay a multiple of 17, which
            // findFreeRegion checks before reading records.
            file3 = new RandomAccessFile(目录位置 + "/" + 数据库名 + ".3", "rw");
            file3.write(new byte[]{0, 0, 0, 3});
            file3.writeLong(fileId);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件1
     * 1.前四个字节
     * 2.接着8个字节是文件ID，
     * 3.接着4个字节是版本号。
     */
    public void 创建文件1() {
        try {
            文件1 = 目录位置.toString() + "/" + 数据库名;
            file1Access = new RandomAccessFile(文件1, "rw");
            file1Access.write(new byte[]{0, 0, 0, 1});
            // fileId is assigned inside the expression, so the creation time becomes the id that
            // files 2 and 3 and every table file copy into their headers.
            byte[] bytes = 数字byte数组互转1.数字转byte数组(Long.valueOf(fileId = System.currentTimeMillis()));
            file1Access.write(bytes);
            // The version goes in the last of four bytes, making header bytes 12..15.
            file1Access.write(new byte[]{0, 0, 0, (byte) version});
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 创建文件2() {
        // file2TempPath is only used by 清空文件2回收数据 as the target of the compacted copy.
        file2Path = 目录位置 + "/" + 数据库名 + ".2";
        file2TempPath = 目录位置 + "/" + 数据库名 + ".2.tmp";

        try {
            file2 = new RandomAccessFile(file2Path, "rw");
            file2.write(new byte[]{0, 0, 0, 2});
            byte[] bytes = 数字byte数组互转1.数字转byte数组(Long.valueOf(fileId));
            file2.write(bytes);
            // Bytes 12..19 are reserved and zero here, and readFile2 reads them back; heap data is
            // appended after them, so every heap address handed out is at least 20.
            file2.write(new byte[8]);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开存储结构
     * @param dirPath
     * @param dbName
     */
    public void 打开数据库文件(String dirPath, String dbName) {
        // Reopens an existing store: file 1 supplies fileId, then file 2 and file 3 are opened
        // read-write as the shared handles. Table files are opened later, by 查表所有表 or 打开文件4.
        this.数据库名 = dbName;
        this.目录位置 = dirPath;
        readFile1();
        readFile2();
        readFile3();
    }
    /**
     * 打开表文件
     * @param tableName
     * @return
     */
    public RandomAccessFile 打开文件4(String tableName) {
        // An entry without a handle falls through to readTableFile, which parses the file again
        // and replaces the cached entry.
        表信息结构 tableInfo = 全局数据.表信息.get(tableName);
        if (tableInfo != null && tableInfo.文件4 != null) {
            return tableInfo.文件4;
        }
        RandomAccessFile file = readTableFile(tableName);
        return file;
    }

    private RandomAccessFile readTableFile(String tableName) {
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(目录位置 + "/表/" + tableName, "rw");
            file.seek(0);
            file.read(file4Buffer);
            // Header bytes 0..3 hold the tag and 4..11 the file id; a mismatch with this store's
            // id only leads to a 复用.sc call and the table is still loaded.
            long tag = 数字byte数组互转1.byte数组基本数字(file4Buffer, 0, 4);
            复用.sc("文件2标识信息：" + (int) tag);
            long fileId = 数字byte数组互转1.byte数组基本数字(file4Buffer, 4, 12);
            if (this.fileId == fileId) {
                复用.sc("文件4校验正确");
            } else {
                复用.sc(TimeCalc.计算时间(this.fileId) + " " + this.fileId);
            }
            // 读表结构信息 seeks to offset 12 itself, so the header read above does not disturb parsing;
            // the path is stored so 删除表全部信息 can delete the file later.
            表信息结构 tableInfo = 读表结构信息(file, tableName);
            tableInfo.文件4地址 = 目录位置 + "/表/" + tableName;
            全局数据.表信息.put(tableName, tableInfo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Only the open matters here: every later use of file3 seeks before reading or writing, so the
     * position this read leaves is never relied on.
     */
    private void readFile3() {
        try {
            file3 = new RandomAccessFile(目录位置 + "/" + 数据库名 + ".3", "rw");
            file3.read(file3Buffer);
            long tag = 数字byte数组互转1.byte数组基本数字(file3Buffer, 0, 4);
            long fileId = 数字byte数组互转1.byte数组基本数字(file3Buffer, 4, 12);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从文件2中读取fileId、使用多少字节等信息
     */
    private void readFile2() {

        try {
            file2 = new RandomAccessFile(目录位置 + "/" + 数据库名 + ".2", "rw");
            file2.read(file2Buffer);
            int tag = (int) 数字byte数组互转1.byte数组基本数字(file2Buffer, 0, 4);

            long fileId = 数字byte数组互转1.byte数组基本数字(file2Buffer, 4, 12);
            // Header layout read back: tag at 0..3, file id at 4..11, then the 8 bytes 创建文件2
            // zeroed.
            this.file2UsedLength = 数字byte数组互转1.byte数组基本数字(file2Buffer, 12, 20);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取存储结构的标识信息、文件ID、版本等信息
     */
    private void readFile1() {
        try {
            // After 创建数据存储 the handle already exists and is reused; on a plain open it is created
            // here.
            if (file1Access == null) {
                file1Access = new RandomAccessFile(目录位置 + "/" + 数据库名, "rw");
            }

            file1Access.read(file1Buffer, 0, (int) file1Access.length());
            int tag = Math.toIntExact(数字byte数组互转1.byte数组基本数字(file1Buffer, 0, 4));
            // The stored id replaces this.fileId, which readTableFile compares table headers
            // against.
            fileId = 数字byte数组互转1.byte数组基本数字(file1Buffer, 4, 12);
            long newVersion = 数字byte数组互转1.byte数组基本数字(file1Buffer, 12, 16);
            long tableCount = 数字byte数组互转1.byte数组基本数字(file1Buffer, 16, 20);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载所有的表信息。（名称、有什么列）
     */
    public void 查表所有表(){
        // Loads every table file under 表 that is not yet cached with columns, parsing its column
        // block with the same 25-byte entry layout as 读表结构信息 and caching the entry with an open
        // handle and path. The 表 directory must exist, as 创建数据存储 makes it.
        try {
            String tablePath = this.目录位置 + "/表";
            File file = new File(tablePath);
            File[] tableFiles = file.listFiles();
            for (int m = 0; m < tableFiles.length; m++) {
                File tableFile = tableFiles[m];
                String tableName = tableFile.getName();
                表信息结构 tableInfo1 = 全局数据.表信息.get(tableName);
                // Tables already loaded keep their entry and handle; only missing or column-less
                // entries are rebuilt.
                if (tableInfo1 != null && tableInfo1.列类型结构 != null) {
                    continue;
                }

                RandomAccessFile tableDataFile = new RandomAccessFile(tableFile, "rw");
                //读取表文件的column信息
                tableDataFile.seek(12);//跳过前12个约定的字节
                long columnPosStart = tableDataFile.readLong();
                long columnInfoPosLen = tableDataFile.readLong();
                if (columnInfoPosLen % 25 != 0) {
                    throw new RuntimeException("");
                }
                file2.seek(columnPosStart);
                byte[] columnInfoBuffer = new byte[(int) columnInfoPosLen];
                file2.read(columnInfoBuffer);

                int columnInfoCount = (int) (columnInfoPosLen / 25);

                表信息结构 tableInfo = new 表信息结构(tableName);
                tableInfo.列类型结构 = new ArrayList<>();

                int endPos = 8;
                int startPos = 0;
                long totalColumnSize = 0;
                for (int k = 0; k < columnInfoCount; k++) {
                    列结构2 columnStruct = new 列结构2();

                    long column_start_position = 数字byte数组互转1.byte数组基本数字(columnInfoBuffer, startPos, endPos);

                    int typePos = endPos + 8;

                    long column_name_len = 数字byte数组互转1.byte数组基本数字(columnInfoBuffer, endPos, typePos);

                    file2.seek(column_start_position);
                    byte[] bufferName = new byte[(int) column_name_len];
                    file2.read(bufferName);

                    String name = new String(bufferName, StandardCharsets.UTF_8);

                    columnStruct.列名 = name;

                    byte columnType = columnInfoBuffer[typePos];
                    columnStruct.类型 = columnType;

                    startPos = endPos + 17;

                    // The size field sits at bytes 17..24 of the entry, from endPos + 9 to
                    // startPos; for the first entry that is 17 to 25.
                    long columnDataLen = 数字byte数组互转1.byte数组基本数字(columnInfoBuffer, endPos + 9, startPos);
                    columnStruct.占用大小 = columnDataLen;

                    totalColumnSize += columnDataLen;
                    endPos += 25;

                    tableInfo.列类型结构.add(columnStruct);
                }
                tableInfo.列总大小 = totalColumnSize;
                tableInfo.文件4 = tableDataFile;
                tableInfo.文件4地址 = tableFile.getPath();
                全局数据.表信息.put(tableName, tableInfo);
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Deprecated
    public List<列结构2> 查表列结构和占用空间(String tableName){
        // Returns the cached column list, or null when the table is not loaded, so 查表数据 and 查表全部数据
        // need the table cached before they run.
        表信息结构 tableInfo = 全局数据.表信息.get(tableName);
        if (tableInfo == null) {
            复用.sc("********");
            return null;
        }
        复用.sc("*******");
        return tableInfo.列类型结构;
    }

    /**
     * 创建一个表。1.创建文件。2.存储column信息。3.建立表，加入到全局对象中。
     * @param tableName
     * @param columnTypeStructs
     */
    public void 创建表(String tableName, List<列结构2> columnTypeStructs) {
        // The current time serves as table id, so it is never -1 and passes createTableFile's
        // check.
        long tableId = System.currentTimeMillis();//创建一个表ID
        //1.创建文件、2.存储column信息、3.建立表，放到全局对象中
        createTableFile(tableId,tableName,columnTypeStructs);
    }


    /**
     * 把Column信息（名字的位置和长度、类型、占用大小）写到文件2，返回写入的起始位置和长度
     * @param list
     * @return
     */
    private long[] saveColumnInfo(List<列结构2> list) {
        // Each column becomes a 25-byte entry: name position and name length from writing the
        // UTF-8 name to file 2, one type byte and an 8-byte size. Type and size also get set on
        // the column object, which createTableFile then sums into the row width.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        for (int i = 0; i < list.size(); i++) {
            列结构2 columnStruct = list.get(i);
            String columnName = columnStruct.列名;
            Object columnValue = columnStruct.列值;

            // The name goes through writeToFile2, so it may land in a recycled region of exactly
            // the same byte length.
            long[] tempLong = writeToFile2(columnName.getBytes(StandardCharsets.UTF_8));
            byte[] long2Buffer = 数字byte数组互转1.数字转byte数组(Long.valueOf(tempLong[0]));
            byte[] long3Buffer = 数字byte数组互转1.数字转byte数组(Long.valueOf(tempLong[1]));
            try {
                buffer.write(long2Buffer);
                buffer.write(long3Buffer);
                // Type codes used across this class: 0 integer (size 1, 2, 4 or 8), 1 String and 2
                // byte[] (16 bytes holding a heap position and a length), 3 Float (4), 4 Double
                // (8). Example: an Integer 列值 for column "age" gives the entry [name position, 3,
                // 0, 4].
                if (columnValue instanceof byte[]) {
                    columnStruct.占用大小 = 16;
                    columnStruct.类型 = 2;
                    buffer.write(new byte[]{2});
                    byte[] byte0 = 数字byte数组互转1.数字转byte数组(Long.valueOf(16L));
                    buffer.write(byte0);
                } else if (columnValue instanceof String) {
                    columnStruct.占用大小 = 16;
                    columnStruct.类型 = 1;
                    buffer.write(new byte[]{1});
                    byte[] byte0 = 数字byte数组互转1.数字转byte数组(Long.valueOf(16L));
                    buffer.write(byte0);
                } else if (columnValue instanceof Float) {
                    columnStruct.占用大小 = 4;
                    columnStruct.类型 = 3;
                    buffer.write(new byte[]{3});
                    byte[] byte0 = 数字byte数组互转1.数字转byte数组(Long.valueOf(4L));
                    buffer.write(byte0);
                } else if (columnValue instanceof Double) {
                    columnStruct.占用大小 = 8;
                    columnStruct.类型 = 4;
                    buffer.write(new byte[]{4});
                    byte[] byte0 = 数字byte数组互转1.数字转byte数组(Long.valueOf(8L));
                    buffer.write(byte0);
                } else {
                    columnStruct.类型 = 0;
                    buffer.write(new byte[]{0});
                    byte[] byte1 = null;
                    if (columnValue instanceof Byte) {
                        byte1 = 数字byte数组互转1.数字转byte数组(Long.valueOf(1L));
                        columnStruct.占用大小 = 1;
                    } else if (columnValue instanceof Short) {
                        byte1 = 数字byte数组互转1.数字转byte数组(Long.valueOf(2L));
                        columnStruct.占用大小 = 2;
                    } else if (columnValue instanceof Integer) {
                        byte1 = 数字byte数组互转1.数字转byte数组(Long.valueOf(4L));
                        columnStruct.占用大小 = 4;
                    } else if (columnValue instanceof Long) {
                        byte1 = 数字byte数组互转1.数字转byte数组(Long.valueOf(8L));
                        columnStruct.占用大小 = 8;
                    } else {
                        System.out.println("");
                        throw new RuntimeException("其它类型的数据");
                    }
                    buffer.write(byte1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int size = list.size();
        long[] field_start_field_len_indicator = null;
        try {
            byte[] buff = buffer.toByteArray();
            // The entry block is always appended at the current end of file 2, never placed in a
            // recycled region, and its length is 25 × column count.
            long length = file2.length();

            // Returned as {start, length}; createTableFile stores the pair at table-file offsets
            // 12 and 20.
            field_start_field_len_indicator = new long[]{length, buff.length};
            file2.seek(length);
            file2.write(buff);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return field_start_field_len_indicator;
    }

    public void 全删除表部数据(String tableName){
        表信息结构 tableInfo = 全局数据.表信息.get(tableName);
    }

    /**
     * 将数据写入到文件2中，返回真正存储的位置
     * @param datas 比如String类型的数据，就是文件2中的一段byte数组，而返回的是在文件2中的位置和长度
     * @return
     */
    private long[] writeToFile2(byte[] datas){
        // A recycled region of exactly datas.length bytes is tried first, otherwise the data is
        // appended. Example: a 5-byte value with no matching record and a 120-byte heap is written
        // at 120..124 and {120, 5} is returned.
        long[] poss = findFreeRegion(datas.length);
        try {
            if (poss != null) {
                复用.sc("");
                file2.seek(poss[0]);
            } else {
                long length = file2.length();
                file2.seek(length);
                file2.write(datas);
                return new long[]{length, datas.length};
            }
            file2.write(datas);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("");
        }
        // The reused region's own {start, length} is returned; its length equals datas.length
        // because only exact matches are taken.
        return poss;
    }

    /**
     * 在文件3的回收记录中查找长度相同的文件2区域。
     * @param size
     */
    private long[] findFreeRegion(int size){
        try {
            // The record area after the 12-byte header is read in one go; its length must be a
            // multiple of 17 or the method throws.
            long file3Length = file3.length();
            long temlong = file3Length - file3RecycleFilePos;
            long mod = temlong % file3MarkSize;
            if (mod != 0) {
                throw new RuntimeException("文件有问题，余数不是0：" + mod);
            }
            long markCount = temlong / file3MarkSize;
            // The shared buffer only ever grows, keeping the largest record area seen.
            if (temlong > file3Buffer.length) {
                file3Buffer = new byte[(int) temlong];
            }
            file3.seek(file3RecycleFilePos);
            file3.readFully(file3Buffer, 0, (int) temlong);
            int startPos = 0;
            int endPos = 1;
            // Record m holds its type at 17m, start at 17m+1..17m+8 and length at 17m+9..17m+16;
            // startPos and endPos are 0 and 1 for m = 0 and 17 and 18 for m = 1. The type is read
            // but not used for matching, so a String region can be handed to a byte array and the
            // other way round.
            for (int m = 0; m < markCount; m++) {
                long type = 数字byte数组互转1.byte数组基本数字(file3Buffer, startPos, endPos);
                int lenPos = endPos + 8;

                long addressPos = 数字byte数组互转1.byte数组基本数字(file3Buffer, endPos, lenPos);

                startPos = endPos + 16;

                long addressLen = 数字byte数组互转1.byte数组基本数字(file3Buffer, lenPos, startPos);

                endPos += 17;

                if (addressLen == size) {
                    // 取用后把这条记录的长度清零，同一区域不再分给别的数据
                    file3.seek(file3RecycleFilePos + (long) m * file3MarkSize + 9);
                    file3.writeLong(0);
                    return new long[]{addressPos, addressLen};
                }
            }
        } catch (IOException e) {
            // On an I/O error null is returned and writeToFile2 appends instead.
            e.printStackTrace();
        }
        return null;
    }

    @Deprecated
    public 条件匹配结构1 查表数据(String tableName, 查询表回调 callBack){
        // Scans the table from its first row and stops at the first row the callback accepts,
        // returning that row's values, per-column infos, row number and row width; null means the
        // file ended without a match.
        条件匹配结构1 matchResult = new 条件匹配结构1();
        try {
            List<列结构2> columnStructs = this.查表列结构和占用空间(tableName);
            matchResult.列信息结构 = columnStructs;
            列结构2 indexColumn = columnStructs.get(0);

            表信息结构 tableInfo = 全局数据.表信息.get(tableName);
            RandomAccessFile file4 = tableInfo.文件4;
            //调整到数据的起始位置
            file4.seek(file4DataStart);
            int singleRowSize = 0;
            Iterator<列结构2> iterator = columnStructs.iterator();
            while (iterator.hasNext()) {
                列结构2 next = iterator.next();
                singleRowSize += next.占用大小;
            }
            matchResult.每行占用空间 = singleRowSize;
            // The buffer is a whole number of rows: width × 1024 × 15 for rows wider than 50
            // bytes, × 50 otherwise; a 28-byte row gives 1,433,600 bytes, i.e. 51,200 rows per
            // read.
            byte[] bytes = new byte[singleRowSize * 1024 * ((singleRowSize > 50 ? 15 : 50))];

            int rowNumber = 0;
            while (true) {
                //1.读取数据、直接读许多行
                int bytesRead = file4.read(bytes);
                if (bytesRead == -1) {
                    return null;
                }
                // A read that does not end on a row boundary is treated as a damaged file and
                // throws.
                if (bytesRead % singleRowSize != 0) {
                    throw new RuntimeException("" + bytesRead + " " + singleRowSize);
                }
                int rowCount = bytesRead / singleRowSize;
                // endIndex runs through the whole batch rather than restarting per row, so row k's
                // columns begin at k × row width.
                int endIndex = 0;
                for (int k = 0; k < rowCount; k++) {
                    List<Object> oneRowData = new ArrayList<>();
                    matchResult.list = oneRowData;
                    List<查列数据信息存储> arrayList = new ArrayList<>();
                    matchResult.查列数据信息存储 = arrayList;
                    //读取一行数据
                    for (int m = 0; m < columnStructs.size(); m++) {
                        查列数据信息存储 columnDataInfoStore = new 查列数据信息存储();
                        arrayList.add(columnDataInfoStore);

                        列结构2 columnStruct = columnStructs.get(m);
                        int startIndex = endIndex;
                        endIndex = startIndex + Math.toIntExact(columnStruct.占用大小);
                        columnDataInfoStore.类型 = columnStruct.类型;
                        //跳转到下一个位置，记录两者的差值就是该字段的数据
                        if (columnStruct.类型 == 0 || columnStruct.类型 == 3 || columnStruct.类型 == 4) {//对于数字类型的字段，直接解析数字本身即可。
                            long columnValueInt = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex);
                            if (columnStruct.占用大小 == 1) {
                                byte columnInt1 = (byte) columnValueInt;
                                oneRowData.add(columnInt1);
                                columnDataInfoStore.值 = columnInt1;
                            } else if (columnStruct.占用大小 == 2) {
                                short columnInt2 = (short) columnValueInt;
                                oneRowData.add(columnInt2);
                                columnDataInfoStore.值 = columnInt2;
                            } else if (columnStruct.占用大小 == 4) {
                                int columnInt = (int) columnValueInt;
                                oneRowData.add(columnInt);
                                columnDataInfoStore.值 = columnInt;
                            } else if (columnStruct.占用大小 == 8) {
                                columnDataInfoStore.值 = columnValueInt;
                                oneRowData.add(columnValueInt);
                            }
                        }else if (columnStruct.类型 == 1) {//对于字符串类型的字段，获取字段在file2中的位置，再根据位置去读取real数据。
                            // A String field is 16 bytes: heap position in the first 8 and byte
                            // length in the last 8; the text is then read from file 2 at that
                            // position.
                            long addressPosStart = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex - 8);
                            startIndex += 8;
                            int addressLength = Math.toIntExact(数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex));
                            file2.seek(addressPosStart);
                            byte[] arrays = new byte[addressLength];
                            file2.read(arrays);
                            String string = new String(arrays, StandardCharsets.UTF_8);
                            oneRowData.add(string);

                            columnDataInfoStore.值 = string;
                            columnDataInfoStore.地址开始 = addressPosStart;
                            columnDataInfoStore.地址长度 = addressLength;

                        }else if (columnStruct.类型 == 2) {//对于byte类型的字段，处理同上
                            long addressPosStart = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex - 8);
                            startIndex += 8;
                            int addressLength = Math.toIntExact(数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex));
                            file2.seek(addressPosStart);
                            byte[] bytes1 = new byte[addressLength];
                            file2.read(bytes1);
                            oneRowData.add(bytes1);

                            columnDataInfoStore.值 = bytes1;
                            columnDataInfoStore.地址开始 = addressPosStart;
                            columnDataInfoStore.地址长度 = addressLength;
                        }
                    }
                    //由回调判断是否是我们想要的行
                    boolean target = callBack.回调这行数据(oneRowData, rowNumber);
                    if (target == true) {
                        matchResult.行 = rowNumber;
                        return matchResult;
                    }
                    oneRowData.clear();
                    // Row numbers count from 0 across batches, following the order of rows in the
                    // file.
                    rowNumber++;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 里层接口、将读取的数据封装成一个类对象的思想
     * @param tableName
     * @param callBack  注意： 传入的是里层接口回调
     */
    //table表名、回调函数。
    public void 查表数据2(String tableName, 查询表回调 callBack){
        try {
            // The table must be cached; an unknown name returns without any callback.
            表信息结构 tableInfo = 全局数据.表信息.get(tableName);
            if (tableInfo == null) {
                return;
            }
            List<列结构2> columnStructs = tableInfo.列类型结构;
            列结构2 indexColumn = columnStructs.get(0);

            RandomAccessFile file4 = tableInfo.文件4;
            //调整到数据的起始位置
            file4.seek(file4DataStart);

            // Same batch sizing as 查表数据, so every read covers whole rows.
            int singleRowSize = (int) tableInfo.列总大小;//表的每行数的总大小 存放所有列每列占用字节的总和
            byte[] bytes = new byte[singleRowSize * 1024 * ((singleRowSize > 50 ? 15 : 50))];  //利用缓冲区批量读取

            int columnLength = columnStructs.size();
            long needSeek = 0;
            boolean breakFlag = false;
            int rowNumber = 0;
            while (true) {
                //1.读取数据、直接读许多行
                int bytesRead = file4.read(bytes);
                if (bytesRead == -1) {  //如果没有读取到字节，则返回
                    return;
                }
                if (bytesRead % singleRowSize != 0) {
                    throw new RuntimeException("" + bytesRead + " " + singleRowSize);
                }
                // needSeek counts every byte read, so needSeek + 28 is where the next batch
                // begins.
                needSeek += bytesRead;
                int rowCount = bytesRead / singleRowSize;  //读取的总共行数
                int endIndex = 0;   //当前读取定位到的数据位置
                for (int k = 0; k < rowCount; k++) {  //遍历行
                    // A fresh list per row; its 查列数据信息存储 objects hold each value and, for String
                    // and byte columns, the heap position and length that updates and deletes
                    // later recycle.
                    List<查列数据信息存储> oneRowData = new ArrayList<>();  //记录一行数据的情况
                    //读取一行数据
                    for (int m = 0; m < columnLength; m++) {  //遍历列
                        查列数据信息存储 columnDataInfoStore = new 查列数据信息存储();
                        oneRowData.add(columnDataInfoStore);

                        列结构2 columnStruct = columnStructs.get(m);
                        int startIndex = endIndex;
                        // 定位当前需要读取的列的起始位置
                        endIndex = (int) (startIndex + columnStruct.占用大小);

                        columnDataInfoStore.类型 = columnStruct.类型;
                        //跳转到下一个位置，记录两者的差值就是该字段的数据
                        if (columnStruct.类型 == 0) {//对于数字类型的字段，直接解析数字本身即可。
                            long columnValueInt = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex);
                            if (columnStruct.占用大小 == 1) {
                                columnDataInfoStore.值 = (byte) columnValueInt;
                            } else if (columnStruct.占用大小 == 2) {  //short
                                columnDataInfoStore.值 = (short) columnValueInt;
                            } else if (columnStruct.占用大小 == 4) { //int
                                columnDataInfoStore.值 = (int) columnValueInt;
                            } else if (columnStruct.占用大小 == 8) {//long
                                columnDataInfoStore.值 = columnValueInt;
                            }
                        }else if (columnStruct.类型 == 1) {//对于字符串类型的字段，获取字段在file2中的位置，再根据位置去读取real数据。
                            long addressPosStart = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex - 8);
                            startIndex += 8;
                            int addressLength = Math.toIntExact(数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex));
                            file2.seek(addressPosStart);
                            byte[] arrays = new byte[addressLength];
                            file2.read(arrays);
                            String string = new String(arrays, StandardCharsets.UTF_8);  //将读取到的字节数组转换为字符串

                            columnDataInfoStore.值 = string;  //记录字符串内容
                            columnDataInfoStore.地址开始 = addressPosStart;  //记录字段data文件的起始位置
                            columnDataInfoStore.地址长度 = addressLength;

                        }else if (columnStruct.类型 == 2) {//对于byte类型的字段，处理同上
                            long addressPosStart = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex - 8);
                            startIndex += 8;
                            int addressLength = Math.toIntExact(数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex));
                            file2.seek(addressPosStart);
                            byte[] bytes1 = new byte[addressLength];
                            file2.read(bytes1);

                            columnDataInfoStore.值 = bytes1;
                            columnDataInfoStore.地址开始 = addressPosStart;
                            columnDataInfoStore.地址长度 = addressLength;
                        } else if (columnStruct.类型 == 3) {//对于float类型的字段，先解析长整型，再转换为float类型。
                            long columnValueInt = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex);
                            // The stored bits are turned back into the number with intBitsToFloat
                            // here and longBitsToDouble for type 4.
                            columnDataInfoStore.值 = Float.intBitsToFloat((int) columnValueInt);
                        } else if (columnStruct.类型 == 4) {//对于double类型的字段，处理同样如上。
                            long columnValueInt = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex);

                            columnDataInfoStore.值 = Double.longBitsToDouble(columnValueInt);
                        }
                    }
                    //将上述列出来的数据存到List后做个回调 里层的匿名内部类
                    int rss = callBack.回调这行数据2(oneRowData, rowNumber);
                    if (rss == 0) {
                        oneRowData.clear();
                    } else if (rss == 1) {
                        oneRowData = new ArrayList<>();
                    } else if (rss == 2) {
                        oneRowData.clear();
                        breakFlag = true;
                    }
                    rowNumber++;
                }
                if(breakFlag){  //如果外层要求中断循环 则需要重新定位下次读取起始位置
                    // Puts the read position right after the rows already delivered, in case the
                    // callback moved the shared table handle's pointer.
                    file4.seek(needSeek + file4DataStart);
                    breakFlag = false;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 查表全部数据(String tableName){
        try {
            // Prints a header of column names with sizes, then every row; the table must already
            // be cached because the column list is taken from the cache before 打开文件4 is called.
            List<列结构2> columnStructs = this.查表列结构和占用空间(tableName);
            复用.sc("");
            int singleRowSize = 0;
            for (int k = 0; k < columnStructs.size(); k++) {
                列结构2 columnStruct = columnStructs.get(k);
                String column = columnStruct.列名 + "[" + columnStruct.占用大小 + "]\t";
                System.out.print(column);
                singleRowSize += columnStruct.占用大小;
            }
            复用.sc("");

            RandomAccessFile file4 = this.打开文件4(tableName);
            //调整到数据的起始位置
            file4.seek(file4DataStart);
            byte[] bytes = new byte[singleRowSize * 1024 * ((singleRowSize > 50 ? 15 : 50))];
            while (true) {
                //1.读取数据
                int bytesRead = file4.read(bytes);
                if (bytesRead == -1) {
                    return;
                }
                if (bytesRead % singleRowSize != 0) {
                    throw new RuntimeException("" + bytesRead + " " + singleRowSize);
                }
                int rowCount = bytesRead / singleRowSize;
                复用.sc("" + rowCount + "" + (bytesRead % singleRowSize) + " " + bytesRead + " " + singleRowSize);
                int endIndex = 0;
                for (int k = 0; k < rowCount; k++) {
                    //读取一行数据
                    for (int m = 0; m < columnStructs.size(); m++) {
                        列结构2 columnStruct = columnStructs.get(m);
                        int startIndex = endIndex;
                        endIndex = Math.toIntExact(columnStruct.占用大小) + startIndex;

                        复用.sc("" + startIndex + " " + endIndex + "  " + (endIndex - startIndex) + " " + (int) columnStruct.类型 + " " + columnStruct.占用大小);

                        //跳转到下一个位置，记录两者的差值就是该字段的数据
                        if (columnStruct.类型 == 0) {
                            long columnValueInt = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex);
                            String column = (columnValueInt) + "\t";
                            System.out.print(column);
                        } else if (columnStruct.类型 == 1) {
                            long addressPosStart = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex - 8);
                            startIndex += 8;
                            int addressLength = Math.toIntExact(数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex));
                            file2.seek(addressPosStart);
                            byte[] arrays = new byte[addressLength];
                            file2.read(arrays);
                            String string = new String(arrays, StandardCharsets.UTF_8);
                            String column = (string) + "\t";
                            System.out.print(column);
                        } else if (columnStruct.类型 == 2) {
                            System.out.print("");
                        } else if (columnStruct.类型 == 3) {
                            long columnValueInt = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex);
                            String column = (Float.intBitsToFloat((int) columnValueInt)) + "\t";
                            System.out.print(column);
                        } else if (columnStruct.类型 == 4) {
                            long columnValueInt = 数字byte数组互转1.byte数组基本数字(bytes, startIndex, endIndex);
                            String column = (Double.longBitsToDouble(columnValueInt)) + "\t";
                            System.out.print(column);
                        }
                    }
                    复用.sc("");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param t
     * @param objs
     */
    public void 添加数据到表末尾行2(String t, List<Object> objs) {
        // Goes through 添加多行数据 as a one-row batch, so it shares that method's lock and single
        // write.
        ArrayList<List<Object>> rows = new ArrayList<>();
        rows.add(objs);
        添加多行数据(t, rows);
    }

    /**
     * @param tableName
     * @param objs
     */
    public void 添加数据到表末尾行3(String tableName, List<Object> objs) {
        // Writes the row straight into the table file field by field rather than through
        // appendBuffer; the table must be cached, as no fallback opens it.
        表信息结构 tableInfo = 全局数据.表信息.get(tableName);

        RandomAccessFile file4 = tableInfo.文件4;
        try {
            //seek设为文件的最后，添加数据
            file4.seek(file4.length());
            文件4写行数据到末尾(file4, objs);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public ByteArrayOutputStream 添加数据到表末尾行3_缓存区(String tableName, List<Object> objs) {
        try {
            // Encodes one row into the shared appendBuffer and returns that same object. String
            // and byte values reach file 2 now, but the table file is untouched until 添加数据提交保存;
            // any later append resets the buffer, so the caller must submit before appending
            // again.
            appendBuffer.reset();
            writeRowToEndBuffer(appendBuffer, objs);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return appendBuffer;
    }

    /**
     *
     * @param t
     * @param stream
     */
    public void 添加数据提交保存(String t, ByteArrayOutputStream stream) {
        // Appends the encoded bytes at the end of the table file; the stream must hold whole rows
        // in column order.
        表信息结构 tableInfo = 全局数据.表信息.get(t);
        RandomAccessFile file4 = tableInfo.文件4;
        try {
            file4.seek(file4.length());
            byte[] bytes = stream.toByteArray();
            file4.write(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 向表文件追加一些行
     *
     * @param tableName
     * @param rows
     */

    public synchronized void 添加多行数据(String tableName, List<List<Object>> rows) {
        try {
            // synchronized only serializes calls to this method on this instance; other methods
            // still share appendBuffer and the file handles without it.
            表信息结构 tableInfo = 全局数据.表信息.get(tableName);
            RandomAccessFile file4;

            if (tableInfo != null) {
                file4 = tableInfo.文件4;
            } else {
                // An uncached table is opened and cached through 打开文件4.
                file4 = this.打开文件4(tableName);
            }
            //seek到文件末尾
            file4.seek(file4.length());

            appendBuffer.reset();


            // All rows are encoded first and then written in one call. Values must be in column
            // order and each must encode to its column's 占用大小, or the rows stop lining up with
            // 列总大小 and later scans misread them or fail their size check.
            for (List<Object> row : rows) {//向Buffer写数据
                writeRowToEndBuffer(appendBuffer, row);
            }
            file4.write(appendBuffer.toByteArray());
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 向Buffer写入数据
     * @param bufferStream
     * @param row
     * @throws IOException
     */
    private void writeRowToEndBuffer(ByteArrayOutputStream bufferStream, List<Object> row) throws IOException {
        // String and byte[] values go to file 2 first and the row gets their 8-byte position and
        // 8-byte length; a Byte is one raw byte and the other numbers go through 数字转byte数组. Any
        // other value, null included, throws, after the earlier fields of the row are already in
        // the buffer.
        for (Object columnValue : row) {
            if (columnValue instanceof byte[]) {
                final long[] field_start_field_len_indicator = writeToFile2((byte[]) columnValue);
                bufferStream.write(数字byte数组互转1.数字转byte数组(Long.valueOf(field_start_field_len_indicator[0])));
                bufferStream.write(数字byte数组互转1.数字转byte数组(Long.valueOf(field_start_field_len_indicator[1])));
            } else if (columnValue instanceof String) {
                final long[] field_start_field_len_indicator = writeToFile2(((String) columnValue).getBytes(StandardCharsets.UTF_8));
                bufferStream.write(数字byte数组互转1.数字转byte数组(Long.valueOf(field_start_field_len_indicator[0])));
                bufferStream.write(数字byte数组互转1.数字转byte数组(Long.valueOf(field_start_field_len_indicator[1])));
            } else {
                byte[] bytes = null;
                if (columnValue instanceof Byte) {
                    bytes = new byte[]{(Byte) columnValue};
                } else if (columnValue instanceof Short || columnValue instanceof Integer || columnValue instanceof Long
                        || columnValue instanceof Float || columnValue instanceof Double) {
                    bytes = 数字byte数组互转1.数字转byte数组(columnValue);
                } else {
                    System.out.println("");
                    throw new RuntimeException("其它类型的数据");
                }
                bufferStream.write(bytes);
            }
        }
    }


    /**
     * 将数据行写进文件4 字符串和byte数组的内容写到文件2，文件4存放其位置和长度
     *
     * @param file4
     * @param row
     * @throws IOException
     */
    public void 文件4写行数据到末尾(RandomAccessFile file4, List<Object> row) throws IOException {
        // Same encoding as writeRowToEndBuffer but written straight to file4 at its current
        // position, so the caller must seek to the end first.
        for (Object columnValue : row) {
            if (columnValue instanceof byte[]) {
                final long[] field_start_field_len_indicator = writeToFile2((byte[]) columnValue);
                file4.write(数字byte数组互转1.数字转byte数组(Long.valueOf(field_start_field_len_indicator[0])));
                file4.write(数字byte数组互转1.数字转byte数组(Long.valueOf(field_start_field_len_indicator[1])));
            } else if (columnValue instanceof String) {
                final long[] field_start_field_len_indicator = writeToFile2(((String) columnValue).getBytes(StandardCharsets.UTF_8));
                //记录开始地址、（文件所占）字节长度。
                file4.write(数字byte数组互转1.数字转byte数组(Long.valueOf(field_start_field_len_indicator[0])));
                file4.write(数字byte数组互转1.数字转byte数组(Long.valueOf(field_start_field_len_indicator[1])));
            } else {
                byte[] bytes = null;
                if (columnValue instanceof Byte) {
                    bytes = new byte[]{(Byte) columnValue};
                } else if (columnValue instanceof Short || columnValue instanceof Integer || columnValue instanceof Long
                        || columnValue instanceof Float || columnValue instanceof Double) {
                    bytes = 数字byte数组互转1.数字转byte数组(columnValue);
                } else {
                    throw new RuntimeException("其它类型的数据" + columnValue);
                }
                file4.write(bytes);
            }
        }
    }

    /**
     *
     * @param tableName
     * @param newValues
     * @param conditions
     */
    @Deprecated
    public void 改一行某处数据(String tableName, List<Object> newValues, List<Object> conditions) {
        // Finds the first row matching conditions, lets matchTableCondition put the non-null new
        // values into that row's value list, and writes the whole list back with 修改指定行数据. The path
        // is built from 数据库文件位置, which 创建数据存储 sets.
        File file4File = new File(this.数据库文件位置 + "/表/" + tableName);
        if (!file4File.exists()) {   //判断表文件是否存在
            throw new RuntimeException("");
        }
        条件匹配结构1 conditionMatchResult = matchTableCondition(tableName, newValues, conditions);
        if (conditionMatchResult == null) {
            复用.sc("没匹配到条件");
            return;
        }

        修改指定行数据(tableName, conditionMatchResult);
    }

    /**
     * 匹配表的条件
     * @param tableName
     * @param newValues  一行 列数
     * @param conditions
     * @return
     */
    @Deprecated
    private 条件匹配结构1 matchTableCondition(String tableName, List<Object> newValues, List<Object> conditions) {
        // Conditions and new values are positional, index i meaning column i, and null entries are
        // ignored. Strings compare with equals, byte arrays are never compared and other values
        // compare after toLongValue. Example: conditions [null, "bob"] and new values [null, null,
        // 30] match the first row whose column 1 is "bob" and return its values with column 2 set
        // to 30.
        int size = conditions.size();
        条件匹配结构1 result = this.查表数据(tableName, new 查询表回调() {
            @Override
            public boolean 回调这行数据(List<Object> data, int row) {
                int m = 0;
                for (m = 0; m < size; m++) {
                    Object conditionValue = conditions.get(m);
                    if (conditionValue == null) {
                        continue;
                    }
                    Object columnValue = data.get(m);
                    if (conditionValue instanceof String) {
                        if (!((String) conditionValue).equals((String) columnValue)) {
                            break;
                        }
                    } else if (conditionValue instanceof byte[]) {
                        //byte数组不比较
                    } else {
                        long a1 = toLongValue(conditionValue);
                        long a2 = toLongValue(columnValue);
                        if (a1 != a2) {
                            break;
                        }
                    }
                }
                // m reaches size only when no condition broke the loop.
                if (m == size) {
                    if (newValues != null) {
                        int j = 0;
                        for (; j < newValues.size(); j++) {
                            Object newValue = newValues.get(j);
                            if (newValue == null) {
                                continue;
                            }
                            data.set(j, newValue);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        return result;
    }

    /**
     *
     * @param t
     * @param newValues
     * @param conditions
     */
    @Deprecated
    public void 表条件修改信息(String t, List<Object> newValues, List<Object> conditions) {
        // Collects every matching row with its decoded column infos, writes the new values into
        // their 值 fields, and then rewrites all matched rows with batchUpdateRows.
        匹配行信息 info = new 匹配行信息();
        int size = conditions.size();
        this.查表数据2(t, new 查询表回调() {
            @Override
            public int 回调这行数据2(List<查列数据信息存储> columnDataInfoStore, int row) {
                boolean matchInfoCondition = matchInfoCondition(size, conditions, columnDataInfoStore);
                if (matchInfoCondition) {
                    info.行信息.add(columnDataInfoStore);
                    info.匹配行.add(row);

                    if (newValues != null) {
                        for (int y = 0; y < newValues.size(); y++) {
                            Object o = newValues.get(y);
                            // Every index below newValues.size() is overwritten, nulls included; a
                            // null 值 makes batchUpdateRows leave that column as it is.
                            columnDataInfoStore.get(y).值 = o;
                        }
                    }
                    // Returning 1 keeps the row list intact for info.行信息; returning 0 would clear
                    // it after this call.
                    return 1;
                }
                return 0;
            }
        });
        if (info.行信息.size() > 0) {
            batchUpdateRows(t, info);
        }
    }

    public void 修改数据(String t,List<Object> newValues,条件回调 condition){
        // Only row numbers are gathered during the scan; the values are written afterwards by
        // batchUpdateRowsV2, where a null in newValues leaves that column untouched.
        匹配行信息 info = new 匹配行信息();
        info.匹配行.clear();
        this.查表数据2(t, new 查询表回调() {
            @Override
            public int 回调这行数据2(List<查列数据信息存储> columnDataInfoStore, int row) {
                boolean rs = condition.通过条件(columnDataInfoStore, row);
                if (rs) {
                    info.匹配行.add(row);
                }
                return 0;
            }
        });

        if (info.匹配行.size() > 0) {
            batchUpdateRowsV2(t, info, newValues);
        }
    }

    @Deprecated
    public void 表条件修改信息2(String t, List<Object> newValues, List<Object> conditions) {
        // Same flow as 修改数据, with positional conditions checked by matchInfoCondition instead of a
        // callback.
        匹配行信息 info = new 匹配行信息();
        int size = conditions.size();
        info.匹配行.clear();
        this.查表数据2(t, new 查询表回调() {
            @Override
            public int 回调这行数据2(List<查列数据信息存储> columnDataInfoStore, int row) {
                boolean matched = matchInfoCondition(size, conditions, columnDataInfoStore);
                if (matched) {
                    info.匹配行.add(row);
                }
                return 0;
            }
        });
        if (info.匹配行.size() > 0) {
            batchUpdateRowsV2(t, info, newValues);
        }
    }

    private void batchUpdateRowsV2(String t, 匹配行信息 info, List<Object> newValues) {
        // Rewrites columns 0 to newValues.size() − 1 of each listed row in place. Row r starts at
        // r × 列总大小 + 28; with a 28-byte row, row 3 starts at 112.
        try {
            表信息结构 tableInfo = 全局数据.表信息.get(t);
            RandomAccessFile file4 = tableInfo.文件4;
            long totalColumnSize = tableInfo.列总大小;
            for (int i = 0; i < info.匹配行.size(); i++) {
                long rowIndex = info.匹配行.get(i);
                long startPos = rowIndex * totalColumnSize + file4DataStart;

                file4.seek(startPos);
                for (int y = 0; y < newValues.size(); y++) {
                    //每个字段跳动 然后修改对应的值
                    列结构2 columnStruct = tableInfo.列类型结构.get(y);
                    long columnDataLen = columnStruct.占用大小;
                    Object newFieldObj = newValues.get(y);
                    if (newFieldObj == null) {
                        // startPos advances by the column size even for skipped columns, keeping
                        // the later columns aligned.
                        startPos += columnDataLen;
                        continue;
                    }
                    file4.seek(startPos);
                    // An integer column of size 1 needs a Byte value; sizes 2, 4 and 8 go through
                    // 数字转byte数组.
                    if (columnStruct.类型 == 0) {
                        byte[] bytes = null;
                        if (columnDataLen == 1) {
                            bytes = new byte[]{(Byte) newFieldObj};
                        } else if (columnDataLen == 2 || columnDataLen == 4 || columnDataLen == 8) {
                            bytes = 数字byte数组互转1.数字转byte数组(newFieldObj);
                        } else {
                            throw new RuntimeException("其它类型的数据");
                        }
                        file4.write(bytes);
                    } else if (columnStruct.类型 == 3) {  //原始真实数据中的float
                        // The casts from Object need a Float for type 3 and a Double for type 4.
                        byte[] bytes = 数字byte数组互转1.数字转byte数组(Integer.valueOf(Float.floatToIntBits((float) newFieldObj)));
                        file4.write(bytes);
                    } else if (columnStruct.类型 == 4) {  //原始真实数据中的double
                        byte[] bytes = 数字byte数组互转1.数字转byte数组(Long.valueOf(Double.doubleToLongBits((double) newFieldObj)));
                        file4.write(bytes);
                    } else {
                        //String、byte数组类型
                        byte[] oldBytes = new byte[16];
                        // The old 16-byte field names the heap region being replaced, which is
                        // logged as recyclable before the new content is written.
                        file4.read(oldBytes);
                        //回收旧的空间
                        markFile2RegionRecycled(数字byte数组互转1.byte数组基本数字(oldBytes, 0, 8), Math.toIntExact(数字byte数组互转1.byte数组基本数字(oldBytes, 8, 16)), (byte) 1);

                        byte[] newContent = null;
                        if (columnStruct.类型 == 1) {
                            newContent = ((String) newFieldObj).getBytes(StandardCharsets.UTF_8);
                        } else if (columnStruct.类型 == 2) {
                            newContent = (byte[]) newFieldObj;
                        }
                        // The new content may land in any recycled region of its exact length,
                        // including the one just logged.
                        long[] fieldPositionAndLen = writeToFile2(newContent);
                        //记录开始地址、（文件所占）字节长度。

                        file4.seek(startPos);
                        file4.writeLong(fieldPositionAndLen[0]);
                        file4.writeLong(fieldPositionAndLen[1]);
                    }
                    startPos += columnDataLen;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    private long toLongValue(Object obj) {
        // Widens Byte, Short, Integer and Long to long; any other value, null included, gives 0.
        // An Integer 5 and a Long 5 therefore compare equal.
        long a = 0;
        if (obj instanceof Byte) {
            byte a1 = (Byte) obj;
            a = a1;
        } else if (obj instanceof Short) {
            short a1 = (Short) obj;
            a = a1;
        } else if (obj instanceof Integer) {
            int a1 = (Integer) obj;
            a = a1;
        } else if (obj instanceof Long) {
            a = (Long) obj;
        }
        return a;
    }

    /**
     *
     * @param t
     * @param  info
     */
    @Deprecated
    private void batchUpdateRows(String t, 匹配行信息 info) {
        // Works like batchUpdateRowsV2, but column y's new value comes from the matched row's own
        // 查列数据信息存储 list, so every column whose 值 is not null is rewritten, including columns that
        // still hold their old value.
        try {
            表信息结构 tableInfo = 全局数据.表信息.get(t);
            RandomAccessFile file4 = tableInfo.文件4;
            // An entry without a handle is reloaded through 打开文件4, and the handle is taken from
            // the fresh cache entry.
            if (file4 == null) {//文件还没读取
                打开文件4(t);
                file4 = 全局数据.表信息.get(t).文件4;
            }
            long totalColumnSize = tableInfo.列总大小;
            for (int i = 0; i < info.匹配行.size(); i++) {
                List<查列数据信息存储> dataInfoStores = info.行信息.get(i);  //获取一行数据
                long rowIndex = info.匹配行.get(i);
                long startPos = rowIndex * totalColumnSize + file4DataStart;  //读取需要替换的行所在位置

                file4.seek(startPos);
                for (int y = 0; y < dataInfoStores.size(); y++) {
                    //每个字段跳动 然后修改对应的值
                    查列数据信息存储 columnDataInfoStore = dataInfoStores.get(y);//每一行每一列的数据
                    Object newFieldObj = columnDataInfoStore.值;
                    列结构2 columnStruct = tableInfo.列类型结构.get(y);
                    long columnDataLen = columnStruct.占用大小;
                    if (newFieldObj == null) {
                        startPos += columnDataLen;
                        continue;
                    }
                    file4.seek(startPos);
                    if (columnStruct.类型 == 0) {
                        byte[] bytes = null;
                        if (columnDataLen == 1) {
                            bytes = new byte[]{(Byte) newFieldObj};
                        } else if (columnDataLen == 2 || columnDataLen == 4 || columnDataLen == 8) {
                            bytes = 数字byte数组互转1.数字转byte数组(newFieldObj);
                        } else {
                            throw new RuntimeException("其它类型的数据" + columnDataLen);
                        }
                        file4.write(bytes);
                    } else if (columnStruct.类型 == 3) {
                        byte[] bytes = 数字byte数组互转1.数字转byte数组(Integer.valueOf(Float.floatToIntBits((float) newFieldObj)));
                        file4.write(bytes);
                    } else if (columnStruct.类型 == 4) {
                        byte[] bytes = 数字byte数组互转1.数字转byte数组(Long.valueOf(Double.doubleToLongBits((double) newFieldObj)));
                        file4.write(bytes);
                    } else {
                        byte[] oldBytes = new byte[16];
                        file4.read(oldBytes);//因为要回收旧的空间，就是读取旧的地址的位置。
                        //回收旧的空间
                        markFile2RegionRecycled(数字byte数组互转1.byte数组基本数字(oldBytes, 0, 8), Math.toIntExact(数字byte数组互转1.byte数组基本数字(oldBytes, 8, 16)), (byte) 1);

                        byte[] newContent = null;
                        if (columnStruct.类型 == 1) {
                            newContent = ((String) columnDataInfoStore.值).getBytes(StandardCharsets.UTF_8);
                        } else if (columnStruct.类型 == 2) {
                            newContent = (byte[]) columnDataInfoStore.值;
                        }
                        long[] fieldPositionAndLen = writeToFile2(newContent);
                        file4.seek(startPos);
                        file4.writeLong(fieldPositionAndLen[0]);
                        file4.writeLong(fieldPositionAndLen[1]);
                    }
                    startPos += columnDataLen;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param t 表名  condition 条件对象
     */
    public void 修改指定行数据(String t, 条件匹配结构1 conditionMatchResult) {
        // Writes back the value list and row number that 查表数据 found.
        int row = conditionMatchResult.行;
        List<Object> list = conditionMatchResult.list;
        修改指定行数据(t, row, list, conditionMatchResult);
    }

    /**
     * 这里的rowIndex 指代的是查找出来的第几行
     *
     * @param t
     * @param rowIndex
     * @param newValues
     * @param conditionMatchResult
     */
    public void 修改指定行数据(String t, int rowIndex, List<Object> newValues, 条件匹配结构1 conditionMatchResult) {
        try {
            表信息结构 tableInfo = 全局数据.表信息.get(t);
            RandomAccessFile file4 = tableInfo.文件4;
            // The row start uses 每行占用空间 from the match result, while field offsets come from each
            // value's runtime type rather than from the column list: Byte 1, Short 2, Integer 4,
            // Long 8, Float 4, Double 8, String and byte[] 16. The list must therefore hold values
            // in column order from the first column, and a null throws.
            long startPos = conditionMatchResult.每行占用空间 * rowIndex + file4DataStart;
            //定位到需要修改数据的起始位置
            file4.seek(startPos);
            for (int y = 0; y < newValues.size(); y++) {
                //每个字段跳动 然后修改对应的值
                Object newFieldObj = newValues.get(y);
                // No seek happens between fields; each branch leaves the pointer at the next
                // field, which is why startPos advances by exactly the bytes written.
                if (newFieldObj instanceof byte[]) {
                    byte[] oldBytes = new byte[16];
                    file4.read(oldBytes);
                    //回收旧的空间
                    markFile2RegionRecycled(数字byte数组互转1.byte数组基本数字(oldBytes, 0, 8), Math.toIntExact(数字byte数组互转1.byte数组基本数字(oldBytes, 8, 16)), (byte) 2);

                    byte[] newContent = (byte[]) newFieldObj;
                    long[] fieldPositionAndLen = writeToFile2(newContent);
                    //记录开始地址、（文件所占）字节长度。

                    file4.seek(startPos);
                    file4.writeLong(fieldPositionAndLen[0]);
                    file4.writeLong(fieldPositionAndLen[1]);
                } else if (newFieldObj instanceof String) {
                    byte[] oldBytes = new byte[16];
                    file4.read(oldBytes);
                    //回收旧的空间
                    markFile2RegionRecycled(数字byte数组互转1.byte数组基本数字(oldBytes, 0, 8), Math.toIntExact(数字byte数组互转1.byte数组基本数字(oldBytes, 8, 16)), (byte) 1);

                    byte[] newContent = ((String) newFieldObj).getBytes(StandardCharsets.UTF_8);
                    long[] fieldPositionAndLen = writeToFile2(newContent);
                    //记录开始地址、（文件所占）字节长度。

                    file4.seek(startPos);
                    file4.writeLong(fieldPositionAndLen[0]);
                    file4.writeLong(fieldPositionAndLen[1]);
                } else {
                    byte[] bytes = null;
                    if (newFieldObj instanceof Byte) {
                        bytes = new byte[]{(Byte) newFieldObj};
                        // For numbers startPos moves ahead before the write because the pointer
                        // already sits at the field start.
                        startPos += 1;
                    } else if (newFieldObj instanceof Short) { //short
                        startPos += 2;
                        bytes = 数字byte数组互转1.数字转byte数组(newFieldObj);
                    } else if (newFieldObj instanceof Integer) { //int
                        startPos += 4;
                        bytes = 数字byte数组互转1.数字转byte数组(newFieldObj);
                    } else if (newFieldObj instanceof Long) { //long
                        startPos += 8;
                        bytes = 数字byte数组互转1.数字转byte数组(newFieldObj);
                    } else if (newFieldObj instanceof Float) { //float
                        startPos += 4;
                        bytes = 数字byte数组互转1.数字转byte数组(newFieldObj);
                    } else if (newFieldObj instanceof Double) { //double
                        startPos += 8;
                        bytes = 数字byte数组互转1.数字转byte数组(newFieldObj);
                    } else {
                        System.out.println("");
                        throw new RuntimeException("其它类型的数据");
                    }
                    file4.write(bytes);
                    continue;
                }
                startPos += 16;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在文件3末尾记录文件2中一段可回收的区域
     *
     * @param start_pos
     * @param len
     * @param type
     * @throws IOException
     */
    private void markFile2RegionRecycled(long start_pos, long len, byte type) throws IOException {
        // Appends one 17-byte record. The heap bytes stay in place until 清空文件2回收数据 cuts them out,
        // and findFreeRegion may hand the region out again before that.
        file3.seek(file3.length());
        file3.writeByte(type);
        file3.writeLong(start_pos);
        file3.writeLong(len);
    }

    public void 查文件3回收的全部文件() {
        // Walks the recycle records from offset 12 in chunks of 40 × 1024 records; type 1 regions
        // are read from file 2 and passed to 复用.sc as text.
        RandomAccessFile file3 = this.file3;
        try {
            file3.seek(12);
            byte[] bytes = new byte[40 * 1024 * 17];
            while (true) {//读取所有的回收标记记录
                int len = file3.read(bytes);
                if (len == -1) {
                    return;
                }
                // A full chunk is a multiple of 17 bytes, so it ends on a record boundary.
                int markCount = len / file3MarkSize;
                int startPos = 0;
                int endPos = 1;
                for (int m = 0; m < markCount; m++) {
                    byte type = bytes[startPos];
                    int lenPos = endPos + 8;
                    long addressPos = 数字byte数组互转1.byte数组基本数字(bytes, endPos, lenPos);
                    startPos = endPos + 16;
                    int addressLen = Math.toIntExact(数字byte数组互转1.byte数组基本数字(bytes, lenPos, startPos));
                    endPos += 17;
                    if (type == 1) {//代表String，我们再去读取，没什么用，就是看看而已。
                        file2.seek(addressPos);
                        byte[] arrays = new byte[addressLen];
                        file2.read(arrays);
                        复用.sc("" + new String(arrays));
                    } else if (type == 2) {

                        复用.sc(("") + "");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 按照条件匹配一行，回收其在文件2中的数据。
     *
     * @param tableName
     * @param conditions
     */
    @Deprecated
    public void 删除数据一条数据(String tableName, List<Object> conditions) {
        // Deletes the first matching row by moving the last row into its slot and shrinking the
        // file by one row, then logs the deleted row's String and byte regions as recyclable. The
        // former last row takes the deleted row's number, so row order is not kept.
        条件匹配结构1 conditionMatchResult = matchTableCondition(tableName, null, conditions);
        if (conditionMatchResult == null) {
            复用.sc("没匹配到条件");
            return;
        }
        long startPos = conditionMatchResult.行 * conditionMatchResult.每行占用空间 + file4DataStart;

        RandomAccessFile file4 = this.打开文件4(tableName);  //打开表文件
        try {
            byte[] bytes = new byte[conditionMatchResult.每行占用空间];
            file4.seek(startPos);
            // Recycling uses the heap addresses 查表数据 recorded before the row was overwritten.
            deleteRowCached(file4, conditionMatchResult.行, conditionMatchResult.每行占用空间);
            for (int i = 0; i < conditionMatchResult.查列数据信息存储.size(); i++) {
                查列数据信息存储 columnDataInfoStore = conditionMatchResult.查列数据信息存储.get(i);

                if (columnDataInfoStore.类型 == 1 || columnDataInfoStore.类型 == 2) {
                    markFile2RegionRecycled(columnDataInfoStore.地址开始, columnDataInfoStore.地址长度, (byte) columnDataInfoStore.类型);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 删除表数据(String tableName, 条件回调 callback) {
        // Deletes every row the callback accepts. Matches and their heap regions are logged during
        // the scan, and rows are removed only after it ends, so the scan never meets a moved row.
        表信息结构 tableInfo = 全局数据.表信息.get(tableName);
        occupiedSize = tableInfo.列总大小;

        // batchDeleteRows and the scan in 查表数据2 divide by this width, so zero is refused up front.
        if (occupiedSize == 0) {
            throw new RuntimeException("不用再这么获取占用大小");
        }

        List<Integer> rowIds = new ArrayList<>();
        this.查表数据2(tableName, new 查询表回调() {
            @Override
            public int 回调这行数据2(List<查列数据信息存储> columnDataInfoStore, int row) {
                boolean passCondition = callback.通过条件(columnDataInfoStore, row);
                if (passCondition) {
                    try {
                        // Row numbers arrive in ascending order, which batchDeleteRows depends on.
                        rowIds.add(row);
                        // The row's recycle records are gathered in file3CacheStream and written
                        // with one append, and the write is skipped when the row has no String or
                        // byte column.
                        file3CacheStream.reset();
                        for (int m = 0; m < columnDataInfoStore.size(); m++) {
                            查列数据信息存储 columnDataInfoStore1 = columnDataInfoStore.get(m);
                            if (columnDataInfoStore1.类型 == 1 || columnDataInfoStore1.类型 == 2) {
                                byte[] long1 = 数字byte数组互转1.数字转byte数组(Long.valueOf(columnDataInfoStore1.地址开始));
                                byte[] long2 = 数字byte数组互转1.数字转byte数组(Long.valueOf(columnDataInfoStore1.地址长度));
                                file3CacheStream.write(new byte[]{(byte) columnDataInfoStore1.类型});
                                file3CacheStream.write(long1);
                                file3CacheStream.write(long2);
                            }
                        }
                        if (file3CacheStream.size() > 0) {
                            file3.seek(file3.length());
                            file3.write(file3CacheStream.toByteArray());
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                return 0;
            }
        });
        if (rowIds.size() > 0) {
            batchDeleteRows(tableInfo.文件4, rowIds, occupiedSize);
        }
    }

    @Deprecated
    public void 删除表数据(String tableName, List<Object> conditions) {
        // Same as the callback form, with positional conditions checked by matchInfoCondition.
        表信息结构 tableInfo = 全局数据.表信息.get(tableName);
        occupiedSize = tableInfo.列总大小;

        if (occupiedSize == 0) {
            throw new RuntimeException("不用再这么获取占用大小");
        }
        int size = conditions.size();
        List<Integer> rowIds = new ArrayList<>();
        this.查表数据2(tableName, new 查询表回调() {
            @Override
            public int 回调这行数据2(List<查列数据信息存储> columnDataInfoStore, int row) {
                boolean matchInfoCondition = matchInfoCondition(size, conditions, columnDataInfoStore);
                if (matchInfoCondition) {
                    try {
                        rowIds.add(row);

                        file3CacheStream.reset();
                        for (int m = 0; m < columnDataInfoStore.size(); m++) {
                            查列数据信息存储 columnDataInfoStore1 = columnDataInfoStore.get(m);
                            if (columnDataInfoStore1.类型 == 1 || columnDataInfoStore1.类型 == 2) {
                                byte[] long1 = 数字byte数组互转1.数字转byte数组(Long.valueOf(columnDataInfoStore1.地址开始));
                                byte[] long2 = 数字byte数组互转1.数字转byte数组(Long.valueOf(columnDataInfoStore1.地址长度));
                                file3CacheStream.write(new byte[]{(byte) columnDataInfoStore1.类型});
                                file3CacheStream.write(long1);
                                file3CacheStream.write(long2);
                            }
                        }
                        if (file3CacheStream.size() > 0) {
                            file3.seek(file3.length());
                            file3.write(file3CacheStream.toByteArray());
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                return 0;
            }
        });
        if (rowIds.size() > 0) {
            batchDeleteRows(tableInfo.文件4, rowIds, occupiedSize);
        }
    }

    /**
     * 批量删除行：把末尾未被删除的行移到被删除的行的位置，再截断文件。
     */
    private void batchDeleteRows(RandomAccessFile file4, List<Integer> rowIds, long totalColumnSize) {
        // Fills each deleted slot, smallest first, with the last row that is not itself being
        // deleted, then truncates; rowIds must be ascending. Example: 5 rows, delete [1, 4]: row 4
        // sits at the tail and is dropped, row 3 is copied into slot 1, and the file keeps rows 0,
        // 3, 2.
        try {
            long dataLength = file4.length() - file4DataStart;
            if (dataLength % totalColumnSize != 0) {
                throw new RuntimeException("读取行数据错误");
            }
            long rowCount = dataLength / totalColumnSize;
            int rowIdLength = rowIds.size();
            for (int j = 0; j < rowIdLength; j++) {
                long deleteRowIndex = rowIds.get(j);//删除的这一行索引
                long deleteRowStart = deleteRowIndex * totalColumnSize + file4DataStart;
                int temIndex = rowIdLength - 1;
                while (rowCount > deleteRowIndex) {//从末尾往前找一个不需要删除的行
                    --rowCount;
                    // temIndex points at the largest deletion still pending; a tail row equal to
                    // it is dropped instead of copied, and rowIdLength shrinks so the outer loop
                    // never handles it.
                    if (rowCount != rowIds.get(temIndex)) {
                        file4.seek(rowCount * totalColumnSize + file4DataStart);
                        byte[] tem = new byte[(int) totalColumnSize];
                        file4.read(tem);//取最后一行放到要删除的行
                        file4.seek(deleteRowStart);
                        file4.write(tem);
                        break;
                    } else {
                        --temIndex;
                        rowIdLength--;
                        if (rowIdLength == j) {
                            break;
                        }
                    }
                }
                // Once the deletion index is at or past the live row count, everything left lies
                // beyond the new end and is cut by setLength.
                if (deleteRowIndex >= rowCount) {
                    break;
                }
            }
            // rowCount now equals the number of rows kept.
            file4.setLength(totalColumnSize * rowCount + file4DataStart);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void deleteRowCached(RandomAccessFile file4, int deleteRowIndex, long totalColumnSize) {
        // Copies the last row over the deleted one and shrinks the file by one row; deleting the
        // last row copies it onto itself before the cut.
        long currentStartPosition = deleteRowIndex * totalColumnSize + file4DataStart;
        try {
            file4.seek(file4.length() - totalColumnSize);

            byte[] temBytes = new byte[(int) totalColumnSize];
            file4.read(temBytes);
            file4.seek(currentStartPosition);
            file4.write(temBytes);
            truncateFileEnd(file4, totalColumnSize);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void truncateFileEnd(RandomAccessFile file4, long reduceLength) {
        try {
            // Shrinks the file by reduceLength bytes taken from its end.
            final long originalLength = file4.length();
            file4.setLength(originalLength - reduceLength);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void recycleDeletedRow(List<查列数据信息存储> columnDataInfoStore) throws IOException {
        // Logs the heap region of each String or byte column of a removed row, using the addresses
        // recorded when it was read.
        for (int i = 0; i < columnDataInfoStore.size(); i++) {
            查列数据信息存储 columnDataInfoStore1 = columnDataInfoStore.get(i);
            if (columnDataInfoStore1.类型 == 1 || columnDataInfoStore1.类型 == 2) {
                markFile2RegionRecycled(columnDataInfoStore1.地址开始, columnDataInfoStore1.地址长度, (byte) columnDataInfoStore1.类型);
            }
        }
    }

    private void deleteOneRowWithRecycle(RandomAccessFile file4, int deleteRowIndex, List<查列数据信息存储> columnDataInfoStore, long totalColumnSize) throws IOException {
        // The row is moved out first and its heap regions logged afterwards; the column infos must
        // come from a read made before the move.
        deleteRowCached(file4, deleteRowIndex, totalColumnSize);
        recycleDeletedRow(columnDataInfoStore);
    }

    private boolean matchInfoCondition(int size, List<Object> conditions, List<查列数据信息存储> columnDataInfoStore) {
        //匹配数据
        boolean matched = false;
        int i = 0;
        for (; i < size; i++) {
            Object conditionObj = conditions.get(i);
            if (conditionObj == null) {
                continue;
            }
            查列数据信息存储 columnDataInfoStore1 = columnDataInfoStore.get(i);
            Object columnObj = columnDataInfoStore1.值;
            if (columnDataInfoStore1.类型 == 0) {
                long a2 = toLongValue(conditionObj);
                long a3 = toLongValue(columnObj);
                if (a2 != a3) {
                    break;
                }
            } else if (columnDataInfoStore1.类型 == 1) {
                if (!((String) conditionObj).equals((String) columnObj)) {
                    break;
                }
            } else if (columnDataInfoStore1.类型 == 2) {
                //byte数组不比较
            } else if (columnDataInfoStore1.类型 == 3) {
                float a2 = (float) conditionObj;
                float a3 = (float) columnObj;
                if (a2 != a3) {
                    break;
                }
            } else if (columnDataInfoStore1.类型 == 4) {
                double a2 = (double) conditionObj;
                double a3 = (double) columnObj;
                if (a2 != a3) {
                    break;
                }
            }
        }
        if (i == size) {
            matched = true;
        }
        return matched;
    }

    public void 删除表全部信息(String t) {
        // Deletes every row while logging their heap regions, logs the column-info block as
        // recyclable, closes and uncaches the table, then deletes its file; the table must be
        // cached, since its entry is read after the row deletion.
        this.删除表数据(t, new 条件回调() {
            @Override
            public boolean 通过条件(List<查列数据信息存储> columnDataInfoStore, int row) {
                return true;
            }
        });
        表信息结构 tableInfo = 全局数据.表信息.get(t);
        try {
            markFile2RegionRecycled(tableInfo.表信息位置开始, tableInfo.表信息位置长度, (byte) 2);
            if (tableInfo.文件4 != null) {
                tableInfo.文件4.close();
            }
            全局数据.表信息.remove(t);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The path comes from the entry fetched before it was removed from the cache.
        File file = new File(tableInfo.文件4地址);
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * 利用文件3中的回收标记对文件2压缩
     */
    public void 清空文件2回收数据() {
        // Compacts file 2: reads every recycle record, sorts them by start, copies the heap to a
        // temp file skipping each region, swaps the temp file in, shifts every stored heap address
        // and then clears the log.
        ArrayList<文件3标记文件2回收地址> list = new ArrayList<>();
        try {
            file3.seek(12);
            byte[] bytes = new byte[40 * 1024 * 17];
            TYZ:
            while (true) {//读取所有的回收标记记录
                int len = file3.read(bytes);
                if (len == -1) {
                    break TYZ;
                }
                int markCount = len / file3MarkSize;
                int startPos = 0;
                int endPos = 1;
                for (int m = 0; m < markCount; m++) {
                    文件3标记文件2回收地址 fileMarkRecycleAddress = new 文件3标记文件2回收地址();

                    byte type = bytes[startPos];
                    fileMarkRecycleAddress.类型 = type;

                    int lenPos = endPos + 8;
                    long addressPos = 数字byte数组互转1.byte数组基本数字(bytes, endPos, lenPos);

                    fileMarkRecycleAddress.地址开始 = addressPos;

                    startPos = endPos + 16;
                    long addressLen = 数字byte数组互转1.byte数组基本数字(bytes, lenPos, startPos);
                    fileMarkRecycleAddress.地址长度 = Math.toIntExact(addressLen);
                    endPos += 17;

                    list.add(fileMarkRecycleAddress);
                }
            }
            long length = file2.length();

            // The comparator answers by start address, and the copy below walks the list as
            // ascending starts in one forward pass over file 2.
            希尔排序通用<文件3标记文件2回收地址> shellSortUtil = new 希尔排序通用<文件3标记文件2回收地址>(new 排序比较<文件3标记文件2回收地址>() {
                @Override
                public boolean t1大于t2是升序排序(文件3标记文件2回收地址 obj1, 文件3标记文件2回收地址 obj2) {
                    return obj1.地址开始 > obj2.地址开始;
                }
            });

            shellSortUtil.排序2(list);

            int size = list.size();

            File tempFile = new File(file2TempPath);
            FileOutputStream out = new FileOutputStream(tempFile);

            file2.seek(0L);
            long offset = 0L;
            int k = 0;
            // For each region, whole chunks before its start are copied, the chunk holding its
            // start is copied up to that start, and reading resumes at start + length. Example in
            // a heap longer than 51,200 bytes with a region at 100 of length 10: the first read
            // copies bytes 0..99 and jumps to 110.
            while (k < size) {
                文件3标记文件2回收地址 fileMarkRecycleAddress = list.get(k);
                TYZ1:
                while (true) {
                    int len = file2.read(file2Buffer);
                    /*
                            我们每次只是读取至file2Buffer的容量大小，当执行完file2.read(file2Buffer)的时候，指针便已经放到了下一次使用的位置。
                            这个时候我们只需要根据file2Buffer中的什么位置是你所不想要记录的，然后就可以重新分多段拷贝，最终拼成一个整体。
                     */
                    if (len == -1) {
                        break TYZ1;
                    }

                    offset += len;
                    if (offset < fileMarkRecycleAddress.地址开始) {
                        out.write(file2Buffer, 0, len);
                    } else {
                        //说明找到匹配的了
                        long startLen = offset - fileMarkRecycleAddress.地址开始;
                        // startLen is how far this chunk runs past the region start, so len −
                        // startLen bytes lie before it.
                        out.write(file2Buffer, 0, (int) (len - startLen));

                        long jumpToIndex = fileMarkRecycleAddress.地址开始 + fileMarkRecycleAddress.地址长度;
                        if (offset < jumpToIndex) {
                            file2.seek(jumpToIndex);
                        } else {
                            file2.seek(jumpToIndex);
                        }
                        offset = jumpToIndex;
                        break TYZ1;
                    }
                }
                ++k;
            }

            // Whatever follows the last region is copied unchanged.
            TYZ2:
            while (true) {
                int len = file2.read(file2Buffer);
                if (len == -1) {
                    break TYZ2;
                } else {
                    out.write(file2Buffer, 0, len);
                }
            }
            out.flush();
            out.close();
            // file2 is closed so the original can be deleted and replaced by the temp file, then
            // reopened at the same path.
            file2.close();

            File originalFile = new File(file2Path);
            boolean delete = originalFile.delete();
            if (delete) {
                boolean b = tempFile.renameTo(originalFile);
                if (b) {
                    file2 = new RandomAccessFile(file2Path, "rw");

                } else {
                    throw new RuntimeException("重命名文件2失败！");
                }
            } else {
                throw new RuntimeException("删除文件2失败");
            }
            // Addresses are shifted only once the new heap is in place, because the column entries
            // being fixed live in it.
            shiftFile2Addresses(list);
            file3.seek(0);
            // Every logged region is now gone from the heap, so the log drops back to its 12-byte
            // header.
            file3.setLength(12);//实现类似于file.truncate()
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 文件2压缩后，各表文件中指向文件2的地址（列信息位置、列名位置、字符串和byte数组的位置）减去它前面删掉的长度
     * @param list 文件3中的回收标记
     */
    private void shiftFile2Addresses(List<文件3标记文件2回收地址> list) throws IOException {
        // Each table file under 表 gets its own handle for this pass, separate from any cached
        // handle, and it is closed at the end.
        File[] tableFiles = new File(目录位置 + "/表").listFiles();
        for (int m = 0; m < tableFiles.length; m++) {
            RandomAccessFile file4 = new RandomAccessFile(tableFiles[m], "rw");
            file4.seek(12);
            // The column-block start moves first, and the cached entry is updated so later reads
            // of this table find the block.
            long columnPosStart = shiftedFile2Address(list, file4.readLong());
            long columnInfoPosLen = file4.readLong();
            file4.seek(12);
            file4.writeLong(columnPosStart);
            表信息结构 tableInfo = 全局数据.表信息.get(tableFiles[m].getName());
            if (tableInfo != null) {
                tableInfo.表信息位置开始 = columnPosStart;
            }
            //每个column的信息占25个字节：名字位置8、名字长度8、类型1、占用大小8
            List<Long> addressColumnPos = new ArrayList<>();
            long totalColumnSize = 0;
            // Each entry's name position at offset 0 is shifted in place, while the type at offset
            // 16 and the size at 17 show which row offsets hold heap addresses and give the row
            // width. Example: sizes 4, 16, 8 with the String second give address offset 4 and
            // width 28.
            for (long pos = columnPosStart; pos < columnPosStart + columnInfoPosLen; pos += 25) {
                file2.seek(pos);
                long namePos = shiftedFile2Address(list, file2.readLong());
                file2.seek(pos);
                file2.writeLong(namePos);
                file2.seek(pos + 16);
                byte columnType = file2.readByte();
                if (columnType == 1 || columnType == 2) {
                    addressColumnPos.add(totalColumnSize);
                }
                totalColumnSize += file2.readLong();
            }
            // Only the 8-byte position of each String or byte field is shifted; its length stays
            // the same.
            for (long rowStart = file4DataStart; rowStart < file4.length(); rowStart += totalColumnSize) {
                for (long columnPos : addressColumnPos) {
                    file4.seek(rowStart + columnPos);
                    long address = shiftedFile2Address(list, file4.readLong());
                    file4.seek(rowStart + columnPos);
                    file4.writeLong(address);
                }
            }
            file4.close();
        }
    }

    private long shiftedFile2Address(List<文件3标记文件2回收地址> list, long address) {
        // New address = old address minus the lengths of all removed regions starting before it.
        // Example: with {100, 10} and {300, 20} removed, 350 becomes 320 and 200 becomes 190.
        long removedLength = 0;
        for (文件3标记文件2回收地址 mark : list) {
            if (mark.地址开始 < address) {
                removedLength += mark.地址长度;
            }
        }
        return address - removedLength;
    }

    public void 删除表(String t){

    }

    public void 添加数据提交() {

    }
}
