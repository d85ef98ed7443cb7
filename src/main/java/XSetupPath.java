/**
 * Holds the fixed path strings as constants that implementing or referring classes share, with no
 * behaviour of their own. Entries beginning with the "sys:/" volume prefix are absolute, while the
 * "nwgfx/..." and bare entries are relative and carry no volume.
 */
public interface XSetupPath {

/********** All the paths related to various files and directories goes here ******************/

   public static final String DEFAULT_PATH      = "sys:/java";
   public static final String XACCELINI_FILE    = "sys:/etc/Xaccel.ini";
   public static final String XACCELINI_BAK_FILE= "nwgfx/ace/etc/Xaccel.ini";
   public static final String XACCEL50INI_BAK_FILE= "nwgfx/ace/etc/Xaccel50.ini";
   public static final String XACCEL60INI_BAK_FILE= "nwgfx/ace/etc/Xaccel60.ini";
   /**
    * Ends with a slash, unlike the file entry below it, which sits under sys:/etc rather than in
    * this directory.
    */
   public static final String TEMP_XACCELINI_DIR= "sys:/tmp/";
   public static final String TEMP_XACCELINI_FILE= "sys:/etc/origXaccel.ini";
   public static final String BOARDCACHE_FILE   = "nwgfx/ace/etc/boardCache";
   public static final String MONITORCACHE_FILE = "nwgfx/ace/etc/monitorCache";
   /**
    * The trailing slash, shared with the next two entries, lets a file name be appended directly.
    */
   public static final String VDA_FILE_PATH     = "nwgfx/ace/monitors/";
   public static final String XTIMING_FILE_PATH = "nwgfx/ace/etc/";
   public static final String XQA_FILE_PATH     = "nwgfx/ace/boards/";
   public static final String XF86CONF_FILE     = "nwgfx/xf86conf";
   public static final String MOUSE_CFG_FILE    = "nwgfx/mouse.cfg";
   public static final String XSERVRC_FILE      = "nwgfx/xservrc";
   /**
    * This directory path has no trailing slash, so joining a name onto it needs a separator.
    */
   public static final String KEYBOARDS_DIR_PATH= "nwgfx/locale/keyboards";
   public static final String PRESRV_FILE       = "nwgfx/pre_srv.ncf";
   public static final String VESA_NLM_PATH     = "vesa";
   public static final String HELPSET_FILE		= "XSetupHelp.hs";
   public static final String XACCEL_NLM		= "nwgfx/Xaccel.nlm";  
}
