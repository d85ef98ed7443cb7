/*
 * Sets the screen saver and power saving fields, applies them, and builds a fresh SSPanel to check
 * what the next start reads back from the registry.
 */
import static org.junit.Assert.*;

import javax.swing.JButton;

import org.junit.Test;

/**
 * The Screen Saver tab and its Apply.
 */
public class ScreenSaverTest
{
    @Test
    public void applySavesTheSettingsForTheNextStart() throws Exception
    {
	XSetup xsetup = XSetupTest.start();
	XSetupTest.edt(() -> {
	SSPanel ss = xsetup.ssPanel;
	xsetup.tabs.setSelectedIndex(3);
	// The minutes field drops anything but digits, so 15x becomes 15.
	ss.ssMinutes.setText("15x");			// digits only
	assertEquals("15", ss.ssMinutes.getText());
	ss.pmCheck.doClick();
	ss.pmMinutes.setText("45");
	XSetupTest.find(xsetup, JButton.class, "Apply").doClick();
	assertTrue(XSetupTest.read("sys:/etc/registry").contains("ScreenSaver.Minutes=15"));

	SSPanel next = new SSPanel(xsetup);		// as the next start reads them
	assertEquals(15, next.ssMinutes.getValue());
	assertTrue(next.pmCheck.isSelected());
	// The power saving minutes are enabled because its check box was read back as checked.
	assertTrue(next.pmMinutes.isEnabled());
	assertEquals(45, next.pmMinutes.getValue());
	assertFalse(next.ssCheck.isSelected());

	// Clicking ssCheck turns the minutes field off, and Apply stores the disabled state that
	// XSetupSSReg reads back.
	ss.ssCheck.doClick();				// disabled: its fields are off
	assertFalse(ss.ssMinutes.isEnabled());
	XSetupTest.find(xsetup, JButton.class, "Apply").doClick();
	assertTrue(new XSetupSSReg().getDisableSS());
	});
    }
}
