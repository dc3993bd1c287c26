package common.file.sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import u901au7528.u6570u636eu5904u7406.u6570u636eu7ed3u6784u7b97u6cd5.u6392u5e8fu7b97u6cd5.ShellSortUtil;
import u901au7528.u6570u636eu5904u7406.u6570u636eu7ed3u6784u7b97u6cd5.u6392u5e8fu7b97u6cd5.SortComparator;
import u901au7528.u6587u4ef6.u6587u4ef6u5904u7406.u7ed3u6784.FileInfo;

/**
 * 界面操作文件的排序方案
 *
 */
public class FileListSort {
	
	ArrayStringSort<File> file数组排序=new ArrayStringSort<>();
//降序：是不是排序的逆序
	
	ShellSortUtil<FileInfo> 按照文件大小降序=new ShellSortUtil<>(new SortComparator<FileInfo>() {
	@Override
	public boolean t1大于t2是升序排序(FileInfo a,FileInfo b) {
		return a.文件大小<b.文件大小;
	}	
});	
	ShellSortUtil<FileInfo> 按照文件大小升序=new ShellSortUtil<>(new SortComparator<FileInfo>() {
	@Override
	public boolean t1大于t2是升序排序(FileInfo a,FileInfo b) {
		return a.文件大小>b.文件大小;
	}		
});	
	ShellSortUtil<FileInfo> 创建时间降序=new ShellSortUtil<>(new SortComparator<FileInfo>() {
	@Override
	public boolean t1大于t2是升序排序(FileInfo a,FileInfo b) {
		return a.创建时间<b.创建时间;
	}	
});	
	
	ShellSortUtil<FileInfo> 创建时间升序=new ShellSortUtil<>(new SortComparator<FileInfo>() {
	@Override
	public boolean t1大于t2是升序排序(FileInfo a,FileInfo b) {
		return a.创建时间>b.创建时间;
	}		
});	
	
	ShellSortUtil<FileInfo> 扩展名升序=new ShellSortUtil<>(new SortComparator<FileInfo>() {
	@Override
	public boolean t1大于t2是升序排序(FileInfo a,FileInfo b) {
		return a.获取扩展名().compareTo(b.获取扩展名())>0;
	}	
});
	ShellSortUtil<FileInfo> 扩展名降序=new ShellSortUtil<>(new SortComparator<FileInfo>() {
	@Override
	public boolean t1大于t2是升序排序(FileInfo a,FileInfo b) {
		return a.获取扩展名().compareTo(b.获取扩展名())<0;
	}	
});	
 
	public void 按字母排序(List<FileInfo> 表,boolean 降序) {
		List<FileInfo> 目录表=new ArrayList<>();
		 List<FileInfo> 文件表=new ArrayList<>();
		 
		 
		for (int i = 0; i < 表.size(); i++) {  
	            if (表.get(i).目录) {
	                目录表.add(表.get(i));
	            }else {
	            	文件表.add(表.get(i));
	            }
	        }  
		// 表 is emptied only after every entry has been copied into 目录表 or 文件表, then refilled from
		// them.
		表.clear();
		file数组排序.排序升序=降序;
		
		// Directories go into 表 before files, and 降序 is passed straight through as the a-to-z
		// flag.
		file数组排序.按a到z排序(目录表,表);
		file数组排序.按a到z排序(文件表,表);
	}
	
    public void 按文件大小排序(List<FileInfo> 表,boolean 升序){  
    				List<FileInfo> 文件表=new ArrayList();
    			 List<FileInfo> 目录表=new ArrayList<>();
    	  for (int i = 0; i < 表.size(); i++) {  
    		  FileInfo 文件=表.get(i); 
    		  if (文件.目录) {
    			  表.get(i).文件名=文件.文件名;
    	             目录表.add(表.get(i));
    		  }else {
    			  文件表.add(表.get(i));
    		  }
    		  
    	  } 
    	  表.clear();
    	  
    	  
    	  FileInfo[] 文件表2=(FileInfo[]) 文件表.toArray(new FileInfo[0]);
         
          if(升序){
        	  按照文件大小降序.排序2(文件表2);
          }else{
        	  按照文件大小升序.排序2(文件表2);
          }
          // Only files are sorted by size; they are added first and the directories follow in
          // a-to-z order, unlike 按字母排序.
          for (FileInfo k : 文件表2) {
        	  表.add(k);
          }
          
          
	    file数组排序.按a到z排序(目录表,表);
	}  
    
    /**
     * 按照创建时间来排序
     */
    public void 按文件时间排序(ArrayList<FileInfo> 表,boolean 升序) {
    	
    	if(升序) {
    		// Directories and files are sorted together here, in place.
    		创建时间降序.排序2(表);
    		
    	}else {
    		创建时间升序.排序2(表);
    	}
    }
    
    /**
     * 根据扩展名来排序
     */
    public void 界面菜单按扩展名排序(ArrayList<FileInfo> 表, boolean 升序) {
    	if(升序) {
    		扩展名降序.排序2(表);
    	}else {
    		扩展名升序.排序2(表);
    	}
    	
	}

}
