import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The main class for Accelerated Xwindow Setup. Handles the ok,apply,
 * test,cancel,default and help buttons. This class constructs the videoPanel,
 * inputPanel and the monitorPanel objects also. And calls the methods in
 * them on the appropriate occassions.
 */

public class XSetup extends JPanel implements XSetupPath
{
    // library to access VESA mode
    static {
	System.loadLibrary("vesa");
    }

    public static void main(String[] args)
    {
	// Set the Home path
	homeDir = new HomeDir(); 
	javaHome= homeDir.javaHome;
	I18nObj = new XSetupI18n("XSetupRes");
	keyI18nObj  = new XSetupI18n("KeySetRes");

	strFormat = new StrFormat();

	OneInstance o = new OneInstance();
	if(o.IsInstanceRunning("XSetup"))
	{
	    System.out.print(I18nObj.getI18nStr("XAccelerated FrameStr") + ": ");
	    System.out.println(I18nObj.getI18nStr("Already Running Str"));
	    System.exit(0);
	}

	/* show a GUI for the XSetup file */
	frame = new JFrame(I18nObj.getI18nStr("XAccelerated FrameStr"));
	frame.addWindowListener
	(
		 new WindowAdapter()
		 {
		     public void windowClosing(WindowEvent e)
		     {	// Delete temporary file if created
			 if(tmpfile != null)
			     tmpfile.delete();
						       
			 System.exit(0);
		     }
		 }
	);

	XSetup contentPane = new XSetup();
	frame.setContentPane(contentPane);
	Dimension panesize = contentPane.getSize();
	frame.getContentPane().setSize(panesize.width, panesize.height);

	Toolkit tkit = Toolkit.getDefaultToolkit();
	Dimension screenSize = tkit.getScreenSize();
	frame.getPreferredSize();

	// setting the width equal to or less than the screen width.
	if( panesize.height > screenSize.height )
	    panesize.height = screenSize.height;

	if( panesize.width > screenSize.width )
	    panesize.width = screenSize.width;

	frame.setSize(panesize.width, panesize.height);
	frame.repaint();
	frame.setResizable(false);
	frame.setVisible(true);
	contentPane.setInitialValues( contentPane.getServerType() );
    }

    public XSetup()
    {		// Constructor
	vesaInfo = new VesaInfo();
	//add the components
	try
	{
	    inputPanel   = new InputPanel(this);
	    monitorPanel = new MonitorPanel(this);
	    videoPanel   = new VideoPanel(this);	    
            ssPanel = new SSPanel(this); 
	}catch(NullPointerException e)
	{
            System.exit(1);
	}
	//add the components
	videoScrollPane = new JScrollPane(videoPanel);
	tabs.addTab(I18nObj.getI18nStr("VideoBoard TabStr"), null, videoScrollPane);
	
	monitorScrollPane = new JScrollPane(monitorPanel);
	tabs.addTab(I18nObj.getI18nStr("Monitor TabStr"), null, monitorScrollPane);
        
	inputScrollPane = new JScrollPane(inputPanel)	;
	tabs.addTab(I18nObj.getI18nStr("InputDevice TabStr"), null, inputScrollPane);
        
	ssScrollPane = new JScrollPane(ssPanel);
	tabs.addTab(I18nObj.getI18nStr("ScreenSaverStr"), null, ssScrollPane);
	tabs.setSelectedIndex(0);

	Dimension size1 = videoPanel.getSize();
	Dimension size2 = inputPanel.getSize();
	Dimension size3 = monitorPanel.getSize();
	Dimension temp = new Dimension();
	temp.width = Math.max(size1.width, size2.width);
	temp.height = Math.max(size1.height, size2.height);
	temp.width = Math.max(temp.width, size3.width) + SPACE;
	temp.height = Math.max(temp.height, size3.height);
	tabs.setSize(temp);
	
	tabs.revalidate();
	// Read the Xservrc file.
	try {
	    serverType = XservrcFile.readXservrcFile(); 
	} catch(FileNotFoundException fnfile) {
	    showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", javaHome + "nwgfx/xservrc",
			 "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
	} catch(IOException ioe) {
	    showOkDialog("XAccelerated FrameStr", "IOException ErrorStr",
			 javaHome + "nwgfx/xservrc",
			 "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
	}

	setInitialValues(serverType);
	set_updated(false);
	//make the buttons
	b1 = new JButton(NW_Mnemonic.cleanString(
					      I18nObj.getI18nStr("OK ButtonStr")));  
	b1.addActionListener(new OkAction());
	/*  add mnemonic code */
	char mnemonic = NW_Mnemonic.getMnemonic(
					    I18nObj.getI18nStr("OK ButtonStr"));
	if( mnemonic != '\u0000' )
	{
	    b1.setMnemonic(mnemonic);
	}

	JButton b2 = new JButton(NW_Mnemonic.cleanString(
						      I18nObj.getI18nStr("Cancel ButtonStr"))); 

	b2.addActionListener(new CancelAction());
	/*  add mnemonic code */
	mnemonic = NW_Mnemonic.getMnemonic(
				       I18nObj.getI18nStr("Cancel ButtonStr"));
	if( mnemonic != '\u0000' )
	{
	    b2.setMnemonic(mnemonic);
	}

	b3 = new JButton(NW_Mnemonic.cleanString(
						  I18nObj.getI18nStr("Test ButtonStr")));
	b3.addActionListener(testAction = new TestAction());
    
	/*  add mnemonic code */
	mnemonic = NW_Mnemonic.getMnemonic(
				       I18nObj.getI18nStr("Test ButtonStr"));
	if( mnemonic != '\u0000' )
	{
	    b3.setMnemonic(mnemonic);
	}

	applyAction = new ApplyAction();
        ssPanel.applyButton(b3);
	inputPanel.applyButton(b3);

	JButton b4 = new JButton(NW_Mnemonic.cleanString(
						      I18nObj.getI18nStr("Default ButtonStr")));
	b4.addActionListener(new DefaultAction());
	/*  add mnemonic code */
	mnemonic = NW_Mnemonic.getMnemonic(
				       I18nObj.getI18nStr("Default ButtonStr"));
	if( mnemonic != '\u0000' )
	{
	    b4.setMnemonic(mnemonic);
	}

	JButton b5 = new JButton(NW_Mnemonic.cleanString(
						      I18nObj.getI18nStr("Help ButtonStr")));
	b5.addActionListener(new HelpAction());
	/*  add mnemonic code */
	mnemonic = NW_Mnemonic.getMnemonic(
				       I18nObj.getI18nStr("Help ButtonStr"));
	if( mnemonic != '\u0000' )
	{
	    b5.setMnemonic(mnemonic);
	}

	Container bPane = Box.createHorizontalBox();   // Buttons pane
	bPane.add(Box.createGlue());
	bPane.add(b1);
	bPane.add(Box.createGlue());
	bPane.add(b2);
	bPane.add(Box.createGlue());
	bPane.add(b3);
	bPane.add(Box.createGlue());
	bPane.add(b4);
	bPane.add(Box.createGlue());
	bPane.add(b5);
	bPane.add(Box.createGlue());

	Container buttonpane = Box.createVerticalBox();      
	buttonpane.add(tabs);
	buttonpane.add(Box.createVerticalStrut(5));		
	buttonpane.add(bPane);

	// A scroll bar for both the panes.
	JScrollPane pane = new JScrollPane( buttonpane );

	setLayout(new BorderLayout(1,1));
	add(Box.createVerticalStrut(2), BorderLayout.NORTH);
	add(Box.createHorizontalStrut(2), BorderLayout.WEST);
	add(pane, BorderLayout.CENTER);	
	add(Box.createHorizontalStrut(2), BorderLayout.EAST);

	// the window height is limited to 480
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	if( screenSize.height > 480 )
	    screenSize.height = 480;
	setSize(tabs.getSize().width+SPACE+SPACE, screenSize.height-30);

	if( serverType == XFSVGA || serverType == XFVGA16 || serverType == XFVESA )
	    setMonitorTab( false );

	//adding the change listener to the tabbed pane..

	tabs.addChangeListener(new TabPaneListener());
	input.createDefaultXmodmapFile(inputPanel.getKeyboardType(false));
    }

    public Dimension getSize()
    {	// Interface changing size that changed above.
	Dimension dim = super.getSize();
	dim.width += videoScrollPane.getVerticalScrollBar().getMaximumSize().width;

	return dim;
    }

    class TabPaneListener implements ChangeListener
    {
	public void stateChanged(ChangeEvent e){
	    JTabbedPane pane = (JTabbedPane)e.getSource();
	    int index = pane.getSelectedIndex();
	    // if 2 or 3 then it is input and ss
            if( index != 2 && index != 3){
		if( actionChanged ){
		    b3.setText(NW_Mnemonic.cleanString(
							   I18nObj.getI18nStr("Test ButtonStr")));
 
		    /*  add mnemonic code */
		    char mnemonic = NW_Mnemonic.getMnemonic(
									I18nObj.getI18nStr("Test ButtonStr"));
		    if( mnemonic != '\u0000' )
		    {
			b3.setMnemonic(mnemonic);
		    }
		    // Then remove the apply action listener
		    b3.removeActionListener( applyAction );
		    // Add the action listener to do test of  changes.
		    b3.addActionListener( testAction );
		    b3.setEnabled(true);
		    actionChanged = false;	
		}
            }else {
		if( actionChanged == false ){
		    // First set the apply button text
		    b3.setText(NW_Mnemonic.cleanString(
							   I18nObj.getI18nStr("Apply ButtonStr")));

		    /*  add mnemonic code */
                    char mnemonic = NW_Mnemonic.getMnemonic(
									I18nObj.getI18nStr("Apply ButtonStr"));
                    if( mnemonic != '\u0000' )
		    {
			b3.setMnemonic(mnemonic);
		    }
		    // Then remove the test action listener
		    b3.removeActionListener( testAction );
		    // Add the action listener to apply the changes.
		    b3.addActionListener( applyAction );
		    actionChanged = true;
		}
		if( index == 2 ) // input panel
		    inputPanel.setApplyButton();
		else
		    ssPanel.setApplyButton();
            }

            if( beenHere == false){
		monitorPanel.setMonitorType(monitorPanel.getMonitorType());
		inputPanel.setKeyboardType();
		beenHere = true;
            }
	}// stateChanged(ChangeEvent)

	boolean actionChanged = false;
	boolean beenHere = false;
    }

    class CancelAction implements ActionListener
    {	// When Cancel button is selected, exit
	public void actionPerformed(ActionEvent e)
	{
	    // Delete temporary file if created
	    if(tmpfile != null)
		tmpfile.delete();

	    //If we had updated some values ask user for confirmation. 
	    if(inputConfChanged )
	    { int restartGUIRequested = 
		    showYesNoDialog("RestartGUI FrameStr",
				    "RestartGui DialogStr",
				    JOptionPane.INFORMATION_MESSAGE);
                if( restartGUIRequested == JOptionPane.YES_OPTION )
		{	
                    if( vesaInfo == null )
                        vesaInfo = new VesaInfo();
                    if( vesaInfo.RestartGUI() == true )
                    {
                        System.exit(0);
                    }
                    else
                    {
                        showOkDialog("XAccelerated FrameStr", "RestartError DialogStr",
				     "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
                    }
                }
	    }

	    System.exit(0);
        }
    }

    class ApplyAction implements ActionListener
    {
	public void actionPerformed( ActionEvent e )
	{ // do apply action in Input and SS
	    ssPanel.apply();
	    inputPanel.apply();
	    inputConfChanged = true;
	}
    }

    class HelpAction implements ActionListener
    {
	/*  provide a function to pop up the help frame */
	public void actionPerformed(ActionEvent e)
	{
	    if( !Help.launchHelp("XSetupHelp.hs", null) )
	    {
		showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr",
					   "XSetupHelp.hs", "OK Dialog ButtonStr",
					   JOptionPane.ERROR_MESSAGE);
	    }
	}
    }

    class TestAction implements ActionListener
    {
	/**
	 * Asks the user for confirmation and then tests the current
	 * configuration.
	 */
	public void actionPerformed(ActionEvent e) 
	{
	     int test = showOkCancelDialog("TestMode FrameStr",
							     "TestWarning DialogStr", JOptionPane.WARNING_MESSAGE);
	    
	    if( test == 1 || test == -1)
		return;

	    test = showOkDialog("TestMode FrameStr",
							     "TestConfirm DialogStr",
							     "Test Dialog ButtonStr", JOptionPane.INFORMATION_MESSAGE);

	    if (test == -1)
		return;
	    testConfiguration(getServerType());
	    set_tested(true);
	    testOver = true;
	}
    }

    class DefaultAction implements ActionListener
    {
	public void actionPerformed(ActionEvent e)
	{
	    int tab = tabs.getSelectedIndex();
	    if( tab == 2 )
	    {
		inputPanel.setDefault();
	    }	
	    else if(tab == 3 )
		ssPanel.setDefault();
	    else
		videoPanel.setDefault();
	    set_updated(true);
	}
    }

    private boolean updated = true,
	tested = false,
	defaultValue = false;
    private int    serverType;
    private boolean testOver = false;
    class OkAction implements ActionListener
    {
	/**
	 * If everything has been tested, i.e. updated was true and test was
	 * true. then save the settings. Else just exit.
	 */
	public void actionPerformed(ActionEvent e)
	{  
	    int xservertype = getServerType();
	   
	    if (get_updated() == false )
	    {
		//check if there were any changes in the input or ss
		if( inputPanel.getUpdated())
		{
		    int saveInput = showYesNoDialog(
					"SaveInputConfirm FrameStr",
					"SaveInputConfirm DialogStr",
					JOptionPane.INFORMATION_MESSAGE);
		    if( saveInput == JOptionPane.YES_OPTION )
		    {
			inputPanel.apply();
			inputConfChanged = true;
		    }
		}//if inputPanel
		//if ss has changed
		if( ssPanel.getUpdated())
		    ssPanel.apply();

		//if there were changes then ask for restart Gui
		if(inputConfChanged )
		{
		    int restartGUIRequested = 
		      showYesNoDialog("RestartGUI FrameStr",
				    "RestartGui DialogStr",
				     JOptionPane.INFORMATION_MESSAGE);

                    if( restartGUIRequested == JOptionPane.YES_OPTION )
		    {	
                        if( vesaInfo == null )
                            vesaInfo = new VesaInfo();
                        if( vesaInfo.RestartGUI() == false)
                        {
                            showOkDialog("XAccelerated FrameStr", "RestartError DialogStr",
						 "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
			    return;
			}
                        else
                        {
                            System.exit(0);
                        }
                    }
		}
	   	} //if updated	
		if( (get_updated() == true) && (!get_tested()) )
		{	
		    TestModeDialog dlg = new TestModeDialog(XSetup.this);
		    int test = dlg.showTestModeDialog();
		    
		    if( test == 2 || test == -1)
			return;

		    if( test == 1 )
		    {
			testOver = false;
			writeConfiguration(xservertype);
		    }
		    else
		    {
			if( xservertype == ACCELX)
			{	
			    test = showOkCancelDialog("TestMode FrameStr",
								    "TestWarning DialogStr", JOptionPane.WARNING_MESSAGE);
			    
			    if( test == 1 || test == -1 )
				return;
			}
			testConfiguration(xservertype);
			set_tested(true);
			testOver = true;
			int save = showYesNoDialog("SaveConfirm FrameStr",
			"SaveConfirm DialogStr", JOptionPane.INFORMATION_MESSAGE);
			if( save == JOptionPane.NO_OPTION )
			    return;
			if( save == JOptionPane.YES_OPTION )
			{
			    testOver = false;
			    writeConfiguration(xservertype);
			}
		    }
		}
		else
		{
		    if(testOver == false)
		    {
			// Delete temporary file if created
			if(tmpfile != null)
			    tmpfile.delete();

			System.exit(0);
		    }
		}//elsepart
		if( testOver == true )
		{
		    int save = showYesNoDialog("SaveConfirm FrameStr",
							"SaveConfirm DialogStr", JOptionPane.INFORMATION_MESSAGE);
		    if( save == JOptionPane.NO_OPTION )
			return;
		    if( save == JOptionPane.YES_OPTION )
		    {
			writeConfiguration(xservertype);
		    }
		}

		// Ask user whether to restart GUI or not
		int restartGUIRequested = 
		    showYesNoDialog("RestartGUI FrameStr",
					     "RestartGui DialogStr",
				    JOptionPane.INFORMATION_MESSAGE);
		
		if( restartGUIRequested == JOptionPane.YES_OPTION )
		{	// GUI Restart
		    if( vesaInfo == null )
			vesaInfo = new VesaInfo();
		    if( vesaInfo.RestartGUI() == false)
			showOkDialog("XAccelerated FrameStr", "RestartError DialogStr",
					"OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
		}
		else
		{	// Delete temporary file if created
		    if(tmpfile != null)
			tmpfile.delete();

		    System.exit(0);
		}
	}// actionPerformed
	
    } // class OkAction

    private void writeDefaultConfiguration()
    {
	// Configure using default defaults, i.e. ignoring the
	// active values in the panes.
	defaultValue = true;
	writeRegistry();
	input.copyXmodmapFile(inputPanel.getKeyboardType());
	// write the default Xaccel.ini file
	writeIniFile("sys:/etc/Xaccel.ini");
	// Write/Update the Xservrc file
	try
	{
	    XservrcFile.writeXservrc(XFVGA16, defaultMouseProtocol, defaultMouseDevice);
	}
	catch( IOException e )
	{
	    showOkDialog("XAccelerated FrameStr", "IOException ErrorStr",
				    javaHome+"nwgfx/xservrc",
				    "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
	}
	// Write mouse configuration file
	input.writeMouseCfgFile("PS/2", defaultMouseDevice, false, false);
    }// writeDefaultConfiguration

    private void writeConfiguration(int xservertype)
    {
	inputPanel.apply();
	writeRegistry();
	if (xservertype == XFSVGA) // do this only for XF86
	{
	    xf86configFile.writeXf86confFile(videoPanel.getResolution());
	} else if (xservertype == ACCELX) 
	{
	    writeIniFile("sys:/etc/Xaccel.ini");
	}
	// Write/Update the Xservrc file
	try
	{
	    XservrcFile.writeXservrc( xservertype,
				  inputPanel.getProtocol(),
				  inputPanel.getDevice());
	    ssPanel.apply();
	}
	catch( IOException e )
	{
	    showOkDialog("XAccelerated FrameStr", "IOException ErrorStr",
				    javaHome+"nwgfx/xservrc",
				    "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
	}
	set_updated(false);
    }// writeConfiguration

    private void testConfiguration(int xservertype)
    {
	int horizontal;
	int vertical;

	String videoMode = videoPanel.getResolution();
	StringTokenizer st = new StringTokenizer( videoMode, "x", false );
	horizontal = Integer.parseInt(st.nextToken());
	vertical = Integer.parseInt(st.nextToken());
	int depth = Integer.parseInt(videoPanel.getDepth());

	if (xservertype == XFVGA16 || xservertype == XFSVGA || xservertype == XFVESA)
	{
	    testXfree86Servers(horizontal,vertical,depth);	
	} else
	{ 
	    // Write the ini file.
	    File tmpDir = new File("sys:/tmp/");
	    if( tmpDir.isDirectory() == false )
		tmpDir.mkdir();
	    String tmpFileName = "sys:/tmp/Xaccel.ini";

	    tmpfile = new File(tmpFileName);

	    // Write Ini file
	    writeIniFile(tmpFileName);

	    // Exec the test pattern
	    try
	    {
		// no pipes: testpat writes where XSetup does
		new ProcessBuilder(("load testpat -display 127.0.0.1:1"+
					  " -w " + horizontal + " -h " + vertical +
					  " -hz " + monitorPanel.getRefreshRate()).split(" ")).inheritIO().start();
	    }catch(IOException ioe) {
		showOkDialog("XAccelerated FrameStr", "TestPatError DialogStr", "OK Dialog ButtonStr",
			     JOptionPane.ERROR_MESSAGE);
	    }
	}
    }// testConfiguration
    
    private void testXfree86Servers(int horizontal, int vertical, int depth) {
	// for vesavga and xfree86 xservers we call the
	// vesa library to set the Resoltuion.
	if( vesaInfo == null ) {
	    vesaInfo = new VesaInfo();
	}
	//Setting the video resolution
	vesaInfo.SetResolution(horizontal, vertical, depth);
    }

    public static int showOkDialog(String title, String message, String buttonText, int messageType)
    {
	String[] options = { NW_Mnemonic.cleanString(I18nObj.getI18nStr(buttonText)) };
	return JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(message)),
					    I18nObj.getI18nStr(title), JOptionPane.YES_NO_OPTION,
					    messageType, null, options, options[0]);
    }

    // the extra text is appended to the translated message
    public static int showOkDialog(String title, String message, String extra, String buttonText,
				   int messageType)
    {
	String[] options = { NW_Mnemonic.cleanString(I18nObj.getI18nStr(buttonText)) };
	return JOptionPane.showOptionDialog(frame,
					    strFormat.formatLine(I18nObj.getI18nStr(message) + extra),
					    I18nObj.getI18nStr(title), JOptionPane.YES_NO_OPTION,
					    messageType, null, options, options[0]);
    }

    public static int showOkCancelDialog(String title, String message, int messageType)
    {
	String[] options = { I18nObj.getI18nStr("OK Dialog ButtonStr"),
			     I18nObj.getI18nStr("Cancel Dialog ButtonStr") };
	return JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(message)),
					    I18nObj.getI18nStr(title), JOptionPane.YES_NO_OPTION,
					    messageType, null, options, options[0]);
    }

    public static int showYesNoDialog(String title, String message, int messageType)
    {
	String[] options = { I18nObj.getI18nStr("Yes ButtonStr"),
			     I18nObj.getI18nStr("No ButtonStr") };
	return JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(message)),
					    I18nObj.getI18nStr(title), JOptionPane.YES_NO_OPTION,
					    messageType, null, options, options[0]);
    }

    public static int showYesNoCancelDialog(String title, String message, int messageType)
    {
	String[] options = { I18nObj.getI18nStr("Yes ButtonStr"),
			     I18nObj.getI18nStr("No ButtonStr"),
			     I18nObj.getI18nStr("Cancel Dialog ButtonStr") };
	return JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(message)),
					    I18nObj.getI18nStr(title), JOptionPane.YES_NO_CANCEL_OPTION,
					    messageType, null, options, options[0]);
    }

    /**
       load the values saved in the registry into the panes
    */
    public void setInitialValues(int type)
    {
	XSetupVideoReg videoReg = new XSetupVideoReg();
	XSetupMouseReg mouseReg = new XSetupMouseReg();
	videoPanel.setResolution(videoReg.getResolution());
	videoPanel.setSelectedDepth(videoReg.getDepth());
	monitorPanel.setMonitorType(videoReg.getMonitor());
	monitorPanel.setRefreshRate(videoReg.getRefreshRate());
	if( type == ACCELX )
	    videoPanel.setVideoBoard(videoReg.getVideoDriver());
	else if( type == XFSVGA )
	    videoPanel.setVideoBoard(SVGA_);
	else if( type == XFVGA16 )
	    videoPanel.setVideoBoard(VGA_);
	else if( type == XFVESA )
	    videoPanel.setVideoBoard(VESA_);

	inputPanel.setCurrentKeyboard();
	inputPanel.setProtocol(mouseReg.getProtocol());
	inputPanel.setDevice(mouseReg.getDevice());
	inputPanel.setEmulate3Button(mouseReg.getEmulate3Buttons());
	inputPanel.setMouselessMode(false);
	if( mouseReg.getMouseless() )
	    inputPanel.setMouselessMode(true);

	if( System.getProperty("os.version").startsWith("6") && inputPanel.IsUSBMousePresent() != 0 )
	    inputPanel.setDevice("USBMS");

	set_updated(false);
    }// setInitialValues

//--------------------------
//inner class TestModeDialog
//--------------------------
    static public class TestModeDialog  
    {
	JDialog dialog;
	int ret; // So that actionPerfomed can set it
	JButton[] buttons;

	public TestModeDialog(XSetup parent)
	{
	    dialog = new JDialog( frame,
				  I18nObj.getI18nStr("TestMode FrameStr"),
				  true );    

	    // Create the buttons panel.
	    Container buttonPane = new JPanel();
	    buttons = new JButton[3];
	    buttons[0] = new JButton(NW_Mnemonic.cleanString(
							  I18nObj.getI18nStr("Test ButtonStr")));
	    buttons[1] = new JButton(
				       I18nObj.getI18nStr("NoTest ButtonStr"));
	    buttons[2] = new JButton(NW_Mnemonic.cleanString(
							  I18nObj.getI18nStr("Cancel ButtonStr")));

	    buttonPane.add(buttons[0]);
	    buttonPane.add(buttons[1]);
	    buttonPane.add(buttons[2]);

	    // set listeners
	    addActionListeners();

	    JPanel pane = new JPanel(new BorderLayout());
	    URL url = XSetup.class.getResource("Inform.gif");
	    ImageIcon icon = new ImageIcon(url);
	    JLabel iconLabel = new JLabel(icon);
	    JTextArea textArea =
		new JTextArea(I18nObj.getI18nStr("TestConfirm DialogStr"));

	    textArea.setBackground(pane.getBackground());
	    textArea.setEditable(false);
	    textArea.setFont(buttons[0].getFont());
	    pane.add(iconLabel, BorderLayout.WEST);
	    pane.add(textArea, BorderLayout.CENTER);

	    Container all = new JPanel(); 
	    all.setLayout(new BorderLayout());
	    all.add(buttonPane, BorderLayout.SOUTH);
	    all.add(pane, BorderLayout.CENTER);

	    JScrollPane scp = new JScrollPane(all);
	    dialog.getContentPane().add(scp);
	    dialog.pack();
	    dialog.addWindowListener( new WinListener(this) );
	    dialog.setLocationRelativeTo(frame);

	}
	/**
	 * Show the Dialog box 
	 * @return 0 for test, 1 for no test, 2 for cancel
	 */
	public int showTestModeDialog()
	{
	    dialog.show();
	    return ret;
	}

	private void addActionListeners()
	{
	    buttons[0].addActionListener(new ActionListener()
				      {
					      public void actionPerformed(ActionEvent e)
					      {
						  ret = 0;
						  dialog.dispose();
					      }
				      }
		 );

	    buttons[1].addActionListener(new ActionListener()
				      {
					      public void actionPerformed(ActionEvent e)
					      {
						  ret = 1;
						  dialog.dispose();
					      }
				      }
		 );
	    buttons[2].addActionListener(new ActionListener()
				      {
					      public void actionPerformed(ActionEvent e)
					      {
						  ret = 2;
						  dialog.dispose();
					      }
				      }
		 );
	}
	static class WinListener extends WindowAdapter 
	{
	    private final TestModeDialog owner;

	    WinListener(TestModeDialog d) 
	    {
		owner = d;
	    }

	    public void windowClosing(WindowEvent e) 
	    {
		owner.ret = 2;
		owner.dialog.dispose();
	    }
	}// class WinListener
    }// class TestModeDialog

    private void writeIniFile(String fileName)
    {
	XaccelIni iniFile = new XaccelIni();
	iniFile.setIniPath(fileName);
	iniFile.writeDefaultIniFile();		

	if( defaultValue ) 
	    defaultValue = false;
	else{
	    // Set the screen
	    String videoCard = videoPanel.getVideoBoard();
	
	    String monitorType = monitorPanel.getMonitorType();

	    String resolution = videoPanel.getResolution();
	    String refreshRate = monitorPanel.getRefreshRate();
	    String depth = videoPanel.getDepth();
	    iniFile.writeScreen( videoCard, monitorType,
				 resolution, refreshRate, Integer.parseInt(depth));
	    
	    //Set the keyboard

	    iniFile.writeKeyboard(inputPanel.getKeyboardType());
	    //now writing the current protocol and device.
	    String protocol = inputPanel.getProtocol();
	    String device   = inputPanel.getDevice(); 
	    
	    if( inputPanel.isMouselessMode() )
		device = "MOUSELESS";
	
            
	    iniFile.writeMouse(protocol, device, inputPanel.getEmulate3Button());

	} // else
    }// writeIniFile

    /** 
       set all the active values etc to Registry
    */
    public void writeRegistry()
    {
        // Set the screen
	String videoCard = videoPanel.getVideoBoard();
	
	String monitorType = monitorPanel.getMonitorType();

	String resolution = videoPanel.getResolution();
	String refreshRate = monitorPanel.getRefreshRate();
	String depth = videoPanel.getDepth();
	//first write in gui reg.	
	XSetupVideoReg regObj = new XSetupVideoReg( videoCard, resolution,
    Integer.parseInt(depth), Integer.parseInt(refreshRate), monitorType);
	regObj.saveVideoRegistry();
	// write in mouse registry
	//now writing the current protocol and device.
	String protocol = inputPanel.getProtocol();
	String device   = inputPanel.getDevice(); 
	boolean emulate3Buttons = inputPanel.getEmulate3Button();
	XSetupMouseReg mRegObj = new XSetupMouseReg( protocol, device,
emulate3Buttons, inputPanel.isMouselessMode());
	mRegObj.saveRegistry();
    }// writeRegistry

    public boolean get_updated()
    {
        return updated;
    }
    //an updated configuration is untested, a saved one counts as tested.
    public void    set_updated(boolean value)
    {
        updated = value;
        if( value == true ) set_tested(false);
        else set_tested(true);
    }
    
    public boolean get_tested()
    {
        return tested;
    }

    public void    set_tested(boolean value)
    {
        tested = value;
    }
    public int GetWindowWidthWithTitle(String titlestr)
    {
	int d = 5 + 5 + 20;
	Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

	Font wfont = new Font("Monospaced", Font.PLAIN, 14);
	FontMetrics fm = getToolkit().getFontMetrics(wfont);
	int len = fm.stringWidth(titlestr);
	int width = len + d;

	if (width > screenDim.width - 40) {
	    width = screenDim.width - 40;	    
	}
	return width;
    }

    public void resizeToIncludeTitle(Component c, int width)
    {
	Dimension dim = c.getPreferredSize();
	if (width > dim.width) {
	    c.setSize(width, dim.height);
	    c.invalidate();
	}
    }
                                                                               
    public Vector normalize(Vector a, Vector b)
    {
	if( a != null && b == null)
  		return a;
	if( a == null && b != null )
 		return b;
	if( a == null && b == null )
 		return new Vector();
	Vector c = new Vector();
	for( int i = 0; i < a.size();i++)
	{
  	  	Object str =  a.elementAt(i);
  	  	if( b.contains( str ) )
  	  	{
			c.addElement( str );
	  	}
  	}
	return c;
    }

    public void setServerType(int type)
    {
        serverType = type;
    }
    public  int getServerType()
    {
        return serverType;
    }
    public void setMonitorTab(boolean value)
    {
        tabs.setEnabledAt(1, value);
    }
    
    JTabbedPane tabs    = new JTabbedPane();
    JButton b3 = null;
    JButton b1 = null;
    TestAction testAction;
    ApplyAction applyAction;
    public  VideoPanel videoPanel;
    public  InputPanel  inputPanel;
    public  MonitorPanel monitorPanel;
    public  SSPanel ssPanel;
   
    private JScrollPane videoScrollPane,monitorScrollPane,
inputScrollPane,ssScrollPane;
    static final int SPACE = 10;
   
    private InputDeviceData input    = new InputDeviceData();
    private XF86ConfFile    xf86configFile = new XF86ConfFile();

	 
    //==========================
    static XSetupI18n I18nObj,keyI18nObj;

    static JFrame frame;
    static HomeDir homeDir;
    static String javaHome;
    public VesaInfo vesaInfo;
    static final String resolutionsArray[] =
    { "640x480", "800x600", "1024x768", "1152x864", "1280x1024", "1600x1200" }; 
    public static final int XFVGA16 = 0;
    public static final int XFSVGA  = 1;
    public static final int XFVESA  = 2;
    public static final int ACCELX  = 3;
    boolean  inputConfChanged = false;
    
    static final String defaultMouseProtocol  = "PS/2";
    static final String defaultMouseDevice    = "PS/2";

    static final String defaultVGAResolution  = "640x480";
    static final String defaultSVGAResolution = "800x600";
    
    static final String vga16DefaultDepth     = "4";
    static final String svgaDefaultDepth      = "8";
    static final String vesaTrueColorDepth    = "24";
    static final String defaultKeyboard	      = "us";

    static final String VGA_  = "Standard VGA";
    static final String SVGA_ = "Super VGA";
    static final String VESA_ = "VESA Super VGA";

    static StrFormat strFormat;

    private static File	tmpfile = null;
}
