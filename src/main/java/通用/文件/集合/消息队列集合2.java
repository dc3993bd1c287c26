package 通用.文件.集合;

import java.util.ArrayList;

/**消息队列集合
 */

@Deprecated
public class 消息队列集合2<T> {
	volatile T[] ts;
	volatile int dx = 10;
	/**
	 * Neither index is ever moved here, so add and get both use slot 0 only.
	 */
	volatile int xxb=0,dxb=0;
	public interface getBack{
		<T>void get值(T value);
	}
	ArrayList<getBack> getBacks=new ArrayList<>();
	public 消息队列集合2(int i){
		dx =i;
		bj=new byte[dx];
		objects=new Object[dx];
	}
	volatile byte[] bj;
	volatile Object[] objects;
	//添加消息
	public boolean add(T t){
		//该位空闲时存入
		if (bj[xxb]==0){
			objects[xxb]=t;
			bj[xxb]=1;
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Each callback gets the stored value, or null when the slot is empty.
	 */
	private void get(){
		if (bj[dxb]==1){
			for(getBack back:getBacks){
				back.get值(objects[dxb]);
			}
			bj[dxb]=0;
		}else{
			for(getBack back:getBacks){
				back.get值(null);
			}
		}
	}





}
