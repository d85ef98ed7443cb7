/**
 * The Java home on the SYS: volume, where the nwgfx files are.
 */
public class HomeDir implements XSetupPath
{
    public String javaHome = DEFAULT_PATH + "/";
}
