/*
 * Reorders a list of 文件信息 in place for the interface, by name, size, creation time or extension.
 * The name and size sorts split the entries into directories and files, clear the caller's list
 * and refill it. The time and extension sorts run one Shell-sort instance over the whole list.
 * Each sorter field is built with a comparison of one attribute, and each pair differs only in the
 * direction of that test.
 */
package common.file.sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import 通用.数据处理.数据结构算法.排序算法.排序比较;
import 通用.文件.文件处理.结构.文件信息;
import 通用.文件.排序.数组字符串排序;

/**
 * 界面操作文件的排序方案
 *
 */
public class FileListSort {
	
	/**
	 * Shared by all calls; its 排序升序 flag is set on each call to 按字母排序 and stays set afterwards.
	 */
	数组字符串排序<File> file数组排序=new 数组字符串排序<>();
//降序：是不是排序的逆序
	
	希尔排序通用<文件信息> 按照文件大小降序=new 希尔排序通用<>(new 排序比较<文件信息>() {
	@Override
	public boolean t1大于t2是升序排序(文件信息 a,文件信息 b) {
		// Returns true when a is smaller, the reverse of the test in 按照文件大小升序.
		return a.文件大小<b.文件大小;
	}	
});	
	希尔排序通用<文件信息> 按照文件大小升序=new 希尔排序通用<>(new 排序比较<文件信息>() {
	@Override
	public boolean t1大于t2是升序排序(文件信息 a,文件信息 b) {
		return a.文件大小>b.文件大小;
	}		
});	
	希尔排序通用<文件信息> 创建时间降序=new 希尔排序通用<>(new 排序比较<文件信息>() {
	@Override
	public boolean t1大于t2是升序排序(文件信息 a,文件信息 b) {
		return a.创建时间<b.创建时间;
	}	
});	
	
	希尔排序通用<文件信息> 创建时间升序=new 希尔排序通用<>(new 排序比较<文件信息>() {
	@Override
	public boolean t1大于t2是升序排序(文件信息 a,文件信息 b) {
		return a.创建时间>b.创建时间;
	}		
});	
	
	希尔排序通用<文件信息> 扩展名升序=new 希尔排序通用<>(new 排序比较<文件信息>() {
	@Override
	public boolean t1大于t2是升序排序(文件信息 a,文件信息 b) {
		// compareTo orders the extensions lexicographically, so "txt" against "doc" gives a
		// positive value and returns true.
		return a.获取扩展名().compareTo(b.获取扩展名())>0;
	}	
});
	希尔排序通用<文件信息> 扩展名降序=new 希尔排序通用<>(new 排序比较<文件信息>() {
	@Override
	public boolean t1大于t2是升序排序(文件信息 a,文件信息 b) {
		return a.获取扩展名().compareTo(b.获取扩展名())<0;
	}	
});	
 
	public void 按字母排序(List<文件信息> 表,boolean 降序) {
		List<文件信息> 目录表=new ArrayList<>();
		 List<文件信息> 文件表=new ArrayList<>();
		 
		 
		for (int i = 0; i < 表.size(); i++) {  
	            if (表.get(i).目录) {
	                目录表.add(表.get(i));
	            }else {
	            	文件表.add(表.get(i));
	            }
	        }  
		// The list is emptied so it can serve as the second argument when the two groups are
		// sorted back into it, directories first.
		表.clear();
		// The caller's 降序 value is stored into 排序升序 as is.
		file数组排序.排序升序=降序;
		
		file数组排序.按a到z排序(目录表,表);
		file数组排序.按a到z排序(文件表,表);
	}
	
    public void 按文件大小排序(List<文件信息> 表,boolean 升序){  
    				List<文件信息> 文件表=new ArrayList();
    			 List<文件信息> 目录表=new ArrayList<>();
    	  for (int i = 0; i < 表.size(); i++) {  
    		  文件信息 文件=表.get(i); 
    		  if (文件.目录) {
    			  表.get(i).文件名=文件.文件名;
    	             目录表.add(表.get(i));
    		  }else {
    			  文件表.add(表.get(i));
    		  }
    		  
    	  } 
    	  表.clear();
    	  
    	  
    	  // Converted to an array because 排序2 is given an array here, while the time and extension
    	  // sorts pass the ArrayList itself.
    	  文件信息[] 文件表2=(文件信息[]) 文件表.toArray(new 文件信息[0]);
         
          if(升序){
        	  // When 升序 is true, this selects the comparator returning a.文件大小<b.文件大小.
        	  按照文件大小降序.排序2(文件表2);
          }else{
        	  按照文件大小升序.排序2(文件表2);
          }
          // The sorted files go back into the list first, and the directories are then sorted by
          // name into it.
          for (文件信息 k : 文件表2) {
        	  表.add(k);
          }
          
          
	    file数组排序.按a到z排序(目录表,表);
	}  
    
    /**
     * 按照创建时间来排序
     */
    public void 按文件时间排序(ArrayList<文件信息> 表,boolean 升序) {
    	
    	// Sorts the whole list in place, directories included, with no split by type.
    	if(升序) {
    		创建时间降序.排序2(表);
    		
    	}else {
    		创建时间升序.排序2(表);
    	}
    }
    
    /**
     * 根据扩展名来排序
     */
    public void 界面菜单按扩展名排序(ArrayList<文件信息> 表, boolean 升序) {
    	// Like the time sort, this runs on the full list and does not separate directories from
    	// files.
    	if(升序) {
    		扩展名降序.排序2(表);
    	}else {
    		扩展名升序.排序2(表);
    	}
    	
	}

}
