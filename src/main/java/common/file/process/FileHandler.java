/*
 * Copies, moves, deletes and walks files and directory trees through java.io.File, reporting each
 * step to the overridable FileHandlerCallback held in 回调指针. Every tree operation goes through 遍历2,
 * a breadth-first walk that queues each directory's listing in 搜索文件 and sets the shared field 目录
 * before calling the listener, so listeners read 目录 instead of testing the file again. Every byte
 * copy goes through 覆盖复制文件, which streams through the single shared buffer data. The
 * FileInfo2Struct path needs three calls in order: 扫描文件用于处理移动复制到其他目录操作 builds the entry list,
 * 扫描比对目标目录是否重名 fills each target and duplicate flag, and 批量处理文件移动复制操作 acts on them.
 */
package common.file.process;

import 通用.文件.文件处理.结构.文件信息;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FileHandler {
	/**
	 * Holds the pieces from the last 获取文件后缀名 call and is overwritten by every call.
	 */
	public volatile String[] 截取文件名;
	/**
	 * 遍历2 resets this to false when it stops, so setting it while no walk is running stops the
	 * next walk at its first batch.
	 */
	public volatile boolean 停止搜索 = false;
	/**
	 * Each element is one directory's children, taken in FIFO order, so every entry of one level
	 * is reported before any deeper entry.
	 */
	ArrayDeque<File[]> 搜索文件 = new ArrayDeque<>(5);
	/**
	 * Set true by 遍历2 when a walk ends, and by 安卓13进入data when its alternate listing is null or
	 * empty.
	 */
	boolean 搜索文件完毕 = false;
	/**
	 * Directory names, compared exactly with getName, whose contents 遍历2 does not enter; the
	 * directory itself is still reported.
	 */
	public ArrayList<String> 排除目录 = new ArrayList<>();
	/**
	 * The default callback does nothing; assign a subclass before an operation to receive progress
	 * and failure events.
	 */
	public FileHandlerCallback 回调指针 = new FileHandlerCallback() {};
	
	/**
	 * 目录 is written by the handler just before 处理文件回调, so an override can tell whether the
	 * reported file is a directory.
	 */
	public static abstract class FileHandlerCallback{
		/**
		 * 覆盖文件前调用
		 * */
		public void 覆盖文件(File file,File file2) {}
		/**
		 * 复制、移动或删除文件时，每处理一个文件调用此方法；
		 * 如果处理的是文件夹时，this.处理文件回调是文件夹。
		 * */
		public void 处理文件回调(File file) {}
		/**
		 * 复制时调佣此方法 大量IO，必须少操作
		 * */
		public void 复制(File file,File file2) {};
		/**
		 * 处理目标是否是文件夹
		 * */
		public boolean 目录 = true;
		/**@deprecated 请处理失败2*/
		@Deprecated
		public void 处理失败(String 文件) {};
		/**
		 * 失败处理方法 as passed by this class: 1 for a failed rename, 2 for a failed copy, -1 for a
		 * failed mkdirs in 复制文件.
		 */
		public void 处理失败2(File 原文件,File 目标文件,int 失败处理方法) {};
	}
	@Deprecated
	public interface TraverseListener{
		void file(File file);
	}
	public @FunctionalInterface interface SearchFileCallback{
		public void 文件(File file);
	}
	/**@deprecated 已过期 请使用搜索*/
	@Deprecated
	public void 遍历2(String file,TraverseListener 遍历回调) {
		遍历2(new File(file),遍历回调);
	}
	/**使用方式 搜索("/sdcard",文件->(节点的功能));*/
	 public void 搜索(String file,TraverseListener 遍历回调) {
		 	遍历2(new File(file),遍历回调);
	    }
	 public void 搜索(File file,TraverseListener 遍历回调) {
	        遍历2(file,遍历回调);
	    }
	
	/**
	 * Only meaningful inside a listener: 遍历2 sets it to the current entry's isDirectory before
	 * each call, and listeners here read it instead of asking the file again.
	 */
	public boolean 目录 = false;
	 @Deprecated
	 public void 遍历2(File file,TraverseListener 遍历回调) {
	        // The root itself is never passed to the listener; only its descendants are.
	        File[] files = file.listFiles();
	        if(files==null||files.length==0){
	            // An empty or unreadable root falls back to 安卓13进入data; if that gives nothing, the
	            // walk ends without any listener call.
	            files = 安卓13进入data(file);
	            if (files==null) {
	                搜索文件完毕 = true;
	                return;
	            }
	        }
	        搜索文件.add(files);
	        while (搜索文件.size()>0){
	            // Checked only between directory batches, so the batch in progress finishes. The
	            // flag and the queued batches are cleared here so the next traversal is not stopped
	            // at once and does not walk this one's directories.
	            if (停止搜索) {
	                停止搜索 = false;
	                搜索文件.clear();
	                return;
	            }
	            File[] p = 搜索文件.remove();
	            for(int x=0;x<p.length;x++){
	                File i = p[x];
	                目录 = i.isDirectory();
	                遍历回调.file(i);
	                // The listener runs before the children are listed, so a listener that renames
	                // or deletes this directory changes what is walked next.
	                if (目录) {
	                    int index=0;
	                    // Linear scan; index reaches the list size only when no excluded name
	                    // matched.
	                    for (;index < 排除目录.size(); index++) {
	                        if (i.getName().equals(排除目录.get(index))) {
	                            break;
	                        }
	                    }
	                    // 未被排除的目录才继续进入
	                    if (index==排除目录.size()) {
	                        File[] children = i.listFiles();
	                        if(children != null && children.length > 0){
	                            搜索文件.add(children);
	                        }
	                        else{
	                            // Empty or unreadable subdirectories get the same alternate
	                            // listing as the root.
	                            children =安卓13进入data(i);
	                            if (children!=null&&children.length > 0) {
	                                搜索文件.add(children);
	                            }
	                        }
	                    }
	                }
	            }
	        }
	        搜索文件完毕=true;
	    }
	 private File[] 安卓13进入data(File file){
	        String value = file.toString();
	        if (value.contains("Android/data")){
	            String replace = value.replace("Android/data", "And" + "\u200d" + "roid/data");
	            Object p = new File(replace);
	            p= ((File)p).listFiles();
	            File[] p2 = (File[]) p;
	            if(p2==null||p2.length==0){
	                搜索文件完毕=true;
	                return null;
	            }
	            else {
	                return (File[]) p;
	            }
	            
	        }
	        else if(value.contains("Android/obb")){
	            String replace = value.replace("Android/obb", "And" + "\u200d" + "roid/obb");
	            Object p = new File(replace).listFiles();
	            if (p==null||((File[])p).length==0){
	                搜索文件完毕=true;
	            }
	            else {
	                return (File[]) p;
	            }
	        }
	        return null;
	    }
	
	void sc(Object obj) {
		System.out.println(obj);
	}
	public void 移动文件(String 原文件,String 目标) {
		// A single rename with no callbacks; the renameTo result is not passed back.
		new File(原文件).renameTo(new File(目标));
	}
	public void 移动文件(List<File> 原文件,File 目标) {
		移动文件(原文件,目标,false);
	}
	public void 移动文件(List<File> 原文件,File 目标,boolean 覆盖) {
		for (File i:原文件) {
			移动文件(i,目标,覆盖);
		}
	}
	public void 移动文件(File 原文件,File 目标) {
		移动文件(原文件,目标,false);
	}
	/**
	 * An existing target directory gets a merge, entry by entry; a missing target gets one rename
	 * of the whole source after its parent directories are created.
	 */
	public void 移动文件(final File 原目录文件,File 目标,boolean 覆盖) {
		if (目标.exists()) {
			// If the target exists and either side is a file, nothing is moved and only a message
			// is printed.
			if (原目录文件.isDirectory()&&目标.isDirectory()) {
				final String targetPath=目标.toString();
				// Entries are mapped by dropping the source prefix: source "/s/a", target "/t",
				// entry "/s/a/x/y" becomes "/t/x/y", so the contents land directly in the target,
				// not in "/t/a".
				final int 截取长度=原目录文件.toString().length();
				搜索(原目录文件,new TraverseListener() {
					public void file(File 原文件) {
							String fileTargetPath=原文件.toString().substring(截取长度);
							File 目标文件 = new File(targetPath+fileTargetPath);
							// Target entries that already exist, directories included, are left as
							// they are, and so are their sources.
							if (目标文件.exists()) {
								System.out.println("bbbbn:跳过文件 "+目标文件.toString());
							}
							else {
								回调指针.目录=目录;
								回调指针.处理文件回调(原目录文件);
								boolean 是否移动成功 = 原文件.renameTo(目标文件);
								if (!是否移动成功) {
									回调指针.处理失败(原目录文件.toString());
								}
							}
						}
				});
			}
			else {
				sc("bbbbn都是文件，要么覆盖跳过："+目标.toString());
			}
		}
		else {
			File parentFile = 目标.getParentFile();
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			回调指针.目录=原目录文件.isDirectory();
			回调指针.处理文件回调(原目录文件);
			boolean 是否移动成功 = 原目录文件.renameTo(目标);
			if (!是否移动成功) {
				回调指针.处理失败(原目录文件.toString());
			}
		}
	}
	public void 复制文件(List<File> 原文件,File 目标) {
		复制文件(原文件,目标,false, true);
	}
	public void 复制文件(List<File> 原文件,File 目标,boolean 覆盖,boolean 另存) {
		for (File i:原文件) {
			复制文件(i,目标,覆盖,另存);
		}
	}
	public void 复制文件(File 原文件,File 目标) {
		复制文件(原文件,目标,false, true);
	}
	@Deprecated
	public void 复制文件(File 原文件,final File 目标,boolean 覆盖,boolean 另存) {
		// The target must be a directory or absent; an existing file throws before anything is
		// copied.
		if(目标.exists() && !目标.isDirectory()) 
			throw new RuntimeException(目标+" 不是目录");
		目标.mkdirs();
		if (原文件.isDirectory()) {
			final File 目标目录=目标;
			// Example: 原文件 "/s/a" and 目标 "/t" give destDir "/t/a", and entry "/s/a/x/y.txt" maps
			// to "/t/a/x/y.txt".
			final int 截取长度=原文件.toString().length();
			String 原文件名 = 原文件.getName();
			String c = 目标目录.toString();
			// Adds a separator only when the target path does not already end with one.
			if (c.charAt(c.length()-1) == File.separatorChar) {
				c+=原文件名;
			}
			else {
				c+=File.separatorChar+原文件名;
			}
			final File destDir = new File(c);
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			搜索(原文件,new TraverseListener() {
				public void file(File file) {
					回调指针.目录=目录;
					回调指针.处理文件回调(file);
					File destFile = new File(destDir+file.toString().substring(截取长度));
					if (destFile.exists()) {
						if (file.isDirectory()) {
							return;
						}
						else {
							// Without 覆盖, an existing file is either copied to the file returned
							// by FileUtils.新文件避开重名 when 另存 is true, or left alone.
							if (!覆盖) {
								if (另存) {
									File 另存文件=FileUtils.新文件避开重名(destFile);
									if (!覆盖复制文件(file, 另存文件)) {
										回调指针.处理失败2(file, 另存文件, 2);
									}
								}
								return;
							}
							// With 覆盖旧, equal length and equal modification time count as
							// unchanged and are skipped; with 覆盖旧 false, 覆盖文件 is notified and the
							// copy below overwrites the file.
							if (覆盖旧) {
								if (file.length()==destFile.length()&&
										file.lastModified()==destFile.lastModified()
										) {
									return;
								}
							}
							else {
								回调指针.覆盖文件(file, destFile);
							}
						}
					}
					else if(file.isDirectory()){
						boolean 是否成功 = destFile.mkdirs();
						if (!是否成功) {
							回调指针.处理失败2(file, destFile, -1);
						}
						return;
					}
					覆盖复制文件(file, destFile);
				}
			});
		}
		else {
			// A single file is copied into 目标 under its own name.
			File destFile = new File(目标,原文件.getName());
			if (destFile.exists()) {
				if (!覆盖) {
					if (另存) {
						File 另存文件=FileUtils.新文件避开重名(destFile);
						if (!覆盖复制文件(原文件,另存文件)) {
							回调指针.处理失败2(原文件, 另存文件, 2);
						}
					}
					return;
				}
				// The single-file test differs from the tree branch: it skips when lengths match
				// and the source is not newer (<=), and 覆盖文件 is called only when 覆盖旧 is true, so
				// with 覆盖旧 false the file is overwritten with no prior notice.
				if (覆盖旧) {
					sc(原文件.lastModified()+" "+destFile.lastModified());
					if (原文件.length()==destFile.length()&&
							原文件.lastModified()<=destFile.lastModified()
							) {
						return;
					}
					回调指针.目录=false;
					回调指针.覆盖文件(原文件, destFile);
				}
			}
			boolean 是否成功=覆盖复制文件(原文件, destFile);
			if (!是否成功) {
				回调指针.处理失败2(原文件, destFile, 2);
			}
		}
	}
	/**
	 * Its own notices go to the passed 回调指针, while 覆盖复制文件 still reports through the field. A file
	 * to an absent file is copied directly, a directory to a directory copies only entries absent
	 * at the target, and any other combination does nothing.
	 */
	public void 复制文件2(final File 原文件,final File 目标,final FileHandlerCallback 回调指针) {
		if(原文件.isDirectory() || 目标.isDirectory()) {}
		else {
			if (!目标.exists()) {
				boolean 是否成功=覆盖复制文件(原文件, 目标);
				if (!是否成功) {
					回调指针.处理失败2(原文件, 目标, 2);
				}
				return;
			}
		}
		if (原文件.isDirectory() && 目标.isDirectory()) {
			if (原文件.isDirectory() && 目标.isDirectory()) {
				final String targetPath=目标.toString();
				// Same prefix mapping as 移动文件, so the contents go directly into 目标.
				final int 截取长度=原文件.toString().length();
				搜索(原文件,new TraverseListener() {
					public void file(File file) {
						String 目标相对路径 = file.toString().substring(截取长度);
						File 目标文件 = new File(targetPath+目标相对路径);
						if (!目标文件.exists()) {
							回调指针.目录=目录;
							回调指针.处理文件回调(原文件);
							boolean 是否成功 = 覆盖复制文件(file, 目标文件);
							if (!是否成功) {
								回调指针.处理失败2(file, 目标文件, 2);
							}
						}
					}
				});
			}
			else {
				sc("bbbbn都是文件，要么覆盖跳过："+目标.toString());
			}
		}
	}
	/**
	 * Notifies 复制 and then 处理文件回调 before any bytes move. A directory on either side throws a
	 * RuntimeException that is not caught here. Returns false only on an IOException.
	 */
	private boolean 覆盖复制文件(File source,File dest) {
		try {
			boolean x;
			回调指针.复制(source, dest);
			回调指针.目录=source.isDirectory();
			回调指针.处理文件回调(source);
			if (source.isDirectory() || dest.isDirectory()) {
				sc("错误："+source.toString()+"\n"+dest.toString());
				throw new RuntimeException("ccc");
			}
			FileInputStream inputStream = new FileInputStream(source);
			FileOutputStream outputStream = new FileOutputStream(dest);
			
			int len;
			// Every copy on this handler reads into the same data array, so two copies running at
			// once would write through the same bytes.
			while ((len = inputStream.read(data)) != -1) {
				outputStream.write(data, 0, len);
			}
			
			outputStream.flush();
			inputStream.close();
			outputStream.close();
			long sourceFileMilli = source.lastModified();
			// lastModified returns 0 when the time cannot be read, and in that case the
			// destination keeps its own time.
			if (sourceFileMilli>0) {
				dest.setLastModified(sourceFileMilli);
			}
			x=true;
			return x;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	public String 获取文件后缀名(String 文件名) {
		// Examples: "a.tar.gz" gives "gz", "readme" gives "", ".bashrc" gives "bashrc" because the
		// leading empty piece counts, and "a." gives "" because split drops trailing empty pieces.
		截取文件名 = 文件名.split("\\.");
		if (截取文件名.length<2) {
			return "";
		}
		return 截取文件名[截取文件名.length-1];
	}
	
	/**
	 * 操作目标地址 stays null and 重名 false until 扫描比对目标目录是否重名 fills them.
	 */
	public static class FileInfoExtra{
        public 文件信息 wjxx = new 文件信息();
        @Override
        public String toString() {
            return "文件信息变量增加{" +
                    "wjxx=" + wjxx +
                    ", 操作目标路径=" + 操作目标地址 +
                    ", 重名=" + 重名 +
                    '}';
        }

        public File 操作目标地址;
        public boolean 重名 = false;
    }
    /**
     * 文件操作 selects move (移动) or copy (复制), and 操作类型 says how name clashes are handled.
     * 批量处理文件移动复制操作 acts on 覆盖 and 自动重新命名, and on 跳过 for copies only by printing; any other value
     * leaves clashing entries untouched.
     */
    public static class FileInfo2Struct{
        public static final byte 移动 = 1;
        public static final byte 复制 = 2;

        public List<FileInfoExtra> 扫描的文件 = new ArrayList<>();
        public File 操作目标目录;
        public File 选择操作文件 = null;
        public long 操作类型 = 1;
        public byte 文件操作 = 移动;

        public static final long 不用提示  = 1,
        覆盖      = 2,
        跳过      = 3,
        自动重新命名= 4,
        手动命名      = 5;

        @Override
        public String toString() {
            return "文件信息2结构{" +
                    "文件=" + 扫描的文件 +
                    ", 选择所在目录=" + 选择操作文件 +
                    ", 操作目标目录=" + 操作目标目录 +
                    ", 操作类型=" + 操作类型 +
                    ", 文件操作=" + 文件操作 +
                    '}';
        }

    }
    /**
     * The selected file comes first, followed for a directory by each descendant in walk order, so
     * a directory always comes before its contents.
     */
    public FileInfo2Struct 扫描文件用于处理移动复制到其他目录操作(File file) {
        final FileInfo2Struct xxjg = new FileInfo2Struct();
        xxjg.选择操作文件 = file;
        FileInfoExtra 选择的文件 = new FileInfoExtra();
        选择的文件.wjxx.设置信息(file);
        选择的文件.wjxx.相对路径 = 选择的文件.wjxx.文件名;
        xxjg.扫描的文件.add(选择的文件);
        if (file.isDirectory()) {
            // 相对路径从所选目录的上级目录开始截取
            final int 截取绝对路径长度 = file.getParent().length();
            搜索(file, new TraverseListener() {
                @Override
                public void file(File 子文件) {
                    FileInfoExtra 子文件信息 = new FileInfoExtra();
                    子文件信息.wjxx.相对路径 = 子文件.toString().substring(截取绝对路径长度);
                    子文件信息.wjxx.设置信息(子文件);
                    xxjg.扫描的文件.add(子文件信息);
                }
            });
        }
        return xxjg;
    }
    /**
     * 扫描比对目标目录是否重名 must run first, because every branch reads 操作目标地址.
     */
    public void 批量处理文件移动复制操作(FileInfo2Struct 信息结构) {
        byte 操作 = 信息结构.文件操作;
        int i = 0;
        if (操作 == FileInfo2Struct.移动) {
            信息结构.操作目标目录.toString();
            for (; i < 信息结构.扫描的文件.size(); i++) {
                FileInfoExtra 文件信息 = 信息结构.扫描的文件.get(i);
                // An overwrite reports its file from 覆盖复制文件; the other moves report it here.
                if (!文件信息.重名 || 信息结构.操作类型 == FileInfo2Struct.自动重新命名) {
                    回调指针.目录 = 文件信息.wjxx.目录;
                    回调指针.处理文件回调(文件信息.wjxx.文件对象);
                }
                if (文件信息.重名) {
                    // 覆盖 on a move copies instead of renaming, so the source file stays in place.
                    if (信息结构.操作类型 == FileInfo2Struct.覆盖) {
                        // 源与目标相同时不做处理；已有的同名目录保留，其内容逐个覆盖
                        if (!文件信息.wjxx.目录 && !文件信息.wjxx.文件地址.equals(文件信息.操作目标地址.toString())
                                && !覆盖复制文件(文件信息.wjxx.文件对象, 文件信息.操作目标地址)) {
                            回调指针.处理失败2(文件信息.wjxx.文件对象, 文件信息.操作目标地址, 2);
                        }
                    } else if (信息结构.操作类型 == FileInfo2Struct.自动重新命名 && 文件信息.wjxx.文件对象.exists()) {
                        文件信息.操作目标地址 = FileUtils.新文件避开重名(文件信息.操作目标地址);
                        if (!文件信息.wjxx.文件对象.renameTo(文件信息.操作目标地址)) {
                            回调指针.处理失败2(文件信息.wjxx.文件对象, 文件信息.操作目标地址, 1);
                        }
                    }
                } else if (文件信息.wjxx.文件对象.exists()) {
                    // Contents already moved with their renamed folder are skipped.
                    boolean renameTo = 文件信息.wjxx.文件对象.renameTo(文件信息.操作目标地址);
                    // After each rename this clears directories the moves have emptied under the
                    // selected item; once the selected item itself has been renamed away, the walk
                    // finds nothing to list.
                    删除空目录(信息结构.选择操作文件);
                    if (!renameTo) {
                        回调指针.处理失败2(文件信息.wjxx.文件对象, 文件信息.操作目标地址, 1);
                    }
                }
            }
        } else if (信息结构.文件操作 == FileInfo2Struct.复制) {
            for (; i < 信息结构.扫描的文件.size(); i++) {
                FileInfoExtra 文件信息 = 信息结构.扫描的文件.get(i);
                // Directories are created whatever 重名 says, because an existing one is simply
                // reused; they precede their files in the list, so they exist before those files
                // are copied.
                if (文件信息.wjxx.目录) {
                    if (!文件信息.操作目标地址.exists() && !文件信息.操作目标地址.mkdirs()) {
                        回调指针.处理失败(文件信息.操作目标地址.toString());
                    }
                } else if (文件信息.重名) {
                    if (信息结构.操作类型 == FileInfo2Struct.覆盖) {
                        // 源与目标相同时不做处理
                        if (!文件信息.wjxx.文件地址.equals(文件信息.操作目标地址.toString())
                                && !覆盖复制文件(文件信息.wjxx.文件对象, 文件信息.操作目标地址)) {
                            回调指针.处理失败2(文件信息.wjxx.文件对象, 文件信息.操作目标地址, 2);
                        }
                    } else if (信息结构.操作类型 == FileInfo2Struct.自动重新命名) {
                        文件信息.操作目标地址 = FileUtils.新文件避开重名(文件信息.操作目标地址);
                        if (!覆盖复制文件(文件信息.wjxx.文件对象, 文件信息.操作目标地址)) {
                            回调指针.处理失败2(文件信息.wjxx.文件对象, 文件信息.操作目标地址, 2);
                        }
                    } else if (信息结构.操作类型 == FileInfo2Struct.跳过) {
                        sc("复制跳过");
                    }
                } else if (!覆盖复制文件(文件信息.wjxx.文件对象, 文件信息.操作目标地址)) {
                    回调指针.处理失败2(文件信息.wjxx.文件对象, 文件信息.操作目标地址, 2);
                }
            }
        }
    }
    public void 移动文件失败就扫描(final File 原目录文件,File 目标,final FileInfo2Struct 信息结构) {
        原目录文件.renameTo(目标);
    }
    public List<FileInfo2Struct> 批量扫描文件处理移动复制到其他目录操作(List<File> files){
        List<FileInfo2Struct> list = new ArrayList<>();
        for (int i=0;i < files.size(); i++) {
            list.add(扫描文件用于处理移动复制到其他目录操作(files.get(i)));
        }
        return list;
    }
    public void 批量扫描比对目标目录是否重名(List<FileInfo2Struct> list, String 移动到目录) {
        for (int i = 0; i < list.size(); i++) {
            扫描比对目标目录是否重名(list.get(i), 移动到目录);
        }
    }
    public void 集合批量处理文件移动操作(List<FileInfo2Struct> list) {
        for (int i = 0; i < list.size(); i++) {
            批量处理文件移动复制操作(list.get(i));
        }
    }
    /**
     * Each target is 移动到目录 plus a separator plus 相对路径; a 相对路径 that starts with a separator gives a
     * doubled separator, which java.io.File collapses.
     */
    public void 扫描比对目标目录是否重名(FileInfo2Struct 信息结构,String 移动到目录){
        信息结构.操作目标目录 = new File(移动到目录);

        if (!信息结构.操作目标目录.exists()) {
            信息结构.操作目标目录.mkdirs();
        }
        for(int x=0;x<信息结构.扫描的文件.size();x++){

            FileInfoExtra wjxx = 信息结构.扫描的文件.get(x);
            wjxx.操作目标地址 = new File(移动到目录 + File.separatorChar + wjxx.wjxx.相对路径);
            if (wjxx.操作目标地址.exists()){
                wjxx.重名 = true;
            }
        }
    }
    boolean 有空目录删除 = false;
    /**
     * Example: for a/b/c with c empty, the walk reports b (not empty) and then c, which it
     * deletes; the set flag triggers a second call that deletes b, and a third call finds a empty
     * and deletes it directly. Returns true in every case.
     */
    public boolean 删除空目录(File 移动目录){
        有空目录删除 = false;
        String[] 子文件 = 移动目录.list();
        if (子文件!= null && 子文件.length==0){
            移动目录.delete();
            return true;
        }
        搜索(移动目录, new TraverseListener() {
            @Override
            public void file(File 正在删除的 ) {
                if (目录) {

                    String[] p = 正在删除的.list();
                    if (p != null && p.length== 0){
                        if (正在删除的.delete()) {
                            有空目录删除=true;
                        }
                    }

                }
            }
        });
        // 删除后上级目录可能变空，需要再扫描一次
        if (有空目录删除) {
            删除空目录(移动目录);
        }
        return true;
    }
    /**
     * Cleared and refilled by each directory delete in 删除文件.
     */
    private ArrayList<File> 删除目录临时存储 = new ArrayList<>();
	
	public void 删除文件(List<File> 文件) {
		for (File i:文件) {
			删除文件(i);
		}
	}
	public void 删除文件(String 文件) {
		删除文件(new File(文件));
	}
	/**
	 * A plain file is deleted directly. A directory is walked, deleting files as they are reported
	 * and collecting directories, then the directories are deleted and the root last.
	 */
	public void 删除文件(File 文件) {
		if (!文件.isDirectory()) {
			boolean 是否删除成功 = 文件.delete();
			System.out.println(是否删除成功+"删除文件："+文件);
			if (!是否删除成功) {
				回调指针.处理失败("删除"+文件+"失败");
			}
			return;
		}
		删除目录临时存储.clear();
		
		搜索(文件.toString(), new TraverseListener() {
			public void file(File 文件) {
				if (目录) {
					// A directory can only be deleted once it is empty, so it is only recorded
					// here; the walk still enters it because it is still on disk.
					删除目录临时存储.add(文件);
				}
				else {
					回调指针.目录=目录;
					回调指针.处理文件回调(文件);
					if (!文件.delete()) {
						回调指针.处理失败("删除"+文件+"失败");
					}
				}
			}
		});
		// 倒序删除，先删子目录再删父目录
		for (int x = 删除目录临时存储.size() - 1; x >= 0; x--) {
			File 删除文件 = 删除目录临时存储.get(x);
			if (!删除文件.delete()) {
                回调指针.处理失败("删除目录" + 删除文件 + "失败");
            }
		}
		if (!文件.delete()){
            回调指针.处理失败("删除"+文件+"失败");
        }
	}

    /**
     * When true, 复制文件 skips existing files that look unchanged by length and modification time,
     * and in the tree branch it does not notify 覆盖文件.
     */
    public volatile boolean 覆盖旧 = false;

    /**
     * Caps at 1048576 bytes: 500 gives 500, and 5,000,000 gives 1048576.
     */
    public static int 估算缓存区间大小(long 文件大小){
        return (int) (文件大小 >= 1048576 ? 1048576 : 文件大小);
    }

    /**
     * 4194304 bytes, allocated once per handler and reused by every 覆盖复制文件 call.
     */
    byte[] data = new byte[4194304];

}
