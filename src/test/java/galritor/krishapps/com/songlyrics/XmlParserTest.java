/*
 * Checks XmlParser.getValue on one parsed song: a CDATA body comes back as its raw text with tags
 * intact, and a missing tag gives null.
 */
package galritor.krishapps.com.songlyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.w3c.dom.Element;

public class XmlParserTest {

    @Test
    public void getValueReadsCdataWholeAndGivesNullForMissingTag() throws Exception {
        XmlParser parser = new XmlParser();
        // An unclosed br would break the XML, but inside CDATA it stays plain text.
        Element song = (Element) parser.parse("<feed><songs><song>A</song><songlyrics><![CDATA[<p>a<br>b</p>]]>"
                + "</songlyrics></songs></feed>").getElementsByTagName("songs").item(0);
        assertEquals("<p>a<br>b</p>", parser.getValue(song, "songlyrics"));
        assertNull(parser.getValue(song, "showthings"));
    }
}
