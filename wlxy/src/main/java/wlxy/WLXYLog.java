/*
 * Static helpers around the one log4j logger named "wlxy". info and debug check the level first.
 * The error_noexception variants log and never throw. The error variants log and then always throw
 * a WLXYError, so callers use them as the last step of a catch block.
 */
package wlxy;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

import org.apache.log4j.Logger;

import wlxy.exp.WLXYError;

/**
 * 
 * 日志处理   并处理异常
 * 
 */
public class WLXYLog{
  static Logger logger = Logger.getLogger("wlxy");

  /**
   * Renders the full stack trace into a string through a PrintWriter over an in-memory buffer.
   */
  private static String GetErrorMessage(Exception e){
    CharArrayWriter cw = new CharArrayWriter();
    PrintWriter pw = new PrintWriter(cw,true);
    e.printStackTrace(pw);
    return cw.toString();
  }

  public static void info(String msg) {
    if (logger.isInfoEnabled()) {
      logger.info(msg);
    }
  }

  public static void debug(String msg) {
    if (logger.isDebugEnabled()) {
      logger.debug(msg);
    }
  }

  public static void error_noexception(String msg){
    logger.error(msg);
  }

  /**
   * Logs the short form, prints the trace to stderr, then logs the full trace text; any failure
   * while logging is swallowed.
   */
  public static void error_noexception(Exception e){
    try{
      logger.error(e.toString());
      e.printStackTrace();
      error_noexception(GetErrorMessage(e));
    } catch(Exception e1){
    }
  }
  public static void error_noexception(Exception e, int error_code){
    try{
      logger.error(e.toString());
      error_noexception(e);
      e.printStackTrace();
    } catch(Exception e1){
    }
  }

  /**
   * A WLXYError is rethrown unchanged. Any other exception is wrapped with its stack-trace text as
   * the message and code 0.
   */
  public static void error(Exception e) throws WLXYError{
    e.printStackTrace();
    if ( e instanceof WLXYError ){
      error_noexception(e);
      throw (WLXYError) e;
    }

    WLXYError nps_e = new WLXYError(GetErrorMessage(e),0);
    error_noexception(nps_e);

    throw nps_e;
  }

  /**
   * Always wraps, even a WLXYError, so the given code replaces any code the original carried.
   */
  public static void error(Exception e,int error_code) throws WLXYError{
    e.printStackTrace();

    WLXYError nps_e = new WLXYError(GetErrorMessage(e),error_code);
    error_noexception(nps_e);

    throw nps_e;
  }
  public static void error(String msg,int error_code) throws WLXYError{
    WLXYError nps_e = new WLXYError(msg,error_code);
    error_noexception(nps_e);

    throw nps_e;
  }
}
