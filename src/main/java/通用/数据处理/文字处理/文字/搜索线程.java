/*
 * Searches a directory tree for a string, both in file names and in the bytes of text files. 搜索
 * encodes the string into byte patterns for each charset and starts the consumer thread 解析文本文件线程.
 * It then hands wj a listener that matches each file name and queues files whose extension is in
 * 扩展名. The consumer detects each queued file's charset through 字符工具 and streams the file's bytes
 * through a 文字比对 matcher. Hits and completion go to every registered 搜索回调1. A 解析文本文件线程 can be
 * started only once, so 换目录继续搜索 creates a new one before searching again.
 */
package 通用.数据处理.文字处理.文字;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import common.file.process.FileHandler;
import common.file.process.FileUtils;

public class 搜索线程
{
	/**
	 * Static, so it is shared by all instances, and every constructor appends FileUtils.文本 again;
	 * duplicates are harmless because the suffix loop breaks at the first equal entry.
	 */
	public static List<String> 扩展名 = new ArrayList<String>();
	@Deprecated
	public static final String[] 文本编码 =
	{
		"GBK", "UTF-8", "Unicode", "UTF-16LE", "UTF-16BE"
	};
	String 文件后缀;
	public FileHandler wj;
	long 读取开始时间;
	public String 搜索字符串;
	long 编码时间临时变量;
	long 识别编码时间;
	字符工具 字符工具 = new 字符工具();
	解析文本文件线程 文本文件线程 = new 解析文本文件线程();
	public FileUtils wjgj = new FileUtils();
	/**
	 * Charset name to the search string's bytes; filled only when the string has no English
	 * letters and read by 文本文件不区分大小写.
	 */
	public HashMap<String, byte[]> 文本编码集 = new HashMap<String, byte[]>();
	@Deprecated
	public HashMap<String, byte[][]> 文本编码集大小写 = new HashMap<String, byte[][]>();
	long 遍历文件时间 = 0;
	private volatile long 搜索的文件 = 0;
	private volatile long 读磁盘文件时间 = 0;
	private volatile long 读取文件总量 = 0;

	/**
	 * Shared by both matchers: absolute file offsets of the last byte of each match, emptied after
	 * each callback dispatch.
	 */
	public ArrayList<Long> 匹配文本内容的位置 = new ArrayList<Long>();
	public boolean 不区分大小写 = false;
	public boolean 匹配多个文本文件内容的结果 = false;
	volatile int 下标回退标记 = 0;
	@Deprecated
	public FileHandler.TraverseListener 搜索推送;

	byte[] 缓存区;

	boolean 停止搜索;

	public ArrayList<搜索回调1> 搜索回调1存放;
	public 文本文件区分大小写 不区分;

	public 文本文件不区分大小写 区分;

	public 搜索线程()
	{
		for (int i = 0; i < FileUtils.文本.length; i++)
		{
			扩展名.add(FileUtils.文本[i]);
		}
		搜索推送 = new FileHandler.TraverseListener()
		{
			public void file(File file)
			{
			}
		};
		// One read buffer reused for every chunk of every file; callbacks receive this same array,
		// which the next read overwrites.
		缓存区 = new byte[308224];
		停止搜索 = false;
		搜索回调1存放 = new ArrayList<搜索线程.搜索回调1>();
		// The field named 不区分 holds the matcher that accepts either the lowercase or the uppercase
		// byte, and run() picks it when 不区分大小写 is true.
		不区分 = new 文本文件区分大小写();
		区分 = new 文本文件不区分大小写();
	}

	public String 搜索目录;

	public 搜索线程(String 目录路径)
	{
		for (int i = 0; i < FileUtils.文本.length; i++)
		{
			扩展名.add(FileUtils.文本[i]);
		}
		搜索推送 = new FileHandler.TraverseListener()
		{
			public void file(File file)
			{
			}
		};
		缓存区 = new byte[308224];
		停止搜索 = false;
		搜索回调1存放 = new ArrayList<搜索线程.搜索回调1>();
		不区分 = new 文本文件区分大小写();
		区分 = new 文本文件不区分大小写();
		this.搜索目录 = 目录路径;
	}

	public void 设置匹配多个文本文件内容的结果(boolean 设置为是否)
	{
		匹配多个文本文件内容的结果 = 设置为是否;
	}

	/**
	 * Joining from inside the consumer thread would wait on itself, hence the check; a new thread
	 * is needed because a finished Thread cannot be started again.
	 */
	public void 换目录继续搜索(String cdrl)
	{
		搜索目录 = cdrl;
		if (文本文件线程 != Thread.currentThread())
		{
			try
			{
				文本文件线程.join();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		文本文件线程 = new 解析文本文件线程();
		搜索(搜索字符串);
	}

	public void 搜索(final String 搜索字符串)
	{
		匹配文本内容的位置.clear();
		this.搜索字符串 = 搜索字符串;
		// For example, "abc" builds lowercase and uppercase patterns, while a string without Latin
		// letters builds one exact pattern.
		if (字符工具.字符串是否有英文字母(搜索字符串))
		{
			sc("区分大小写");
			不区分大小写 = true;
		}
		else
		{
			不区分大小写 = false;
			sc("无英文字母");
		}
		// Must be set before start(), because run() chooses its matcher only once, when the thread
		// begins.
		文本文件线程.is区分大小写 = 不区分大小写;
		for (String 编码 : 文本编码)
		{
			try
			{
				// The map key stays "Unicode", but the bytes are taken as UTF-16LE, so the pattern
				// carries no byte-order mark.
				String 取字节编码 = "Unicode".equals(编码) ? "UTF-16LE" : 编码;
				if (不区分大小写)
				{
					文本编码集大小写.put(编码, new byte[][]
					{
						搜索字符串.toLowerCase().getBytes(取字节编码), 搜索字符串.toUpperCase().getBytes(取字节编码)
					});
				}
				else
				{
					byte[] 值 = 搜索字符串.getBytes(取字节编码);
					文本编码集.put(编码, 值);
				}
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
		wj = new FileHandler();
		// Starting the consumer before the walk lets files be parsed while others are still being
		// found.
		文本文件线程.start();
		遍历文件时间 = System.currentTimeMillis();
		wj.搜索(new File(搜索目录), new FileHandler.TraverseListener()
		{
			public void file(File file)
			{
				搜索的文件++;
				// Directories are name-matched too; every callback is told of each name hit.
				List<Integer> 文件名匹配的位置 = 字符工具.字符串匹配(file.getName(), 搜索字符串);
				if (文件名匹配的位置.size() > 0)
				{
					sc(file.toString());
					for (int j = 0; j < 搜索回调1存放.size(); j++)
					{
						搜索回调1存放.get(j).匹配到文件名(file.toString(), 文件名匹配的位置);
					}
				}
				if (!file.isDirectory())
				{
					// The suffix is lowercased before the equals test, so an 扩展名 entry that
					// contains uppercase letters never matches.
					文件后缀 = wj.获取文件后缀名(file.toString()).toLowerCase();
					for (String 它后缀 : 搜索线程.扩展名)
					{
						if (它后缀.equals(文件后缀))
						{
							try
							{
								// The queue is unbounded, so put does not wait for capacity.
								文本文件线程.files.put(file);
							}
							catch (InterruptedException e)
							{
								e.printStackTrace();
								sc("有异常");
							}
							break;
						}
					}
				}
			}
		});
		遍历文件时间 = System.currentTimeMillis() - 遍历文件时间;
		// The consumer exits only after this flag is set and the queue is empty.
		文本文件线程.遍历文件完成 = true;
		sc("----------文件搜索完毕----------------------");
	}

	/**
	 * Each callback gets its own copy of the offsets, because the shared list is cleared right
	 * after the dispatch.
	 */
	private void 回调文本文件搜索到字符串( File file, ArrayList<Long> 位置数组, long 位置, byte[] 缓存区, int 缓存大小,String 文字编码)
	{
		if (位置数组.size() > 0)
		{

			for (int j = 0; j < 搜索回调1存放.size(); j++)
			{
				搜索回调1 回调1 = 搜索回调1存放.get(j);
				ArrayList<Long> 位置数组New = new ArrayList<Long>();
				位置数组New.addAll(位置数组);

				回调1.匹配显示下标 = 位置;
				回调1.缓存区 = 缓存区;
				回调1.缓存大小 = 缓存大小;
				回调1.文字编码 = 文字编码;
				回调1.匹配到文本文件内容(file.toString(), 位置数组New);
			}
			位置数组.clear();

		}
	}

	public void 停止搜索()
	{
		wj.停止搜索 = true;
		// The consumer still drains files already queued before it reports completion.
		文本文件线程.遍历文件完成 = true;
		停止搜索 = true;
	}

	public void 增加扩展名(String 扩展名)
	{
		this.扩展名.add(扩展名);
	}

	public void 设置搜索回调(搜索回调1 搜索回调)
	{
		搜索回调1存放.add(搜索回调);
	}

	void sc(Object 消息)
	{
		System.out.println(消息);
	}

	protected class 解析文本文件线程 extends Thread
	{
		File file;
		public long 临时变量1;
		public long 临时变量3;
		public boolean is区分大小写 = false;
		public long 解析时间 = 0;
		LinkedBlockingQueue<File> files = new LinkedBlockingQueue<File>();
		public volatile boolean 遍历文件完成 = false;
		public volatile boolean 正在解析文本 = true;

		/**
		 * Polls without blocking. Once traversal is done it keeps looping while a file was just
		 * handled or the queue is non-empty. After that it prints statistics, calls 搜索完成 once on
		 * each callback and ends.
		 */
		public void run()
		{
			正在解析文本 = true;
			文字比对 文字对比工具 = is区分大小写 ? 不区分 : 区分;
			while (true)
			{
				if ((file = files.poll()) != null)
				{
					临时变量1 = System.currentTimeMillis();
					文字对比工具.解析文本文件区分大小写(file);
					解析时间 = 解析时间 + System.currentTimeMillis() - 临时变量1;
				}
				if (遍历文件完成)
				{
					if (file != null)
					{
						continue;
					}
					sc("大小：" + files.size());
                    if (files.size() > 0)
                    {
                        continue;
                    }
					正在解析文本 = false;
				}
				else
				{
					continue;
				}

				sc("\n搜索:" + 搜索字符串 + "-->" + 搜索目录 + "----搜索完毕------------");
				sc("遍历文件目录时间" + 遍历文件时间 / 1000f + "秒\n读取解析文本文件时间" + 解析时间 / 1000f + "秒");
				sc("总时间：" + (遍历文件时间 + 解析时间) / 1000f + "秒");
				sc("编码识别时间：" + 识别编码时间 + "毫秒");
				sc("读磁盘文件时间为：" + 读磁盘文件时间 / 1000f + "秒，速度为："
						+ 读取文件总量 / 1024.0 / 1024.0 / (读磁盘文件时间 / 1000f) + "MB/秒");
				sc("平均遍历每个文件目录花费时间" + (double) 遍历文件时间 / (double) 搜索的文件 + "毫秒");
				sc("遍历文件和目录的总数量：" + 搜索的文件);
				sc("读取文件总量" + FileUtils.获取文件大小(读取文件总量) + ("(" + 读取文件总量 + ")"));
				sc("大约读取的字符串数量：" + (读取文件总量 / 3) + "到" + (读取文件总量 / 2.3f));
				// Keeps the per-millisecond and per-second rates below from dividing by zero.
				if (解析时间 == 0)
				{
					解析时间 = 1;
				}
				sc("平均每毫秒秒遍历：" + FileUtils.获取文件大小(读取文件总量 / 解析时间) + ",每秒：" + FileUtils.获取文件大小(读取文件总量 * 1000 / 解析时间));
				sc("files大小:" + files.size());
				sc("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
				for (int j = 0; j < 搜索回调1存放.size(); j++)
				{
					搜索回调1存放.get(j).搜索完成();
				}
				break;
			}

		}

	}

	/**
	 * Matches a byte if it equals the lowercase or the uppercase pattern at the same index; the
	 * length comes from [0], so [1] must be at least as long.
	 */
	public class 文本文件区分大小写 extends 文字比对
	{
		public String 文字编码;
		public byte[][] 大小写字母编码 = null;

		@Override
		public int 设置编码(String 编码)
		{
			文字编码 = 编码;
			大小写字母编码 = 文本编码集大小写.get(编码);
			// The ring buffer 队列 grows to the pattern length so it can hold a partial match that
			// began in the previous chunk.
			if (队列大小 < 大小写字母编码[0].length)
			{
				队列大小 = 大小写字母编码[0].length;
				队列 = new byte[队列大小];
			}
			return 大小写字母编码[0].length;
		}

		@Override
		public long 匹配文字(byte[] 缓存)
		{
			// Naive scan with backtracking: on a mismatch, i steps back by the matched count and
			// the loop's i++ restarts one byte after where the partial match began. Pattern "aab"
			// on "aaab": i=2 fails with 2 matched, i becomes 0, then 1, and the match ends at i=3,
			// recorded as 位置+3.
			for (i = 0; i < cd; i++)
			{
				队列[队列下标 % 队列大小] = 缓存[i];
				队列下标++;
				if (大小写字母编码[0][字符比对下标] == 缓存[i] || 大小写字母编码[1][字符比对下标] == 缓存[i])
				{

					字符比对下标++;
					if (字符比对下标 == 大小写字母编码[0].length)
					{
						字符比对下标 = 0;
						匹配文本内容的位置.add(位置 + i);
						在缓存中匹配的位置 = i;
						if (!匹配多个文本文件内容的结果)
						{
							return 位置 + i;
						}
					}
				}
				else
				{
					i = i - 字符比对下标;
					i下标临时保存 = 字符比对下标;
					字符比对下标 = 0;
					// 回退越过本次缓存开头时，改从环形队列中保存的上次数据重新比对
					if (i < 0)
					{
						int 临时队列下标 = 队列下标;
						队列下标 = 队列下标 - i下标临时保存;
						while (队列下标 < 临时队列下标)
						{
							if (大小写字母编码[0][字符比对下标] == 队列[队列下标 % 队列大小]
									|| 大小写字母编码[1][字符比对下标] == 队列[队列下标 % 队列大小])
							{
								字符比对下标++;
								if (字符比对下标 == 大小写字母编码[0].length)
								{
									字符比对下标 = 0;
									sc("不会匹配到");
									匹配文本内容的位置.add(位置 + i);
									在缓存中匹配的位置 = i;
									if (!匹配多个文本文件内容的结果)
									{
										return 位置 + i;
									}
								}
							}
							else
							{

								队列下标 -= 字符比对下标;
								字符比对下标 = 0;
							}
							队列下标++;
						}
						i += i下标临时保存;
					}
				}

			}
			// 位置 accumulates the bytes consumed, so 位置+i is an absolute offset across chunks.
			位置 += cd;
			return -1;
		}

	}

	/**
	 * Exact byte comparison against the single pattern from 文本编码集, with the same backtracking and
	 * ring-buffer logic as above.
	 */
	public class 文本文件不区分大小写 extends 文字比对
	{
		String 编码 = "gbk";

		public volatile byte[] 字符数组 = null;

		@Override
		public int 设置编码(String 编码)
		{
			this.编码 = 编码;
			字符数组 = 文本编码集.get(编码);
			if (队列大小 < 字符数组.length)
			{
				队列大小 = 字符数组.length;
				队列 = new byte[队列大小];
			}
			return 字符数组.length;
		}

		@Override
		public long 匹配文字(byte[] 缓存)
		{
			for (i = 0; i < cd; i++)
			{
				队列[队列下标 % 队列大小] = 缓存[i];
				队列下标++;
				if (字符数组[字符比对下标] == 缓存[i])
				{
					字符比对下标++;
					if (字符比对下标 == 字符数组.length)
					{
						字符比对下标 = 0;
						匹配文本内容的位置.add(位置 + i);
						在缓存中匹配的位置 = i;
						if (!匹配多个文本文件内容的结果)
						{
							return 位置 + i;
						}
					}
				}
				else
				{
					i = i - 字符比对下标;
					i下标临时保存 = 字符比对下标;
					字符比对下标 = 0;
					// 回退越过本次缓存开头时，改从环形队列中保存的上次数据重新比对
					if (i < 0)
					{
						int 临时队列下标 = 队列下标;
						队列下标 = 队列下标 - i下标临时保存;
						while (队列下标 < 临时队列下标)
						{
							if (字符数组[字符比对下标] == 队列[队列下标 % 队列大小])
							{
								字符比对下标++;
								if (字符比对下标 == 字符数组.length)
								{
									字符比对下标 = 0;
									sc("不会匹配,注释掉吧");
									匹配文本内容的位置.add(位置 + i);
									在缓存中匹配的位置 = i;
									if (!匹配多个文本文件内容的结果)
									{
										return 位置 + i;
									}
								}
							}
							else
							{

								队列下标 -= 字符比对下标;
								字符比对下标 = 0;
							}
							队列下标++;
						}
						i += i下标临时保存;
					}
				}

			}
			位置 += cd;
			return -1;
		}

	}

	/**
	 * Just before 匹配到文本文件内容 is called, the consumer thread writes the match's offset, buffer,
	 * length and charset into these fields, so implementations read them during that call.
	 */
	public static abstract class 搜索回调1
	{
		public long 匹配显示下标;
		public byte[] 缓存区;
		public int 缓存大小;
		public String 文字编码 = "utf-8";

		public abstract void 匹配到文件名(String 文件名, List<Integer> 匹配位置);

		public abstract void 匹配到文本文件内容(String 文件名, ArrayList<Long> 位置);


		public abstract void 搜索完成();
	}

	/**
	 * Holds per-file scan state. 字符比对下标, 位置 and 队列下标 are reset at each file, so a partial match
	 * never spans two files.
	 */
	public abstract class 文字比对
	{
		public File file;
		volatile int i下标临时保存;
		long 匹配数据位置;
		long 在缓存中匹配的位置;
		public String 搜索文字;

		volatile int 字符比对下标 = 0;
		public volatile int cd = 0;
		public volatile int i = 0;
		int 队列大小 = 1024;
		int 队列下标 = 0;
		byte[] 队列 = new byte[队列大小];

		long 位置 = 0;
		public String 文字编码="utf-8";

		/**
		 * 字符工具.获取文本编码 detects the charset and leaves its already-read bytes plus the open stream
		 * bis. Those bytes are matched first with its cd, then the stream is read in 缓存区 chunks
		 * until read returns -1.
		 */
		public void 解析文本文件区分大小写(File 文件)
		{
			字符比对下标 = 0;
			位置 = 0;
			队列下标 = 0;
			file = 文件;

			// Counted before reading, so files that fail to open still add to the read total.
			读取文件总量 = 读取文件总量 + 文件.length();
			RandomAccessFile 临时正则 = null;
			try
			{
				编码时间临时变量 = System.currentTimeMillis();
				文字编码 = 字符工具.获取文本编码.getCharset(文件);
				识别编码时间 = 识别编码时间 + System.currentTimeMillis() - 编码时间临时变量;
				设置编码(文字编码);
				cd = 字符工具.获取文本编码.cd;
				byte[] 文件内容2 = 字符工具.获取文本编码.已读取数据.toByteArray();
				临时正则 = 字符工具.获取文本编码.bis;
				// 匹配显示附件文件 always returns true; dispatch does nothing when no offsets were
				// recorded.
				if (匹配显示附件文件(文件内容2, file))
				{
					回调文本文件搜索到字符串(文件,匹配文本内容的位置, 在缓存中匹配的位置, 文件内容2,cd,文字编码);
					// In single-result mode, the first hit ends this file; 匹配数据位置 is -1 when the
					// chunk had no match.
					if (!匹配多个文本文件内容的结果 && 匹配数据位置 != -1)
					{
						return;
					}
				}

				临时正则 = 字符工具.获取文本编码.bis;
				while (true)
				{
					if (cd != -1)
					{
						读取开始时间 = System.currentTimeMillis();
						cd = 临时正则.read(缓存区);
						读磁盘文件时间 = 读磁盘文件时间 + System.currentTimeMillis() - 读取开始时间;

						if (匹配显示附件文件(缓存区, file))
						{
							回调文本文件搜索到字符串(文件,匹配文本内容的位置, 在缓存中匹配的位置, 缓存区,cd,文字编码);
							if (!匹配多个文本文件内容的结果 && 匹配数据位置 != -1)
							{
								break;
							}
						}
					}
					else
					{
						字符工具.获取文本编码.bis.close();
						break;
					}
				}
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
				sc(文件.toString() + "  无法打开，可能正在被使用" + e);
			}
			catch (IOException e)
			{
				e.printStackTrace();
				sc(文件.toString() + "  无法打开，可能正在被使用" + e);
			}
			finally
			{
				// Runs on the early return too, so the stream is closed on every exit path.
				if (临时正则 != null)
				{
					try
					{
						临时正则.close();
					}
					catch (IOException e1)
					{
						e1.printStackTrace();
					}
				}
			}
		}

		private boolean 匹配显示附件文件(byte[] 缓存, File 文件) throws UnsupportedEncodingException
		{

			匹配数据位置 = 匹配文字(缓存);
			return true;

		}

		public abstract int 设置编码(String 文字编码);

		public abstract long 匹配文字(byte[] 缓存);

	}
}
