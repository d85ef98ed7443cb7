/**
 * Breaks the long lines of a dialog message.
 */
public class StrFormat
{
    static final int MAX_LINE = 70;

    public String formatLine(String message)
    {
	StringBuffer out = new StringBuffer();
	int begin = 0;
	while( begin <= message.length() )
	{
	    int end = message.indexOf('\n', begin);
	    if( end == -1 )
		end = message.length();
	    String line = message.substring(begin, end);
	    // break at the last space before the width
	    while( line.length() > MAX_LINE )
	    {
		int space = line.lastIndexOf(' ', MAX_LINE);
		if( space <= 0 )
		    break;
		out.append(line.substring(0, space)).append('\n');
		line = line.substring(space + 1);
	    }
	    out.append(line);
	    if( end < message.length() )
		out.append('\n');
	    begin = end + 1;
	}
	return out.toString();
    }
}
