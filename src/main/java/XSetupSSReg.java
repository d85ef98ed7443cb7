/**
 * Holds the screen saver and power-management settings read from the registry through NWRegInfo,
 * lets the caller change them, and writes the four values back with saveSSRegistry. The two
 * switches are kept as 0/1 ints and exposed as booleans. When no version value is found, defaults
 * replace what was read.
 */
public class XSetupSSReg
{
  int disableSS;
  int ssMinutes;
  int usePM;
  int pmMinutes;
  boolean wasPresent;

  public XSetupSSReg()
  {
    disableSS = NWRegInfo.getRegistrySSDisable();
    ssMinutes = NWRegInfo.getRegistrySSMinutes();
    usePM = NWRegInfo.getRegistrySSUsePM();
    pmMinutes = NWRegInfo.getRegistrySSPMMinutes();

    // A null version means the settings were never stored, so the values read above are
    // overwritten by the defaults.
    String tmp = NWRegInfo.getRegistrySSVersion();
    if(tmp == null)
    {
      wasPresent = false;
      setSSDefault();
    }
    else
      wasPresent = true;
  }

  public boolean wasPresent()
  {
    return wasPresent;
  }

  public void setSSDefault()
  {
    // Defaults: saver enabled after 10 minutes, power management off with a 20 minute timeout.
    disableSS = 0;
    ssMinutes = 10;
    usePM = 0;
    pmMinutes = 20;
  }

  public boolean getDisableSS()
  {
    // Any nonzero stored value counts as disabled, not just 1.
    return disableSS != 0;
  }

  public int getSSMinutes()
  {
    return ssMinutes;
  }

  public boolean getUsePM()
  {
    return usePM != 0;
  }

  public int getPMMinutes()
  {
    return pmMinutes;
  }

  public void setDisableSS(boolean disable)
  {
    disableSS = disable ? 1 : 0;
  }

  public void setSSMinutes(int minutes)
  {
    ssMinutes = minutes;
  }

  public void setUsePM(boolean use)
  {
    usePM = use ? 1 : 0;
  }

  public void setPMMinutes(int minutes)
  {
    pmMinutes = minutes;
  }

  /**
   * Writes only these four values; the version value is not written here.
   */
  public void saveSSRegistry()
  {
    NWRegInfo.setRegistrySSDisable(disableSS);
    NWRegInfo.setRegistrySSMinutes(ssMinutes);
    NWRegInfo.setRegistrySSUsePM(usePM);
    NWRegInfo.setRegistrySSPMMinutes(pmMinutes);
  }
}
