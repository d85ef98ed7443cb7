/*
 * Supplies the display strings for the ja locale to Java's resource-bundle lookup. Each string is
 * keyed by an English identifier. The class has no logic of its own. The inherited
 * ListResourceBundle code calls getContents the first time any key is requested and copies every
 * key/value pair into its own lookup map. After that, getString and getObject answer from that
 * map. The only state is the static contents array, which every instance shares.
 */
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class when asked for base name XSetupRes with a locale whose
 * language is ja, because the library appends the locale suffix to the base name when it searches
 * for bundle classes. The class must stay public, with a usable no-argument constructor (here the
 * implicit one), because the library creates it reflectively. A key missing from this table is
 * looked up in any parent bundle the library chains behind it. If no bundle holds the key,
 * getString throws MissingResourceException.
 */
public class XSetupRes_ja extends ListResourceBundle {

     /**
      * Overrides the one abstract method of ListResourceBundle. The library reads the result once
      * per bundle instance, when it first builds its lookup map. A bundle that has already
      * answered a lookup therefore does not see later changes to contents. Each inner array must
      * be a pair: a String key first, then a non-null value. A null key or value makes the library
      * throw NullPointerException while it builds the map.
      */
     public Object[][] getContents() {
         // Returns the static array itself rather than a copy. Every instance and every caller of
         // getContents sees the same rows, so writing into the returned array changes the shared
         // table.
         return contents;
     }
     /**
      * Each row pairs a lookup key with the text returned for it. Keys match by exact String
      * equality, including case and inner spaces. So "RestartGUI FrameStr" and "RestartGui
      * DialogStr" must be requested with those exact capitals. Some values hold embedded \n breaks
      * for multi-line dialog text. Others keep a leading space or end in a colon and space, and
      * getString returns those characters unchanged. Because all keys are distinct, row order has
      * no effect on lookup; the grouping only aids reading. The block-style comments inside the
      * initializer are ordinary comments and add no entries.
      */
     static final Object[][] contents = {
        { "Already Running Str", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306F\u3059\u3067\u306B\u5B9F\u884C\u4E2D\u3067\u3059\u3002\u7D42\u4E86\u3057\u307E\u3059\u3002" },
        { "XAccelerated FrameStr", "XSetup" },
        { "VideoBoard TabStr", "\u30D3\u30C7\u30AA\u30DC\u30FC\u30C9" },
        { "VideoCards PanelStr", "\u30D3\u30C7\u30AA\u30AB\u30FC\u30C9" },
        { "Resolutions PanelStr", "\u89E3\u50CF\u5EA6" },
        { "NumberOfColors PanelStr", "\u8272" },
        { "InputDevice TabStr", "\u5165\u529B" },
        { "Keyboards PanelStr", "\u30AD\u30FC\u30DC\u30FC\u30C9\u306E\u4F7F\u7528\u8A00\u8A9E" },
        { "Mouse PanelStr", "\u30DE\u30A6\u30B9\u306E\u8A2D\u5B9A" },
        { "Protocol PanelStr", "\u30D7\u30ED\u30C8\u30B3\u30EB" },
        { "ProtocolName1 RadioButtonStr", "PS/2" },
        { "ProtocolName2 RadioButtonStr", "Microsoft" },
        { "Device PanelStr", "\u30C7\u30D0\u30A4\u30B9" },
        { "DeviceName1 RadioButtonStr", "PS/2" },
        { "DeviceName2 RadioButtonStr", "COM1" },
        { "DeviceName3 RadioButtonStr", "COM2" },
        { "DeviceName4 RadioButtonStr", "USB" },
        { "Emulate3Button CheckboxStr", "3\u30DC\u30BF\u30F3\u306E\u30A8\u30DF\u30E5\u30EC\u30FC\u30C8" },
        { "MouselessButton CheckboxStr", "\u30DE\u30A6\u30B9\u306A\u3057\u30E2\u30FC\u30C9" },
        { "Monitor TabStr", "MONITOR" },
        { "MonitorTypes PanelStr", "\u30E2\u30CB\u30BF\u306E\u30BF\u30A4\u30D7" },
        { "RefreshRate PanelStr", "\u66F4\u65B0\u9593\u9694" },
        { "Hz", "Hz" },
        { "Interlaced", "\u30A4\u30F3\u30BF\u30EC\u30FC\u30B9" },
        { "OK ButtonStr", "OK(&O)" },
        { "Cancel ButtonStr", "\u30AD\u30E3\u30F3\u30BB\u30EB(&C)" },
        { "Test ButtonStr", "\u30C6\u30B9\u30C8(&T)" },
        { "Default ButtonStr", "\u30C7\u30D5\u30A9\u30EB\u30C8(&D)" },
        { "Apply ButtonStr", "\u9069\u7528(&A)" },
        { "Probe ButtonStr", "\u8ABF\u67FB(&P)" },
        { "Help ButtonStr", "\u30D8\u30EB\u30D7(&H)" },

        /**
         *  For save function
         */
        { "SaveConfirm FrameStr", "\u4FDD\u5B58\u306E\u78BA\u8A8D" },
        { "SaveConfirm DialogStr", "\u73FE\u5728\u306E\u74B0\u5883\u8A2D\u5B9A\u3092\u4FDD\u5B58\u3057\u307E\u3059\u304B?" },
        { "SaveInputConfirm FrameStr", "\u5165\u529B\u4FDD\u5B58\u306E\u78BA\u8A8D" },
        { "SaveInputConfirm DialogStr", "\u73FE\u5728\u306E\u5165\u529B\u30D1\u30CD\u30EB\u306E\u8A2D\u5B9A\u3092\u4FDD\u5B58\u3057\u307E\u3059\u304B\uFF1F" },

        { "Default DialogStr", "Xaccel.ini\u304C\u898B\u3064\u304B\u3089\u306A\u3044\u304B\u3001\u58CA\u308C\u3066\u3044\u307E\u3059\u3002\n\u30C7\u30D5\u30A9\u30EB\u30C8\u8A2D\u5B9A\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002" },
        { "Probe FrameStr", "\u691C\u51FA\u7D50\u679C" },
        { "Probe Warning FrameStr", "\u691C\u51FA\u306B\u95A2\u3059\u308B\u8B66\u544A" },
        { "Probe Warning DialogStr", "\u8B66\u544A! \u30D3\u30C7\u30AA\u30AB\u30FC\u30C9\u3092\u691C\u51FA\u3059\u308B\u3068\u3001\u30B7\u30B9\u30C6\u30E0\u304C\u30CF\u30F3\u30B0\u30A2\u30C3\u30D7\u307E\u305F\u306F\n\u30EA\u30D6\u30FC\u30C8\u3059\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002\n\n\uFF3B\u306F\u3044\uFF3D\u3092\u62BC\u3059\u3068\u691C\u51FA\u64CD\u4F5C\u3092\u7D9A\u884C\u3057\u307E\u3059\u3002\uFF3B\u3044\u3044\u3048\uFF3D\u3092\u62BC\u3059\u3068\n\u64CD\u4F5C\u3092\u4E2D\u6B62\u3057\u307E\u3059\u3002 "},
        { "Probe Results DialogStr", "\u30D3\u30C7\u30AA\u30AB\u30FC\u30C9\u306E\u691C\u51FA\u7D50\u679C" },
        { "Vesa Info Str", "Vesa\u60C5\u5831:" },
        { "TotalMemory Str", "\u5168\u30E1\u30E2\u30EA" },
        { "VesaVersion Str", "Vesa\u30D0\u30FC\u30B8\u30E7\u30F3:" },
        { "Manufacturer Str", "\u88FD\u9020\u5143" },
        { "Video BIOS Str", "Hexadecimal Video BIOS\u30C0\u30F3\u30D7:" },
        { "Unknown Str", "\u4E0D\u660E" },
        { "Monitor Probe Results DialogStr", "\u30E2\u30CB\u30BF\u30FC\u691C\u51FA\u7D50\u679C" },
        { "Model Name Str", "\u30E2\u30C7\u30EB\u540D" },
        { "Product ID Str", "\u88FD\u54C1ID:" },

        { "TestMode FrameStr", "\u30C6\u30B9\u30C8\u30E2\u30FC\u30C9" },
        { "TestWarning DialogStr", " \u8B66\u544A! \u9593\u9055\u3063\u305F\u30D3\u30C7\u30AA\u30DC\u30FC\u30C9\u307E\u305F\u306F\u30E2\u30CB\u30BF\u3092\u9078\u629E\u3059\u308B\u3068\u3001\n \u30B7\u30B9\u30C6\u30E0\u304C\u30CF\u30F3\u30B0\u30A2\u30C3\u30D7\u307E\u305F\u306F\u30EA\u30D6\u30FC\u30C8\u3059\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002" },
        { "TestConfirm DialogStr", " \u4E00\u6642\u7684\u306B\u65B0\u3057\u3044\u30E2\u30FC\u30C9\u304C\u8A2D\u5B9A\u3055\u308C\u307E\u3059\u3002\n \u3053\u308C\u306B\u3088\u3063\u3066\u3001\u8A2D\u5B9A\u3057\u305F\u5185\u5BB9\u304C\u6B63\u3057\u304F\u6A5F\u80FD\u3059\u308B\u304B\u3069\u3046\u304B\u78BA\u8A8D\u3067\u304D\u307E\u3059\u3002\n \uFF3B\u30C6\u30B9\u30C8\uFF3D\u3092\u62BC\u3059\u3068\u3001\u9078\u629E\u3057\u305F\u8A2D\u5B9A\u3092\u30C6\u30B9\u30C8\u3067\u304D\u307E\u3059\u3002\n \u30C6\u30B9\u30C8\u30D1\u30BF\u30FC\u30F3\u304C10\u79D2\u9593\u8868\u793A\u3055\u308C\u307E\u3059\u3002" },

        /**
         *  For GUI restart on set change function
         */
        { "RestartGUI FrameStr", "GUI\u306E\u518D\u8D77\u52D5" },
        { "RestartGui DialogStr", "\u5909\u66F4\u3092\u6709\u52B9\u306B\u3059\u308B\u306B\u306F\u3001GUI\u3092\u518D\u8D77\u52D5\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\n\u3053\u3053\u3067GUI\u3092\u518D\u8D77\u52D5\u3057\u307E\u3059\u304B\uFF1F" },


        { "FileNotFound ErrorStr", "\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\n \u30D5\u30A1\u30A4\u30EB\u540D: " },
        { "IOException ErrorStr", "\u30D5\u30A1\u30A4\u30EBI/O\u30A8\u30E9\u30FC\n \u30D5\u30A1\u30A4\u30EB\u540D: " },
        { "NoKeyMaps ErrorStr", "\u30AD\u30FC\u30DE\u30C3\u30D7\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093 : " },

        { "VDAFileNotFound ErrorStr", "\u30E2\u30CB\u30BF\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093!\n\u4ED6\u306E\u30E2\u30CB\u30BF\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { "XQAFileNotFound ErrorStr", "\u30D3\u30C7\u30AA\u30DC\u30FC\u30C9\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093!\n\u4ED6\u306E\u30DC\u30FC\u30C9\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { "FileFormat ErrorStr", "\u30D5\u30A1\u30A4\u30EB\u306E\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u30A8\u30E9\u30FC" },

        /**
         *    Buttons
         */
        { "Yes ButtonStr", "\u306F\u3044" },
        { "No ButtonStr", "\u3044\u3044\u3048" },
        { "NoTest ButtonStr", "\u30C6\u30B9\u30C8\u306A\u3057\u3067\u4FDD\u5B58" },
        { "OK Dialog ButtonStr", "OK" },
        { "Cancel Dialog ButtonStr", "\u30AD\u30E3\u30F3\u30BB\u30EB" },
        { "Test Dialog ButtonStr", "\u30C6\u30B9\u30C8" },

        /**
         *    Other errors
         */
        {"TestPatError DialogStr", "\u30C6\u30B9\u30C8\u30D1\u30BF\u30FC\u30F3\u306E\u8868\u793A\u30A8\u30E9\u30FC" },
        {"RestartError DialogStr", "GUI\u306E\u518D\u8D77\u52D5\u30A8\u30E9\u30FC" },

        { "True Color",        "\u30C8\u30A5\u30EB\u30FC\u30AB\u30E9\u30FC" },
        { "256 Colors",        "256\u8272" },
        { "16 Colors",        "16\u8272" },
        { "VidAdapterInfo", "\u30D3\u30C7\u30AA\u30A2\u30C0\u30D7\u30BF\u306E\u60C5\u5831" },
        { "Current Resolution", "\u73FE\u5728\u306E\u89E3\u50CF\u5EA6" },
        { "Manufacture",       "\u88FD\u9020\u5143" },
        { "Vesa Version",      "Vesa\u30D0\u30FC\u30B8\u30E7\u30F3" },
        { "Unknown",           "\u4E0D\u660E" },
        { "Total Memory",      "\u5168\u30E1\u30E2\u30EA" },
        { "Vesa Unsupported", "Vesa\u672A\u30B5\u30DD\u30FC\u30C8" },
        { "Details",           "\u8A73\u7D30" },
        { "Video Board Information", "\u30D3\u30C7\u30AA\u30DC\u30FC\u30C9\u60C5\u5831" },
        { "XFree86 Standard VGA driver", "XFree86\u6A19\u6E96VGA\u30C9\u30E9\u30A4\u30D0" },
        { "XFree86 Super VGA, VESA driver", "XFree86 Super VGA, VESA\u30C9\u30E9\u30A4\u30D0" },
        { "Module",            "\u30E2\u30B8\u30E5\u30FC\u30EB" },
        { "Vendor",            "\u30D9\u30F3\u30C0\u540D" },
        { "Board",             "\u30DC\u30FC\u30C9" },
        { "Graphics Chip",     "\u30B0\u30E9\u30D5\u30A3\u30C3\u30AF\u30C1\u30C3\u30D7" },
        { "Ramdac",            "Ramdac" },
        { "Video Memory",      "\u30D3\u30C7\u30AA\u30E1\u30E2\u30EA" },
        { "Bus Type",          "\u30D0\u30B9\u30BF\u30A4\u30D7" },
        { "Access Control",   "\u30A2\u30AF\u30BB\u30B9\u5236\u5FA1" },
        { "Enable",             "\u6709\u52B9" },
        { "Disable",            "\u4F7F\u7528\u4E0D\u53EF\u306B\u3059\u308B" },
        { "Disable Access Control", "\u30A2\u30AF\u30BB\u30B9\u5236\u5FA1\u3092\u4F7F\u7528\u4E0D\u53EF\u306B\u3059\u308B" },
        { "Enable Access Control", "Access\u5236\u5FA1\u3092\u4F7F\u7528\u53EF\u80FD\u306B\u3059\u308B" },
        { "Minutes", "\u5206" },
        { "Seconds", "\u79D2" },
        { "Milli seconds", "\u30DF\u30EA\u79D2" },
        { "Wait", "\u5F85\u6A5F" },
        { "Screen Saver", "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC" },
        { "Screen Saver Timeout", "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8" },
        { "Screen Saver Timeout in Minutes", "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC\u306E\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8(\u5206\u5358\u4F4D)" },
        { "Mouse", "\u30DE\u30A6\u30B9" },
        { "Left handed", "\u5DE6\u304D\u304D\u7528" },
        { "Right handed", "\u53F3\u304D\u304D\u7528" },
        { "Pointer", "\u30DD\u30A4\u30F3\u30BF" },
        { "Double-click speed", "\u30C0\u30D6\u30EB\u30AF\u30EA\u30C3\u30AF\u306E\u901F\u5EA6(&D)" },
        { "Pointer speed", "\u30DD\u30A4\u30F3\u30BF\u306E\u901F\u5EA6(&S)" },
        { "Slow", "\u9045\u304F(S)" },
        { "Fast", "\u901F\u304F" },
        { "Keyboard", "\u30AD\u30FC\u30DC\u30FC\u30C9" },
        { "Cursor blink rate", "\u30AB\u30FC\u30BD\u30EB\u306E\u70B9\u6EC5\u901F\u5EA6(&B)" },
        { "Auto-repeat", "\u81EA\u52D5\u30EA\u30D4\u30FC\u30C8" },
        { "Bell", "Bell" },
        { "Beep", "\u30D3\u30FC\u30D7" },
        { "Window Manager", "\u30A6\u30A3\u30F3\u30C9\u30A6\u30DE\u30CD\u30FC\u30B8\u30E3" },
        { "Focus follows pointer", "\u30DD\u30A4\u30F3\u30BF\u79FB\u52D5\u306B\u5408\u308F\u305B\u3066\u30D5\u30A9\u30FC\u30AB\u30B9\u79FB\u52D5" },
        { "Auto raise", "\u81EA\u52D5\u7684\u306B\u6700\u4E0A\u4F4D" },
        { "Auto raise delay", "\u81EA\u52D5\u7684\u306B\u6700\u4E0A\u4F4D\u306B\u3059\u308B\u30C7\u30A3\u30EC\u30A4" },
        { "Window", "\u30A6\u30A3\u30F3\u30C9\u30A6" },
        { "Move", "\u79FB\u52D5" },
        { "Window Move", "\u30A6\u30A3\u30F3\u30C9\u30A6\u306E\u79FB\u52D5" },
        { "Transparent", "Transparent" },
        { "Opaque", "Opaque" },
        { "Window Traversal", "\u30A6\u30A3\u30F3\u30C9\u30A6\u30C8\u30E9\u30D0\u30FC\u30B5\u30EB" },
        { "Key sequence", "\u30AD\u30FC\u30B7\u30FC\u30B1\u30F3\u30B9" },
        { "Key code", "\u30AD\u30FC\u30B3\u30FC\u30C9" },
        { "Taskbar", "\u30BF\u30B9\u30AF\u30D0\u30FC" },
        { "Show Clock", "\u30AF\u30ED\u30C3\u30AF\u306E\u8868\u793A(&C)" },
        { "Always on top", "\u5E38\u306B\u624B\u524D\u306B\u8868\u793A(&T)" },
        { "Auto hide", "\u81EA\u52D5\u7684\u306B\u96A0\u3059(&H)" },

        // Screen saver properties
        { "ScreenSaverStr",             "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC" },
        { "ssSettingsStr", "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC\u306E\u8A2D\u5B9A" },
        { "ssNoStr", "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC\u306A\u3057" },
        { "ssNoneStr", "(\u306A\u3057)" },
        { "ssBlackStr", "black" },
        { "ssBlankStr", "\u7A7A" },
        { "ssRandomStr", "\u30E9\u30F3\u30C0\u30E0\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC" },
        { "ssDefaultStr", "\u30C7\u30D5\u30A9\u30EB\u30C8\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC" },

        { "ssStartAfterStr", "\u958B\u59CB\u307E\u3067\u306E\u6642\u9593" },
        { "ssIdleTimeoutPeriodStr", "\u30A2\u30A4\u30C9\u30EB\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8" },

        { "ssTimeInfoStr", "\u6642\u9593\u306F\u3059\u3079\u3066\u5206\u5358\u4F4D\u3067\u5165\u529B\u3057\u307E\u3059" },
        {  "ssMinutesWaitStr", "\u5F85\u6A5F\u6642\u9593(\u5206)" },
        { "ssWaitStr",                  "\u5F85\u6A5F" },
        { "ssMinutesStr", "\u5206" },

        { "ssUsePowerManagementStr", "\u30D1\u30EF\u30FC\u30DE\u30CD\u30FC\u30B8\u30E1\u30F3\u30C8\u3092\u4F7F\u7528" },
        { "ssPowerManagementStr", "\u30D1\u30EF\u30FC\u30DE\u30CD\u30FC\u30B8\u30E1\u30F3\u30C8\u306E\u8A2D\u5B9A" },
        { "ssTurnOffStr", "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC\u306E\u8D77\u52D5\u306B\u3088\u308B\u30E2\u30CB\u30BF\u306E\u96FB\u6E90\u5207\u65AD\u5F8C\u306E\u7D4C\u904E\u6642\u9593" },
        { "ssShutdownStr", "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC\u306E\u8D77\u52D5\u306B\u3088\u308B\u30E2\u30CB\u30BF\u306E\u30B7\u30E3\u30C3\u30C8\u30C0\u30A6\u30F3\u5F8C\u306E\u7D4C\u904E\u6642\u9593" },
        { "ssTurnOffMonitorStr", "\u30E2\u30CB\u30BF\u306E\u96FB\u6E90\u3092\u5207\u308B" },
        { "ssShutdownMonitorStr", "\u30E2\u30CB\u30BF\u3092\u30B7\u30E3\u30C3\u30C8\u30C0\u30A6\u30F3\u3059\u308B" },

        { "ssPasswordStr", "\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u5FC5\u8981" },
        { "ssPasswordProtectedStr", "\u30D1\u30B9\u30EF\u30FC\u30C9\u306B\u3088\u308B\u4FDD\u8B77" },
        { "ssPreview","\u30D7\u30EC\u30D3\u30E5\u30FC" },
        { "ssScreenSwitchStr", "\u753B\u9762\u5207\u308A\u66FF\u3048\u3092\u8A31\u53EF" },
        { "ssDisabled", "\u4F7F\u7528\u4E0D\u53EF" },
        { "ssDisable", "\u30B9\u30AF\u30EA\u30FC\u30F3\u30BB\u30FC\u30D0\u30FC\u3092\u7121\u52B9\u306B\u3059\u308B" }
    };

}
