/**
 * Button texts mark their mnemonic with '&', as in "&OK".
 */
public class NW_Mnemonic
{
    public static String cleanString(String str)
    {
	int pos = str.indexOf('&');
	if( pos == -1 )
	    return str;
	return str.substring(0, pos) + str.substring(pos + 1);
    }

    public static char getMnemonic(String str)
    {
	int pos = str.indexOf('&');
	if( pos == -1 || pos + 1 >= str.length() )
	    return '\u0000';
	return str.charAt(pos + 1);
    }
}
