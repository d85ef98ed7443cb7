import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Input tab and its Apply.
 */
public class InputTest
{
    static XSetup xsetup;
    static InputPanel input;
    static final String NWGFX = "sys:/java/nwgfx/";

    @BeforeClass
    public static void start() throws Exception
    {
	xsetup = XSetupTest.start();
	input = xsetup.inputPanel;
	XSetupTest.edt(() -> xsetup.tabs.setSelectedIndex(2));
    }

    static void apply()
    {
	XSetupTest.find(xsetup, JButton.class, "Apply").doClick();
    }

    @Test
    public void applyWritesTheMouseAndKeyboardFiles() throws Exception
    {
	XSetupTest.edt(() -> {
	// typing a letter picks the keyboard of the list that starts with it
	input.listbox.dispatchEvent(new KeyEvent(input.listbox, KeyEvent.KEY_RELEASED,
						 0, 0, KeyEvent.VK_G, 'g'));
	assertEquals("German", input.listbox.getSelectedValue());
	input.protocolButton[1].doClick();		// Microsoft goes on COM1
	input.emulate3Button.doClick();
	apply();
	assertEquals("Protocol=Microsoft\nDevice=COM1\nEmulate3Buttons=YES\nMouseless=NO\n",
		     XSetupTest.read(NWGFX + "mouse.cfg"));
	assertEquals(XSetupTest.read(NWGFX + "locale/keyboards/xmodmap.gr"),
		     XSetupTest.read(NWGFX + "xmodmap.def"));
	assertTrue(XSetupTest.read("sys:/etc/Xaccel.ini").endsWith(
		       "[MOUSE]\n    Protocol        = Microsoft;\n    Device          = \"COM1\";\n"
		       + "    Emulate3Buttons = YES;\n\n"));
	assertTrue(XSetupTest.read(NWGFX + "xservrc").endsWith(" -mp Microsoft -md COM1"));
	assertTrue(XSetupTest.read(NWGFX + "pre_srv.ncf").contains(
		       "load xidev\nload aiocomx port=3F8 int=4 name=COM1\nload xlib"));

	input.mouselessButton.doClick();
	apply();
	assertTrue(XSetupTest.read(NWGFX + "mouse.cfg").contains("Mouseless=YES"));
	assertTrue(XSetupTest.read("sys:/etc/Xaccel.ini").contains("Device          = \"MOUSELESS\";"));
	assertTrue(XSetupTest.read(NWGFX + "xservrc").endsWith(" -mp Microsoft -md MOUSELESS"));
	assertTrue(XSetupTest.read(NWGFX + "pre_srv.ncf").contains("load xidev\nload xlib"));
	input.mouselessButton.doClick();
	});
    }

    @Test
    public void theKeyboardOfXmodmapDefIsSelected() throws Exception
    {
	XSetupTest.edt(() -> {
	Files.copy(Paths.get(NWGFX + "locale/keyboards/xmodmap.fr"), Paths.get(NWGFX + "xmodmap.def"),
		   java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	input.setCurrentKeyboard();
	assertEquals("French", input.listbox.getSelectedValue());
	new File(NWGFX + "xmodmap.def").delete();		// none: US English
	input.setCurrentKeyboard();
	assertEquals("US English", input.listbox.getSelectedValue());
	});
    }

    @Test
    public void preSrvLoadsTheModuleOfTheDevice() throws Exception
    {
	XpresrvFile.writeXpresrvFile("PS/2", "PS/2");
	assertEquals("# Do Not Edit, Auto Generated.\nload aio\nload xidev\nload aiops2\nload xlib 127.0.0.1:0\n",
		     XSetupTest.read(NWGFX + "pre_srv.ncf"));
	XpresrvFile.writeXpresrvFile("Microsoft", "COM2");
	assertTrue(XSetupTest.read(NWGFX + "pre_srv.ncf").contains("\nload aiocomx port=2F8 int=3 name=COM2\n"));
	XpresrvFile.writeXpresrvFile("PS/2", "USBMS");
	assertEquals("# Do Not Edit, Auto Generated.\nload aio\nload xidev\nload xlib 127.0.0.1:0\n",
		     XSetupTest.read(NWGFX + "pre_srv.ncf"));
    }

    @Test
    public void xaccelIniSectionsAreReplacedInBothLayouts() throws Exception
    {
	new File("sys:/etc/Xaccel.ini").delete();
	XaccelIni ini50 = new XaccelIni();
	ini50.writeScreen("s3virge.xqa", "nec/xv15.vda", "1024x768", "70", 8);
	ini50.writeKeyboard("XKM.GR");
	String text = XSetupTest.read("sys:/etc/Xaccel.ini");
	assertTrue(text, text.contains("[SCREEN]\n    Board   = \"s3virge.xqa\";\n    Monitor = \"nec/xv15.vda\";\n"
				       + "    Depth   = \"8\";\n\n    [RESOLUTIONS]\n        1024x768@70;\n\n"
				       + "[KEYBOARD]\n    Layout = \"XKM.GR\";\n\n[MOUSE]\n"));
	assertFalse(text.contains("800x600"));

	// an Xaccel.nlm of a 6.0 build
	byte[] nlm = new byte[512];
	System.arraycopy("VeRsIoN#".getBytes(), 0, nlm, 200, 8);
	nlm[208] = 6;
	FileOutputStream out = new FileOutputStream(NWGFX + "Xaccel.nlm");
	out.write(nlm);
	out.close();
	new File("sys:/etc/Xaccel.ini").delete();
	XaccelIni ini60 = new XaccelIni();
	ini60.writeMouse("Microsoft", "COM2", false);
	ini60.writeKeyboard("XKM.GR");
	text = XSetupTest.read("sys:/etc/Xaccel.ini");
	assertTrue(text, text.endsWith("[INPUT]\n    Device = \"usKbd.xic\";\n\n"
				       + "[INPUT]\n    Device    = \"ms.xic\";\n    [CHANNEL]\n"
				       + "      Device  = \"COM2\";\n\n"));
	new File(NWGFX + "Xaccel.nlm").delete();
    }
}
