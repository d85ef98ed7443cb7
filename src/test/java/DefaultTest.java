/*
 * Changes a choice on the Input, Screen Saver and Video tabs, then presses Default with that tab
 * shown and checks that the tab's initial values return. Every step runs on the event thread.
 */
import static org.junit.Assert.*;

import javax.swing.JButton;

import org.junit.Test;

/**
 * Default resets the choices of the tab shown.
 */
public class DefaultTest
{
    @Test
    public void defaultResetsEachTab() throws Exception
    {
	XSetup xsetup = XSetupTest.start();
	XSetupTest.edt(() -> {
	JButton defaultButton = XSetupTest.find(xsetup, JButton.class, "Default");

	InputPanel input = xsetup.inputPanel;
	xsetup.tabs.setSelectedIndex(2);
	XSetupTest.choose(input.listbox, 0);
	input.protocolButton[1].doClick();		// Microsoft on COM1
	defaultButton.doClick();
	assertEquals("US English", input.listbox.getSelectedValue());
	assertEquals("PS/2", input.getProtocol());
	assertEquals("PS/2", input.getDevice());
	// PS/2 must be the only selected device button.
	assertEquals("PS/2", VideoBoardTest.selected(input.deviceButton));

	SSPanel ss = xsetup.ssPanel;
	xsetup.tabs.setSelectedIndex(3);
	ss.ssMinutes.setText("3");
	ss.pmCheck.doClick();
	defaultButton.doClick();
	// The minutes come back to 10 and 20, and power saving is switched off.
	assertEquals(10, ss.ssMinutes.getValue());
	assertFalse(ss.pmCheck.isSelected());
	assertEquals(20, ss.pmMinutes.getValue());

	VideoPanel video = xsetup.videoPanel;
	xsetup.tabs.setSelectedIndex(0);
	XSetupTest.choose(video.listbox, 0);
	video.resolutionButton[0].doClick();
	defaultButton.doClick();
	assertEquals("Super VGA", video.getVideoBoard());
	assertEquals("800x600", video.getResolution());
	assertEquals(XSetup.XFSVGA, xsetup.getServerType());
	// A Default on the Video tab leaves the window marked as updated.
	assertTrue(xsetup.get_updated());
	});
    }
}
