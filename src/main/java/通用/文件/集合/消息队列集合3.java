package 通用.文件.集合;

/**消息队列集合
 */

public class 消息队列集合3<T> {
	/**
	 * 容量满时 add 返回 false，队列为空时 get 返回 null。
	 */
	/**
	 * 进队移动 xxb，出队移动 dxb
	 */
	T[] ts;
	volatile int dx = 10;
	volatile int xxb=0,dxb=0; // 先进先出：存放下标、读取下标
	/**
	 * Capacity is i; a value of 0 gives empty arrays, so add would throw.
	 */
	public 消息队列集合3(int i){
		dx =i;
		bj=new byte[dx];
		objects =new Object[dx];
	}
	byte[] bj;
	Object[] objects;
	//放进消息
	public boolean add(T t){
		//该位空闲时存入
		if (bj[xxb]==0){
			objects[xxb]=t;//存
			bj[xxb]=1;
			xxb=(xxb+1)%dx;//位移
			return true;
		}else{
			return false;
		}
	}
	//取出消息
	public T get(){
		// An empty queue and a stored null both make this return null.
		if (bj[dxb]==1){

			Object o = objects[dxb];
			System.out.println("存"+o);
			bj[dxb]=0;
			dxb=(dxb+1)%dx;
			//类型转换
			return (T) o;
		}else{
			return null;
		}
	}



}
