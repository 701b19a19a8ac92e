/*
 * Shared settings: config file paths under /WEB-INF/, resource and user directories, the temporary
 * root, default locale and encoding, and a session key. As an interface, it lets implementing
 * classes such as Database use the values without qualification.
 */
package wlxy.core;

import java.util.Locale;

public interface Constants {
  public final static String DEFAULT_CONFIG				  = "/WEB-INF/wlxy.conf";
  public final static String DEFAULT_STOREPOINT_CONFIG	  = "/WEB-INF/storepoint.conf";
  public final static String DEFAULT_DB_CONFIG			  = "/WEB-INF/db.xml";
  public final static String DEFAULT_LOG4J_CONFIG		  = "/WEB-INF/log4j.conf";
  public final static String DEFAULT_CUSTOMARTICLE_CONFIG = "/WEB-INF/custom.xml";
  public final static String DEFAULT_RESOURCE_DIR         = "/res/";
  public final static String DEFAULT_USERDIR              = "/userdir/";  
  public final static String DEFAULT_TEMP_ROOTPATH		  = "d:/temp/test/";
  public final static Locale DEFAULT_LOCALE				  = Locale.CHINA; //default locale
  
  //contants for quartz
  public final static String DEFAULT_QUARTZ_CONFIG  = "/WEB-INF/quartz.properties";
  
  public final static String DEFAULT_ENCODING = "UTF-8";
  
  //for session control
  public final static String CURRENT_SESSION_USERID = "current_session_userid";
}
