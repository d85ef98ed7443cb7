/**
 * Field values come from the native VesaGetModeInfo; the accessors below only read them.
 */
class ModeInfo {
	static final short VESA_256_COLORS = 0x08;
	
        // public VESA information
	short ModeAttributes;
	byte WinAAttributes;
	byte WinBAttributes;
	short WinGranularity;
	short WinSize;
	short WinASegment;
	short WinBSegment;
	int WinFuncPtr;
	short BytesPerScanLine;

	short XResolution;
	short YResolution;
	byte XCharSize;
	byte YCharSize;
	byte NumberOfPlanes;
	byte BitsPerPixel;
	byte NumberOfBanks;
	byte MemoryModel;
	byte BankSize;
	byte NumberOfImagePages;
	byte res1;
	
	// Direct color fields 
	byte RedMaskSize;
	byte RedFieldPosition;  
	byte GreenMaskSize;
	byte GreenFieldPosition;  
	byte BlueMaskSize;
	byte BlueFieldPosition;  
	byte RsvdMaskSize;
	byte RsvdFieldPosition;
	byte DirectColorModeInfo;
	
	long PhysBasePtr; // physical address of LINEAR buffer
	long OffScreenMemOffset; // pointer to offscreen memory 
	short OffScreenMemSize;	    // amount of offscreen memory
	
	short LinBytesPerScanLine;	/* bytes per scan line for linear modes 	*/
	byte BnkNumberOfImagePages;	/* number of images for banked modes	*/
	byte LinNumberOfImagePages;	/* number of images for linear modes	*/
	byte LinRedMaskSize;			/* size of direct color red mask (linear modes) */
	byte LinRedFieldPosition;    /* bit pos of lsb of red mask (linear modes) */
	byte LinGreenMaskSize;		/* size of direct color green mask (linear modes)*/
	byte LinGreenFieldPosition;  /* bit pos of lsb of green mask (linear modes) */
	byte LinBlueMaskSize;		/* size of direct color blue mask (linear modes)*/
	byte LinBlueFieldPosition;   /* bit pos of lsb of blue mask (linear modes) */
	byte LinRsvdMaskSize;		/* size of direct color reserved mask (linear modes)*/
	byte LinRsvdFieldPosition;   /* bit pos of lsb of reserved mask (linear modes) */
    
    // padding
    byte []res2;


	/**
	 * Bit 0 of ModeAttributes; IsHWSupport tests only this bit.
	 */
	static short VESA_HW_SUPPORTS_MODE = 0x0001;

    
  // Function(s) to acquire video modes
    native int VesaGetModeInfo(int vesaMode);
	
	
  public ModeInfo() {
  	// Only the no-argument constructor allocates res2; ModeInfo(int) leaves it null.
  	res2 = new byte[256];
  }

  public ModeInfo(int vesaMode) {
		// Get Mode Info
		VesaGetModeInfo (vesaMode);
  }
  
  /**
   * Returns the native call's result code unchanged, so callers must check it.
   */
  public int GetModeInfo(int vesaMode) {
		// Get Mode Info
		return (VesaGetModeInfo (vesaMode));
	}
  
  public boolean Is256Color() {
  	// A short of 8 is compared with the byte after widening, so this means exactly 8 bits per
  	// pixel.
  	if (BitsPerPixel == VESA_256_COLORS) return true;
  	else
  		return false;
  }
  
  public boolean IsTrueColor() {
  	if (BitsPerPixel == 24) return true;
  	else
  		return false;
  }
  
  public boolean IsHWSupport() {
  	if ((ModeAttributes & VESA_HW_SUPPORTS_MODE) != 0)
  		return true;
  	else
  		return false;
  }
  
  public int GetWidth() {
  	// The short widens with its sign, so a stored 0x8000 comes back as -32768.
  	return XResolution;
  }

  public int GetHeight() {
  	return YResolution;
  }

  public int GetBitsPerPixel() {
  	// The byte widens with its sign, so values above 127 come back negative.
  	return BitsPerPixel;
  }
}
