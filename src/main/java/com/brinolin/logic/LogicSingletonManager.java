/*
 * Holds one shared instance in lj, which creates a TrashManager and a DuplicateScanLogic on first
 * request and returns that same object on every later call.
 */
package com.brinolin.logic;

/**
 * 逻辑对象资源管理类，只提供资源存取接口
 * */
@Deprecated
public class LogicSingletonManager {
    public static final LogicSingletonManager lj = new LogicSingletonManager();

    TrashManager 删除文件;
    public TrashManager 删除文件处理() {
    	if(删除文件 == null) {
    		删除文件 = new TrashManager();
    	}
    	return 删除文件;
    }

    private DuplicateScanLogic 搜索重复文件;
    public DuplicateScanLogic 扫描重复文件逻辑() {
    	if(搜索重复文件 == null) {
    		搜索重复文件 = new DuplicateScanLogic();
    	}
        return 搜索重复文件;
    }
}
