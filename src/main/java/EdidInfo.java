/**
 * The monitor's EDID block, read through the vesa library, and the
 * names decoded from it.
 */
public class EdidInfo
{
    native int GetEdidBlock(byte[] block);

    byte[] edid;
    boolean valid;

    public EdidInfo(XSetup xisetup)
    {
	edid = new byte[128];
	valid = (GetEdidBlock(edid) == 0);
    }

    // three letters of five bits each, 'A' is 1
    public String GetManufacturer()
    {
	if( !valid )
	    return XSetup.I18nObj.getI18nStr("Unknown Str");
	int id = ((edid[8] & 0xff) << 8) | (edid[9] & 0xff);
	char[] name = new char[3];
	name[0] = (char)('A' - 1 + ((id >> 10) & 0x1f));
	name[1] = (char)('A' - 1 + ((id >> 5) & 0x1f));
	name[2] = (char)('A' - 1 + (id & 0x1f));
	return new String(name);
    }

    // the product code is stored low byte first
    public String GetModelID()
    {
	if( !valid )
	    return XSetup.I18nObj.getI18nStr("Unknown Str");
	int code = ((edid[11] & 0xff) << 8) | (edid[10] & 0xff);
	String hex = Integer.toHexString(code).toUpperCase();
	while( hex.length() < 4 )
	    hex = "0" + hex;
	return hex;
    }

    // the descriptor tagged 0xFC holds the monitor name
    public String GetMonitorName()
    {
	if( valid )
	{
	    for( int d = 54; d < 126; d += 18 )
	    {
		if( edid[d] == 0 && edid[d + 1] == 0 && (edid[d + 3] & 0xff) == 0xFC )
		{
		    StringBuffer name = new StringBuffer();
		    for( int i = d + 5; i < d + 18 && edid[i] != 0x0A; i++ )
			name.append((char)edid[i]);
		    return name.toString().trim();
		}
	    }
	}
	return XSetup.I18nObj.getI18nStr("Unknown Str");
    }
}
