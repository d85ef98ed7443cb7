/*
 * Reads a monitor description file and collects the screen resolutions it supports, each paired
 * with a list of refresh-rate strings. readVdaFile scans for horizontal and vertical frequency
 * limits. If an [ESTABLISHED_TIMINGS] header appears, the lines after it fill Resolutions and
 * RefreshRates directly; otherwise the Xtimings file is parsed into VDATiming objects filtered by
 * those limits and then grouped. Resolutions and RefreshRates are parallel: the rate vector for
 * element i of Resolutions sits in RefreshRates[i]. The query methods read that shared state, so
 * readVdaFile must run first.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 *  Instances of this class read the monitor's VDA file and get all the supported resolutions
 *  and respective refresh rates.
 */  
public class ReadVdaFile implements XSetupPath{
    /**
     * Shared with readEstablishedTimingsSection, which keeps reading from the same reader after
     * the header line.
     */
    private BufferedReader br;
    /**
     * Holds the last line read and is reused as scratch by each reading method.
     */
    private String line;
    /**
     * Size of RefreshRates, which is indexed by resolution position, so it bounds how many
     * distinct resolutions can be stored.
     */
    private static final int MAX_REFRESH_RATES = 20;
    private Vector RefreshRates[];
    private Vector Resolutions;
    private Vector timings;
    /**
     * Frequency limits in the form getInteger returns; readXTimingFile widens them by 5% to filter
     * timings, so they must be read before it runs.
     */
    int minV, maxV, minH, maxH;
    /**
     * A preadjusted timing is kept only if its name contains one of these.
     */
    static final String resolutionsArray[] = {"640x480", "800x600", "1024x768", "1152x864", "1280x1024", "1600x1200"};
    /**
     * Rate strings a timing must match exactly to be kept; "Interlaced" matches what VDATiming
     * stores for interlaced names.
     */
    String refreshChoices[] = {"43", "56", "60", "65", "70", "72", "75", "85", "Interlaced"};
    String vdaFilePath;
    String xtimingFilePath;
    public ReadVdaFile() {
	// Paths are joined by plain concatenation, so javaHome needs a trailing separator.
	vdaFilePath = XSetup.javaHome+"nwgfx/ace/monitors/";
	xtimingFilePath = XSetup.javaHome + "nwgfx/ace/etc/";
    }
    public ReadVdaFile(String filePath) {
	vdaFilePath = filePath;
	xtimingFilePath = filePath;
    }
    /**
     * Returns false when the file cannot be opened or reading fails; each call replaces
     * Resolutions and RefreshRates.
     */
    public boolean readVdaFile (String fName) {
	InputStreamReader fr;
	RefreshRates = new Vector[MAX_REFRESH_RATES];
	Resolutions = new Vector();
	String vdaPath = vdaFilePath+fName;
	try {
	    fr = new FileReader (vdaPath);
	} catch (FileNotFoundException fnfe) {
	    return false;
	}
	br = new BufferedReader (fr);
	try {
	    while (true) {
		line = br.readLine();
		if (line == null) break;
		// Get the monitor frequencies
		if (line.indexOf ("MinHorFrequency") != -1) {
		    minH = getInteger(line);
		}
		if (line.indexOf ("MaxHorFrequency") != -1) {
		    maxH = getInteger(line);
		}
		if (line.indexOf ("MinVerFrequency") != -1) {
		    minV = getInteger(line);
		}
		if (line.indexOf ("MaxVerFrequency") != -1) {
		    maxV = getInteger(line);
		}
		// Get the details from the Established Timings section
		if (line.indexOf ("[ESTABLISHED_TIMINGS]") != -1) {
		    readEstablishedTimingsSection();
		    // Returns at once, so lines after the section are not scanned for frequencies and the
		    // Xtimings file is not read; timings keeps its earlier value.
		    br.close();
		    fr.close();
		    return true;
		}
	    }
	    br.close();
	    fr.close();
	    // Reached only when no established-timings header was found; the frequency limits gathered
	    // above filter the Xtimings entries.
	    readXTimingFile();
	    getResolutionsFromTimings(timings);
	    return true;
	} catch (IOException ioe) {
	    try {
		br.close();
		fr.close();
	    } catch (IOException ioexc) {}
	    return false;
	}
    }
    /**
     * Parses the value after '=' up to ';'. For "MinHorFrequency = 31.5;" the first token is the
     * key, nextToken(" ") yields "=", then " 31.5" is read up to ';' and trimmed to "31.5".
     * Decimal values come back times 1000, whole numbers unscaled.
     */
    public int getInteger (String line) {
	int pointPos;
	int intPart;
	StringTokenizer tok = new StringTokenizer(line, "=", false);
	String str;
	tok.nextToken();
	intPart = 0;
	tok.nextToken(" ");
	str = tok.nextToken(";");
	str = str.trim();
	if ((pointPos = str.indexOf(".")) != -1) {
	    intPart = Integer.parseInt(str.substring(0,pointPos));
	    intPart = intPart *1000;
	    // the fraction in thousandths
	    str = (str.substring(pointPos+1) + "000").substring(0, 3);
	    int fractPart = Integer.parseInt(str, 10);
	    // Rounds the fraction: 31.5 gives 31000 + 500 = 31500, 31.7 gives 32000, 31.2 gives 31000.
	    // Padding with "000" makes "5" read as 500 and cuts longer fractions to three digits.
	    if (fractPart > 500) {
		intPart = intPart + 1000;
	    } else if (fractPart == 500) {
		intPart = intPart + 500;
	    }
	    return intPart;
	} else {
	    return (Integer.parseInt(str, 10));
	}
    }
    /**
     * Returns the text between the first and second '=' untrimmed, so any leading space or quotes
     * stay in the value.
     */
    public String getString (String line) {
	String str;
	StringTokenizer tok = new StringTokenizer(line, "=", false);
	tok.nextToken();
	str = tok.nextToken();
	return str;
    }
    /**
     * One timing from the Xtimings file: the resolution name, the refresh rate text, the pixel
     * size and the two frequencies.
     */
    class VDATiming {
	String res;
	String refreshRate;
	int width;
	int height;
	int horz;
	int vert;
	/**
	 * For "640x480 @ 60Hz", res is "640x480"; switching delimiters to blanks yields "@", then
	 * reading up to 'H' gives " 60", trimmed to "60". Names containing "Interlaced" get that word
	 * as the rate.
	 */
	public VDATiming (String resStr, int w, int h, int horz, int vert) {
	    StringTokenizer tok = new StringTokenizer (resStr, " \t\"@", false);
	    if (tok.hasMoreTokens()) {
		res = tok.nextToken();
		if (resStr.indexOf("Interlaced") != -1) {
		    refreshRate = "Interlaced";
		} else {
		    String str = tok.nextToken ("\t ");
		    str = tok.nextToken ("H");
		    refreshRate = str.trim();
		}
	    }
	    this.width = w;
	    this.height = h;
	    this.horz = horz;
	    this.vert = vert;
	}
	public String getResolution() {
	    return res;
	}
	public String getRefreshRate() {
	    return refreshRate;
	}
	public int getHorizontal() {
	    return horz;
	}
	public int getVertical() {
	    return vert;
	}
	public void print() {
	    System.out.println ("VDATiming: " + res + " " + refreshRate + " " + width + " " + 
				height + " " + horz + " " + vert);
	}
    }
    /**
     * Groups timings by resolution while keeping Resolutions and RefreshRates parallel: a new
     * resolution is appended and takes the next index, and each rate is added to its resolution's
     * vector once.
     */
    public void getResolutionsFromTimings (Vector timings) {
	for (int i=0; i<timings.size(); i++) {
	    // Get the timing
	    boolean match = false;
	    int index = -1;
	    VDATiming timing = (VDATiming) timings.elementAt(i);
	    // Add the resolution
	    String resolution = timing.getResolution();
	    for (int j=0; j<Resolutions.size(); j++) {
		if (resolution.equals(Resolutions.elementAt(j))) {
		    match = true;
		    index = j;
		    break;
		}
	    }
	    if (match == false) {
		// the resolution is new, let's add it
		Resolutions.addElement(resolution);
		index = Resolutions.size() - 1;
	    }
	    // Add the refresh rate
	    if (RefreshRates[index] == null) {
		RefreshRates[index] = new Vector();
	    }
	    match = false;
	    String rate = timing.getRefreshRate();
	    for (int j=0; j<RefreshRates[index].size(); j++) {
		if (rate.equals(RefreshRates[index].elementAt(j))) {
		    match = true;
		    break;
		}
	    }
	    if (match == false) {
		// the refresh rate is new, let's add it
		RefreshRates[index].addElement(rate);
	    }
	}
    }
    /**
     * Rebuilds timings, always starting with a built-in 640x480 at 60 entry, which remains even if
     * the Xtimings file is missing.
     */
    public void readXTimingFile() {
	InputStreamReader xfile;
	String xPath = xtimingFilePath + "Xtimings";
	timings = new Vector();
	timings.addElement (new VDATiming ("640x480 @ 60Hz", 640, 480, 31000, 60000));
	try {
	    xfile = new FileReader (xPath);
	} catch (FileNotFoundException fnfe) {
	    System.out.println ("fnf: " + fnfe);
	    return;
	}
	BufferedReader xbr = new BufferedReader (xfile);
	try {
	    while (true) {
		line = xbr.readLine();
		if (line == null) break;
		// Get the details of each timing
		if (line.indexOf ("[PREADJUSTED_TIMING]") != -1) {
		    String resName = null;
		    int horz = 0, vert = 0;
		    int horzFreq = 0, vertFreq = 0;
		    // Read the timing
		    while (true) {
			line = xbr.readLine();
			// Fields of a block are read until the VerFrequency line, which closes it; the name,
			// pixels and HorFrequency kept from earlier lines of the same block are used there.
			if (line.indexOf("PreadjustedTimingName") != -1) {
			    resName = getString (line);
			} else if (line.indexOf("HorPixel") != -1) {
			    horz = getInteger(line);
			} else if (line.indexOf("VerPixel") != -1) {
			    vert = getInteger(line);
			} else if (line.indexOf("HorFrequency") != -1) {
			    horzFreq = getInteger(line);
			} else if (line.indexOf("VerFrequency") != -1) {
			    vertFreq = getInteger(line);
			    // Add the timing if it is supported
			    for (int k=0; k<resolutionsArray.length; k++) {
				if (resName.indexOf (resolutionsArray[k]) != -1) {
				    // Limits are widened by 5% with integer math: minH 31000 gives minHF 31000 -
				    // 1550 = 29450. Comparisons are strict, so a value exactly at a widened limit
				    // is rejected.
				    int tolerance = 5;
				    int minHF = minH - minH * tolerance /100;
				    int maxHF = maxH + maxH * tolerance /100;
				    int minVF = minV - minV * tolerance /100;
				    int maxVF = maxV + maxV * tolerance /100;
				    if ((minVF < vertFreq) && (maxVF > vertFreq) && (minHF < horzFreq) && (maxHF > horzFreq)) {
					VDATiming timing = new VDATiming (resName, horz, vert, horzFreq, vertFreq);
					// Only rates listed in refreshChoices are kept.
					for (int l=0; l<refreshChoices.length; l++) {
					    if (timing.getRefreshRate().equals (refreshChoices[l])) {
						timings.addElement (timing);
						break;
					    }
					}
				    }
				}
			    }
			    // go on to the next timing
			    break;
			}
		    }
		}
	    }
	    xbr.close();
	    xfile.close();
	} catch (IOException ioe) {
	    try {
		xbr.close();
		xfile.close();
	    } catch (IOException ioexc) {}
	}
    }
    /**
     * Reads lines after the header until end of file. With '@' and 'H' as delimiters, "640x480 @
     * 60Hz" yields "640x480" then "60". Lines with fewer than two tokens are skipped; if the first
     * line has fewer, nothing is stored.
     */
    private void readEstablishedTimingsSection() throws IOException {
	line = br.readLine();
	String resolution;
	int index = 0;
	StringTokenizer tok = new StringTokenizer(line, " \t\"@H", false);
	String resName, refreshRate;
	if (tok.countTokens() > 1) {
	    resName = tok.nextToken();
	    refreshRate = tok.nextToken();
	    resolution = resName;
	    Resolutions.addElement(resolution);
	    RefreshRates[index] = new Vector();
	    RefreshRates[index].addElement(refreshRate);
	} else {
	    return;
	}
	while (true) {
	    line = br.readLine();
	    if (line == null) return;
	    tok = new StringTokenizer(line, " \t\"@H", false);
	    if (tok.countTokens() > 1) {
		resName = tok.nextToken();
		refreshRate = tok.nextToken();
		// Grouping relies on equal resolutions being adjacent; a resolution reappearing later gets
		// a new entry and index.
		if (resolution.compareTo(resName) == 0) {
		    //same resolution, keep filling up the refresh vector
		    RefreshRates[index].addElement(refreshRate);	
		} else {
		    //move to the next resolution
		    index++;
		    resolution = resName;
		    Resolutions.addElement(resolution);
		    RefreshRates[index] = new Vector();
		    RefreshRates[index].addElement(refreshRate);
		}
	    }
	}
    }
    /**
     * Walks Resolutions with a running index into RefreshRates, relying on the two being parallel.
     */
    public void printData(){
	int index = 0;
	System.out.println("Resolutions and respective Refresh Rates :");
	if (timings != null) {
	    Enumeration timingList = timings.elements();
	    while(timingList.hasMoreElements()) {
		VDATiming timing = (VDATiming) timingList.nextElement();
		timing.print();
	    }
	}
	Enumeration resList = Resolutions.elements();
	while(resList.hasMoreElements()) {
	    System.out.println(resList.nextElement());
	    Enumeration rateList = RefreshRates[index].elements();
	    while (rateList.hasMoreElements())
		System.out.println("\t"+rateList.nextElement());
	    index++;
	}
	System.out.println("minV: " + minV + " maxV: " + maxV + " minH: " + minH + " maxH: " + maxH);
    }
    public Vector getVdaResolutions() {
	return Resolutions;
    }
    /**
     * Collects the resolutions whose rate vector holds rrate, e.g. "60"; null slots are skipped
     * but still advance the index to stay aligned.
     */
    public Vector getVdaResolutions(String rrate) {
	int index = 0;
	Vector res = new Vector();
	Enumeration resList = Resolutions.elements();
	while(resList.hasMoreElements()){
	    String resolution = (String)resList.nextElement();
	    if (RefreshRates[index] == null) {
	      index++;
	      continue;
	    }
	    Enumeration rateList = RefreshRates[index].elements();
	    while (rateList.hasMoreElements()) {
		String value = (String)rateList.nextElement();
		if(rrate.equals(value)) {
		    res.addElement(resolution);
		}
	    }
	    index++;
	}
	return res;
    }
    /**
     * Returns the stored vector itself, not a copy, or an empty vector for an unknown resolution.
     */
    public Vector getVdaRefreshRates(String res) {
	int index = Resolutions.indexOf(res);
	if (index != -1)
	    return RefreshRates[index];
	return new Vector();
    }
    public static void main (String arg[]) {
	// Reads both the VDA and Xtimings files from the current directory; arg[0] is the VDA file
	// name.
	ReadVdaFile rvda = new ReadVdaFile ("./");
	rvda.readVdaFile (arg[0]);
	rvda.printData();
	Vector v = rvda.getVdaResolutions ("60");
	Enumeration resList = v.elements();
	while(resList.hasMoreElements()) {
	    System.out.println("\t"+resList.nextElement());
	}
    }
}
