/*
 * Runs a database exercise through one DatabaseUtil when main constructs demo_2, with the
 * constructor calling 练习二, which calls 插入大量数据优化. The other private methods show the call patterns:
 * inserts with positional parameter lists, creating examstudent, and selecting all rows.
 */
package common.file.database;

import java.util.ArrayList;

/**
 * 创建一个demo 来测试sql语句
 */
public class demo_2 {
	
/**
 * One helper is shared by all exercises, and each of its calls opens and closes its own
 * connection.
 */
DatabaseUtil gj=new DatabaseUtil();
	
	demo_2(){
		
		练习二();
	}
	
	
public static void main(String[] args) {
		
		new demo_2();
	}
	
private void 练习二() {
	插入大量数据优化();
}
	
	private void 插入数据() {
		//插入数据
		ArrayList<Object> 参数= new ArrayList<Object>();
		// The values must follow the examstudent column order defined in 创建examstudent表: id, type,
		// idCard, ExamCard, name, Location, Grade.
		参数.add(4);
		参数.add("9");
		参数.add("45962463354893215");
		参数.add("9632899331");
		参数.add("实力不够，用命来凑，用命拼搏");
		参数.add("this");
		参数.add("99");
		
		gj.instr增删改数据("insert into examstudent values(?,?,?,?,?,?,?);",参数);
		
		ArrayList<Object>参数2= new ArrayList<Object>();
		参数2.add(1);
		参数2.add("4");
		参数2.add("114963547812365987");
		参数2.add("123856974563218");
		参数2.add("zero Eclipse");
		参数2.add("ccc");
		参数2.add("89");
		
		gj.instr增删改数据("insert into examstudent values(?,?,?,?,?,?,?);",参数2);
		
		
		ArrayList<Object>参数3= new ArrayList<Object>();
		参数3.add(1);
		参数3.add("6");
		参数3.add("214963547812365987");
		参数3.add("123856974563218");
		参数3.add("Barricades");
		参数3.add("xxx");
		参数3.add("98");
		
		gj.instr增删改数据("insert into examstudent values(?,?,?,?,?,?,?);",参数3);
		

		// Reads 表, which is still examstudent on this instance unless create表 has changed it.
		gj.select所有数据();
	}
	

	private void 创建examstudent表() {
		try {
			// Uses the single-string overload, which also prints every row after creating the
			// table.
			gj.create表("examstudent", "id int,type int,idCard varchar(18),ExamCard varchar(15),name varchar(20),Location varchar(30),Grade int");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void 查询所有数据() {
		//查询所有数据
				gj.select所有数据();
	}

	private void 练习1() {
		ArrayList<Object> 参数= new ArrayList<Object>();
		参数.add("1");
		参数.add("测试用户");
		参数.add("customer@mail.example");
		参数.add("2019-11-26");
		
		// This is the four-letter text "null", not SQL NULL.
		参数.add("null");
		
		//给customers表添加一个数据
		gj.instr增删改数据("insert into customers values(?,?,?,?,?); ",参数);
	}

	  public void sc(Object a) {
			System.out.println(a);
		}
	
	private void 插入大量数据优化() {
	}
	
}
