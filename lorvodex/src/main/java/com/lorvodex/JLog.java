/*
 * Hands out log4j loggers and builds stack-trace text for logging. On the first getLogger call,
 * init loads the XML configuration at logConf once. That one-time load is shared across threads
 * through the static init flag and a lock on the class. If the requested logger has no appender of
 * its own, a console logger named "default" is returned instead. getExceptionInfo renders a
 * Throwable's trace as a string. getMethodName and getMethodTrace use it to read their caller's
 * frame. Because of the one-time load, logConf must be assigned before the first getLogger call
 * for a changed path to take effect.
 */
package com.lorvodex;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * 日志工具
 *
 */
public class JLog {
    private static boolean init = false;
    public final static String LINE_SEP= System.getProperty("line.separator");
    /**
     * Defaults to user.dir/src/JadoLog.xml; it is read only inside init, so later changes are
     * ignored.
     */
    public static String logConf=System.getProperty("user.dir")+File.separator+"src"+File.separator+"JadoLog.xml";

    public static String getCVS_Id()
    {
    	return "$Id: JLog.java,v 1.1 2011/10/28 04:30:45 dev Exp $";
    }

    /**
     * 得到异常信息
     * @param e Throwable 例外
     * @return String
     */
    public static String getExceptionInfo(Throwable e){
		StringWriter strWriter =new StringWriter();
		PrintWriter pw = new PrintWriter(strWriter);
        e.printStackTrace(pw);
        pw.flush();
        return strWriter.toString();
     }
    
    public static String getMethodName(){
        Throwable e=new Throwable();
        String trace=getExceptionInfo(e);
        // The first "at " belongs to getMethodName's own frame, after the "java.lang.Throwable"
        // header line. For example, "\tat a.B.run(B.java:8)" on the next line is cut out, and the
        // last '.' before '(' yields "run".
        int index1=trace.indexOf("at ");
		//此时处于JLog.getMethodName所在的堆栈行
        if(index1>0){
            index1=trace.indexOf(LINE_SEP,index1+3);
        }
        //此时处于该行行尾，下一行为调用JLog.getMethodName()的方法
        int index2=trace.indexOf(LINE_SEP,index1+LINE_SEP.length());
        trace=trace.substring(index1+LINE_SEP.length(),index2);
        //此时取得调用JLog.getMethodName()的方法的行数据
        //例如：at gemway.test.Test.main(Main.java:8)
        String methodName=null;
        index2=trace.lastIndexOf('(');
        index1=trace.lastIndexOf('.',index2);
        // A frame lacking '(' or '.' gives "NA" rather than throwing.
        if(index1!=-1&&index2!=-1)
        	methodName=trace.substring(index1+1,index2);
        else
        	methodName="NA";
        return methodName;
     }    
    
    public static String getMethodTrace(){
        Throwable e=new Throwable();
        String trace=getExceptionInfo(e);
        // Same parsing as getMethodName, but it keeps the whole caller frame minus "at ", e.g.
        // "a.B.run(B.java:8)".
        int index1=trace.indexOf("at ");
		//此时处于JLog.getMethodTrace所在的堆栈行
        if(index1>0){
            index1=trace.indexOf(LINE_SEP,index1+3);
        }
        //此时处于该行行尾
        index1=trace.indexOf("at ",index1);
        //此时处于调用JLog.getMethodTrace()方法的方法
        //例如 at gemway.test.Test.main(Main.java:8)
        int index2=trace.indexOf(LINE_SEP,index1+3);
        trace=trace.substring(index1+3,index2);
        //此时取得调用JLog.getMethodTrace()的方法全名
        //例如：gemway.test.Test.main(Main.java:8)
        return trace;
     }
    
	private static void init()throws Exception{
		if (!init) {
			//自动初始化
			synchronized(JLog.class) {
				// The second check stops two threads that both passed the outer test from
				// configuring twice. init becomes true even when the file is missing, so the
				// missing-file message prints once and is never retried.
				if (!init) {

					File confFile=new File(logConf);
					if(confFile.exists()==false){
					    System.out.println("com.gemway.util.JLog 日志配置文件不存在"+logConf);
					}
					else{
					    System.out.println("日志配置文件:"+logConf);
					    DOMConfigurator.configure(logConf);
					}

					init=true;
				}
			}
		}
	}

	public static Logger getLogger()
	{
		return getLogger("partner");
	}

	public static Logger getLogger(String logName)
	{
		if (!init) {
			try{init();}catch(Exception e){e.printStackTrace();}
		}
		Logger logger = Logger.getLogger(logName);
		// getAllAppenders lists only appenders attached directly to this logger. A logger that
		// relies on inherited appenders also falls back to "default". The recursive call ends
		// because defaultConfig has by then attached an appender to "default".
		if (!logger.getAllAppenders().hasMoreElements()) {
			System.out.println(logger.getName() + " has no appenders");
			defaultConfig();
			logger = JLog.getLogger("default");
		}

		return logger;
	}

	private static void defaultConfig() {
        String pattern = "%d{yyyy/MM/dd HH:mm:ss} %C:%M %-5p %c %x - %m%n";
        PatternLayout layout = new PatternLayout(pattern);

        ConsoleAppender consoleAppender = new ConsoleAppender(layout,
                "System.err");
        Category cat = Category.getInstance("default");
        cat.setLevel(Level.DEBUG);
        // The guard keeps repeated fallbacks from stacking duplicate console appenders on
        // "default".
        if (!cat.getAllAppenders().hasMoreElements())
            cat.addAppender(consoleAppender);
	}

	public static void main(String [] args){
		File file=null;
		try{
		     file=new File("e:/httpd.conf");
		     System.out.println("file.getParent()="+file.getParent());
		     System.out.println("file.getAbsolutePath()="+file.getAbsolutePath());
		     System.out.println("file.getPath()="+file.getPath());
		}
		catch(Exception e){

		}
	}
}
