/*
 * Builds the video settings panel. It reads a board cache file into two parallel lists, one of xqa
 * or server names and one of display names, and shows the display names in a selectable list.
 * Radio buttons offer resolution and color depth, and buttons open probe and detail dialogs.
 * Choosing a board by mouse, keyboard or setVideoBoard stores its name in listString and calls
 * validateRadioButtons. That method enables only the depths and resolutions the board allows,
 * using its xqa file or the VESA data held by XSetup, and updates the server type and the input
 * and monitor panels. The chosen board, depth code and resolution are kept in listString,
 * colorString and resString, and the getters return these values.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//
//   Finds out what video boards we know about, and shows the video panel.
//

public class VideoPanel extends JPanel implements XSetupPath, ListSelectionListener
{
    /**
     * Reader on the board cache file; readBoardCacheFile closes it after the last line.
     */
    FileReader in;

    /**
     * Parallel lists filled by readBoardCacheFile. xqaVec holds the first token of each cache
     * line, which is the name validateRadioButtons and the detail dialog look up; videoVec holds
     * the rest of the line, which the list shows. Index i in one always matches index i in the
     * other.
     */
    Vector xqaVec;
    Vector videoVec;
    /**
     * Resolutions and depth codes last read for the selected board's xqa file;
     * getSupportedResolutions hands out this vector itself.
     */
    Vector xqaSupportedResolutions;
    Vector xqaSupportedDepths;  

    ReadXqaFile xqafile;

    /**
     * Length of the longest display name, counting the trailing space that readBoardCacheFile
     * appends after every token.
     */
    int maxLenBoardString;
    JList listbox;
    JRadioButton[] resolutionButton;
    JRadioButton[] colorButton;
    /**
     * Current board name taken from xqaVec, current depth code and current resolution string; the
     * getters return these rather than reading the widgets.
     */
    String listString;
    String colorString;
    String resString;

    /**
     * At most one probe dialog and one detail dialog are open at a time, because opening another
     * disposes the one stored here. The flags are static, so every VideoPanel shares them.
     */
    JDialog probeDialog = null;
    JDialog detailDialog = null;
    static boolean probeDialogActive = false;
    static boolean detailDialogActive = false;
    ExtendedListModel model;

    XSetup xisetup;

    /**
     * Pairs of button label and depth code. The code ("4", "8" or "24") becomes the action command
     * and is the value kept in colorString. The constructor replaces the third label with its
     * localized text.
     */
    String[][] colorChoices = { {"16","4"}, {"256","8"}, {"True Color","24"} } ; 

    // 24 refers to the TrueColor case
    static final int MAX_1024 = 1024;
    /**
     * Passed with a depth to VesaInfo.GetResolutionList: Super VGA and svga.xqa boards use
     * MAX_1024, and VESA Super VGA uses MAX_1280.
     */
    static final int MAX_1280 = 1280;

    /**
     * When the cache file is missing, it shows an error dialog and throws NullPointerException, so
     * callers must catch it. On a format or read error it shows a dialog and returns before any
     * widget is built.
     */
    public VideoPanel(XSetup xisetup) throws NullPointerException
    {

      this.xisetup = xisetup;
   
      setBorder(new EmptyBorder(0,0,0,0));
    
      colorChoices[2][0] = XSetup.I18nObj.getI18nStr("True Color");

      // initial state
      listString = "";
      resString = "";
      colorString = "";

      // One reader is reused for every xqa lookup made by validateRadioButtons and setDepth.
      xqafile = new ReadXqaFile();

      xqaSupportedResolutions = new Vector();
      xqaSupportedDepths = new Vector();  

      maxLenBoardString = 0;

      try
	  {
	      in = new FileReader(XSetup.javaHome + "nwgfx/ace/etc/boardCache");
	  }
      catch (FileNotFoundException e)
	  {
	      XSetup.showOkDialog("XAccelerated FrameStr",
					     "FileNotFound ErrorStr",
					     XSetup.javaHome + "nwgfx/ace/etc/boardCache", 
					     "OK Dialog ButtonStr",JOptionPane.ERROR_MESSAGE);
	      throw new NullPointerException();
	  }

      try
    	  {
    	      readBoardCacheFile(in);
    	      // readBoardCacheFile always appends "Super VGA", so xqaVec has at least one entry by
    	      // this point.
    	      listString = (String)xqaVec.elementAt(0);
    	      // Starts with depth code "8" and with the last entry of the resolution list, which
    	      // is the resolution button selected further down.
    	      colorString = colorChoices[1][1];
    	      resString = XSetup.resolutionsArray[XSetup.resolutionsArray.length - 1];

    	  }
      catch (FileFormatException e)
    	  {
    	      XSetup.showOkDialog("XAccelerated FrameStr",
    					     "FileFormat ErrorStr",
    					     "OK Dialog ButtonStr",JOptionPane.ERROR_MESSAGE);
    	      return;
    	  }
      catch(IOException ioe)
    	  {
    	      XSetup.showOkDialog("XAccelerated FrameStr",
    					     "IOException ErrorStr",
    					     "OK Dialog ButtonStr",JOptionPane.ERROR_MESSAGE);
    	      return;
    	  }
    

      //
      // Add the video card panel
      //

      JPanel videoCardPanel = new JPanel();
      videoCardPanel.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(),
						XSetup.I18nObj.getI18nStr("VideoCards PanelStr")));

      // The details button
      //
      JPanel detailsPanel = new JPanel();
      detailsPanel.setLayout(new BorderLayout());

      JButton detailBut = new JButton (XSetup.I18nObj.getI18nStr("Details"));
      detailBut.addActionListener(new DetailAction()); 
      detailsPanel.add(detailBut, BorderLayout.EAST);
      
      // The model wraps videoVec, so rows show display names while a selected index also indexes
      // xqaVec.
      model = new ExtendedListModel(videoVec);
      listbox = new JList(model);

      ListCellRenderer renderer = new ExtendedListCellRenderer();
      listbox.setCellRenderer(renderer);
      
      // one board at a time
      ListSelectionModel listModel = new DefaultListSelectionModel()
	  {
	      {
		  // The anonymous model's instance initializer limits the list to a single selection, so
		  // getSelectedIndex and getSelectedIndices refer to the same row.
		  setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	      }
	  };

      listbox.setSelectionModel(listModel);

      // On 4.x systems only the last two boards stay selectable.
      String osVersion = System.getProperty("os.version");
      if(osVersion.startsWith("4."))
        {
	  // Every row is disabled first and then the last two are re-enabled. With Java 1.1.x these
	  // are the appended Standard VGA and Super VGA entries; otherwise they are the last cache
	  // board and Super VGA.
	  for(int i= 0; i < videoVec.size(); i++)
	      {
    	      model.setElementEnabled(i,false);
	      }
	  model.setElementEnabled(videoVec.size()-1, true);
	  model.setElementEnabled(videoVec.size()-2, true);
	}
    
      JScrollPane listboxScrollPane = new JScrollPane(listbox);
    
      // Mouse presses and drags reach valueChanged, arrow, page and letter keys go to the key
      // adapter, and a double click opens the detail dialog.
      listbox.addListSelectionListener(this);
      listbox.addKeyListener(new ListboxKeyAdapter(this));
      VideoPanelMouseListener mouseListener = new VideoPanelMouseListener(this);
      listbox.addMouseListener(mouseListener);
    
      listboxScrollPane.setSize(listboxScrollPane.getMinimumSize());
    
      videoCardPanel.setLayout(new BorderLayout());
    
      videoCardPanel.add(detailsPanel, BorderLayout.NORTH);
      videoCardPanel.add(listboxScrollPane, BorderLayout.CENTER);
      videoCardPanel.setSize(videoCardPanel.getPreferredSize());
      
      //
      // Right Panel:  x resolution and number of colors buttons
      //
      
      // resolutionsPanel
      JPanel resolutionsPanel = new JPanel();
      resolutionsPanel.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(),
						  XSetup.I18nObj.getI18nStr("Resolutions PanelStr")));
      
      // construct the resolution Buttons and put it inside the panel
      resolutionButton = new JRadioButton[XSetup.resolutionsArray.length];
      ActionListener resListener = new ResListener();
      Box resButtons = Box.createVerticalBox();
      ButtonGroup resGroup = new ButtonGroup();
      for (int i = 0 ; i < XSetup.resolutionsArray.length ; i++)
	  {
	      resolutionButton[i] = 
		  new JRadioButton(XSetup.resolutionsArray[i]);
    	      resolutionButton[i].addActionListener(resListener);
	      resolutionButton[i].setActionCommand(XSetup.resolutionsArray[i]);
	      resolutionButton[i].setEnabled(true);
	      resGroup.add(resolutionButton[i]);
	      resButtons.add(resolutionButton[i]);
    	  }
      // The buttons in resGroup exclude each other; the last resolution starts selected, matching
      // resString.
      resolutionButton[XSetup.resolutionsArray.length-1].setSelected(true);
      resolutionsPanel.add(resButtons);

      // maxWidth grows to the widest of the two panel titles and the two panels' preferred widths,
      // so both right-hand panels are resized to one width. Example: titles needing 180 and 210
      // and panels preferring 150 and 230 give 230.
      int maxWidth = xisetup.GetWindowWidthWithTitle(XSetup.I18nObj.getI18nStr("Resolutions PanelStr"));
      
      // colorDepthsPanel
      JPanel colorDepthsPanel = new JPanel();
      colorButton = new JRadioButton[colorChoices.length];
      ActionListener colorListener = new ColorListener();
      colorDepthsPanel.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(),
						  XSetup.I18nObj.getI18nStr("NumberOfColors PanelStr")));
      
      // construct the color depth Buttons and put it inside the panel
      Box colorButtons = Box.createVerticalBox();
      ButtonGroup colorGroup = new ButtonGroup();
      for (int i = 0 ; i < colorChoices.length ; i++)
	  {	
	      colorButton[i] = 
    		  new JRadioButton(colorChoices[i][0]);
    	      colorButton[i].addActionListener(colorListener);
	      colorButton[i].setActionCommand(colorChoices[i][1]);
	      colorGroup.add(colorButton[i]);
	      colorButtons.add(colorButton[i]);
	  }
      // The first button, labelled "16" with code "4", starts selected.
      colorButton[0].setSelected(true);
      colorDepthsPanel.add(colorButtons);

      // Probe button
      Box probePanel = Box.createHorizontalBox();
      JButton probebutton = new JButton(NW_Mnemonic.cleanString(XSetup.I18nObj.getI18nStr("Probe ButtonStr")));
      probebutton.addActionListener(new ProbeAction());
      // The mnemonic letter comes from the raw localized label while the button shows the cleaned
      // label; a zero char means no mnemonic is set.
      char probeMnemonic = NW_Mnemonic.getMnemonic(XSetup.I18nObj.getI18nStr("Probe ButtonStr"));
      if (probeMnemonic != '\0')
      probebutton.setMnemonic(probeMnemonic);
      probePanel.add(probebutton);

      // box    
      Box rightSidePanel = Box.createVerticalBox(); 
      rightSidePanel.add(resolutionsPanel);
      rightSidePanel.add(Box.createVerticalGlue());
      rightSidePanel.add(colorDepthsPanel);
      rightSidePanel.add(Box.createVerticalGlue());
      rightSidePanel.add(probePanel);
      rightSidePanel.add(Box.createVerticalGlue());
      

      maxWidth = Math.max(maxWidth, xisetup.GetWindowWidthWithTitle(
									XSetup.I18nObj.getI18nStr("NumberOfColors PanelStr") ));

      maxWidth = Math.max(maxWidth, resolutionsPanel.getPreferredSize().width);
      maxWidth = Math.max(maxWidth, colorDepthsPanel.getPreferredSize().width);

      xisetup.resizeToIncludeTitle(resolutionsPanel, maxWidth);
      resolutionsPanel.invalidate();
      xisetup.resizeToIncludeTitle(colorDepthsPanel, maxWidth);
      colorDepthsPanel.invalidate();

      // The right panel gets 10 pixels of width beyond maxWidth.
      rightSidePanel.setSize(maxWidth + 10, rightSidePanel.getPreferredSize().height);

      setLayout(new BorderLayout(15,15));
      add(videoCardPanel, BorderLayout.WEST);
      add(rightSidePanel, BorderLayout.CENTER);

      Dimension videoCardPanelSize = videoCardPanel.getSize();
      Dimension rightPanelSize = rightSidePanel.getSize();
  
      // The width is both parts plus 10, and the height is the taller part. Example: 300x400 and
      // 250x350 give 560x400.
      setSize(videoCardPanelSize.width + rightPanelSize.width + 10, 
	      (videoCardPanelSize.height > rightPanelSize.height) ? videoCardPanelSize.height : rightPanelSize.height);

      invalidate();
      repaint();
    }


    /**
     * Picks Standard VGA at 640x480 only when java.version contains "1.1.", and otherwise Super
     * VGA at 800x600. setVideoBoard rebuilds the buttons before setResolution selects the matching
     * one.
     */
    public void setDefault()
    {
      String javaVersion = System.getProperty("java.version");
      Vector rv = new Vector();
   
      if (javaVersion.indexOf("1.1.") == -1) // Super VGA
	{
	  rv.addElement("800x600");
	  setVideoBoard("Super VGA");
	}
      else
	{                    // Standard VGA
	  rv.addElement("640x480");
	  setVideoBoard("Standard VGA");
	}
      setResolution(rv);
    }

    /**
     * Returns the xqaVec name of the selected row, not its display name, and refreshes listString
     * from it.
     */
    public String getVideoBoard()
    {   
      int[] rv = listbox.getSelectedIndices();
      // a board the list doesn't hold stays as setVideoBoard left it
      if (rv.length > 0)
        listString = (String)xqaVec.elementAt(rv[0]);
      return listString;
    }

    /**
     * This method and getDepth both return the depth code, such as "8", not the button label.
     */
    public String getNumberOfColors()
    {    
      return colorString;	
    }
  
    public String getDepth()
    {
      return colorString;	
    }

    public String getResolution()
    {    
      return  resString;	
    }

    public Vector getSupportedResolutions()
    {
      return xqaSupportedResolutions;
    }

    /**
     * Stores the name, rebuilds the enabled buttons for it, then selects the first row whose
     * xqaVec name matches exactly. setSelectedIndex fires a non-adjusting event, which
     * valueChanged ignores, so validateRadioButtons runs only once here. When no row matches, the
     * selection stays as it was.
     */
    public void setVideoBoard(String vb)
    {
      int i;
      listString = vb;
    
      // fix the color and resolution buttons if necessary,
      // and enable or disable them all.

      validateRadioButtons();
    
      // and highlight the video board as well.
      for (i = 0 ; i < xqaVec.size() ; i++)
    	{
    	  if (((String)xqaVec.elementAt(i)).compareTo(vb) == 0)
    	    {
    	      listbox.setSelectedIndex(i);
    	      break;
    	    }
    	}

      listbox.ensureIndexIsVisible(listbox.getSelectedIndex());

    }  

    /**
     * Uses only the first element, so an empty vector makes elementAt(0) throw. resString takes
     * the value even when no button matches. The match ignores case, so "800X600" selects the
     * 800x600 button.
     */
    public void setResolution(Vector res) 
    {
      int i;
      String rs = (String)res.elementAt(0);
      resString = rs;
      for (i = 0 ; i < XSetup.resolutionsArray.length ; i++)
    	  {
    	      if (resolutionButton[i].getActionCommand().toLowerCase().compareTo(rs.toLowerCase()) == 0)
    		  {
    		      resolutionButton[i].setSelected(true);
    		      break;
    		  }
    	  }
    
    }

    /**
     * Same matching as the Vector form, applied to one string.
     */
    public void setResolution(String res) 
    {
      int i;
      resString = res;
      for (i = 0 ; i < XSetup.resolutionsArray.length ; i++)
    	{
    	  if (resolutionButton[i].getActionCommand().toLowerCase().compareTo(res.toLowerCase()) == 0)
    	    {
    	      resolutionButton[i].setSelected(true);
    	      break;
    	    }
    	}
    }


    /**
     * Codes outside colorChoices fall back to "8"; for example "16" becomes "8". setSelectedDepth
     * selects only an enabled button, and then xqaSupportedResolutions is replaced by the xqa
     * file's list for that code.
     */
    public void setDepth(String depth)
    {
      boolean found = false; 
      String str;

      for (int i = 0 ; i < colorChoices.length ; i++)
	  {
	      if ( depth.compareTo(colorChoices[i][1]) == 0)
		  {
		      found = true; 
		  }
	  }

      if (!found)
	  str = "8";
      else 
	  str = depth; 

      setSelectedDepth(str);

      // populate the xqaSupportedResolution data
      xqaSupportedResolutions = xqafile.getResolutions(str);

    } 

    /**
     * Enables only the matching button and leaves the others unchanged; an unknown code changes
     * nothing.
     */
    public void enableDepth(String depth)
    {
      for (int i = 0 ; i < colorChoices.length ; i++)
	  { 
	      if (depth.compareTo(colorChoices[i][1]) == 0)
		  {
		      colorButton[i].setEnabled(true);
		      break;
		  }
	  }
    }


    /**
     * Disables every depth button, then re-enables each one whose code appears in depths; codes
     * not found in colorChoices are skipped.
     */
    public void setSupportedDepths(Vector depths)
    {
      for (int i = 0; i < colorButton.length; i++)
	  {
	      colorButton[i].setEnabled(false);
	  }

      for (int i = 0; i < depths.size(); i++)
	  {
      	      String depth = (String)depths.elementAt(i);
	      for(int j = 0; j < colorChoices.length; j++)
		  {
		      if ( depth.compareTo(colorChoices[j][1]) == 0) 
			  {
			      colorButton[j].setEnabled(true);
			      break;
			  }
		  }
	      
	  }
    }

    public void clearSelectedDepth()
    {
      for (int i = 0; i < colorButton.length; i++)
	  {
	      colorButton[i].setSelected(false);
	  }

    }  


    /**
     * Clears all depth buttons, then selects the button with this code only if it is enabled, and
     * only in that case updates colorString. Any other code, such as "NONE", leaves every button
     * unselected and colorString unchanged.
     */
    public void setSelectedDepth(String depth)
    {
      clearSelectedDepth();
    
      for (int i = 0; i < colorChoices.length; i++)
	  {
	      if ( depth.compareTo(colorChoices[i][1]) == 0) 
		  {
		      if(colorButton[i].isEnabled() == true) 
			  {
			      colorButton[i].setSelected(true); 
			      colorString = depth;
			      break;
			  } 
		  }
	  }
    }

    /**
     * Returns the code of the first selected button, or null when none is selected.
     */
    public String getSelectedDepth()
    {
   
      for (int i = 0; i < colorChoices.length; i++)
	  {
	      if (colorButton[i].isSelected() == true)
		  {
		      return colorChoices[i][1]; 
		  }
	  }
      return null; 
    }

  
    /**
     * Disables and deselects every resolution button, then enables those named in res and selects
     * one. The entry at defaultResIndex is selected; if resString is not in res, the first entry
     * that has a button is selected and resString becomes that entry. Setting the index to -2
     * stops any later selection. Example: res [640x480, 800x600] with resString 1024x768 gives -1,
     * so 640x480 is selected and stored.
     */
    public void setSupportedResolutions(Vector res)
    {
      for (int i = 0 ; i < resolutionButton.length ; i++)
	  {
	      resolutionButton[i].setEnabled(false);
	      resolutionButton[i].setSelected(false);
	  }
 
      int defaultResIndex = -1;
      // The lookup lowercases resString but compares it with the entries of res exactly as they
      // are stored.
      defaultResIndex = res.indexOf(resString.toLowerCase());


      for (int i = 0 ; i < res.size() ; i++)
	  {
	      String rs = (String)res.elementAt(i);

	      for (int j = 0 ; j < XSetup.resolutionsArray.length ; j++)
		  { 
		      if (rs.toLowerCase().equals(XSetup.resolutionsArray[j].toLowerCase()))
			  {
			      resolutionButton[j].setEnabled(true);

			      if ((defaultResIndex == -1) || (defaultResIndex == i))
				  {
				      defaultResIndex = -2;
				      resolutionButton[j].setSelected(true);
				      resString = rs;
				  }
			      break;
			  }
		  } 
	  }
    }


    /**
     * Opens the detail dialog on a double click over an enabled row; single clicks are left to
     * valueChanged.
     */
    static class VideoPanelMouseListener extends MouseAdapter
    {
	private final VideoPanel panel;

	public VideoPanelMouseListener(VideoPanel panel)
	{
	    this.panel = panel;
	}

	public void mouseClicked(MouseEvent e)
	{
	    if(e.getSource() == panel.listbox)
    		{
    		    if(e.getClickCount() != 2)
			{
			    return;
			}
    		    int index = panel.listbox.getSelectedIndex();
    		    if(panel.model.isElementEnabled(index))
    			{
			    // The static flag tells whether an earlier detail dialog is open. That dialog is
			    // disposed before the DetailDialog constructor stores a new one in detailDialog.
			    if(detailDialogActive)
				{
				    panel.detailDialog.dispose();
				}
			    panel.new DetailDialog();
			    detailDialogActive = true;
    			}
    		}
	}
    }



    //   - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    //   Upon pressing  the probe button, popup a dialog that gives the
    //   user the VESA information and a dump of the video BIOS.
   
    class ProbeAction implements ActionListener
    {
	public ProbeAction()
	{
	}

	public void actionPerformed(ActionEvent e)
	{

	  int probePermit = XSetup.showYesNoDialog(
					    "Probe Warning FrameStr",
					    "Probe Warning DialogStr",
					    JOptionPane.INFORMATION_MESSAGE);

	  // Only a Yes answer to the warning opens the probe dialog.
	  if (probePermit == JOptionPane.YES_OPTION)
          {

    	      if(probeDialogActive)
    		  {
    		      probeDialog.dispose();
    		  }
    	      new ProbeDialog();
    	      probeDialogActive = true;
          }
          return;
	}
    }

    /**
     * The constructor builds and shows the dialog; the ProbeDialog object is not kept, only the
     * JDialog it stores in probeDialog.
     */
    class ProbeDialog 
    {

	ProbeDialog()
	{
	    String UnknownString = XSetup.I18nObj.getI18nStr("Unknown Str");
	    String OEMString;
	    String totalMemSize;
	    String vesaVer;
    	
	    VesaInfo xisetupVesaInfo = xisetup.vesaInfo;
	    byte[] videobios = xisetupVesaInfo.GetVideoBIOS();
	    // Without VESA the three info lines show the localized unknown text, but the BIOS dump
	    // below is still built from GetVideoBIOS.
	    if(xisetupVesaInfo.IsVesaAvailable())
		{
    		    OEMString = xisetupVesaInfo.GetOEMString();
    		    totalMemSize =  String.valueOf(xisetupVesaInfo.GetMemSize());
    		    vesaVer = xisetupVesaInfo.GetVesaVersion();
    		    
		}
	    else
		{
		    OEMString = UnknownString;
		    totalMemSize =  UnknownString;
		    vesaVer =  UnknownString;
		}



	    String manufacturer = 
    		XSetup.I18nObj.getI18nStr("Manufacturer Str").concat(OEMString);

	    String vesaversion =
		XSetup.I18nObj.getI18nStr("VesaVersion Str").concat(vesaVer);
	    String memorysize =
		XSetup.I18nObj.getI18nStr("TotalMemory Str").concat(totalMemSize);
	    String vesaHeader = 
		XSetup.I18nObj.getI18nStr("Vesa Info Str");
	    String biosHeader = 
		XSetup.I18nObj.getI18nStr("Video BIOS Str");

	    String newline = "\n";
	    String tab = "\t";
     
	    // Header lines: a blank line, the VESA heading, three tab-indented values, a blank line
	    // and the BIOS heading.
	    String[] probeContent = {newline,
				     vesaHeader,
				     newline,
				     tab,
				     manufacturer,
				     newline,
				     tab,
				     vesaversion,
				     newline,
				     tab,
				     memorysize,
				     newline,
				     newline,
				     biosHeader,
				     newline};
    	
	    // The area has 10 rows of 67 columns. A dump line holds 16 hex pairs each followed by a
	    // space (48 chars), then two spaces and 16 characters, 66 in all.
	    JTextArea probeDialogTextarea = new JTextArea(10,67);
	    probeDialogTextarea.setBorder(BorderFactory.createLoweredBevelBorder());
	    probeDialogTextarea.setFont(new Font("Monospaced", Font.PLAIN, 14));

	    for (int i = 0; i < probeContent.length ; i++ )
		{
		    probeDialogTextarea.append(probeContent[i]);
		}
    	
	    // hex dump of the video BIOS, 16 bytes per line, followed by the printable characters
	    for (int i = 0 ; i < (videobios.length/16)*16 ; i += 16)
		{
		    // Rows stop at the last multiple of 16 bytes. For example, 100 bytes give six rows
		    // covering 96 bytes, and the last 4 bytes are not shown.
		    boolean charflag = false;
		    char[] acharp = new char[1];
		    StringBuffer mystrbuff = new StringBuffer();
		    for(int j = 0; j < 16; j++)
			{
			    
			    // Masking with 0xff turns the signed byte into 0..255, so toHexString gives one or
			    // two digits. A single digit is padded, so 0x07 prints as "07".
			    StringBuffer mystr = new StringBuffer(Integer.toHexString(videobios[i+j] & 0xff));
			    if (mystr.length() == 1)
				{
				    mystrbuff.append("0");
				    mystrbuff.append(mystr);
				}
			    else
				{
				    mystr.setLength(2);
				    mystrbuff.append(mystr);
				}
			    mystrbuff.append(" ");
			}
		    mystrbuff.append("  ");
		    
		    for(int k = 0; k < 16; k++)
			{
			    // Only bytes 0x20 to 0x7E print as themselves. Bytes of 0x80 and above are
			    // negative as Java bytes and fail the first test, so they, like control bytes,
			    // show as a dot.
			    if ( (videobios[i+k] >= 0x20) && (videobios[i+k] <= 0x7E))
				{
				    acharp[0] = (char)videobios[i+k];
				    mystrbuff.append(new String(acharp));
				}
			    else
				{
				    mystrbuff.append(".");
				}
			    
			}
		    probeDialogTextarea.append(new String(mystrbuff));
		    probeDialogTextarea.append("\n");
		}
	    probeDialogTextarea.setEditable(false);
	    probeDialogTextarea.setCaretPosition(0);    	
		int maxWidth = xisetup.GetWindowWidthWithTitle(
									XSetup.I18nObj.getI18nStr("Probe Results DialogStr"));

	    JScrollPane probeDialogScrollpane = new JScrollPane(probeDialogTextarea);
    				      
	    // The dialog is owned by XSetup.frame. resizeToIncludeTitle receives the title width plus
	    // 40 before pack sets the final size.
	    probeDialog = new JDialog(XSetup.frame, 
						XSetup.I18nObj.getI18nStr("Probe Results DialogStr"));
	    probeDialog.getContentPane().add(probeDialogScrollpane);

	    JPanel okPanel = new JPanel();
	    JButton okButton = new JButton(NW_Mnemonic.cleanString(XSetup.I18nObj.getI18nStr("OK ButtonStr")));
	    okPanel.add(okButton);
 
	    okButton.addActionListener(new ProbeActionListener());
	    probeDialog.getContentPane().add(BorderLayout.SOUTH, okPanel);

	    xisetup.resizeToIncludeTitle(probeDialog, maxWidth + 40);
	    probeDialog.pack(); 
	    probeDialog.show();
    	
	}
    }
    
    class ProbeActionListener implements ActionListener
    {
	public ProbeActionListener()
	{
	}
	public void actionPerformed(ActionEvent e)
	{
	    // Closes the probe dialog and clears the shared flag so the next probe does not dispose it
	    // again.
	    probeDialog.dispose();	
	    probeDialogActive = false;
	}

    }


    //   - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    //   Clicking on the detail button brings up another dialog that gives
    //   more detailed information about the currently selected video card.


    class DetailAction implements ActionListener
    {
	public DetailAction()
	{
	}

	public void actionPerformed(ActionEvent e)
	{
	    int index = listbox.getSelectedIndex();
	    // Does nothing when the selected row is disabled; otherwise it replaces any open detail
	    // dialog.
	    if(model.isElementEnabled(index) == false)
		{
		    return;
		}
	    if(detailDialogActive)
		{
		    detailDialog.dispose();
		}
	    new DetailDialog();
	    detailDialogActive = true;
	}
    }

    class DetailDialog
    {
	/**
	 * Each of the three built-in names gives only a vendor line. Any other name is read from its
	 * xqa file through a new ReadXqaFile, so the panel's xqafile is not touched, and each null
	 * field shows the localized unknown text.
	 */
	DetailDialog()
	{
	    String vendorStr = null;
	    String boardStr = null;
	    String chipStr = null;
	    String ramdacStr = null;
	    String memoryStr = null;
	    String ddbStr = null;
    	
	    String detailLabelStr = XSetup.I18nObj.getI18nStr("Video Board Information");
 	    
	    
	    // getVideoBoard also refreshes listString from the current selection. On null the
	    // constructor returns without a dialog, but the caller still sets detailDialogActive.
	    String videoBoard = getVideoBoard();
	    if (videoBoard == null)
		{
		    return;
		}

	    if (videoBoard.compareTo("Standard VGA") == 0)
		{
    		    vendorStr = XSetup.I18nObj.getI18nStr("Vendor") + ": " +
					   XSetup.I18nObj.getI18nStr("XFree86 Standard VGA driver") + "\n";
		}
	    else if (videoBoard.compareTo("Super VGA") == 0)
		{
    		    vendorStr = XSetup.I18nObj.getI18nStr("Vendor") + ": " +
					   XSetup.I18nObj.getI18nStr("XFree86 Super VGA, VESA driver") + "\n";
		}
	    else if (videoBoard.compareTo("VESA Super VGA") == 0)
		{
    		    vendorStr = XSetup.I18nObj.getI18nStr("Vendor") + ": " +
					   "XFree86 4.0, KDrive VESA" + "\n";
		}    	
	    else
		{
		    ReadXqaFile rxf = new ReadXqaFile(); 
		    rxf.readXqaFile(videoBoard);
    		
    		  
		    vendorStr = XSetup.I18nObj.getI18nStr("Vendor") + ": " + (rxf.getXqaVendor() == null ? XSetup.I18nObj.getI18nStr("Unknown Str") : rxf.getXqaVendor()) + "   \n";
		    boardStr = XSetup.I18nObj.getI18nStr("Board") + ": " + (rxf.getXqaBoard() == null ? XSetup.I18nObj.getI18nStr("Unknown Str") : rxf.getXqaBoard()) + "   \n";
		    chipStr = XSetup.I18nObj.getI18nStr("Graphics Chip") + ": " + (rxf.getXqaGraphicsChip() == null ? XSetup.I18nObj.getI18nStr("Unknown Str") : rxf.getXqaGraphicsChip()) + "   \n";
		    ramdacStr = XSetup.I18nObj.getI18nStr("Ramdac") + ": " + (rxf.getXqaRamDac() == null ? XSetup.I18nObj.getI18nStr("Unknown Str") : rxf.getXqaRamDac()) + "   \n";
		    memoryStr = XSetup.I18nObj.getI18nStr("Video Memory") + ": " + (rxf.getXqaVideoMemory() == null ? XSetup.I18nObj.getI18nStr("Unknown Str") : rxf.getXqaVideoMemory()) + "   ";
		}

	    JTextArea textArea = new JTextArea(); // width is determined by the longest line
	    textArea.setBorder(BorderFactory.createLoweredBevelBorder());
	    if (vendorStr != null)			   
		textArea.append(vendorStr);
	    if (boardStr != null)
		textArea.append(boardStr);
	    if (chipStr != null)
		textArea.append(chipStr);
	    if (ramdacStr != null)
		textArea.append(ramdacStr);
	    if (memoryStr != null)
		textArea.append(memoryStr);

	    textArea.setEditable(false);
	    detailDialog = new JDialog(XSetup.frame, detailLabelStr);
	    JScrollPane jsPane = new JScrollPane(textArea);

	    detailDialog.getContentPane().add(jsPane);

	    String okStr = XSetup.I18nObj.getI18nStr("OK ButtonStr");
	    okStr = NW_Mnemonic.cleanString(okStr);
	    JButton okButton = new JButton(okStr);
	
	    okButton.addActionListener(new  DetailActionListener());
	    JPanel okPanel = new JPanel();
	    okPanel.add(okButton);
	    detailDialog.getContentPane().add(BorderLayout.SOUTH, okPanel);
			   
	    int maxWidth = xisetup.GetWindowWidthWithTitle(detailLabelStr);

	    // When the text is narrower than the title width plus 40, its preferred width is raised to
	    // that value so that pack leaves room for the title.
	    Dimension d = textArea.getPreferredSize();
	    if (d.width < maxWidth + 40)
		{
		    d.width = maxWidth + 40;
		    textArea.setPreferredSize(d);
		}


	    detailDialog.pack();
	    detailDialog.show();
	}
    }

    class DetailActionListener implements ActionListener
    {
	public DetailActionListener()
	{
	}
	public void actionPerformed(ActionEvent e)
	{
	    // Closes the detail dialog and clears the shared flag.
	    detailDialog.dispose();	
	    detailDialogActive = false;
	}

    }

    /**
     * Checked exception the constructor catches to show the file format error dialog.
     */
    static class FileFormatException extends Exception
    {
	private final VideoPanel panel;

	public FileFormatException(VideoPanel panel, String s) 
	{
	    super(s);
	    this.panel = panel;
	}
    }


    class ColorListener  implements ActionListener
    {
	public ColorListener()
	{

	}

	public void actionPerformed(ActionEvent e)
	{
	    // The action command is the depth code. validateRadioButtons then reapplies the board's
	    // limits, and for xqa boards the resolution list follows the new colorString.
	    colorString = e.getActionCommand();
	    validateRadioButtons();
	    xisetup.set_updated(true);
    }
}


class ResListener   implements ActionListener
{
    public ResListener()
    {

    }

    public void actionPerformed(ActionEvent e)
    {
	// The action command is the resolution string; the monitor panel then offers refresh rates for
	// it.
	resString = e.getActionCommand();
	xisetup.set_updated(true);
	xisetup.monitorPanel.setSupportedRefreshRates(resString);
    }
}

/**
 * Each non-empty line is split on whitespace. The first token goes to xqaVec, and the remaining
 * tokens, each followed by one space, go to videoVec. Example: "abc.xqa Board One" yields
 * "abc.xqa" and "Board One " (10 characters). Unless java.version contains "1.1.", lines whose
 * board text contains "Generic VGA" are dropped and no Standard VGA entry is added. "Super VGA" is
 * always added last.
 */
void readBoardCacheFile(FileReader in) throws  IOException, FileFormatException
    {

      videoVec = new Vector();
      xqaVec = new Vector();
      // grab the java version
      String javaVersion = System.getProperty("java.version");
      
      boolean recognizeStandardVga = true;
      if (javaVersion.indexOf("1.1.") == -1)
	  {
	      recognizeStandardVga = false;
	  }
      
      maxLenBoardString = 0;
      BufferedReader buff = new BufferedReader(in);
      
      do
	  {
      	      String line =  buff.readLine();
      	      if (line == null) 
		  break;
      	      if (line.length() == 0)
		  continue;

	      StringTokenizer st = new StringTokenizer(line);
	      boolean first = true;
	      boolean recognizeline = true;
	      StringBuffer vstr = new StringBuffer();
	      StringBuffer xservStr = new StringBuffer();

	      while (st.hasMoreTokens())
		  {
		      if(!first)
			  {
			   	vstr.append(st.nextToken());//videoBoard
			   	vstr.append(" ");
			  }
		      else
			  {
			   	xservStr.append(st.nextToken());//xserverName
			  }
		      first = false;
		  }

      	      // A line with a single token gives an empty display name but is still added.
      	      String board = vstr.toString();
      	      if (recognizeStandardVga==false)
		  {
		      if (board.indexOf("Generic VGA") != -1 )
			  {
			      recognizeline = false;
			  }
		  }
      	      if (recognizeline)
		  {
		      xqaVec.addElement(xservStr.toString());
		      videoVec.addElement(board);
		      //longest Board name
		      if (vstr.length()>maxLenBoardString)
			  maxLenBoardString = vstr.length();
		  }
	  } while (true);	
      
      buff.close();
      in.close();
      
      // Built-in entries are added to both lists together, so the lists keep the same length.
      if (recognizeStandardVga==true)
	  {
	  	videoVec.addElement("Standard VGA");
      	xqaVec.addElement("Standard VGA");
	  }
      videoVec.addElement("Super VGA");
      xqaVec.addElement("Super VGA");
    }


/**
 * Keeps listString in step with keyboard selection changes, which valueChanged does not act on.
 */
static class ListboxKeyAdapter extends KeyAdapter
{
    private final VideoPanel panel;

    public ListboxKeyAdapter(VideoPanel panel)
    {
	this.panel = panel;
    }

    public void keyTyped(KeyEvent ke)
    {
	// Runs for each typed character and uses the row selected at that moment, before keyReleased
	// may jump to another row for a letter key.
	int index = panel.listbox.getSelectedIndex();
	if(panel.model.isElementEnabled(index) == false)
    	    {
    		return;
    	    }
        panel.listString =  (String)panel.xqaVec.elementAt(index);
	panel.xisetup.set_updated(true);
	panel.validateRadioButtons();
    }

    public void keyReleased(KeyEvent ke)
    {
	int index = panel.listbox.getSelectedIndex();
	if(panel.model.isElementEnabled(index) == false)
    	    {
    		return;
    	    }
	
	// Arrow and page keys have already moved the selection when the key is released, so the new
	// row is read back here.
	int key = ke.getKeyCode();
	if ( (key==KeyEvent.VK_UP) ||
	     (key==KeyEvent.VK_DOWN)||
	     (key==KeyEvent.VK_PAGE_UP)||
	     (key==KeyEvent.VK_PAGE_DOWN))
	    {
		panel.listString =  (String)panel.xqaVec.elementAt(index);
		panel.xisetup.set_updated(true);
		panel.validateRadioButtons();
	    }
	
	// A letter selects the first row whose display name starts with it, ignoring case. The loop is
	// bounded by the size of xqaVec, which equals the size of videoVec. Example: typing s selects
	// the first name beginning with S or s.
	if(key >= KeyEvent.VK_A && key <= KeyEvent.VK_Z)
	    {
		// iterate through the list, matching the first letter
		int count;
		
		for (count= 0 ; count < panel.xqaVec.size() ; count++)
		    {
			if (((String)panel.videoVec.elementAt(count)).toLowerCase().startsWith(
									 String.valueOf(ke.getKeyChar()).toLowerCase()))
			    {
				panel.listString = (String)panel.xqaVec.elementAt(count);
				panel.listbox.setSelectedIndex(count);
				panel.listbox.ensureIndexIsVisible(count);
				panel.xisetup.set_updated(true);
				panel.validateRadioButtons();
				return;
			    }
		    }
	    }
    }
}

public void valueChanged(ListSelectionEvent e)
{
    // Acts only on adjusting events with a valid first index, as sent while the mouse presses or
    // drags. The final non-adjusting event and setSelectedIndex calls return at once.
    if((e.getValueIsAdjusting()==true) && (e.getFirstIndex() != -1))
	{
	    int index = listbox.getSelectedIndex();
	    if(model.isElementEnabled(index)==false)
		{
		    return;
		}
	    listString =  (String)xqaVec.elementAt(index);
	    validateRadioButtons();
	    xisetup.set_updated(true);
	}    
    else
	{
	    return;
	}
    
}
  

void validateRadioButtons()
{
    // Runs after any board change. It resets the mouseless and three-button options, then sets the
    // server type, monitor tab, enabled depths and enabled resolutions for listString. Standard
    // VGA, Super VGA and VESA Super VGA are fixed cases, and any other name is an xqa file. Only
    // the xqa branch fills resSupported, so the refresh-rate step at the end runs only for xqa
    // boards.
    Vector resSupported = new Vector();
    boolean resolved = false;
     
    //mouseless button 
    xisetup.inputPanel.disableMouselessButton(); 
    //emulate 3 button
    xisetup.inputPanel.toggleEmulate3Button(false);
     
    // fix up supported color depths
    if (listString.compareTo("Standard VGA") == 0)
    	{
    	    resolved = true; 
    	    xisetup.inputPanel.enableMouselessButton();
    	    xisetup.setServerType(XSetup.XFVGA16);
    	    xisetup.setMonitorTab(false);
    	    	    	   
    	    //update GUI
    	    Vector guiResV = new Vector();
    	    Vector guiColV = new Vector();
    	    // Standard VGA is a single mode: 640x480 with depth code 4.
    	    guiResV.addElement("640x480");//definition of standard VGA
    	    guiColV.addElement("4");//depth = 4 
    	    setSupportedDepths(guiColV);
    	    setSelectedDepth("4");

    	    setSupportedResolutions(guiResV);
    	} 
    else if (listString.compareTo("Super VGA") == 0)
    	{
    	    resolved = true; 
    	    xisetup.inputPanel.enableMouselessButton();
    	    xisetup.setServerType(XSetup.XFSVGA);//definition of super VGA
    	    xisetup.setMonitorTab(false);
    	    	    	    
    	    //get resolution from VESA interface
    	    VesaInfo xisetupVesaInfo = xisetup.vesaInfo;
    	    ResObject roobj;
    	    //update GUI
    	    Vector guiResV = new Vector();
    	    Vector guiColV = new Vector();
    	    guiColV.addElement("8");//256 color
    	    
    	    // Only depth 8 is offered. The resolutions are those VESA reports for depth 8 with
    	    // MAX_1024, written as width x height, such as 800x600.
    	    Vector restemp = xisetupVesaInfo.GetResolutionList(8,MAX_1024);
    
    	    if (!restemp.isEmpty())
    		{    	
    		    for(int i=0; i < restemp.size(); i++)
    			{
    			    roobj = (ResObject) restemp.elementAt(i);
    			    guiResV.addElement(roobj.GetWidthString()+"x"+roobj.GetHeightString());
    			}
    		}            
    	    
    	    setSupportedDepths(guiColV);
    	    setSelectedDepth("8");
    	    setSupportedResolutions(guiResV);
    
    	}
    else if (listString.compareTo("VESA Super VGA") == 0)
	{
	    resolved = true;
	    xisetup.inputPanel.enableMouselessButton();   
	    xisetup.setServerType(XSetup.XFVESA);//definition of VESA
	    xisetup.setMonitorTab(false);
	    
	    //get resolution from VESA interface
	    VesaInfo xisetupVesaInfo = xisetup.vesaInfo;
	    ResObject roobj;
	    //update GUI
	    Vector guiResV = new Vector();
	    Vector guiColV = new Vector();
	    
	    guiColV.addElement("8");
	    // 24 is offered only when VESA reports true color as valid.
	    if(xisetupVesaInfo.IsTrueColorValid())
		{
		    guiColV.addElement("24");//TrueColor
		}
	    
	    Vector restemp;
	    
	    
	    // When no button holds 8 or 24, for example after Standard VGA left 4 selected, the VESA
	    // current depth is used and selected. That selection only takes effect if the button is
	    // already enabled, because setSupportedDepths runs afterwards.
	    String depthString = getSelectedDepth();
	    if(depthString == null || 
	       !(depthString.equals("24") || depthString.equals("8")))
		{
		    int depth = xisetupVesaInfo.GetCurrentDepth();
		    restemp = xisetupVesaInfo.GetResolutionList(depth,MAX_1280);
		    setSelectedDepth(String.valueOf(depth));
		}
	    else
		{
		    restemp = xisetupVesaInfo.GetResolutionList(Integer.parseInt(depthString), MAX_1280);
		}
	    
	    
	    if (!restemp.isEmpty())
		{    	
		    for(int i=0; i < restemp.size(); i++)
			{
			    roobj = (ResObject) restemp.elementAt(i);
			    guiResV.addElement(roobj.GetWidthString()+"x"+roobj.GetHeightString());
			}
		} 
	    setSupportedDepths(guiColV);
	    setSupportedResolutions(guiResV);
	} 
    else 
    	{  	
    	    xisetup.inputPanel.enableMouselessButton();
	    
    	    //fill supported depths and resolutions to supported vector
    	    String xqaName = listString ;
	    
    	    xisetup.inputPanel.toggleEmulate3Button(true);
    	    //read corresponding xqa file
    	    //set supported color depths in colorButton

    	    xisetup.setMonitorTab(true);
    	    xisetup.setServerType(XSetup.ACCELX);
    	    // If readXqaFile returns false, an error dialog is shown and every button is disabled.
    	    if (xqafile.readXqaFile(xqaName))
		{
		    xqaSupportedDepths = xqafile.getDepths();
		    
		    clearSelectedDepth();
		    
		    setSupportedDepths(xqaSupportedDepths); 
		    
		    // Keeps colorString if the file supports it; otherwise the file's first depth is used.
		    // Example: colorString "24" with depths ["8", "4"] becomes "8".
		    if (!xqaSupportedDepths.isEmpty())
			    {
				boolean found = false;
				for(int i=0;i<xqaSupportedDepths.size();i++)
				    {
					if (xqaSupportedDepths.elementAt(i).equals(colorString))
					    {
						found =true;
						setSelectedDepth(colorString); 
						break;
					    }
				    }
				
				if (!found) 
				    {	
				    colorString = (String) xqaSupportedDepths.elementAt(0);
				    setSelectedDepth(colorString); 
				    }
			    }
		    
		    xqaSupportedResolutions = xqafile.getResolutions(colorString);
		    
		    //get vesa resolutions
	
		    if(xqaName.endsWith("svga.xqa"))
			{
			    // For names ending in svga.xqa, xisetup.normalize combines the file's list with
			    // the VESA depth-8 list.
			    VesaInfo xisetupVesaInfo = xisetup.vesaInfo;
			    ResObject roobj;
			    //update GUI
			    Vector guiResV = new Vector();
			    Vector restemp = xisetupVesaInfo.GetResolutionList(8,MAX_1024);
			    
			    if (!restemp.isEmpty())
				{    	
				    for(int i=0; i < restemp.size(); i++)
					{
					    roobj = (ResObject) restemp.elementAt(i);
					    guiResV.addElement(roobj.GetWidthString()+"x"+roobj.GetHeightString());
					}
				}
			    xqaSupportedResolutions = xisetup.normalize(xqaSupportedResolutions, guiResV);
			}
		    
		    
		    // A null list disables every button and the board's row, so that row can no longer be
		    // chosen, and the method returns before refresh rates are touched.
		    if (xqaSupportedResolutions==null)
	    
			{
			//disable all radio buttons 
			    for (int i = 0 ; i < resolutionButton.length ; i++)
				resolutionButton[i].setEnabled(false);

			for (int i = 0 ; i < colorButton.length ; i++)
			    colorButton[i].setEnabled(false);

			//disable the corresponding entry
			int index = listbox.getSelectedIndex();
			if(index != -1)
			    {
				model.setElementEnabled(index, false); 
			    }
				return;
			    }

	
		    // Combines the xqa list with the monitor panel's resolutions; this is the only place
		    // resSupported receives entries.
		    resSupported = xisetup.normalize(xqaSupportedResolutions,
						     xisetup.monitorPanel.getSupportedResolutions());
	    
		    // Re-enables the file's depths. "NONE" matches no code, so every depth button ends
		    // unselected while colorString keeps the chosen code.
		    setSupportedDepths(xqafile.getDepths());
		    setSelectedDepth("NONE"); 
		} else {
		    XSetup.showOkDialog("XAccelerated FrameStr",
					       "XQAFileNotFound ErrorStr",
							       "OK Dialog ButtonStr",JOptionPane.ERROR_MESSAGE);

			//disable all radio buttons
		    for (int i = 0 ; i < resolutionButton.length ; i++)
    		 		resolutionButton[i].setEnabled(false);
				
		    for (int i = 0 ; i < colorButton.length ; i++)
    		    			    colorButton[i].setEnabled(false);
		    
		    return;

		}
	    
	}
    
   
    // fix up supported resolutions
    String sr = resString;
    
    // Refresh rates follow the current resString when resSupported contains it exactly, and
    // otherwise its first entry. setSupportedResolutions then selects a button by its own rule.
    if (resSupported.isEmpty() == false) 
	{
	    if(!resolved)
    		    {
    			if(resSupported.contains(sr))
    			    {
    				xisetup.monitorPanel.setSupportedRefreshRates(sr);
    			    }
    			else
    			    {
    				xisetup.monitorPanel.setSupportedRefreshRates(
    								      (String) resSupported.firstElement());
    			    } 
    		    }
	    
	    setSupportedResolutions(resSupported);
	    
	} 
}

}
