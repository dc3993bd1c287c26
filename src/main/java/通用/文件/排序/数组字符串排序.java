/*
 * Splits a list of 文件信息 entries into four groups by the first character of 文件名: Chinese character,
 * English letter, digit, or anything else. It sorts each group with its own 希尔排序通用 comparator and
 * joins the groups in the order Chinese, digits, English, others. The four group lists are
 * instance fields that 按a到z排序 clears and refills on every call. 排序升序 picks the ascending or
 * descending comparator for every group at sort time. Chinese and English entries are ordered by
 * the key in 文件名转拼音, digit entries by name length and then character codes, and the rest by plain
 * String order.
 */
package 通用.文件.排序;

import java.util.ArrayList;
import java.util.List;

import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import 通用.数据处理.数据结构算法.排序算法.排序比较;
import 通用.数据处理.文字处理.文字.字符工具;
import 通用.数据处理.文字处理.文字.汉字转拼音封装;
import 通用.文件.文件处理.结构.文件信息;

public class 数组字符串排序<T> {

	/**
	 * Read by the three private sort helpers on each call, so changing it affects the next 按a到z排序
	 * call without rebuilding any sorter.
	 */
	public boolean 排序升序 = true;
    public List<文件信息> 汉字 =new ArrayList<>();
    public List<文件信息> 英文字母 =new ArrayList<>();
    public List<文件信息> 数字 =new ArrayList<>();
    public List<文件信息> 其它字符串 =new ArrayList<>();
	/**
	 * Both pinyin sorters compare 文件名转拼音, so that key must be filled before they run; 按a到z排序 sets
	 * it for the Chinese and English groups just before sorting them.
	 */
	希尔排序通用<文件信息> 拼音升序 = new 希尔排序通用<>((t1, t2)->((t1.文件名转拼音.compareTo(t2.文件名转拼音))>0)) ;
	希尔排序通用<文件信息> 拼音降序排序 = new 希尔排序通用<>((t1, t2)->((t1.文件名转拼音.compareTo(t2.文件名转拼音))<0)) ;
	希尔排序通用<文件信息> 按照文件名升序 = new 希尔排序通用<>(new 排序比较<文件信息>() {
		
		@Override
		public boolean t1大于t2是升序排序(文件信息 t1, 文件信息 t2) {
			return (t1.文件名.compareTo(t2.文件名)>0);
		}
	}) ;
	希尔排序通用<文件信息> 按照文件名降序 = new 希尔排序通用<>(new 排序比较<文件信息>() {
		
		@Override
		public boolean t1大于t2是升序排序(文件信息 t1, 文件信息 t2) {
			return (t1.文件名.compareTo(t2.文件名)<0);
		}
	}) ;


    希尔排序通用<文件信息> 数字按文件名降序 = new 希尔排序通用<>(new 排序比较<文件信息>() {

        @Override
        public boolean t1大于t2是升序排序(文件信息 t1, 文件信息 t2) {
            if(t1.排序数值==t2.排序数值){// 长度相等时逐字符比较文件名。
                int length = t1.文件名.length();
                for(int i=0;i<length;i++){
                    if(t1.文件名.charAt(i)>t2.文件名.charAt(i))
                        return false;
                    else if(t1.文件名.charAt(i)<t2.文件名.charAt(i))
                        return true;
                }
            }
            if(t1.排序数值>=t2.排序数值)
                return false;
            else
                return true;
        }
    }) ;
    /**
     * 排序数值 holds the name length, so a shorter name counts as smaller: "9" (1) against "10" (2)
     * gives 1<=2, false, and "9" stays ahead of "10". Equal 排序数值 means equal name lengths, so the
     * charAt calls on t2 stay in range. Identical names fall through to false.
     */
    希尔排序通用<文件信息> 数字按文件名升序 = new 希尔排序通用<>(new 排序比较<文件信息>() {

        @Override
        public boolean t1大于t2是升序排序(文件信息 t1, 文件信息 t2) {
            if(t1.排序数值==t2.排序数值){
                int length = t1.文件名.length();
                for(int i=0;i<length;i++){
                    if(t1.文件名.charAt(i)<t2.文件名.charAt(i))
                        return false;
                    else if(t1.文件名.charAt(i)>t2.文件名.charAt(i))
                        return true;
                }
            }
            if(t1.排序数值<=t2.排序数值)
                return false;
            else
                return true;
        }
    }) ;

    /** 按首字符分类排序；未传入列表时返回有序数组，否则追加到该列表并返回 null。*/
    public 文件信息[] 按a到z排序(List<文件信息> buffList ,List<文件信息> 要排序的局部类型表 ) {
        // The group lists are fields reused across calls, so they are emptied first to keep
        // entries from an earlier call out of this one.
        汉字.clear();
        英文字母.clear();
        数字.clear();
        其它字符串.clear();
        int length = buffList.size();
        for (int i = 0; i < length; i++) {
            文件信息 信息 = buffList.get(i);
            char[] chars = 信息.文件名.toCharArray();
            // Only chars[0] decides the group, so each name must have at least one character.
            if(字符工具.是否为汉字(chars[0])){
                汉字.add(信息);
            }else if( 字符工具.是英文字母(chars[0])){
                英文字母.add(信息);
            }else if(字符工具.是否为数字(chars[0])){
                数字.add(信息);
				// The digit comparators read 排序数值, so it is stored here as the name length, and
				// only for digit-led entries.
				信息.排序数值=(chars.length);
            }else{
                其它字符串.add(信息);
            }
        }
        按文件名排序(其它字符串);
		数字按文件名排序(数字);
        for(文件信息 文件:汉字){
            文件.文件名转拼音=汉字转拼音封装.汉字拼音2(文件.文件名);
        }
		文件名转拼音小写排序(汉字);
        for(文件信息 信息:英文字母){
            // Lowercasing lets English names share the pinyin comparators without letter case
            // affecting the order.
            信息.文件名转拼音=信息.文件名.toLowerCase();
        }
		文件名转拼音小写排序(英文字母);
		// With no target list, the groups are copied into a new array; otherwise they are appended
		// in the same order to the caller's list, which keeps any entries it already had.
		if(要排序的局部类型表==null){
		文件信息[] 文件信息组=new 文件信息[其它字符串.size()+数字.size()+汉字.size()+英文字母.size()];
		int i=0;
		for(;i<汉字.size();i++)
		    文件信息组[i]=汉字.get(i);
		for(int i1=0;i1<数字.size();i1++,i++)
		    文件信息组[i]=数字.get(i1);
		for(int i1=0;i1<英文字母.size();i1++,i++)
		    文件信息组[i]=英文字母.get(i1);
		for(int i1=0;i1<其它字符串.size();i1++,i++)
		    文件信息组[i]=其它字符串.get(i1);
		return 文件信息组;
		}else{
			要排序的局部类型表.addAll(汉字);
			要排序的局部类型表.addAll(数字);
			要排序的局部类型表.addAll(英文字母);
			要排序的局部类型表.addAll(其它字符串);
			return null;
		}

    }

	private void 文件名转拼音小写排序(List<文件信息> buffList) {
		if(排序升序)
        拼音升序.排序2(buffList);
		else
        拼音降序排序.排序2(buffList);
    }
	private void 按文件名排序(List<文件信息> buffList) {
		if(排序升序)
        按照文件名升序.排序2(buffList);
		else
        按照文件名降序.排序2(buffList);
	}
    private void 数字按文件名排序(List<文件信息> buffList) {
		if(排序升序)
        数字按文件名升序.排序2(buffList);
		else
        数字按文件名降序.排序2(buffList);
	}

}
