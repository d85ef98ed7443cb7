/*
 * Stand-in for the NetWare registry (NWRegInfo of the NetWare host), which
 * is not on this machine. It keeps the values in the properties file
 * sys:/etc/registry and writes every set through to it. A group's Version
 * is null until a value of that group has been stored.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class NWRegInfo
{
    static final String REGISTRY_FILE = "sys:/etc/registry";

    static Properties load()
    {
	Properties reg = new Properties();
	try
	{
	    FileInputStream in = new FileInputStream(REGISTRY_FILE);
	    reg.load(in);
	    in.close();
	}
	catch( IOException e )
	{
	}
	return reg;
    }

    static String get(String key)
    {
	return load().getProperty(key);
    }

    static int getInt(String key)
    {
	String value = get(key);
	return value == null ? 0 : Integer.parseInt(value.trim());
    }

    static void set(String group, String key, String value)
    {
	Properties reg = load();
	reg.setProperty(key, value);
	reg.setProperty(group + ".Version", "1.0");
	try
	{
	    FileOutputStream out = new FileOutputStream(REGISTRY_FILE);
	    reg.store(out, "NetWare registry stand-in");
	    out.close();
	}
	catch( IOException e )
	{
	    System.out.println("registry: " + e);
	}
    }

    public static String getRegistryVideoVersion() { return get("Video.Version"); }
    public static String getRegistryVideoCard() { return get("Video.Card"); }
    public static String getRegistryVideoMonitor() { return get("Video.Monitor"); }
    public static String getRegistryVideoResolution() { return get("Video.Resolution"); }
    public static int getRegistryVideoDepth() { return getInt("Video.Depth"); }
    public static int getRegistryVideoRefreshRate() { return getInt("Video.RefreshRate"); }

    public static void setRegistryVideoCard(String v) { set("Video", "Video.Card", v); }
    public static void setRegistryVideoMonitor(String v) { set("Video", "Video.Monitor", v); }
    public static void setRegistryVideoResolution(String v) { set("Video", "Video.Resolution", v); }
    public static void setRegistryVideoDepth(int v) { set("Video", "Video.Depth", "" + v); }
    public static void setRegistryVideoRefreshRate(int v) { set("Video", "Video.RefreshRate", "" + v); }

    public static String getRegistryMouseVersion() { return get("Mouse.Version"); }
    public static String getRegistryMouseProtocol() { return get("Mouse.Protocol"); }
    public static String getRegistryMouseDevice() { return get("Mouse.Device"); }
    public static int getRegistryMouseEmulate3Btns() { return getInt("Mouse.Emulate3Buttons"); }
    public static int getRegistryMouseMouseless() { return getInt("Mouse.Mouseless"); }

    public static void setRegistryMouseProtocol(String v) { set("Mouse", "Mouse.Protocol", v); }
    public static void setRegistryMouseDevice(String v) { set("Mouse", "Mouse.Device", v); }
    public static void setRegistryMouseEmulate3Btns(int v) { set("Mouse", "Mouse.Emulate3Buttons", "" + v); }
    public static void setRegistryMouseMouseless(int v) { set("Mouse", "Mouse.Mouseless", "" + v); }

    public static String getRegistrySSVersion() { return get("ScreenSaver.Version"); }
    public static int getRegistrySSDisable() { return getInt("ScreenSaver.Disable"); }
    public static int getRegistrySSMinutes() { return getInt("ScreenSaver.Minutes"); }
    public static int getRegistrySSUsePM() { return getInt("ScreenSaver.UsePM"); }
    public static int getRegistrySSPMMinutes() { return getInt("ScreenSaver.PMMinutes"); }

    public static void setRegistrySSDisable(int v) { set("ScreenSaver", "ScreenSaver.Disable", "" + v); }
    public static void setRegistrySSMinutes(int v) { set("ScreenSaver", "ScreenSaver.Minutes", "" + v); }
    public static void setRegistrySSUsePM(int v) { set("ScreenSaver", "ScreenSaver.UsePM", "" + v); }
    public static void setRegistrySSPMMinutes(int v) { set("ScreenSaver", "ScreenSaver.PMMinutes", "" + v); }
}
