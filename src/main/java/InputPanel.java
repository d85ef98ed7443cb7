/*
 * Builds a Swing panel for choosing a keyboard layout and mouse settings (protocol, device,
 * three-button emulation and mouseless mode), then writes those choices to several configuration
 * files on apply. The list, radio buttons and check boxes have listeners that update the shared
 * keyboardString, protocolString and deviceString fields. They also set the updated flag, which
 * enables the apply button, and apply() writes only while that flag is set and then clears it. The
 * host must pass in the apply button through applyButton(JButton) before any listener or
 * setDefault runs, because each of these dereferences it. A keyboard code comes from parallel rows
 * of languageArray and keymapArray, and the host's server type picks the column.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.Collator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

/**
 * Class for representing Keyboards, Protocols, Devices Panel
 */
@SuppressWarnings("unchecked")
public class InputPanel extends javax.swing.JPanel implements XSetupPath, javax.swing.event.ListSelectionListener
{
	/**
		String representation of selected Language from
		list of keyboards
	*/
	String keyboardString;

	/**
		Radio Buttons for protocols PS2, Microsoft
	*/
  	JRadioButton[] protocolButton;

	/**
		String representation of selected Protocol
	*/
	String protocolString = "";

	/**
		String representation of selected Device
	*/
	String deviceString = "";

	/**
		Check boxes for devices USB, PS/2 ,COM1, COM2
	*/
  	JCheckBox[] deviceButton;
	/**
	 * Its enabled state depends on mouseless mode and, in setDefault, on the server type.
	 */
	JCheckBox emulate3Button;
	/**
	 * When checked, setMouselessMode disables the protocol, device and emulation controls, and
	 * apply writes "MOUSELESS" as the device.
	 */
	JCheckBox mouselessButton;

	/**
	 * Shows the localized names that listDirectory built, in collation order of the default
	 * locale.
	 */
	JList listbox;

	/**
		Apply Button
	*/
	JButton applyButton;

	/**
		Boolean to indicate that this panel is updated
	*/
	boolean updated = false;

	/**
	 * Supplies the server type, which decides which keymap column is used and whether apply
	 * rewrites the xservrc file.
	 */
	private XSetup xisetup;

	/**
		maximum number of entries in Device Selection Panel
	*/
	private final int MAX_DEVICE_ = 4;

	/**
		index for USB device in Device Selection box of enhanced Setup
	*/
	private final int USB_DEVICE = 0;

	/**
		index for PS/2 device in Device Selection box of enhanced Setup
	*/
	private final int PS2_DEVICE = 1;

	/**
		index for COM1 device in Device Selection box of enhanced Setup
	*/
	private final int COM1_DEVICE = 2;

	/**
		index for COM2 device in Device Selection box of enhanced Setup
	*/
	private final int COM2_DEVICE = 3;

	/**
		maximum number of entries in Protocol Selection Panel
	*/
	private final int MAX_PROTOCOL_ = 2;

	/**
		index returned by first Radio button
	*/
	private final int PS2_PROTOCOL = 0;

	/**
		index returned by second Radio button
	*/
	private final int MS_PROTOCOL = 1;

	native int IsUSBMousePresent();

	/**
	 * Keymap file names accepted by KeyboardNameFilter, sorted case-insensitively. The field is
	 * static, so every instance shares it; listDirectory fills it and setCurrentKeyboard reads it.
	 */
	private static  String[] entries;

	/**
	 * Action commands of the device check boxes, indexed by USB_DEVICE through COM2_DEVICE. These
	 * values, not the localized labels, end up in deviceString.
	 */
	static  String[] deviceArray =
	{ "USBMS", "PS/2", "COM1", "COM2" };

	/**
	 * Localized keyboard names. Each entry lines up by index with the keymapArray row on the same
	 * position, so index 32 is the US English name paired with {"us", "XKM.US"}.
	 */
	static String[] languageArray =
	{
      XSetup.keyI18nObj.getI18nStr("BelgiumI18nStr"),
      XSetup.keyI18nObj.getI18nStr("BrazilI18nStr"),
      XSetup.keyI18nObj.getI18nStr("Canadian FrenchI18nStr"),
      XSetup.keyI18nObj.getI18nStr("ChineseI18nStr"),
      XSetup.keyI18nObj.getI18nStr("CzechI18nStr"),
      XSetup.keyI18nObj.getI18nStr("DanishI18nStr"),
      XSetup.keyI18nObj.getI18nStr("DutchI18nStr"),
      XSetup.keyI18nObj.getI18nStr("EnglishI18nStr"),
      XSetup.keyI18nObj.getI18nStr("FinnishI18nStr"),
      XSetup.keyI18nObj.getI18nStr("FrenchI18nStr"),
      XSetup.keyI18nObj.getI18nStr("GermanI18nStr"),
      XSetup.keyI18nObj.getI18nStr("German-austrianI18nStr"),
      XSetup.keyI18nObj.getI18nStr("GreekI18nStr"),
      XSetup.keyI18nObj.getI18nStr("HungarianI18nStr"),
      XSetup.keyI18nObj.getI18nStr("IcelandicI18nStr"),
      XSetup.keyI18nObj.getI18nStr("ItalianI18nStr"),
      XSetup.keyI18nObj.getI18nStr("JapaneseI18nStr"),
      XSetup.keyI18nObj.getI18nStr("KoreanI18nStr"),
      XSetup.keyI18nObj.getI18nStr("Latin AmericaI18nStr"),
      XSetup.keyI18nObj.getI18nStr("NetherlandsI18nStr"),
      XSetup.keyI18nObj.getI18nStr("NorwegianI18nStr"),
      XSetup.keyI18nObj.getI18nStr("PolishI18nStr"),
      XSetup.keyI18nObj.getI18nStr("PortugueseI18nStr"),
      XSetup.keyI18nObj.getI18nStr("RussianI18nStr"),
      XSetup.keyI18nObj.getI18nStr("SlovakI18nStr"),
      XSetup.keyI18nObj.getI18nStr("SpanishI18nStr"),
      XSetup.keyI18nObj.getI18nStr("SwedishI18nStr"),
      XSetup.keyI18nObj.getI18nStr("Swiss FrenchI18nStr"),
      XSetup.keyI18nObj.getI18nStr("Swiss-GermanI18nStr"),
      XSetup.keyI18nObj.getI18nStr("Swedish-swedenI18nStr"),
      XSetup.keyI18nObj.getI18nStr("TurkishI18nStr"),
      XSetup.keyI18nObj.getI18nStr("United kingdomI18nStr"),
      XSetup.keyI18nObj.getI18nStr("US EnglishI18nStr"),
      XSetup.keyI18nObj.getI18nStr("US InternationalI18nStr")
};

    /**
     * Each row pairs a short code (column 0) with an alternate keymap name (column 1). Column 0 is
     * matched against the ends of file names and against file extensions. The code "nl" appears in
     * two rows, so any first-match search stops at the Dutch row.
     */
    String[][] keymapArray = {
        		{"be", "XKM.BE"},
        		{"br", "XKM.BR"},
        		{"cf", "XKM.CF"},
        		{"zh", "zh_ZH.xkm"},
        		{"cs", "cs_CS.xkm"},
        		{"dk", "XKM.DK"},
        		{"nl", "nl_NL.xkm"},
        		{"en", "en_EN.xkm"},
        		{"fj", "fi_FI.xkm"},
        		{"fr", "XKM.FR"},
        		{"gr", "XKM.GR"},
        		{"de", "de_AT.xkm"},
        		{"el", "el_GR.xkm"},
        		{"hu", "hu_HU.xkm"},
        		{"is", "is_IS.xkm"},
        		{"it", "XKM.IT"},
        		{"jp", "XKM.JP"},
        		{"ko", "ko_KO.xkm"},
        		{"la", "XKM.LA"},
        		{"nl", "XKM.NL"},
        		{"no", "XKM.NO"},
        		{"pl", "pl_PL.xkm"},
        		{"pt", "XKM.PT"},
        		{"ru", "XKM.RU"},
        		{"sk", "sk_SK.xkm"},
        		{"es", "XKM.ES"},
        		{"sw", "XKM.SW"},
        		{"sf", "XKM.SF"},
        		{"sg", "XKM.SG"},
        		{"wv", "wv_WV.xkm"},
        		{"tr", "tr_TR.xkm"},
        		{"uk", "XKM.UK"},
        		{"us", "XKM.US"},
        		{"ui", "XKM.UI"}
        	  } ;

	/**
	 * Length of the longest localized name that listDirectory added. It sets how many characters
	 * the list's prototype cell value has.
	 */
	int maxLenKeyboardString = 0;

    /**
     * Throws NullPointerException when the keymap directory is missing or yields no known layout,
     * so the caller must handle a failed build. The local arrays named protocolString and
     * deviceString hide the fields, which is why the fields are written through this.
     */
    public InputPanel(XSetup xisetup) throws NullPointerException
  	{
        this.xisetup = xisetup;

	    updated = false;
		setBorder(new javax.swing.border.EmptyBorder(0,0,0,0));

		JPanel keyboard = new JPanel(new BorderLayout());
 		keyboard.setBorder(
            new javax.swing.border.TitledBorder(
                javax.swing.border.LineBorder.createBlackLineBorder(),
                XSetup.I18nObj.getI18nStr("Keyboards PanelStr")));

			// Gives the field a starting code before any selection event occurs.
			keyboardString = keymapArray[0][0];
			Vector elem = listDirectory(XSetup.javaHome +"nwgfx/locale/keyboards");

		if(!elem.isEmpty()){

			listbox = new javax.swing.JList(elem);
			// Builds a string of maxLenKeyboardString characters. As the list's prototype cell, it
			// fixes the cell width so the longest name fits without measuring every entry.
			StringBuffer str = new StringBuffer();
			for(int i=0;i<maxLenKeyboardString;i++)
			{
				str.append("5");
			}

			listbox.setPrototypeCellValue(str);

			listbox.setSelectedIndex(0);

			listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			keyboard.add(new JScrollPane(listbox),BorderLayout.CENTER);

			listbox.addListSelectionListener(this);
			// Key handling is separate because valueChanged ignores selection events that are not
			// flagged as adjusting.
			listbox.addKeyListener(new ListboxKeyAdapter(this));
		}
		else throw new NullPointerException();

		String[] protocolString =
		{
			XSetup.I18nObj.getI18nStr("ProtocolName1 RadioButtonStr"),
			XSetup.I18nObj.getI18nStr("ProtocolName2 RadioButtonStr")
		};

		String[] deviceString =
		{
			XSetup.I18nObj.getI18nStr("DeviceName4 RadioButtonStr"),
			XSetup.I18nObj.getI18nStr("DeviceName1 RadioButtonStr"),
			XSetup.I18nObj.getI18nStr("DeviceName2 RadioButtonStr"),
			XSetup.I18nObj.getI18nStr("DeviceName3 RadioButtonStr")
		};

		// Defaults match the preselected controls: the field holds "USBMS" and the label of the
		// first protocol button.
		this.deviceString = deviceArray[USB_DEVICE];
		this.protocolString = protocolString[PS2_PROTOCOL];

		JPanel mouse = new JPanel();
		mouse.setBorder(
		new javax.swing.border.TitledBorder(
		javax.swing.border.LineBorder.createBlackLineBorder(),XSetup.I18nObj.getI18nStr("Mouse PanelStr")));

		JPanel pr = new JPanel();
		pr.setBorder(
			new javax.swing.border.TitledBorder(
				javax.swing.border.LineBorder.createBlackLineBorder(),
				XSetup.I18nObj.getI18nStr("Protocol PanelStr")));

		ProtocolListener protocolListener = new ProtocolListener();

		Container buttonBox = Box.createVerticalBox();

		ButtonGroup group = new ButtonGroup();

		protocolButton = new JRadioButton[protocolString.length];
		buttonBox.add(Box.createVerticalGlue());

		for (int i = 0; i < protocolString.length; i++)
		{
			protocolButton[i] = new JRadioButton(protocolString[i]);
 		    protocolButton[i].addActionListener(protocolListener);
			// The action command is the localized label, so protocolString and setProtocol work
			// with translated text, not fixed identifiers.
			protocolButton[i].setActionCommand(protocolString[i]);
			group.add(protocolButton[i]);
			buttonBox.add(protocolButton[i]);
			buttonBox.add(Box.createVerticalGlue() );
		}

		// Selecting a button programmatically fires no ActionEvent, so the panel is not marked
		// updated here.
		protocolButton[PS2_PROTOCOL].setSelected(true);
		buttonBox.add(Box.createVerticalGlue() );
		pr.add(buttonBox);

		JPanel dv = new JPanel();
		dv.setBorder(
		new javax.swing.border.TitledBorder(
                javax.swing.border.LineBorder.createBlackLineBorder(),
                XSetup.I18nObj.getI18nStr("Device PanelStr")));

		DeviceListener deviceListener = new DeviceListener();
		Container deviceBox = Box.createVerticalBox();

		deviceButton = new JCheckBox[deviceString.length];
		deviceBox.add(Box.createVerticalGlue());

		for (int i = 0; i < deviceString.length; i++)
		{
			deviceButton[i] = new JCheckBox(deviceString[i],false);
 	        deviceButton[i].addActionListener(deviceListener);
	        // Each check box reports its deviceArray entry, so clicking the box labelled by
	        // "DeviceName1" yields "PS/2".
	        deviceButton[i].setActionCommand(deviceArray[i]);
			deviceBox.add(deviceButton[i]);
			deviceBox.add(Box.createVerticalGlue() );
		}

		deviceBox.add(Box.createVerticalGlue() );
		dv.add(deviceBox);

		// The USB box stays disabled for the whole life of the panel, because the enable and
		// disable helpers start from index 1.
		deviceButton[USB_DEVICE].setEnabled(false);

		emulate3Button = new JCheckBox(XSetup.I18nObj.getI18nStr("Emulate3Button CheckboxStr"),false);
		Emulate3ButtonListener em3listener = new Emulate3ButtonListener();
		// As with the protocols, the action command here is the localized label.
		emulate3Button.setActionCommand(XSetup.I18nObj.getI18nStr("Emulate3Button CheckboxStr"));
		emulate3Button.addActionListener(em3listener);
		JPanel e3bPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		e3bPanel.add(Box.createVerticalGlue());
		e3bPanel.add(emulate3Button);
		e3bPanel.add(Box.createVerticalGlue());

		mouselessButton = new JCheckBox(XSetup.I18nObj.getI18nStr("MouselessButton CheckboxStr"),false);
		MouselessButtonListener mlListener = new MouselessButtonListener();
		mouselessButton.setActionCommand(XSetup.I18nObj.getI18nStr("MouselessButton CheckboxStr"));
		mouselessButton.addActionListener(mlListener);
		JPanel mlbPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		mlbPanel.add(Box.createVerticalGlue());
		mlbPanel.add(mouselessButton);
		mlbPanel.add(Box.createVerticalGlue());

		Container innerBox = Box.createVerticalBox();
		Container outterBox = Box.createHorizontalBox();

		innerBox.add(Box.createVerticalGlue());
		innerBox.add(pr);
		innerBox.add(Box.createVerticalGlue());
		innerBox.add(dv);
		innerBox.add(Box.createVerticalGlue());
		innerBox.add(e3bPanel);
		innerBox.add(Box.createVerticalGlue());
		innerBox.add(mlbPanel);
		innerBox.add(Box.createVerticalGlue());

		outterBox.add(Box.createHorizontalGlue());
		outterBox.add(innerBox);
		outterBox.add(Box.createHorizontalGlue());

		mouse.setLayout(new BorderLayout());
		mouse.add(outterBox,BorderLayout.CENTER);
		Container main = Box.createHorizontalBox();

		main.add(Box.createGlue());
		main.add(keyboard);
		main.add(Box.createGlue());
		main.add(mouse);
		main.add(Box.createGlue());

		setLayout(new BorderLayout(15,15));
		add(main,BorderLayout.CENTER);
	}

	/**
	 * Resets the US keyboard, PS/2 protocol and PS/2 device, then marks the panel updated. The
	 * emulation toggle runs after setMouselessMode(false), because that call re-enables the
	 * emulation box and the server-type check must have the last word. The apply button must
	 * already be set.
	 */
	public void setDefault()
	{
		setKeyboardType("us");
		setMouselessMode(false);
		setProtocol(XSetup.I18nObj.getI18nStr("ProtocolName1 RadioButtonStr"));
		// Clears the COM and PS/2 boxes first, because setDevice only checks the matching box and
		// never unchecks others.
		unSelectDevices();
		setDevice(deviceArray[PS2_DEVICE]);
		setEmulate3Button(false);
		if(xisetup.getServerType() == XSetup.ACCELX)
		{
			toggleEmulate3Button(true);
		} else {
			toggleEmulate3Button(false);
		}
		updated = true;
		applyButton.setEnabled(true);
	}

	/**
	 * Syncs the apply button with the updated flag, for example after the host swaps panels.
	 */
	public void setApplyButton()
	{
		applyButton.setEnabled(updated);
	}

	public void applyButton(JButton button)
	{
		applyButton = button;
	}

    /**
     * Writes nothing unless something changed. It then writes the mouse config, copies the xmodmap
     * file, writes the accelerated-server settings, rewrites xservrc for the two frame-buffer
     * server types, and writes pre_srv.ncf. Each I/O failure only shows a dialog, and the
     * remaining steps still run.
     */
    public void apply() {

	// Created before the updated check, so one instance exists even when apply returns early.
	InputDeviceData devobj = new InputDeviceData();


	if(!updated){
		return;
	}
		updated = false;
		applyButton.setEnabled(false);

		devobj.writeMouseCfgFile(getProtocol(), getDevice(), getEmulate3Button(),
			isMouselessMode());
		int previous = xisetup.getServerType();
		// While the type is XFVGA16, getKeyboardType returns the column-0 code (for example "us"
		// instead of "XKM.US") for the xmodmap copy. The original type is restored right after.
		xisetup.setServerType(XSetup.XFVGA16);

		devobj.copyXmodmapFile(getKeyboardType());
		xisetup.setServerType(previous);

		String device;

		if(isMouselessMode()){
			device = "MOUSELESS";
		} else {
			device = getDevice();
		}
		XaccelIni xini = new XaccelIni();
		xini.writeMouse(getProtocol() , device , getEmulate3Button());

		try{
			// Reuses previous to hold the server type read from xservrc. If the read fails,
			// previous keeps the type saved above, and that value decides the next step.
			previous = XservrcFile.readXservrcFile();
		}catch(FileNotFoundException fileerr){
				XSetup.showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr",
					XSetup.javaHome+"nwgfx/xservrc" ,
					"OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
		}
		catch(IOException ioerr){
			XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr",
				XSetup.javaHome+"nwgfx/xservrc",
				"OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
		}
		// Only these two server types have their xservrc mouse settings rewritten, using the
		// mouseless-aware device value.
		if(previous == XSetup.XFVGA16 || previous == XSetup.XFSVGA){
			try{
				XservrcFile.writeXservrc ( previous ,
					getProtocol(),
					device );
			}catch(IOException ioerr){
				XSetup.showOkDialog(
					"XAccelerated FrameStr",
					"IOException ErrorStr",
					XSetup.javaHome+"nwgfx/xservrc",
					"OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
			}
		}

		try{
			if(isMouselessMode()){
				XpresrvFile.writeXpresrvFile("MOUSELESS","MOUSELESS");
			} else {
				XpresrvFile.writeXpresrvFile(getProtocol() , getDevice());
			}
		}catch(IOException ioerr){
			XSetup.showOkDialog(
				"XAccelerated FrameStr",
				"IOException ErrorStr" ,
				XSetup.javaHome+"nwgfx/pre_srv.ncf",
				"OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
		}
   }

/**
 * Return keyboard type based on the current selection.
 *
 * @return A string representing the keyboard type.
 */
public String getKeyboardType()
{
	// Picks the keymap column from the current server type: the alternate name for ACCELX, the
	// short code otherwise.
	if( xisetup.getServerType() == XSetup.ACCELX)
	{
		return getKeyboardType(true);
	} else {
		return getKeyboardType(false);
	}
}


/**
 * Return keyboard type based on the current selection.
 *
 * @param alternateType Use the regular or 'alternate' keyboard type?
 *
 * @return A string representing the keyboard type.
 */
public String getKeyboardType( boolean alternateType )
{
	// Falls back to row 0 when no localized name equals the selection. A selection must exist,
	// because getSelectedValue returns null when nothing is selected, and toLowerCase would then
	// throw.
	int index = 0;
	String selected = (String) listbox.getSelectedValue();
	for (int i = 0; i < languageArray.length; i++)
	{
		if (selected.toLowerCase().compareTo(languageArray[i].toLowerCase()) == 0)
		{
			index = i;
			break;
		}
	}
	if( alternateType )
	{
		// Overwrites the field as a side effect, so a read also changes keyboardString.
		keyboardString =  keymapArray[index][1];
	} else {
		keyboardString = keymapArray[index][0];
	}
	return keyboardString;
}

    /**
     * Stores str as given. A value starting with "xkm." is matched against column 1 and any other
     * value against column 0, both case-insensitively. So "XKM.US" and "us" both select US
     * English. When nothing matches, the list selection stays as it was.
     */
    public void setKeyboardType(String str)
	{
		keyboardString = str;
		int length;

		if(str.toLowerCase().startsWith("xkm.")) {
			length = 1;
		} else {
			length = 0;
		}

		for (int i = 0; i < keymapArray.length; i++) {
			if (keymapArray[i][length].toLowerCase().compareTo(str.toLowerCase()) == 0) {
				String selected = languageArray[i];
				listbox.setSelectedValue(selected, true);
				listbox.ensureIndexIsVisible(listbox.getSelectedIndex());
				break;
			}
		}
	}

    /**
     * Only scrolls the current selection into view and changes no state.
     */
    public void setKeyboardType() {

		listbox.ensureIndexIsVisible(listbox.getSelectedIndex());

    }

    public boolean getUpdated()
	{
	    return updated;
	}

    public String getProtocol()
	{
		return protocolString;
	}

    public String getDevice(){
			return deviceString;
	}

    public boolean getEmulate3Button()
    {
		return emulate3Button.isSelected();
	}

	public void toggleEmulate3Button(boolean enable)
	{
		emulate3Button.setEnabled(enable);
	}

    public boolean isMouselessMode()
    {
		return mouselessButton.isSelected();
	}

    public void enableMouselessButton()
    {
		mouselessButton.setEnabled(true);
	}

	public void disableMouselessButton()
	{
		mouselessButton.setEnabled(false);
	}

	/**
	 * Sets the check box and updates the dependent controls without firing listeners. When mode is
	 * turned off, it re-reads deviceString from the first checked non-USB box, and protocolString
	 * from the selected radio button. This restores values the fields may have lost while
	 * "MOUSELESS" was in effect.
	 */
	public void setMouselessMode(boolean mode)
	{
		mouselessButton.setSelected(mode);
		if(mode==true)
		{
			emulate3Button.setEnabled(false);
			for(int i=0;i<protocolButton.length;i++)
			{
				protocolButton[i].setEnabled(false);
			}
			disableDevices();
		} else {
			emulate3Button.setEnabled(true);
			for(int i=0;i<protocolButton.length;i++)
			{
				protocolButton[i].setEnabled(true);
			}
			enableDevices();

			// Starts at 1 to skip the USB box. If no other box is checked, deviceString keeps its
			// old value.
			for(int i=1;i<deviceButton.length;i++)
			{
				if(deviceButton[i].isSelected())
				{
					deviceString = deviceButton[i].getActionCommand();
					break;
				}
			}
			for(int i=0;i<MAX_PROTOCOL_;i++)
			{
				if(protocolButton[i].isSelected())
				{
					protocolString = protocolButton[i].getActionCommand();
					break;
				}
			}
		}
	}

	/**
	 * Leaves index 0 (USB) alone; it was disabled once in the constructor.
	 */
	private void disableDevices()
	{
		for (int i = 1; i < deviceButton.length; i++)
		{
			deviceButton[i].setEnabled(false);
		}
	}

	private void enableDevices()
	{
		for (int i = 1; i < deviceButton.length; i++)
		{
			deviceButton[i].setEnabled(true);
		}
	}

	/**
	 * Leaves the USB box's state untouched.
	 */
	private void unSelectDevices()
	{
		for (int i = 1; i < deviceButton.length; i++)
		{
			deviceButton[i].setSelected(false);
		}
	}

	public void setEmulate3Button(boolean str)
	{
		emulate3Button.setSelected(str);
	}

	/**
	 * Sets the field even when no button's label matches str case-insensitively; in that case the
	 * selected radio button stays as it was.
	 */
	public void setProtocol(String str)
	{
		protocolString = str;
		for (int i = 0; i < protocolButton.length; i++)
		{
			if (protocolButton[i].getActionCommand().toLowerCase().compareTo(str.toLowerCase()) == 0)
			{
				protocolButton[i].setSelected(true);
				break;
			}
		}
	}


    /**
     * Checks the first box whose action command matches str without unchecking the others, so
     * callers clear the boxes first as setDefault does.
     */
    public void setDevice(String str)
	{
	  deviceString = str;

	  for (int i = 0; i < deviceButton.length ; i++)
	  {
				if (deviceButton[i].getActionCommand().toLowerCase().compareTo(str.toLowerCase()) == 0)
				{
					deviceButton[i].setSelected(true);
					break;
				}
		}
	}

    /**
     * Finds the active layout by checksum. It sums xmodmap.def, or sums xmodmap.us if that result
     * is 0 (as when the file can't be opened). It then selects the language of the first listed
     * keymap file with the same sum. Only the extension after the last dot is compared with the
     * column-0 codes, so "xmodmap.us" yields "us".
     */
    public void setCurrentKeyboard() {

    int sum = (new Sum(XSetup.javaHome+"nwgfx/xmodmap.def")).CalcSum();

	if(sum == 0) {
		sum = (new Sum(XSetup.javaHome+"nwgfx/locale/keyboards/xmodmap.us")).CalcSum();
    }

    for(int i=0;i<entries.length;i++){
		int entrysum = (new Sum(XSetup.javaHome+"nwgfx/locale/keyboards/"+entries[i])).CalcSum();
		if(entrysum == sum) {
				String keyboard = entries[i];
				keyboard = keyboard.substring(keyboard.lastIndexOf(".")+1).toLowerCase();

				for(int j=0;j<keymapArray.length;j++){
					if(keymapArray[j][0].equals(keyboard)) {
						listbox.setSelectedValue(languageArray[j], true);
						return;
					}
				}
				// Stops at the first file with an equal checksum, even if its extension matches no
				// code.
				return;
		}
	}
	}

	/**
	 * Exchange sort on lowercased names, using plain character order and not the locale. After
	 * pass index1, slot index1 holds the smallest remaining name.
	 */
	private void sortArray() {
		int length = entries.length;

		for (int index1 = 0; index1 < length; index1++) {
			for (int index2 = index1 + 1; index2 < length; index2++) {
				String first = entries[index1];
				String second = entries[index2];

				if (first.toLowerCase().compareTo(second.toLowerCase()) > 0) {
					entries[index1] = second;
					entries[index2] = first;
				}
			}
		}
	}

	/**
	 * Reorders the vector by collation key for the default locale. When a pair is out of order,
	 * two inserts and two removes leave second at index1 and keep the size. For example, [C, X, A]
	 * with index1 0 and index2 2 becomes [A, C, X].
	 */
	private void sortVector(Vector toSort){

		int size = toSort.size();

		Collator collator = Collator.getInstance(Locale.getDefault());

		String first,second;

		for(int index1 = 0; index1 < size; index1++)
		{

			for (int index2 = index1 + 1; index2 < size; index2++)
			{

				first = (String)toSort.elementAt(index1);
				second = (String)toSort.elementAt(index2);

				if ( (collator.getCollationKey(first).compareTo(collator.getCollationKey(second))) > 0 )
				{
					toSort.insertElementAt(second,index1);
					toSort.insertElementAt(first,index2);
					toSort.removeElementAt(index1+1);
					toSort.removeElementAt(index2+1);
				}
		    }
		}

	}

	/**
	 * Returns the localized names for files in dirname that KeyboardNameFilter accepts, and
	 * records the longest name length. If dirname is not a directory, it shows an error dialog and
	 * returns an empty vector.
	 */
	private Vector listDirectory(String dirname)
        {
		Vector allLanguages = null;
		File file = new File(dirname);
		allLanguages = new Vector();

		maxLenKeyboardString = 0;

        if ( !file.isDirectory() )
		{
			XSetup.showOkDialog("XAccelerated FrameStr",
			  "NoKeyMaps ErrorStr" ,
			  dirname,
			  "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
			return allLanguages;
        }

		// Also fills the static entries array that setCurrentKeyboard later reads.
		entries = file.list(new KeyboardNameFilter());

		sortArray();

		for (int i=0; i<entries.length; i++)
		{

			for(int j=0; j < keymapArray.length; j++){

				// The first row whose code ends the file name wins. So a file ending in "nl" maps
				// to the Dutch name and never reaches the later "nl" row.
				if(entries[i].toLowerCase().endsWith(keymapArray[j][0].toLowerCase())) {

					String code = languageArray[j];

					if(code.length() > maxLenKeyboardString) {
						maxLenKeyboardString = code.length();
					}
					allLanguages.addElement(code);
					break;
			}
		}
	}

	sortVector(allLanguages);


	return allLanguages;
 }/*listDirectory*/

    class ProtocolListener implements ActionListener
	{
		public ProtocolListener()
		{
		}

		public void actionPerformed(ActionEvent e)
		{			// for radio buttons

				// Stores the localized label of the clicked radio button.
				protocolString = e.getActionCommand();

				updated = true;

				applyButton.setEnabled(true);

				// Changing the protocol also picks a matching device: the PS/2 protocol checks the
				// PS/2 box, and any other protocol checks COM1.
				unSelectDevices();

				if(protocolButton[PS2_PROTOCOL].isSelected()) {
					deviceString = deviceButton[PS2_DEVICE].getActionCommand();
					deviceButton[PS2_DEVICE].setSelected(true);
				} else {
					deviceString = deviceButton[COM1_DEVICE].getActionCommand();
					deviceButton[COM1_DEVICE].setSelected(true);
		  		}
		}
    }

    class DeviceListener implements ActionListener
	{
		public DeviceListener(){}

		/**
		 * Makes the non-USB boxes act like radio buttons and keeps the protocol consistent:
		 * checking PS/2 selects the first protocol, and any other device selects the second.
		 */
		public void actionPerformed(ActionEvent e)
		{			// for checkBox Button

				deviceString  = e.getActionCommand();
				updated = true;
				applyButton.setEnabled(true);

				JCheckBox c = (JCheckBox)e.getSource();

				// This branch leaves the clicked box unchecked and points the fields at USB and
				// the PS/2 protocol.
				if(!c.isSelected() && deviceButton[USB_DEVICE].isSelected()) {
					// user tries to switch off a device while USB is on, so USB stays on.
					 deviceString = deviceButton[USB_DEVICE].getActionCommand();
				     protocolString = protocolButton[PS2_PROTOCOL].getActionCommand();
				} else {
					// Re-checks the clicked box, so clicking an already checked box cannot leave
					// no device selected.
					unSelectDevices();
					c.setSelected(true);
					if(deviceButton[PS2_DEVICE].isSelected()){
						protocolString = XSetup.I18nObj.getI18nStr("ProtocolName1 RadioButtonStr");
						protocolButton[PS2_PROTOCOL].setSelected(true);
					} else {
						protocolString = XSetup.I18nObj.getI18nStr("ProtocolName2 RadioButtonStr");
						protocolButton[MS_PROTOCOL].setSelected(true);
					}
				}

		} /*actionPerformed*/

   } /*DeviceListener*/

   class Emulate3ButtonListener implements ActionListener
   {
		public Emulate3ButtonListener()
		{
		}

		public void actionPerformed(ActionEvent e) {
			updated = true;
			applyButton.setEnabled(true);
		}
   }

   class MouselessButtonListener implements ActionListener
   {
		public MouselessButtonListener()
		{
		}

		/**
		 * Re-runs setMouselessMode with the box's new state to enable or disable the dependent
		 * controls.
		 */
		public void actionPerformed(ActionEvent e) {
			setMouselessMode(isMouselessMode());
			updated = true;
			applyButton.setEnabled(true);
		}
	}

	    /**
	     * Static nested class, so it reaches the panel's fields through the reference passed to
	     * its constructor.
	     */
	    static class ListboxKeyAdapter extends KeyAdapter
		{
		    private StringBuffer searchString;
			private final InputPanel inputPanel;

		    ListboxKeyAdapter(InputPanel inputPanel)
			{
				this.inputPanel = inputPanel;
		        searchString = new StringBuffer("");
		    }

		    public void keyTyped(KeyEvent e){

		    	// Uses the list index directly as the keymapArray row.
		    	int index = inputPanel.listbox.getSelectedIndex();

		    	if(inputPanel.xisetup.getServerType() == XSetup.ACCELX)
				{
					inputPanel.keyboardString = inputPanel.keymapArray[index][1];
				} else {
					inputPanel.keyboardString = inputPanel.keymapArray[index][0];
				}

				inputPanel.updated = true;
				inputPanel.applyButton.setEnabled(true);
			}

		    public void keyReleased(KeyEvent e){

				// Navigation keys change the selection before keyReleased fires, so the index read
				// next is already the new one.
				int keycode = e.getKeyCode(); // up/down arrow keys, pgup & pgdn.

		    	int index = inputPanel.listbox.getSelectedIndex();


				if (keycode == KeyEvent.VK_UP  || keycode == KeyEvent.VK_DOWN ||
				    keycode == KeyEvent.VK_PAGE_UP || keycode == KeyEvent.VK_PAGE_DOWN) {

					if(inputPanel.xisetup.getServerType() == XSetup.ACCELX)
					{
						inputPanel.keyboardString = inputPanel.keymapArray[index][1];
			   		} else {
						inputPanel.keyboardString = inputPanel.keymapArray[index][0];
					}

					inputPanel.updated = true;
					inputPanel.applyButton.setEnabled(true);
				}


		        // Determine the key pressed and update the search string accordingly.

		        if ((keycode >= KeyEvent.VK_A && keycode <= KeyEvent.VK_Z) ||
		            (keycode >= KeyEvent.VK_0 && keycode <= KeyEvent.VK_9)) {
		            // The buffer is cleared on every key, so the search uses only the single
		            // character just typed, lowercased. Typing "s" selects the first name starting
		            // with "s".
		            searchString.setLength(0);
		            searchString.append(String.valueOf(e.getKeyChar()).toLowerCase());

		            // Search through the choices list for an entry that matches.

					for (int i = 0; i < inputPanel.listbox.getModel().getSize(); i++){
		                if (((String)inputPanel.listbox.getModel().getElementAt(i)).toLowerCase().startsWith(searchString.toString()))
						{
							if(inputPanel.xisetup.getServerType() == XSetup.ACCELX)
							{
			      				inputPanel.keyboardString = inputPanel.keymapArray[i][1];
			   				} else {
								inputPanel.keyboardString = inputPanel.keymapArray[i][0];
							}
			      				inputPanel.listbox.setSelectedIndex(i);
			            		inputPanel.listbox.ensureIndexIsVisible(i);

							inputPanel.updated = true;
							inputPanel.applyButton.setEnabled(true);

		                    return;
		                }
		            }
		        }
		    }
		}

    /**
     * Computes a 16-bit rotating checksum of a file, so setCurrentKeyboard can compare keymap
     * files by content.
     */
    private class Sum {

		String fileName;
		int sum,length;

		Sum(String file){
	    		fileName = file;
	    		sum = 0; length = 0;
		}

	    /**
	     * Returns 0 when the file cannot be opened or a read fails. Example: bytes 1 then 2 give 0
	     * shifted to 0 plus 1 = 1; then 1 is odd, so (1 >> 1) + 0x8000 + 2 = 0x8002. Java bytes
	     * are signed, so a byte of 0xFF adds -1 before the mask.
	     */
	    int CalcSum(){

			byte data[] = new byte[512];
			FileInputStream fin;

			try{
	    		fin = new FileInputStream(fileName);
			}catch(Exception err){
				return 0;
			}

			DataInputStream file_data = new DataInputStream(fin);

			try{
				while(file_data.available() != 0){
					int ncounter = file_data.read(data);
					length += ncounter;

					for (int i=0; i < ncounter; i++) {
						if ((sum&1)==1) {
							// rotate right
							sum = (sum >> 1) + 0x8000;
						}
						else {
							sum >>= 1;
						}
						// add the data byte
						sum += data[i];
						// force to Int16
						sum = sum & 0xFFFF;
					}
					// A short read is taken as the end of the file.
					if(ncounter < data.length) break;
				}
			}catch(Exception err) {
				return 0;
			}finally{
				try{ file_data.close(); }catch(Exception err){}
			}

    	return sum;
	    }
	};/*class Sum*/

	public void valueChanged(ListSelectionEvent evt)
	{
		// Acts only on events flagged as adjusting, as from mouse selection. Programmatic
		// setSelectedValue and setSelectedIndex fire events that are not adjusting, so
		// setKeyboardType and setCurrentKeyboard never mark the panel updated.
		if (evt.getValueIsAdjusting()&& listbox.getSelectedIndex() != -1)
		{
  			int index = listbox.getSelectedIndex();
            if( xisetup.getServerType() == XSetup.ACCELX)
			{
   				keyboardString = keymapArray[index][1];
   			} else {
				keyboardString = keymapArray[index][0];
			}
			updated = true;
			applyButton.setEnabled(true);
		}
	}

	  private class KeyboardNameFilter implements FilenameFilter
	  {

		public KeyboardNameFilter(){
		};

		/**
		 * Accepts names that start with "xmodmap" and end with any column-0 code,
		 * case-insensitively; "xmodmap.us" passes.
		 */
		public boolean accept(File dir, String name){
			String lower = name.toLowerCase();

			for(int i=0; i<keymapArray.length; i++) {
				if(lower.endsWith(keymapArray[i][0].toLowerCase()) && lower.startsWith("xmodmap"))
					return true;
			}

			return false;
		}
	   }
}
