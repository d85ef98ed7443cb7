/*
 * Supplies text resources through Java's standard ListResourceBundle mechanism: getContents hands
 * the base class a static table of string pairs, which the base class indexes by key when a lookup
 * happens. By the standard bundle naming rules, the _zh_TW suffix makes ResourceBundle.getBundle
 * choose this class for the Chinese (Taiwan) locale when asked for base name KeySetRes.
 */
import java.util.ListResourceBundle;

public class KeySetRes_zh_TW extends ListResourceBundle
{
	/**
	 * Returns the shared static array itself. ListResourceBundle reads it when it first builds its
	 * lookup map and then serves lookups from that map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	/**
	 * Each row is a {key, value} pair. Keys must match the callers' lookup strings exactly,
	 * including spaces and case, as in "US EnglishI18nStr". Values are written as Unicode escapes
	 * so the source file stays ASCII. A key absent here makes getString fall back to a parent
	 * bundle, or throw MissingResourceException if no bundle has it.
	 */
	static final Object[][] contents = {
//LOCALIZE THIS
		{"titleStr", "\u9375\u76e4\u7d44\u614b"},
		{"Apply", "\u5957\u7528"},
		{"Cancel", "\u53d6\u6d88"},
		{"Reset", "\u91cd\u8a2d"},
		{"listLabelStr", "\u53ef\u7528\u9375\u76e4\uff1a"},
		{"errorNoKeyMapsStr", "\u7121\u53ef\u7528\u7684\u9375\u76e4\u610f\u793a\u5716"},

		{"ChineseI18nStr",			"\u4e2d\u6587"},
		{"CzechI18nStr",			"\u6377\u514b\u8a9e"},
		{"DanishI18nStr",			"\u4e39\u9ea5\u8a9e"},
		{"DutchI18nStr",			"\u8377\u862d\u8a9e"},
		{"EnglishI18nStr",			"\u82f1\u8a9e"},
		{"US EnglishI18nStr",		"\u7f8e\u570b\u82f1\u8a9e"},
		{"FinnishI18nStr",			"\u82ac\u862d\u8a9e"},
		{"FrenchI18nStr",			"\u6cd5\u8a9e"},
		{"GermanI18nStr",			"\u5fb7\u8a9e"},
		{"German-austrianI18nStr", 	"\u5967\u5730\u5229\u5fb7\u8a9e"},
		{"GreekI18nStr",			"\u5e0c\u81d8\u8a9e"},
		{"HungarianI18nStr",		"\u5308\u7259\u5229\u8a9e"},
		{"IcelandicI18nStr",		"\u51b0\u5cf6\u8a9e"},
		{"ItalianI18nStr",			"\u7fa9\u5927\u5229\u8a9e"},
		{"JapaneseI18nStr",			"\u65e5\u8a9e"},
		{"KoreanI18nStr",			"\u97d3\u570b\u8a9e"},
		{"NorwegianI18nStr",		"\u632a\u5a01\u8a9e"},
		{"PolishI18nStr",			"\u6ce2\u862d\u8a9e"},
		{"Portuguese-brazilianI18nStr", "\u5df4\u897f\u8461\u8404\u7259\u8a9e"},
		{"RussianI18nStr",			"\u4fc4\u8a9e"},
		{"SlovakI18nStr",			"\u65af\u6d1b\u4f10\u514b\u8a9e"},
		{"SpanishI18nStr",			"\u897f\u73ed\u7259\u8a9e"},
		{"SwedishI18nStr",			"\u745e\u5178\u8a9e"},
		{"Swiss-GermanI18nStr",		"\u745e\u58eb\u5fb7\u8a9e"},
		{"Swedish-swedenI18nStr",	"\u745e\u5178\u745e\u5178\u8a9e"},
		{"TurkishI18nStr",			"\u571f\u8033\u5176\u8a9e"},

		{"United kingdomI18nStr", "\u82f1\u570b"}, 
		{"BelgiumI18nStr"    ,    "\u6bd4\u5229\u6642"}, 
		{"Latin AmericaI18nStr", "\u62c9\u4e01\u7f8e\u6d32"},
		{"NetherlandsI18nStr",   "\u8377\u862d"}, 
		{"Swiss FrenchI18nStr",  "\u745e\u58eb\u6cd5\u8a9e"}, 
		{"US InternationalI18nStr", "US International"},	
		{"BrazilI18nStr",           "\u5df4\u897f"},
		{"Canadian FrenchI18nStr",  "\u52a0\u62ff\u5927\u6cd5\u8a9e\u5340"}, 

		{"PortugueseI18nStr", "\u8461\u8404\u7259\u8a9e"},
		{"United StatesI18nStr",       "\u7f8e\u570b"},

		{"GermanyI18nStr",             "\u5fb7\u570b"},
			
		{"FranceI18nStr",              "\u6cd5\u570b"},

		{"ItalyI18nStr",               "\u7fa9\u5927\u5229"},

		{"JapanI18nStr",               "\u65e5\u672c"},

		{"SpainI18nStr",               "\u897f\u73ed\u7259"},

		{"PortugalI18nStr",            "\u8461\u8404\u7259"},

		{"DenmarkI18nStr",             "\u4e39\u9ea5"},

		{"NorwayI18nStr",              "\u632a\u5a01"},

		{"SwedenI18nStr",              "\u745e\u5178"},

		{"RussiaI18nStr",              "\u4fc4\u570b"}

//END OF LOCALIZATION
	};
}
