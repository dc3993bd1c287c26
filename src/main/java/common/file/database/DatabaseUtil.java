/*
 * Reads connection settings once from a properties file in the working directory into a static
 * map, then opens a JDBC connection for each operation, runs one statement and closes the
 * connection again. Every public operation calls get数据库连接 first and close数据库 at the end, and keeps
 * the connection and statement in the shared fields conn and ps. The field 表 holds the table that
 * select所有数据 reads. It starts as examstudent and is replaced by each create表 call.
 */
package common.file.database;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * 创建一个操作数据库的工具类，方便调用数据库连接
 *
 */
public class DatabaseUtil {
	
//首先需要连接数据库的足够信息
	Connection conn;
	
	/**
	 * Replaced by each operation, so one instance cannot run two operations at the same time.
	 */
	PreparedStatement ps;

	// 配置文件（工作目录下）：连接=、用户名=、密码= 三项，读进 pzwj
	String 配置="配置.properties";
	String 连接="";
	String 用户名="";
	String 密码="";

	 /**
	  * These are static, so the settings are read once per JVM and shared by all instances.
	  */
	 static FileInputStream is;
	static HashMap<String,String> pzwj=new HashMap<>();
	
	/**
	 * 这是获得数据库连接的方法
	 */
	 public void get数据库连接() {
		try {
			// The settings must be loaded before getConnection, or the three fields stay at their
			// empty defaults.
			读配置();
			conn=DriverManager.getConnection(连接,用户名,密码);
			
		} catch (SQLException e) {
			e.printStackTrace();
			sc("登录数据库出错");
			// The exception is wrapped so that callers are not forced to catch SQLException, and
			// they still see the failure after the message is printed.
			throw new RuntimeException(e);
		}

	}
	 
	 /** 第一次用时把配置文件读进 pzwj，再从 pzwj 取连接设置 */
	 void 读配置() {
		// Loads only while the map is empty, so a missing or entry-less file is read again on the
		// next call.
		if (pzwj.isEmpty()) {
			try {
				is = new FileInputStream(配置);
				Properties p = new Properties();
				p.load(new InputStreamReader(is, StandardCharsets.UTF_8));
				is.close();
				for (String k : p.stringPropertyNames()) pzwj.put(k, p.getProperty(k));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// getOrDefault keeps the current value when a key is absent; a file without 密码, for
		// example, leaves 密码 as "".
		连接 = pzwj.getOrDefault("连接", 连接);
		用户名 = pzwj.getOrDefault("用户名", 用户名);
		密码 = pzwj.getOrDefault("密码", 密码);
	 }

	 //关闭数据库连接
	 public void close数据库() {
		try {
			if(conn!=null) {
				conn.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		 
	 }
	 
	 /**
	  *  这个方法可以执行增删改数据库的几乎所有操作
	  *  其中 sql大多是动态的 
	  *  @param sql 要执行的sql语句
	  *  @param 参数列表 填充缺省值的参数
	  *  可以说这是通用的sql语句执行接口
	  * 
	  */
	 public void instr增删改数据(String sql,List<Object> 参数列表) {
	get数据库连接();

	try {
		ps=conn.prepareStatement(sql);
	
// JDBC parameters start at 1, so a list of seven values fills placeholders 1 to 7 in list order.
for (int i = 0; i < 参数列表.size(); i++) {
	
	ps.setObject(i+1, 参数列表.get(i));
}
ps.executeUpdate();
	} catch (SQLException e) {
		e.printStackTrace();
		throw new RuntimeException(e);
	} finally {
		// The connection is closed even when preparing or executing fails, and the wrapped
		// exception still reaches the caller.
		close数据库();
	}
	 }
	 //数据库几个简单 表操作和简单的sql语句
	 String 表="examstudent";
	 /**
	  * 创建一张表
	  * @param 表名 要创建的表名
	  * @param 数据串  要按照的数据 格式 数组
	  */
	 public void create表(String 表名,String[] 数据串)throws Exception {
// Remembers the table so that a later select所有数据 on this instance reads it.
表=表名;
		 
	get数据库连接();
		StringBuilder sb=new StringBuilder();
		// Only a newline is appended after each entry, so the caller must put the commas in; for
		// example {"id int,", "name varchar(20)"} gives "create table t(id int,\nname
		// varchar(20)\n);".
		for (int i = 0; i < 数据串.length; i++) {
			sb.append(数据串[i]+"\n");
		}
// The table name is concatenated into the SQL because identifiers cannot be bound as ? parameters.
String sql="create table "+表名+"("+sb.toString()+");";
sc(sql);
try {
ps = conn.prepareStatement(sql);

	 ps.execute();
	 
} finally {
	 	close数据库();
}
	 }
	 
	 /**
	  * 创建一张表
	  * @param 表名 要创建的表名
	  * @param 数据串  要按照的数据 格式 
	  */
	 public void create表(String 表名,String 数据串)throws Exception {
表=表名;
		 
	get数据库连接();
		
String sql="create table "+表名+"("+数据串+");";
sc(sql);
ps = conn.prepareStatement(sql);

	 ps.execute();
	 
	 	close数据库();
	 	// Prints the new table's contents right away; select所有数据 opens and closes its own
	 	// connection.
	 	select所有数据();
	 	close数据库();
	 }
	 
	/**
	 * 查询所有数据
	 */
	public void select所有数据() {
		get数据库连接();
		StringBuilder 结果串=new StringBuilder();
			try {
			
				ps = conn.prepareStatement("select *from "+表);

				ResultSet 数据=ps.executeQuery();
		
			ResultSetMetaData 表头=数据.getMetaData();
	         // The column count drives both the header line and each data row, and cells are
	         // separated by tabs.
	         int 列数=表头.getColumnCount();//获取列数
	        
	        
	         for (int i=0;i<列数;i++){  
	             结果串.append(表头.getColumnName(i+1)+"\t");  
	         }  
	         结果串.append("\n");
	         while(数据.next()){  
	             for (int i=0; i<列数; i++){  
	            	 //通过表头来获取每一个类的 名称 以名字查询更加具体准确
	            	 结果串.append(数据.getObject(表头.getColumnName(i+1))+"\t");
	             }  
	           
	             结果串.append("\n");
	    		
	}
			// The table is printed only when the query and every row read succeed; on SQLException
			// the trace is printed instead.
			sc(结果串.toString());
			} catch (SQLException e) {
				e.printStackTrace();
			}
			finally {
				close数据库();
			}
	}
	
	public static void sc(Object a) {
		System.out.println(a);
	}
}
