/*
 * Keeps a process-wide registry from data-source names and aliases to Database objects, built once
 * by init from a db.xml stream. GetDatabase and its named shortcuts read that registry, and
 * getConnection opens connections for an entry. An entry uses a JNDI DataSource when its config
 * has no driver element and DriverManager otherwise. Before init runs, every lookup returns null.
 */
package wlxy.core;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import wlxy.exp.WLXYError;

/*******************************************************************************
 * db.xml example:
 * <?xml version="1.0" encoding="GB2312"?>
 * <Config>
 *   <DataSource name="nps_log">
 *     <alias>mydb</alias>
 *     <alias>abc</alias>
 *     <driver>oracle.jdbc.driver.OracleDriver</driver>
 *     <url>jdbc:oracle:thin:@db.example:1521:oracle10</url>
 *     <user>USER</user>
 *     <password>PASSWORD</password>
 *     <pool min="3" max="10"/>
 *   </DataSource>
 *   <DataSource name="wms">
 *     <alias>scs</alias>
 *   </DataSource>
 * </Config>
 * A DataSource without driver is looked up via JNDI as java:comp/env/jdbc/{name}.
 */
public class Database implements Constants{
	
  /*********************************************************************
   * private static data members
   */
  // name - Database instance pairs
  private static Hashtable<String, Database> htDb = null;

  /**
   * Set only by the JNDI constructor; when non-null it takes precedence over the JDBC fields.
   */
  private DataSource ds = null;

  // private data members
  private String   jdbcDriver 	= null;
  private String   dbURL 		= null;
  private String   dbuser 		= null;
  private String   dbpasswd		= null;
  /**
   * Becomes true only through the six-argument constructor, that is, when the config has a pool
   * element.
   */
  private boolean  usePool 		= false;
  private int      minConns 	= 1;
  private int      maxConns 	= 3;

  /************************************************************************
   *
   * static methods
   */

  public static final Database GetDatabase(String dsName) {
    // A null or empty name gives null, and so does any name before init has created the registry.
    if (dsName == null || dsName.length() == 0)
      return null;
    if (htDb == null) {
      return null;
    }
    return htDb.get(dsName);
  }

  public static final Database GetDatabase(){
	  return GetDatabase("wlxy");
  }
  
  public static final Database GetSyncDatebase(){
	  return GetDatabase("sync");
  }
  public static final Database GetDnsDatebase() {
	  return GetDatabase("dns");
  }
  public static final Database GetBbsDeptDatabase(String deptCode){
	  // The key is the department code plus "_bbs"; for code "A01", db.xml must define "A01_bbs"
	  // as a name or alias.
	  return GetDatabase(deptCode+"_bbs");
  }
  /************************************************************************
   *
   * constructors
   */
  private Database(DataSource dataSource) {
    this.ds = dataSource;
  }
  private Database(String driver, String _url, String _user, String _pwd,
                        int min, int max){
    jdbcDriver = driver;
    dbURL = _url;
    dbuser = _user;
    dbpasswd = _pwd;

    usePool = true;
    minConns = min;
    maxConns = max;
  }

  /**
   * usePool stays false, so getConnection opens a plain DriverManager connection on each call.
   */
  private Database(String driver, String _url, String _user, String _pwd){
    jdbcDriver = driver;
    dbURL = _url;
    dbuser = _user;
    dbpasswd = _pwd;
  }

  /**
   * create a db connection
   *
   * @return	Connection -- connection object
   * @exception	Exception
   */
  public Connection getConnection() throws Exception{
    // Checked in order: JNDI source, then pool flag, then driver loading; each call returns a new
    // connection that the caller must close.
    if (ds != null)
      return this.ds.getConnection();
    if (usePool)
      return getPooledConnection();
    else{
      Class.forName(jdbcDriver);
      return DriverManager.getConnection(this.dbURL, this.dbuser, this.dbpasswd);
    }
  }

  /**
   * connection pooling is not supported; always throws
   *
   * @exception	SQLException
   */
  private Connection getPooledConnection() throws SQLException{
    // Any entry configured with a pool element therefore fails at getConnection.
    throw new SQLException("暂时不支持Mysql数据链接池!");
  }

  /**
   * The stream is closed by try-with-resources after init returns or throws.
   */
  public static void init_test() throws Exception {
    try (FileInputStream fis = new FileInputStream("D:\\Workspaces\\NewWLXY\\webroot\\WEB-INF\\db.xml")) {
      Database.init(fis);
    }
}
  /**
   * 
   * @param in the db.xml config stream
   * @return 1 if every DataSource was registered, otherwise 0
   * @throws Exception
   */
  public static int init(InputStream in) throws Exception{
    // rc starts at 1 and drops to 0 when any DataSource throws or reuses a name; a failing entry
    // is printed and the rest still load.
    int rc = 1;
    synchronized (Database.class){
      // The lock and null check make parsing happen once; later calls skip the stream and return
      // 1.
      if ( htDb == null ){
        SAXBuilder builder = new SAXBuilder();
        Document doc = builder.build(in);

        //  read config files
        List lsConfig =doc.getRootElement().getChildren("DataSource");

        // Created before the loop because the per-element init writes entries straight into it.
        htDb = new Hashtable<String, Database>();
        for (int i=0; i<lsConfig.size(); i++){
          try{
            if ( init((Element)lsConfig.get(i)) == 0 ) rc = 0;
          } catch(Exception e){
            e.printStackTrace();
            rc = 0;
          }
        }
      }
    } // sync

    return rc;
  }

  /**
   * initialize the class
   *
   * @return    1 if the name and all aliases were free, otherwise 0
   * @param eleConfig JDOM Element node
   */
  private static int init(Element eleConfig) throws Exception{
    int rc = 1;

    // Rejects any element that is not DataSource with WLXYError; the list passed from the stream
    // reader holds only DataSource children.
    if ( !eleConfig.getName().equals("DataSource") )
      throw new WLXYError("配置文 件没有DataSource节点");

    List lsAlias = eleConfig.getChildren("alias");
    //  ----------------------------------------------------------------------
    //  get the jdbc driver
    //  ----------------------------------------------------------------------
    String driver = eleConfig.getChildText("driver");
    String url = eleConfig.getChildText("url");
    String user = eleConfig.getChildText("user");
    String password = eleConfig.getChildText("password");
    String dsName = eleConfig.getAttributeValue("name");

    Database db = null;
    // No driver means a JNDI lookup by the name attribute; for example, "wms" becomes
    // java:comp/env/jdbc/wms. In that case url, user and password are ignored.
    if (driver == null){           
    	// we will use jndi
    	Context ctx = new InitialContext();
    	DataSource ds = (DataSource) ctx.lookup("java:comp/env/jdbc/" + dsName);
    	db = new Database(ds);
    }else{
    	// we will use jdbc
        
    	Element elePool = eleConfig.getChild("pool");
    	if ( elePool != null ){
    		// we will use connection pool
    		int min = 2;
    		int max = 10;
    		try{ min = Integer.parseInt( elePool.getAttributeValue("min") ); }
        	catch ( java.lang.Throwable e){}
        	try{ max = Integer.parseInt( elePool.getAttributeValue("max") ); }
        	catch ( java.lang.Throwable e){}

        	db = new Database(driver, url, user, password, min, max);
    	}else db = new Database(driver, url, user, password);
    }
    //------------------------------------------------------------------
    // populate the htDb
    //------------------------------------------------------------------
    for (int i=0; i<=lsAlias.size(); i++){
      // if the dsName has already been used return 0
      if ( htDb.get(dsName) != null ){
        // The loop runs once more than the alias count. The first pass registers the name
        // attribute, and each later pass registers the alias read at the end of the previous pass,
        // so all keys share one Database. A key already present keeps its earlier entry and makes
        // the result 0.
        rc = 0;
      }else htDb.put(dsName, db);

      //  get next dsName
      if (i < lsAlias.size() )
        dsName = ((Element)lsAlias.get(i)).getText();
    }

    return rc;
  }


  /**
   * Walks the registered entries but leaves the registry filled, so GetDatabase still returns them
   * afterwards.
   */
  public static void Close()
  {
    if ( htDb != null && !htDb.isEmpty() )
    {
      for ( Enumeration<Database> enum_dbs = htDb.elements() ; enum_dbs.hasMoreElements() ;)
      {
        Database database = enum_dbs.nextElement();
      }
    }
  }
  
  /**
   * Manual check: loads the config from a local file, queries the "wlxy" source and prints region
   * ids below 20. The finally block closes the result set, statement and connection in that order,
   * each in its own try so one failing close does not skip the rest.
   */
  public static void main(String[] args) throws Exception{
	  FileInputStream fis = new FileInputStream("E:\\wlxy\\BackEnd\\webroot\\WEB-INF\\db.xml");
	   Database.init(fis);
	   Database db = Database.GetDatabase("wlxy");
	   Connection con = null;
       PreparedStatement pstmt = null;
       ResultSet rs = null;
       try {
		con = db.getConnection();
		pstmt=con.prepareStatement("select RGN_ID,RGN_ALLNAME from PUB_REGION where rgn_id<20");
		rs = pstmt.executeQuery();
		while(rs.next()){
		System.out.println(rs.getString("rgn_id")+"="+rs.getString("rgn_allname"));
		}
	} finally{
		if (rs != null)
			try {
				rs.close();
			} catch (Exception e) {
			}
		if (pstmt != null)
			try {
				pstmt.close();
			} catch (Exception e) {
			}
		if (con != null)
			try {
				con.close();
			} catch (Exception e) {
			}
	}
  }
}
