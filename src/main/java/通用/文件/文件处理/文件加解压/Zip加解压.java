package 通用.文件.文件处理.文件加解压;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import common.file.process.FileHandler;

public class Zip加解压 {

	int len;
	/**
	 * Buffer and len are shared fields, so one instance should run only one compression at a time.
	 */
	byte[] data = new byte[1046528];
	FileHandler 文件操作 = new FileHandler();
	public u56deu8c03 hd = new u56deu8c03() {
		@Override
		public void 压缩或解压失败() {

		}
	};
	public interface u56deu8c03 {
		void 压缩或解压失败();
	}


	//压缩当前路径或文件夹，保留原目录结构
	//压缩目录下所有文件
	//保留了压缩文件的文件夹路径
	//参数，压缩后的文件路径  ，源文件路径或文件路径
	public void 压缩目录下所有文件(File 压缩后的文件路径, File 源文件路径or文件路径) {
		 // Entry names keep the source folder name: for source /a/b, the parent /a has length 2,
		 // so /a/b/c.txt becomes entry /b/c.txt.
		 final int 压缩命名截取 = 源文件路径or文件路径.getParent().toString().length();
		FileOutputStream f = null;
		try {
			f = new FileOutputStream(压缩后的文件路径);
			final ZipOutputStream zipOutputStream = new ZipOutputStream(f);
			if (源文件路径or文件路径.isDirectory()) {
				文件操作.遍历2(源文件路径or文件路径, new FileHandler.TraverseListener() {

					@Override
					public void file(File paramFile) {
						// Only files get entries, so empty folders are not stored.
						if (paramFile.isDirectory()) {
							return;
						}
						 String zipEntryName = paramFile.toString().substring(压缩命名截取);
						 try {
							 压缩一个文件(zipOutputStream, paramFile, zipEntryName);
						 } catch (IOException e) {
							 hd.压缩或解压失败();
							 // The unchecked rethrow is not caught by the IOException handler
							 // below, so it leaves this method.
							 throw new RuntimeException(e);
						 }
					}
				});
			} else {
				 // A single file is stored under its bare name, with no folder part.
				 压缩一个文件(zipOutputStream, 源文件路径or文件路径, 源文件路径or文件路径.getName());
			}
			f.flush();
			zipOutputStream.flush();
			zipOutputStream.closeEntry();
			zipOutputStream.close();

		} catch (IOException e) {
			e.printStackTrace();
			hd.压缩或解压失败();

		}

	}

	//压缩列表文件
	//参数:压缩后的文件存放目录，文件列表(目录和文件混合)
	public void 压缩列表文件(String 压缩后的文件存放目录, ArrayList<File> 文件列表) {
		FileOutputStream f = null;
		try {
			f = new FileOutputStream(压缩后的文件存放目录);
			ZipOutputStream zipOutputStream = new ZipOutputStream(f);
			for (int i = 0; i < 文件列表.size(); i++) {
				File file = 文件列表.get(i);
				if (file.isDirectory()) {
					// Same naming rule as for a single source folder: the folder's own name stays
					// in each entry.
					final int 压缩命名截取 = file.getParent().toString().length();
					new FileHandler();
					文件操作.搜索(file, new FileHandler.TraverseListener() {
						@Override
						public void file(File paramFile) {
							if (paramFile.isDirectory()) {
								return;
							}
							String zipEntryName = paramFile.toString().substring(压缩命名截取);
							try {
								压缩一个文件(zipOutputStream, paramFile, zipEntryName);
							} catch (IOException e) {
								hd.压缩或解压失败();
								throw new RuntimeException(e);
							}
						}
					});
				} else {
					压缩一个文件(zipOutputStream, file, file.getName());
				}
			}
			zipOutputStream.close();

		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	//压缩一个文件
	private void 压缩一个文件(ZipOutputStream outPutZip, File file, String entryName) throws IOException {
		// Each call opens a new entry; the entry name is used exactly as given.
		outPutZip.putNextEntry(new ZipEntry(entryName));
		FileInputStream in = new FileInputStream(file);
		while ((len = in.read(data)) != -1) {
			outPutZip.write(data, 0, len);
		}
		outPutZip.flush();
		in.close();
	}

	//参数:要解压的压缩包，解压到目录
	public void 解压缩(File zipFile, File descDir) {
		try {
			ZipFile zip = new ZipFile(zipFile);
			for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String zipEntryName = entry.getName();
				File file = new File(descDir, zipEntryName);
				//跳过会解压到目标目录之外的条目
				if (!file.getCanonicalPath().startsWith(descDir.getCanonicalPath() + File.separator)) {
					continue;
				}
				if (entry.isDirectory()) {
					//文件夹
					file.mkdirs();
				} else {
					//文件
					解压写入磁盘(file, zip, entry);
				}
			}
			zip.close();
		} catch (Exception e) {
			e.printStackTrace();
			hd.压缩或解压失败();
		}
	}
	//文件解压写入磁盘
	public void 解压写入磁盘(File file, ZipFile zip, ZipEntry entry) {
		//如果指定文件的父目录不存在,则创建父目录
		File parent = file.getParentFile();
		// Archives may lack folder entries, so parents are created before each file.
		if (!parent.exists()) {
			parent.mkdirs();
		}
		try {
			FileOutputStream FileOutput = new FileOutputStream(file);
			InputStream in = null;
			in = zip.getInputStream(entry);
			int c;
			byte[] by = new byte[1024 * 1024 * 2];
			while ((c = in.read(by)) != -1) {
				FileOutput.write(by, 0, c);
			}
			FileOutput.flush();
			in.close();
			FileOutput.close();
		} catch (IOException e) {
			e.printStackTrace();
			hd.压缩或解压失败();
		}
	}
}
