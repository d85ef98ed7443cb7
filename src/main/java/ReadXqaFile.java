import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 *  Reads the Board File <BOARDNAME>.xqa and stores all 
 *  the data into Visual objects.<br>
 *  It provides the list of depths supported by the 
 *  board and for a specific depth, the resolutions 
 *  supported.
 */

public class ReadXqaFile implements XSetupPath {
    
    private BufferedReader xqaBufferReader;
    private String currentLine;

    private String vendor;
    private String board;
    private String graphicsChip;
    private String ramdac;
    private String videoMemory;
    private String numofColors;
    private Vector resolutions;
    private Vector visualChoices;

    private static final String ADAPTERINFO_ = "adapter_info";
    private static final String VISUAL_ = "visual";
    private static final String RESOLUTIONS_ = "resolutions";
    private static final String NUMBER_OF_COLORS_ = "numberofcolors";
    /**
     * Pairs of {number of colors, bits per pixel}, where each count is 2 to the power of its bits,
     * e.g. 256 = 2^8. Visuals matching none of these pairs are ignored by getDepths and
     * getResolutions().
     */
    int colorChoices[][] = { {16, 4}, {256, 8}, {65536, 16}, {16777216, 24} };

    // Read the board file
    public boolean readXqaFile (String f){
	// Returns false if the file is missing, has no section header, or reading fails. Each call
	// clears the visuals and resolutions of an earlier read.
	String path = XSetup.javaHome+"nwgfx/ace/boards/"+f;
        boolean b;
	InputStreamReader xqaFile;
	resolutions = new Vector ();
	visualChoices = new Vector ();

	try{
	    xqaFile = new FileReader(path);
	}catch(FileNotFoundException e) {
	    // No such file
	    return false;
	}
	// Read the file
	xqaBufferReader = new BufferedReader(xqaFile);
	try {
	    // Skip to the first section, ignoring comments
	    do {
		// Skips to the first line with "[" and no "//"; a header carrying "//" is skipped as well.
		currentLine = xqaBufferReader.readLine();
		if (currentLine == null) {
		    // End of file reached before any section
		    xqaBufferReader.close();
		    xqaFile.close();
		    return false;
		}
	    } while (currentLine.indexOf("//") != -1 || currentLine.indexOf("[") == -1);
	    // We have found a section. Each section is delimited
	    // by []. Keep reading sections until one reports the end.
	    do{
		// Get the section Name.
		// If the section is either adapter info or 
		// visual then we process
		// otherwise we just ignore
		String temp = new StringTokenizer(currentLine, "\t []", false).nextToken();
		// Section names are matched case-insensitively. Every section reader stops on the next
		// header and leaves it in currentLine. At end of file it returns false, which ends this
		// loop.
		if (temp.toLowerCase().equals(ADAPTERINFO_)){
		    b = readAdapterInfoSection();
		} else if (temp.toLowerCase().equals(VISUAL_)){
		    b = readVisualSection();
		} else { // Other than adapter info and visual we don't process
		    b = readNotRequiredSectionAndIgnore();
		}

	    }while(b != false);
	    xqaFile.close();
	    xqaBufferReader.close();
	}catch (IOException e) {
	    try {
		xqaFile.close();
		xqaBufferReader.close();
	    } catch (IOException ex) {}
	    return false;
	}
	return true;
    }
    // This is special section we have to read items including sections nested within it.
    // The top level section name is an item and within it there is a subsection name
    // which we have to treat as one item. So we handled this.
    private boolean readVisualSection()throws IOException {
	// The Visual is added before its fields are read, so a visual section with no fields still
	// counts.
	boolean b;
        String bitsperpixel = "bitsperpixel";
        String numberofcolors = "numberofcolors";
	// first read the top level item
	Visual v = new Visual();
	visualChoices.addElement(v);
        while(true){
	    currentLine = xqaBufferReader.readLine();
            if (currentLine == null) {
                // If this is the end of the file then quit.
                return false;
            }
            if (currentLine.indexOf("[") != -1) {
		// In the visual section its possible to get another section name.
		// In this case the top level item is totally read and we have to
		// process the sub section item
		String s = new StringTokenizer(currentLine, "\t []", false).nextToken();
		// A resolutions subsection ends the visual; any other header ends it without resolutions.
		if ( s.toLowerCase().equals(RESOLUTIONS_)) {
		    // read the sub section
		    b = readResolutionsSection();
		    // add to visual object
		    v.resolutions(resolutions);
		    // The shared list is emptied after being handed to the visual, so the next resolutions
		    // subsection starts empty.
		    resolutions.removeAllElements();
		    return b;
		} else {
		    // another section: the visual is read
		    return true;
		}
	    }
	    // The value is the token after the key; a key with no value throws NoSuchElementException.
	    StringTokenizer aToken = new StringTokenizer(currentLine, " ,;\t=\"", false);
	    if(aToken.hasMoreTokens()) {                                                
		String token = aToken.nextToken();
		if ( (token.toLowerCase()).compareTo(bitsperpixel) == 0){
		    v.setBitsPerPixel(aToken.nextToken());
		} else if( (token.toLowerCase()).compareTo(numberofcolors) == 0){
		    v.setNumberOfColors(aToken.nextToken());
		}
	    } 
	}
    }
    /**
     * Vendor and board keep the text between the first pair of double quotes, spaces included. The
     * other fields keep only the first token of their value. The local name strings shadow the
     * fields, hence this.
     */
    private boolean readAdapterInfoSection() throws IOException{
	// Cache the names here.
	String vendor = "vendor";
	String board = "board";
	String graphicschip = "graphicschip";
	String ramdac = "ramdac";
	String videomemory = "videomemory";
	while(true){
            currentLine = xqaBufferReader.readLine();
            if (currentLine == null) 
                return false;
            if (currentLine.indexOf("[") != -1) 
                return true;
	    StringTokenizer aToken = new StringTokenizer(currentLine, " ,;\t=\"", false);
	    if(aToken.hasMoreTokens()) {                                                
		String token = aToken.nextToken();
		if( (token.toLowerCase()).compareTo(vendor) == 0){
		    if (aToken.hasMoreTokens()) 
			this.vendor = currentLine.split("\"")[1];
		}else if( (token.toLowerCase()).compareTo(board) == 0){
		    if (aToken.hasMoreTokens()) 
			this.board = currentLine.split("\"")[1];
		}else if( (token.toLowerCase()).compareTo(graphicschip) == 0){
		    this.graphicsChip = aToken.nextToken();
		}else if( (token.toLowerCase()).compareTo(ramdac) == 0){
		    this.ramdac = aToken.nextToken();
		}else if( (token.toLowerCase()).compareTo(videomemory) == 0){
		    // For example, "4096" is stored as "4096K".
		    this.videoMemory = aToken.nextToken() + "K";
		}
	    }
	}
    }
    
    /**
     * Only the first token of each line is kept, so "640x480, 800x600" on one line adds just
     * "640x480".
     */
    private boolean readResolutionsSection() throws IOException{
	while(true){
	    currentLine = xqaBufferReader.readLine();
            if (currentLine == null) {
                // If this is the end of the file then quit.
                return false;
            }
            if (currentLine.indexOf("[") != -1) {
                // The sub section completed we should be back to the original now.
                return true;
            }
	    StringTokenizer aToken = new StringTokenizer(currentLine, " ,;\"\t", false);
	    if(aToken.hasMoreTokens()) {
		String token = aToken.nextToken();
		resolutions.addElement(token);
	    }
	}
    }

    public void printData(){
	System.out.println("Xqa File Data in Xqa Object");
	System.out.println("==========================================");
	System.out.println("numofColors :"+numofColors);
	System.out.println("RESOLUTIONS_ :");
	Enumeration resList = resolutions.elements();
	while(resList.hasMoreElements()){
	    String res = (String)resList.nextElement();
	    System.out.println(res);
	}
    }

    /**
     * Ordered by depth (4, 8, 16, 24) regardless of file order. A depth is added once per matching
     * visual, so two visuals with the same pair give duplicates.
     */
    public Vector getDepths(){
        Vector depths = new Vector();
              for (int i=0; i < colorChoices.length; i++) {
                for (int v=0; v < visualChoices.size(); v++) {
                  Visual visual = (Visual) visualChoices.elementAt(v);
                  int colors = visual.getNumberOfColors();
                  int bpp = visual.getBitsPerPixel();
                  if ( (colors == colorChoices[i][0]) && (bpp == colorChoices[i][1]) ) {
                      depths.addElement (String.valueOf(colorChoices[i][1]));
                    }
                }
            }
	return depths;
    }

    /**
     * The union of the resolutions of matching visuals, in first-seen order and without repeats.
     */
    public Vector getResolutions() {
         Vector resolutions = new Vector();
              for (int v=0; v<visualChoices.size(); v++) {
                 Visual visual = (Visual) visualChoices.elementAt(v);
                  int colors = visual.getNumberOfColors();
                  int bpp = visual.getBitsPerPixel();
                      for (int c=0; c < colorChoices.length; c++) {
                          if (colors == colorChoices[c][0] && bpp == colorChoices[c][1]) {
                             Vector res = visual.getResolutions();
                             for (int i=0; i < res.size(); i++){
                                  // Only add it if it wasn't added yet
                                  Object obj = res.elementAt(i);
                                  if (!resolutions.contains (obj) ){
                                      resolutions.addElement(obj);
                                  }
                             }
                             break;
                           }
                      }
                }

	return resolutions;
    }

   /**
    * Returns the resolutions of the first visual whose bits per pixel equal b, without checking
    * its color count, or null if none matches. A non-numeric b throws NumberFormatException.
    */
   public Vector getResolutions(String b) {
       for (int v=0; v<visualChoices.size(); v++) {
           Visual visual = (Visual) visualChoices.elementAt(v);
            int bpp = visual.getBitsPerPixel();
            if (Integer.parseInt(b) == bpp) {
		return visual.getResolutions();
	    }
       }
       return null;
   }

    public String getXqaVendor() {
        return vendor;
    }
    public String getXqaBoard() {
        return board;
    }
    public String getXqaGraphicsChip() {
        return graphicsChip;
    }
    public String getXqaRamDac() {
        return ramdac;
    }
    public String getXqaVideoMemory() {
        return videoMemory;
    }

    /**
     * Consumes lines up to the next header and leaves that header in currentLine.
     */
    private boolean readNotRequiredSectionAndIgnore() 
	throws IOException {
        while(true) {
            currentLine = xqaBufferReader.readLine();
            if (currentLine == null) {
                // If this is the end of the file then quit.
                return false;
            }
            if (currentLine.indexOf("[") != -1) {
                break;
            }
        } 
        return true;
    }
    public void print() {
        System.out.println("Visual cnt: "+ visualChoices.size());
        Visual v;
       for (int i=0; i<visualChoices.size(); i++){
            v = (Visual)visualChoices.elementAt(i);
	    // Pauses half a second before each visual; an interruption only skips that pause.
	    try{ Thread.sleep(500);}catch(InterruptedException e){}
            v.print();
        }
    }
}
