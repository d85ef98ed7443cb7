/**
 * Holds the mouse settings (protocol, device, three-button emulation and mouseless flag) and moves
 * them to and from the NWRegInfo registry. The no-argument constructor loads the stored values and
 * records whether a mouse version exists. The other constructor takes the caller's values and
 * writes them at once only when no version is stored. Later changes persist only through
 * saveRegistry.
 */
public class XSetupMouseReg
{

    String protocol;
    String device;
    int emulate;
    int mouseless;
    /**
     * True unless the loading constructor found no stored mouse version; the value-taking
     * constructor always sets it true.
     */
    boolean wasPresent;

    public XSetupMouseReg(String protocol, String device, boolean emulate3Btn, boolean mouseless)
    {
        setProtocol(protocol);
        setDevice(device);
        setEmulate(emulate3Btn);
        setMouseless(mouseless);
        // When a version already exists, nothing is written here, so the caller must call
        // saveRegistry to overwrite it.
        if(NWRegInfo.getRegistryMouseVersion() == null)
        // Create registry values if no mouse version is stored yet.
        {
            saveRegistry();
        }
        wasPresent = true;
    }

    public XSetupMouseReg()
    {
        // A null protocol or device from the registry makes this constructor throw
        // NullPointerException.
        protocol = new String(NWRegInfo.getRegistryMouseProtocol());
        device = new String(NWRegInfo.getRegistryMouseDevice());
        emulate = NWRegInfo.getRegistryMouseEmulate3Btns();
        mouseless = NWRegInfo.getRegistryMouseMouseless();
        String mouseVersion = NWRegInfo.getRegistryMouseVersion();
        wasPresent = true;
        if(mouseVersion == null)
        {
            wasPresent = false;
        }
    }

    public boolean wasPresent(){
        return wasPresent;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public String getDevice()
    {
        return device;
    }

    public boolean getEmulate3Buttons()
    {
        // Any nonzero stored value reads as true, not just 1.
        if(emulate == 0)
            return false;
        return true;
    }

    public boolean getMouseless()
    {
        if(mouseless == 0)
            return false;
        return true;
    }

    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public void setDevice(String device)
    {
        this.device = device;
    }

    public void setEmulate(boolean emulate3Btn)
    {
        // Kept as 1 or 0 because saveRegistry passes this int straight to the registry.
        if(emulate3Btn)
            emulate = 1;
        else
            emulate = 0;
    }

    public void setMouseless(boolean mouseless)
    {
        if(mouseless)
            this.mouseless = 1;
        else
            this.mouseless = 0;
    }

    public void saveRegistry()
    {
        NWRegInfo.setRegistryMouseProtocol(protocol);
        NWRegInfo.setRegistryMouseDevice(device);
        NWRegInfo.setRegistryMouseEmulate3Btns(emulate);
        NWRegInfo.setRegistryMouseMouseless(mouseless);
    }

}
