/*
 * Finds a JavaHelp set by name through this class's loader, opens a broker on it, optionally jumps
 * to a topic and shows it, returning whether that worked.
 */
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;

/**
 * Shows a JavaHelp help set found on the class path.
 */
public class Help
{
    public static boolean launchHelp(String helpSet, String id)
    {
	try
	{
	    ClassLoader loader = Help.class.getClassLoader();
	    URL url = HelpSet.findHelpSet(loader, helpSet);
	    // A help set not found on the class path gives false.
	    if( url == null )
		return false;
	    HelpBroker broker = new HelpSet(loader, url).createHelpBroker();
	    if( id != null )
		broker.setCurrentID(id);
	    broker.setDisplayed(true);
	}
	catch( Exception e )
	{
	    // Any failure while loading or showing, such as an unknown topic id, also yields false.
	    return false;
	}
	return true;
    }
}
