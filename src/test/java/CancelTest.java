/*
 * Clicks Cancel and OK on one shared XSetup window and checks that each click ends the program,
 * which shows up here as the message of a SecurityException. Each test first leaves with nothing
 * pending and expects no dialog. It then makes an input change and expects the Restart GUI
 * question: after an Apply for Cancel, and after the save offer for OK.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cancel leaves, asking for a GUI restart after an Apply; OK leaves
 * too when nothing changed.
 */
public class CancelTest
{
    static XSetup xsetup;

    @BeforeClass
    public static void start() throws Exception
    {
	xsetup = XSetupTest.start();
	XSetupTest.trapExit();
    }

    @AfterClass
    public static void release()
    {
	// Removes the security manager so that test classes run after this one can exit normally.
	System.setSecurityManager(null);
    }

    /**
     * Returns the exit message caused by the click, or "no exit" when the click returns normally.
     */
    static String exitOf(String button) throws Exception
    {
	try
	{
	    XSetupTest.edt(() -> XSetupTest.find(xsetup, JButton.class, button).doClick());
	}
	catch( SecurityException e )
	{
	    return e.getMessage();
	}
	return "no exit";
    }

    @Test
    public void cancelLeavesAndAsksForARestartAfterAnApply() throws Exception
    {
	// Cleared so that nothing is pending and the first click should leave without any dialog.
	xsetup.inputConfChanged = false;
	assertEquals("exit 0", exitOf("Cancel"));
	assertFalse(XSetupTest.dialogShowing());

	XSetupTest.edt(() -> {
	    xsetup.tabs.setSelectedIndex(2);
	    xsetup.inputPanel.protocolButton[1].doClick();
	    XSetupTest.find(xsetup, JButton.class, "Apply").doClick();
	});
	List<String> seen = XSetupTest.answer("No");
	assertEquals("exit 0", exitOf("Cancel"));
	assertEquals(Arrays.asList("Restart GUI"), seen);
    }

    @Test
    public void okLeavesAfterOfferingUnsavedInputSettings() throws Exception
    {
	XSetupTest.edt(() -> xsetup.set_updated(false));
	xsetup.inputConfChanged = false;
	assertEquals("exit 0", exitOf("OK"));
	assertFalse(XSetupTest.dialogShowing());

	XSetupTest.edt(() -> xsetup.inputPanel.protocolButton[1].doClick());
	List<String> seen = XSetupTest.answer("Yes", "No");
	assertEquals("exit 0", exitOf("OK"));
	assertEquals(Arrays.asList("Save Input Confirmation", "Restart GUI"), seen);
	// The Yes to the save offer wrote Microsoft as the protocol.
	assertTrue(XSetupTest.read("sys:/java/nwgfx/mouse.cfg").startsWith("Protocol=Microsoft\n"));
    }
}
