/*
 * Clicks Help and polls up to 100 times, 50 ms apart, for a showing frame titled XSetup Help, then
 * expects launchHelp to return false for a missing help set.
 */
import static org.junit.Assert.*;

import java.awt.Frame;

import javax.swing.JButton;

import org.junit.Test;

/**
 * Help shows the help set.
 */
public class HelpTest
{
    @Test
    public void helpShowsTheHelpSet() throws Exception
    {
	XSetup xsetup = XSetupTest.start();
	XSetupTest.edt(() -> XSetupTest.find(xsetup, JButton.class, "Help").doClick());
	boolean shown = false;
	for( int i = 0; i < 100 && !shown; i++ )
	{
	    XSetupTest.pause(50);
	    for( Frame f : Frame.getFrames() )
		shown |= f.isShowing() && "XSetup Help".equals(f.getTitle());
	}
	assertTrue(shown);
	assertFalse(Help.launchHelp("Missing.hs", null));
    }
}
