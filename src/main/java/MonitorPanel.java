/*
 * Shows a monitor-type list read from a cache file beside a column of refresh-rate radio buttons
 * and an EDID probe button, and keeps them consistent with the video panel's resolutions. Each
 * list index maps to a VDA key in vdaVec, which becomes listString. validateRadioButtons then
 * loads that monitor's VDA data, narrows its resolutions against the video panel's driver
 * resolutions, and enables only the refresh rates the chosen resolution allows. The list, the key
 * handler, the radio buttons and the public setters all funnel into listString, refreshString and
 * vdaSupportedResolutions, and each user-driven change marks the setup as updated.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MonitorPanel extends JPanel implements XSetupPath,
                                                    ListSelectionListener {


	/**
	 * Rows come from monitorVec; the same index into vdaVec gives the VDA key for that row.
	 */
	JList listbox;

	/**
	 * Holds the refresh rate as an action command such as "60", with no "Hz" suffix; it stays
	 * empty until a button fires or a setter assigns it.
	 */
	String refreshString;
	String listString;
	String interlacedString;
	Vector vdaVec;
	Vector monitorVec;
	Vector vdaSupportedResolutions;
	JRadioButton[] refreshButton;
	/**
	 * The last slot is replaced with the localized "Interlaced" text in the constructor; this is
	 * an instance field, so each panel has its own copy.
	 */
	String []refreshChoices =
		{"43","56","60","65","70","72","75","85","Interlaced"};
	FileReader monitorcacheReader;
	ReadVdaFile vdafile;
	/**
	 * Length of the longest display name, trailing space included; it sets the list's prototype
	 * width.
	 */
	int maxLenMonitorString;
	JButton edidProbe;
    XSetup xisetup;
	/**
	 * Static, so it is shared by every MonitorPanel; it is true while a probe results dialog is
	 * open.
	 */
	static boolean probeDialogActive = false;
	JDialog probeDialog = null;
	EdidInfo edidInfo;


    /**
     * Closes the results dialog and clears the shared flag, so the next probe does not dispose it
     * a second time.
     */
    class ProbeActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
		    probeDialog.dispose();
		    probeDialogActive = false;
		}
    }

    /**
     * Builds and shows a read-only dialog listing the probed manufacturer, model name and product
     * ID, each after its localized label; it reads edidInfo, so edidInfo must already be set.
     */
    class EdidProbeDialog {
		String probeResults;
	
		EdidProbeDialog ()
		{
		    probeResults = " ";
		    JTextArea resultsArea = new JTextArea();
	
		    resultsArea.setBorder(BorderFactory.createLoweredBevelBorder());
		    resultsArea.setFont(new Font("Monospaced", Font.PLAIN, 14));

		    resultsArea.append("\n");
		    String manufacturer;
		    manufacturer = edidInfo.GetManufacturer();
		    probeResults = XSetup.I18nObj.getI18nStr("Manufacturer Str");
		    probeResults = probeResults.concat(manufacturer);
		    resultsArea.append(probeResults);
		    resultsArea.append("\n");

		    String modelName;
		    modelName = edidInfo.GetMonitorName();
		    probeResults = XSetup.I18nObj.getI18nStr("Model Name Str");
		    probeResults = probeResults.concat(modelName);
		    resultsArea.append(probeResults);
		    resultsArea.append("\n");

		    probeResults = XSetup.I18nObj.getI18nStr("Product ID Str");
		    probeResults = (probeResults.concat(edidInfo.GetModelID())); 
		    resultsArea.append(probeResults);
		    resultsArea.append("\n");

		    resultsArea.setEditable( false );

			// The title width is measured before packing so that the dialog can be widened to fit
			// its title, with 40 extra pixels, after pack().
			int width = xisetup.GetWindowWidthWithTitle(XSetup.I18nObj.getI18nStr("Monitor Probe Results DialogStr"));
	
		    JScrollPane s1 = new JScrollPane(resultsArea);
	
			probeDialog = new JDialog(XSetup.frame, XSetup.I18nObj.getI18nStr("Monitor Probe Results DialogStr"));
			probeDialog.getContentPane().add(s1);
	
	
			JPanel buttonPanel = new JPanel();
			JButton ok = new JButton(XSetup.I18nObj.getI18nStr("OK Dialog ButtonStr"));
			buttonPanel.add(ok);
			ok.addActionListener(new ProbeActionListener());
			probeDialog.getContentPane().add("South",buttonPanel);
	
	
			probeDialog.pack();
			
			xisetup.resizeToIncludeTitle(probeDialog, width+40);
			
			probeDialog.show();
		}
    }

    /**
     * Asks for confirmation first; only a Yes answer probes, so No leaves any open dialog
     * untouched.
     */
    class ProbeAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    int rc;

	    rc = XSetup.showYesNoDialog("Probe Warning FrameStr",
					"Probe Warning DialogStr",
					JOptionPane.INFORMATION_MESSAGE);

	    if (rc == JOptionPane.YES_OPTION) {
			// Create the EDID info on the first probe
			if(edidInfo == null)
				edidInfo = new EdidInfo(xisetup);
			// Only one results dialog is kept: the previous one is disposed before a new one is
			// built.
			if (probeDialogActive)
				probeDialog.dispose();
			new EdidProbeDialog();
			probeDialogActive = true;
	    }
	}
    }

	/**
	 * Failure to open or read the monitor cache shows an error dialog and then ends construction
	 * with NullPointerException, the exception this constructor declares.
	 */
	public MonitorPanel(XSetup xisetup) throws NullPointerException {
	
		this.xisetup = xisetup;
		maxLenMonitorString = 0;
	 	edidInfo = null;
	    refreshString = "";
	    listString = "";
		// Add the i18n version of the literal for matching with
		// VDA keys
		refreshChoices[refreshChoices.length-1] = 
			XSetup.I18nObj.getI18nStr("Interlaced");
	    // The ReadVdaFile instance is kept for the panel's lifetime and reloaded per monitor in
	    // validateRadioButtons.
	    vdafile = new ReadVdaFile();
		vdaSupportedResolutions = new Vector();
		setBorder(new EmptyBorder(0, 0, 0, 0));
		JPanel monitorPanel = new JPanel();


		monitorPanel.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(), 
						XSetup.I18nObj.getI18nStr("MonitorTypes PanelStr")));
            
		monitorPanel.setLayout(new BorderLayout());

		monitorVec = new Vector();
		vdaVec = new Vector(); 

        try {
            monitorcacheReader = new FileReader(XSetup.javaHome + 
                "nwgfx/ace/etc/monitorCache");
        } catch (FileNotFoundException e) {
            XSetup.showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", 
                XSetup.javaHome + "nwgfx/ace/etc/monitorCache", 
                "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
                    
            throw new NullPointerException();
        }
            
        try {
        	  readMonitorcacheFile(monitorcacheReader);
            // Assumes the cache yields at least one entry, since the first key becomes the initial
            // monitor.
            listString = (String) vdaVec.elementAt(0);
        } catch (IOException e) {
            XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", 
                    XSetup.javaHome + "nwgfx/ace/etc/monitorCache", 
                    "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
                    
            throw new NullPointerException();
        }

        RefreshListener rListen = new RefreshListener();
		    
		// The list model is monitorVec itself, so its order matches vdaVec index for index.
		listbox = new JList(monitorVec);

		/* Use "z" as the longest character possible */
    	StringBuffer buf = new StringBuffer();
    	for (int i=0;i < maxLenMonitorString;i++)
    		buf.append("z");
	    // A run of 'z' characters as long as the longest name sizes every cell, so the list is
	    // wide enough for all entries without measuring each one.
	    listbox.setPrototypeCellValue(buf);

		listbox.setSelectedIndex(0);
		listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane listPane = new JScrollPane(listbox);
		listbox.addListSelectionListener(this);
		listbox.addKeyListener(new ListboxKeyAdapter(this));
        
        listPane.setSize(listPane.getMinimumSize());
		
		monitorPanel.add(listPane,BorderLayout.CENTER);
        monitorPanel.setSize(monitorPanel.getPreferredSize());

		JPanel pnlRefresh = new JPanel();

	    pnlRefresh.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(), 
				XSetup.I18nObj.getI18nStr("RefreshRate PanelStr")));
	    refreshButton = new JRadioButton[refreshChoices.length];
	    pnlRefresh.setLayout(new BorderLayout());        
	    Container verticalBox = Box.createVerticalBox();
	        
		ButtonGroup refreshButGrp = new ButtonGroup();
	
		//adding glues so that the buttons float to the center
		verticalBox.add(Box.createVerticalGlue());
		 
		// All buttons except the last are labelled with the localized Hz suffix, but their action
		// command is the bare number, which is what gets matched against VDA refresh rates.
		for (int i =0;i < refreshChoices.length-1;i++) {
		    refreshButton[i] = new JRadioButton(refreshChoices[i]+XSetup.I18nObj.getI18nStr("Hz"));
		    refreshButton[i].addActionListener(rListen);
		    refreshButton[i].setActionCommand(refreshChoices[i]);
		    refreshButton[i].setEnabled(true);
	    	refreshButGrp.add(refreshButton[i]);
		    verticalBox.add(refreshButton[i]);
			verticalBox.add(Box.createVerticalGlue());
		}

		// The last choice, the interlaced one, is built without the Hz suffix.
		int i = refreshChoices.length - 1;

		refreshButton[i] = new JRadioButton(refreshChoices[i]);
		refreshButton[i].addActionListener(rListen);
		refreshButton[i].setActionCommand(refreshChoices[i]);
		refreshButton[i].setEnabled(true);
		refreshButGrp.add(refreshButton[i]);
		verticalBox.add(refreshButton[i]);
		verticalBox.add(Box.createVerticalGlue());
	           
	    verticalBox.add(Box.createVerticalGlue());
		// Only the button is selected here; refreshString stays empty until a button fires or
		// setRefreshRate is called.
		refreshButton[0].setSelected(true);

		Container hbox2 = Box.createHorizontalBox();
		
		//adding glues on the horizontal axis as well
			
		hbox2.add(Box.createHorizontalGlue());
		hbox2.add(verticalBox);
		hbox2.add(Box.createHorizontalGlue());
			
  		pnlRefresh.add(Box.createHorizontalGlue(),BorderLayout.WEST);
	    pnlRefresh.add(hbox2,BorderLayout.CENTER);
	    pnlRefresh.add(Box.createHorizontalGlue(),BorderLayout.EAST);	
	
		

		int width = xisetup.GetWindowWidthWithTitle(XSetup.I18nObj.getI18nStr(
			"RefreshRate PanelStr"));
		// The refresh panel is widened to fit its title before its width is reused below to size
		// the button box.
		xisetup.resizeToIncludeTitle(pnlRefresh, width);
		pnlRefresh.invalidate();

		Box	box = Box.createVerticalBox();
	    box.add(pnlRefresh);
        box.add(Box.createVerticalGlue());
		Container hbox = Box.createHorizontalBox();

		JButton probe = new JButton(NW_Mnemonic.cleanString(XSetup.I18nObj.getI18nStr("Probe ButtonStr")));
		probe.addActionListener(new ProbeAction());

		// Add Mnemonic code
		char chMnemonic = NW_Mnemonic.getMnemonic(XSetup.I18nObj.getI18nStr("Probe ButtonStr"));
		if (chMnemonic != '\0')
		{
			probe.setMnemonic(chMnemonic);
		}

		hbox.add(probe);

        box.add(hbox,BorderLayout.SOUTH);
        box.add(Box.createVerticalGlue());

        box.setSize(new Dimension(width+10, (int)box.getPreferredSize().getHeight()));
            
		setLayout(new BorderLayout(15,15));
		add(monitorPanel,BorderLayout.WEST);
	    add(box,BorderLayout.CENTER);

            
  		Dimension box1 = monitorPanel.getSize();
  		Dimension box2 = box.getSize();
	    // The panel is as wide as both parts plus 10 pixels and as tall as the taller one, e.g.
	    // 200x300 and 150x250 give 360x300.
	    setSize(box1.width+box2.width+10,box1.height>box2.height?box1.height:box2.height);
	    invalidate();
	    repaint();
	}

    public String getRefreshRate() {
		return refreshString;
    }
    
	/**
	 * Requires a selection: with none, getSelectedIndex returns -1 and elementAt(-1) throws.
	 */
	public String getMonitorType() {
		int ListIndex;
	    
		ListIndex = listbox.getSelectedIndex();
	    
		listString = (String) vdaVec.elementAt(ListIndex);

		return listString;

	}  
      
	public Vector getSupportedResolutions() {
	
		// Returns a shallow copy so callers cannot change the panel's own Vector.
		return (Vector)vdaSupportedResolutions.clone();
	      
	}

	/**
	 * listString is set even when no key matches exactly; the selection then stays where it was,
	 * yet the VDA data is still loaded for the given key.
	 */
	public void setMonitorType(String monitorTypes) {
	
		int i;
		
		listString = monitorTypes;
	
	    for (i = 0; i < vdaVec.size(); i++) {
			String temp  = (String) vdaVec.elementAt(i);
			if (temp.compareTo(monitorTypes) == 0) {
		    	listbox.setSelectedIndex(i);
            	listbox.ensureIndexIsVisible(i);
            	break;
			}
      	}

	    validateRadioButtons();
	}

    /**
     * Matches action commands ignoring case, so "interlaced" finds the interlaced button when the
     * localized text differs only in case; a disabled match is left unselected, but refreshString
     * keeps the new value either way.
     */
    public void setRefreshRate(String refreshRate) {
	    
		refreshString = refreshRate;
		int i=0;

		while (i < refreshChoices.length) {
		    if (refreshButton[i].getActionCommand().toLowerCase().compareTo(refreshString.toLowerCase())==0) {
				if (refreshButton[i].isEnabled() == true)
				    refreshButton[i].setSelected(true);
				
				break;
		    }
		    i++;
		}
    }

    /**
     * Enables only the buttons whose rates the VDA data lists for this resolution, and selects one
     * of them. If the current rate is in that list it stays selected; otherwise the first listed
     * rate that has a button is selected and becomes refreshString. For example, with rates
     * ["60","72","75"], a current "72" has index 1 and stays selected, while a current "85" has
     * index -1, so "60" is selected and stored.
     */
    public void setSupportedRefreshRates(String resolution) {    

		int index, i;
		Vector supportedRefreshRates;
		String tmpRefresh;
		int hit;

		 hit = -1;

		supportedRefreshRates = vdafile.getVdaRefreshRates(resolution);

		for (i = 0; i < refreshButton.length; i++) {
		    refreshButton[i].setEnabled(false);
		    refreshButton[i].setSelected(false);
	    }

		// The position of the current rate within the supported list, or -1 when the current rate
		// is not listed.
		index = supportedRefreshRates.indexOf(refreshString);

	    for (i = 0; i < supportedRefreshRates.size(); i++) {
			tmpRefresh = (String) supportedRefreshRates.elementAt(i);

			int j = 0;
      		while (j < refreshChoices.length) {
				if (tmpRefresh.equals(refreshChoices[j])) {
					refreshButton[j].setEnabled(true);
					// If current refresh is not in the list
					//  or is in the list and this item in the list 
					//	is in the same position,
					// then set current selection to this button.
					if ((index == -1) || (index == i)) { 
						refreshButton[j].setSelected(true);  
						// Setting -2 matches neither test again, so at most one button gets
						// selected in this pass.
						index = -2;
						refreshString = tmpRefresh;
					}
            		break;
				}
        		j++;
			}
		}
	}

	/**
	 * Each non-empty line is split on whitespace: the first token is the VDA key and the rest,
	 * each followed by a space, is the display name. For example, "k1 Generic 17 inch" gives key
	 * "k1" and name "Generic 17 inch " (16 characters). A line of only whitespace still adds an
	 * empty key and an empty name, which keeps the two vectors the same size.
	 */
	void readMonitorcacheFile(FileReader inFile) throws IOException {

	    String uread;
	    maxLenMonitorString = 0;
	    BufferedReader vin = new BufferedReader(inFile);
        
	    while(true) {
			uread = vin.readLine();
			if (uread == null) {
		    	break;
			} else if (uread.length() == 0) {
				continue;
			}
            
			StringTokenizer stok = new StringTokenizer(uread);
			boolean firstToken = false;
			StringBuffer sb = new StringBuffer();
			StringBuffer sbkey = new StringBuffer();
			while (stok.hasMoreTokens()) {
                // The flag is true once the key has been taken, so every later token goes to the
                // name.
                if (firstToken) {
    				sb.append(stok.nextToken());
    				sb.append(" ");
                } else {
                    sbkey.append(stok.nextToken());
                }
                firstToken = true;
			}
	    
			monitorVec.addElement(sb.toString());
			if (sb.length() > maxLenMonitorString)
			    maxLenMonitorString = sb.length();
			vdaVec.addElement(sbkey.toString());
	    }
        
	    vin.close();
	    inFile.close();
	}  

	/**
	 * Besides storing the chosen rate, it narrows the video panel's resolutions to those the VDA
	 * data allows at that rate and the driver also supports.
	 */
	class RefreshListener implements ActionListener {
	    //This will be the listener for the refresh rate buttons

	    public RefreshListener() {}
	    
	    public void actionPerformed (ActionEvent e) {
			
			refreshString = e.getActionCommand();
			xisetup.set_updated(true);

  			vdaSupportedResolutions = vdafile.getVdaResolutions(refreshString);
			Vector normalizedResolutions = xisetup.normalize(vdaSupportedResolutions, 
				xisetup.videoPanel.getSupportedResolutions());
			xisetup.videoPanel.setSupportedResolutions(normalizedResolutions);
	    }
    }

	static class ListboxKeyAdapter extends KeyAdapter {

	   private final MonitorPanel monitorPanel;

	    public ListboxKeyAdapter(MonitorPanel panel) {
			monitorPanel = panel;
		}

		/**
		 * Picks up the list's current selection after a typed key, syncing listString and the
		 * radio buttons.
		 */
		public void keyTyped(KeyEvent e) {
			int  ListIndex;
	     
			ListIndex = monitorPanel.listbox.getSelectedIndex();

			monitorPanel.listString = 
				(String) monitorPanel.vdaVec.elementAt(ListIndex);

			monitorPanel.xisetup.set_updated(true);
			monitorPanel.validateRadioButtons();
	    }
	    
	    public void keyReleased(KeyEvent e) {
			int  ListIndex;
	    
			// Mimic the 'uparrow', 'downarrow', 'pgUp','PgDwn'
			// behavior of the integrated java applications

			int keyCode = e.getKeyCode();
			ListIndex = monitorPanel.listbox.getSelectedIndex();

			// These navigation keys move the list's selection before the release event, so the new
			// index is read here.
			if ((keyCode == KeyEvent.VK_UP) ||
				(keyCode == KeyEvent.VK_DOWN) ||
				(keyCode == KeyEvent.VK_PAGE_UP) ||
				(keyCode == KeyEvent.VK_PAGE_DOWN)){
		    
				monitorPanel.listString = 
						(String) monitorPanel.vdaVec.elementAt(ListIndex);
				monitorPanel.xisetup.set_updated(true);
				monitorPanel.validateRadioButtons();
			}
	    
			// Mimic the alphabetic navigation behavior of
			// the integrated products.

			if ((keyCode >= 'A' && keyCode <= 'Z') ) {
				
				// The loop is bounded by vdaVec but reads monitorVec; the two always have the same
				// size.
				for (int i=0; i < monitorPanel.vdaVec.size(); i++) {
					if ( ((String)monitorPanel.monitorVec.elementAt(i)).
						toLowerCase().startsWith(String.valueOf(e.getKeyChar()).
						toLowerCase())){
						monitorPanel.listString = 
							(String) monitorPanel.vdaVec.elementAt(i);
			        	monitorPanel.listbox.setSelectedIndex(i);
            			monitorPanel.listbox.ensureIndexIsVisible(i);
						monitorPanel.xisetup.set_updated(true);
						monitorPanel.validateRadioButtons();
						break;
					}
				}
	    	}
		}
	}
    
	// Listener for selection changes in the monitor type listbox
	public void valueChanged(ListSelectionEvent e) {

		int ListIndex;
    
		// Only events flagged as still adjusting are acted on; the final non-adjusting event
		// returns here.
		if (e.getValueIsAdjusting() == false) {
		    return;
		}
	     
		// No valid index, nothing to update
	    if (listbox.getSelectedIndex() == -1) {
			return;
	    }

		ListIndex = listbox.getSelectedIndex();
		listString = (String) vdaVec.elementAt(ListIndex);
		validateRadioButtons();
		xisetup.set_updated(true);
	    return;
	}

	// This is separated out of valueChanged() for use
	// with the key listener for steping through the list.
	void validateRadioButtons() {

		// Now that the new monitor entry has been selected
		// we need to re-populate the corresponding 
		// objects(listbox, refresh rate radiobuttons)with 
		// supported data.      

		// If unable to read the VDA file pop up dialog indicating this.
		if (!vdafile.readVdaFile(listString)) {
			// Popup ok dialog indicating problem
			XSetup.showOkDialog("XAccelerated FrameStr", "VDAFileNotFound ErrorStr", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
			// Disable all RefreshRate button choices
			for (int i =0;i < refreshButton.length;i++)  
				refreshButton[i].setEnabled(false);
			// All buttons stay disabled and the video panel's resolutions are left unchanged when
			// the monitor's VDA data cannot be read.
			return;

		}

		// Isolate all resolutions that are supported by this
		// combination of monitor type and refresh rate.
		String currRefresh = getRefreshRate();
  		// Uses the current refreshString; while it is still empty, the resolutions returned depend
  		// on how ReadVdaFile treats an empty rate.
  		vdaSupportedResolutions = vdafile.getVdaResolutions(currRefresh);

		// Isolate all resolutions that are supported by 
		// the new combination of supported refresh rates, 
		// mintor types and supported display driver resolutions. 
		// This step is reuired to remove all resolutions that
		// are supported but not allowed by the display driver
		// configuration file.
		Vector vdaAndDriverSupportedResolutions = xisetup.normalize(
			vdaSupportedResolutions, 
			xisetup.videoPanel.getSupportedResolutions());
		// Get the VideoPanel's current resolution. 
		String currResolution = xisetup.videoPanel.getResolution();
		// If the new set of supported resolutions
		// contain the resolution from the videoPanel then
		// set the radiobuttons to the current monitor picks.
		if (!( vdaAndDriverSupportedResolutions.isEmpty())) {

			// The video panel's resolution is kept when still allowed; otherwise the first allowed
			// one picks the refresh rates. If nothing is allowed, the buttons and the video panel
			// are left as they were.
			if (vdaAndDriverSupportedResolutions.contains(currResolution)) {
				setSupportedRefreshRates(currResolution);
			} else {
				setSupportedRefreshRates((String)vdaAndDriverSupportedResolutions.firstElement());
			}

			// Modify the list seen by the video panel to match the 
			// supported intersection of MonitorPanel and DriverConfigFile.
			xisetup.videoPanel.setSupportedResolutions(vdaAndDriverSupportedResolutions);

		}
	}
}
