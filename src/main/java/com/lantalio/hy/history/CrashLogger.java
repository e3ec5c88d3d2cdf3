/*
 * Records crashes for the whole process. init stores the context, keeps the previous default
 * handler, installs this singleton in its place, sets the crash folder under the app's external
 * Android/data directory and prunes old logs. When a thread dies uncaught, uncaughtException
 * writes the extras and stack traces to a dated file, waits three seconds and then hands the
 * throwable to the previous handler if there was one. crashDir is set only by init, so init must
 * run before any logging or pruning.
 */
package com.lantalio.hy.history;

import android.content.Context;
import android.os.Environment;

import com.lantalio.hy.util.HybridLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局异常拦截器
 * 
 * 单例
 */
public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    
  //保存额外数据
  private Map<String,String> extras=new HashMap<String,String>();
  
  /**
   * Year-month-day with zero padding, so file names sort lexicographically in date order;
   * deleteOldLogs relies on that.
   */
  DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
  
    private static CrashLogger instance=new CrashLogger();

    private final int retainDays;

    private String logContent;

    private File logFile;

    private final int bufferSize;
    
    private CrashLogger(){
        retainDays=2;
        logContent="";
        logFile=null;
        bufferSize=2048;
    }   
    
    public static CrashLogger getInstance(){
        return instance;
    }
    
    private Thread.UncaughtExceptionHandler defaultHandler;
    
    Context context;
    
    //存储路径
    private String crashDir=null;
    
    /**
     * 初始化
     * 获取默认异常捕获器，并替换自身为默认拦截器
     * @param context
     */
    public final void init(Context context){
        this.context=context;
        // Captured before being replaced, so crashes can still be passed on to the earlier handler
        // afterwards.
        defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        
        //设置存储路径
        String sdpathString=Environment.getExternalStorageDirectory().getPath()+java.io.File.separator;
        String dirPath=sdpathString+"Android"+File.separator+"data"+File.separator;
        dirPath+=context.getPackageName();//包名
        java.io.File dir=new java.io.File(dirPath);
        // Creates the package folder up front; the Crash subfolder itself is created only when a
        // log is written.
        dir.mkdirs();
        
        crashDir=dirPath+File.separator+"Crash";
        
       deleteOldLogs();
    }
    
	@Override
	public final void uncaughtException(final Thread thread, final Throwable ex) {
		HybridLog.logDebug("uncaughtException");
		
		boolean handled = false;

		// With a throwable, a CrashThread is started and the log is written on this thread;
		// handled then routes control to the delayed branch below.
		if (ex != null) {

			// 启动异步线程
		    CrashThread crashThread = new CrashThread(this);
		    crashThread.start();
			writeCrashLog(ex);
			handled = true;
		}
			
		
		
		//如果没有异常，并且原来的拦截器不为空
		//交给它处理
		//根据情况设置延时
		if ((!handled) && (defaultHandler != null)) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			// Reached when a log was written or when there is no previous handler; the
			// three-second sleep runs in both cases before any hand-off.
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				HybridLog.logException("error : ", e);
			}

			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, ex);
			}
		}
	}

    /**
     * 
     * 记录日志到文件
     * 
     *
     * @param throwable
     * @return
     */
    private String writeCrashLog(Throwable throwable){
        //将消息组织
        StringBuffer errInfo=new StringBuffer();
        
        // Extras come first, one key=value line each, ahead of the trace.
        for(Map.Entry<String, String> map :extras.entrySet()){
            errInfo.append(map.getKey()+"="+map.getValue()+"\n");
        }
        
        //获取文本形式异常
        Writer writer=new StringWriter();
        PrintWriter printWriter=new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        //如果包含cause
        Throwable cause=throwable.getCause();
        // Each cause's trace is also printed on its own after the full trace.
        while(cause!=null){
            cause.printStackTrace(printWriter);
            cause=cause.getCause();
        }
        
        printWriter.close();
        String errStr=writer.toString();
        
        errInfo.append(errStr);
        
        //保存信息
        try {
          long timeStamp=System.currentTimeMillis();
          String fileName="crash"+"-"+dateFormat.format(new Date())+"-"+timeStamp+".log";
          
          String storagestate=Environment.getExternalStorageState();
          // Nothing is written when external storage isn't mounted, yet the file name is still
          // returned; null comes back only when an exception is caught.
          if(storagestate.equals(Environment.MEDIA_MOUNTED)){
              File file=new File(crashDir);
              if(!file.exists()){
                  file.mkdirs();
              }
              
              FileOutputStream outputStream=new FileOutputStream(crashDir+File.separator+fileName);
              try {
                  outputStream.write(errInfo.toString().getBytes());
              } finally {
                  outputStream.close();
              }
          }
          return fileName;
          
        } catch (Exception e) {
            HybridLog.logException("an error occured while writing file...", e);
        }
        
        return null;
    }
	
    //删除旧日志
    private void deleteOldLogs(){
      //只保留时间段内的日志
      Calendar calendar=Calendar.getInstance();
      calendar.setTime(new Date());
      calendar.add(Calendar.DATE, -2);
      
      // Builds the cut-off name for the day two days back. A log dated three days ago sorts below
      // it and is deleted, while one from yesterday sorts above it and stays. When the folder
      // doesn't exist, listFiles gives null and nothing is deleted.
      String name="crash"+"-"+dateFormat.format(calendar.getTime());
      
      File dir=new File(crashDir);
      File[] files=dir.listFiles();
      if(files!=null){
          for(int i=0;i<files.length;i++){
              if(files[i].getName().compareTo(name)<0){
                  files[i].delete();
              }
          }
      }
    }
}
