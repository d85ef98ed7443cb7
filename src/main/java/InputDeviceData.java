/*
 * Writes the four-line mouse configuration file and installs the chosen keyboard's xmodmap file,
 * each at a path made of XSetup.javaHome and a relative constant. No exception leaves these
 * methods; a failure is shown in an OK error dialog that names the file concerned.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

/**
 * Writes the mouse configuration file and the xmodmap file of the
 * chosen keyboard.
 */
public class InputDeviceData implements XSetupPath
{
    public void writeMouseCfgFile(String protocol, String device,
				  boolean emulate3Buttons, boolean mouseless)
    {
	try
	{
	    // Each key goes on its own line ending in a bare \n, whatever the platform separator, e.g.
	    // Protocol=Microsoft then Device=COM1.
	    PrintWriter out = new PrintWriter(new FileOutputStream(XSetup.javaHome + MOUSE_CFG_FILE));
	    out.print("Protocol=" + protocol + "\n");
	    out.print("Device=" + device + "\n");
	    out.print("Emulate3Buttons=" + (emulate3Buttons ? "YES" : "NO") + "\n");
	    out.print("Mouseless=" + (mouseless ? "YES" : "NO") + "\n");
	    out.close();
	}
	catch( IOException e )
	{
	    XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr",
				XSetup.javaHome + MOUSE_CFG_FILE,
				"OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
	}
    }

    public void copyXmodmapFile(String keyboard)
    {
	String from = XSetup.javaHome + KEYBOARDS_DIR_PATH + "/xmodmap." + keyboard;
	// try-with-resources closes both streams even when the copy stops midway.
	try( FileInputStream in = new FileInputStream(from);
	     FileOutputStream out = new FileOutputStream(XSetup.javaHome + XMODMAP_FILE) )
	{
	    byte[] buf = new byte[4096];
	    int len;
	    // read returns -1 at end of file, and only the len bytes actually read are written, so a
	    // last partial buffer is copied exactly.
	    while( (len = in.read(buf)) != -1 )
		out.write(buf, 0, len);
	}
	catch( IOException e )
	{
	    XSetup.showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", from,
				"OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
	}
    }

    public void createDefaultXmodmapFile(String keyboard)
    {
	// An existing xmodmap.def is kept as it is; only a missing one gets the given keyboard's copy.
	if( !new File(XSetup.javaHome + XMODMAP_FILE).exists() )
	    copyXmodmapFile(keyboard);
    }

    static final String XMODMAP_FILE = "nwgfx/xmodmap.def";
}
