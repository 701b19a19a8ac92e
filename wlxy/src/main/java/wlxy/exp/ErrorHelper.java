/*
 * Integer error codes grouped by thousands: access codes start at 1, input at 1000, compile at
 * 2000, FTP at 3000, zip at 4000 and system at 5000. They are plain int constants, and nothing
 * here checks that each value is unique. No constant is 0, which WLXYError uses when only a
 * message is given.
 */
package wlxy.exp;

public class ErrorHelper {
	// Access
	public static final int ACCESS_NOTLOGIN = 1;
	public static final int ACCESS_NOPRIVILEGE = 2;

	// 输入参数错误
	public static final int INPUT_NOTENOUGH = 1000;
	public static final int INPUT_ERROR = 1001;

	// 编译错误
	public static final int COMPILE_UNABLE_GENERATOR = 2000;
	public static final int COMPILE_BUILD_ERROR = 2001;
	public static final int COMPILE_REMOVEJAVAS_FAILED = 2002;

	// FTP
	public static final int FTP_UPLOAD_FAILED = 3000;
	public static final int FTP_LOCALFILE_NOEXIST = 3001;
	public static final int FTP_LOCALFILE_ISDIR = 3002;

	// zip
	public static final int ZIP_NOUNIT = 4000;
	public static final int ZIP_NOSITE = 4001;

	// 系统级错误
	public static final int SYS_INVALIDCONFIG = 5000;
	public static final int SYS_INVALIDSTATE = 5001;

	/**
	 * These system codes count up from 5002 and continue from the two generic system codes above.
	 */
	public static final int SYS_NOUNIT = 5002;
	public static final int SYS_NODEPTTREE = 5003;
	public static final int SYS_NODEPT = 5004;
	public static final int SYS_NOUSER = 5005;
	public static final int SYS_PASSWORD_ERROR = 5006;

	// for attachement
	public static final int SYS_NOATTACH = 5013;
	// for forme
	public static final int SYS_NOTEMPLATE = 5014;
	public static final int SYS_NEED_CUSTOM_TOPIC = 5015;
	public static final int SYS_NOT_SUBCLASS_OF_CUSTOMARTICLE = 5016;
	// for job
	public static final int SYS_NOJOB = 5017;
	// for topic
	public static final int SYS_INVALIDTOPICALIAS = 5018;
	// 文件不存在
	public static final int SYS_FILE_NOT_EXIST = 5019;
	// FreemarkerTemplate
	public static final int SYS_NOFCKTEMPLATE = 5020;
	// Topic
	public static final int SYS_INVALIDTOPIC = 5021;
	// NoResource
	public static final int SYS_NORESOURCE = 5022;
	// 系统级错误
	public static final int SYS_NOT_PUBLISHABLE = 5023;
	// 无菜单数据
	public static final int SYS_NOMENUITEM = 5024;

	/**
	 * These sit at the top of the 5000 block, apart from the specific codes that count up from
	 * 5000.
	 */
	public static final int SYS_NOTEXIST = 5998;
	// 未知系统错误
	public static final int SYS_UNKOWN = 5999;
}
