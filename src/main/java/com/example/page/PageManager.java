/*
 * Builds a white FrameLayout that holds one child view per page and shows one page at a time, with
 * a back stack. At construction it either re-creates the page classes listed in a saved file, when
 * the stored install time and size still match the checker's values, or scans the package and
 * saves the names it loaded for the next start. Each class is created through a Context
 * constructor, and only PageBase instances with a rootView are kept. Pages are found by
 * currentName, so showPage and PageBase.jumpToPage switch by simple class name, pushing onto
 * pageStack, while handleBack pops it.
 */
package com.example.page;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;

import com.example.util.u5224u65adu81eau5df1u5b89u88c5u5305u6587u4ef6u662fu5426u66f4u65b0;
import com.example.util.FileUtils;
import com.example.util.u626bu63cfu5305u4e0bu7c7bu8fdbu884cu5b9eu4f8b;
import com.example.util.SettingsConfig;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ServiceLoader;

public class PageManager extends FrameLayout {
    public PageBase currentPage;
    public PageBase lastHidden;


    ArrayList<PageBase> managedPages=new ArrayList();
    /**
     * Pages in the order they were shown; the last element is on screen, and handleBack never pops
     * the first.
     */
    ArrayList<PageBase> pageStack=new ArrayList();
    ArrayList<PageBase> managedPagesBackup=new ArrayList();
    HashMap<String,PageBase> pageByClassName = new HashMap();
    int pageIndex=0;

    boolean hasVisibleMainPage = false;

    Context context;
     u626bu63cfu5305u4e0bu7c7bu8fdbu884cu5b9eu4f8b classScanner;
    public PageManager(Context context,int p) {
        super(context);
        setBackgroundColor(0xFFFFFFFF);
       this.context=context;
        managedPages.clear();
        hasVisibleMainPage=false;

        SettingsConfig config=SettingsConfig.初始(context);
u5224u65adu81eau5df1u5b89u88c5u5305u6587u4ef6u662fu5426u66f4u65b0 checker=new u5224u65adu81eau5df1u5b89u88c5u5305u6587u4ef6u662fu5426u66f4u65b0 ();
    long installTime =checker.获取apk时间(context);

        // Pages come from the saved class list only when config.记录安装包时间文件存在() holds and both
        // installTime and checker.安装包大小 equal the saved values; any mismatch falls through to a
        // full scan.
        if(config.记录安装包时间文件存在()&& installTime ==config.记录安装包时间 &&checker.安装包大小 == config.上个apk文件大小){
                if(config.配置文件存在()){ //有反射记录文件时直接反射加载 免扫描类文件
                    // When loadPagesFromConfig returns false, construction continues with the scan
                    // below.
                    if(loadPagesFromConfig(config.类名存储位置) ){return;} }

                }


        // Saves the current values so the next start can compare against them.
        config.更新保存apk路径配置信息(installTime,checker.安装包大小 );

        classScanner=new u626bu63cfu5305u4e0bu7c7bu8fdbu884cu5b9eu4f8b();
        String packageName = this.getClass().getPackage().getName();
        List<String> cc = classScanner.getClassName(context, packageName);
        pageIndex=0;
        for (int i = 0; i < cc.size(); i++) {
            addPageByReflection(cc.get(i));
        }

        //把class类的全名写到文件里保存 下次程序启动直接反射加载

        StringBuilder stringBuilder=new StringBuilder();
        // One full class name per line, in load order; only pages kept in managedPages are
        // written.
        for (int i = 0; i < managedPages.size(); i++) { stringBuilder.append (managedPages.get(i).fullClassName ); stringBuilder.append("\n");}
config.更新保存反射文件信息(stringBuilder.toString());

    // With no page marked visible, the last loaded page becomes the first screen; with none
    // loaded, get(-1) throws IndexOutOfBoundsException.
    if(currentPage==null){currentPage=managedPages.get(managedPages.size()-1);}//用最后一个view为主view
 currentPage.rootView.setVisibility(VISIBLE);
        pageStack.add(currentPage);
    }

  /**
   * Creates one class by name and, when it is a PageBase with a rootView, registers it, attaches
   * its view and hides it unless visible is set; returns false only for ClassNotFoundException.
   */
  private  boolean addPageByReflection(String clss) {
        try {
            Class<?> cls = Class.forName(clss);
            Constructor<?> constructor=cls.getDeclaredConstructor(Context.class);
            Object o = constructor. newInstance(context);

            if(o instanceof PageBase){
                PageBase  pb=((PageBase) o);
                // The counter advances even for pages later skipped for a null rootView: classes
                // A(-1), B(5), C(-1) give A 0, B keeps 5, C 1.
                if(pb.addIndex==-1){pb.addIndex=pageIndex;pageIndex++;}

                 if(pb.rootView!=null) {
                     ((PageBase) o).fullClassName=clss;
                     managedPages.add((PageBase) o);
                     // Keyed by simple name, so a later class with the same simple name replaces
                     // the earlier one here.
                     pageByClassName.put(((PageBase) o).currentName , (PageBase) o);
                     ((PageBase) o).manager = this;
                     this.addView(((PageBase) o).rootView);

                     // If several pages set visible, the last one loaded becomes currentPage while
                     // earlier ones stay VISIBLE.
                     if (pb.visible) { hasVisibleMainPage=true;currentPage =((PageBase) o);} else  { ((PageBase) o).rootView.setVisibility(GONE); }
                 }
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            log("错误33：" +e.toString() );
            return false;
        } catch (InvocationTargetException e) {
            // Exceptions from the page constructor, and access or instantiation failures, abort
            // construction wrapped in RuntimeException.
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            // A class without a Context constructor is skipped but still counts as success.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {  throw new RuntimeException(e);
        }
        return true;
    }

    private  boolean loadPagesFromConfig(String name){
        // The saved list is decoded as GBK; split drops the empty string after the final newline.
        String s = FileUtils.读文件字符串(name, "gbk");
     String[] ss=s.split("\n" );
  boolean b=true;
        pageIndex=0;
        for (int i = 0; i < ss.length; i++) {
            b=     addPageByReflection(ss[i]);
        }
        if(managedPages.isEmpty()){return false;}//没加载到页面时改为扫描

        if(currentPage==null){currentPage=managedPages.get(managedPages.size()-1);}//用最后一个view为主view
      if(currentPage==null){currentPage=managedPages.get(managedPages.size()-1);}//用最后一个view为主view
        currentPage.rootView.setVisibility(VISIBLE);
        pageStack.add(currentPage);
        // Only the result for the last listed class is returned, so an earlier missing class does
        // not cause a rescan.
        return b;
    }


    /**
     * On API 24 and up this iterates a ServiceLoader for this class, printing same-package names
     * on API 31 and up; it then loads each .class file found in the package directory resolved by
     * the class loader.
     */
    private void scanPackageClasses(Context context) {
        String packageName = this.getClass().getPackage().getName();
        String packagePath = packageName.replace ('.', '/');
        ClassLoader classLoader = PageManager.class.getClassLoader();
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.N) {

            ServiceLoader<? extends PageManager> loader = ServiceLoader.load(this.getClass(), Thread.currentThread().getContextClassLoader());
            loader.forEach(service ->{
                Class<?> aClass = service.getClass();

                    if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.S) {
                        if(aClass.getPackageName().equals(packageName)){
                            System.out.println("bbbb Found class: " + aClass.getName());

                        }
                    }

                            }

            );


        }

        String  urlPath = classLoader.getResource(packagePath).getFile();
        // 构建文件对象
        File directory = new File(urlPath );
        if (directory.exists()&&directory.isDirectory()) {
            // 获取目录中的所有文件和目录
            File[] files = directory.listFiles();

            for (File file :  files) {
                String fileName = file.getName();
                // 仅加载.class文件
                if (file.isFile() && fileName.endsWith(".class")) {
                    String className = packageName +"."+  fileName.substring(0, fileName.lastIndexOf('.'));
                    try {
                        Class.forName(className);
                    } catch (ClassNotFoundException e) {throw new RuntimeException(e);}
                }
            }
        }
    }

 public void log(String clss){
     Log.d("bbbb2", clss);
 }

    /**
     * Updating currentPage here keeps showPage hiding the view that is actually on screen.
     */
    public boolean handleBack(){
        if(pageStack.size()>1){
                // The top page's view is hidden; false means only the first page remains, so the
                // caller handles back.
                pageStack.remove(pageStack.size()-1).rootView.setVisibility(GONE);
                // 上一页留在栈顶，作为当前页
                PageBase  p=  pageStack.get(pageStack.size()-1);
                p.rootView.setVisibility(VISIBLE);
                currentPage=p;
        return true;}else {
       return false;
        }
    }
    /**
     * Looks up by currentName; the same page may be pushed more than once, and an unknown key
     * throws.
     */
    public void showPage(String key){
    PageBase page = pageByClassName.get(key);
        if(page!=null){ page.rootView.setVisibility(VISIBLE);
            currentPage.rootView.setVisibility(GONE);
     currentPage=page;
     pageStack.add(page); }else{
                    throw  new RuntimeException("空的页面不能添加: "+key);
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
// super runs first, so the view is already GONE when the exception is thrown; other values pass
// through.
if(visibility==GONE){throw  new RuntimeException("不能隐藏住界面");}

    }
}
