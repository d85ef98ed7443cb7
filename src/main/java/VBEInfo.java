/**
 * Holds VESA BIOS Extension controller data that the native GetVBEInfo fills in during
 * construction. A nonzero return marks the card as not VESA-capable, after which the getters
 * return fallbacks, a localized string or 0, instead of the fields. The arrays are allocated
 * before the native call. modeNumberCnt sets how many modeTable entries GetModeNumberCnt reports
 * and PrintInfo lists.
 */
class VBEInfo
{

	native int GetVBEInfo();

	byte[] VESASignature;
	short VESAVersion;
	String OemString;
	long Capabilities;
	short TotalMemory;
 	short OemSoftwareRev;
	String OemVendorName;
    String OemProductName;
    String OemProductRev;
    byte[] videoBIOS;
    short[] modeTable;
    int modeNumberCnt;
    boolean isVesa;

	public VBEInfo()
	{
	    VESASignature = new byte[4];
	    videoBIOS = new byte[1000];
	    modeTable = new short[512];
	    modeTable[0] = -1;
	    modeNumberCnt = 0;
	    isVesa = true;
	    if(GetVBEInfo() != 0)
	        isVesa = false;
	}

	public byte[] GetVideoBIOS(){
		return videoBIOS;
	}

	public boolean IsVideoCardVesa(){
		return isVesa;
	}

	public String OEMString(){
		if(isVesa)
			return new String(OemString);
		return XSetup.I18nObj.getI18nStr("Vesa Unsupported");
	}

	public int GetMemSize()
	{
		// Shifting by 16 multiplies by 65536, the 64 KB block size VBE uses for TotalMemory. For
		// example, 64 blocks give 4194304 bytes.
		if(isVesa)
			return (TotalMemory << 16);
		return 0;
	}

	public String GetVesaVersion()
	{
		if(isVesa)
		{
		    // The major version sits in the high byte and the minor in the low byte, so 0x102
		    // reads as 1.02. Any value not listed falls back to Unknown.
		    if(VESAVersion == 0x100)
		        return "1.00";
		    if(VESAVersion == 0x101)
		        return "1.01";
		    if(VESAVersion == 0x102)
		        return "1.02";
		    if(VESAVersion == 0x200)
		        return "2.00";
		    if(VESAVersion == 0x300)
		        return "3.00";
		    return XSetup.I18nObj.getI18nStr("Unknown");
		}
		return XSetup.I18nObj.getI18nStr("Unknown");
	}

    public void PrintInfo()
    {
        System.out.println(" VESASignature =" + VESASignature);
        System.out.println(" VESAVersion =" + VESAVersion);
        System.out.println(" OemString = " +  OemString);
        System.out.println(" TotalMemory blocks = "  + TotalMemory);
        System.out.println(" Available Modes: " + modeNumberCnt);
        for(int i = 0; i < modeNumberCnt; i++)
            System.out.println(" 0x" + modeTable[i] + ", ");
    }

    public int GetModeNumber(int cnt)
    {
        if(cnt > modeNumberCnt)
            return 0;
        return modeTable[cnt];
    }

    public int GetModeNumberCnt()
    {
        return modeNumberCnt;
    }

}
