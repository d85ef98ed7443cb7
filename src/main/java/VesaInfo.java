/*
 * Wraps native VESA calls and a VBEInfo so callers can list the resolutions the card supports in
 * hardware and show a test pattern for a chosen size. The constructor records the current mode
 * number and seeds supportedResList with four allowed sizes at 8 and 24 bits, each with mode
 * number -1. GetResolutionList writes real mode numbers into the matching seeded entries.
 * GetCurrentResolution and GetCurrentDepth look up currentMode by those numbers.
 */
import java.util.Vector;

public class VesaInfo{

    Vector supportedResList;
    VBEInfo vbeInfo;
    int currentMode;

    native int SetVESATestScreen();
    native int DestroyVESATestScreen();
    native int SetVESAVideoMode(int modeNumber);
    native int SetVESATestPattern(int xRes, int yRes, int colorDepth);
    native int GetCurrentVesaMode();
    native int RemoveXSERVRCFile();
    native int NativeRestartGUI();

    public VesaInfo(){
        // Width and height pairs ended by a zero char and read two at a time. Four sizes at two
        // depths give 8 seeded entries.
        char[] validRes = {640, 480, 800, 600, 1024, 768, 1280, 1024, '\0', '\0'};
        supportedResList = new Vector();

		vbeInfo = new VBEInfo();
		// 0x12 is the mode number this class pairs with 640x480 at 4 bits. It stays in place when
		// VESA is unavailable.
		currentMode = 0x12;
		if(IsVesaAvailable())
		    currentMode = GetCurrentVesaMode();

		for(int i = 0; validRes[i] != '\0'; i += 2)
		{
            ResObject tmpObj = new ResObject();
            tmpObj.height = validRes[i + 1];
            tmpObj.width = validRes[i];
            tmpObj.depth = 8;
            tmpObj.modeNumber = -1;
            supportedResList.addElement(tmpObj);

            ResObject tmpObj1 = new ResObject();
            tmpObj1.height = validRes[i + 1];
            tmpObj1.width = validRes[i];
            tmpObj1.depth = 24;
            tmpObj1.modeNumber = -1;
            supportedResList.addElement(tmpObj1);
		}
    }

    public byte[] GetVideoBIOS(){
        return vbeInfo.GetVideoBIOS();
    }

    public boolean IsVesaAvailable(){
        return vbeInfo.IsVideoCardVesa();
    }

    public void DestroyXservrc()
    {
        RemoveXSERVRCFile();
    }

    /**
     * The native call reports success with 0.
     */
    public boolean RestartGUI()
    {
        if(NativeRestartGUI() == 0)
            return true;
        return false;
    }

    public String GetOEMString(){
        return vbeInfo.OEMString();
    }

    public int GetMemSize(){
        return vbeInfo.GetMemSize();
    }

    public String GetVesaVersion(){
        return vbeInfo.GetVesaVersion();
    }

    /**
     * Returns true at the first listed mode that reports 24 bits per pixel with hardware support.
     * The single ModeInfo is reused for each query.
     */
    public boolean IsTrueColorValid(){
        int numModes = vbeInfo.GetModeNumberCnt();
        ModeInfo modeInfo = new ModeInfo();
        for(int i = 0; i < numModes; i++){
            modeInfo.GetModeInfo(vbeInfo.GetModeNumber(i));
            if(modeInfo.GetBitsPerPixel() == 24){
                if(modeInfo.IsHWSupport() == true)
                    return true;
            }
        }
        return false;
    }

    /**
     * The list always starts with the 640x480, 4-bit entry. It then adds each hardware-supported
     * mode of the requested depth that ResObject.equals matches to a seeded entry and that is no
     * wider than horizontalDisplay. As a side effect, the matched seeded entry takes that mode
     * number. With colorDepth 24 and horizontalDisplay 1024, 1024x768 is kept and 1280x1024 is
     * dropped.
     */
    public Vector GetResolutionList(int colorDepth, int horizontalDisplay){
        Vector resList = new Vector();
        //4 bpp  640x480
        resList.addElement(new ResObject(640, 480, 4, 0x12));
        int numModes = vbeInfo.GetModeNumberCnt();
        ModeInfo modeInfo = new ModeInfo();
        for(int i = 0; i < numModes; i++){
            int modeNumber = vbeInfo.GetModeNumber(i);
            modeInfo.GetModeInfo(modeNumber);

            if(modeInfo.GetBitsPerPixel() == colorDepth)
                if(modeInfo.IsHWSupport() == true)
                   {
                        ResObject resObj = new ResObject();
                        resObj.height = modeInfo.GetHeight();
                        resObj.width = modeInfo.GetWidth();
                        resObj.depth = modeInfo.GetBitsPerPixel();
                        resObj.modeNumber = modeNumber;

                       for(int j = 0; j < supportedResList.size(); j++)
                       {
                            ResObject resObj2 = (ResObject)supportedResList.elementAt(j);
                            if(resObj.equals(resObj2))
                            {
                                if(resObj.width <= horizontalDisplay)
                                {
                                    resObj2.modeNumber = modeNumber;
	                                resList.addElement(resObj);
	                            }
	                        }
       }
                   }
        }
        // The first entry stays first. The rest are moved over by repeated minimum-width
        // selection. Because the test uses <=, a tie picks the later element, so widths 800, 640,
        // 800 come out as 640, then the second 800, then the first.
        Vector resortedList = new Vector();
        resortedList.addElement(resList.elementAt(0));      /* copy in first */
        resList.removeElementAt(0);

 		int minWidth;
		int index;
		while(true)
		{
		    int j;
		    minWidth = 65535;
		    index = 0;
		    for(j = 0; j < resList.size(); j++)
		    {
		        ResObject resObj = (ResObject)resList.elementAt(j);
		        if(resObj.GetWidth() <= minWidth)
		        {
		            index = j;
		            minWidth = resObj.GetWidth();
		        }
		    }

		    // The loop ends once a scan leaves minWidth at its start value of 65535, as happens
		    // when resList is empty.
		    if(minWidth == 65535)
		        break;

		    resortedList.addElement(resList.elementAt(index));
		    resList.removeElementAt(index);
		}

        return resortedList;
    }

    /**
     * Returns a new object that defaults to 640x480 at 4 bits with mode 0x12. It copies the first
     * seeded entry whose mode number equals currentMode.
     */
    public ResObject GetCurrentResolution(){
        /* assume standard VGA screen */
        ResObject resObj = new ResObject();
        resObj.SetWidth(640);
        resObj.SetHeight(480);
        resObj.SetDepth(4);
        resObj.SetModeNumber(0x12);
        for(int i = 0; i < supportedResList.size(); i++)
        {
            ResObject localObj = (ResObject)supportedResList.elementAt(i);
            if(localObj.modeNumber == currentMode)
            {
                resObj.SetWidth(localObj.GetWidth());
                resObj.SetHeight(localObj.GetHeight());
                resObj.SetDepth((localObj.GetDepth()));
                resObj.SetModeNumber(localObj.GetModeNumber());
                break;
            }
        }
        return resObj;
    }

    /**
     * Returns 0 when no seeded entry carries currentMode.
     */
    public int GetCurrentDepth()
    {
        for(int i = 0; i < supportedResList.size(); i++)
        {
            ResObject localObj = (ResObject)supportedResList.elementAt(i);
            if(localObj.modeNumber == currentMode)
                return localObj.GetDepth();
        }
        return 0;
    }

    /**
     * Opens the native test screen, draws the pattern for the given size and depth, and closes it.
     * The native results are not checked, and the mode itself is not switched.
     */
    public boolean SetResolution(ResObject resObj){
        int modeWidth = resObj.GetWidth();
        int modeHeight = resObj.GetHeight();
        int modeDepth = resObj.GetDepth();
        SetVESATestScreen();
        SetVESATestPattern(modeWidth, modeHeight, modeDepth);
        DestroyVESATestScreen();
        return true;
    }

    /**
     * Runs the same sequence as the ResObject overload, with the values passed in directly.
     */
    public boolean SetResolution(int modeWidth, int modeHeight, int modeDepth){
        SetVESATestScreen();
        SetVESATestPattern(modeWidth, modeHeight, modeDepth);
        DestroyVESATestScreen();
        return true;
    }
}
