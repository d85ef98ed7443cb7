/**
 * Holds one video setup (card, monitor, color depth, resolution, refresh rate) and copies it to
 * and from the NWRegInfo registry accessors. The no-argument constructor reads every value from
 * the registry. The one-string constructor starts from fixed defaults and uses the given
 * resolution. The five-argument constructor writes its values straight back through
 * saveVideoRegistry. The setters change only this object until saveVideoRegistry is called.
 */
public class XSetupVideoReg
{
  String card;
  int depth;
  String resolution;
  String monitor;
  int refreshRate;
  /**
   * True if getRegistryVideoVersion returned non-null during construction; the five-argument
   * constructor sets it to true after saving.
   */
  boolean wasPresent;


  public XSetupVideoReg()
  {
    card = new String(NWRegInfo.getRegistryVideoCard());
    monitor = new String(NWRegInfo.getRegistryVideoMonitor());
    depth = NWRegInfo.getRegistryVideoDepth();
    resolution = new String(NWRegInfo.getRegistryVideoResolution());
    refreshRate = NWRegInfo.getRegistryVideoRefreshRate();

    String tmp = NWRegInfo.getRegistryVideoVersion();
    if(tmp == null)
      wasPresent = false;
    else
      wasPresent = true;
  }

  public XSetupVideoReg(String card, String resolution, int depth,
                        int refreshRate, String monitor)
  {
    // Applies the defaults and the version check first, so the assignments below replace the
    // default card, depth, rate and monitor.
    this(resolution);
    this.card = card;
    this.depth = depth;
    this.refreshRate = refreshRate;
    this.monitor = monitor;
    saveVideoRegistry();
    wasPresent = true;
  }

  public XSetupVideoReg(String resolution)
  {
    setVideoDefault();
    this.resolution = resolution;

    String tmp = NWRegInfo.getRegistryVideoVersion();
    if(tmp == null)
      wasPresent = false;
    else
      wasPresent = true;
  } 
  
  public boolean wasPresent()
  {
    return wasPresent;
  }

  public void setVideoDefault()
  {
    card = "Super VGA";
    depth = 8;
    resolution = "800x600";
    refreshRate = 60;
    monitor = "sony/17sf.vda";
  }

  public String getVideoDriver()
  {
    return card;
  }

  public String getMonitor()
  {
    return monitor;
  }

  /**
   * Stored as an int but returned as a decimal string, so a depth of 8 gives "8".
   */
  public String getDepth()
  {
    return Integer.toString(depth);
  }

  public String getResolution()
  {
    return resolution;
  }

  public String getRefreshRate()
  {
    return Integer.toString(refreshRate);
  }

  public void setVideoDriver(String card)
  {
    this.card = card;
  }

  public void setDepth(int depth)
  {
    this.depth = depth;
  }

  public void setResolution(String res)
  {
    this.resolution = res;
  }

  public void setRefreshRate(int hz)
  {
    this.refreshRate = hz;
  }

  public void setMonitor(String mon)
  {
    this.monitor = mon;
  }

  public void saveVideoRegistry()
  {
    NWRegInfo.setRegistryVideoCard(card);
    NWRegInfo.setRegistryVideoDepth(depth);
    NWRegInfo.setRegistryVideoResolution(resolution);
    NWRegInfo.setRegistryVideoRefreshRate(refreshRate);
    NWRegInfo.setRegistryVideoMonitor(monitor);
  }
}
