/*
 * Sorts the files under a directory tree into lists and counters, first by the type group
 * FileUtils gives each file and then, for files outside those groups, by comparing their leading
 * bytes with fixed byte patterns. 文件头信息分析文件类型 drives the main pass: it walks the tree through the
 * shared FileHandler, fills the group lists, counts other extensions, sends the rest to 无扩展名分析文件,
 * and then prints time, counters and lists. 同扩展名不符合的文件和无扩展名分析 is a separate walk that lists files
 * whose header matches a pattern but whose extension differs. Results build up in instance fields
 * that are never cleared, and all reads share one buffer, so a second pass on the same object adds
 * to the first.
 */
package g.wj.工程.分析文件;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import common.file.process.FileHandler;
import common.file.process.FileUtils;

public class 分析文件类型 {

  /**
   * Holds the start time during a pass and the elapsed milliseconds after it.
   */
  long 时间;
  /**
   * Each of these lists receives a file only when its leading bytes pass the check method of the
   * same name.
   */
  public ArrayList<File> mp4文件 = new ArrayList<>();
  public ArrayList<File> amr文件 = new ArrayList<>();
  public ArrayList<File> doc文件 = new ArrayList<>();
  public ArrayList<File> mp3文件 = new ArrayList<>();
  public ArrayList<File> jpg文件 = new ArrayList<>();
  public ArrayList<File> png文件 = new ArrayList<>();
  public ArrayList<File> m4a文件 = new ArrayList<>();
  public ArrayList<File> mkv文件 = new ArrayList<>();
  public ArrayList<File> 是7z压缩文件 = new ArrayList<>();
  public ArrayList<File> flv文件 = new ArrayList<>();
  public ArrayList<File> gif文件 = new ArrayList<>();
  public ArrayList<File> htm_html离线网页 = new ArrayList<>();
  public ArrayList<File> zip文件 = new ArrayList<>();

  /**
   * Filled from the type group FileUtils returns for each file, with no bytes read.
   */
  public ArrayList<File> 扩展名文本=new ArrayList<>();
  public ArrayList<File> 扩展名图片=new ArrayList<>();
  public ArrayList<File> 扩展名音频=new ArrayList<>();
  public ArrayList<File> 扩展名视频=new ArrayList<>();

  /**
   * Count per extension for files outside the four groups; an extension's first hit finds null and
   * stores 1.
   */
  public HashMap<String,Long> 其它扩展名=new HashMap<>();

  public long 无扩展文件数量 = 0;
  /**
   * Incremented by both header-reading methods whenever no pattern matches.
   */
  public long 没解析出文件类型数量 = 0;

  // 读取文件头用的缓冲区
  private volatile byte [] header = new byte[12];
  /**
   * Counts every file that reaches the callback of the main pass.
   */
  long 文件数量=0;


  public static boolean jpg文件(byte[] header) {

    return header[0] == (byte) 0xFF && header[1] == (byte) 0xD8 && header[2] == (byte) 0xFF;
  }

  public static boolean png文件(byte[] header) {
    return header[0] == (byte) 0x89 && header[1] == (byte) 0x50
        && header[2] == (byte) 0x4E;
  }

  public static boolean mp4文件(byte[] header) {
    if (header[0] == (byte) 0x00 && header[1] == (byte) 0x00
        && header[2] == (byte) 0x00 && header[3] == (byte) 0x20
        && header[4] == (byte) 0x66 && header[5] == (byte) 0x74
        && header[6] == (byte) 0x79 && header[7] == (byte) 0x70) {
      return true;
    }
    if (header[0] == (byte) 0x00 && header[1] == (byte) 0x00
        && header[2] == (byte) 0x00 && header[3] == (byte) 0x18
        && header[4] == (byte) 0x66 && header[5] == (byte) 0x74
        && header[6] == (byte) 0x79 && header[7] == (byte) 0x70
        && header[8] == (byte) 0x33 && header[9] == (byte) 0x67
        && header[10] == (byte) 0x70 && header[11] == (byte) 0x35) {
      return true;
    }

    return false;
  }

  public static boolean mp3文件(byte[] header) {
    if (header[0] == (byte) 0x49 && header[1] == (byte) 0x44 && header[2] == (byte) 0x33) {
      return true;
    }
    if (header[0] == (byte) 0xFF && header[1] == (byte) 0xFB && header[2] == (byte) 0x50) {
      return true;
    }
    return false;
  }

  public static boolean 是7z压缩文件(byte[] header) {
    return header[0] == 0x37 && header[1] == 0x7A
        && header[2] == (byte) 0xBC && header[3] == (byte) 0xAF
        && header[4] == 0x27 && header[5] == (byte) 0x1C;
  }

  public static boolean htm_html离线网页(byte[] header) {
    if (header[0] == (byte) 0x3C && header[1] == (byte) 0x21
        && header[2] == (byte) 0x44) {
      return true;
    }
    if (header[0] == (byte) 0x3C && header[1] == (byte) 0x48
        && header[2] == (byte) 0x54 && header[3] == (byte) 0x4D
        && header[4] == (byte) 0x4C && header[5] == (byte) 0x3E) {
      return true;
    }

    if (header[0] == (byte) 0x3C && header[1] == (byte) 0x68
        && header[2] == (byte) 0x74 && header[3] == (byte) 0x6D
        && header[4] == (byte) 0x6C && header[5] == (byte) 0x3E) {
      return true;
    }

    return header[0] == (byte) 0x68 && header[1] == (byte) 0x74
        && header[2] == (byte) 0x6D && header[3] == (byte) 0x6C
        && header[4] == (byte) 0x3E;
  }

  public static boolean amr文件(byte[] header) {
    return header[0] == (byte) 0x23 && header[1] == (byte) 0x21
        && header[2] == (byte) 0x41 && header[3] == (byte) 0x4D
        && header[4] == (byte) 0x52;
  }

  public static boolean doc文件(byte[] header) {
    if (header[0] == (byte) 0x12 && header[1] == (byte) 0x34
        && header[2] == (byte) 0x56 && header[3] == (byte) 0x78
        && header[4] == (byte) 0x86 && header[5] == (byte) 0xFF) {
      return true;
    }

    if (header[0] == (byte) 0x31 && header[1] == (byte) 0xBE
        && header[2] == (byte) 0x00 && header[3] == (byte) 0x00
        && header[4] == (byte) 0x00 && header[5] == (byte) 0xAB
        && header[6] == (byte) 0x00 && header[7] == (byte) 0x00) {
      return true;
    }

    if (header[0] == (byte) 0x7F && header[1] == (byte) 0xFE
        && header[2] == (byte) 0x34 && header[3] == (byte) 0x0A) {
      return true;
    }

    return header[0] == (byte) 0xD0 && header[1] == (byte) 0xCF
        && header[2] == (byte) 0x11 && header[3] == (byte) 0xE0
        && header[4] == (byte) 0xA1 && header[5] == (byte) 0xB1
        && header[6] == (byte) 0x1A && header[7] == (byte) 0xE1;
  }

  /**
   * Reads indices 0 to 15, so the array passed in must hold at least 16 bytes; its first eight
   * bytes are the same as the first branch of mp4文件, so any array that passes here also passes
   * there.
   */
  public static boolean m4a文件(byte[] header) {
    return header[0] == (byte) 0x00 && header[1] == (byte) 0x00
        && header[2] == (byte) 0x00 && header[3] == (byte) 0x20
        && header[4] == (byte) 0x66 && header[5] == (byte) 0x74
        && header[6] == (byte) 0x79 && header[7] == (byte) 0x70
        && header[8] == (byte) 0x4D && header[9] == (byte) 0x34
        && header[10] == (byte) 0x41 && header[11] == (byte) 0x20
        && header[12] == (byte) 0x00 && header[13] == (byte) 0x00
        && header[14] == (byte) 0x00 && header[15] == (byte) 0x00;
  }

  /**
   * Reads indices 0 to 15, so the array passed in must hold at least 16 bytes.
   */
  public static boolean mkv文件(byte[] header) {
    return header[0] == (byte) 0x1A && header[1] == (byte) 0x45
        && header[2] == (byte) 0xDF && header[3] == (byte) 0xA3
        && header[4] == (byte) 0x93 && header[5] == (byte) 0x42
        && header[6] == (byte) 0x82 && header[7] == (byte) 0x88
        && header[8] == (byte) 0x6D && header[9] == (byte) 0x61
        && header[10] == (byte) 0x74 && header[11] == (byte) 0x72
        && header[12] == (byte) 0x6F && header[13] == (byte) 0x73
        && header[14] == (byte) 0x6B && header[15] == (byte) 0x61;
  }

  public static boolean flv文件(byte[] header) {
    return header[0] == (byte) 0x46 && header[1] == (byte) 0x4C
        && header[2] == (byte) 0x56 && header[3] == (byte) 0x01;
  }

  public static boolean gif文件(byte[] header) {
    // The fifth byte may take either of two values; the other five bytes are fixed.
    return (header[4] == (byte) 0x37 || header[4] == (byte) 0x39)
        && header[0] == (byte) 0x47 && header[1] == (byte) 0x49
        && header[2] == (byte) 0x46 && header[3] == (byte) 0x38
        && header[5] == (byte) 0x61;
  }

  public static boolean zip文件(byte[] header) {
    // The two accepted patterns share their first two bytes and differ only in the third.
    if (header[0] == (byte) 0x50 && header[1] == (byte) 0x4B
        && header[2] == (byte) 0x03) {
      return true;
    }

    return header[0] == (byte) 0x50 && header[1] == (byte) 0x4B
        && header[2] == (byte) 0x30;
  }


  /**
   * One handler shared by every walk in this class.
   */
  FileHandler wj=new FileHandler();
  public void 文件头信息分析文件类型(String path) {


    时间 = System.currentTimeMillis();
    wj.搜索(path,new FileHandler.TraverseListener() {
      @Override
      public void file(File file) {
        // Skips the entry when the handler's 目录 flag is set.
        if (wj.目录)
          return;
        long len = file.length();
        文件数量++;
        String []文件类型名称=FileUtils.判断文件类型(file);
        String 扩展名 = FileUtils.文件扩展名;

        // The group arrays are compared by reference with ==, so a group matches only when 判断文件类型
        // returns that exact array object.
        if(文件类型名称==FileUtils.图片){
          扩展名图片.add(file);
        }else
        if(文件类型名称==FileUtils.文本){
          扩展名文本.add(file);
        }else
        if(文件类型名称==FileUtils.视频){
          扩展名视频.add(file);
        }else
        if(文件类型名称==FileUtils.音频){
          扩展名音频.add(file);
        }
        else{

          // Only files outside the four groups are counted here, so 无扩展文件数量 leaves out grouped
          // files that have no extension.
          if(扩展名.equals("")){

            无扩展文件数量++;
          }else{
            Long 存在数量 = 其它扩展名.get(扩展名);
            存在数量=存在数量==null?0l:存在数量;
            存在数量++;
            其它扩展名.put(扩展名,存在数量);
          }

          // Every file outside the four groups is checked by header, whatever its extension.
          无扩展名分析文件(file);

        }

      }
    });


    // Prints only after the walk returns, so the time covers the whole traversal.
    时间 = System.currentTimeMillis() - 时间;
    sc("花费时间：" + 时间 + ",识别数量：" + 文件数量);
    sc("无扩展名文件数量" + 无扩展文件数量);
    sc("没解析出文件类型数量" + 没解析出文件类型数量);

    sc("jpg文件_______");
    输出文件(jpg文件);
    sc("png文件_______");
    输出文件(png文件);
    sc("mp4文件_______");
    输出文件(mp4文件);
    sc("mp3文件_______");
    输出文件(mp3文件);
    sc("是7z压缩文件_______");
    输出文件(是7z压缩文件);
    sc("htm_html离线网页_______");
    输出文件(htm_html离线网页);

    sc("amr文件_______");
    输出文件(amr文件);
    sc("doc文件_______");
    输出文件(doc文件);
    sc("扩展名文本_______");
    输出文件(扩展名文本);
    sc("扩展名图片_______");
    输出文件(扩展名图片);
    sc("扩展名音频_______");
    输出文件(扩展名音频);
    sc("扩展名视频_______");
    输出文件(扩展名视频);
    // HashMap gives no fixed order, so the per-extension lines may come out in any order.
    其它扩展名.forEach(new BiConsumer<String, Long>() {
      @Override
      public void accept(String s, Long aLong) {
        sc(s+"数量："+aLong);
      }
    });

  }


  /**
   * Walks path and asks FileUtils for each file's group and extension, then tests the group
   * against the four known groups.
   */
  public void 排除已知扩展名分析无扩展名和未知扩展名文件(String path){
    wj.搜索(path,new FileHandler.TraverseListener() {
      @Override
      public void file(File file) {
        String []文件类型名称=FileUtils.判断文件类型(file);
        String 扩展名 = FileUtils.文件扩展名;

        if(文件类型名称==FileUtils.图片 ||
            文件类型名称==FileUtils.文本 ||
            文件类型名称==FileUtils.视频 ||
            文件类型名称==FileUtils.音频){

        }else {

        }

      }
    });

  }
  /**
   * Lists files whose leading bytes match a pattern but whose extension is not the expected one.
   * The check uses exact, case-sensitive equals, so a.jpeg with a jpg header goes into jpg文件, and
   * a page named x.htm goes into htm_html离线网页 because only "html" counts as matching.
   */
  public void 同扩展名不符合的文件和无扩展名分析(String path) {

     wj.搜索(path, new FileHandler.TraverseListener() {
       @Override
       public void file(File file) {
         if (file.isDirectory())
           return;

         long len = file.length();

         // Files shorter than 15 bytes are skipped, so the 12-byte read can be filled from the
         // file.
         if(len<15)
           return;
         String []文件类型名称=FileUtils.判断文件类型(file);
         String 扩展名 = FileUtils.文件扩展名;

         try {
           FileInputStream fis = new FileInputStream(file);
           // The buffer is not zeroed here, unlike in 无扩展名分析文件.
           fis.read(header);
           // The checks run in a fixed order and the first match wins, so a later pattern is never
           // tried once an earlier one passes.
           if (jpg文件(header)) {
             if(!扩展名.equals("jpg"))
               jpg文件.add(file);
           }
           else if (png文件(header)) {
             if(!扩展名.equals("png"))
               png文件.add(file);
           }
           else if (mp4文件(header)) {
             if(!扩展名.equals("mp4"))
               mp4文件.add(file);
           }
           else if (mp3文件(header)) {
             if(!扩展名.equals("mp3"))
               mp3文件.add(file);
           }
           else if (是7z压缩文件(header)) {
             if(!扩展名.equals("7z"))
               是7z压缩文件.add(file);
           }
           else if (htm_html离线网页(header)) {
             if(!扩展名.equals("html"))
               htm_html离线网页.add(file);
           }
           else if (amr文件(header)) {
             if(!扩展名.equals("amr"))
               amr文件.add(file);
           }
           else if (doc文件(header)) {
             if(!扩展名.equals("doc"))
               doc文件.add(file);
           }
          else {

           没解析出文件类型数量++;
          }
           fis.close();
         }
         catch (FileNotFoundException e) {
           e.printStackTrace();
         }
         catch (IOException e) {
           e.printStackTrace();
         }
       }
     });


    }

  /**
   * Adds file to the first list whose check passes, in the same order as the second pass, and
   * otherwise counts it as not recognised.
   */
  private void 无扩展名分析文件(File file) {
    try {
      FileInputStream fis = new FileInputStream(file);
      // Zeroing first means a file shorter than 12 bytes leaves zeros in the tail instead of the
      // previous file's bytes.
      Arrays.fill(header, (byte) 0);
      fis.read(header);
      if (jpg文件(header)) {
        jpg文件.add(file);
      }
      else if (png文件(header)) {
        png文件.add(file);
      }
      else if (mp4文件(header)) {
        mp4文件.add(file);
      }
      else if (mp3文件(header)) {
        mp3文件.add(file);
      }
      else if (是7z压缩文件(header)) {
        是7z压缩文件.add(file);
      }
      else if (htm_html离线网页(header)) {
        htm_html离线网页.add(file);
      }
      else if (amr文件(header)) {
        amr文件.add(file);
      }
      else if (doc文件(header)) {
        doc文件.add(file);
      }
      else {

        没解析出文件类型数量++;
      }
      fis.close();
    }
    catch (FileNotFoundException e) {
      // Checked I/O errors are wrapped in an unchecked RuntimeException and thrown out of the
      // traversal callback.
      throw new RuntimeException(e);
    }
    catch (IOException e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * Gives every file in the list whose name has no dot the new extension, keeping the same parent
   * directory. For example, photo with jpg becomes photo.jpg. The name photo. is also renamed, to
   * photo..jpg, because split drops the trailing empty string and leaves one element. A name such
   * as .cfg splits into two elements and is left as it is.
   */
  public void 批量命名扩展名(ArrayList<File> 文件列表, String 扩展名) {
    for (int i = 0; i < 文件列表.size(); i++) {
      File file = 文件列表.get(i);
      String 文件名 = file.getName();
      String[] split = 文件名.split("\\.");
      if (split.length == 1) {
        String 新文件名 = 文件名 + "." + 扩展名;
        String parent = file.getParent();
        file.renameTo(new File(parent + "/" + 新文件名));
      }

    }

  }

  /**
   * Prints each file's path on its own line, in list order.
   */
  public static void 输出文件(List<File>list) {
    for (int i=0;i<list.size();i++){

      sc(list.get(i).toString());
    }
  }

  /**
   * Prints o to standard output, one value per line.
   */
  public static void sc(Object o){
    System.out.println(o);;
  }
}
